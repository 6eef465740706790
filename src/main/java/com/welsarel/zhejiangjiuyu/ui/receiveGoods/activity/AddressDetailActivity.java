/*
 * Read-only detail screen for one AddressBean. start puts the bean under the "addressBean" extra,
 * parseIntent reads it in initViews, and init copies its fields into the bound views. The activity
 * registers with EventBus in initViews and unregisters in onDestroy. While it is registered, an
 * AddressHolder event with a non-null address replaces the bean and reruns init. The edit button
 * opens AddAddressActivity with the current bean.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.AddressHolder;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.ReceiveGoodsView;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.ReceiveGoodsPresenter;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressDetailActivity extends BaseMvpActivity<ReceiveGoodsPresenter> implements ReceiveGoodsView {


    @BindView(R.id.tv_address_type)
    TextView mTvAddressType;
    @BindView(R.id.tv_address_receiver)
    TextView mTvAddressReceiver;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_address_area)
    TextView mTvAddressArea;
    @BindView(R.id.tv_area_detail)
    TextView mTvAreaDetail;
    @BindView(R.id.tv_identity_card_number)
    TextView mTvIdentityCardNumber;
    @BindView(R.id.iv_face_default)
    ImageView mIvFaceDefault;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.view_face_shadow)
    View mViewFaceShadow;
    @BindView(R.id.iv_other_default)
    ImageView mIvOtherDefault;
    @BindView(R.id.iv_other)
    ImageView mIvOther;
    @BindView(R.id.view_other_shadow)
    View mViewOtherShadow;
    @BindView(R.id.ll_identity_info_area)
    LinearLayout mIdentityInfoArea;

    /**
     * Stays null when the intent carries no bean. In that case init leaves the address views as
     * laid out, and edit does nothing.
     */
    private AddressBean addressBean = null;

    /**
     * Set by init together with the identity section's visibility, from the overseas-buy switch.
     */
    private boolean overseasBuyEnabled = false;

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void initViews() {
        // Registration here must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // parseIntent must run before init, because init reads the bean it stores.
        parseIntent();
        init();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Edit is ignored when no bean was received.
            case R.id.tv_edit: {
                if (addressBean != null) {
                    AddAddressActivity.start(activity, addressBean);
                }
            }
            break;
        }
    }

    private void init() {
        // When SwitchBean has no instance, the identity area keeps its layout visibility and
        // overseasBuyEnabled keeps its previous value.
        if (SwitchBean.getInstance() != null) {
            // The identity section with the ID number and both photos is shown only when the
            // overseas-buy switch is not disabled.
            if (!SwitchBean.getInstance().getOverseas_buy().isDisable()) {
                overseasBuyEnabled = true;
                mIdentityInfoArea.setVisibility(View.VISIBLE);
            } else {
                overseasBuyEnabled = false;
                mIdentityInfoArea.setVisibility(View.GONE);
            }
        }

        if (addressBean != null) {
            // Ismy "1" labels the address as the user's own and "0" as a client's. Any other value
            // leaves the type label as it was.
            if ("1".equals(addressBean.getIsmy())) {
                mTvAddressType.setText(getString(R.string.add_address_my));
            } else if ("0".equals(addressBean.getIsmy())) {
                mTvAddressType.setText(getString(R.string.add_address_client));
            }

            // Text is set only when StringUtil.isNull is false for the value. So when init reruns
            // from an event, a missing value leaves the earlier text on screen.
            if (!StringUtil.isNull(addressBean.getContacts())) {
                mTvAddressReceiver.setText(addressBean.getContacts());
            }

            if (!StringUtil.isNull(addressBean.getPhone())) {
                mTvPhoneNum.setText(addressBean.getPhone());
            }

            // The three parts are joined with no separator. For example, province "A", city null
            // and area "C" become "AC".
            String province = StringUtil.nullToEmpty(addressBean.getProvince());
            String city = StringUtil.nullToEmpty(addressBean.getCity());
            String area = StringUtil.nullToEmpty(addressBean.getArea());
            StringBuilder sb = new StringBuilder(province);
            sb.append(city).append(area);
            mTvAddressArea.setText(sb.toString());

            if (!StringUtil.isNull(addressBean.getAddress())) {
                mTvAreaDetail.setText(addressBean.getAddress());
            }

            if (!StringUtil.isNull(addressBean.getId_number())) {
                mTvIdentityCardNumber.setText(addressBean.getId_number());
            }

            // With a front image, the shadow and the loaded photo are shown and the default image
            // is hidden; without one, the reverse. Rerunning init with a bean that has no image
            // therefore brings the default back.
            if (!StringUtil.isNull(addressBean.getId_img())) {
                mViewFaceShadow.setVisibility(View.VISIBLE);
                mIvFaceDefault.setVisibility(View.GONE);
                mIvFace.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(activity, addressBean.getId_img(), mIvFace);
            } else {
                mViewFaceShadow.setVisibility(View.GONE);
                mIvFaceDefault.setVisibility(View.VISIBLE);
                mIvFace.setVisibility(View.GONE);
            }

            // Same toggle for the second ID image.
            if (!StringUtil.isNull(addressBean.getId_img_side())) {
                mViewOtherShadow.setVisibility(View.VISIBLE);
                mIvOtherDefault.setVisibility(View.GONE);
                mIvOther.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(activity, addressBean.getId_img_side(), mIvOther);
            } else {
                mViewOtherShadow.setVisibility(View.GONE);
                mIvOtherDefault.setVisibility(View.VISIBLE);
                mIvOther.setVisibility(View.GONE);
            }
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        addressBean = (AddressBean) intent.getSerializableExtra("addressBean");
    }

    public static void start(Context context, AddressBean addressBean) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one parseIntent reads.
        bundle.putSerializable("addressBean", addressBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because init changes views. An event with a null address is ignored,
     * so the current bean stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressDataEvent(AddressHolder event) {
        AddressBean addressBean = event.getAddress();
        if(addressBean != null) {
            this.addressBean = addressBean;
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
