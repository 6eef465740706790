/*
 * Lets the user edit the WeChat ID stored on the account, reusing the nickname layout and
 * ChangeNickNamePresenter. The field is prefilled from the cached login, and complete sends the
 * value under the wechat key. On success the returned login is stored and made current. An
 * ActivationFlag event is then posted and the screen closes.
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
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;

import java.util.HashMap;
import java.util.Map;

public class ChangeWechatUserActivity extends BaseMvpActivity<ChangeNickNamePresenter> implements LoginInfoContract.LoginInfoView {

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
        initToolbar(toolBar, getString(R.string.wechat_text), true);
        // The layout is shared with the nickname screen, so the hint is replaced here to ask for a
        // WeChat ID.
        etNickName.setHint("请输入微信号");
        // nullToEmpty keeps a missing WeChat ID from reaching setText as null. The cursor then
        // goes to the end.
        etNickName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getWechat()));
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
        menu.findItem(R.id.menu_setting).setTitle(R.string.common_complete);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                // An empty field only shows a toast, and nothing is sent.
                if (ViewUtils.isTextEmpty(etNickName)) {
                    ToastUtil.showCenterToast(getString(R.string.dredge_agency_input_wechat));
                    break;
                }
                Map<String, Object> querys = new HashMap<>();
                querys.put("wechat", etNickName.getText().toString());
                // Makes the same update call as the nickname screen. Only the map key differs.
                presenter.updateNickName(querys);
                break;
        }
        return true;
    }

}
