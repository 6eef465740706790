/*
 * Connects a DredgeAgencyActivity's view fields to views looked up in a source through a Finder,
 * and sends clicks on three of them (the level text, the confirm area and the choose-area row) to
 * the activity's one onViewClicked handler. The constructor does every lookup and sets up every
 * listener in one pass. unbind reverses this by clearing each assigned field and detaching the
 * three listeners. The three click views are kept in fields only so that unbind can reach them,
 * and unbind works once per binding because it clears target.
 */
package com.welsarel.zhejiangjiuyu.ui.agency.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class DredgeAgencyActivityBinding<T extends DredgeAgencyActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener on the tv_level view.
   */
  private View levelClickView;

  private View confirmClickView;

  private View chooseAreaClickView;

  /**
   * Each findRequired call fails at once if the id is missing from the source, and its description
   * string names the field and method in that failure.
   */
  public DredgeAgencyActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    View view;
    // The view is looked up with findRequiredView and then cast separately, because the same view
    // is stored in a field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTextView' and method 'onViewClicked'");
    target.mLevelTextView = finder.castView(view, R.id.tv_level, "field 'mLevelTextView'", TextView.class);
    levelClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mlevelAreaView = finder.findRequiredViewAsType(source, R.id.ll_level_area, "field 'mlevelAreaView'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_confirm_area, "field 'mConfimView' and method 'onViewClicked'");
    target.mConfimView = finder.castView(view, R.id.ll_confirm_area, "field 'mConfimView'", LinearLayout.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvOriginalPrice = finder.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.llDredgeCost = finder.findRequiredViewAsType(source, R.id.ll_dredge_cost, "field 'llDredgeCost'", LinearLayout.class);
    target.tvDredgeCostExplain = finder.findRequiredViewAsType(source, R.id.tv_dredge_cost_explain, "field 'tvDredgeCostExplain'", TextView.class);
    target.llDredgeCostExplain = finder.findRequiredViewAsType(source, R.id.ll_dredge_cost_explain, "field 'llDredgeCostExplain'", LinearLayout.class);
    target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The ids tv_area and tv_area_num feed fields named for a country code, so search by id rather
    // than by field name when changing the layout.
    target.tvCodeCountry = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvCodeCountry'", TextView.class);
    target.tvCodeCountryCode = finder.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvCodeCountryCode'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onViewClicked'");
    target.llChooseArea = finder.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    chooseAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.slContent = finder.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and all the clearing use the same reference.
    T target = this.target;
    if (target == null) {
      // A second unbind, or an unbind after the target was cleared, ends here instead of failing
      // with a null pointer further down.
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.toolBar = null;
    target.mLevelTextView = null;
    target.mlevelAreaView = null;
    target.mConfimView = null;
    target.etName = null;
    target.etMobile = null;
    target.tvCost = null;
    target.tvOriginalPrice = null;
    target.llDredgeCost = null;
    target.tvDredgeCostExplain = null;
    target.llDredgeCostExplain = null;
    target.tvSubmit = null;
    target.tvCodeCountry = null;
    target.tvCodeCountryCode = null;
    target.llChooseArea = null;
    target.llContent = null;
    target.slContent = null;

    // Listeners are removed before their views are released, because each anonymous listener holds
    // the activity through target.
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    chooseAreaClickView.setOnClickListener(null);
    chooseAreaClickView = null;

    this.target = null;
  }
}
