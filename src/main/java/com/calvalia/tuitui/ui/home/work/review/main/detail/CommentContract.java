/*
 * Pairs the comment screen with its presenter: the Presenter has request methods for posting,
 * deleting and listing comments, and each result comes back through the View method with the
 * matching name.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;

import java.util.List;

public class CommentContract {

    interface View {
        void doCommentSuccess(CommentSuccessBean commentSuccessBean);

        void delCommentSuccess(EmptyBean cancelSuccessBean);

        void getCommentListSuccess(List<GetCommentListBean> getCommentListBean);
    }

    interface Presenter extends BasePresenter {
        void doComment(CommentRequest commentRequest);

        void delComment(DelCommentRequest delCommentRequest);

        void getCommentList(GetCommentRequest getCommentRequest);
    }
}
