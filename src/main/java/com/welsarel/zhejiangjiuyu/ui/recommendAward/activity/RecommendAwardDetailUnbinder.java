/*
 * Connects a RecommendAwardDetailActivity to its layout. The constructor looks up each required
 * view by id, stores it in the matching activity field and routes taps on the back view to the
 * activity's back method. unbind reverses this: it clears the fields, detaches the click listener
 * and drops the activity reference. It works once, and a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class RecommendAwardDetailUnbinder<T extends RecommendAwardDetailActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the activity has no field
   * for this view.
   */
  private View backView;

  /**
   * target is final because the click listener below captures it. Each findRequired call throws if
   * its id is missing from the layout, so the layout must contain every id used here.
   */
  public RecommendAwardDetailUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.scContent = finder.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", ScrollView.class);
    target.tvAwardMoney = finder.findRequiredViewAsType(source, R.id.tv_award_money, "field 'tvAwardMoney'", TextView.class);
    target.tvAwardLayer = finder.findRequiredViewAsType(source, R.id.tv_award_layer, "field 'tvAwardLayer'", TextView.class);
    target.tvAwardName = finder.findRequiredViewAsType(source, R.id.tv_award_name, "field 'tvAwardName'", TextView.class);
    target.tvAwardTime = finder.findRequiredViewAsType(source, R.id.tv_award_time, "field 'tvAwardTime'", TextView.class);
    target.tvAwardType = finder.findRequiredViewAsType(source, R.id.tv_award_type, "field 'tvAwardType'", TextView.class);
    target.tvAwardPerson = finder.findRequiredViewAsType(source, R.id.tv_award_person, "field 'tvAwardPerson'", TextView.class);
    target.tvAwardLevel = finder.findRequiredViewAsType(source, R.id.tv_award_level, "field 'tvAwardLevel'", TextView.class);
    target.tvAwardReason = finder.findRequiredViewAsType(source, R.id.tv_award_reason, "field 'tvAwardReason'", TextView.class);
    target.tvAwardExplain = finder.findRequiredViewAsType(source, R.id.tv_award_explain, "field 'tvAwardExplain'", TextView.class);
    target.btnLabel = finder.findRequiredViewAsType(source, R.id.btn_label, "field 'btnLabel'", TextView.class);
    target.tvAgentLevelTitle = finder.findRequiredViewAsType(source, R.id.tv_agent_level_title, "field 'tvAgentLevelTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // Repeat taps that come too close together are ignored, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so calling again throws instead of touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scContent = null;
    target.tvAwardMoney = null;
    target.tvAwardLayer = null;
    target.tvAwardName = null;
    target.tvAwardTime = null;
    target.tvAwardType = null;
    target.tvAwardPerson = null;
    target.tvAwardLevel = null;
    target.tvAwardReason = null;
    target.tvAwardExplain = null;
    target.btnLabel = null;
    target.tvAgentLevelTitle = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
