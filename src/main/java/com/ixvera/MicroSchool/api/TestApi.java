/*
 * Retrofit interface that fetches the questions for a category through a form-encoded POST. The
 * result is an Observable of BasicsResponse wrapping a List of QuestionBean.
 */
package com.ixvera.MicroSchool.api;

import com.ixvera.MicroSchool.bean.QuestionBean;
import com.ixvera.base.dao.po.BasicsResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both fields are typed String, so callers pass the question type number as text, for example "1".
 */
public interface TestApi {

    /**
     * 获取问题列表
     *
     * @param cateId        问题分类Id
     * @param question_type 问题类型，0-练习题目，1-考试题目
     */
    @POST("v1/5f9009994e551")
    @FormUrlEncoded
    Observable<BasicsResponse<List<QuestionBean>>> getTestData(@Field("cate_id") String cateId, @Field("question_type") String question_type);


}
