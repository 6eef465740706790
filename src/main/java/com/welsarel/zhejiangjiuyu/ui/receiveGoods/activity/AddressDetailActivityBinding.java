/*
 * Binds the address detail screen's views into the activity's fields and sends clicks on the back
 * and edit controls to its onViewClicked. The constructor resolves every view through the
 * ButterKnife Finder, which fails with the quoted field or method description if a required view
 * is missing from the layout. The back and edit views are kept in fields so unbind can detach
 * their listeners later. unbind then nulls every injected field and marks the binding cleared, so
 * it can run only once per instance.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;

public class AddressDetailActivityBinding<T extends AddressDetailActivity> implements Unbinder{

    /**
     * The activity being bound. unbind sets it to null, and a second unbind uses that null to
     * throw.
     */
    protected T target;
    /**
     * Kept only so unbind can remove their click listeners; the activity gets no field for them.
     */
    private View backView, editView;

    /**
     * source is the object the Finder searches for views, and target receives the results, so the
     * layout must already be set when this runs.
     */
    public AddressDetailActivityBinding(final T target, Finder finder, Object source) {

        this.target = target;

        target.mIdentityInfoArea = finder.findRequiredViewAsType (source, R.id.ll_identity_info_area, "field 'mIdentityInfoArea'", LinearLayout.class);
        target.mTvAddressType = finder.findRequiredViewAsType (source, R.id.tv_address_type, "field 'mTvAddressType'", TextView.class);
        target.mTvAddressReceiver = finder.findRequiredViewAsType (source, R.id.tv_address_receiver, "field 'mTvAddressReceiver'", TextView.class);
        target.mTvPhoneNum = finder.findRequiredViewAsType (source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mTvAddressArea = finder.findRequiredViewAsType (source, R.id.tv_address_area, "field 'mTvAddressArea'", TextView.class);
        target.mTvAreaDetail = finder.findRequiredViewAsType (source, R.id.tv_area_detail, "field 'mTvAreaDetail'", TextView.class);
        target.mTvIdentityCardNumber = finder.findRequiredViewAsType (source, R.id.tv_identity_card_number, "field 'mTvIdentityCardNumber'", TextView.class);
        target.mIvFace = finder.findRequiredViewAsType (source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
        target.mIvOther = finder.findRequiredViewAsType (source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
        // The two shadow overlays are fetched as plain View with no cast, so any view type in the
        // layout is accepted.
        target.mViewFaceShadow = finder.findRequiredView (source, R.id.view_face_shadow, "field 'mViewFaceShadow'");
        target.mViewOtherShadow = finder.findRequiredView (source, R.id.view_other_shadow, "field 'mViewOtherShadow'");
        target.mIvFaceDefault = finder.findRequiredViewAsType (source, R.id.iv_face_default, "field 'mIvFaceDefault'", ImageView.class);
        target.mIvOtherDefault = finder.findRequiredViewAsType (source, R.id.iv_other_default, "field 'mIvOtherDefault'", ImageView.class);
        backView = finder.findRequiredView (source, R.id.iv_back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        backView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                // Back and edit both call the same handler, which has to tell them apart by the
                // clicked view.
                target.onViewClicked (view);
            }
        });
        editView = finder.findRequiredView (source, R.id.tv_edit, "method 'onViewClicked'");
        editView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.onViewClicked (view);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so a repeated call fails with a clear message instead of a
        // NullPointerException on the field writes.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException ("Bindings already cleared.");

        target.mIdentityInfoArea = null;
        target.mTvAddressType = null;
        target.mTvAddressReceiver = null;
        target.mTvPhoneNum = null;
        target.mTvAddressArea = null;
        target.mTvAreaDetail = null;
        target.mTvIdentityCardNumber = null;
        target.mIvFace = null;
        target.mIvOther = null;
        target.mViewFaceShadow = null;
        target.mViewOtherShadow = null;
        target.mIvFaceDefault = null;
        target.mIvOtherDefault = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the activity.
        backView.setOnClickListener (null);
        backView = null;
        editView.setOnClickListener (null);
        editView = null;

        this.target = null;
    }
}
