/*
 * Stateless network entry points for photo and comment actions. Each method takes the matching
 * request object from the API returned by RetrofitHelper.getApi(), then hands the call and the
 * caller's BaseObserver to toSubscribe. Results and failures reach the caller only through that
 * observer, so nothing here is returned or stored.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.GetPhotoByDIDRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

public class PhotoDetailModel {

    /**
     * The observer's type parameter must match the result type the API method yields. Here that is
     * String for a praise, and the other methods follow the same pattern.
     */
    public static void doPraise(PraiseRequest request, BaseObserver<String> o) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().doPraise(request), o);
    }

    public static void doComment(CommentRequest request, BaseObserver<CommentSuccessBean> o) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().doComment(request), o);
    }

    public static void getCommentList(GetCommentRequest request, BaseObserver<List<GetCommentListBean>> o) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCommentList(request), o);
    }

    public static void delComment(DelCommentRequest request, BaseObserver<EmptyBean> o) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delComment(request), o);
    }

    /**
     * Returns right after subscribing. The EmptyBean or failure arrives later through the
     * observer.
     */
    public static void delPhotoById(DelPhotoRequest request, BaseObserver<EmptyBean> o) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delPhotoById(request), o);
    }

    public static void getPhotoByDid(GetPhotoByDIDRequest request, BaseObserver<PhotoListBean> o) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getPhotoByDid(request), o);
    }

}
