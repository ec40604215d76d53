/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP verb and a
 * relative path with its request data, and Retrofit turns each declaration into a call against the
 * base URL of the Retrofit instance that creates it. Arguments travel as a JSON-converted @Body
 * object or list, as query parameters from @Query or @QueryMap, or as a path segment. Every method
 * returns an RxJava Observable of BaseResponse wrapping the typed payload. That is the shape
 * BaseObserver subscribes to and unwraps, so success or failure is decided from the response code
 * by that observer rather than here. Paths start with one of four prefixes: ttbapi, uloginnc,
 * fuseoutapi and dynamicapi.
 */
package com.calvalia.tuitui.net;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.request.BindParetRequest;
import com.calvalia.tuitui.entity.request.ChatStatusRequest;
import com.calvalia.tuitui.entity.request.CommentRequest;
import com.calvalia.tuitui.entity.request.CourseMsgRequest;
import com.calvalia.tuitui.entity.request.CoursePhotoRequest;
import com.calvalia.tuitui.entity.request.CourseReviewListRequest;
import com.calvalia.tuitui.entity.request.DelCommentRequest;
import com.calvalia.tuitui.entity.request.DelPhotoRequest;
import com.calvalia.tuitui.entity.request.DelStudentRequest;
import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.DynamicRequest;
import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.request.FaceIdentificationRequest;
import com.calvalia.tuitui.entity.request.GetCommentListRequest;
import com.calvalia.tuitui.entity.request.GetCommentRequest;
import com.calvalia.tuitui.entity.request.GetComplainRequest;
import com.calvalia.tuitui.entity.request.GetDynamicCoverRequest;
import com.calvalia.tuitui.entity.request.GetParentRequest;
import com.calvalia.tuitui.entity.request.GetPhotoByDIDRequest;
import com.calvalia.tuitui.entity.request.GetStudentInformationRequest;
import com.calvalia.tuitui.entity.request.GetVCodeRequest;
import com.calvalia.tuitui.entity.request.LoginByVcodeRequest;
import com.calvalia.tuitui.entity.request.LoginRequest;
import com.calvalia.tuitui.entity.request.MergeStudentRequest;
import com.calvalia.tuitui.entity.request.MultipleFileRequest;
import com.calvalia.tuitui.entity.request.OnlineStateRequest;
import com.calvalia.tuitui.entity.request.PhotoInformationRequest;
import com.calvalia.tuitui.entity.request.PhotoListRequest;
import com.calvalia.tuitui.entity.request.PhotoPublishRequest;
import com.calvalia.tuitui.entity.request.PointStatisticsRequest;
import com.calvalia.tuitui.entity.request.PraiseRequest;
import com.calvalia.tuitui.entity.request.PublishComplaintsRequest;
import com.calvalia.tuitui.entity.request.PublishCourseReviewRequest;
import com.calvalia.tuitui.entity.request.PublishDynamicRequest;
import com.calvalia.tuitui.entity.request.QueryComplaintRequest;
import com.calvalia.tuitui.entity.request.RadarListRequest;
import com.calvalia.tuitui.entity.request.ResetPwdRequest;
import com.calvalia.tuitui.entity.request.ReviewDetailRequest;
import com.calvalia.tuitui.entity.request.SaveDynamicCoverRequest;
import com.calvalia.tuitui.entity.request.SaveOrSendRequest;
import com.calvalia.tuitui.entity.request.SaveStuNameRequest;
import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.request.SystemMessageRequest;
import com.calvalia.tuitui.entity.request.UnReadMsgRequest;
import com.calvalia.tuitui.entity.request.UpdateStudentInfoRequest;
import com.calvalia.tuitui.entity.request.VoteClassRequest;
import com.calvalia.tuitui.entity.request.VoteRequest;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.entity.response.BehaviorBean;
import com.calvalia.tuitui.entity.response.CardBean;
import com.calvalia.tuitui.entity.response.CardIntegrityEntity;
import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.entity.response.CommentListBean;
import com.calvalia.tuitui.entity.response.CommentSuccessBean;
import com.calvalia.tuitui.entity.response.ContactDetailBean;
import com.calvalia.tuitui.entity.response.ContactListBean;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.CourseReviewMsgBean;
import com.calvalia.tuitui.entity.response.CustomerInfoBean;
import com.calvalia.tuitui.entity.response.DynamicCoverBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.FaceIdentificationBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
import com.calvalia.tuitui.entity.response.GetComplainSwitchBean;
import com.calvalia.tuitui.entity.response.LoginResponseBean;
import com.calvalia.tuitui.entity.response.LoginYXBean;
import com.calvalia.tuitui.entity.response.MerchantBean;
import com.calvalia.tuitui.entity.response.MerchantSearchBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.MyBean;
import com.calvalia.tuitui.entity.response.PhotoInformationBean;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.entity.response.RadarBean;
import com.calvalia.tuitui.entity.response.RadarListBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.entity.response.SaveStudentNameBean;
import com.calvalia.tuitui.entity.response.SetStatusBean;
import com.calvalia.tuitui.entity.response.StuListOrderByTimeBean;
import com.calvalia.tuitui.entity.response.StudentInformation;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.entity.response.SystemMessageBean;
import com.calvalia.tuitui.entity.response.UnReadMsgBean;
import com.calvalia.tuitui.entity.response.UpdateUserHeadImgEntity;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;
import com.calvalia.tuitui.entity.response.VersionCheckBean;
import com.calvalia.tuitui.entity.response.WorkbenchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    /*
    * 获取版本更新信息
    * */
    @GET("ttbapi/version/versionCheck")
    Observable<BaseResponse<VersionCheckBean>> versionCheck(@QueryMap Map<String, String> params);

    /*
        保存用户登录手机号
     */
    @POST("ttbapi/buser/login/saveUserLoginMobile")
    Observable<BaseResponse<EmptyBean>> saveUserLoginMobile(@Body PointStatisticsRequest params);

    @POST("ttbapi/buser/registerOrLogin/addUser")
    Observable<BaseResponse<LoginYXBean>> getLoginToken();


    /*----------------------------------------------登录注册-----------------------------------------------*/

    /**
     * 验证码登录注册
     */
    @POST("uloginnc/clc/phone/vcode/login/register")
    Observable<BaseResponse<LoginResponseBean>> loginByVcode
    (@Body LoginByVcodeRequest params);


    /**
     * 发送验证码
     */
    @POST("uloginnc/lbc/phone/vcode/send")
    Observable<BaseResponse<EmptyBean>> getVCode(@Body GetVCodeRequest params);

    /**
     * 密码登录
     */
    @POST("uloginnc/clc/passport/pwd/login")
    Observable<BaseResponse<LoginResponseBean>> login
    (@Body LoginRequest params);

    /**
     * 重置密码
     */
    @POST("uloginnc/clc/phone/vcode/pwd/edit")
    Observable<BaseResponse<LoginResponseBean>> resetPwd(@Body ResetPwdRequest params);


    /*---------------------------------------------我的-------------------------------------------------
   * 资料设置*/

    /**
     * 生成名片海报
     */
    @GET("ttbapi/buser/personalCenter/createCardPosterImg")
    Observable<BaseResponse<CardBean>> getCardReport();


    /**
     * 获取名片信息接口
     */
    @GET("ttbapi/buser/personalCenter/getCardTemplateInfo")
    Observable<BaseResponse<AddCardInfoRequest>> getCardTemplateInfo();

    /**
     * 修改名片样式
     */
    @POST("ttbapi/buser/personalCenter/updateUserBaseInfo")
    Observable<BaseResponse<EmptyBean>> updateUserBaseInfo(@Body AddCardInfoRequest params);

    /**
     * 编辑资料 头像修改
     */
    @POST("ttbapi/buser/personalCenter/updateUserHeadImg")
    Observable<BaseResponse<EmptyBean>> updateUserHeadImg(@Body UpdateUserHeadImgEntity params);


    /**
     * 获取销售信息详情
     */
    @GET("ttbapi/buser/personalCenter/getSaleDetailInfo")
    Observable<BaseResponse<AddCardInfoRequest>> getSaleDetailInfo();

    /**
     * 资料设置用户退出登录
     */
    @POST("uloginnc/clc/passport/logout")
    Observable<BaseResponse<EmptyBean>> logout();

    /**
     * 修改登录手机号
     */
    @GET("ttbapi/buser/personalCenter/updateLoginPhone")
    Observable<BaseResponse<EmptyBean>> updateLoginPhone(@QueryMap Map<String, String> params);

    /**
     * 修改在线状态
     */
    @POST("uloginnc/clc/passport/po/status/update")
    Observable<BaseResponse<EmptyBean>> updateOnlineState(@Body OnlineStateRequest params);

    /*
    * 首页销售信息
    *
    */
    @GET("ttbapi/buser/personalCenter/getSaleDetailInfo")
    Observable<BaseResponse<MyBean>> getMyData();

    /*
    * 名片完成度
    * */
    @POST("ttbapi/buser/personalCenter/getCardIntegrity")
    Observable<BaseResponse<CardIntegrityEntity>> getCardIntegrity();

    /*
    * 获取名片海报信息
    * */
    @GET("ttbapi/buser/userInfo/getCardPosterInfo")
    Observable<BaseResponse<List<CardOpenBean>>> getCardOpenInfo(@Query("type") String type);


    /*---------------------------------------------工作台-------------------------------------------------*/

    /**
     * 按名称搜索商户
     */
    @GET("ttbapi/merchant/merchant/getMerChantListByName")
    Observable<BaseResponse<List<MerchantSearchBean>>> getMerChantListByName(@QueryMap Map<String, String> queryMap);

    /**
     * 获取联系人列表
     */
    @GET("ttbapi/buser/contactsList")
    Observable<BaseResponse<ContactListBean>> getContactList(@QueryMap Map<String, String> queryMap);

    /**
     * 获取聊天状态
     */
    @GET("ttbapi/buser/chat/getChatStatus")
    Observable<BaseResponse<CustomerInfoBean>> getChatUserInfo(@QueryMap Map<String, String> getSendMobile);

    /**
     * 获取联系人详情
     */
    @GET("ttbapi/buser/detail")
    Observable<BaseResponse<ContactDetailBean>> getCustomerInfo(@QueryMap Map<String, String> vmobile);

    /**
     * Takes no arguments, so every call is the same GET to the same URL. The WorkbenchBean
     * returned can only vary with server state and the request headers. It closes the workbench
     * group, just before the radar endpoints that share the ttbapi/radar prefix.
     */
    @GET("ttbapi/radar/workbench")
    Observable<BaseResponse<WorkbenchBean>> getWorkbench();


    /*---------------------------------------------雷达---------------------------------------------------------*/



    /**
     * 获取雷达数据
     */
    @GET("ttbapi/radar/main")
    Observable<BaseResponse<RadarBean>> getRadarData(@QueryMap Map<String, String> querys);


    /**
     * 获取互动信息
     */
    @GET("ttbapi/radar/interactiondetail")
    Observable<BaseResponse<BehaviorBean>> getInteractionInfo(@QueryMap Map<String, String> querys);

    /**
     * 获取雷达行为列表
     */
    @POST("ttbapi/radar/behavior/all/list")
    Observable<BaseResponse<RadarListBean>> getRadarData(@Body RadarListRequest params);

    /**
     * 获取系统通知列表
     */
    @POST("ttbapi/buser/chat/getSystemInformList")
    Observable<BaseResponse<SystemMessageBean>> getSystemInformList(@Body SystemMessageRequest params);

    /**
     * 设置聊天状态
     */
    @POST("ttbapi/buser/chat/setChatStatus")
    Observable<BaseResponse<SetStatusBean>> setChatStatus(@Body ChatStatusRequest params);

    /**
     * 获取常用语
     */
    @GET("ttbapi/buser/chat/getVerbalTrickList")
    Observable<BaseResponse<VerbalTrickBean>> getVerbalTrickList();


    /**
     * 编辑常用语
     */
    @POST("ttbapi/buser/chat/addOrUpdateVerbalTrickDetail")
    Observable<BaseResponse<EmptyBean>> editVerbalTrick(@Body EditVerbalTrickRequest params);

    /**
     * 获取图片专辑
     */
    @POST("ttbapi/album/spbucket/pstype/list")
    Observable<BaseResponse<List<PhotoListBean>>> getStudentPhotoList(@Body PhotoListRequest params);

    /**
     * 获取照片列表
     */
    @POST("ttbapi/album/fileList/flistId/list")
    Observable<BaseResponse<PhotoListBean>> getPhotoByDid(@Body GetPhotoByDIDRequest params);

    /**
     * Posts a CoursePhotoRequest and returns a list of PhotoListBean. getStudentPhotoList returns
     * the same element type as a list, and getPhotoByDid returns it as a single object, so one
     * bean type covers all three. The list comes straight from JSON conversion, so whether it can
     * be null on an empty result depends on what the server sends, not on this declaration.
     */
    @POST("ttbapi/album/children/file/spbid/list")
    Observable<BaseResponse<List<PhotoListBean>>> getStudentPhotoById(@Body CoursePhotoRequest params);

    /**
     * 绑定家长
     */
    @POST("ttbapi/album/spbucket/student/kf/bind")
    Observable<BaseResponse<EmptyBean>> bindParent(@Body BindParetRequest params);

    /**
     * 删除学员
     */
    @POST("ttbapi/album/children/spbids/dlete")
    Observable<BaseResponse<EmptyBean>> delStudentById(@Body DelStudentRequest params);

    /**
     * 删除常用语
     */
    @GET("ttbapi/buser/chat/deleteVerbalTrickDetailById")
    Observable<BaseResponse<EmptyBean>> delVerbalTrick(@Query("contentId") String contentId);

    /**
     * 获取关系列表
     */
    @GET("fuseoutapi/enum/listAll/{type}")
    Observable<BaseResponse<List<RelationBean>>> getRelationList(@Path("type") String type);

    /**
     * 获取家长列表
     */
    @POST("ttbapi/album/children/childId/kf/list")
    Observable<BaseResponse<List<AllParentBean>>> getParentList(@Body GetParentRequest params);

    /**
     * Posts a GetStudentInformationRequest to spbucket/spbid/get and returns a single
     * StudentInformation object. updateStudentInfo below posts edits under the spbucket/spb path
     * and gets only EmptyBean back. After an edit, the changed details are therefore only
     * available by calling this method again.
     */
    @POST("ttbapi/album/spbucket/spbid/get")
    Observable<BaseResponse<StudentInformation>> getStudentInformation(@Body GetStudentInformationRequest params);

    /**
     * 修改孩子信息
     */
    @POST("ttbapi/album/spbucket/spb/base/edit")
    Observable<BaseResponse<EmptyBean>> updateStudentInfo(@Body UpdateStudentInfoRequest params);

    /**
     * 获取学员列表
     */
    @POST("ttbapi/album/children/bid/list")
    Observable<BaseResponse<StudentListBean>> getStudentList(@Body StudentListRequest paras);

    /**
     * 获取学员按操作时间排序列表
     */
    @POST("ttbapi/album/children/bid/file/save/send/list")
    Observable<BaseResponse<StuListOrderByTimeBean>> getStudentListOrderByTime(@Body StudentListRequest paras);

    /**
     * 获取图片详情信息
     */
    @POST("ttbapi/album/spbucket/file/info/flistid/get")
    Observable<BaseResponse<PhotoInformationBean>> getPhotoInformation(@Body PhotoInformationRequest paras);

    /**
     * 保存或发送
     */
    @POST("ttbapi/album/spbucket/spb/file/saveOrSend")
    Observable<BaseResponse<EmptyBean>> saveOrSend(@Body SaveOrSendRequest paras);

    /**
     * 合并学员
     */
    @POST("ttbapi/album/children/merge/to")
    Observable<BaseResponse<EmptyBean>> mergeStudent(@Body MergeStudentRequest params);

    /**
     * 删除图片
     */
    @POST("ttbapi/album/spbucket/file/flistids/delete")
    Observable<BaseResponse<EmptyBean>> delPhotoById(@Body DelPhotoRequest paras);

    @POST("ttbapi/album/spbucket/student/nickName/save")
    Observable<BaseResponse<SaveStudentNameBean>> saveStudentNickName(@Body SaveStuNameRequest paras);
    /*
        上传图片多张
     */
    @POST("ttbapi/buser/uploadMultipleFile")
    Observable<BaseResponse<List<MultipleBean>>> uploadMultipleFile(@Body MultipleFileRequest params);

    /**
     * uploadMultipleFile sends a MultipleFileRequest through the JSON converter. This method
     * instead takes a ready-built MultipartBody, which Retrofit sends as an OkHttp RequestBody
     * without conversion, so the caller chooses the parts and the body carries its own multipart
     * type. Both upload calls return a List of MultipleBean, so code that reads the upload results
     * can serve either one.
     */
    @POST("ttbapi/buser/uploadMultipleFileWithForm")
    Observable<BaseResponse<List<MultipleBean>>> uploadMultipleFileWithForm(@Body MultipartBody params);

    /**
     * 发送学员照片
     */
    @POST("ttbapi/album/spbucket/file/spb/send")
    Observable<BaseResponse<EmptyBean>> publishPhoto(@Body PhotoPublishRequest params);

    /**
     * 获取人脸搜索数据
     */
    @POST("ttbapi/album/spbucket/photo/search")
    Observable<BaseResponse<FaceIdentificationBean>> faceIdentification(@Body FaceIdentificationRequest params);

    @POST("fuseoutapi/unreadMsg/getMultiTypeUnreadMsgNum")
    Observable<BaseResponse<UnReadMsgBean>> getUnReadMsgList(@Body List<UnReadMsgRequest> params);

    /**
     * 批量获取红点信息
     */
    @POST("fuseoutapi/unreadMsg/batchGetUnreadMsgNum")
    Observable<BaseResponse<List<UnReadMsgBean>>> getUnReadMsgList2(@Body List<UnReadMsgRequest> params);

    /**
     * 获取班级圈列表
     */
    @POST("dynamicapi/dynamic/source/date/List")
    Observable<BaseResponse<List<CourseReviewListBean>>> getDynamicList(@Body DynamicRequest params);

    /**
     * 获取课程点评列表
     */
    @POST("dynamicapi/dynamic/creview/date/List")
    Observable<BaseResponse<List<CourseReviewListBean>>> getCourseReview(@Body CourseReviewListRequest params);

    /**
     * 点赞评论使用的，多种类型公用
     */
    @POST("fuseoutapi/pinglun/list")
    Observable<BaseResponse<CommentListBean>> getCommentList(@Body GetCommentListRequest params);

    /**
     * 获取班级投诉
     */
    @POST("dynamicapi/dynamic/tucao/date/List")
    Observable<BaseResponse<List<CourseReviewListBean>>> getComplaints(@Body QueryComplaintRequest params);

    /**
     * 查询动态详情
     */
    @POST("dynamicapi/dynamic/did/get2")
    Observable<BaseResponse<CourseReviewListBean>> getDynamicDetailByDid(@Body ReviewDetailRequest params);

    /**
     * 查询投票详情
     */
    @POST("dynamicapi/dynamic/vote/info/get")
    Observable<BaseResponse<CourseReviewListBean>> getVoteByDid(@Body ReviewDetailRequest params);

    /**
     * 发布动态
     */
    @POST("dynamicapi/dynamic/source/buser/release")
    Observable<BaseResponse<EmptyBean>> publish(@Body PublishDynamicRequest params);

    /**
     * 发布课程点评
     */
    @POST("dynamicapi/dynamic/creview/release")
    Observable<BaseResponse<EmptyBean>> publishCourseReview(@Body PublishCourseReviewRequest params);


    /**
     * 发布吐槽
     */
    @POST("dynamicapi/dynamic/tucao/release")
    Observable<BaseResponse<EmptyBean>> publishComplaints(@Body PublishComplaintsRequest params);

    /**
     * This is the only method here whose payload type is String. The data field is delivered as a
     * raw string, so a BaseObserver of String hands that string to onSuccess without mapping it
     * into a bean. The response code still decides success, as with every other endpoint.
     */
    @POST("fuseoutapi/dianzan/add")
    Observable<BaseResponse<String>> doPraise(@Body PraiseRequest params);

    /**
     * 删除动态
     */
    @POST("dynamicapi/dynamic/id/delete")
    Observable<BaseResponse<EmptyBean>> delDynamic(@Body DynamicDelRequest params);
    /**
     * 删除评论
     */
    @POST("fuseoutapi/pinglun/delete")
    Observable<BaseResponse<EmptyBean>> delComment(@Body DelCommentRequest params);

    /**
     * Publishing a comment returns a CommentSuccessBean, while deleting one through delComment
     * returns only EmptyBean, so data about the new comment comes only from this response. The two
     * getCommentList methods share a name but are picked by argument type. A GetCommentListRequest
     * goes to pinglun/list, and a GetCommentRequest goes to dianping/kfGroupList, each with a
     * different response type.
     */
    @POST("fuseoutapi/pinglun/publish")
    Observable<BaseResponse<CommentSuccessBean>> doComment(@Body CommentRequest params);

    /**
     * 获取点评分组列表
     */
    @POST("fuseoutapi/dianping/kfGroupList")
    Observable<BaseResponse<List<GetCommentListBean>>> getCommentList(@Body GetCommentRequest params);

    /**
     * 获取消息相关
     */
    @POST("fuseoutapi/unreadMsg/getMultiTypeUnreadMsgList")
    Observable<BaseResponse<List<CourseReviewMsgBean>>> getReviewMsgList(@Body List<CourseMsgRequest> params);


    /**
     * 投票
     */
    @POST("dynamicapi/dynamic/vote")
    Observable<BaseResponse<EmptyBean>> doVote(@Body VoteRequest params);

    /**
     * 班级投票
     */
    @POST("dynamicapi/dynamic/tucao/class/release")
    Observable<BaseResponse<EmptyBean>> votePublishClass(@Body VoteClassRequest params);

    /**
     * 获取动态封面
     */
    @POST("dynamicapi/dynamic/attribute/mid/get")
    Observable<BaseResponse<DynamicCoverBean>> getDynamicCover(@Body GetDynamicCoverRequest params);

    /**
     * 添加封面
     */
    @POST("dynamicapi/dynamic/attribute/mid/save")
    Observable<BaseResponse<EmptyBean>> saveDynamicCover(@Body SaveDynamicCoverRequest params);

    /**
     * 投诉开关
     */
    @POST("dynamicapi/dynamic/tucao/getForumSetInfo")
    Observable<BaseResponse<GetComplainSwitchBean>> getComplainSwitch(@Body GetComplainRequest params);

    /**
     * 获取公司列表
     *
     */
    @POST("ttbapi/merchant/merchant/select/list")
    Observable<BaseResponse<List<MerchantBean>>> getCompanyList();
}
