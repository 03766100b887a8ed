/*
 * Holds app-wide constants: ten int codes in the 1000s that screens use to mark login,
 * registration, editing, answering, comment, reply and discussion flows, plus two payment-method
 * string keys.
 */
package com.ixvera.MicroSchool.config;

/**
 * Every field is static final with a constant initializer, so the values are inlined wherever they
 * are read and changing one needs those readers recompiled.
 */
public class CommonConfig {
    /**
     * 登录请求
     */
    public final static int LOGIN_REQUEST = 1000;

    /**
     * 去注册
     */
    public final static int TO_REGISTER = 1001;

    /**
     * 登录成功
     */
    public final static int LOGIN_SUCCESS = 1002;

    /**
     * 注册成功
     */
    public final static int REGISTER_SUCCESS = 1003;

    /**
     * 去编辑问题
     */
    public final static int TO_EDIT = 1004;

    /**
     * 去回答
     */
    public final static int TO_ANSWER = 1005;

    /**
     * 去全部评论页面
     */
    public final static int TO_ALLCOMMENT = 1006;

    /**
     * 去全部回复页面
     */
    public final static int TO_ALLREPLY = 1007;

    /**
     * 去发表讨论
     */
    public final static int TO_SENDVIDEO = 1008;

    /**
     * 章节内容页
     */
    public final static int TO_NEXT = 1009;

    /**
     * 回答和讲解讨论 返回刷新
     */
    public final static int BACK_VIDEO = 1008;


    /**
     * String keys are matched by value, so changing a literal changes every comparison made
     * against it.
     */
    public final static String WEIXIN = "wxpay";
    public final static String ALIPAY = "alipay";


}
