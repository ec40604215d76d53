/*
 * OkHttp interceptor that rebuilds each outgoing request and passes it down the chain, keeping its
 * method and body. It adds fixed JSON and device headers, plus signing and session values read
 * from Preferences.
 */
package com.calvalia.tuitui.net;

import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.SystemUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody body = originalRequest.body();
        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice, once with each value.
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .addHeader("Accept", "application/json")
                //设置接收上行数据格式josn （替代Utf-8总会乱码的现象）
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("mobileName", SystemUtil.getDeviceBrand())
                //设置传输设备默认为Android
                .addHeader("os", "Android")
                .addHeader("sysCode", SystemUtil.getSystemModel())
                .addHeader("sysVersion", SystemUtil.getSystemVersion())
                .method(originalRequest.method(), body);

        String token = Preferences.getToken();

        // Read on every request, so values newly saved to Preferences take effect on the next call
        // without rebuilding the client.
        String sign = Preferences.getString("rjx-sign");
        String tstamp = Preferences.getString("rjx-tstamp");
        String rnum = Preferences.getString("rjx-rnum");
        requestBuilder.addHeader("rjx-sign", sign);
        requestBuilder.addHeader("rjx-tstamp", tstamp);
        requestBuilder.addHeader("rjx-rnum", rnum);
        requestBuilder.addHeader("rjx-session", token);
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
