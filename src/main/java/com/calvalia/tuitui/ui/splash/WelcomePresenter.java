/*
 * Links the splash view to WelcomeModel. Each request method builds a BaseObserver that forwards
 * success or failure to the view and turns a thrown network error into a failure with a null
 * response. The view is held until onDestroy sets it to null, after which late answers are dropped
 * instead of reaching a finished activity.
 */
package com.calvalia.tuitui.ui.splash;

import android.content.Context;

import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.VersionCheckBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class WelcomePresenter implements WelcomeContract.Presenter {
    private WelcomeContract.View mView;
    private Context mContext;

    public WelcomePresenter(WelcomeContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void onDestroy() {
        // Called from WelcomeActivity.onDestroy; every callback checks this null.
        mView = null;
    }

    @Override
    public void versionCheck(Map<String, String> map) {
        // Success and failure reach the view only while it is still attached.
        WelcomeModel.versionCheck(map, new BaseObserver<VersionCheckBean>(mContext, "", true) {
            @Override
            protected void onSuccess(VersionCheckBean data) {
                if (mView != null) {
                    mView.versionCheckSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<VersionCheckBean> error) {
                if (mView != null) {
                    mView.versionCheckFailure(error);
                }
            }

            // A network error, after the base class's message, is a failure like any other.
            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then onFailure(null), so the view's failure handler
                // must accept a null error, as versionCheckFailure does by ignoring it.
                super.onError(e);
                onFailure(null);
            }
        });
    }

    @Override
    public void getCardIntegrity() {
        // Same pattern as versionCheck: the result goes to the view only while it is set.
        WelcomeModel.getCardIntegrity(new BaseObserver<CardIntegrityEntity>(mContext, "", true) {
            @Override
            protected void onSuccess(CardIntegrityEntity data) {
                if (mView != null) {
                    mView.getCardIntegritySuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CardIntegrityEntity> error) {
                if (mView != null) {
                    mView.getCardIntegrityFailure(error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Also passes null, so on a network error getCardIntegrityFailure gets no response
                // and still opens MainActivity.
                onFailure(null);
            }
        });
    }
}
