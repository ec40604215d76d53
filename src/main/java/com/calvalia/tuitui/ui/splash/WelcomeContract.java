/*
 * Sets the two sides of the splash split: the presenter can start two requests, version check and
 * card integrity, and the view gets one success and one failure callback for each.
 */
package com.calvalia.tuitui.ui.splash;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.VersionCheckBean;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class WelcomeContract {
    interface View {

        void versionCheckSuccess(VersionCheckBean result);

        void versionCheckFailure(BaseResponse error);

        void getCardIntegritySuccess(CardIntegrityEntity data);
        void getCardIntegrityFailure(BaseResponse error);

    }

    interface Presenter extends BasePresenter {

        void versionCheck(Map<String, String> map);

        void getCardIntegrity();
    }
}
