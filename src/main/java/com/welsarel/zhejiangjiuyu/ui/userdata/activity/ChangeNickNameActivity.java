/*
 * Lets the user edit the nickname. The field is prefilled from the cached login, and the toolbar's
 * complete item sends the new value to the presenter. When the presenter returns updated login
 * data, it is stored and made the current instance. An ActivationFlag event is then posted and the
 * screen closes.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.ActivationFlag;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.LoginInfoContract;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.ChangeNickNamePresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;

import java.util.HashMap;
import java.util.Map;

public class ChangeNickNameActivity extends BaseMvpActivity<ChangeNickNamePresenter> implements LoginInfoContract.LoginInfoView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void initViews() {
        initToolbar(toolBar, getString(R.string.user_data_nick_name), true);
        // nullToEmpty keeps a missing nickname from reaching setText as null. The cursor is then
        // placed after the existing text.
        etNickName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getNickname()));
        etNickName.setSelection(etNickName.getText().length());
    }

    @Override
    public void showLoginInfo(LoginBean loginBean) {
        LoginDao.insertLogin(loginBean);
        LoginBean.setLoginBean(loginBean);
        EventBusUtil.post(new ActivationFlag(true));
        finish();
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Reuses the settings menu resource and relabels its item with the complete text.
        menu.findItem(R.id.menu_setting).setTitle(R.string.common_complete);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                // An empty field only shows a toast and sends nothing. The break still falls
                // through to returning true.
                if (ViewUtils.isTextEmpty(etNickName)) {
                    ToastUtil.showCenterToast(getString(R.string.dredge_agency_input_name));
                    break;
                }
                // The edit is reported to analytics before the request is made, so the event is
                // logged even when the update later fails.
                AnalyticsEvents.reportEvent(this, AnalyticsEvents.userInfoNicknameModi);
                Map<String, Object> querys = new HashMap<>();
                querys.put("nickname", etNickName.getText().toString());
                presenter.updateNickName(querys);
                break;
        }
        return true;
    }

}
