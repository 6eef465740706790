package com.welsarel.zhejiangjiuyu.ui.welcome;

import android.content.Intent;
import android.os.Parcelable;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.RetrofitUrlManager;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

/**
 * Launch screen. It points the HTTP stack at the server chosen in ChooseServiceActivity, then
 * opens HomeActivity when a login is stored, otherwise the login screen that LogoutUtil would
 * open. PushReceiver starts it with the clicked push message as the "msg" extra, which is handed
 * on to HomeActivity.
 */
public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        applyChosenDomain();
        Intent intent;
        if (LoginDao.queryFirstBean() != null) {
            intent = new Intent(this, HomeActivity.class);
            Parcelable pushMessage = getIntent().getParcelableExtra("msg");
            if (pushMessage != null) {
                intent.putExtra("msg", pushMessage);
            }
        } else if ("1".equals(DeviceInfo2.getSkin(this))) {
            // Same choice of login screen as LogoutUtil.logout.
            intent = new Intent(this, PhoneLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * ChooseServiceActivity stores a bare host under "current_domain"; it becomes the global
     * domain of every request, over https like the built-in base URL. A stored value that already
     * names its scheme is used as it is. Nothing stored keeps the built-in base URL.
     */
    private void applyChosenDomain() {
        String domain = SharedPrefsUtil.getString2(this, "current_domain");
        if (!StringUtil.isNull(domain)) {
            if (!domain.contains("://")) {
                domain = "https://" + domain;
            }
            RetrofitUrlManager.getInstance().setGlobalDomain(domain);
        }
    }
}
