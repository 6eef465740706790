/*
 * Shows whether the system allows notifications for the app as an open or closed switch icon.
 * Tapping the icon opens the system notification settings instead of toggling anything here.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.util.NetworkUtil;

public class SettingNewMessageActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.iv_setting_new_message)
    ImageView ivSettingNewMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_new_message;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.setting_new_message), true);
        refreshSwitchIcon();
        initSwitchClick();
    }

    private void initSwitchClick() {
        ivSettingNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil.openNotificationSettings(SettingNewMessageActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on each resume because the setting may have changed in the system screen
        // opened by the tap.
        refreshSwitchIcon();
    }

    private void refreshSwitchIcon() {
        // The icon only mirrors the current system state; this screen stores no value of its own.
        if (NetworkUtil.isNotificationEnabled(this)) {
            ivSettingNewMessage.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_open));
        } else {
            ivSettingNewMessage.setImageDrawable(getResources().getDrawable(R.drawable.icon_switch_close));
        }
    }
}
