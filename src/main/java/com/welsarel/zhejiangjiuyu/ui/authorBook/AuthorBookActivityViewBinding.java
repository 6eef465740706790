/*
 * Butter Knife binding that looks up the activity's views in the layout and assigns them to its
 * fields, and wires the back button to back(). On unbind it clears those fields and the click
 * listener. Construction first runs the base web-view binder.
 */
package com.welsarel.zhejiangjiuyu.ui.authorBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpWebViewActivity_Unbinder;

public class AuthorBookActivityViewBinding<T extends AuthorBookActivity>
    extends BaseMvpWebViewActivity_Unbinder<T> {
  private View backButtonView;

  public AuthorBookActivityViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // field name is used in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlOperation = finder.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    backButtonView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be nulled after super.unbind()
    // runs.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.ivPic = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlOperation = null;
    target.btnConfirm = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
