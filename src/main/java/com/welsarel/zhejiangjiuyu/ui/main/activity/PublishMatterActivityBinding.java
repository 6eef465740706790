/*
 * Binds the publish screen's toolbar, text input, video image, picture list and checkbox to the
 * activity, and routes taps on the video image to the activity's onViewClicked. The tapped view is
 * kept in its own field so that unbind can detach the listener after the activity's fields are
 * nulled. Unbind may run only once per construction; a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class PublishMatterActivityBinding<T extends PublishMatterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivVideo because unbind nulls the activity field before it removes the
   * listener.
   */
  private View ivVideoView;

  public PublishMatterActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Looked up once as a plain View and then cast, so the same view both fills ivVideo and
    // receives the click listener.
    View view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = finder.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlPic = finder.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RecyclerView.class);
    target.cbIsOrigin = finder.findRequiredViewAsType(source, R.id.cb_is_origin, "field 'cbIsOrigin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etContent = null;
    target.ivVideo = null;
    target.rlPic = null;
    target.cbIsOrigin = null;

    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
  }
}
