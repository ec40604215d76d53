/*
 * Holds two lazily created singletons. One is a RetrofitHelper, used for toSubscribe. The other is
 * the Api proxy, built over an OkHttp client with HeaderInterceptor, a 15 s connect timeout and a
 * 30 s read timeout, plus Gson conversion and RxJava 2 call adapters. Both getters are
 * synchronized, so concurrent first calls still build only one instance. toSubscribe subscribes on
 * the io scheduler and delivers results to the BaseObserver on the Android main thread.
 */
package com.calvalia.tuitui.net;

import com.calvalia.tuitui.base.ConstantCode;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api once, against ConstantCode's base URL, and runs calls off the main thread with
 * their results delivered on it.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private static Api api;

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The base URL is read once, on the first getApi call; because api is cached, a later
            // change to it has no effect.
            api = new Retrofit.Builder()
                    .baseUrl(new ConstantCode().baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public <T> void toSubscribe(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
