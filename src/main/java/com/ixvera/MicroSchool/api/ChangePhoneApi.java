/*
 * Retrofit service interface for changing the account phone number, with two form-encoded POST
 * calls. One requests a verification code for a mobile number and purpose type, and the other
 * submits a number with that code and a step value under the user-token header. Each call returns
 * an RxJava Observable that emits the server's BasicsResponse.
 */
package com.ixvera.MicroSchool.api;

import com.ixvera.base.dao.po.BasicsResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. The relative paths resolve
 * against the base URL of whichever Retrofit instance creates it.
 */
public interface ChangePhoneApi {
    /**
     * 验证码
     */
    @FormUrlEncoded
    @POST("v1/5b5bdc44796e8")
    Observable<BasicsResponse> getVerificationCode(@Field("mobile") String mobile,
                                                   @Field("type") String type,//RESET_PASSWORD		找回密码
                                                                              //REGISTER_CAPTCHA		注册
                                                                              //CHANGE_PHONE_OLD		旧手机
                                                                              //CHANGE_PHONE_NEW		新手机
                                                                              //LEAD_TEACHER		成为讲师
                                                   @Field("is_test") String is_test,
                                                   @Field("user_id") String user_id
    );

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("v1/5d5f4c28b8636")
    Observable<BasicsResponse> changePhone(@Header("user-token") String token,
                                           @Field("mobile") String mobile,
                                           @Field("code") String code,
                                           @Field("step") String step
    );
}
