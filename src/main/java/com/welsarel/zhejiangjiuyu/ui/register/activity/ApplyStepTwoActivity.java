/*
 * Agent application step where the user enters the phone number of their superior agent. initViews
 * reads the applicant's mobile from the intent and pre-fills the field from a locally saved
 * ApplyDataBean for that mobile. The next button checks the field and sends the number to the
 * presenter. onUserInfoChecked gets the server's verdict and either shows a toast or opens
 * ApplyStepThreeActivity with both numbers. An ApplyFinishEvent on the event bus closes the
 * screen.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.ApplyDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.CheckUserInfoBean;
import com.welsarel.zhejiangjiuyu.model.dao.ApplyDataDao;
import com.welsarel.zhejiangjiuyu.event.ApplyFinishEvent;
import com.welsarel.zhejiangjiuyu.ui.register.contract.UserInfoCheckContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.UserInfoCheckPresenter;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyStepTwoActivity extends BaseMvpActivity<UserInfoCheckPresenter>
        implements UserInfoCheckContract.View2 {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.etUpLevelPhone)
    ClearEditText etUpLevelPhone;


    /**
     * Saved draft for this applicant; stays null when the mobile extra is missing or nothing is
     * stored for it.
     */
    private ApplyDataBean applyData;
    private String username;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_two;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        initToolbar(toolBar, getString(R.string.register_user), true);

        // The mobile extra identifies the applicant: it keys the saved-data lookup and is passed
        // on to step three.
        username = getIntent().getStringExtra("mobile");
        loadSavedApplyData();
    }

    /**
     * 加载本地保存的申请数据
     */
    private void loadSavedApplyData() {
        // The lookup is skipped for a null or empty username, which leaves applyData null and ends
        // the method below.
        if (!StringUtil.isNull(username)) {
            applyData = ApplyDataDao.queryByUsername(username);
        }
        if (applyData == null) {
            return;
        }
        etUpLevelPhone.setText(StringUtil.nullToEmpty(applyData.getSuperiorMobile()));
    }

    @OnClick({
            R.id.btn_phone_next
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*
             *检测上级手机号
             */
            case R.id.btn_phone_next:
                validateUpLevelPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 验证上一级手机号
     */
    private void validateUpLevelPhone() {
        // An empty field only shows a toast; no request is sent.
        if (ViewUtils.isTextEmpty(etUpLevelPhone)) {
            ToastUtil.showCenterToast(getString(R.string.input_up_level_phone));
            return;
        }
        submitCheckUser();
    }

    /**
     * 向服务器提交校验上级用户
     */
    private void submitCheckUser() {
        Map<String, Object> params = new HashMap<>();
        // The superior's phone, not the applicant's, is sent under the username key.
        params.put("username", etUpLevelPhone.getText().toString());
        presenter.checkUserInfo(params);
    }

    @Override
    public void onUserInfoChecked(CheckUserInfoBean checkUserInfoBean) {
        // 0 上级不存在 1 通过
        if (checkUserInfoBean.getStatus() == 0) {
            ToastUtil.showCenterToast("上级代理不存在");
            return;
        }
        // When the superior's level is at least last_level, the user is stopped only if
        // agent_auditing is present and equals 0; the null check keeps the Integer from being
        // unboxed when it is absent.
        if (checkUserInfoBean.getLevel() >= checkUserInfoBean.getLast_level()) {
            if (BusinessBean.getInstance().getAgent_auditing() != null &&
                    BusinessBean.getInstance().getAgent_auditing() == 0){
                ToastUtil.showCenterToast(getString(R.string.no_open_permission));
                return;
            }
        }
        // Status 0 has already returned above, so any status other than 1 ends in the data-error
        // toast.
        if (checkUserInfoBean.getStatus() == 1) {
            String upLevelPhone = etUpLevelPhone.getText().toString();
            ApplyStepThreeActivity.start(this, username, upLevelPhone);
        } else {
            ToastUtil.showCenterToast("数据错误");
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * Lets a later step close this screen by posting ApplyFinishEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(ApplyFinishEvent applyFinishEvent) {
        finish();
    }

}
