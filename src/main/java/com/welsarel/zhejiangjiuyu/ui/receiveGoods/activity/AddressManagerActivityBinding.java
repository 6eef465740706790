/*
 * Binds the address manager screen's tab layout and view pager into the activity and connects the
 * back and add-address buttons to its back and addAddressHandle methods. Views are resolved
 * through the Finder when the binding is constructed. unbind clears the fields and listeners and
 * can run only once.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.MaterialTabLayout;

/**
 * Limited to AddressManagerActivity subclasses so the package-visible fields and handlers can be
 * reached directly.
 */
public class AddressManagerActivityBinding<T extends AddressManagerActivity> implements Unbinder {

    protected T target;
    private View backView, addAddressView;

    /**
     * Both views must be present in source; a missing id makes the Finder throw, naming the field
     * or method.
     */
    public AddressManagerActivityBinding(final T target, Finder finder, Object source) {

        this.target = target;

        // This screen expects the project's MaterialTabLayout at tl_tab_layout, not the support
        // TabLayout, so the cast fails if the layout uses the other widget.
        target.tlTabLayout = finder.findRequiredViewAsType (source, R.id.tl_tab_layout, "field 'tlTabLayout'", MaterialTabLayout.class);
        target.vpViewPager = finder.findRequiredViewAsType (source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
        backView = finder.findRequiredView (source, R.id.iv_back, "method 'back'");
        backView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                // The view argument is ignored because each button has its own no-argument
                // handler.
                target.back ();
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
        // A null target means unbind already ran, so a second call throws.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException ("Bindings already cleared.");

        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Listeners are cleared before the fields are dropped so the views no longer hold the
        // activity through the anonymous classes.
        backView.setOnClickListener (null);
        backView = null;
        addAddressView.setOnClickListener (null);
        addAddressView = null;

        this.target = null;
    }
}
