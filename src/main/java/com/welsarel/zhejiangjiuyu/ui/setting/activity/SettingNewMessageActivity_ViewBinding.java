/*
 * Butter Knife binding for SettingNewMessageActivity. Construction assigns the new-message image
 * and the toolbar from the source, and unbind nulls both. There are no click bindings, so there is
 * nothing to detach.
 */
package com.welsarel.zhejiangjiuyu.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class SettingNewMessageActivity_ViewBinding<T extends SettingNewMessageActivity> implements Unbinder {
  protected T target;

  public SettingNewMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required and type-checked, so a missing id or a wrong class fails during
    // binding.
    target.ivSettingNewMessage = finder.findRequiredViewAsType(source, R.id.iv_setting_new_message, "field 'ivSettingNewMessage'", ImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSettingNewMessage = null;
    target.toolbar = null;

    // Dropping the reference releases the activity and arms the guard above.
    this.target = null;
  }
}
