/*
 * Declares the course-review screen's presenter and view pair: the Presenter takes one request
 * object per server action, and the View receives the matching result.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.CourseReviewListRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;

import java.util.List;

public class CourseReviewContract {


    /**
     * Callbacks the screen implements, one for each Presenter request: review list, comment list,
     * delete, new comment and like.
     */
    interface View {

        void getCourseReviewSuccess(List<CourseReviewListBean> list);

        void getCommentListSuccess(List<GetCommentListBean> l);

        void delCommentSuccess(EmptyBean e);

        void doCommentSuccess(CommentSuccessBean l);

        void doPraiseSuccess(String isLike);
    }


    /**
     * Adds to BasePresenter one method per server action, each taking its own request type.
     */
    interface Presenter extends BasePresenter {
        void getCourseReview(CourseReviewListRequest request);

        void getCommentList(GetCommentRequest request);

        void delComment(DelCommentRequest request);

        void doComment(CommentRequest request);

        void doPraise(PraiseRequest request);
    }
}
