/*
 * Subscribes to the BaseResponse Observables from Api and turns each outcome into a callback or a
 * user message. onStart can show a progress dialog, which is dismissed by whichever of onNext,
 * onError or onComplete runs first. onNext splits on the response code. Positive codes go to
 * onSuccess with the unwrapped data, and -405 opens LoginActivity. Any other code calls onFailure,
 * with a toast unless the code is -420. onError maps exception types to fixed toast texts.
 */
package com.calvalia.tuitui.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.base.MyApplication;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.ProgressDialogUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * description: 统一处理，网络请求的数据
 **/
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    /*标题加载提示*/
    private String titleMsg;

    /*加载条件*/
    private boolean isNeedProgress;

    /**
     * Created in the constructor and set to null once dismissed, so one observer shows its dialog
     * at most once. Any later dismiss call finds null and does nothing.
     */
    private ProgressDialogUtil dialogUtil;


    public BaseObserver(Context context, String titleMsg, boolean isNeedProgress) {
        this.titleMsg = titleMsg;
        if (dialogUtil == null) {
            dialogUtil = new ProgressDialogUtil(context, true);
        }
        this.isNeedProgress = isNeedProgress;
    }

    /*显示加载dialog*/
    private void showProgress() {
        if (dialogUtil != null)
            dialogUtil.initProgressDialog(titleMsg);
    }

    /*关闭加载dialog*/
    private void dismissProgress() {
        if (dialogUtil != null) {
            dialogUtil.dismissProgressDialog();
            dialogUtil = null;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isNeedProgress) {
            showProgress();
        }
    }

    /**
     * Worked cases: code 1 reaches onSuccess with getData(). Code 0 is not positive, so it toasts
     * the message and calls onFailure. Code -420 calls onFailure without a toast. Code -405 calls
     * neither callback and only opens the login screen.
     */
    @Override
    public void onNext(BaseResponse<T> t) {
        if (isNeedProgress) {
            dismissProgress();
        }

        //成功拿到数据
        if (t.getCode()>0) {
            onSuccess(t.getData());
        } else if (t.getCode()==-405) {
            //token失效  本地存有手机号则清除数据，然后跳转登录
            if (!TextUtils.isEmpty(Preferences.getString("login_phone"))) {
                Preferences.clear();
            }
            // The login screen starts for every -405 response here, whether or not a phone was
            // stored and cleared. In onError, the ApiException branch starts it only when a phone
            // is stored.
            Context context = MyApplication.getContext();
            Intent intent = new Intent(context, LoginActivity.class);
            // The application context is not an Activity, so starting an Activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            //-420 不提示
            if(t.getCode()!=-420){
                ToastUtils.show(t.getMessage());
            }
            onFailure(t);
        }
    }

    /**
     * 获取数据失败
     *
     * @param baseResponse
     */
    protected abstract void onFailure(BaseResponse<T> baseResponse);

    /**
     * 获取数据成功
     */
    protected abstract void onSuccess(T data);

    @Override
    public void onError(Throwable e) {

        if (isNeedProgress) {
            dismissProgress();
        }

        // Order matters here. JsonSyntaxException is a subclass of JsonParseException, so it has
        // to be tested first to get its own message. SocketTimeoutException is an
        // InterruptedIOException, so it reaches the timeout branch either way. No abstract
        // callback runs for thrown errors; only toasts are shown.
        if (e instanceof NetworkErrorException || e instanceof UnknownHostException || e instanceof ConnectException) {//连接错误
            ToastUtils.show("网络异常");
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException || e instanceof TimeoutException) {
            ToastUtils.show("请求超时");
            //请求json的语法异常
        } else if (e instanceof JsonSyntaxException) {
            ToastUtils.show("请求不合法");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtils.show("解析错误");
        } else if (e instanceof ApiException) {

            ApiException mApiException = (ApiException) e;
            if (mApiException.isTokenExpried()) {
                //token失效  本地存有手机号时清除数据并跳转登录
                if (!TextUtils.isEmpty(Preferences.getString("login_phone"))) {
                    Preferences.clear();
                    Context context = MyApplication.getContext();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                ToastUtils.show(mApiException.getMessage());
            }
        } else { //未知错误
            ToastUtils.show(e.getMessage());
        }

    }

    @Override
    public void onComplete() {

        if (isNeedProgress) {
            dismissProgress();
        }
    }
}
