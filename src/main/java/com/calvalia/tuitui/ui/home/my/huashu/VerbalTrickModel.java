/*
 * Static wrappers over the Retrofit API for loading, editing and deleting replies. Each builds the
 * call from RetrofitHelper's shared API and subscribes the caller's BaseObserver through
 * RetrofitHelper. None of them returns anything, so the outcome reaches the caller only through
 * that observer.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

public class VerbalTrickModel {

    /**
     * 话术列表
     */
    public static void getVerbalTrickList(BaseObserver<VerbalTrickBean> callback) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getVerbalTrickList(), callback);
    }

    /**
     * 修改话术
     */
    public static void editVerbalTrick(EditVerbalTrickRequest request,BaseObserver<EmptyBean> callback){
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().editVerbalTrick(request),callback);
    }

    /**
     * 删除话术
     */
    public static void delVerbalTrick(String verbalPid,BaseObserver<EmptyBean> callback){
        // The server identifies the record to remove by verbalPid alone, and a success carries
        // only an EmptyBean body.
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().delVerbalTrick(verbalPid),callback);
    }

}
