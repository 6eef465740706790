/*
 * Binds the top-up screen's views from a source into the fields of a TopUpActivity, wires their
 * input and click callbacks, and undoes all of it in unbind. The constructor looks up each
 * required view through the Finder and stores it on the target. For a view with a callback, it
 * also keeps the view in a private field so unbind can detach the listener later. Edits to the
 * amount field reach target.afterTextChanged, the top-up button reaches onViewClicked and the back
 * image reaches back. unbind must run at most once after construction, because a second call
 * throws.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class TopUpActivityBinding<T extends TopUpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept next to the watcher so unbind can remove exactly the listener added here, since the
   * target's own etMoney reference is nulled before the watcher is removed.
   */
  private View etKeywordView;

  private TextWatcher etKeywordWatcher;

  private View btnTopUpView;

  /**
   * The back image is bound only for its click and not as a target field, so this private
   * reference is unbind's only handle for clearing its listener.
   */
  private View ivBackView;

  public TopUpActivityBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etMoney' and method 'afterTextChanged'");
    target.etMoney = finder.castView(view, R.id.et_keyword, "field 'etMoney'", ClearEditText.class);
    etKeywordView = view;
    // Text changes are forwarded to the target's afterTextChanged handler from onTextChanged.
    etKeywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordWatcher);
    view = finder.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = finder.castView(view, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    btnTopUpView = view;
    // Debounced, so repeat taps that arrive before the listener re-enables itself are dropped and
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLimitTopUp = finder.findRequiredViewAsType(source, R.id.tv_limit_top_up, "field 'tvLimitTopUp'", TextView.class);
    target.mAliPayArea = finder.findRequiredViewAsType(source, R.id.ali_pay_area, "field 'mAliPayArea'", LinearLayout.class);
    target.mAliCheckBox = finder.findRequiredViewAsType(source, R.id.iv_ali_ck, "field 'mAliCheckBox'", ImageView.class);
    target.mWeChatPayArea = finder.findRequiredViewAsType(source, R.id.wechat_pay_area, "field 'mWeChatPayArea'", LinearLayout.class);
    target.mWeChatCheckBox = finder.findRequiredViewAsType(source, R.id.iv_wechat_ck, "field 'mWeChatCheckBox'", ImageView.class);
    target.mPayArea = finder.findRequiredViewAsType(source, R.id.ll_pay_area, "field 'mPayArea'", LinearLayout.class);
    target.mAllArea = finder.findRequiredViewAsType(source, R.id.sv_all_area, "field 'mAllArea'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.btnTopUp = null;
    target.tvLimitTopUp = null;
    target.mAliPayArea = null;
    target.mAliCheckBox = null;
    target.mWeChatPayArea = null;
    target.mWeChatCheckBox = null;
    target.mPayArea = null;
    target.mAllArea = null;

    ((TextView) etKeywordView).removeTextChangedListener(etKeywordWatcher);
    etKeywordWatcher = null;
    etKeywordView = null;
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
