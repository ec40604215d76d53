/*
 * Declares the two interfaces for the post detail screen. The presenter takes request objects for
 * commenting, praising, loading the post, loading its comments and deleting a comment. It reports
 * each result back through the matching success method on the view.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;

public class DynamicDetailsContract {

    /**
     * Each callback receives the decoded response of one presenter call; no failure callback is
     * declared.
     */
    interface View{
       //添加评论
        void doCommentSuccess(CommentSuccessBean bean);
       //点赞关注
        void doPraiseSuccess(String bean);
        //加载动态详情
        void getDynamicDetailByDidSuccess(CourseReviewListBean courseReviewListBean);
        //获取评论列表
        void getCommentListSuccess(CommentListBean bean);
        //删除评论
        void delCommentSuccess(EmptyBean bean);
    }
    /**
     * Also inherits from BasePresenter, whose onDestroy the implementation uses to drop its view
     * reference.
     */
    interface Presenter extends BasePresenter {
        //添加评论
        void doComment(CommentRequest commentRequest);
        //点赞关注
        void doPraise(PraiseRequest praiseRequest);
        //加载动态详情
        void getDynamicDetailByDid(ReviewDetailRequest request);
        //获取评论
        void getCommentList(GetCommentListRequest request);
        //删除评论
        void delComment(DelCommentRequest request);
    }
}
