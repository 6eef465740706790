/*
 * Binds the transfer screen's user summary, amount field and action views from a source into a
 * TransferActivity and wires their callbacks. The picture, name, sex, level and money views are
 * only assigned to target fields. The amount field gets a TextWatcher that forwards edits to
 * target.afterTextChanged. The confirm view and the record view share target.onViewClicked, and
 * the back image calls target.back. Each view with a listener is also kept privately so unbind can
 * detach it, and unbind clears target fields, then listeners, and finally the target itself, so it
 * can run only once.
 */
package com.welsarel.zhejiangjiuyu.ui.money.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.ClearEditText;

public class TransferActivityBinding<T extends TransferActivity> implements Unbinder {
  protected T target;

  private View etKeywordView;

  private TextWatcher etKeywordWatcher;

  private View btnAffirmTransferView;

  /**
   * Bound only for its click and not assigned to any target field, so this reference is what
   * unbind uses to clear the listener.
   */
  private View tvTransferRecordView;

  private View ivBackView;

  public TransferActivityBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivUserPic = finder.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAgencyLevel = finder.findRequiredViewAsType(source, R.id.tv_agency_level, "field 'tvAgencyLevel'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword' and method 'afterTextChanged'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'", ClearEditText.class);
    etKeywordView = view;
    // Text changes are forwarded to the target's afterTextChanged handler from onTextChanged.
    etKeywordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the incoming CharSequence to Editable, and the finder parameter is final
        // because this anonymous watcher captures it.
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
    view = finder.findRequiredView(source, R.id.btn_affirm_transfer, "field 'mTransferView' and method 'onViewClicked'");
    target.mTransferView = finder.castView(view, R.id.btn_affirm_transfer, "field 'mTransferView'", TextView.class);
    btnAffirmTransferView = view;
    // Both this view and the record view pass the clicked view to the same onViewClicked, so that
    // argument is how the target tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer_record, "method 'onViewClicked'");
    tvTransferRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // this.target is nulled at the end, so a second unbind lands here and throws instead of
    // touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPic = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvAgencyLevel = null;
    target.tvMoney = null;
    target.etKeyword = null;
    target.mTransferView = null;

    ((TextView) etKeywordView).removeTextChangedListener(etKeywordWatcher);
    etKeywordWatcher = null;
    etKeywordView = null;
    btnAffirmTransferView.setOnClickListener(null);
    btnAffirmTransferView = null;
    tvTransferRecordView.setOnClickListener(null);
    tvTransferRecordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
