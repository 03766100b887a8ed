/*
 * Retrofit interface with a single form-encoded POST that changes the signed-in user's password.
 * It sends a verification code and the password twice, and returns an Observable of
 * BasicsResponse.
 */
package com.ixvera.MicroSchool.api;

import com.ixvera.base.dao.po.BasicsResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The token goes in the user-token header rather than as a form field, so it is never form-encoded
 * with the three password fields.
 */
public interface ChangePwdApi {
    /**
    *修改密码
    */
    @FormUrlEncoded
    @POST("v1/5da9ab4c4c7af")
    Observable<BasicsResponse> changePwd(@Header("user-token") String token,
                                         @Field("security_code") String security_code,//6位验证码
                                         @Field("password_code") String password_code,//输入密码
                                         @Field("password") String password//再次确认密码
                                         );


}
