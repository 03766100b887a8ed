package com.ixvera.base.dao.factory;

import android.content.Context;

import com.ixvera.MicroSchool.R;
import com.ixvera.base.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: base URL from the api_base_url resource, Gson bodies, RxJava 2
 * calls, and the stored login token sent as the user-token header on every request that doesn't
 * carry one already.
 */
public class RetrofitFactory {

    private static Retrofit retrofit;
    /** The application the token is read from: the one of the latest caller. */
    private static volatile Context app;

    public static synchronized Retrofit getInstance(Context context) {
        app = context.getApplicationContext();
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String token = (String) SPUtils.getInstance().get(app, "SP_TOKEN", "");
                            if (request.header("user-token") == null && !token.isEmpty()) {
                                request = request.newBuilder().header("user-token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
