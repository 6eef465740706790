package com.welsarel.zhejiangjiuyu.model.http.api;

import com.welsarel.zhejiangjiuyu.model.bean.AchievementPersonalDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementUserBean;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgencyLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditResult;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBaseBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.BindStateBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessConfigBean;
import com.welsarel.zhejiangjiuyu.model.bean.CancelApplyBean;
import com.welsarel.zhejiangjiuyu.model.bean.ChargeBean;
import com.welsarel.zhejiangjiuyu.model.bean.CheckUserInfoBean;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverPartGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverSpecBean;
import com.welsarel.zhejiangjiuyu.model.bean.DomainBean;
import com.welsarel.zhejiangjiuyu.model.bean.DreAgencyPayBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExChangeStockBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressBean;
import com.welsarel.zhejiangjiuyu.model.bean.ExpressShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.FinanceBean;
import com.welsarel.zhejiangjiuyu.model.bean.FreightBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodAuthorizationListBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsToAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.HelperBean;
import com.welsarel.zhejiangjiuyu.model.bean.HomeBean;
import com.welsarel.zhejiangjiuyu.model.bean.IntelligenceAddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.IsChangePwdBean;
import com.welsarel.zhejiangjiuyu.model.bean.LocationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerBusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerTeamBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentCountBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentMessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageReadNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.MonthNewAgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.OfflineOrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderListBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendAwardInfoBean;
import com.welsarel.zhejiangjiuyu.model.bean.RecommendRuleBean;
import com.welsarel.zhejiangjiuyu.model.bean.RewardBean;
import com.welsarel.zhejiangjiuyu.model.bean.SafeAuthErrBean;
import com.welsarel.zhejiangjiuyu.model.bean.SameLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.StockHistoryBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamAchievementBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamBestBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamLocationBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamOtherAchievementBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamRankingBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStarBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamStockDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.TransferRecordBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.bean.VerifyTimeBean;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.model.bean.WechatShareBean;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every endpoint path written with a leading slash resolves against the root of the base URL's
 * host, while the few written without one ("index/getDownloadUrl", "index/transferAccounts",
 * "team/getUserNewAgentCount/", "team/getRecommendAgent") resolve against the base URL's path; the
 * two forms reach the same place only while that base URL has no path segment after the host.
 */
public interface WelsaRelApis {

    /**
     * 服务器地址
     */
    String HOST = "https://api.shop-service.example";

    /**
     * 获取access_token域名
     */
    String WX_GET_TOKEN_DOMAIN_NAME = "wx_get_token";

    /**
     * 下载视频域名
     */
    String DOWNLOAD_VIDEO = "download_video";

    /**
     * 获取最新app下载地址
     *
     * @return 地址
     */
    @GET("index/getDownloadUrl")
    Flowable<CommonResponse<String>> getDownloadUrl();

    /**
     * 获取上传凭证
     *
     * @param map 参数
     * @return 上传信息
     */
    @FormUrlEncoded
    @POST("/index/getUploadInfo/")
    Flowable<CommonResponse<UploadTokenBean>> getUploadInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取团队轮播图数据
     *
     * @return 轮播图数据
     */
    @GET("/Team/homeAgentBanner")
    Flowable<CommonResponse<MainBannerTeamBean>> getBannerTeamData();

    /**
     * 获取验证时间
     */
    @GET("/")
    Flowable<CommonResponse<VerifyTimeBean>> getVerifyTime(@QueryMap Map<String, Object> map);

    /**
     * 获取验证码
     *
     * @param map 参数
     * @return 参数
     */
    @GET("/index/sendCode/")
    Flowable<CommonResponse> getVerifyCode(@QueryMap Map<String, Object> map);

    /**
     * 刷新登录数据
     *
     * @return 参数
     */
    @GET("/index/refreshUser/")
    Flowable<CommonResponse<LoginBean>> refreshLoginData();

    /**
     * 验证手机号是否存在
     *
     * @param map map
     * @return 参数
     */
    @GET("/index/userNameIshave")
    Flowable<CommonResponse> checkPhoneExist(@QueryMap Map<String, Object> map);

    /**
     * 验证手机号与验证码
     *
     * @param map map
     * @return 参数
     */
    @GET("/index/mobileCode")
    Flowable<CommonResponse> checkMobileCode(@QueryMap Map<String, Object> map);

    /**
     * 未登录时发送验证码
     *
     * @param map map
     * @return 参数
     */
    @GET("/index/sendCodeNotlogin")
    Flowable<CommonResponse> sendCodeNotlogin(@QueryMap Map<String, Object> map);

    /**
     * 验证验证码
     *
     * @param map map
     * @return data1
     */
    @GET("/index/idcodeTest/")
    Flowable<CommonResponse> checkIdCode(@QueryMap Map<String, Object> map);

    /**
     * 注册开通代理商
     *
     * @param map map
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/register/")
    Flowable<CommonResponse> dredgeAgency(@FieldMap Map<String, Object> map);

    /**
     * 获取注册开通费用信息
     *
     * @return data1
     */
    @GET("/index/getRegister/")
    Flowable<CommonResponse<DreAgencyPayBean>> getDrePay();

    /**
     * 验证码登录
     *
     * @param map 登录参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/mobileLogin/")
    Flowable<CommonResponse<LoginBean>> loginByVerifyCode(@FieldMap Map<String, Object> map);

    /**
     * 密码登录
     *
     * @param map 登录参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/login/")
    Flowable<CommonResponse<LoginBean>> loginByPwd(@FieldMap Map<String, Object> map);

    /**
     * 退出登录
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Index/logout")
    Flowable<CommonResponse> logout(@QueryMap Map<String, Object> map);

    /**
     * 第三方登录
     *
     * @param map 登录参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/oauthLogin/")
    Flowable<CommonResponse<BindStateBean>> oauthLogin(@FieldMap Map<String, Object> map);

    /**
     * 微信扫码登录
     *
     * @param map 微信openid
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/oauthLogin/")
    Flowable<CommonResponse<LoginBean>> loginByThirdParty(@FieldMap Map<String, Object> map);

    /**
     * 绑定第三方账号
     *
     * @param map phone code openid
     * @return data1
     */
    @GET("/index/bindingOauth/")
    Flowable<CommonResponse<LoginBean>> bindThird(@QueryMap Map<String, Object> map);

    /**
     * 修改密码
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/updatePwd/")
    Flowable<CommonResponse> changePwd(@QueryMap Map<String, Object> map);

    /**
     * 首页数据获取
     *
     * @return 数据
     */
    @GET("/index/homeDate/")
    Flowable<CommonResponse<HomeBean>> getHomeData();

    /**
     * 代理商基本信息获取
     *
     * @return 数据
     */
    @POST("/index/agentInfo/")
    Flowable<CommonResponse<AgencyBean>> getAgencyData();

    /**
     * 获取区域
     *
     * @return 区域
     */
    @GET("/index/getDistricts/")
    Flowable<CommonResponse<List<JsonObject>>> getArea();

    /**
     * 获取国家区号列表
     *
     * @return 区号列表
     */
    @GET("/index/getCountryCodeList")
    Flowable<CommonResponse<List<AreaNumBean>>> getAreaNum();

    /**
     * 获取代理商等级
     *
     * @return 代理商等级列表
     */
    @GET("/index/getGroupList/")
    Flowable<CommonResponse<List<AgencyLevelBean>>> getAgencyLevelList();

    /**
     * 获取代理商授权书
     *
     * @return 地址
     */
    @GET("/index/getAuthorUrl/")
    Flowable<CommonResponse<String>> getAuthorUrl();

    /**
     * 删除授权书
     *
     * @return data1
     */
    @GET("/index/delAuthorImg/")
    Flowable<CommonResponse> deleteAuthorImg();

    /**
     * 用户信息
     *
     * @return data1
     */
    @GET("/index/getUserinfo")
    Flowable<CommonResponse<CheckUserInfoBean>> getUserInfo(@QueryMap Map<String, Object> map);

    /**
     * 代理商交易信息明细
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/moneylog/")
    Flowable<CommonResponse<PagerBean<FinanceBean>>> getFinanceList(@QueryMap Map<String, Object> map);

    /**
     * 代理商交易提交申请
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/applymoney/")
    Flowable<CommonResponse<Object>> applyMoney(@FieldMap Map<String, Object> map);


    /**
     * 充值信息
     *
     * @return data1
     */
    @GET("/index/getUserRemind")
    Flowable<CommonResponse<UserRemind>> getUserRemind();

    /**
     * 是否充值接口
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/index/userRecharge/")
    Flowable<CommonResponse<ChargeBean>> userReCharge(@FieldMap Map<String, Object> map);
    /**
     * 是否充值接口(保证金充值)
     *
     * @param map 参数
     */
    @GET("/index/userRechargeBond")
    Flowable<CommonResponse<ChargeBean>> userRechargeBond(@QueryMap Map<String, Object> map);

    /**
     * 设置提示
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/setUserRemind")
    Flowable<CommonResponse> setUserRemind(@QueryMap Map<String, Object> map);

    /**
     * 获取业务规则
     *
     * @return data1
     */
    @POST("/index/getMoneySet/")
    Flowable<CommonResponse<BusinessBean>> getBusinessData();

    /**
     * 开通代理商校验
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Index/openAgentValidate")
    Flowable<CommonResponse<AgentValidateBean>> agentValidate(@QueryMap Map<String, Object> map);

    /**
     * 开启代理商，设置密码
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/Index/openAgent")
    Flowable<CommonResponse<OpenAgentWechatShareBean>> applyForAgent(@FieldMap Map<String, Object> map);

    /**
     * 帮助链接
     *
     * @return data1
     */
    @GET("/index/helpUrl/")
    Flowable<CommonResponse<HelperBean>> getHelperUrl();

    /**
     * 获取版本信息
     *
     * @return data1
     */
    @GET("/index/versionStatus/")
    Flowable<CommonResponse<VersionBean>> checkVersion(@QueryMap Map<String, Object> map);

    /**
     * 获取代理商团队列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/getAgentTeamlist/")
    Flowable<CommonResponse<List<AgentlistBean>>> getAgencyList(@QueryMap Map<String, Object> map);

    /**
     * 获取代理商团队列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/getAgentTeamlist/")
    Flowable<CommonResponse<List<AgentlistBaseBean>>> getAgencyMoveList(@QueryMap Map<String, Object> map);

    /**
     * 获取个人业绩
     *
     * @param map 参数
     * @return 个人业绩详情
     */
    @GET("/Team/getUserSalesData/")
    Flowable<CommonResponse<AchievementPersonalDataBean>> getPersonalAchievementData(@QueryMap Map<String, Object> map);

    /**
     * 团队列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Team/teamTabList/")
    Flowable<CommonResponse<List<TeamMemberTabBean>>> getTeamTabList(@QueryMap Map<String, Object> map);

    /**
     * 是否有撤销申请
     *
     * @return data1
     */
    @POST("/item/isHaveCancel/")
    Flowable<CommonResponse<Integer>> getHaveCancel();

    /**
     * 撤销出货
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/item/cancelitem/")
    Flowable<CommonResponse> comfirmCancel(@FieldMap Map<String, Object> map);

    /**
     * 提交申请
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/item/submitCancel/")
    Flowable<CommonResponse> submitCancel(@FieldMap Map<String, Object> map);

    /**
     * 获取邮费设置
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/order/setFreightList/")
    Flowable<CommonResponse<List<FreightBean>>> setFreight(@FieldMap Map<String, Object> map);

    /**
     * 获取地址列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/getAddressList/")
    Flowable<CommonResponse<PagerBean<AddressBean>>> getAddressList(@QueryMap Map<String, Object> map);

    /**
     * 地址默认
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/setDefaultAddress/")
    Flowable<CommonResponse> setDefAddress(@QueryMap Map<String, Object> map);

    /**
     * 添加地址
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/order/addAddress/")
    Flowable<CommonResponse<AddressBean>> addAddress(@FieldMap Map<String, Object> map);

    /**
     * 编辑地址
     *
     * @param map 参数
     * @return data1
     */
    @FormUrlEncoded
    @POST("/order/updateAddress/")
    Flowable<CommonResponse<AddressBean>> editAddress(@FieldMap Map<String, Object> map);

    /**
     * 删除地址
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/delAddress/")
    Flowable<CommonResponse> delAddress(@QueryMap Map<String, Object> map);

    /**
     * 获取默认地址
     *
     * @return data1
     */
    @GET("/order/getDefaultAddress/")
    Flowable<CommonResponse<AddressBean>> getDefaultAddress();

    /**
     * 智能地址解析
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/getAddress/")
    Flowable<CommonResponse<IntelligenceAddressBean>> getIntelligenceAddress(@QueryMap Map<String, Object> map);

    /**
     * 下单最终生成订单
     *
     * @param map 参数
     * @return 订单编号
     */
    @FormUrlEncoded
    @POST("/order/setUpOrder/")
    Flowable<CommonResponse<String>> setUpOrder(@FieldMap Map<String, Object> map);

    /**
     * 下单时检测
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/checkPayment")
    Flowable<CommonResponse<Integer>> checkPayment(@QueryMap Map<String, Object> map);

    /**
     * 下单前校验
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/checkPaymentPwd")
    Flowable<CommonResponse<SafeAuthErrBean>> checkPaymentPwd(@QueryMap Map<String, Object> map);

    /**
     * 获取出货数据
     *
     * @param map 参数
     */
    @GET("/Ordernew/postOrderList")
    Flowable<CommonResponse<PageBean<OrderListBean>>> getOrderList(@QueryMap Map<String, Object> map);

    /**
     * 扫描
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Item/scanAntiCode")
    Flowable<CommonResponse<ScanDeliverGoodsBean>> bindScanCodeInfo(@QueryMap Map<String, Object> map);

    /**
     * 出货详情
     *
     * @param map 参数
     */
    @GET("/Ordernew/postOrderInfo")
    Flowable<CommonResponse<OrderDetailBean>> getOrderDetail(@QueryMap Map<String, Object> map);

    /**
     * 取消订单
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/cancelOrder/")
    Flowable<CommonResponse> cancelOrder(@QueryMap Map<String, Object> map);

    /**
     * 快递详情查询
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/expressInfo/")
    Flowable<CommonResponse<ExpressBean>> getExpressList(@QueryMap Map<String, Object> map);

    /**
     * 获取出货信息
     *
     * @param map 参数
     */
    @GET("/Ordernew/postExplodeInfo")
    Flowable<CommonResponse<DeliverPartGoodsBean>> getPostExplodeInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取出货列表
     *
     * @param map 参数
     */
    @GET("/Itemnew/postItemList")
    Flowable<CommonResponse<PageBean<DeliverChooseGoodsBean>>> getDeliverGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品规格详情
     *
     * @param map 参数
     */
    @GET("/Itemnew/postItemInfo")
    Flowable<CommonResponse<DeliverSpecBean>> getOrderSpecDetail(@QueryMap Map<String, Object> map);

    /**
     * 提交防伪码队列
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Item/submitAnticodeQueue")
    Flowable<CommonResponse> submitAnticodeQueue(@QueryMap Map<String, Object> map);


    /**
     * 代理商交易信息明细
     *
     * @param map 参数
     */
    @GET("/index/moneylogList")
    Flowable<CommonResponse<PagerBean<FinanceBean>>> getMoneylogList(@QueryMap Map<String, Object> map);

    /**
     * 转账
     *
     * @param map 参数
     */
    @GET("index/transferAccounts")
    Flowable<CommonResponse> transferAccounts(@QueryMap Map<String, Object> map);

    /**
     * 获取转账记录列表
     *
     * @param map 参数
     */
    @GET("/index/getTransferList")
    Flowable<CommonResponse<PagerBean<TransferRecordBean>>> getTransferRecord(@QueryMap Map<String, Object> map);

    /**
     * 获取access_token
     *
     * @return 结果
     */
    @GET
    @Headers("Domain-Name: " + WX_GET_TOKEN_DOMAIN_NAME)
    Flowable<JsonObject> getAccessToken(@Url String url);

    /**
     * 查询防伪码信息
     *
     * @param map 参数
     */
    @GET("/Item/searchAnticode")
    Flowable<CommonResponse<ScanDeliverGoodsBean>> getScanCodeInfo(@QueryMap Map<String, Object> map);

    /**
     * 移库
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("/item/Shift/")
    Flowable<CommonResponse> moveStock(@FieldMap Map<String, Object> map);

    /**
     * 移库变更
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("/item/changeShift")
    Flowable<CommonResponse<String>> changeShift(@FieldMap Map<String, Object> map);

    /**
     * 首次登录是否需要修改密码
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyFirstLogin")
    Flowable<CommonResponse<IsChangePwdBean>> getIsChangePwd(@QueryMap Map<String, Object> map);

    /**
     * 机构复核
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyReview")
    Flowable<CommonResponse<AgentAuditResult>> getProxyReview(@QueryMap Map<String, Object> map);

    /**
     * 机构详情
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyResult")
    Flowable<CommonResponse<AgentAuditBean>> getProxyResult(@QueryMap Map<String, Object> map);

    /**
     * 机构申请被驳回，重新申请
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyRepeat")
    Flowable<CommonResponse> proxyRepreat(@QueryMap Map<String, Object> map);

    /**
     * 取消机构申请
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyCancel")
    Flowable<CommonResponse<CancelApplyBean>> cancelApply(@QueryMap Map<String, Object> map);

    /**
     * 机构驳回后细节
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyList")
    Flowable<CommonResponse<AgentAuditBean>> getProxyHistoryResult(@QueryMap Map<String, Object> map);

    /**
     * 获取等级列表
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyLevel")
    Flowable<CommonResponse<List<AgentAuditDetailAgentLevelBean>>> getProxyLevel(@QueryMap Map<String, Object> map);

    /**
     * 获取审核机构申请
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyList")
    Flowable<CommonResponse<PageBean<AgentAuditBean>>> getProxyList(@QueryMap Map<String, Object> map);

    /**
     * 获取申请机构分享码
     *
     * @param map 参数
     */
    @GET("/Proxy/ProxyShare")
    Flowable<CommonResponse<OpenAgentShareBean>> getProxyShare(@QueryMap Map<String, Object> map);

    /**
     * 解绑微信
     *
     * @param map 参数
     */
    @GET("/index/unboundOauth/")
    Flowable<CommonResponse> unBindThird(@QueryMap Map<String, Object> map);

    /**
     * 提交验证身份的信息
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("/index/updateUserInfo/")
    Flowable<CommonResponse<LoginBean>> updateInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取新增代理商数量
     *
     * @param map 参数
     */
    @GET("team/getUserNewAgentCount/")
    Flowable<CommonResponse<MonthNewAgencyBean>> getUserNewAgentCount(@QueryMap Map<String, Object> map);

    /**
     * 获取本月推荐相同级别的机构
     *
     * @param map 参数
     */
    @GET("team/getRecommendAgent")
    Flowable<CommonResponse<SameLevelBean>> getRecommendAgent(@QueryMap Map<String, Object> map);

    /**
     * 获取推荐机构奖励列表
     *
     * @param map 参数
     */
    @GET("/User/rewardList")
    Flowable<CommonResponse<PagerBean<RecommendAwardBean>>> getRewardList2(@QueryMap Map<String, Object> map);

    /**
     * 获取推荐机构奖励列表
     *
     * @param map 参数
     */
    @GET("/User/rewardList")
    Flowable<CommonResponse<PageBean<RecommendAwardBean>>> getRewardList(@QueryMap Map<String, Object> map);

    /**
     * 获取推荐机构明细
     *
     * @param map 参数
     */
    @GET("/User/rewardInfo")
    Flowable<CommonResponse<RecommendAwardInfoBean>> getRewardInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取机构推荐奖励信息
     *
     * @param map 参数
     */
    @GET("/User/rewardCheckNew")
    Flowable<CommonResponse<RewardBean>> getRewardCheckNew(@QueryMap Map<String, Object> map);

    /**
     * 兑换
     *
     * @param map 参数
     */
    @GET("/User/convert")
    Flowable<CommonResponse> convertGoodsMoney(@QueryMap Map<String, Object> map);

    /**
     * 获取奖励总额
     *
     * @param map 参数
     */
    @GET("/User/rewardSum")
    Flowable<CommonResponse<Double>> getRewardSum(@QueryMap Map<String, Object> map);

    /**
     * 按分组搜索团队成员
     *
     * @param map 参数
     */
    @GET("/Team/searchTeamByGroup/")
    Flowable<CommonResponse<List<TeamMemberBean>>> getSearchTeamByGroup(@QueryMap Map<String, Object> map);

    /**
     * 搜索团队成员
     *
     * @param map 参数
     */
    @GET("/Team/searchTeam/")
    Flowable<CommonResponse<List<TeamMemberBean>>> getSearchTeamByKeyWord(@QueryMap Map<String, Object> map);

    /**
     * 获取库存变化历史
     *
     * @param map 参数
     */
    @GET("/item/itemlog/")
    Flowable<CommonResponse<PagerBean<StockHistoryBean>>> getHistoryRecode(@QueryMap Map<String, Object> map);

    /**
     * 获取用户货品记录
     *
     * @param map 参数
     */
    @GET("/Team/getUserItemLog/")
    Flowable<CommonResponse<TeamAchievementBean>> getTeamAchievementTypeList(@QueryMap Map<String, Object> map);

    /**
     * 获取业务配置
     *
     * @param map 参数
     */
    @GET("/Index/getConfig")
    Flowable<CommonResponse<BusinessConfigBean>> getBusinessConfigInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取功能开关
     *
     * @return data1
     */
    @GET("/Index/getFuncSwitchs")
    Flowable<CommonResponse<SwitchBean>> getSwitch();

    /**
     * 获取资产流水
     *
     * @param map 参数
     */
    @GET("/User/accountDetails")
    Flowable<CommonResponse<PageBean<FinanceBean>>> getAccountDetails(@QueryMap Map<String, Object> map);

    /**
     * 轮播图
     *
     * @return 轮播图数据
     */
    @GET("/Team/homeProductBanner")
    Flowable<CommonResponse<MainBannerGoodsBean>> getBannerGoodsData();

    /**
     * 机构统计
     *
     * @param map 参数
     * @return 团队业绩详情
     */
    @GET("/Team/TeamPerformance/")
    Flowable<CommonResponse<AchievementTeamDataBean>> getTeamAchievementData(@QueryMap Map<String, Object> map);

    /**
     * 获取团队成员用户信息
     *
     * @param map 参数
     * @return 用户信息
     */
    @GET("/Team/getUserInfoData/")
    Flowable<CommonResponse<AchievementUserBean>> getTeamAchievementUserInfo(@QueryMap Map<String, Object> map);

    /**
     * 最佳成员统计
     *
     * @return 统计数据
     */
    @GET("/Team/bestUserData")
    Flowable<CommonResponse<TeamBestBean>> getTeamBestData(@QueryMap Map<String, Object> map);

    /**
     * 星级机构统计
     *
     * @return 统计数据
     */
    @GET("/Team/starsUserList")
    Flowable<CommonResponse<TeamStarBean>> getTeamStarData(@QueryMap Map<String, Object> map);

    /**
     * 团队排行统计
     *
     * @return 排行数据
     */
    @GET("/Team/rankTeamList")
    Flowable<CommonResponse<TeamRankingBean>> getTeamRankingData(@QueryMap Map<String, Object> map);


    /**
     * 查看机构分布
     *
     * @return 分布数据
     */
    @GET("/Team/userTeamPosition/")
    Flowable<CommonResponse<TeamLocationBean>> getTeamLocationData(@QueryMap Map<String, Object> map);


    /**
     * 获取轮播图
     *
     * @return 轮播图
     */
    @GET("/Team/homeSalesBanner")
    Flowable<CommonResponse<MainBannerBusinessBean>> getBannerBusinessData();

    /**
     * 获取奖励机制规则
     *
     * @return data1
     */
    @GET("/User/ruleurl")
    Flowable<CommonResponse<RecommendRuleBean>> getRecommendRule(@QueryMap Map<String, Object> map);


    /**
     * 获取团队出库数据
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Team/outStorageList/")
    Flowable<CommonResponse<PagerBean<TeamStockDetailBean>>> getTeamStockDetailList(@QueryMap Map<String, Object> map);

    /**
     * 机构推荐状态
     *
     * @param map 参数
     */
    @GET("/User/rewardProcess")
    Flowable<CommonResponse> rewardProcess(@QueryMap Map<String, Object> map);

    /**
     * 获取订单取消选项
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Order/reasonMessge")
    Flowable<CommonResponse<String[]>> getOrderCancelOptions(@QueryMap Map<String, Object> map);

    /**
     * 获取域名
     *
     * @return data1
     */
    @GET("/Index/getSellerDomain")
    Flowable<CommonResponse<DomainBean>> getDomain();


    /**
     * 提交反馈
     *
     * @param map 参数
     * @return data1
     */
    @GET("/index/addHelp/")
    Flowable<CommonResponse> uploadFeedback(@QueryMap Map<String, Object> map);

    /**
     * 取消挂起订单
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/cancelOrderHold/")
    Flowable<CommonResponse> cancelOrderHold(@QueryMap Map<String, Object> map);

    /**
     * 获取证书数据
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Certificate/lists")
    Flowable<CommonResponse<PageBean<GoodAuthorizationListBean>>> getCertificateList(@QueryMap Map<String, Object> map);


    /**
     * 取消待处理订单
     *
     * @param map 参数
     * @return data1
     */
    @GET("/order/cancelOrder")
    Flowable<CommonResponse> cancelWaitHandleOrderHold(@QueryMap Map<String, Object> map);

    /**
     * 获取可移库商品列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Certificate/itemList")
    Flowable<CommonResponse<PageBean<DeliverChooseGoodsBean>>> getMoveGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品库存列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/item/itemList")
    Flowable<CommonResponse<List<GoodsBean>>> getGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取授权商品列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Certificate/authorItemList")
    Flowable<CommonResponse<PageBean<GoodsAuthorizationBean>>> getCertificateAuthorItemList(@QueryMap Map<String, Object> map);

    /**
     * 获取库存变动列表
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Itemnew/postItemCharge")
    Flowable<CommonResponse<List<ExChangeStockBean>>> getExChangeStockList(@QueryMap Map<String, Object> map);

    /**
     * 生成订单
     *
     * @param map 参数
     * @return 返回订单编号
     */
    @FormUrlEncoded
    @POST("/Ordernew/postOrderCreate")
    Flowable<CommonResponse<String>> postOrder(@FieldMap Map<String, Object> map);

    /**
     * 获取证书授权地址
     *
     * @param map 参数
     * @return 地址
     */
    @GET("/Certificate/getAuthorUrl")
    Flowable<CommonResponse<GoodsToAuthorizationBean>> getGoodAuthorUrl(@QueryMap Map<String, Object> map);

    /**
     * 获取经销商线下订单数据
     *
     * @param map 参数
     * @return 列表
     */
    @GET("/Item/offlineOrderList")
    Flowable<CommonResponse<PageBean<OfflineOrderListBean>>> getOfflineOrderList(@QueryMap Map<String, Object> map);

    /**
     * 获取团队数据列表
     *
     * @param map 参数
     * @return 列表
     */
    @GET("/Team/getTeamDataList")
    Flowable<CommonResponse<PagerBean<TeamOtherAchievementBean.ItemBean>>> getTeamOtherAchievementTypeList(@QueryMap Map<String, Object> map);

    /**
     * 获取用户日志列表
     *
     * @param map 参数
     */
    @GET("/Team/getUserLogList")
    Flowable<CommonResponse<PagerBean<UserLogBean>>> getUserLogList(@QueryMap Map<String, Object> map);

    /**
     * 素材列表
     *
     * @return 列表
     */
    @GET("/matter/matterList/")
    Flowable<CommonResponse<PagerBean<MatterBean>>> getMatterList(@QueryMap Map<String, Object> map);

    /**
     * 删除素材
     *
     * @param map 参数
     * @return data1
     */
    @GET("/matter/delMatterById/")
    Flowable<CommonResponse> delMatter(@QueryMap Map<String, Object> map);

    /**
     * 详情
     *
     * @param map 参数
     * @return data1
     */
    @GET("/matter/getMatterInfo")
    Flowable<CommonResponse<MatterBean>> getMatterInfo(@QueryMap Map<String, Object> map);

    /**
     * 添加点赞
     *
     * @param map 参数
     */
    @GET("/matter/addlike/")
    Flowable<CommonResponse> praiseMatter(@QueryMap Map<String, Object> map);

    /**
     * 添加分享次数
     *
     * @param map 参数
     */
    @GET("/matter/addShare/")
    Flowable<CommonResponse> shareMatter(@QueryMap Map<String, Object> map);

    /**
     * 获取商品一键分享图片
     *
     * @param map 参数
     * @return 列表
     */
    @GET("/Item/itemPriceShare")
    Flowable<CommonResponse<WechatShareBean>> getGoodsPriceWechatShareData(@QueryMap Map<String, Object> map);

    /**
     * 获取物流分享链接
     *
     * @param map 参数
     */
    @GET("/Order/getExpressShareUrl")
    Flowable<CommonResponse<ExpressShareBean>> getExpressShareData(@QueryMap Map<String, Object> map);

    /**
     * 获取素材分类标签
     */
    @GET("/matter/matterCategoryList/")
    Flowable<CommonResponse<List<MatterCenterTabBean>>> getMatterTabList();

    /**
     * 获取素材分类列表
     */
    @GET("/matter/matterCoreList/")
    Flowable<CommonResponse<PagerBean<MatterCenterClassifyBean>>> getMatterCenterClassifyList(@QueryMap Map<String, Object> map);

    /**
     * 添加下载次数
     *
     * @param map 参数
     */
    @GET("/matter/addDownload")
    Flowable<CommonResponse> addMatterCenterDownloadCount(@QueryMap Map<String, Object> map);

    /**
     * 添加评论
     *
     * @param map 参数
     */
    @GET("/matter/addComment")
    Flowable<CommonResponse<CommentItemBean>> addMatterAddComment(@QueryMap Map<String, Object> map);

    /**
     * 获取评论和点赞数量
     *
     * @return data1
     */
    @GET("/matter/commentListCount")
    Flowable<CommonResponse<MatterCommentCountBean>> getMatterCommentListCount();

    /**
     * 获取评论和点赞列表
     *
     * @return data1
     */
    @GET("/matter/commentList")
    Flowable<CommonResponse<List<MatterCommentMessageBean>>> getMatterCommentMessageList();

    /**
     * 删除评论
     *
     * @return data1
     */
    @GET("/matter/delComment")
    Flowable<CommonResponse> deleteMatterCommentMessage(@QueryMap Map<String, Object> map);

    /**
     * 获取亲密成员列表
     *
     * @return data1
     */
    @GET("/Team/yourIntimate")
    Flowable<CommonResponse<List<TeamMemberBean>>> getYourIntimate();

    /**
     * 获取消息列表
     *
     * @param map 参数
     */
    @GET("/Push/getMessageLogList")
    Flowable<CommonResponse<PageBean<MessageBean>>> getMessageList(@QueryMap Map<String, Object> map);

    /**
     * 获取消息已读数量
     *
     * @param map 参数
     */
    @GET("/Push/getReadNum")
    Flowable<CommonResponse<List<MessageReadNumBean>>> getMessageReadNumInfo(@QueryMap Map<String, Object> map);

    /**
     * 刷新已读状态
     *
     * @param map 参数
     */
    @GET("/Push/refreshRead")
    Flowable<CommonResponse<Object>> refreshRead(@QueryMap Map<String, Object> map);

    /**
     * 根据定位获取地址
     *
     * @param map 参数
     * @return data1
     */
    @GET("/Order/getAddressBylocation")
    Flowable<CommonResponse<LocationBean>> getAddressByLocation(@QueryMap Map<String, Object> map);

    /**
     * 添加素材
     */
    @FormUrlEncoded
    @POST("/matter/addMatter/")
    Flowable<CommonResponse> addMatter(@FieldMap Map<String, Object> map);

    /**
     * 下载文件
     * 由于是streaming声明需要调用ResponseBody的方法二进制流
     *
     * @param fileUrl 文件路径
     * @return 结果
     */
    @GET
    @Headers("Domain-Name: " + DOWNLOAD_VIDEO)
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url String fileUrl);
}
