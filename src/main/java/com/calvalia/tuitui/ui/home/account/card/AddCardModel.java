/*
 * Stateless static wrappers that turn each card-screen request into an API call and subscribe the
 * caller's observer to it via RetrofitHelper. Each method is fire-and-forget: it returns nothing,
 * and success or failure reaches only the supplied BaseObserver.
 */
package com.calvalia.tuitui.ui.home.account.card;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.UpdateUserHeadImgEntity;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * No instance state: every method takes its observer as an argument, so calls do not share
 * anything here.
 */
public class AddCardModel {
    /**
     * 多个文件上传
     * @param requestBody 请求
     * @param subscriber 订阅者
     */
    public static void uploadMultipleFileWithForm(MultipartBody requestBody, BaseObserver<List<MultipleBean>> subscriber){
        // The multipart body is passed through as is; callers build the file parts. Both upload
        // paths in the presenter go through this one method.
        RetrofitHelper.getInstance()
                .toSubscribe(RetrofitHelper.getApi().uploadMultipleFileWithForm(requestBody),subscriber);
    }

    /**
     * 更新头像
     * @param entity 实体
     * @param subscriber 订阅者
     */
    public static void updateUserHeadImg(UpdateUserHeadImgEntity entity, BaseObserver<EmptyBean> subscriber){
        // Response carries no data; only success or failure matters to the observer.
        RetrofitHelper.getInstance()
                .toSubscribe(RetrofitHelper.getApi().updateUserHeadImg(entity),subscriber);
    }

    /**
     * 更新基本信息和名片
     * @param entity 请求
     * @param subscriber 订阅者
     */
    public static void updateUserBaseInfo(AddCardInfoRequest entity, BaseObserver<EmptyBean> subscriber){
        // The same request object sends both the basic profile fields and the card fields in one
        // call.
        RetrofitHelper.getInstance()
                .toSubscribe(RetrofitHelper.getApi().updateUserBaseInfo(entity),subscriber);
    }

    /**
     * 获取名片详情
     * @param subscriber 订阅者
     */
    public static void getSaleDetailInfo(BaseObserver<AddCardInfoRequest> subscriber){
        // Takes no parameters, so the card fetched is the one the API resolves for the current
        // session.
        RetrofitHelper.getInstance()
                .toSubscribe(RetrofitHelper.getApi().getSaleDetailInfo(),subscriber);
    }
}
