/*
 * Pairs the callbacks of the dynamic list screen with its presenter requests. Each Presenter
 * method takes one request object, and a View method with a matching name receives the result, for
 * example doPraise with doPraiseSuccess and its String. Both interfaces have package access, so
 * only classes in this package can implement them.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import com.calvalia.tuitui.base.BasePresenter;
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

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 首页--动态契约接口
 */
public class DynamicContract {

    interface View {
        void getDynamicListSuccess(List<CourseReviewListBean> list);

        /**
         * Shares its name with the presenter's upload method, but receives the upload results as a
         * list of MultipleBean entries.
         */
        void uploadMultipleFileWithForm(List<MultipleBean> list);

        void delDynamicSuccess(EmptyBean bean);

        void doPraiseSuccess(String result);

        void getCommentListSuccess(List<GetCommentListBean> list);

        void doCommentSuccess(CommentSuccessBean bean);

        void delCommentSuccess(EmptyBean bean);

        void saveDynamicCoverSuccess(EmptyBean bean);

        void getDynamicCoverSuccess(DynamicCoverBean bean);

    }

    /**
     * Extends BasePresenter. uploadMultipleFileWithForm takes a ready okhttp MultipartBody, while
     * every other method takes a request object.
     */
    interface Presenter extends BasePresenter {
        void getDynamicList(DynamicRequest propertyRequest);

        void uploadMultipleFileWithForm(MultipartBody mResource);

        void delDynamic(DynamicDelRequest propertyRequest);

        void doPraise(PraiseRequest propertyRequest);

        void getCommentList(GetCommentRequest propertyRequest);

        void doComment(CommentRequest propertyRequest);

        void delComment(DelCommentRequest propertyRequest);

        void saveDynamicCover(SaveDynamicCoverRequest propertyRequest);

        void getDynamicCover(GetDynamicCoverRequest propertyRequest);


    }

}
