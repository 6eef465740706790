/*
 * Shows whether the account has WeChat linked, and links or unlinks it through one checkbox whose
 * state follows whether the cached LoginBean has oauth data. Linking starts WeChat authorization,
 * and the result comes back later as a WxBean event, which onMessageEvent passes to the presenter.
 * Unlinking needs a confirmation dialog first. The presenter answers through showLoginInfo or
 * showUnbindResult, which update the cache and the checkbox.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.UserNameContract;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ThirdPartyBindPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.GsonUtil;
import com.welsarel.zhejiangjiuyu.util.SweetAlertFactory;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.WxBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.wxapi.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindThirdActivity extends BaseMvpActivity<ThirdPartyBindPresenter> implements UserNameContract.UserNameView{

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.cb_wx_check)
    CheckBox cbWxCheck;


    /**
     * Runs after a successful bind. The returned login data replaces the stored record and the
     * in-memory instance, so later oauth checks see the account as linked.
     */
    @Override
    public void showLoginInfo(LoginBean loginBean) {
        LoginDao.deleteAndInsert(loginBean);
        LoginBean.setLoginBean(loginBean);
        cbWxCheck.setChecked(true);
    }
    /**
     * Clearing oauth on the cached login makes refreshCheckState and the next click treat the
     * account as unlinked.
     */
    @Override
    public void showUnbindResult(String message) {
        ToastUtil.showCenterToast(message);
        LoginBean.getInstance().setOauth(null);
        cbWxCheck.setChecked(false);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_third;
    }

    @Override
    protected void initViews() {
        // This must be registered before the WeChat authorization returns, or the WxBean event
        // posted afterwards would not reach onMessageEvent.
        EventBusUtil.register(this);
        initToolbar(toolBar, getString(R.string.bind_wx_account), true);
        refreshCheckState();
    }

    private void refreshCheckState() {
        if (LoginBean.getInstance().getOauth() == null){
            cbWxCheck.setChecked(false);
        }else {
            cbWxCheck.setChecked(true);
        }
    }

    /**
     * A CheckBox flips its own state before this handler runs, so each branch puts it back to
     * match the current binding. It only changes once the server answers.
     */
    @OnClick(R.id.cb_wx_check)
    public void onViewClicked() {
        if (LoginBean.getInstance().getOauth() == null){
            cbWxCheck.setChecked(false);
            WXEntryActivity.sendAuthRequest();
        }else {
            cbWxCheck.setChecked(true);
            SweetAlertFactory.createConfirmDialog(this, SweetAlertDialog.WARNING_TYPE,
                    getString(R.string.unbind_tips))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            unbindWechat();
                        }
                    })
                    .show();
        }
    }

    private void unbindWechat() {
        Map<String, Object> querys = new HashMap<>();
        querys.put("type", CacheConfig.LOAD_TYPE_REFRESH);
        presenter.unBindThird(querys);
    }

    /**
     * Receives the WeChat authorization result on the main thread and sends the openid, plus the
     * whole bean serialized as JSON, to bind it. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxBean wx){
        if (wx != null){
            Map<String, Object> querys = new HashMap<>();
            querys.put("type", CacheConfig.LOAD_TYPE_REFRESH);
            querys.put("openid", wx.getOpenid());
            querys.put("oauth_data", GsonUtil.toJson(wx));
            presenter.bindThird(querys);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so a destroyed screen no longer receives WxBean
        // events.
        EventBusUtil.unregister(this);
    }

}
