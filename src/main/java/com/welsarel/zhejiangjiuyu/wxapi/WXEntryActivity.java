package com.welsarel.zhejiangjiuyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.WxBean;
import com.welsarel.zhejiangjiuyu.model.bean.WxShareSuccessBean;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.MaskUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

/**
 * WeChat callback screen. WeChat starts it with the result of a request the app sent through
 * wxApi; it hands the intent to the SDK and closes. A successful login authorisation is posted as
 * a WxBean, which the login and account-binding screens subscribe to; a share WeChat reports as done
 * is posted as a WxShareSuccessBean, which the apply screen answers with its success dialog.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Shared WeChat API, registered with the seller's app id. Null until initWxApi has run with
     * business data; callers read null as a failed registration.
     */
    public static IWXAPI wxApi;

    /**
     * Registers the app with WeChat under the app id of the stored business data. Without
     * business data wxApi is left null.
     */
    public static void initWxApi() {
        if (BusinessBean.getInstance() == null) {
            wxApi = null;
            return;
        }
        String appId = MaskUtil.removeCharsAt(BusinessBean.getInstance().getWeixin_open_appid());
        wxApi = WXAPIFactory.createWXAPI(AnXinApplication.getInstance(), appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * Asks WeChat to authorise a login. The answer comes back through onResp.
     */
    public static void sendAuthRequest() {
        initWxApi();
        if (wxApi == null) {
            ToastUtil.showCenterToast("微信组件注册失败！");
        } else if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showCenterToast("您还未安装微信客户端！");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = String.valueOf(System.currentTimeMillis());
            wxApi.sendReq(req);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWechatIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWechatIntent(intent);
    }

    private void handleWechatIntent(Intent intent) {
        if (wxApi == null) {
            initWxApi();
        }
        // An intent the SDK cannot read leaves nothing to wait for.
        if (wxApi == null || !wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * An accepted login authorisation and a finished share are passed on; a refusal or a cancel
     * just closes the screen.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            WxBean wxBean = new WxBean();
            wxBean.setOpenid(authResp.openId);
            wxBean.setCode(authResp.code);
            EventBusUtil.post(wxBean);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post(new WxShareSuccessBean());
        }
        finish();
    }
}
