/*
 * Binds AddAddressActivity's layout views to its fields and click handlers. The constructor looks
 * up each view by id through the Finder, casts it to the field's type, and attaches
 * DebouncingOnClickListeners that forward clicks to the activity's onViewClicked overloads or to
 * back. The seven clickable views are kept in private fields so unbind can detach their listeners.
 * unbind then nulls every activity field set here and drops the target, so a second call throws.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.NoSpaceEditText;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared at the end of unbind, and a
   * null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Each view that got a click listener is kept only so unbind can remove that listener; views
   * that are only assigned to activity fields are not kept.
   */
  private View etAreaView;

  private View btnConfirmView;

  private View ivDeleteView;

  private View btnIdentificationView;

  private View rlFaceAreaView;

  private View rlOtherAreaView;

  private View ivBackView;

  public AddAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
    // the given class, and the description string goes into that error.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NoSpaceEditText.class);
    View view;
    // et_area is both a field and a click target, so the view is looked up once, cast for the
    // field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'", TextView.class);
    etAreaView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked. The other click targets pass the clicked view, so
        // the activity can tell them apart by id.
        target.onViewClicked();
      }
    });
    target.etAreaDetail = finder.findRequiredViewAsType(source, R.id.et_area_detail, "field 'etAreaDetail'", EditText.class);
    target.etIdentification = finder.findRequiredViewAsType(source, R.id.et_Identification, "field 'etIdentification'", EditText.class);
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mRbMine = finder.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mRbClient = finder.findRequiredViewAsType(source, R.id.rb_client, "field 'mRbClient'", RadioButton.class);
    target.mRadioGroupType = finder.findRequiredViewAsType(source, R.id.rg_type, "field 'mRadioGroupType'", RadioGroup.class);
    target.mDefaultAddressCheckBox = finder.findRequiredViewAsType(source, R.id.cb_default_address, "field 'mDefaultAddressCheckBox'", CheckBox.class);
    target.mDefaultAddressArea = finder.findRequiredViewAsType(source, R.id.ll_default_address_area, "field 'mDefaultAddressArea'", LinearLayout.class);
    target.scContent = finder.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", ScrollView.class);
    target.mIdentityInfoArea = finder.findRequiredViewAsType(source, R.id.ll_identity_info_area, "field 'mIdentityInfoArea'", LinearLayout.class);
    target.mIvFace = finder.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    target.mIvFaceMark = finder.findRequiredViewAsType(source, R.id.iv_face_mark, "field 'mIvFaceMark'", ImageView.class);
    target.mTvFaceHint = finder.findRequiredViewAsType(source, R.id.tv_face_hint, "field 'mTvFaceHint'", TextView.class);
    target.mIvOther = finder.findRequiredViewAsType(source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
    target.mIvOtherMark = finder.findRequiredViewAsType(source, R.id.iv_other_mark, "field 'mIvOtherMark'", ImageView.class);
    target.mTvOtherHint = finder.findRequiredViewAsType(source, R.id.tv_other_hint, "field 'mTvOtherHint'", TextView.class);
    // The tv_identity_card_number id is cast to EditText here, so the layout must declare an
    // EditText or a subclass under that id.
    target.mEtIdentityNumber = finder.findRequiredViewAsType(source, R.id.tv_identity_card_number, "field 'mEtIdentityNumber'", EditText.class);
    target.mIvFaceDelete = finder.findRequiredViewAsType(source, R.id.iv_face_delete, "field 'mIvFaceDelete'", ImageView.class);
    target.mIvOtherDelete = finder.findRequiredViewAsType(source, R.id.iv_other_delete, "field 'mIvOtherDelete'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shadow views are bound as plain View, with no cast.
    target.mViewFaceShadow = finder.findRequiredView(source, R.id.view_face_shadow, "field 'mViewFaceShadow'");
    target.mViewOtherShadow = finder.findRequiredView(source, R.id.view_other_shadow, "field 'mViewOtherShadow'");
    target.tvIdentityInfoHint = finder.findRequiredViewAsType(source, R.id.tv_identity_info_hint, "field 'tvIdentityInfoHint'", TextView.class);
    // iv_delete, btn_Identification, rl_face_area and rl_other_area are click targets only, with
    // no activity field. All four share onViewClicked(View).
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Identification, "method 'onViewClicked'");
    btnIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_face_area, "method 'onViewClicked'");
    rlFaceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_area, "method 'onViewClicked'");
    rlOtherAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back is routed to back() rather than to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    // target is nulled at the end of this method, so a repeated unbind throws here instead of
    // calling methods on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields lets the view tree be released even if the activity
    // object lives on.
    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAreaDetail = null;
    target.etIdentification = null;
    target.mTitleView = null;
    target.mRbMine = null;
    target.mRbClient = null;
    target.mRadioGroupType = null;
    target.mDefaultAddressCheckBox = null;
    target.mDefaultAddressArea = null;
    target.scContent = null;
    target.mIdentityInfoArea = null;
    target.mIvFace = null;
    target.mIvFaceMark = null;
    target.mTvFaceHint = null;
    target.mIvOther = null;
    target.mIvOtherMark = null;
    target.mTvOtherHint = null;
    target.mEtIdentityNumber = null;
    target.mIvFaceDelete = null;
    target.mIvOtherDelete = null;
    target.mBtnConfirm = null;
    target.mViewFaceShadow = null;
    target.mViewOtherShadow = null;
    target.tvIdentityInfoHint = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    // Otherwise a view that outlives the binding would still call into the activity.
    etAreaView.setOnClickListener(null);
    etAreaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnIdentificationView.setOnClickListener(null);
    btnIdentificationView = null;
    rlFaceAreaView.setOnClickListener(null);
    rlFaceAreaView = null;
    rlOtherAreaView.setOnClickListener(null);
    rlOtherAreaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
