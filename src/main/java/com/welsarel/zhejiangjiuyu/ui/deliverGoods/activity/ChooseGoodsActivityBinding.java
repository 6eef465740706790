/*
 * Finds the choose-goods screen's views in a view source through a ButterKnife Finder, stores them
 * in the target activity's fields, and routes several inputs to target methods: clicks, the
 * keyboard search action and keyword text changes. The constructor must run once the layout is in
 * place. Each lookup is required, so a missing id or a view of another type throws and names the
 * field involved. unbind reverses the work: it nulls the target's fields, detaches every listener
 * and leaves the binding unusable for a second call.
 */
package com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class ChooseGoodsActivityBinding<T extends DeliverChooseGoodsActivity>
  implements Unbinder {
  /**
   * Activity whose fields are filled; set to null only at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that carry listeners are kept here because unbind nulls the target's fields before it
   * detaches those listeners, and the back and reload views have no target field at all.
   */
  private View confirmView;

  private View keywordView;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the very same object
   * that was added.
   */
  private TextWatcher keywordWatcher;

  private View scanDeliverGoodsView;

  private View backView;

  private View reloadView;

  public ChooseGoodsActivityBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlGoods = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    // One lookup serves both the field and the click listener: the view is found once as a plain
    // View, then cast for the field.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Confirm and scan both call onViewClicked, so that method has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword', method 'searchByKeyword', and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    keywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // searchByKeyword's boolean is returned unchanged; true tells the TextView that the editor
        // action was consumed.
        return target.searchByKeyword(v, actionId, event);
      }
    });
    // Text changes are forwarded to the target's afterTextChanged handler.
    keywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam casts the CharSequence to Editable and, if that fails, reports both method
        // names and argument positions. The handler therefore runs during onTextChanged, before
        // the platform's own afterTextChanged callback.
        target.afterTextChanged(finder.<Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
    // Plain lookups without listeners: these fields are only assigned here and nulled in unbind.
    target.mSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mSearchCancel'", TextView.class);
    target.mAllArea = finder.findRequiredViewAsType(source, R.id.rl_delivery_all, "field 'mAllArea'", RelativeLayout.class);
    target.mEmptyArea = finder.findRequiredViewAsType(source, R.id.ll_empty_area, "field 'mEmptyArea'", LinearLayout.class);
    target.ivShoppingCar = finder.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
    target.tvGoodsText = finder.findRequiredViewAsType(source, R.id.tv_goods_text, "field 'tvGoodsText'", TextView.class);
    target.tvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.llBottomArea = finder.findRequiredViewAsType(source, R.id.ll_bottom_area, "field 'llBottomArea'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_scan_deliver_goods, "field 'mTvScanDeliverGoods' and method 'onViewClicked'");
    target.mTvScanDeliverGoods = finder.castView(view, R.id.tv_scan_deliver_goods, "field 'mTvScanDeliverGoods'", TextView.class);
    scanDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrderSpecSelect = finder.findRequiredViewAsType(source, R.id.order_spec_select, "field 'mOrderSpecSelect'", LinearLayout.class);
    // Bound only for its click, with no target field, so unbind has just a listener to remove.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'netReload'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.netReload();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared last, a second call finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding views after its layout is gone.
    target.rlGoods = null;
    target.btnConfirm = null;
    target.etKeyword = null;
    target.mSearchCancel = null;
    target.mAllArea = null;
    target.mEmptyArea = null;
    target.ivShoppingCar = null;
    target.tvGoodsText = null;
    target.tvGoodsSum = null;
    target.llBottomArea = null;
    target.mTvScanDeliverGoods = null;
    target.mOrderSpecSelect = null;

    // Each anonymous listener captures target, so detaching the listeners lets the views stop
    // referencing the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    ((TextView) keywordView).setOnEditorActionListener(null);
    ((TextView) keywordView).removeTextChangedListener(keywordWatcher);
    keywordWatcher = null;
    keywordView = null;
    scanDeliverGoodsView.setOnClickListener(null);
    scanDeliverGoodsView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
