/*
 * Presenter for the login screen: it forwards each view request to the matching LoginModel call
 * and sends the observer's callbacks back to the LoginContract.View. Each call builds a
 * BaseObserver from the stored context, a message string and a boolean flag. Every forwarding
 * callback first checks mView, which onDestroy clears, so responses that arrive after teardown are
 * dropped. Some calls ignore their failures or both outcomes, so the view hears only what those
 * callbacks forward.
 */
package com.calvalia.tuitui.ui.home.account.login;

import android.content.Context;

import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.LoginByVcodeRequest;
import com.calvalia.tuitui.entity.request.LoginRequest;
import com.calvalia.tuitui.entity.request.PointStatisticsRequest;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.entity.response.LoginYXBean;
import com.calvalia.tuitui.entity.response.MerchantBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Held until onDestroy sets it to null; each callback reads it when the response arrives, not
     * when the request is made.
     */
    private LoginContract.View mView;
    private Context mContext;

    public LoginPresenter(LoginContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void login(LoginRequest request) {
        // Passes true as the third argument, as loginByVcode and getVCode do; loginYX and the
        // remaining calls pass false.
        LoginModel.login(request, new BaseObserver<LoginResponseBean>(mContext, "正在登录", true) {
            @Override
            protected void onSuccess(LoginResponseBean bean) {
                if (mView != null) {
                    mView.loginSuccess(bean);
                }
            }

            @Override
            protected void onFailure(BaseResponse response) {
                if (mView != null) {
                    mView.loginFailure(response);
                }
            }
        });
    }

    @Override
    public void loginByVcode(LoginByVcodeRequest request) {
        LoginModel.loginByVcode(request, new BaseObserver<LoginResponseBean>(mContext, "", true) {
            @Override
            protected void onSuccess(LoginResponseBean bean) {
                if (mView != null) {
                    mView.loginByVcodeSuccess(bean);
                }
            }

            // The failure parameter is typed BaseResponse<LoginResponseBean> here but is a raw
            // BaseResponse in login; both are forwarded to the view unchanged.
            @Override
            protected void onFailure(BaseResponse<LoginResponseBean> response) {
                if (mView != null) {
                    mView.loginByVcodeFailure(response);
                }
            }
        });
    }

    @Override
    public void loginYX() {
        LoginModel.loginYX(new BaseObserver<LoginYXBean>(mContext, "正在初始化", false) {
            @Override
            protected void onSuccess(LoginYXBean bean) {
                if (mView != null) {
                    mView.loginYXSuccess(bean);
                }
            }

            // Failures are swallowed, so the view gets no failure callback for this call and only
            // ever hears about success.
            @Override
            protected void onFailure(BaseResponse response) {

            }
        });
    }

    @Override
    public void getCardIntegrity() {
        LoginModel.getCardIntegrity(new BaseObserver<CardIntegrityEntity>(mContext, "", false) {
            @Override
            protected void onSuccess(CardIntegrityEntity entity) {
                if (mView != null) {
                    mView.getCardIntegritySuccess(entity);
                }
            }

            @Override
            protected void onFailure(BaseResponse<CardIntegrityEntity> response) {
                if (mView != null) {
                    mView.getCardIntegrityFailure(response);
                }
            }
        });
    }

    /**
     * The merchants the account belongs to; the view opens the company screen when there are none.
     */
    @Override
    public void getCompanyList() {
        LoginModel.getCommpanyList(new BaseObserver<List<MerchantBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<MerchantBean> merchantBeans) {
                if (mView != null) {
                    mView.getCompanyList(merchantBeans);
                }
            }

            // A failed company lookup produces no view call at all, whereas a successful empty
            // list is still forwarded.
            @Override
            protected void onFailure(BaseResponse<List<MerchantBean>> response) {

            }
        });
    }

    @Override
    public void saveUserLoginMobile(PointStatisticsRequest request) {
        // Both callbacks are empty, so the mobile number is sent and the view is never told the
        // outcome.
        LoginModel.saveUserLoginMobile(request, new BaseObserver<EmptyBean>(mContext, "", false) {
            @Override
            protected void onSuccess(EmptyBean bean) {

            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    @Override
    public void getVCode(GetVCodeRequest request) {
        LoginModel.getVCode(request, new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean bean) {
                if (mView != null) {
                    mView.getVCodeSuccess(bean);
                }
            }

            // Only success of a code request reaches the view; nothing is forwarded on failure.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping the view reference keeps late responses from reaching a destroyed screen;
        // nothing here cancels requests already issued.
        mView = null;
    }
}
