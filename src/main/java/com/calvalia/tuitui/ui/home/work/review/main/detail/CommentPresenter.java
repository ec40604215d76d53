/*
 * Connects the comment screen to PhotoDetailModel for posting, listing and deleting comments. Each
 * method passes its request to a static model call, along with a BaseObserver built from the
 * stored context. On success, that observer forwards the result to the view if the view is still
 * set. onDestroy clears the view, so results that arrive afterwards are dropped. Failures reach
 * onFailure but produce no view callback.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class CommentPresenter implements CommentContract.Presenter {

    /**
     * Cleared by onDestroy, and every success callback checks it for null before using it.
     */
    private CommentContract.View view;

    private Context mContext;

    public CommentPresenter(CommentContract.View view, Context mContext) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void doComment(CommentRequest request) {
        // The observer gets an empty string and false as its other constructor arguments. Only its
        // onSuccess path talks to the view.
        PhotoDetailModel.doComment(request, new BaseObserver<CommentSuccessBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentSuccessBean bean) {
                if (view != null) {
                    view.doCommentSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> bean) {
            }

        });
    }

    @Override
    public void getCommentList(GetCommentRequest request) {
        // The comment list is handed to the view exactly as received, with no filtering or sorting
        // here.
        PhotoDetailModel.getCommentList(request, new BaseObserver<List<GetCommentListBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<GetCommentListBean> bean) {
                if (view != null) {
                    view.getCommentListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<GetCommentListBean>> bean) {
            }

        });
    }

    @Override
    public void delComment(DelCommentRequest request) {
        PhotoDetailModel.delComment(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (view != null) {
                    view.delCommentSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> bean) {
            }

        });
    }
}
