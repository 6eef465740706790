/*
 * Binds the receive-goods screen's support TabLayout and ViewPager into the activity and wires
 * three buttons. The constructor resolves each view through the Finder. Back calls back,
 * tv_manager calls handleAdd and btn_add_address calls addAddressHandle. unbind reverses every
 * assignment once and then marks the binding cleared.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class ReceiveGoodsActivityBinding<T extends ReceiveGoodsActivity> implements Unbinder{

    protected T target;
    /**
     * Only these three clickable views are stored, because unbind needs them to detach listeners.
     */
    private View backView, managerView, addAddressView;

    public ReceiveGoodsActivityBinding(final T target, Finder finder, Object source) {

        this.target = target;

        // Here tl_tab_layout must be the support library TabLayout; the manager screen binds the
        // same id to a different widget type.
        target.tlTabLayout = finder.findRequiredViewAsType (source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = finder.findRequiredViewAsType (source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
        backView = finder.findRequiredView (source, R.id.iv_back, "method 'back'");
        backView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.back ();
            }
        });
        // Clicks on tv_manager go to handleAdd, as the quoted method description states.
        managerView = finder.findRequiredView (source, R.id.tv_manager, "method 'handleAdd'");
        managerView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                // Each listener is debounced, so repeated taps within one frame call handleAdd
                // once.
                target.handleAdd ();
            }
        });
        addAddressView = finder.findRequiredView (source, R.id.btn_add_address, "method 'addAddressHandle'");
        addAddressView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.addAddressHandle ();
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy so a repeated unbind fails fast with IllegalStateException.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException ("Bindings already cleared.");

        target.tlTabLayout = null;
        target.vpViewPager = null;

        // All three listeners are removed so no click can reach the activity after unbind.
        backView.setOnClickListener (null);
        backView = null;
        managerView.setOnClickListener (null);
        managerView = null;
        addAddressView.setOnClickListener (null);
        addAddressView = null;

        this.target = null;
    }
}
