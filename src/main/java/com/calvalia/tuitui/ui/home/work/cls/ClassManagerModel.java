/*
 * Static wrappers that turn each request into an API call and subscribe the given observer to it
 * through RetrofitHelper. They keep no state and return nothing, so results arrive only through
 * the observer.
 */
package com.calvalia.tuitui.ui.home.work.cls;

import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.VoteClassRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class ClassManagerModel {
    /**
     * 获取投票详情
     * @param request
     * @param observer
     */
    public static void getVoteByDid(ReviewDetailRequest request, BaseObserver<CourseReviewListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getVoteByDid(request), observer);
    }

    public static void doVote(VoteRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().doVote(request), observer);
    }

    public static void getCommentList(GetCommentListRequest request, BaseObserver<CommentListBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCommentList(request), observer);
    }

    /**
     * Used by ClassManagerPresenter.votePublishClass. A successful call carries no data beyond an
     * EmptyBean.
     */
    public static void votePublishClass(VoteClassRequest request, BaseObserver<EmptyBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().votePublishClass(request), observer);
    }
}
