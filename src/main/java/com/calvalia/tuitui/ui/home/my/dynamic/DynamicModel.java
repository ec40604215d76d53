/*
 * Thin network layer for a user's dynamics: each static method passes its request object to the
 * same-named method of RetrofitHelper.getApi() and hands the resulting call, together with the
 * caller's observer, to RetrofitHelper.getInstance().toSubscribe. Nothing is returned. The
 * payload, typed by the observer's generic parameter, reaches the caller only through that
 * observer. The class keeps no state, so calls can be made in any order and by any number of
 * callers, and each request's outcome goes only to the observer passed with it.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.DynamicRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.GetDynamicCoverRequest;
import com.calvalia.tuitui.entity.request.GetPhotoByDIDRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.SaveDynamicCoverRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.DynamicCoverBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * All members are static, so callers such as the presenter use the class without creating an
 * instance.
 */
public class DynamicModel {

    // 获取发布动态列表
    public static void getDynamicList(DynamicRequest request, BaseObserver<List<CourseReviewListBean>> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getDynamicList(request), result);
    }

    // 动态点赞
    public static void doPraise(PraiseRequest request, BaseObserver<String> result) {
        // The praise endpoint's payload is typed as a plain String rather than a bean class, so
        // the observer receives a String on success.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().doPraise(request), result);
    }

    // 动态评论
    public static void doComment(CommentRequest request, BaseObserver<CommentSuccessBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().doComment(request), result);
    }

    /**
     * Unlike doComment, which yields a single CommentSuccessBean, this returns the whole comment
     * list as List<GetCommentListBean>.
     */
    public static void getCommentList(GetCommentRequest request, BaseObserver<List<GetCommentListBean>> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCommentList(request), result);
    }

    public static void delComment(DelCommentRequest request, BaseObserver<EmptyBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delComment(request), result);
    }

    public static void delPhotoById(DelPhotoRequest request, BaseObserver<EmptyBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delPhotoById(request), result);
    }

    public static void getPhotoByDid(GetPhotoByDIDRequest request, BaseObserver<PhotoListBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getPhotoByDid(request), result);
    }

    // 删除动态
    public static void delDynamic(DynamicDelRequest request, BaseObserver<EmptyBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delDynamic(request), result);
    }

    // 保存动态封面
    public static void saveDynamicCover(SaveDynamicCoverRequest request, BaseObserver<EmptyBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().saveDynamicCover(request), result);
    }

    // 获取动态封面
    public static void getDynamicCover(GetDynamicCoverRequest request, BaseObserver<DynamicCoverBean> result) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getDynamicCover(request), result);
    }

    //上传多文件
    public static void uploadMultipleFileWithForm(MultipartBody multipartBody, BaseObserver<List<MultipleBean>> result) {
        // Takes an already-built MultipartBody, so the caller must assemble all file parts before
        // calling. The reply arrives as a List<MultipleBean> for the whole batch.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().uploadMultipleFileWithForm(multipartBody), result);
    }
}
