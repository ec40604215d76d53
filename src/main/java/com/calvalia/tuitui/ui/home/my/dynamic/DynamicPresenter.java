/*
 * Presenter for the dynamics screen: each contract method sends its request through the matching
 * DynamicModel call and wraps the reply in an anonymous BaseObserver built from the stored
 * Context. On success the payload goes to the View method named for that operation; for example,
 * getDynamicList ends in getDynamicListSuccess. The only state that changes is mView, which
 * onDestroy sets to null. Every success callback checks it first, so a response that arrives after
 * teardown is dropped instead of calling into a destroyed view. onDestroy should therefore be
 * called when the view goes away.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.DynamicRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.GetDynamicCoverRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.SaveDynamicCoverRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.DynamicCoverBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class DynamicPresenter implements DynamicContract.Presenter {
    /**
     * Set in the constructor and cleared only by onDestroy. It is never reassigned afterwards, so
     * a destroyed presenter cannot be reattached and a new one must be created.
     */
    private DynamicContract.View mView;
    /**
     * Held for the presenter's lifetime and passed to every BaseObserver it creates; onDestroy
     * does not clear it.
     */
    private Context mContext;

    public DynamicPresenter(DynamicContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped. Requests already in flight are not cancelled here;
        // their success handlers find mView null and return without effect.
        this.mView = null;
    }

    @Override
    public void getDynamicList(DynamicRequest request) {
        // Every observer in this class except the upload's is built with an empty message string
        // and false.
        DynamicModel.getDynamicList(request, new BaseObserver<List<CourseReviewListBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<CourseReviewListBean> courseReviewListBeans) {
                if (mView != null) mView.getDynamicListSuccess(courseReviewListBeans);
            }

            @Override
            protected void onFailure(BaseResponse<List<CourseReviewListBean>> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void doComment(CommentRequest request) {
        DynamicModel.doComment(request, new BaseObserver<CommentSuccessBean>(mContext, "", false) {
            @Override
            protected void onSuccess(CommentSuccessBean commentSuccessBean) {
                if (mView != null) mView.doCommentSuccess(commentSuccessBean);
            }

            @Override
            protected void onFailure(BaseResponse<CommentSuccessBean> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void delComment(DelCommentRequest request) {
        DynamicModel.delComment(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (mView != null) mView.delCommentSuccess(emptyBean);
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void doPraise(PraiseRequest request) {
        DynamicModel.doPraise(request, new BaseObserver<String>(mContext, "", false) {
            @Override
            protected void onSuccess(String s) {
                // The praise result is forwarded to the view as the raw String payload.
                if (mView != null) mView.doPraiseSuccess(s);
            }

            @Override
            protected void onFailure(BaseResponse<String> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void getCommentList(GetCommentRequest request) {
        // The full List<GetCommentListBean> is handed to the view exactly as received; no
        // filtering or merging happens here.
        DynamicModel.getCommentList(request, new BaseObserver<List<GetCommentListBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<GetCommentListBean> getCommentListBeans) {
                if (mView != null) mView.getCommentListSuccess(getCommentListBeans);
            }

            @Override
            protected void onFailure(BaseResponse<List<GetCommentListBean>> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void delDynamic(DynamicDelRequest request) {
        DynamicModel.delDynamic(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (mView != null) mView.delDynamicSuccess(emptyBean);
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void saveDynamicCover(SaveDynamicCoverRequest request) {
        DynamicModel.saveDynamicCover(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (mView != null) mView.saveDynamicCoverSuccess(emptyBean);
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void getDynamicCover(GetDynamicCoverRequest request) {
        DynamicModel.getDynamicCover(request, new BaseObserver<DynamicCoverBean>(mContext, "", false) {
            @Override
            protected void onSuccess(DynamicCoverBean dynamicCoverBean) {
                if (mView != null) mView.getDynamicCoverSuccess(dynamicCoverBean);
            }

            @Override
            protected void onFailure(BaseResponse<DynamicCoverBean> emptyBaseResponse) {

            }
        });
    }

    @Override
    public void uploadMultipleFileWithForm(MultipartBody multipartBody) {
        // Unlike every other call here, this observer gets a non-empty message and true. It is the
        // only place in this class where those constructor arguments differ.
        DynamicModel.uploadMultipleFileWithForm(multipartBody, new BaseObserver<List<MultipleBean>>(mContext, "图片处理中",true) {
            @Override
            protected void onSuccess(List<MultipleBean> multipleBeans) {
                // The view's callback for upload results is named uploadMultipleFileWithForm,
                // without the Success suffix the others use. This makes it easy to confuse with
                // the presenter method of the same name.
                if (mView != null) mView.uploadMultipleFileWithForm(multipleBeans);
            }

            @Override
            protected void onFailure(BaseResponse<List<MultipleBean>> emptyBaseResponse) {

            }
        });
    }
}
