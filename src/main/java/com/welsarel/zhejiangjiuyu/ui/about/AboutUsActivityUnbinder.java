/*
 * Connects AboutUsActivity's eight annotated view fields to views found in a source object. The
 * constructor keeps the target and looks up each id through the Finder, which requires the view to
 * exist and to have the field's type. unbind nulls those same fields and then drops the target. It
 * works only once: a second call throws IllegalStateException. AboutUsActivity_ViewBinder creates
 * this class for each bind.
 */
package com.welsarel.zhejiangjiuyu.ui.about;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class AboutUsActivityUnbinder<T extends AboutUsActivity>
  implements Unbinder
{
  protected T target;
  
  /**
   * Each quoted string names the field being filled, for the Finder to use when a required view is
   * missing or has the wrong type.
   */
  public AboutUsActivityUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvCopyright = finder.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.slAbout = finder.findRequiredViewAsType(source, R.id.sl_about, "field 'slAbout'", ScrollView.class);
    target.tvAppName = finder.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, because it is the last thing unbind clears.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.toolBar = null;
    target.tvCopyright = null;
    target.tvContent = null;
    target.ivLogo = null;
    target.tvVersion = null;
    target.llContent = null;
    target.slAbout = null;
    target.tvAppName = null;
    // Clearing the target makes any later unbind hit the check above instead of re-clearing fields
    // on an activity that may already be gone.
    this.target = null;
  }
}
