/*
 * Screen where a logged-in user sets a password before reaching the home screen. Opening it posts
 * a FirstSettingPwdEvent. Confirming builds a request map and hands it to the presenter's
 * changePwd. On success the presenter calls showResetResult, which shows the result and saves the
 * current LoginBean through LoginDao. It then reports a login event, opens HomeActivity and
 * finishes. Leaving with back needs two presses within five seconds.
 */
package com.welsarel.zhejiangjiuyu.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.FirstSettingPwdEvent;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.contract.ResetPwdContract;
import com.welsarel.zhejiangjiuyu.ui.forgetPwd.presenter.ChangePwdPresenter;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FirstSettingPwdActivity extends BaseMvpActivity<ChangePwdPresenter> implements ResetPwdContract.ResetPwdView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;

    @BindView(R.id.iv_check_pwd)
    ImageView ivCheckPwd;

    /**
     * Keys of the request map built in submitPassword.
     */
    private String PASSWORD = "password";
    private String mobileKey = "mobile";
    /**
     * Starts false, so the first tap on the eye icon reveals the text.
     */
    private boolean passwordVisible;
    /**
     * Set by the first back press and cleared by a five second timer in onBackPressed.
     */
    private boolean backPressedOnce = false;


    @Override
    protected void setupComponent() {
        // Injects this activity through the component the base class creates.
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_setting_pwd;
    }

    @Override
    protected void initViews() {
        // Posted every time initViews runs, before the toolbar is set up.
        EventBusUtil.post(new FirstSettingPwdEvent());
        initToolbar(toolBar, getString(R.string.setting_pwd), false);
    }


    @Override
    public void showResetResult(String result) {
        ToastUtil.showCenterToast(result);
        // Stores the current LoginBean before leaving, replacing what LoginDao held.
        LoginDao.deleteAndInsert(LoginBean.getInstance());


        //登录事件
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.loginEvent);

        startActivity(new Intent(this, HomeActivity.class));
        // Finishing means back from HomeActivity does not return to this screen.
        finish();
    }

    @OnClick({R.id.iv_check_pwd, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_check_pwd:
                if (!passwordVisible) {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_open));
                    //密码可见
                    passwordVisible = true;
                    edLoginPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the caret, so it is put back at the end of
                    // the text.
                    edLoginPwd.setSelection(edLoginPwd.getText().length());

                } else {
                    //密码不可见
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edLoginPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    edLoginPwd.setSelection(edLoginPwd.getText().length());
                }

                break;
            case R.id.tv_confirm:

                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        // If the field is empty, a tip is shown and the method returns without calling the
        // presenter.
        if (ViewUtils.isTextEmpty(edLoginPwd)) {
            ToastUtil.showCenterToast(getString(R.string.input_new_pwd_tips));
            return;
        } else {
            // The map always holds mobile, password and notlogout=1. telcode is added only when
            // Txsms_enable is non-null and equals 1, and the user's telcode passes
            // StringUtil.isNull. The null test runs first so that a null boxed value is never
            // unboxed.
            Map<String, Object> map = new HashMap<>();

            // The login username is sent under the "mobile" key.
            map.put(mobileKey, LoginBean.getInstance().getUsername());
            map.put(PASSWORD, edLoginPwd.getText().toString());

            //开通短信服务并登录用户有手机号 提交手机区号
            if (BusinessBean.getInstance().getTxsms_enable() != null
                    && BusinessBean.getInstance().getTxsms_enable() == 1
                    && !StringUtil.isNull(LoginBean.getInstance().getTelcode())) {
                map.put("telcode", LoginBean.getInstance().getTelcode());
            }

            // 设置密码时传入notlogout参数，使设置密码成功后不退登
            map.put("notlogout", 1);
            // The result comes back through showResetResult.
            presenter.changePwd(map);

        }
    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set performs the normal back action.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            ToastUtil.showCenterToast(getString(R.string.out_app_tips));
            // For example, pressing back at 0s shows the tip and pressing again at 3s leaves. A
            // press at 6s shows the tip again, because the timer cleared the flag at 5s.
            Flowable.timer(5, TimeUnit.SECONDS).
                    compose(RxTransformers.applySchedulers())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            backPressedOnce = false;
                        }
                    });
        }
    }
}
