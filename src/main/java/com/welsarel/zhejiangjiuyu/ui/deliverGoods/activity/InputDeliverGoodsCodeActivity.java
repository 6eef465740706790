/*
 * Lets the user type a goods code instead of scanning it, and submits it to the presenter's
 * bindScanCode under the "code" key. The confirm button submits only when the field holds
 * non-blank text; otherwise a toast asks for a code. The presenter's answer comes back through
 * showScanResult.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.model.bean.ScanDeliverGoodsBean;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.contract.ScanContract;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.presenter.ScanPresenter;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class InputDeliverGoodsCodeActivity extends BaseMvpActivity<ScanPresenter>
        implements ScanContract.InputDeliverGoodsCodeView {
    @BindView(R.id.et_code)
    EditText mEtCode;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_deliver_code;
    }

    @Override
    protected void initViews() {
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The switch-to-scan link and the back arrow both just close this screen.
            case R.id.ll_change_scan_code:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String code = mEtCode.getText().toString();
                // Blank input such as "   " is rejected, but accepted text is sent as typed,
                // surrounding spaces included.
                if (code == null || code.trim().length() <= 0) {
                    ToastUtil.showCenterToast("商品二维码不能空空");
                } else {
                    submitCode(code);
                }
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @Override
    public void showScanResult(ScanDeliverGoodsBean data) {

    }

    private void submitCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        presenter.bindScanCode(map);
    }
}
