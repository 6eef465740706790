/*
 * Gives the rest of the app one object through which it reaches every remote endpoint declared in
 * WelsaRelApis: logins, agency applications and audits, addresses, orders and deliveries, stock
 * and money transfers, the article feed, team statistics, messages and rewards. Each public method
 * takes nothing, a parameter map or a URL string, calls one method on the single held API instance
 * and hands back its Flowable. That API reference, set once in the constructor, is the only state.
 * No method calls another here, so they may be called in any order. Most results are a
 * CommonResponse with a typed payload; some use a raw CommonResponse, and two return a JsonObject
 * or a ResponseBody with no wrapper.
 */
package com.welsarel.zhejiangjiuyu.model;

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
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Single facade over WelsaRelApis. Every method forwards its arguments to exactly one API method
 * and returns that Observable unchanged. No threading, caching, retry, validation or response
 * unwrapping is added here, so callers handle all of that. Each map is passed through as given,
 * and its keys must match the server's parameter names.
 */
public class DataManager {

    /**
     * Set only by the constructor and read by every method below; no other code here replaces it,
     * so all requests go through the same API instance for the life of this object.
     */
    private WelsaRelApis mWelsaRelApis;

    public DataManager(WelsaRelApis welsaRelApis) {
        // The only assignment of mWelsaRelApis. A null argument is not rejected here; it surfaces
        // later as a NullPointerException the first time any method below is invoked. The failure
        // happens at that call, before any Observable is returned.
        this.mWelsaRelApis = welsaRelApis;
    }

    /**
     * 获取地区列表
     * @return
     */
    public Flowable<CommonResponse<List<JsonObject>>> getArea() {
        // The payload is a list of untyped Gson JsonObject values rather than a bean, so callers
        // read each area's fields by key and must handle missing keys themselves; getAreaNum
        // further down returns typed AreaNumBean entries instead.
        return mWelsaRelApis.getArea();
    }

    /**
     * 获取域名
     * @return
     */
    public Flowable<CommonResponse<DomainBean>> getDomain() { return mWelsaRelApis.getDomain();  }

    /**
     * 获取业务配置信息
     * @return
     */
    public Flowable<CommonResponse<BusinessBean>> getBusinessData() {return  mWelsaRelApis.getBusinessData();}

    /**
     * 密码登录验证
     * @return
     */
    public Flowable<CommonResponse<LoginBean>> loginByPwd(Map<String, Object> map) {
        // Yields the same LoginBean payload as loginByVerifyCode, loginByWX, refreshLoginData,
        // bindThird and updateUserInfo, so one success handler can serve every way of signing in
        // or refreshing the session.
        return mWelsaRelApis.loginByPwd(map);
    }

    /**
     * 获取验证码
     * @param map
     * @return
     */
    public Flowable<CommonResponse> getVerifyCode(Map<String ,Object> map){
        // Uses a raw CommonResponse, so the payload type is erased and reads back as Object; only
        // the wrapper is typed. Codes for users who are not signed in go through
        // getVerifyNotloginCode, which calls a different API method.
        return  mWelsaRelApis.getVerifyCode(map);
    }

    /**
     * 验证码登录
     * @return
     */
    public Flowable<CommonResponse<LoginBean>> loginByVerifyCode(Map<String, Object> map) {
        // The code obtained through getVerifyCode is sent back to the server inside this map;
        // nothing here links the two calls, so the caller must supply the code under the key the
        // server expects.
        return mWelsaRelApis.loginByVerifyCode(map);
    }

    /**
     * 微信登录
     * @param map
     * @return
     */
    public Flowable<CommonResponse<LoginBean>> loginByWX(Map<String,Object> map){
        // The wrapper's name and the API method's name differ: this calls loginByThirdParty, so
        // search WelsaRelApis under that name. oauthLogin is a separate endpoint that returns a
        // BindStateBean instead of a LoginBean.
        return mWelsaRelApis.loginByThirdParty(map);
    }

    /**
     * 获取系统开关信息
     * @return
     */
    public Flowable<CommonResponse<SwitchBean>> getSwitch(){
        // Takes no arguments, so the request contains nothing added by this class.
        return mWelsaRelApis.getSwitch();
    }

    /**
     * 获取登录信息
     * @return
     */
    public Flowable<CommonResponse<LoginBean>> refreshLoginData() {
        // Unlike the other LoginBean methods it takes no map, so whatever identifies the session
        // is not passed through here.
        return mWelsaRelApis.refreshLoginData();
    }

    /**
     * 获取首页信息
     * @return
     */
    public Flowable<CommonResponse<HomeBean>> getHomeData() {
        return mWelsaRelApis.getHomeData();
    }

    /**
     * 获取版本信息
     * @return
     */
    public Flowable<CommonResponse<VersionBean>> checkVersion(Map<String,Object> map) {
        // The version details are sent in the map; this class does not compare versions, it only
        // returns the server's VersionBean.
        return mWelsaRelApis.checkVersion(map);
    }

    /**
     * 代理申请选择页信息
     * @return
     */
    public Flowable<CommonResponse<AgencyBean>> getAgencyData(){
        return mWelsaRelApis.getAgencyData();
    }

    /**
     * 申请代理
     * @return
     */
    public Flowable<CommonResponse> dredgeAgency(Map<String , Object>map){
        // Raw CommonResponse: an agency application reports success or failure only through the
        // wrapper, since the payload type is erased.
        return mWelsaRelApis.dredgeAgency(map);
    }

    /**
     * 代数明细
     * @param map
     * @return
     */
    public Flowable<CommonResponse<List<AgentlistBean>>> getAgencyList(Map<String ,Object> map){
        // Returns a plain List inside the response, not a paged wrapper, so any paging keys in the
        // map are interpreted by the server alone.
        return mWelsaRelApis.getAgencyList(map);
    }

    /**
     * 移库代理调拨
     * @param map
     * @return
     */
    public Flowable<CommonResponse<List<AgentlistBaseBean>>> getAgencyMoveList(Map<String ,Object> map){
        // The elements are AgentlistBaseBean, not the AgentlistBean used by getAgencyList, so the
        // two lists cannot share one item type in the UI.
        return mWelsaRelApis.getAgencyMoveList(map);
    }


    /**
     * 更新用户信息
     * @param map
     * @return
     */
    public Flowable<CommonResponse<LoginBean>> updateUserInfo(Map<String,Object> map){
        // The public name is updateUserInfo but the API method is updateInfo. The server sends
        // back a full LoginBean, so callers can replace their cached login data with the result.
        return mWelsaRelApis.updateInfo(map);
    }

    /**
     * 获取货品信息
     * @param map
     * @return
     */
    public Flowable<CommonResponse<List<GoodsBean>>> getGoodsList(Map<String ,Object> map){
        // Goods come back as a plain List; no PagerBean or PageBean wrapper is used here.
        return mWelsaRelApis.getGoodsList(map);
    }

    /**
     * 提交调库申请
     * @param map
     * @return
     */
    public Flowable<CommonResponse> moveStock(Map<String ,Object> map){
        // Raw CommonResponse; no payload type is declared for the stock-move request.
        return mWelsaRelApis.moveStock(map);
    }

    /**
     * 获取收货地址列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<AddressBean>>> getAddressList(Map<String,Object> map){
        // Addresses come back inside PagerBean, one of two paging wrappers this class returns (the
        // other is PageBean); code that handles pages must know which wrapper each call uses.
        return mWelsaRelApis.getAddressList(map);
    }

    /**
     * 删除收货地址
     * @param map
     * @return
     */
    public Flowable<CommonResponse> delAddress(Map<String,Object> map){
        // Deleting and setting a default address (next method) both return a raw CommonResponse,
        // so the updated list has to be fetched again through getAddressList.
        return mWelsaRelApis.delAddress(map);
    }

    /**
     * 设置默认地址
     * @param map
     * @return
     */
    public Flowable<CommonResponse> setDefAddress(Map<String,Object> map){
        return mWelsaRelApis.setDefAddress(map);
    }

    /**
     * 添加收货地址
     * @param map
     * @return
     */
    public Flowable<CommonResponse<AddressBean>> addAddress(Map<String,Object> map){
        // Adding and editing both return the stored AddressBean, so the caller can use the
        // server's copy instead of rebuilding one from its own input.
        return mWelsaRelApis.addAddress(map);
    }

    /**
     * 编辑地址
     * @param map
     * @return
     */
    public Flowable<CommonResponse<AddressBean>> editAddress(Map<String,Object> map){
        return mWelsaRelApis.editAddress(map);
    }

    /**
     * 获取库存流水信息
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<FinanceBean>>> getFinanceList(Map<String,Object> map){
        // Shares the element type with getMoneylogList (also PagerBean) and getAccountDetails
        // (PageBean); a FinanceBean adapter can serve all three, but their page wrappers differ.
        return mWelsaRelApis.getFinanceList(map);
    }

    /**
     * 订单列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<OrderListBean>>> getOrderInfo(Map<String,Object> map){
        // Named getOrderInfo here but calls getOrderList, and pages use PageBean, unlike most
        // lists in this class, which use PagerBean.
        return mWelsaRelApis.getOrderList(map);
    }

    /**
     *取消订单
     * @param map
     * @return
     */
    public Flowable<CommonResponse> cancelOrder(Map<String,Object> map){
        // One of three cancel calls, along with cancelOrderHold and cancelWaitHandleOrderHold;
        // each goes to its own API method, so choosing the right one is up to the caller.
        return mWelsaRelApis.cancelOrder(map);
    }

    /**
     * 取消未处理订单
     * @param map
     * @return
     */
    public Flowable<CommonResponse> cancelOrderHold(Map<String,Object> map){
        return mWelsaRelApis.cancelOrderHold(map);
    }

    /**
     * 订单详情
     * @param map
     * @return
     */
    public Flowable<CommonResponse<OrderDetailBean>> getOrderDetail(Map<String,Object> map){
        // A single OrderDetailBean is returned; the order to look up must be named in the map.
        return mWelsaRelApis.getOrderDetail(map);
    }

    /**
     * 设置求购
     * @param map
     * @return
     */
    public Flowable<CommonResponse<String>> setUpOrder(Map<String,Object> map){
        // The payload is a bare String rather than a bean; its meaning is set by the server.
        return mWelsaRelApis.setUpOrder(map);
    }

    /**
     * 设置求购运费
     * @param map
     * @return
     */
    public Flowable<CommonResponse<List<FreightBean>>> setFreight(Map<String,Object> map){
        // Despite the "set" name it returns data, a list of FreightBean, not just a status.
        return mWelsaRelApis.setFreight(map);
    }

    /**
     * 登录绑定用
     *
     * @param url
     * @return
     */
    public Flowable<JsonObject> getAccessToken(String url) {
        // Takes the complete request URL as a string instead of a map, and the result is a bare
        // JsonObject with no CommonResponse wrapper, so success has to be judged from the fields
        // of that object.
        return mWelsaRelApis.getAccessToken(url);
    }

    /**
     * 第三方登录
     *
     * @param map
     * @return
     */
    public Flowable<CommonResponse<BindStateBean>> oauthLogin(Map<String, Object> map) {
        // Returns BindStateBean rather than LoginBean, so the caller learns the binding state
        // first and decides from it what to call next, such as bindThird.
        return mWelsaRelApis.oauthLogin(map);
    }

    /**
     * 取消绑定
     *
     * @param map
     * @return
     */
    public Flowable<CommonResponse> unBindThird(Map<String, Object> map) {
        // Raw CommonResponse; unbinding reports only through the wrapper.
        return mWelsaRelApis.unBindThird(map);
    }

    /**
     * 绑定第三方
     *
     * @param map
     * @return
     */
    public Flowable<CommonResponse<LoginBean>> bindThird(Map<String, Object> map) {
        // Binding returns a LoginBean, the same payload as the login calls, so the same handler
        // can store the result.
        return mWelsaRelApis.bindThird(map);
    }

    /**
     * 用户充值
     * @param map
     * @return
     */
    public  Flowable<CommonResponse<ChargeBean>> userRecharge(Map<String,Object> map){
        // Calls userReCharge, whose capital C differs from this method's name; userRechargeBond
        // returns the same ChargeBean type from a different endpoint.
        return mWelsaRelApis.userReCharge(map);
    }

    /**
     * 申请提款
     * @param map
     * @return
     */
    public Flowable<CommonResponse<Object>> applyMoney(Map<String,Object> map){
         // Typed as CommonResponse<Object>, which unlike the raw form keeps generic checking but
         // still gives callers an Object payload that needs a cast.
         return mWelsaRelApis.applyMoney(map);
    }

    /**
     * 财经生态圈列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<MatterBean>>> getMatterList(Map<String,Object> map){
        // Articles are paged in PagerBean; a single article is fetched with getMatterInfo, which
        // returns the same MatterBean type.
        return mWelsaRelApis.getMatterList(map);
    }

    /**
     * 发布财经生态圈文章
     * @param map
     * @return
     */
    public Flowable<CommonResponse> addMatter(Map<String,Object> map){
        // Publishing, deleting (next method), liking and sharing all return a raw CommonResponse,
        // so the list is not refreshed by these calls.
        return mWelsaRelApis.addMatter(map);
    }

    /**
     * 删除财经生态圈文章
     * @param map
     * @return
     */
    public Flowable<CommonResponse> delMatter(Map<String,Object>map){
        return mWelsaRelApis.delMatter(map);
    }


    /**
     * 财经生态圈文章点赞
     * @param map
     * @return
     */
    public Flowable<CommonResponse> praiseMatter(Map<String,Object> map){
        return mWelsaRelApis.praiseMatter(map);
    }

    /**
     * 图片分享
     * @param map
     * @return
     */
    public Flowable<CommonResponse> shareMatter(Map<String,Object> map){
        return mWelsaRelApis.shareMatter(map);
    }


    /**
     * 获取上传令牌
     * @param map
     * @return
     */
    public Flowable<CommonResponse<UploadTokenBean>> getUpLoadToken(Map<String,Object> map){
         // Named getUpLoadToken here but calls getUploadInfo; the UploadTokenBean it returns is
         // what the caller needs before it uploads anything.
         return mWelsaRelApis.getUploadInfo(map);
    }

    /**
     * 修改密码
     * @param map
     * @return
     */
    public Flowable<CommonResponse> changePwd(Map<String,Object> map){
        // Raw CommonResponse; the password fields go in the map and nothing is encoded or hashed
        // in this class.
        return mWelsaRelApis.changePwd(map);
    }

    /**
     * 获取流水记录
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<StockHistoryBean>>> getHistoryRecode(Map<String,Object> map){
        // Paged in PagerBean with StockHistoryBean elements, a different element type from the
        // FinanceBean lists.
        return mWelsaRelApis.getHistoryRecode(map);
    }

    /**
     * 下载文件
     * @param urlStr
     * @return
     */
    public Flowable<ResponseBody> downloadFile(String urlStr){
           // The URL string is passed as is, and the result is an OkHttp ResponseBody, not a
           // parsed response; the caller reads the bytes and must close the body when done, or the
           // connection stays in use.
           return mWelsaRelApis.downloadFile(urlStr);
    }

    /**
     * 获取代理级别信息
     * @return
     */
    public Flowable<CommonResponse<List<AgencyLevelBean>>> getAgencyLevelList(){
          // Takes no arguments and returns a plain List of AgencyLevelBean, with no paging.
          return mWelsaRelApis.getAgencyLevelList();
    }

    /**
     *获取支付方式
     * @return
     */
    public Flowable<CommonResponse<DreAgencyPayBean>> getDrePay(){

        // No map is sent; the payment options come back as one DreAgencyPayBean.
        return mWelsaRelApis.getDrePay();
    }

    /**
     * 获取素材中心分类列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<MatterCenterClassifyBean>>> getMatterCenterClassifyList(Map<String,Object> map){
        // Classified items are paged in PagerBean; the tab list from getMatterTabList is an
        // unpaged List.
        return mWelsaRelApis.getMatterCenterClassifyList(map);
    }

    /**
     * 获取素材中心tab列表
     * @return
     */
    public Flowable<CommonResponse<List<MatterCenterTabBean>>> getMatterTabList(){
        return mWelsaRelApis.getMatterTabList();
    }

    /**
     * 财经生态圈文件下载
     * @param map
     * @return
     */
    public Flowable<CommonResponse> addMatterCenterDownloadCount(Map<String,Object> map){
         // Only records a download on the server and returns a raw CommonResponse; the file itself
         // is fetched through downloadFile.
         return mWelsaRelApis.addMatterCenterDownloadCount(map);
    }

    /**
     * 发布财经生态圈评论
     * @param map
     * @return
     */
    public Flowable<CommonResponse<CommentItemBean>> addMatterComment(Map<String,Object> map){
        // Calls addMatterAddComment, whose name differs from this method's; the new comment comes
        // back as a CommentItemBean, so it can be added to a list without fetching it again.
        return mWelsaRelApis.addMatterAddComment(map);
    }

    /**
     * 获取财经生态圈文章详情
     * @param map
     * @return
     */
    public Flowable<CommonResponse<MatterBean>> getMatterInfo(Map<String,Object> map){
        return mWelsaRelApis.getMatterInfo(map);
    }


    /**
     * 意见反馈
     * @param map
     * @return
     */
    public Flowable<CommonResponse> uploadFeedback(Map<String,Object> map){
         return mWelsaRelApis.uploadFeedback(map);
    }


    /**
     * 获取授权书的地址
     * @return
     */

    public Flowable<CommonResponse<String>> getAuthorUrl(){
        // The payload is a bare String (the authorization document's address) rather than a bean.
        return mWelsaRelApis.getAuthorUrl();
    }


    /**
     * 获取默认收货地址
     * @return
     */
    public  Flowable<CommonResponse<AddressBean>> getDefaultAddress(){
        // Takes no arguments; the result is a single AddressBean, the same type as the paged list
        // from getAddressList.
        return mWelsaRelApis.getDefaultAddress();
    }

    /**
     * 智能识别
     * @param map
     * @return
     */
    public  Flowable<CommonResponse<IntelligenceAddressBean>> getIntelligenceAddress(Map<String,Object> map){
        // The text to parse is sent in the map; this class does no parsing and returns the
        // server's IntelligenceAddressBean.
        return mWelsaRelApis.getIntelligenceAddress(map);
    }

    /**
     * 快递列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<ExpressBean>> getExpressList(Map<String,Object> map){
        // Returns one ExpressBean, not a List, even though the method is named for a list.
        return mWelsaRelApis.getExpressList(map);
    }

    /**
     * 获取H5的下载地址
     * @return
     */
    public Flowable<CommonResponse<String>> getDownloadUrl(){
         // Another bare String payload, like getAuthorUrl.
         return mWelsaRelApis.getDownloadUrl();
    }

    /**
     * 密码保护之前的检查
     * @param map
     * @return
     */
    public Flowable<CommonResponse> checkIdCode(Map<String,Object> map){
         // Raw CommonResponse; the check passes or fails only through the wrapper.
         return mWelsaRelApis.checkIdCode(map);
    }

    /**
     * 获取评论消息
     * @return
     */
    public  Flowable<CommonResponse<MatterCommentCountBean>> getMatterCommentListCount(){
         // The count and the list (next method) are separate requests; nothing here keeps them in
         // step.
         return  mWelsaRelApis.getMatterCommentListCount();
    }


    /**
     * 获取评论消息列表
     * @return
     */
    public  Flowable<CommonResponse<List<MatterCommentMessageBean>>> getMatterCommentMessageList(){
         return  mWelsaRelApis.getMatterCommentMessageList();
    }


    /**
     * 删除评论消息
     * @param map
     * @return
     */
    public  Flowable<CommonResponse> deleteMatterCommentMessage(Map<String,Object> map){
        // Raw CommonResponse; the deleted message is not returned, so the caller refreshes the
        // list itself.
        return  mWelsaRelApis.deleteMatterCommentMessage(map);
    }


    /**
     * 删除授权图
     * @return
     */
    public Flowable<CommonResponse> deleteAuthorImg(){
         return  mWelsaRelApis.deleteAuthorImg();
    }


    /**
     * 获取帮助教程链接
     * @return
     */
    public Flowable<CommonResponse<HelperBean>> getHelperUrl(){
         // Takes no arguments and returns a HelperBean.
         return  mWelsaRelApis.getHelperUrl();
    }

    /**
     * 是否有申请流程
     * @return
     */
    public Flowable<CommonResponse<Integer>> getHaveCancel(){
         // The payload is a boxed Integer; unboxing it to int throws a NullPointerException if the
         // payload is null.
         return  mWelsaRelApis.getHaveCancel();
    }

    /**
     * 提交注销申请
     * @param map
     * @return
     */
    public  Flowable<CommonResponse> submitCancel(Map<String,Object> map){
         // Submitting the cancellation and confirming it (next method) go to separate API methods;
         // nothing in this class makes the caller run them in that order.
         return  mWelsaRelApis.submitCancel(map);
    }

    /**
     * 注销二次确认
     * @param map
     * @return
     */
    public Flowable<CommonResponse> comfirmCancel(Map<String,Object> map){
         // The method name keeps the API method's spelling, comfirmCancel, so both read the same.
         return  mWelsaRelApis.comfirmCancel(map);
    }

    /**
     * 获取盟友库存明细
     *
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<TeamStockDetailBean>>> getTeamStockDetailList(Map<String, Object> map) {
        // Paged in PagerBean with TeamStockDetailBean elements.
        return mWelsaRelApis.getTeamStockDetailList(map);
    }

    /**
     * 获取团队作业tab
     *
     */
    public Flowable<CommonResponse<TeamAchievementBean>> getTeamAchievementTypeList(Map<String, Object> map) {
        // Each of the team-performance calls that follow takes its own map and returns its own
        // bean type; none depends on another's result within this class.
        return mWelsaRelApis.getTeamAchievementTypeList(map);
    }

    /**
     * 获取团队作业人物信息
     *
     */
    public Flowable<CommonResponse<AchievementUserBean>> getTeamAchievementUserInfo(Map<String, Object> map) {
        return mWelsaRelApis.getTeamAchievementUserInfo(map);
    }

    /**
     * 获取团队作业个人数据
     *
     */
    public Flowable<CommonResponse<AchievementPersonalDataBean>> getPersonalAchievementData(Map<String, Object> map) {
        return mWelsaRelApis.getPersonalAchievementData(map);
    }

    /**
     * 获取团队作业团队数据
     *
     */
    public Flowable<CommonResponse<AchievementTeamDataBean>> getTeamAchievementData(Map<String, Object> map) {
        return mWelsaRelApis.getTeamAchievementData(map);
    }

    /**
     * 获取团队作业团队地图
     *
     */
    public Flowable<CommonResponse<TeamLocationBean>> getTeamLocationData(Map<String, Object> map) {
        return mWelsaRelApis.getTeamLocationData(map);
    }

    /**
     * 获取团队分布詹盟友tab
     *
     */
    public Flowable<CommonResponse<List<TeamMemberTabBean>>> getTeamTabList(Map<String, Object> map) {
        // Returns the tabs as a plain List; group and keyword searches (next two methods) both
        // return List<TeamMemberBean>, so one member adapter serves both.
        return mWelsaRelApis.getTeamTabList(map);
    }

    /**
     * 获取团队分布詹盟友列表（按组别筛选）
     *
     */
    public Flowable<CommonResponse<List<TeamMemberBean>>> getSearchTeamByGroup(Map<String, Object> map) {
        return mWelsaRelApis.getSearchTeamByGroup(map);
    }

    /**
     * 获取团队分布詹盟友列表（关键词查找）
     *
     */
    public Flowable<CommonResponse<List<TeamMemberBean>>> getSearchTeamByKeyWord(Map<String, Object> map) {
        return mWelsaRelApis.getSearchTeamByKeyWord(map);
    }

    /**
     * 获取团队之星
     *
     */
    public Flowable<CommonResponse<TeamStarBean>> getTeamStarData(Map<String, Object> map) {
        // The star, elite and ranking calls each return a distinct bean type and share no wrapper,
        // so each needs its own parsing on the caller's side.
        return mWelsaRelApis.getTeamStarData(map);
    }

    /**
     * 获取团队精英
     *
     */
    public Flowable<CommonResponse<TeamBestBean>> getTeamBestData(Map<String, Object> map) {
        return mWelsaRelApis.getTeamBestData(map);
    }

    /**
     * 获取团队排行榜
     *
     */
    public Flowable<CommonResponse<TeamRankingBean>> getTeamRankingData(Map<String, Object> map) {
        return mWelsaRelApis.getTeamRankingData(map);
    }

    /**
     * 获取首页进货轮播
     *
     */
    public Flowable<CommonResponse<MainBannerGoodsBean>> getBannerGoodsData() {
        // The three home-banner calls take no arguments and return three distinct bean types.
        return mWelsaRelApis.getBannerGoodsData();
    }

    /**
     * 获取首页业绩轮播
     *
     */
    public Flowable<CommonResponse<MainBannerBusinessBean>> getBannerBusinessData() {
        return mWelsaRelApis.getBannerBusinessData();
    }

    /**
     * 获取首页团队轮播
     *
     */
    public Flowable<CommonResponse<MainBannerTeamBean>> getBannerTeamData() {
        return mWelsaRelApis.getBannerTeamData();
    }

    /**
     * 获取首页推荐好友
     *
     */
    public Flowable<CommonResponse<List<TeamMemberBean>>> getYourIntimate() {
        // Reuses TeamMemberBean, the element type of the team search results, so those item views
        // can be reused here.
        return mWelsaRelApis.getYourIntimate();
    }

    /**
     * 获取用户库存流水
     *
     */
    public Flowable<CommonResponse<PagerBean<UserLogBean>>> getUserLogList(Map<String, Object> map) {
        // Paged in PagerBean with UserLogBean elements.
        return mWelsaRelApis.getUserLogList(map);
    }

    /**
     * 获取业绩作业团队tab
     *
     */
    public Flowable<CommonResponse<PagerBean<TeamOtherAchievementBean.ItemBean>>> getTeamOtherAchievementTypeList(Map<String, Object> map) {
        // The page elements are the nested type TeamOtherAchievementBean.ItemBean; the enclosing
        // TeamOtherAchievementBean itself is not returned.
        return mWelsaRelApis.getTeamOtherAchievementTypeList(map);
    }

    /**
     * 根据经纬度获取地址信息
     *
     */
    public Flowable<CommonResponse<LocationBean>> getAddressByLocation(Map<String, Object> map) {
        // The coordinates go in the map; the result is a single LocationBean.
        return mWelsaRelApis.getAddressByLocation(map);
    }

    /**
     * 校验用户信息是否已线下开通过代理
     *
     */
    public Flowable<CommonResponse<AgentValidateBean>> agentValidate(Map<String, Object> map) {
        return mWelsaRelApis.agentValidate(map);
    }

    /**
     * 开通代理分享信息
     *
     */
    public Flowable<CommonResponse<OpenAgentWechatShareBean>> applyForAgent(Map<String, Object> map) {
        // Although named applyForAgent, the result type is OpenAgentWechatShareBean, share data
        // rather than an application status.
        return mWelsaRelApis.applyForAgent(map);
    }

    /**
     * 标价签申请分享
     *
     */
    public Flowable<CommonResponse<WechatShareBean>> getGoodsPriceWechatShareData(Map<String, Object> map) {
        // The price-tag and express-label share calls return different bean types, WechatShareBean
        // and ExpressShareBean.
        return mWelsaRelApis.getGoodsPriceWechatShareData(map);
    }

    /**
     * 快递签申请分享
     *
     */
    public Flowable<CommonResponse<ExpressShareBean>> getExpressShareData(Map<String, Object> map) {
        return mWelsaRelApis.getExpressShareData(map);
    }


    /**
     *获取订单取消
     *
     */
    public Flowable<CommonResponse<String[]>> getOrderCancelOptions(Map<String, Object> map) {
        // The options come back as a String array, not a List, so callers index them as an array.
        return mWelsaRelApis.getOrderCancelOptions(map);
    }

    /**
     *未登录获取验证码
     */
    public Flowable<CommonResponse> getVerifyNotloginCode(Map<String, Object> map){
        // The public name is getVerifyNotloginCode but the API method is sendCodeNotlogin.
        return mWelsaRelApis.sendCodeNotlogin(map);
    }

    /**
     *库存转账
     */
    public Flowable<CommonResponse> transferAccounts(Map<String, Object> map){
        // Raw CommonResponse; transfer amounts and targets go only in the map.
        return mWelsaRelApis.transferAccounts(map);
    }

    /**
     *兑换积分余额
     *
     */
    public Flowable<CommonResponse<List<ExChangeStockBean>>> getExChangeStockList(Map<String, Object> map){
        // Returns a plain List of ExChangeStockBean; the exchange itself is made by changeShift,
        // which returns a String payload.
        return mWelsaRelApis.getExChangeStockList(map);
    }

    /**
     * 兑换积分和余额
     *
     */
    public Flowable<CommonResponse<String>> changeShift(Map<String, Object> map){
        return mWelsaRelApis.changeShift(map);
    }

    /**
     * 库存转账记录
     *
     */
    public Flowable<CommonResponse<PagerBean<TransferRecordBean>>> getTransferRecord(Map<String, Object> map){
        // Transfer records are paged in PagerBean.
        return mWelsaRelApis.getTransferRecord(map);
    }

    /**
     * 校验支付密码
     *
     */
    public Flowable<CommonResponse<SafeAuthErrBean>> checkPaymentPwd(Map<String, Object> map){
        // Returns SafeAuthErrBean, so a wrong password shows up in the payload and not only
        // through the wrapper.
        return mWelsaRelApis.checkPaymentPwd(map);
    }

    /**
     * 库存转账发送验证码
     *
     */
    public Flowable<CommonResponse> checkMobileCode(Map<String, Object> map){
        // Despite the "check" name, the doc comment describes sending a code for a stock transfer;
        // it returns a raw CommonResponse.
        return mWelsaRelApis.checkMobileCode(map);
    }

    /**
     * 帐户流水
     *
     */
    public Flowable<CommonResponse<PagerBean<FinanceBean>>> getMoneylogList(Map<String, Object> map){
        // Same PagerBean<FinanceBean> type as getFinanceList but a separate API method.
        return mWelsaRelApis.getMoneylogList(map);
    }

    /**
     * 原地址取消未处理完成购买
     *
     */
    public Flowable<CommonResponse> cancelWaitHandleOrderHold(Map<String, Object> map){
        // A third cancel call, distinct from cancelOrder and cancelOrderHold.
        return mWelsaRelApis.cancelWaitHandleOrderHold(map);
    }

    /**
     * 获取验证时间
     *
     */
    public Flowable<CommonResponse<VerifyTimeBean>> getVerifyTime(Map<String, Object> map){
        return mWelsaRelApis.getVerifyTime(map);
    }

    /**
     * 转账功能检查手机号码是否存在
     *
     */
    public Flowable<CommonResponse> checkPhoneExist(Map<String, Object> map){
        // Raw CommonResponse; whether the number exists is reported only through the wrapper.
        return mWelsaRelApis.checkPhoneExist(map);
    }

    /**
     * 用户保证金充值
     * @param map
     * @return
     */
    public  Flowable<CommonResponse<ChargeBean>> userRechargeBond(Map<String,Object> map){
        // Same ChargeBean payload as userRecharge but a separate API method.
        return mWelsaRelApis.userRechargeBond(map);
    }

    /**
     * 推荐代理商
     * @param map
     * @return
     */
    public Flowable<CommonResponse<SameLevelBean>> getRecommendAgent(Map<String, Object> map){
         return mWelsaRelApis.getRecommendAgent(map);
    }

    /**
     * 查看本月新增数量和总数
     * @param map
     * @return
     */
    public Flowable<CommonResponse<MonthNewAgencyBean>> getUserNewAgentCount(Map<String, Object> map){
          // Returns both the month's new count and the total in one MonthNewAgencyBean.
          return  mWelsaRelApis.getUserNewAgentCount(map);
    }

    /**
     * 线下发货进货单列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<DeliverChooseGoodsBean>>> getDeliverGoodsList(Map<String, Object> map){
        // Paged in PageBean with DeliverChooseGoodsBean elements, the same element type as
        // getMoveGoodsList.
        return mWelsaRelApis.getDeliverGoodsList(map);
    }

    /**
     * 获取进货详情
     * @param map
     * @return
     */
    public Flowable<CommonResponse<DeliverSpecBean>> getOrderSpecDetail(Map<String, Object> map){
        return  mWelsaRelApis.getOrderSpecDetail(map);
    }

    /**
     * 提交防伪码申请
     * @param map
     * @return
     */
    public Flowable<CommonResponse<String>> postOrder(Map<String, Object> map){
        // Returns a bare String payload, like setUpOrder and changeShift.
        return mWelsaRelApis.postOrder(map);
    }

    /**
     * 线下发货进货审核查询
     * @param map
     * @return
     */
    public Flowable<CommonResponse<Integer>> checkPayment(Map<String, Object> map){
        // Returns a boxed Integer; unboxing a null payload throws a NullPointerException.
        return mWelsaRelApis.checkPayment(map);
    }

    /**
     * 获取用户设置
     * @return
     */
    public Flowable<CommonResponse<UserRemind>> getUserRemind(){
        // Reading the settings takes no map, while saving them (next method) takes one and returns
        // a raw CommonResponse.
        return mWelsaRelApis.getUserRemind();
    }

    /**
     * 设置用户设置
     * @param map
     * @return
     */
    public Flowable<CommonResponse> setUserRemind(Map<String, Object> map){
        return mWelsaRelApis.setUserRemind(map);
    }

    /**
     * 获取消息列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<MessageBean>>> getMessageList(Map<String, Object> map){
        // Messages are paged in PageBean rather than PagerBean.
        return mWelsaRelApis.getMessageList(map);
    }

    /**
     * 获取各消息未读数信息
     * @return
     */
    public Flowable<CommonResponse<List<MessageReadNumBean>>> getMessageReadNumInfo(Map<String, Object> map){
        return mWelsaRelApis.getMessageReadNumInfo(map);
    }

    /**
     * 已读
     * @param map
     * @return
     */
    public Flowable<CommonResponse<Object>> refreshRead(Map<String, Object> map){
        // Typed as CommonResponse<Object>, like applyMoney.
        return mWelsaRelApis.refreshRead(map);
    }

    /**
     * 退出登录
     * @param map
     * @return
     */
    public Flowable<CommonResponse> logout(Map<String, Object> map){
        // Raw CommonResponse; no local session data is cleared in this class.
        return mWelsaRelApis.logout(map);
    }

    /**
     * 获取乡镇
     * @return
     */
    public Flowable<CommonResponse<List<AreaNumBean>>> getAreaNum(){
        // A typed List of AreaNumBean, unlike getArea's untyped JsonObject list.
        return mWelsaRelApis.getAreaNum();
    }

    /**
     * 是否修改过密码
     * @return
     */
    public Flowable<CommonResponse<IsChangePwdBean>> getIsChangePwd(Map<String, Object> map){
        return mWelsaRelApis.getIsChangePwd(map);
    }

    /**
     * 获取代理审核列表
     * @return
     */
    public Flowable<CommonResponse<PageBean<AgentAuditBean>>> getProxyList(Map<String, Object> map){
        // Audit entries are paged in PageBean; getProxyResult and getProxyHistoryResult each
        // return a single AgentAuditBean of the same type.
        return mWelsaRelApis.getProxyList(map);
    }

    /**
     * 获取代理层级
     * @param map
     * @return
     */
    public Flowable<CommonResponse<List<AgentAuditDetailAgentLevelBean>>> getProxyLevel(Map<String, Object> map){
        return mWelsaRelApis.getProxyLevel(map);
    }

    /**
     * 获取代理层级评审标准（审核列表进入）
     * @param map
     * @return
     */
    public Flowable<CommonResponse<AgentAuditResult>> getProxyReview(Map<String, Object> map){
        // Returns an AgentAuditResult, a different type from the AgentAuditBean entries of
        // getProxyList.
        return mWelsaRelApis.getProxyReview(map);
    }

    /**
     * 取消申请
     * @param map
     * @return
     */
    public Flowable<CommonResponse<CancelApplyBean>> cancelApply(Map<String, Object> map){
        // Returns a CancelApplyBean rather than a raw CommonResponse, unlike the other cancel
        // calls.
        return mWelsaRelApis.cancelApply(map);
    }

    /**
     * 重新提交代理申请
     * @param map
     * @return
     */
    public Flowable<CommonResponse> proxyRepeat(Map<String, Object> map){
        // Calls proxyRepreat; the API method's spelling differs from this method's name.
        return mWelsaRelApis.proxyRepreat(map);
    }

    /**
     * 获取代理申请进度
     * @param map
     * @return
     */
    public Flowable<CommonResponse<AgentAuditBean>> getProxyResult(Map<String, Object> map){
        return mWelsaRelApis.getProxyResult(map);
    }


    /**
     * 获取代理层历史申请进度
     * @param map
     * @return
     */
    public Flowable<CommonResponse<AgentAuditBean>> getProxyHistoryResult(Map<String, Object> map){
        return mWelsaRelApis.getProxyHistoryResult(map);
    }


    /**
     * 获取提交申请成功分享
     * @param map
     * @return
     */
    public Flowable<CommonResponse<OpenAgentShareBean>> getProxyShare(Map<String, Object> map){
        return mWelsaRelApis.getProxyShare(map);
    }


    /**
     * 用户信息验证（二维码发货）
     * @param map
     * @return
     */
    public Flowable<CommonResponse<CheckUserInfoBean>> checkUserInfo(Map<String, Object> map){
        // Named checkUserInfo here but calls getUserInfo; the result is a CheckUserInfoBean.
        return mWelsaRelApis.getUserInfo(map);
    }

    /**
     * 获取业务分润比例（二维码发货）
     * @param map
     * @return
     */
    public Flowable<CommonResponse<BusinessConfigBean>> getBusinessConfigInfo(Map<String, Object> map){
        return mWelsaRelApis.getBusinessConfigInfo(map);
    }

    /**
     * 扫码发货页面绑定二维码
     * @param map
     * @return
     */
    public Flowable<CommonResponse<ScanDeliverGoodsBean>> bindScanCodeInfo(Map<String, Object> map){
        // Binding a code and looking one up (getScanCodeInfo) both return ScanDeliverGoodsBean, so
        // the same view can show either result.
        return mWelsaRelApis.bindScanCodeInfo(map);
    }

    /**
     * 提交二维码发货数据
     * @param map
     * @return
     */
    public Flowable<CommonResponse> submitAnticodeQueue(Map<String, Object> map){
        // Raw CommonResponse; the queued data goes only in the map.
        return mWelsaRelApis.submitAnticodeQueue(map);
    }

    /**
     * 线下发货订单查询列表接口
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<OfflineOrderListBean>>> getOfflineOrderList(Map<String, Object> map){
        // Paged in PageBean with OfflineOrderListBean elements.
        return mWelsaRelApis.getOfflineOrderList(map);
    }

    /**
     * 线下发货订单查询-二维码获取
     * @param map
     * @return
     */
    public Flowable<CommonResponse<ScanDeliverGoodsBean>> getScanCodeInfo(Map<String, Object> map){
        return mWelsaRelApis.getScanCodeInfo(map);
    }

    /**
     * 获取/检测待领取奖励
     * @param map
     * @return
     */
    public Flowable<CommonResponse<Double>> getRewardSum(Map<String,Object> map){
        // The sum is a boxed Double; unboxing it throws a NullPointerException if the payload is
        // null.
        return mWelsaRelApis.getRewardSum(map);
    }

    /**
     * 获取/检测待领取奖励(新 进入页面调用接口)
     * @param map
     * @return
     */
    public Flowable<CommonResponse<RewardBean>> getRewardCheckNew(Map<String,Object> map){
        // Returns a RewardBean rather than the bare Double of getRewardSum.
        return mWelsaRelApis.getRewardCheckNew(map);
    }

    /**
     * 获取奖励列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<RecommendAwardBean>>> getRewardList(Map<String,Object> map){
        // Same element type as getRewardList2, but this one is paged in PageBean and that one in
        // PagerBean, and they call different API methods.
        return mWelsaRelApis.getRewardList(map);
    }

    /**
     * 获取奖励列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PagerBean<RecommendAwardBean>>> getRewardList2(Map<String,Object> map){
        return mWelsaRelApis.getRewardList2(map);
    }

    /**
     * 获取奖励需要的信息
     * @param map
     * @return
     */
    public Flowable<CommonResponse<RecommendAwardInfoBean>> getRewardInfo(Map<String,Object> map){
        // The information fetched here is what rewardProcess (next method) submits back in its
        // map; nothing in this class enforces that order.
        return mWelsaRelApis.getRewardInfo(map);
    }

    /**
     * 提交奖励所需要的信息
     * @param map
     * @return
     */
    public Flowable<CommonResponse> rewardProcess(Map<String,Object> map){
        return mWelsaRelApis.rewardProcess(map);
    }

    /**
     * 获取授权书列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<GoodAuthorizationListBean>>> getCertificateList(Map<String,Object> map){
        // Paged in PageBean with GoodAuthorizationListBean elements.
        return mWelsaRelApis.getCertificateList(map);
    }

    /**
     * 获取可用额度
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<GoodsAuthorizationBean>>> getCertificateAuthorItemList(Map<String, Object> map){
        // Paged in PageBean with GoodsAuthorizationBean elements, a different type from the
        // certificate list.
        return mWelsaRelApis.getCertificateAuthorItemList(map);
    }

    /**
     * 货品制证
     * @param map
     * @return
     */
    public Flowable<CommonResponse<GoodsToAuthorizationBean>> getGoodAuthorUrl(Map<String, Object> map){
        // Returns a GoodsToAuthorizationBean, not a String like getAuthorUrl.
        return mWelsaRelApis.getGoodAuthorUrl(map);
    }

    /**
     * 防伪码移库-可移库选择货品列表
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<DeliverChooseGoodsBean>>> getMoveGoodsList(Map<String, Object> map){
        return mWelsaRelApis.getMoveGoodsList(map);
    }

    /**
     * 获取防伪码拆单信息
     * @param map
     * @return
     */
    public Flowable<CommonResponse<DeliverPartGoodsBean>> getPostExplodeInfo(Map<String, Object> map){
        // Returns a single DeliverPartGoodsBean; the edit in convertGoodsMoney (next method)
        // returns only a raw CommonResponse.
        return mWelsaRelApis.getPostExplodeInfo(map);
    }

    /**
     * 防伪码拆单-点击编辑转数量
     * @param map
     * @return
     */
    public Flowable<CommonResponse> convertGoodsMoney(Map<String, Object> map){
        return mWelsaRelApis.convertGoodsMoney(map);
    }

    /**
     * 查询代理商账户明细
     * @param map
     * @return
     */
    public Flowable<CommonResponse<PageBean<FinanceBean>>> getAccountDetails(Map<String, Object> map){
        // Paged in PageBean, while the other FinanceBean lists use PagerBean.
        return mWelsaRelApis.getAccountDetails(map);
    }


    /**
     * 获取推荐奖励规则
     */
    public Flowable<CommonResponse<RecommendRuleBean>> getRecommendRule(Map<String, Object> map) {
        // The last forwarder; it returns a RecommendRuleBean chosen by the keys in the map.
        return mWelsaRelApis.getRecommendRule(map);
    }
}
