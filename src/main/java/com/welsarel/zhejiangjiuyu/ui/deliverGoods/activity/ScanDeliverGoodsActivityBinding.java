/*
 * Wires a scan-and-deliver screen onto a ScanDeliverGoodsActivity: a QR scanner view, text and
 * input fields, and ten clickable views. Every tap, whichever view it comes from, goes to the
 * single method onViewClick with the tapped view as its argument. Each clickable view is kept in
 * its own field so unbind can detach its listener. unbind then nulls target, so it may be called
 * only once, after construction.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

/**
 * All click wiring funnels into one method. Adding a clickable view means a new field here, a
 * listener in the constructor and a matching detach in unbind.
 */
public class ScanDeliverGoodsActivityBinding<T extends ScanDeliverGoodsActivity> implements Unbinder {
  /**
   * The next ten fields each hold one clickable view for unbind. Four of them are also cast into
   * fields on target; the other six are bound only for clicks.
   */
  private View scanBottomMarkView;

  private View confirmButtonView;

  private View inputCodeAreaView;

  private View lightAreaView;

  private View goodsContentView;

  private View scanHistoryView;

  private View backView;

  private View inputCodeView;

  private View changeScanCodeView;

  private View confirmView;

  protected T target;

  /**
   * A missing id or a view of the wrong type throws during construction, and the quoted string
   * names the affected field or method.
   */
  public ScanDeliverGoodsActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The scanner view's type comes from the bingoogolapple QR code library, so the layout must
    // use that class or a subclass at this id.
    target.mQRCodeView = finder.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", cn.bingoogolapple.qrcode.core.QRCodeView.class);
    view = finder.findRequiredView(source, R.id.iv_scan_bottom_mark, "field 'mIvScanBottomMark' and method 'onViewClick'");
    target.mIvScanBottomMark = finder.castView(view, R.id.iv_scan_bottom_mark, "field 'mIvScanBottomMark'", ImageView.class);
    scanBottomMarkView = view;
    // The clicked view p0 is forwarded so onViewClick can tell the sources apart, presumably by
    // id, since every listener calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvGoodsText = finder.findRequiredViewAsType(source, R.id.tv_goods_text, "field 'mTvGoodsText'", TextView.class);
    target.mTvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'mTvGoodsSum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvLightHint = finder.findRequiredViewAsType(source, R.id.tv_light_hint, "field 'mTvLightHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_input_code_area, "field 'mRlInputCodeArea' and method 'onViewClick'");
    target.mRlInputCodeArea = finder.castView(view, R.id.rl_input_code_area, "field 'mRlInputCodeArea'", RelativeLayout.class);
    inputCodeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvScanNum = finder.findRequiredViewAsType(source, R.id.tv_scan_num, "field 'mTvScanNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_light_area, "field 'llLightArea' and method 'onViewClick'");
    target.llLightArea = finder.castView(view, R.id.ll_light_area, "field 'llLightArea'", LinearLayout.class);
    lightAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, views get only a listener and no field on target, so their own fields are the
    // only handle unbind has.
    view = finder.findRequiredView(source, R.id.ll_goods_content, "method 'onViewClick'");
    goodsContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_history, "method 'onViewClick'");
    scanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Unlike the order-detail screen, back navigation here goes through onViewClick rather than a
    // dedicated method.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_input_code, "method 'onViewClick'");
    inputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_scan_code, "method 'onViewClick'");
    changeScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQRCodeView = null;
    target.mIvScanBottomMark = null;
    target.mTvGoodsText = null;
    target.mTvGoodsSum = null;
    target.mBtnConfirm = null;
    target.mTvLightHint = null;
    target.mRlInputCodeArea = null;
    target.mTvTitle = null;
    target.mEtCode = null;
    target.mTvScanNum = null;
    target.llLightArea = null;

    // Each listener captures target, so every one of the ten must be detached, or a late tap would
    // reach the unbound activity.
    scanBottomMarkView.setOnClickListener(null);
    scanBottomMarkView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    inputCodeAreaView.setOnClickListener(null);
    inputCodeAreaView = null;

    lightAreaView.setOnClickListener(null);
    lightAreaView = null;

    goodsContentView.setOnClickListener(null);
    goodsContentView = null;

    scanHistoryView.setOnClickListener(null);
    scanHistoryView = null;

    backView.setOnClickListener(null);
    backView = null;

    inputCodeView.setOnClickListener(null);
    inputCodeView = null;

    changeScanCodeView.setOnClickListener(null);
    changeScanCodeView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
