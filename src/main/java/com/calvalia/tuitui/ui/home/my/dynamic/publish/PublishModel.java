/*
 * Static bridge from the presenter to the HTTP API. Each method builds the matching call from
 * RetrofitHelper.getApi() and passes it, together with the caller's observer, to
 * RetrofitHelper.toSubscribe. Results and errors reach the caller only through that observer;
 * nothing is returned or stored here.
 */
package com.calvalia.tuitui.ui.home.my.dynamic.publish;

import com.calvalia.tuitui.entity.request.MultipleFileRequest;
import com.calvalia.tuitui.entity.request.PublishDynamicRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishModel {
    public static void uploadMultipleFile( MultipleFileRequest multipleFileRequest, BaseObserver<List<MultipleBean>> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().uploadMultipleFile(multipleFileRequest), observer);
    }

    /**
     * Takes a multipart body that is already built, so the caller decides the part names and the
     * file content.
     */
    public static void uploadMultipleFileWithForm(MultipartBody multipartBody, BaseObserver<List<MultipleBean>> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().uploadMultipleFileWithForm(multipartBody), observer);
    }

    /**
     * The caller learns whether the post succeeded only through the observer's callbacks.
     */
    public static void publish(PublishDynamicRequest dynamicRequest, BaseObserver<EmptyBean> observer){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().publish(dynamicRequest), observer);
    }
}
