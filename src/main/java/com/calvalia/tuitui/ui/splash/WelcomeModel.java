/*
 * Passes each splash request to the shared Retrofit API and subscribes the caller's observer
 * through RetrofitHelper.toSubscribe; it holds no state, so only that observer receives the
 * result.
 */
package com.calvalia.tuitui.ui.splash;

import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.VersionCheckBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.RetrofitHelper;

import java.util.Map;

public class WelcomeModel {
    public static void versionCheck(Map<String, String> map, BaseObserver<VersionCheckBean> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().versionCheck(map),observer);
    }

    public static void getCardIntegrity(BaseObserver<CardIntegrityEntity> observer) {
        RetrofitHelper.getInstance().toSubscribe(RetrofitHelper.getApi().getCardIntegrity(),observer);
    }
}
