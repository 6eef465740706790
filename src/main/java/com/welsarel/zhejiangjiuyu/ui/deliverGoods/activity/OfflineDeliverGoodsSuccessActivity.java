/*
 * Confirms a completed offline delivery by reusing the order success layout with delivery texts.
 * The home button and the back key open HomeActivity and finish. The check button finishes and
 * opens the offline list marked with "SUCCESS_FROM", so leaving that list also returns home.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;

/**
 * 扫码发货成功
 */

public class OfflineDeliverGoodsSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_success_txt)
    TextView tvSuccessTxt;
    @BindView(R.id.btn_check_order)
    TextView btnCheckOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm_success;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.deliver_goods_success));
        tvSuccessTxt.setText(getString(R.string.offline_deliver_goods_success));
        btnCheckOrder.setText(getString(R.string.check_offline_deliver_goods));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick
    public void backHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @OnClick
    public void toOrderDetail() {
        finish();
        // The marker makes the list open HomeActivity when the user leaves it.
        OfflineDeliverGoodsListActivity.start(activity, "SUCCESS_FROM");
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
