/*
 * Declares the app's HTTP contract as a Retrofit service interface: each abstract method turns one
 * Java call into a POST on a relative path held in one of the String constants, and Retrofit
 * builds the implementation at runtime from the annotations. Most methods send form-encoded bodies
 * whose keys are the @Field names. One method uploads multipart parts, and the rest post with no
 * parameters at all. Every method returns an RxJava Observable, so nothing goes over the network
 * until a caller subscribes, and each subscription issues its own request. All replies but one are
 * decoded into BasicsResponse, either with a typed payload or declared raw; one method skips that
 * wrapper entirely.
 */
package com.ixvera.MicroSchool.api;

import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.bean.AllGradeBean;
import com.ixvera.MicroSchool.bean.AnswerDetailBean;
import com.ixvera.MicroSchool.bean.AnswerEndBean;
import com.ixvera.MicroSchool.bean.AnswerListBean;
import com.ixvera.MicroSchool.bean.AnswerResultBean;
import com.ixvera.MicroSchool.bean.AnswerUsListBean;
import com.ixvera.MicroSchool.bean.AuditionBean;
import com.ixvera.MicroSchool.bean.BannerDataBean;
import com.ixvera.MicroSchool.bean.BindAccountBean;
import com.ixvera.MicroSchool.bean.ChangePrivacyBean;
import com.ixvera.MicroSchool.bean.ClassDetailsBean;
import com.ixvera.MicroSchool.bean.CodeBean;
import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.MicroSchool.bean.CommentUsListBean;
import com.ixvera.MicroSchool.bean.ContactUsBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.bean.EditUserBean;
import com.ixvera.MicroSchool.bean.FindFriendBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.HelpCenterBean;
import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.MicroSchool.bean.IntoLiveCourseBean;
import com.ixvera.MicroSchool.bean.InvitationAnswerListBean;
import com.ixvera.MicroSchool.bean.InvitationUsListBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.MicroSchool.bean.MyCollectListBean;
import com.ixvera.MicroSchool.bean.MyFansBean;
import com.ixvera.MicroSchool.bean.MyFollowBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.MyGradeBean;
import com.ixvera.MicroSchool.bean.MyLaunchBean;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.MicroSchool.bean.MyQuestionBean;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.bean.OpenLiveCreateBean;
import com.ixvera.MicroSchool.bean.OrderListBean;
import com.ixvera.MicroSchool.bean.PayBean;
import com.ixvera.MicroSchool.bean.PraiseUsListBean;
import com.ixvera.MicroSchool.bean.QuestionBean;
import com.ixvera.MicroSchool.bean.QuestionDetailBean;
import com.ixvera.MicroSchool.bean.QuestionListBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.bean.SignDetailsBean;
import com.ixvera.MicroSchool.bean.SignUpBean;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.MicroSchool.bean.TakeCashBean;
import com.ixvera.MicroSchool.bean.TeacherAuthBean;
import com.ixvera.MicroSchool.bean.TeacherCourseListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.bean.TeacherSignListBean;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.MicroSchool.bean.UpdateAppBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.bean.UserCertificationBean;
import com.ixvera.MicroSchool.bean.VideoBean;
import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.MicroSchool.bean.WrongBean;
import com.ixvera.MicroSchool.view.live.bean.CloseLiveBean;
import com.ixvera.MicroSchool.view.live.bean.LiveDetailBean;
import com.ixvera.base.bean.UserBean;
import com.ixvera.base.dao.po.BasicsResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {


    /**
     * None of the paths starts with a slash, so Retrofit resolves each one against the base URL
     * set on the Retrofit builder. Retrofit requires that base URL to end in a slash; otherwise
     * resolution would replace its last segment instead of extending it. The values are opaque
     * server routes: the client derives nothing from them and only passes them through.
     */
    String TO_LOGIN = "v1/5c78dbfd977cf"; //登录
    String ADDRESS_SHANE_FEEDBACK = "v1/5cc3f28296cf0"; //意见反馈
    String TO_FORGET_PWD = "v1/5caeeba9866aa"; //忘记密码
    String TO_HOME_BANNER = "v1/5c94aa1a043e7"; //首页banner
    String ADDRESS_PAY_LISTS = "v1/5f9cbeeb0a808"; //支付方式列表
    String TO_USER_CERTIFICATION = "v1/5f896a1f5d567"; //个人认证
    String TO_TEACHER_AUTH = "v1/5f8976d82def7"; //教师认证
    String TO_COURSE_CATE = "v1/5f89593a14ae5"; //课程分类获取
    String TO_CHANGE_USER_INFO = "v1/5f8932e3cc558";//编辑个人资料
    String TO_HOT_SEARCH = "v1/5f8a4067945fe";//热门搜索
    String TO_AGREEMENT = "v1/5f8908cabea8a";//服务协议
    String TO_HELP_CENTER = "v1/5f8956828fa20";//帮助中心
    String TO_CHANGE_PRIVACY = "v1/5f89498eebc86";//隐私设置
    /**
     * Holds the same value as TO_CHANGE_PRIVACY, so getPrivacy and changePrivacy post to one route
     * with the same ten fields. The two calls differ only in what the caller puts in type and in
     * how the reply is declared: ChangePrivacyBean for getPrivacy, raw for changePrivacy.
     */
    String TO_GET_PRIVACY = "v1/5f89498eebc86";//隐私设置
    String TO_SEND_QUESTION = "v1/5f8d3425f21f3"; //发起提问
    String TO_QUESTION_DETAIL = "v1/5f8d40e3eb504"; //提问详情
    String TO_COLLECT = "v1/5f8d60a3cadcc"; //收藏
    String TO_PRAISE = "v1/5f8d5a538b905"; //评论点赞
    String ADDRESS_REPORT = "v1/5f8fd10137269"; //举报
    String TO_ANSWER_DETAIL = "v1/5f8d4ce910a22"; //该回答详情
    String TO_ANSWER_QUESTION = "v1/5f8d4892c9125"; //回答提问
    String TO_MESSAGE_READ = "v1/5fa897a4a6a53"; //已读接口
    String ADDRESS_GET_COURSE_LISTS = "v1/5f97c4cb84871"; //获取课程列表
    String ADDRESS_SEND_VIDEO = "v1/5f927a5451da8"; //发表精彩视频
    String TO_VIDEO_LISTS = "v1/5f92a0dba30b5"; //获取精彩视频列表
    String TO_VIDEO_PRAISE = "v1/5f93f3b3ec7af"; //点赞视频
    String TO_VIDEO_COLLECT = "v1/5f93f6d5124fd"; //收藏视频
    String TO_VIDEO_COMMENT = "v1/5f93e007c4cbf"; //视频评论
    String TO_VIDEO_REWARD = "v1/5f93f9af86ba3"; //视频打赏
    String ADDRESS_GET_MY_PLY_LISTS = "v1/5f9f73849774e"; //我的收藏/我的作品列表
    String TO_DELETE_WORKS = "v1/5f9fde36a7089"; //删除我的作品
    String ADDRESS_DELETE_MY_COLLECT = "v1/5f9fb46933d97"; //删除我的收藏
    String TO_QUESTION_END = "v1/5fb500e47d371"; //结束提问问答
    String ADDRESS_SEND_ANSWER = "v1/5fb4ffaacf08c"; //发送语音或图文回答
    String ADDRESS_ANSWER_END = "v1/5f912b736f08b"; //语音或图文回答结束
    String ADDRESS_GET_GIFT = "v1/5f8e3b45cd15a"; //获取礼物
    String ADDRESS_MY_LEVEL = "v1/5f913d1680c86"; //我的等级获取
    /**
     * Used by getVerificationCode, which sends mobile, type and is_test. The code it yields is the
     * value that register and forgetPwd later send in their own code field.
     */
    String ADDRESS_VERIFICATION_CODE = "v1/5b5bdc44796e8"; //验证码
    String ADDRESS_TO_REGISTER = "v1/5cad9f63e4f94"; //用户注册
    String ADDRESS_MY_LEVEL_ADD_VOLUME = "v1/5f9141995444f"; //增加等级积分
    String ADDRESS_SCORE_CONTENT = "v1/5f91434c03afb"; //奖励积分
    String ADDRESS_ALL_GRADE = "v1/5f9144e626f23"; //所有等级列表
    String ADDRESS_SEND_BAD_POST = "v1/5f8fd4cbcafe1"; //不良举报--评论/回复
    String ADDRESS_GET_REPLY_LISTS = "v1/5f8d52a63c100"; //获取回复列表
    String ADDRESS_NER_REPLY = "v1/5f8d4ffab913c"; //评论/回复
    String ADDRESS_GET_VIDEO_REPLY_LISTS = "v1/5f93e9567d1d7"; //获取视频回复列表
    String ADDRESS_GET_ANSWER_LISTS = "v1/5f8d4607ebe03"; //获取我的回答
    String ADDRESS_GET_FRIEND_LISTS = "v1/5f97fa26d4c79"; //获取好友列表
    String ADDRESS_GET_MY_WORKS_LISTS = "v1/5f9d3587a28cd"; //获取我的作品列表
    String ADDRESS_GET_THEME_MESSAGE = "v1/5f8eb1afc4a35"; //获取主题消息
    String ADDRESS_GET_COMMENT_US = "v1/5f9d16857d6e6"; //获取评论我的列表
    String ADDRESS_GET_INVITA_US = "v1/5f9d1b8eb1922"; //获取邀请我的列表
    String ADDRESS_GET_PRAISE_US = "v1/5f9d26a5c1e4c"; //获取点赞我的列表
    String ADDRESS_GET_ANSWER_US = "v1/5f9d097c3d9b8"; //获取回复我的列表
    String ADDRESS_GET_INVITA_ANSWER = "v1/5fab4f4cd022b"; //获取邀请回答列表
    String ADDRESS_GET_MY_LAUNCH_LISTS = "v1/5f9fa40dde361"; //获取我的发起列表
    /**
     * Same value as TO_DELETE_WORKS. As a result, deleteMyLaunch and deleteMyWorks reach one route
     * with the same ids and type keys.
     */
    String ADDRESS_DELETE_MY_LAUNCH = "v1/5f9fde36a7089"; //删除我的发起
    String ADDRESS_DELETE_MY_QUESTION = "v1/5f9fdc826b6dd"; //删除我的提问
    String ADDRESS_GET_MY_QUESTION = "v1/5f9f7dea69cb8"; //获取我的提问列表
    String ADDRESS_ALIPAY_ORDER = "v1/5d7a088403825"; // 支付宝订单充值 - 开课充值
    String ADDRESS_WECHAT_ORDER = "v1/5d7868c138418"; //  微信订单充值 - 开课充值
    String ADDRESS_GET_FRIEND = "v1/5f938578470e1"; //搜索好友列表
    String ADDRESS_GET_MY_FANS = "v1/5f928c0758fd9"; //获取我的粉丝列表
    String ADDRESS_GET_MY_FOLLOW = "v1/5f928f046d700"; //我的关注列表
    String ADDRESS_ON_FOLLOW = "v1/5f9285e767282"; //关注好友
    String ADDRESS_GET_HOME_PAGE = "v1/5f92c867d264b"; //个人主页
    String ADDRESS_GET_MY_FRIEND = "v1/5f9d2a987ed35"; //我的好友列表
    String ADDRESS_CURRENCY_REWARD = "v1/5f8e4a016c22a"; //打赏
    String ADDRESS_QUESTION_INVITATION = "v1/5f9fc93fe39fe"; //邀请提问问答
    String ADDRESS_GET_QUESTION_LISTS = "v1/5f8d383150ddf"; //提问-文章-资料-资讯-通用列表接口
    /**
     * Same value as TO_VIDEO_LISTS. getSpeakList, getVideoList and getVideoSingleList therefore
     * all post to one route. They differ in the extra keys sent and in whether the reply is read
     * as SpeakListBean or VideoBean.
     */
    String ADDRESS_GET_SPEAK_LISTS = "v1/5f92a0dba30b5"; //提问-文章-资料-资讯-通用列表接口
    String ADDRESS_GET_TEST_DATA = "v1/5f9009994e551"; //获取测试题
    /**
     * Shared by signUp and signUp2. Both post the same id field to this route, but only signUp
     * decodes the reply.
     */
    String ADDRESS_SIGN_UP = "v1/5f9a7b2fdbdd6"; //报名课程
    String ADDRESS_TAKE_CASH = "v1/5fa1186871133"; //提现
    String ADDRESS_GET_BIND_ACCOUNT = "v1/5f9bd47f4c290"; //获取
    /**
     * Same value as ADDRESS_GET_BIND_ACCOUNT. getBindAccount and bindAccount send the identical
     * five fields, so only the caller's type value and the declared result separate the two
     * requests.
     */
    String ADDRESS_BIND_ACCOUNT = "v1/5f9bd47f4c290"; //绑定
    /**
     * applyTakeCash posts money as an int, so only whole amounts can be requested through it.
     * takeCash on ADDRESS_TAKE_CASH, by contrast, posts an empty body.
     */
    String ADDRESS_APPLY_TAKE_CASH = "v1/5f9be0879cc78"; //申请提现
    String ADDRESS_GET_CURRENCY = "v1/5f8e990c03f79"; //橙币明细
    String ADDRESS_GET_ORDER_LISTS = "v1/5f9bc7bc75e43"; //订单列表
    String ADDRESS_CONTACT_US = "v1/5f89534bad7cc"; //联系我们
    String ADDRESS_GET_TEACHER_LISTS = "v1/5f991f95b9343"; //获取老师列表
    String ADDRESS_CREAT_LIVE_COURSE = "v1/5f97c78abada9"; //创建网络直播课程
    /**
     * Shared by getLiveDetails and getLiveDetails2. The same reply is decoded into LookLiveBean or
     * LiveDetailBean.DataBean, depending on which method is called.
     */
    String ADDRESS_GET_LIVE_DETAILS = "v1/5faf422a26855"; //直播详情
    String ADDRESS_GET_COURSE_DETAILS = "v1/5f9a26067c8c2"; //获取课程直播详情
    String ADDRESS_GET_AUTUED = "v1/5f9a6c62ea2d0"; //试听
    String ADDRESS_TEACHER_SIGN = "v1/5f9b8f15b7919"; //老师签到
    String ADDRESS_GET_TIME_TABLE_DETAILS = "v1/5f9b6db454eeb"; //获取课程table
    String ADDRESS_OPEN_LIVE_CREATE = "v1/5f977c2f2fd5b"; //开启网络直播 创建直播间
    String ADDRESS_OPEN_CLOSE_INFORMATION = "v1/5faf4da40a9ef"; //关闭直播信息
    String ADDRESS_CLOSE_OPEN_LIVE = "v1/5fd722de4fbee"; //关闭网络直播
    /**
     * Despite its name, this route backs toOrder, which carries pay_type and pay_models_type for
     * any payment method. The calls that take an existing order_sn go to ADDRESS_ALIPAY_ORDER and
     * ADDRESS_WECHAT_ORDER instead.
     */
    String ADDRESS_GET_ALIPAY_ORDER = "v1/5d784b976769e"; //统一插入订单
    String ADDRESS_SUER_PAY = "v1/5f9a8aac1aee7"; //确定支付
    String ADDRESS_LIVE_SEND_GIFT = "v1/5faf77b4a7237"; //   直播间发送礼物
    String ADDRESS_GET_TEACHER_COURSE_LISTS = "v1/5f99531396993"; //获取老师课程列表
    String ADDRESS_CREAT_CLASS_COURSE = "v1/5f991773d45f4"; //创建面授课程
    /**
     * Shared by getSignUpDetails and getClassDetails. Both post one id here; the reply is read as
     * SignDetailsBean or ClassDetailsBean depending on the method.
     */
    String ADDRESS_GET_SIGN_UP_DETAILS = "v1/5faa294169093"; //报名课程详情
    String ADDRESS_REFUSE_TEACHER = "v1/5faa808b3e6fc"; //拒绝老师
    String ADDRESS_AGREE_TEACHER = "v1/5f9bbaddd809b"; //同意老师
    String ADDRESS_CANNEL_COURSE = "v1/5faa8ca28c9d5"; //取消课程
    String ADDRESS_AGREE_COURSE = "v1/5faa8c5f59b4d"; //确认课程
    String ADDRESS_EDIT_LIVE_COURSE = "v1/5fb76c079716b"; //编辑课程
    String ADDRESS_TEACHER_DETAIL_SIGN_LISTS = "v1/5faa3cff4e032"; //老师报名列表
    String ADDRESS_GET_APP_MESSAGE = "v1/5d67b2acdd34d"; //获取app信息
    /**
     * Target of uploadImage, the only multipart method in this interface. Every other method that
     * mentions an image, such as thumb_image or head_img, sends just a string value.
     */
    String ADDRESS_UPLOAD_IMAGE = "v1/5fb87dcd328e8"; //图片上传
    String ADDRESS_DOWNLOAD_FILE = "v1/5fb51cf9733c4"; //上传下载量
    String ADDRESS_GET_LIVE_FILE_LISTS = "v1/5fb51c9c64284"; //获取附件列表
    String ADDRESS_ENTER_LIVE_CLASS = "v1/5fb5dd6ae609b"; //进入网络课程
    String ADDRESS_GET_WRONG_LISTS = "v1/5f91493b57a96"; //获取错题列表
    String ADDRESS_WRONG_DELETE = "v1/5f915094abc1b";//错题删除
    String ADDRESS_WRONG_REASON = "v1/5f91493b57a96";//互动答疑
    String ADDRESS_EXIT_ROOM = "v1/5fb5de6b5de18"; //退出房间
    String ADDRESS_GET_SHARE_URL = "v1/5fdc1dd631e74"; //分享地址
    String ADDRESS_SHARE_FRIENDS = "v1/5fa3a61b55b44"; //分享好友
    String ADDRESS_SEND_LIVE_NOTICE = "v1/5fac860176fc9"; //发送视频通知
    String ADDRESS_SEND_LIVE_COURSE_NOTICE = "v1/5faa6f0b99d20"; //发首播直播课程通知
    String ADDRESS_GET_VIDEO_SIGN = "v1/5fb5284a41752"; //用户签到 送橙币

    /**
     * Lists the attachments of one section, keyed by section_id, as a list payload. The same
     * section_id key is what intoLiveCourse and exitRoom send.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_LIVE_FILE_LISTS)
    Observable<BasicsResponse<List<DownLoadFileBean>>> getFileLists(@Field("section_id") String sectionId);

    /**
     * Sends the same fields as creatClassCourse plus id, which selects the course being edited.
     * Every value travels as text, so course_arr and any other structured data must already be
     * serialized into a string by the caller. A null argument makes Retrofit omit that key from
     * the body, while an empty string sends the key with no value.
     */
    @FormUrlEncoded
    @POST(ADDRESS_EDIT_LIVE_COURSE)
    Observable<BasicsResponse<String>> editLiveCourse(@Field("id") String id,
                                                      @Field("type") String type,
                                                      @Field("cate_id") String cate_id,
                                                      @Field("title") String title,
                                                      @Field("thumb_image") String thumb_image,
                                                      @Field("sign_up") String sign_up,
                                                      @Field("sign_down") String sign_down,
                                                      @Field("sign_time") String sign_time,
                                                      @Field("price") String price,
                                                      @Field("short_detail") String short_detail,
                                                      @Field("content") String content,
                                                      @Field("course_arr") String course_arr,
                                                      @Field("is_public") String is_public,
                                                      @Field("teacher_id") String teacher_id);

    /**
     * The reply is declared as a raw BasicsResponse with no payload type. Callers can therefore
     * rely only on the wrapper's own members, not on any data the server attaches.
     */
    @FormUrlEncoded
    @POST(ADDRESS_AGREE_COURSE)
    Observable<BasicsResponse> agreeCourse(@Field("course_id") String course_id,
                                           @Field("type") String type);

    @FormUrlEncoded
    @POST(ADDRESS_CANNEL_COURSE)
    Observable<BasicsResponse> cannelCourse(@Field("course_id") String course_id);


    //确认老师
    @FormUrlEncoded
    @POST(ADDRESS_AGREE_TEACHER)
    Observable<BasicsResponse> agreeTeacher(@Field("course_id") String course_id,
                                            @Field("teacher_id") String teacher_id);

    //拒绝老师
    @FormUrlEncoded
    @POST(ADDRESS_REFUSE_TEACHER)
    Observable<BasicsResponse> refuseTeacher(@Field("course_id") String course_id,
                                             @Field("teacher_id") String teacher_id);

    //获取试听
    @FormUrlEncoded
    @POST(ADDRESS_GET_AUTUED)
    Observable<BasicsResponse<AuditionBean>> audition(@Field("id") String id);

    //获取用户报名
    @FormUrlEncoded
    @POST(ADDRESS_SIGN_UP)
    Observable<BasicsResponse<SignUpBean>> signUp(@Field("id") String id);

    /**
     * Posts the same id to ADDRESS_SIGN_UP as signUp but returns the undecoded OkHttp
     * ResponseBody, so no BasicsResponse parsing happens. The subscriber must read the bytes
     * itself and close the body, or the underlying connection is not released.
     */
    @FormUrlEncoded
    @POST(ADDRESS_SIGN_UP)
    Observable<ResponseBody> signUp2(@Field("id") String id);

    //获取老师列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_TEACHER_LISTS)
    Observable<BasicsResponse<TeacherListBean>> getTeacherList(@Field("user_nickname") String user_nickname,
                                                               @Field("limit") String limit,
                                                               @Field("page") String page);

    //创建网络直播课程
    @FormUrlEncoded
    @POST(ADDRESS_CREAT_LIVE_COURSE)
    Observable<BasicsResponse<String>> creatLiveCourse(@Field("cate_id") String cate_id,
                                                       @Field("title") String title,
                                                       @Field("thumb_image") String thumb_image,
                                                       @Field("sign_up") String sign_up,
                                                       @Field("sign_down") String sign_down,
                                                       @Field("sign_time") String sign_time,
                                                       @Field("price") String price,
                                                       @Field("short_detail") String short_detail,
                                                       @Field("content") String content,
                                                       @Field("course_arr") String course_arr,
                                                       @Field("is_public") String is_public);

    //创建面授课程
    @FormUrlEncoded
    @POST(ADDRESS_CREAT_CLASS_COURSE)
    Observable<BasicsResponse<String>> creatClassCourse(@Field("cate_id") String cate_id,
                                                        @Field("title") String title,
                                                        @Field("thumb_image") String thumb_image,
                                                        @Field("sign_up") String sign_up,
                                                        @Field("sign_down") String sign_down,
                                                        @Field("sign_time") String sign_time,
                                                        @Field("price") String price,
                                                        @Field("short_detail") String short_detail,
                                                        @Field("content") String content,
                                                        @Field("course_arr") String course_arr,
                                                        @Field("is_public") String is_public,
                                                        @Field("teacher_id") String teacher_id);

    //老师签到
    @FormUrlEncoded
    @POST(ADDRESS_TEACHER_SIGN)
    Observable<BasicsResponse> teacherSign(@Field("course_id") String course_id);

    //老师授课列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_TEACHER_COURSE_LISTS)
    Observable<BasicsResponse<TeacherCourseListBean>> getTeacherCourseList(@Field("cate_id") String cate_id,
                                                                           @Field("page") String page,
                                                                           @Field("limit") String limit);

    //获取直播详情
    @FormUrlEncoded
    @POST(ADDRESS_GET_LIVE_DETAILS)
    Observable<BasicsResponse<LookLiveBean>> getLiveDetails(@Field("id") String id);

    //获取直播详情
    @FormUrlEncoded
    @POST(ADDRESS_GET_LIVE_DETAILS)
    Observable<BasicsResponse<LiveDetailBean.DataBean>> getLiveDetails2(@Field("id") String id);

    //获取老师签到列表
    @FormUrlEncoded
    @POST(ADDRESS_TEACHER_DETAIL_SIGN_LISTS)
    Observable<BasicsResponse<List<TeacherSignListBean>>> getTeacherSignList(@Field("id") String id);

    //获取开启直播信息
    @FormUrlEncoded
    @POST(ADDRESS_OPEN_CLOSE_INFORMATION)
    Observable<BasicsResponse<CloseLiveBean>> getCloseInformation(@Field("group_id") String group_id);

    @POST(ADDRESS_MY_LEVEL_ADD_VOLUME)
    Observable<BasicsResponse<String>> getAddLevel();

    //获取报名详情
    @FormUrlEncoded
    @POST(ADDRESS_GET_SIGN_UP_DETAILS)
    Observable<BasicsResponse<SignDetailsBean>> getSignUpDetails(@Field("id") String id);

    //获取面授课程详情
    @FormUrlEncoded
    @POST(ADDRESS_GET_SIGN_UP_DETAILS)
    Observable<BasicsResponse<ClassDetailsBean>> getClassDetails(@Field("id") String id);

    //进入网络直播课程
    @FormUrlEncoded
    @POST(ADDRESS_ENTER_LIVE_CLASS)
    Observable<BasicsResponse<IntoLiveCourseBean>> intoLiveCourse(@Field("section_id") String section_id);

    //退出房间
    @FormUrlEncoded
    @POST(ADDRESS_EXIT_ROOM)
    Observable<BasicsResponse> exitRoom(@Field("section_id") String section_id);

    //获取老师课程详情
    @FormUrlEncoded
    @POST(ADDRESS_GET_COURSE_DETAILS)
    Observable<BasicsResponse<CourseDetailsBean>> getCourseDetails(@Field("id") String id);


    //获取分享地址
    @POST(ADDRESS_GET_SHARE_URL)
    Observable<BasicsResponse<String>> getShareUrl();

    //获取奖励积分
    @POST(ADDRESS_SCORE_CONTENT)
    Observable<BasicsResponse<String>> scoreContent();

    //获取错题列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_WRONG_LISTS)
    Observable<BasicsResponse<WrongBean>> getWrongLists(@Field("ids") String ids,
                                                        @Field("cate_id") String cate_id,
                                                        @Field("type") String type,
                                                        @Field("limit") String limit,
                                                        @Field("page") String page,
                                                        @Field("test_type") String test_type);

    //错题删除
    @FormUrlEncoded
    @POST(ADDRESS_WRONG_DELETE)
    Observable<BasicsResponse> deleteWrong(@Field("id") String id);

    //互动答疑
    @FormUrlEncoded
    @POST(ADDRESS_WRONG_REASON)
    Observable<BasicsResponse> submitReason(@Field("id") String id,
                                            @Field("reason") String reason);

    //登录
    @FormUrlEncoded
    @POST(TO_LOGIN)
    Observable<BasicsResponse<UserBean>> toLogin(@Field("mobile") String mobile,
                                                 @Field("password") String password);

    //获取验证码
    @FormUrlEncoded
    @POST(ADDRESS_VERIFICATION_CODE)
    Observable<BasicsResponse<CodeBean>> getVerificationCode(@Field("mobile") String mobile,
                                                             @Field("type") String type,
                                                             @Field("is_test") String is_test);

    //支付方式列表获取
    @POST(ADDRESS_PAY_LISTS)
    Observable<BasicsResponse<List<PayBean>>> getPayLists();

    //开启网络直播
    @FormUrlEncoded
    @POST(ADDRESS_OPEN_LIVE_CREATE)
    Observable<BasicsResponse<OpenLiveCreateBean>> openLive(@Field("title") String title,
                                                            @Field("cate_id") String cate_id,
                                                            @Field("remark") String remark);

    //提问列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_QUESTION_LISTS)
    Observable<BasicsResponse<QuestionListBean>> getQuestionLists(@Field("type") String type,
                                                                  @Field("cate_pid") String cate_pid,
                                                                  @Field("page") String page,
                                                                  @Field("limit") String limit,
                                                                  @Field("title") String title);

    //精彩发言列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_SPEAK_LISTS)
    Observable<BasicsResponse<SpeakListBean>> getSpeakList(@Field("type") String type,
                                                           @Field("cate_id") String cate_id,
                                                           @Field("page") String page,
                                                           @Field("limit") String limit,
                                                           @Field("title") String title);

    //精彩视频列表
    @FormUrlEncoded
    @POST(TO_VIDEO_LISTS)
    Observable<BasicsResponse<VideoBean>> getVideoList(@Field("type") String type,
                                                       @Field("cate_id") String cate_id,
                                                       @Field("page") String page,
                                                       @Field("limit") String limit,
                                                       @Field("title") String title);

    //精彩视频列表
    @FormUrlEncoded
    @POST(TO_VIDEO_LISTS)
    Observable<BasicsResponse<VideoBean>> getVideoSingleList(@Field("type") String type,
                                                             @Field("cate_id") String cate_id,
                                                             @Field("page") String page,
                                                             @Field("limit") String limit,
                                                             @Field("video_id") String video_id,
                                                             @Field("title") String title,
                                                             @Field("is_info") String is_info);

    //课程列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_COURSE_LISTS)
    Observable<BasicsResponse<CourseListBean>> getCourseLists(@Field("type") String type,
                                                              @Field("cate_id") String cate_id,
                                                              @Field("page") String page,
                                                              @Field("limit") String limit,
                                                              @Field("title") String title);

    //获取礼物
    @POST(ADDRESS_GET_GIFT)
    Observable<BasicsResponse<List<GiftBean>>> getGiftList();

    //获取测试题
    @FormUrlEncoded
    @POST(ADDRESS_GET_TEST_DATA)
    Observable<BasicsResponse<List<QuestionBean>>> getTestData(@Field("cate_id") String cate_id,
                                                               @Field("question_type") String question_type,
                                                               @Field("test_type") String test_type);

    //用户注册
    @FormUrlEncoded
    @POST(ADDRESS_TO_REGISTER)
    Observable<BasicsResponse<UserBean>> register(@Field("mobile") String mobile,
                                                  @Field("code") String code,
                                                  @Field("type") String type,
                                                  @Field("password") String password,
                                                  @Field("invite_code") String invite_code,
                                                  @Field("user_nickname") String user_nickname,
                                                  @Field("sex") String sex,
                                                  @Field("birth_year") String birth_year,
                                                  @Field("province") String province,
                                                  @Field("introduction") String introduction,
                                                  @Field("introduction_img") String introduction_img,
                                                  @Field("head_img") String head_img,
                                                  @Field("interest") String interest);

    //意见反馈
    @FormUrlEncoded
    @POST(ADDRESS_SHANE_FEEDBACK)
    Observable<BasicsResponse> sendReport(@Field("body") String body,
                                          @Field("thumb") String thumb);

    //忘记密码
    @FormUrlEncoded
    @POST(TO_FORGET_PWD)
    Observable<BasicsResponse<UserBean>> forgetPwd(@Field("mobile") String mobile,
                                                   @Field("password") String password,
                                                   @Field("code") String code);

    //修改用户资料
    @FormUrlEncoded
    @POST(TO_CHANGE_USER_INFO)
    Observable<BasicsResponse<EditUserBean>> changeUserInfo(@Field("type") String type,
                                                            @Field("user_nickname") String user_nickname,
                                                            @Field("sex") String sex,
                                                            @Field("birth_year") String birth_year,
                                                            @Field("province") String province,
                                                            @Field("introduction") String introduction,
                                                            @Field("interest") String interest,
                                                            @Field("head_img") String head_img,
                                                            @Field("introduction_img") String introduction_img);

    //热门搜索
    @POST(TO_HOT_SEARCH)
    Observable<BasicsResponse<List<String>>> hotSearch();

    //首页横幅
    @FormUrlEncoded
    @POST(TO_HOME_BANNER)
    Observable<BasicsResponse<List<BannerDataBean>>> getBannerList(@Field("typeid") String typeid);

    //图片上传
    @Multipart
    @POST(ADDRESS_UPLOAD_IMAGE)
    Observable<BasicsResponse<List<UplodImageBean>>> uploadImage(@Part List<MultipartBody.Part> files);

    //获取app更新
    @POST(ADDRESS_GET_APP_MESSAGE)
    Observable<BasicsResponse<UpdateAppBean>> getAppMessage();

    //个人认证
    @FormUrlEncoded
    @POST(TO_USER_CERTIFICATION)
    Observable<BasicsResponse<UserCertificationBean>> onUserCertification(@Field("type") String type,
                                                                          @Field("user_name") String user_name,
                                                                          @Field("id_card") String id_card,
                                                                          @Field("front_image") String front_image,
                                                                          @Field("reverse_image") String reverse_image,
                                                                          @Field("hand_image") String hand_image);

    //教师认证
    @FormUrlEncoded
    @POST(TO_TEACHER_AUTH)
    Observable<BasicsResponse<TeacherAuthBean>> onTeacherAuth(@Field("type") String type,
                                                              @Field("title") String title,
                                                              @Field("code") String code,
                                                              @Field("thumb") String thumb);

    //课程分类
    @FormUrlEncoded
    @POST(TO_COURSE_CATE)
    Observable<BasicsResponse<List<CourseCategoryBean>>> getCourseCate(@Field("pid") String pid,
                                                                       @Field("type") String type,
                                                                       @Field("user_id") String user_id);

    //提问
    @FormUrlEncoded
    @POST(TO_SEND_QUESTION)
    Observable<BasicsResponse> sendQuestion(@Field("title") String title,
                                            @Field("cate_pid") String cate_pid,
                                            @Field("remark") String remark,
                                            @Field("images") String images,
                                            @Field("notice_ids") String notice_ids);

    //	问答详情
    @FormUrlEncoded
    @POST(TO_QUESTION_DETAIL)
    Observable<BasicsResponse<QuestionDetailBean>> getQuestionDetail(@Field("id") String id);

    //收藏
    @FormUrlEncoded
    @POST(TO_COLLECT)
    Observable<BasicsResponse> onCollect(@Field("id") String id,
                                         @Field("type") String type);

    //评论点赞
    @FormUrlEncoded
    @POST(TO_PRAISE)
    Observable<BasicsResponse> onPraise(@Field("id") String id,
                                        @Field("type") String type,
                                        @Field("fans_user_id") String fans_user_id);

    //不良举报-评论
    @FormUrlEncoded
    @POST(ADDRESS_SEND_BAD_POST)
    Observable<BasicsResponse> sendBadPost(@Field("bad_id") String bad_id,
                                           @Field("bad_user_id") String bad_user_id,
                                           @Field("reason") String reason,
                                           @Field("type") String type);

    //举报
    @FormUrlEncoded
    @POST(ADDRESS_REPORT)
    Observable<BasicsResponse> sendReport(@Field("report_id") String report_id,
                                          @Field("report_user_id") String report_user_id,
                                          @Field("type") String type,
                                          @Field("reason") String reason);

    //获取我的作品
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_WORKS_LISTS)
    Observable<BasicsResponse<MyWorksListBean>> getMyWorksList(@Field("user_id") String user_id,
                                                               @Field("limit") String limit,
                                                               @Field("page") String page,
                                                               @Field("type") String type);

    //获取我的收藏
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_PLY_LISTS)
    Observable<BasicsResponse<MyCollectListBean>> getMyCollectList(@Field("user_id") String user_id,
                                                                   @Field("limit") String limit,
                                                                   @Field("page") String page,
                                                                   @Field("type") String type);

    //获取回复列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_REPLY_LISTS)
    Observable<BasicsResponse<CommentListBean>> getReplyList(@Field("id") String id,
                                                             @Field("pid") String pid,
                                                             @Field("type") String type,
                                                             @Field("page") String page,
                                                             @Field("limit") String limit,
                                                             @Field("sort") String sort);

    //评论
    @FormUrlEncoded
    @POST(ADDRESS_NER_REPLY)
    Observable<BasicsResponse> onReply(@Field("id") String id,
                                       @Field("pid") String pid,
                                       @Field("type") String type,
                                       @Field("content") String content);

    //我的友人列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_FRIEND_LISTS)
    Observable<BasicsResponse<FriendListBean>> getFriendList(@Field("user_nickname") String user_nickname,
                                                             @Field("page") String page,
                                                             @Field("limit") String limit);


    //我的回答
    @FormUrlEncoded
    @POST(ADDRESS_GET_ANSWER_LISTS)
    Observable<BasicsResponse<AnswerListBean>> getAnswerLists(@Field("id") String id,
                                                              @Field("type") String type,
                                                              @Field("page") String page,
                                                              @Field("limit") String limit);

    //主题消息
    @FormUrlEncoded
    @POST(ADDRESS_GET_THEME_MESSAGE)
    Observable<BasicsResponse<MyMessageHomeBean>> getMyMessagesHome(@Field("limit") String limit,
                                                                    @Field("page") String page);

    /**
     * One of four lists, with getCommentUsList, getPraiseUsList and getAnswerUsList, that send
     * only limit and page. No user id is among the fields, so these fields alone do not choose
     * whose list comes back.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_INVITA_US)
    Observable<BasicsResponse<InvitationUsListBean>> getInvitaUsList(@Field("limit") String limit,
                                                                     @Field("page") String page);

    /**
     * Same request shape as getInvitaUsList, read into CommentUsListBean. The client adds no
     * defaults, so page and limit reach the server exactly as the caller formats them, for example
     * page "1" and limit "10".
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_COMMENT_US)
    Observable<BasicsResponse<CommentUsListBean>> getCommentUsList(@Field("limit") String limit,
                                                                   @Field("page") String page);

    /**
     * limit and page are Strings here but ints in findFriend, myFansList and myFollow. Both forms
     * end up as the same decimal text in the body, so page 2 sends page=2 either way.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_PRAISE_US)
    Observable<BasicsResponse<PraiseUsListBean>> getPraiseUsList(@Field("limit") String limit,
                                                                 @Field("page") String page);

    /**
     * Passing null for limit or page makes Retrofit drop that key from the body rather than send
     * it empty. The server then sees the parameter as absent.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_ANSWER_US)
    Observable<BasicsResponse<AnswerUsListBean>> getAnswerUsList(@Field("limit") String limit,
                                                                 @Field("page") String page);

    //	回答详情
    @FormUrlEncoded
    @POST(TO_ANSWER_DETAIL)
    Observable<BasicsResponse<AnswerDetailBean>> getAnswerDetail(@Field("id") String id);

    //	回答
    @FormUrlEncoded
    @POST(TO_ANSWER_QUESTION)
    Observable<BasicsResponse> sendAnswer(@Field("reply") String reply,
                                          @Field("reply_images") String reply_images,
                                          @Field("answer_id") String answer_id);

    //已读
    @FormUrlEncoded
    @POST(TO_MESSAGE_READ)
    Observable<BasicsResponse> onMessageRead(@Field("id") String id);

    //橙币明细
    @FormUrlEncoded
    @POST(ADDRESS_GET_CURRENCY)
    Observable<BasicsResponse<CurrencyBean>> getCurrency(@Field("type") String type,
                                                         @Field("start_time") String start_time,
                                                         @Field("end_time") String end_time,
                                                         @Field("limit") String limit,
                                                         @Field("page") String page);

    /**
     * ids is a single String field, so several question ids must be joined into one value by the
     * caller. Retrofit form-encodes it as one key, so separators such as commas are
     * percent-encoded on the wire and decoded by the server.
     */
    @FormUrlEncoded
    @POST(ADDRESS_DELETE_MY_QUESTION)
    Observable<BasicsResponse> deleteMyQuestion(@Field("ids") String ids);

    /**
     * Unlike the four message lists above, this list names its user explicitly through user_id,
     * alongside the usual limit and page.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_QUESTION)
    Observable<BasicsResponse<MyQuestionBean>> getMyQuestionList(@Field("user_id") String user_id,
                                                                 @Field("limit") String limit,
                                                                 @Field("page") String page);

    /**
     * Sends one id together with an ids string. As with the delete calls, any list has to be
     * packed into that single string before the call.
     */
    @FormUrlEncoded
    @POST(ADDRESS_QUESTION_INVITATION)
    Observable<BasicsResponse> questionInvitation(@Field("id") String id,
                                                  @Field("ids") String ids);

    /**
     * Identical in route and fields to deleteMyWorks. For the same arguments, the two Java methods
     * produce byte-for-byte the same request.
     */
    @FormUrlEncoded
    @POST(ADDRESS_DELETE_MY_LAUNCH)
    Observable<BasicsResponse> deleteMyLaunch(@Field("ids") String ids,
                                              @Field("type") String type);

    /**
     * Takes user_id, limit and page, like getMyQuestionList, and reads the page into MyLaunchBean.
     * A null user_id is simply left out of the body.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_LAUNCH_LISTS)
    Observable<BasicsResponse<MyLaunchBean>> getMyLaunchList(@Field("user_id") String user_id,
                                                             @Field("limit") String limit,
                                                             @Field("page") String page);

    /**
     * Pages the invite-to-answer list with the same limit and page strings as the message lists.
     * No identifying field is sent with it.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_INVITA_ANSWER)
    Observable<BasicsResponse<InvitationAnswerListBean>> getInvitaAnswerList(@Field("limit") String limit,
                                                                             @Field("page") String page);

    /**
     * group_id is the same key that answerQuestion, closeOpenLive and getCloseInformation send.
     * The reply is raw, so only the wrapper is available to the caller.
     */
    @FormUrlEncoded
    @POST(TO_QUESTION_END)
    Observable<BasicsResponse> endQuestion(@Field("group_id") String group_id);

    /**
     * Returns CloseLiveBean, as getCloseInformation does. That method posts the same group_id to
     * ADDRESS_OPEN_CLOSE_INFORMATION, while this one targets ADDRESS_CLOSE_OPEN_LIVE.
     */
    @FormUrlEncoded
    @POST(ADDRESS_CLOSE_OPEN_LIVE)
    Observable<BasicsResponse<CloseLiveBean>> closeOpenLive(@Field("group_id") String group_id);

    /**
     * answer_arr is one String field, so a set of answers must be serialized by the caller before
     * it is posted. The result comes back as AnswerEndBean.
     */
    @FormUrlEncoded
    @POST(ADDRESS_ANSWER_END)
    Observable<BasicsResponse<AnswerEndBean>> getAnswerEnd(@Field("answer_arr") String answer_arr);

    /**
     * Posts one answer for a group_id and decodes the outcome into AnswerResultBean. answer is
     * plain text in the form body, so any structure inside it is the caller's to encode.
     */
    @FormUrlEncoded
    @POST(ADDRESS_SEND_ANSWER)
    Observable<BasicsResponse<AnswerResultBean>> answerQuestion(@Field("group_id") String group_id,
                                                                @Field("answer") String answer);

    /**
     * Sends three string keys: share_id, share_user_id and type. The reply is raw, so success can
     * be judged only from the wrapper.
     */
    @FormUrlEncoded
    @POST(ADDRESS_SHARE_FRIENDS)
    Observable<BasicsResponse> shareFriends(@Field("share_id") String share_id,
                                            @Field("share_user_id") String share_user_id,
                                            @Field("type") String type);

    /**
     * Sends only an order_sn and expects the payload as a plain String.
     */
    @FormUrlEncoded
    @POST(ADDRESS_ALIPAY_ORDER)
    Observable<BasicsResponse<String>> getAlipayOrder(@Field("order_sn") String order_sn);

    /**
     * The payload is typed only as Object, so the converter is given no target class. The caller
     * must inspect the shape of whatever is returned at runtime.
     */
    @FormUrlEncoded
    @POST(ADDRESS_WECHAT_ORDER)
    Observable<BasicsResponse<Object>> getWeChatOrder(@Field("order_sn") String order_sn);



    //	视频评论
    @FormUrlEncoded
    @POST(TO_VIDEO_COMMENT)
    Observable<BasicsResponse> onVideoReply(@Field("id") String id,
                                            @Field("pid") String pid,
                                            @Field("type") String type,
                                            @Field("content") String content);

    //视频回复列表
    @FormUrlEncoded
    @POST(ADDRESS_GET_VIDEO_REPLY_LISTS)
    Observable<BasicsResponse<VideoCommentListBean>> getVideoReplyList(@Field("id") String id,
                                                                       @Field("pid") String pid,
                                                                       @Field("type") String type,
                                                                       @Field("page") String page,
                                                                       @Field("limit") String limit,
                                                                       @Field("sort") String sort,
                                                                       @Field("user_id") String user_id);

    //	点赞
    @FormUrlEncoded
    @POST(TO_VIDEO_PRAISE)
    Observable<BasicsResponse> onVideoPraise(@Field("id") String id);

    //收藏
    @FormUrlEncoded
    @POST(TO_VIDEO_COLLECT)
    Observable<BasicsResponse> onCollectVideo(@Field("id") String id);

    /**
     * Takes the same ids string and type as deleteMyCollect and deleteMyLaunch. Multiple ids
     * therefore need joining into one value before the call.
     */
    @FormUrlEncoded
    @POST(TO_DELETE_WORKS)
    Observable<BasicsResponse> deleteMyWorks(@Field("ids") String ids,
                                             @Field("type") String type);

    /**
     * Mirrors deleteMyWorks field for field but posts to its own route, ADDRESS_DELETE_MY_COLLECT.
     */
    @FormUrlEncoded
    @POST(ADDRESS_DELETE_MY_COLLECT)
    Observable<BasicsResponse> deleteMyCollect(@Field("ids") String ids,
                                               @Field("type") String type);

    /**
     * Publishes a video by sending video_path and thumb_image as strings. This request carries no
     * file bytes; it is a plain form post of six text fields.
     */
    @FormUrlEncoded
    @POST(ADDRESS_SEND_VIDEO)
    Observable<BasicsResponse> sendVideo(@Field("title") String title,
                                         @Field("cate_id") String cate_id,
                                         @Field("remark") String remark,
                                         @Field("video_path") String video_path,
                                         @Field("type") String type,
                                         @Field("thumb_image") String thumb_image);

    /**
     * onReward, onRewardVideo and liveSendGift all send the same id and gift_id pair, each to a
     * different route. Which action happens depends only on the method chosen, not on the fields.
     */
    @FormUrlEncoded
    @POST(ADDRESS_CURRENCY_REWARD)
    Observable<BasicsResponse> onReward(@Field("id") String id,
                                        @Field("gift_id") String gift_id);

    /**
     * Same two fields as onReward but routed to TO_VIDEO_REWARD. Swapping the two methods would
     * send the request to the other route without any compile error.
     */
    @FormUrlEncoded
    @POST(TO_VIDEO_REWARD)
    Observable<BasicsResponse> onRewardVideo(@Field("id") String id,
                                             @Field("gift_id") String gift_id);

    /**
     * Third member of the gift trio, posting id and gift_id to ADDRESS_LIVE_SEND_GIFT. The reply
     * is declared raw.
     */
    @FormUrlEncoded
    @POST(ADDRESS_LIVE_SEND_GIFT)
    Observable<BasicsResponse> liveSendGift(@Field("id") String id,
                                            @Field("gift_id") String gift_id);

    /**
     * Fetches a grade for the given user_id into MyGradeBean. getAllGrade, by contrast, takes no
     * arguments and returns a list.
     */
    @FormUrlEncoded
    @POST(ADDRESS_MY_LEVEL)
    Observable<BasicsResponse<MyGradeBean>> myGrade(@Field("user_id") String user_id);

    /**
     * Parameterless, so it posts an empty body, and the whole grade list arrives as a List of
     * AllGradeBean.
     */
    @POST(ADDRESS_ALL_GRADE)
    Observable<BasicsResponse<List<AllGradeBean>>> getAllGrade();

    /**
     * limit and page are ints, which Retrofit converts to decimal text: limit 20 and page 1 become
     * limit=20&page=1. Because ints cannot be null, these two keys are always present, unlike the
     * String-typed fields.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_FRIEND)
    Observable<BasicsResponse<FindFriendBean>> findFriend(@Field("user_nickname") String user_nickname,
                                                          @Field("limit") int limit,
                                                          @Field("page") int page);

    /**
     * Same int paging as findFriend. Only user_nickname can be omitted, which happens when it is
     * passed as null.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_FANS)
    Observable<BasicsResponse<MyFansBean>> myFansList(@Field("user_nickname") String user_nickname,
                                                      @Field("limit") int limit,
                                                      @Field("page") int page);

    /**
     * Shares the exact parameter list of myFansList. It differs only in its route and in reading
     * the result into MyFollowBean.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_FOLLOW)
    Observable<BasicsResponse<MyFollowBean>> myFollow(@Field("user_nickname") String user_nickname,
                                                      @Field("limit") int limit,
                                                      @Field("page") int page);

    /**
     * Sends just the target user_id; the raw reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST(ADDRESS_ON_FOLLOW)
    Observable<BasicsResponse> onFollow(@Field("user_id") String user_id);

    //个人主页
    @FormUrlEncoded
    @POST(ADDRESS_GET_HOME_PAGE)
    Observable<BasicsResponse<HomePageBean>> getHomePage(@Field("user_id") String user_id);

    /**
     * Mixes a String limit with an int page. limit may be dropped by passing null, but page is
     * always sent.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_MY_FRIEND)
    Observable<BasicsResponse<MyFriendBean>> getMyFriendList(@Field("user_nickname") String user_nickname,
                                                             @Field("limit") String limit,
                                                             @Field("page") int page);

    //统一插入订单
    @FormUrlEncoded
    @POST(ADDRESS_GET_ALIPAY_ORDER)
    Observable<BasicsResponse<Object>> toOrder(@Field("order_type") String order_type,
                                               @Field("order_money") String order_money,
                                               @Field("product_id") String product_id,
                                               @Field("payable_money") String payable_money,
                                               @Field("pay_type") String pay_type,
                                               @Field("pay_models_type") String pay_models_type);

    //确认支付
    @FormUrlEncoded
    @POST(ADDRESS_SUER_PAY)
    Observable<BasicsResponse<Object>> surePay(@Field("id") String id);

    //提现
    @POST(ADDRESS_TAKE_CASH)
    Observable<BasicsResponse<TakeCashBean>> takeCash();

    //获取绑定账户
    @FormUrlEncoded
    @POST(ADDRESS_GET_BIND_ACCOUNT)
    Observable<BasicsResponse<BindAccountBean>> getBindAccount(@Field("type") String type,
                                                               @Field("true_name") String true_name,
                                                               @Field("qrcode") String qrcode,
                                                               @Field("account_id") String account_id,
                                                               @Field("account_type") String account_type);

    //绑定账户
    @FormUrlEncoded
    @POST(ADDRESS_BIND_ACCOUNT)
    Observable<BasicsResponse> bindAccount(@Field("type") String type,
                                           @Field("true_name") String true_name,
                                           @Field("qrcode") String qrcode,
                                           @Field("account_id") String account_id,
                                           @Field("account_type") String account_type);

    //申请取现
    @FormUrlEncoded
    @POST(ADDRESS_APPLY_TAKE_CASH)
    Observable<BasicsResponse> applyTakeCash(@Field("money") int money,
                                             @Field("type") String type);

    /**
     * Filters orders by status and title and pages them with page and limit. Any of the four keys
     * may be omitted by passing null.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_ORDER_LISTS)
    Observable<BasicsResponse<OrderListBean>> getOrderList(@Field("status") String status,
                                                           @Field("page") String page,
                                                           @Field("limit") String limit,
                                                           @Field("title") String title);

    /**
     * Posts an empty body and reads the contact details into ContactUsBean.
     */
    @POST(ADDRESS_CONTACT_US)
    Observable<BasicsResponse<ContactUsBean>> onContactUs();

    /**
     * Needs both course_id and section_id, so the table is addressed at the section level within a
     * course.
     */
    @FormUrlEncoded
    @POST(ADDRESS_GET_TIME_TABLE_DETAILS)
    Observable<BasicsResponse<TimeTableBean>> getTimeTableDetails(@Field("course_id") String course_id,
                                                                  @Field("section_id") String section_id);

    //下载次数
    @FormUrlEncoded
    @POST(ADDRESS_DOWNLOAD_FILE)
    Observable<BasicsResponse> downloadFile(@Field("datum_id") String datum_id);

    //用户签到送橙币
    @POST(ADDRESS_GET_VIDEO_SIGN)
    Observable<BasicsResponse<SignBean>> getVideoSign();

    //获取服务协议内容
    @POST(TO_AGREEMENT)
    Observable<BasicsResponse<AgreementBean>> getAgreement();

    //获取帮助中心内容
    @POST(TO_HELP_CENTER)
    Observable<BasicsResponse<HelpCenterBean>> getHelpCenter();

    //获取隐私设置内容
    @FormUrlEncoded
    @POST(TO_GET_PRIVACY)
    Observable<BasicsResponse<ChangePrivacyBean>> getPrivacy(@Field("type") String type,
                                                             @Field("is_select_my_introduction") String is_select_my_introduction,
                                                             @Field("is_select_my_attention") String is_select_my_attention,
                                                             @Field("is_select_my_fans") String is_select_my_fans,
                                                             @Field("is_select_my_friend") String is_select_my_friend,
                                                             @Field("is_select_my_level") String is_select_my_level,
                                                             @Field("is_select_my_works") String is_select_my_works,
                                                             @Field("is_select_my_collection") String is_select_my_collection,
                                                             @Field("is_select_my_question") String is_select_my_question,
                                                             @Field("is_select_my_initiate") String is_select_my_initiate);

    //修改隐私设置内容
    @FormUrlEncoded
    @POST(TO_CHANGE_PRIVACY)
    Observable<BasicsResponse> changePrivacy(@Field("type") String type,
                                             @Field("is_select_my_introduction") String is_select_my_introduction,
                                             @Field("is_select_my_attention") String is_select_my_attention,
                                             @Field("is_select_my_fans") String is_select_my_fans,
                                             @Field("is_select_my_friend") String is_select_my_friend,
                                             @Field("is_select_my_level") String is_select_my_level,
                                             @Field("is_select_my_works") String is_select_my_works,
                                             @Field("is_select_my_collection") String is_select_my_collection,
                                             @Field("is_select_my_question") String is_select_my_question,
                                             @Field("is_select_my_initiate") String is_select_my_initiate);

    //发送视频通知
    @FormUrlEncoded
    @POST(ADDRESS_SEND_LIVE_NOTICE)
    Observable<BasicsResponse> sendLiveNotice(@Field("title") String title,
                                              @Field("cate_id") String cate_id,
                                              @Field("remark") String remark,
                                              @Field("video_path") String video_path,
                                              @Field("live_date") String live_date,
                                              @Field("start_time") String start_time,
                                              @Field("end_time") String end_time,
                                              @Field("thumb_image") String thumb_image);


    //发送面授直播课程通知
    @FormUrlEncoded
    @POST(ADDRESS_SEND_LIVE_COURSE_NOTICE)
    Observable<BasicsResponse> sendLiveCourseNotice(@Field("id") String id,
                                                    @Field("video_path") String video_path,
                                                    @Field("live_date") String live_date,
                                                    @Field("start_time") String start_time,
                                                    @Field("end_time") String end_time,
                                                    @Field("thumb_image") String thumb_image);


}
