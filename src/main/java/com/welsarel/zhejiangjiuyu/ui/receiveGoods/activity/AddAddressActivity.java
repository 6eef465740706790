/*
 * Screen for adding a new delivery address or editing an existing one, then sending it to the
 * server through the presenter. An AddressBean in the intent switches it to edit mode and fills
 * the form; without one it starts empty in add mode. The area picker's province, city and area
 * lists are parsed on a background thread, and the Handler tells the main thread when they are
 * ready or failed. When the identity section is switched on, ID card pictures come from the
 * gallery or camera and are tracked by the faceNew/otherNew and faceDeleted/otherDeleted flags. On
 * save, changed pictures are compressed and uploaded one at a time to Qiniu, and only then is the
 * add or edit request built from the form and the returned keys.
 */
package com.welsarel.zhejiangjiuyu.ui.receiveGoods.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.AddressHolder;
import com.welsarel.zhejiangjiuyu.event.CheckFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.IntelligenceAddressBean;
import com.welsarel.zhejiangjiuyu.model.bean.JsonBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadMediaBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.model.http.response.CommonResponse;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.address.AddressContract;
import com.welsarel.zhejiangjiuyu.ui.receiveGoods.presenter.AddressPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.CameraUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MatisseUtil;
import com.welsarel.zhejiangjiuyu.util.QiniuUploader;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.widget.NoSpaceEditText;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.AddressContractView{

    /**
     * Filled by ButterKnife from the view ids in activity_add_address, so these are only usable
     * once the layout is bound, from initViews on.
     */
    @BindView(R.id.scContent)
    ScrollView scContent;
    @BindView(R.id.mTitleView)
    TextView mTitleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    NoSpaceEditText etPhone;
    /**
     * A TextView opened by a click rather than typed into; its text is only for display and for
     * the empty check in validateInput, while the request uses the province, city and area fields.
     */
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_areaDetail)
    EditText etAreaDetail;
    @BindView(R.id.defaultAddressCheckBox)
    CheckBox mDefaultAddressCheckBox;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rb_client)
    RadioButton mRbClient;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_defaultAddressArea)
    LinearLayout mDefaultAddressArea;
    @BindView(R.id.rl_identity_area)
    LinearLayout mIdentityInfoArea;
    @BindView(R.id.tv_identity_info_right_hint)
    TextView tvIdentityInfoHint;
    @BindView(R.id.radioGroup_type)
    RadioGroup mRadioGroupType;
    /**
     * Free text sent to the server for address recognition; the reply fills the form in
     * showIntelligenceAddress.
     */
    @BindView(R.id.et_Identification)
    EditText etIdentification;
    @BindView(R.id.et_identity_number)
    EditText mEtIdentityNumber;
    @BindView(R.id.iv_face_delete)
    ImageView mIvFaceDelete;
    @BindView(R.id.shadow_face)
    View mViewFaceShadow;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_face_mark)
    ImageView mIvFaceMark;
    @BindView(R.id.tv_face_hint)
    TextView mTvFaceHint;
    @BindView(R.id.iv_other_delete)
    ImageView mIvOtherDelete;
    @BindView(R.id.shadow_other)
    View mViewOtherShadow;
    @BindView(R.id.iv_other)
    ImageView mIvOther;
    @BindView(R.id.iv_other_mark)
    ImageView mIvOtherMark;
    @BindView(R.id.tv_other_hint)
    TextView mTvOtherHint;
    private final int addMode = 1;
    /**
     * Set to 1 only when an AddressBean was passed in, so edit mode always has a non-null
     * addressBean for submitEditAddress and the change dialog.
     */
    private int addressMode = 0; // 0:添加地址  1:修改地址
    /**
     * These three names go into the request as they are; the area picker, the recognition reply or
     * the bean being edited write them. They start empty, but validateInput blocks saving while
     * etArea shows nothing.
     */
    private String province  = "";
    private String city  = "";
    private String area  = "";
    /**
     * Only selectMineTab and selectClientTab write this, so it is always "1" or "0", and it
     * decides whether the default checkbox counts.
     */
    private String ownerType  = "1"; // 默认是自己
    /**
     * Null in add mode; in edit mode it supplies the id and the stored picture paths kept when a
     * side is unchanged.
     */
    private AddressBean addressBean;

    //解析数据
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(p) holds the city names of province p, and
     * areas.get(p).get(c) holds the area names of city c in it, matching the picker's three
     * columns.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Written true on the main thread by message 2 once all three lists are built; the picker only
     * opens after that. areaParseFailed is set on the parse thread and stops the lists from being
     * built.
     */
    private boolean areaDataReady = false;
    private boolean areaParseFailed = false;
    /**
     * Non-null after the first message 1, so a repeated message 1 cannot start a second parse.
     */
    private Thread areaParseThread;
    /**
     * Only picks the starting owner tab; an edit of a stored client address switches to the client
     * tab anyway.
     */
    private int tabPosition = 0;// 从哪个页面进入,0：我的（自己的）；1，客户的

    //上传到七牛云
    private final int tabAlbum = 0; // 相册
    private int tabCamera = 1; // 相机
    private final String faceTabKey = "upload_tab_face"; // 人像页
    private final String otherTabKey = "upload_tab_other"; // 国徽页
    /**
     * Set just before the photo dialog opens; onActivityResult compares it with the two keys to
     * decide which side the new picture fills. While null, neither branch runs.
     */
    private String uploadTabKey; // 区分人像页和国徽页
    private String faceImagePath; //人像页路径
    private String otherImagePath; //国徽页路径
    /**
     * Rebuilt on each save round: uploadPaths holds the local files to send, and uploadedMedia the
     * returned keys in the same order.
     */
    private ArrayList<String> uploadPaths = new ArrayList<>();
    private ArrayList<UploadMediaBean> uploadedMedia = new ArrayList<>();
    /**
     * The same name serves as the camera's output file and, in onActivityResult, as the file read
     * back, so each side keeps its own photo.
     */
    private String faceFileName = "addressIdentity.jpg"; //新建文件名
    private String otherFileName = "addressIdentity_back.jpg";
    /**
     * Which entry of the compressed list the current upload step sends; it moves forward only
     * after a successful upload.
     */
    private int uploadIndex = 0; // 上传图片的下标
    private final String picPathPrefix = "/address/pic/"; //对应七牛云文件夹
    private final String jpgSuffix = ".jpg"; //后缀

    /**
     * True only when the overseas switch is on; it adds the ID number check and the id fields to
     * the request.
     */
    private boolean identityRequired = false; // 跨境运输,身份证等级
    /**
     * faceNew means a local picture is waiting to upload; faceDeleted means the user removed the
     * side. Picking sets New and clears Deleted, deleting does the reverse, so per side at most
     * one of each pair is true.
     */
    private boolean faceNew = false; // 人像页代表新加和已修改
    private boolean otherNew = false; // 国徽页
    private boolean faceDeleted = false; // 人像页代表删除
    private boolean otherDeleted = false; // 国徽页

    @Override
    public void showResult(CommonResponse commonResponse) {
        hideLoading();
        if(commonResponse != null){
            ToastUtil.showCenterToast(commonResponse.getMsg());
            EventBusUtil.post(new CheckFlag(true));
            if(1 == commonResponse.getCode())
                finish();
        }
    }

    @Override
    public void showAddressResult(CommonResponse<AddressBean> commonResponse) {
        hideLoading();
        if(commonResponse != null){
            ToastUtil.showCenterToast(commonResponse.getMsg());
            EventBusUtil.post(new CheckFlag(true));
            AddressBean data = commonResponse.getData();
            EventBusUtil.post(new AddressHolder(data));
            finish();
        }
    }

    @Override
    public void showIntelligenceAddress(IntelligenceAddressBean intelligenceAddressBean) {
        if(intelligenceAddressBean != null) {
            IntelligenceAddressBean.ObjBean obj = intelligenceAddressBean.getObj();
            if (obj != null) {
                etName.setText(StringUtil.nullToEmpty(obj.getPersonalName()));
                etPhone.setText(StringUtil.nullToEmpty(obj.getTelephone()));
                province  = StringUtil.nullToEmpty(obj.getProvince());
                city  = StringUtil.nullToEmpty(obj.getCity());
                area  = StringUtil.nullToEmpty(obj.getArea());
                // Same format as the picker, the three names joined by single spaces, e.g. "P C
                // A".
                String address = StringUtil.nullToEmpty(obj.getProvince())+" "+StringUtil.nullToEmpty(obj.getCity())+" "+StringUtil.nullToEmpty(obj.getArea());
                etArea.setText(address);
                etAreaDetail.setText(StringUtil.nullToEmpty(obj.getSite()));
            }
        }
    }

    @Override
    public void showUploadToken(final UploadTokenBean uploadTokenBean) {
        // Reset before every upload round, so a repeated save starts again at the first path and
        // keeps no results from an earlier round. Only the sides that were changed are queued,
        // face first, then other.
        uploadIndex = 0;
        uploadedMedia.clear();
        uploadPaths.clear();
        if (faceNew) {
            uploadPaths.add(faceImagePath);
        }
        if (otherNew) {
            uploadPaths.add(otherImagePath);
        }
        uploadImages(uploadTokenBean);
    }


    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        // 本页面数据
        loadAddressFromIntent();
        // 本页面视图操作
        initAddressView();
        // 解析数据,线程
        mHandler.sendEmptyMessage(1);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, -1);
    }

    private void loadAddressFromIntent() {
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
    }

    private void initAddressView() {
        // start() puts no tabPosition extra, so screens opened through it begin on the mine tab
        // (0).
        tabPosition  = getIntent().getIntExtra("tabPosition",0); // 0:我的地址;1:客户地址(默认是我的收货地址)
        //  默认选项
        if(tabPosition == 0){
            // 我的
            selectMineTab();
        }else if(1 == tabPosition){
            // 客户
            selectClientTab();
        }

        // 修改地址
        if (null != addressBean) {
            // Edit mode: texts are filled from the bean and shown in the text_8c color.
            mTitleView.setText(getString(R.string.change_address));
            addressMode = 1;
            etName.setText(StringUtil.nullToEmpty(addressBean.getContacts()));
            etName.setTextColor(getResources().getColor(R.color.text_8c));
            etPhone.setText(StringUtil.nullToEmpty(addressBean.getPhone()));
            etPhone.setTextColor(getResources().getColor(R.color.text_8c));
            // A stored client address ("0") overrides the tab chosen from the intent.
            if (addressBean.getIsmy().equals("0")) {
                // 客户地址
                selectClientTab();
            }
            province  = StringUtil.nullToEmpty(addressBean.getProvince());
            city  = StringUtil.nullToEmpty(addressBean.getCity());
            area  = StringUtil.nullToEmpty(addressBean.getArea());
            String address = StringUtil.nullToEmpty(addressBean.getProvince())+" "+StringUtil.nullToEmpty(addressBean.getCity())+" "+StringUtil.nullToEmpty(addressBean.getArea());
            etArea.setText(address);
            etAreaDetail.setText(StringUtil.nullToEmpty(addressBean.getAddress()));
            etAreaDetail.setTextColor(getResources().getColor(R.color.text_8c));
            if (1 == addressBean.getIs_default()) {
                // is_default 1是是默认,0是不是默认
                mDefaultAddressCheckBox.setChecked(true);
            } else {
                mDefaultAddressCheckBox.setChecked(false);
            }

            //回填人像页图片
            faceImagePath = addressBean.getId_img();
            if (!StringUtil.isNull(faceImagePath)) {
                mIvFace.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(activity,faceImagePath, mIvFace);
                mIvFaceMark.setVisibility(View.GONE);
                mTvFaceHint.setVisibility(View.GONE);
                mIvFaceDelete.setVisibility(View.VISIBLE);
            } else {
                mIvFace.setVisibility(View.GONE);
                mIvFaceMark.setImageResource(R.drawable.icon_identity_card_add);
                mTvFaceHint.setText(getString(R.string.upload_identity_card_face_image_str));
                mTvFaceHint.setTextColor(getResources().getColor(R.color.text_8c));
                mIvFaceDelete.setVisibility(View.GONE);
            }

            //回填国徽页图片
            otherImagePath = addressBean.getId_img_side();
            if (!StringUtil.isNull(otherImagePath)) {
                mIvOther.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithPlaceholder(activity,otherImagePath, mIvOther);
                mIvOtherMark.setVisibility(View.GONE);
                mTvOtherHint.setVisibility(View.GONE);
                mIvOtherDelete.setVisibility(View.VISIBLE);
            } else {
                mIvOther.setVisibility(View.GONE);
                mIvOtherMark.setImageResource(R.drawable.icon_identity_card_add);
                mTvOtherHint.setText(getString(R.string.upload_identity_card_other_image_str));
                mTvOtherHint.setTextColor(getResources().getColor(R.color.text_8c));
                mIvOtherDelete.setVisibility(View.GONE);
            }

            if (!StringUtil.isNull(addressBean.getId_number())) {
                mEtIdentityNumber.setText(addressBean.getId_number());
            }

        } else {
            mTitleView.setText(getString(R.string.add_address_str));
        }
        // Keeps ownerType and the default area in step with whichever radio button the user
        // checks.
        mRadioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(mRbMine.getId() == checkedId){
                    // 我的
                    selectMineTab();
                }else if(mRbClient.getId() == checkedId){
                    // 客户
                    selectClientTab();
                }
            }
        });
        // When the recognition box has more text than fits, asks the ScrollView not to take the
        // touch until ACTION_UP, so the drag scrolls the box instead of the page; returning false
        // lets the EditText still handle the event.
        etIdentification.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()) {
                    case R.id.et_Identification:
                        // 让有滚动条的EditText在scrollview中可以滚动
                        if (isEditTextScrollable(etIdentification)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        return false;
                }
                return false;
            }

        });
        // Any touch on the page hides the keyboard; returning false lets the ScrollView keep
        // scrolling.
        scContent.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(AddAddressActivity.this);
                return false;
            }
        });

        // With no SwitchBean instance, identityRequired stays false and the identity views keep
        // their layout visibility.
        if(null != SwitchBean.getInstance()){
            //  开关开启时显示身份证信息,跨境登记
            if (!SwitchBean.getInstance().getOverseas_buy().isDisable()) {
                identityRequired = true;
                mIdentityInfoArea.setVisibility(View.VISIBLE);
                tvIdentityInfoHint.setVisibility(View.VISIBLE);

                // Deleting a side resets its view to the empty "add" state. The path field is left
                // as it is, but with faceNew false it is not queued for upload, and faceDeleted
                // makes an edit send "".
                mIvFaceDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faceNew = false;
                        faceDeleted = true;
                        mIvFace.setVisibility(View.GONE);
                        mIvFaceMark.setVisibility(View.VISIBLE);
                        mIvFaceMark.setImageResource(R.drawable.icon_identity_card_add);
                        mTvFaceHint.setVisibility(View.VISIBLE);
                        mTvFaceHint.setText(getString(R.string.upload_identity_card_face_image_str));
                        mTvFaceHint.setTextColor(getResources().getColor(R.color.text_8c));
                        mIvFaceDelete.setVisibility(View.GONE);
                        mViewFaceShadow.setVisibility(View.GONE);
                    }
                });

                mIvOtherDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        otherNew = false;
                        otherDeleted = true;
                        mIvOther.setVisibility(View.GONE);
                        mIvOtherMark.setVisibility(View.VISIBLE);
                        mIvOtherMark.setImageResource(R.drawable.icon_identity_card_add);
                        mTvOtherHint.setVisibility(View.VISIBLE);
                        mTvOtherHint.setText(getString(R.string.upload_identity_card_other_image_str));
                        mTvOtherHint.setTextColor(getResources().getColor(R.color.text_8c));
                        mIvOtherDelete.setVisibility(View.GONE);
                        mViewOtherShadow.setVisibility(View.GONE);
                    }
                });

            } else {
                identityRequired = false;
                mIdentityInfoArea.setVisibility(View.GONE);
                tvIdentityInfoHint.setVisibility(View.GONE);
            }

        }
    }

    /**
     *  保存或修改按钮,判断输入框
     */
    private boolean validateInput() {
        // Checks run in order and only the first failure shows a toast; true is returned only when
        // every check passes. Pictures are never required here.
        boolean ret = false;
        if (ViewUtils.isTextEmpty(etName)) {
            ToastUtil.showCenterToast(getString(R.string.address_input_name));
        } else if (ViewUtils.isTextEmpty(etPhone)) {
            ToastUtil.showCenterToast(getString(R.string.add_address_phone_regular));
        } else if (etPhone.getText().toString().length() < 5 || etPhone.getText().toString().length() > 20) {
            ToastUtil.showCenterToast(getString(R.string.error_phone));
        } else if (ViewUtils.isTextEmpty(etArea)) {
            ToastUtil.showCenterToast(getString(R.string.address_choose_area));
        } else if (ViewUtils.isTextEmpty(etAreaDetail)) {
            ToastUtil.showCenterToast(getString(R.string.address_input_detail_address));
        } else if (identityRequired && ViewUtils.isTextEmpty(mEtIdentityNumber)) {
            ToastUtil.showCenterToast(getString(R.string.order_identity_identity_num_hint));
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     *  添加地址
     */
    private void submitAddAddress() {
        // 埋点统计
        AnalyticsEvents.reportEvent(this, AnalyticsEvents.addressAdd);
        Map<String, Object> map = new HashMap<>();
        map.put("contacts", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", etAreaDetail.getText().toString());
        map.put("ismy", ownerType); // 1是自己,0是客户
        // ownerType is only "1" or "0", so one branch always runs; a client address is always sent
        // as not default, whatever the hidden checkbox holds.
        if ("1".equals(ownerType)) {
            if (mDefaultAddressCheckBox.isChecked()) {
                map.put("is_default", "1"); // 1是是默认,0是不是默认
            } else {
                map.put("is_default", "0");
            }
        } else if ("0".equals(ownerType)) {
            map.put("is_default", "0");
        }

        // Without the identity section, no id_number, id_img or id_img_side keys are sent at all.
        if(identityRequired){
            map.put("id_number", mEtIdentityNumber.getText().toString());
            // uploadedMedia holds the new sides in the order queued in showUploadToken, face
            // first, then other.
            if (faceNew && otherNew) {
                map.put("id_img", uploadedMedia.get(0).getPath());
                map.put("id_img_side", uploadedMedia.get(1).getPath());
            } else if (faceNew && !otherNew) {
                map.put("id_img", uploadedMedia.get(0).getPath());
                map.put("id_img_side", "");
            } else if (!faceNew && otherNew) {
                map.put("id_img", "");
                //上传图片,只是国徽页(因为回填人像页可以不添加任何东西)
                if(uploadedMedia.size() > 1){
                    map.put("id_img_side", uploadedMedia.get(1).getPath());
                }else{
                    map.put("id_img_side", uploadedMedia.get(0).getPath());
                }
            } else {
                //提交空字段
                map.put("id_img", "");
                map.put("id_img_side", "");
            }
        }
        presenter.addAddress(map);
    }

    /**
     *  修改地址
     */
    private void submitEditAddress() {
        // Only reached in edit mode, where addressBean is non-null; its id tells the server which
        // address to replace.
        Map<String, Object> map = new HashMap<>();
        map.put("id", addressBean.getId());
        map.put("contacts", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", etAreaDetail.getText().toString());
        map.put("ismy", ownerType); // 1是自己,0是客户
        if ("1".equals(ownerType)) {
            if (mDefaultAddressCheckBox.isChecked()) {
                map.put("is_default", "1"); // 1是是默认,0是不是默认
            } else {
                map.put("is_default", "0");
            }
        } else if ("0".equals(ownerType)) {
            map.put("is_default", "0");
        }

        if(identityRequired){
            map.put("id_number", mEtIdentityNumber.getText().toString());
            // A side that was not re-picked keeps its stored value, so an edit never loses a
            // picture the user did not touch.
            if (faceNew && otherNew) {
                map.put("id_img", uploadedMedia.get(0).getPath());
                map.put("id_img_side", uploadedMedia.get(1).getPath());
            } else if (faceNew && !otherNew) {
                map.put("id_img", uploadedMedia.get(0).getPath());
                map.put("id_img_side", addressBean.getId_img_side());
            } else if (!faceNew && otherNew) {
                map.put("id_img", addressBean.getId_img());
                map.put("id_img_side", uploadedMedia.get(0).getPath());
            } else {
                if(faceDeleted){
                    map.put("id_img", "");
                }else{
                    map.put("id_img", addressBean.getId_img());
                }
                if(otherDeleted){
                    map.put("id_img_side", "");
                }else{
                    map.put("id_img_side", addressBean.getId_img_side());
                }

            }
        }
        presenter.editAddress(map);
    }



    @OnClick({R.id.btn_Identification, R.id.iv_delete, R.id.rl_face_area, R.id.rl_other_area, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Identification:
                // A filled box sends the text for recognition; an empty one clears name, phone and
                // both area texts.
                if (!ViewUtils.isTextEmpty(etIdentification)) {
                    // 埋点统计
                    AnalyticsEvents.reportEvent(this, AnalyticsEvents.addressCheckString);
                    Map<String, Object> map = new HashMap<>();
                    map.put("address", etIdentification.getText().toString());
                    presenter.loadIntelligenceAddress(map);
                } else {
                    clearIdentityInput();
                }

                break;
            case R.id.iv_delete:
                etIdentification.setText("");
                break;
            case R.id.rl_face_area:
                // Records which side the next gallery or camera result belongs to before the
                // dialog opens.
                uploadTabKey = faceTabKey;
                showPhotoChoiceDialog(faceFileName);
                break;
            case R.id.rl_other_area:
                uploadTabKey = otherTabKey;
                showPhotoChoiceDialog(otherFileName);
                break;
            case R.id.btn_confirm:
                if (!validateInput()) {
                    return;
                }
                // The warning dialog only appears when editing with the identity section on and
                // exactly one of name or ID number differs from the stored values. E.g. name
                // changed and ID kept gives true; both changed sets it back to false; neither
                // changed leaves false.
                boolean needCommonDialog = false;
                if(identityRequired){
                    // 修改地址时
                    if(addressMode == 1){
                        // 名字发生变化
                        if (!etName.getText().toString().equals(addressBean.getContacts())) {
                            needCommonDialog = true;
                        }

                        // 身份证发生变化
                        if (!mEtIdentityNumber.getText().toString().equals(addressBean.getId_number())) {
                            needCommonDialog = true;
                        }

                        // 名字和身份证都发生变化
                        if (!etName.getText().toString().equals(addressBean.getContacts()) && !mEtIdentityNumber.getText().toString().equals(addressBean.getId_number())) {
                            needCommonDialog = false;
                        }
                    }
                }
                if(needCommonDialog) { // 弹框
                    CommonDialog commonDialog = new CommonDialog(activity, R.layout.dialog_bg_white);
                    commonDialog.setCancelable(false);
                    commonDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.identity_info_change_hint));
                    commonDialog.getView(R.id.tv_dialog_describe).setVisibility(View.GONE);
                    commonDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.identity_confirm_match_str));
                    commonDialog.setTextViewText(R.id.btn_dialog_cancel, getString(R.string.identity_confirm_edit_str));
                    // Cancel only closes the dialog so the user can correct the form; nothing is
                    // saved.
                    commonDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                            }
                        }
                    });

                    // Confirm continues exactly as the no-dialog branch below: upload first if a
                    // picture changed, else submit at once.
                    commonDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commonDialog.hide();
                            // With new pictures, the submit happens later, at the end of the
                            // upload chain started by the token reply in showUploadToken; the
                            // loading view stays up until a result or failure.
                            if (otherNew || faceNew) {
                                //有新建图片,有变化,调用上传图片方法
                                requestUploadToken();
                                showLoading();
                                return;
                            }
                            if (addressMode == 1) {//修改
                                submitEditAddress();
                            } else {//新增
                                submitAddAddress();
                            }
                        }
                    });
                    commonDialog.show();
                }else{
                    if (otherNew || faceNew) {
                        //有新建图片,有变化,调用上传图片方法
                        requestUploadToken();
                        showLoading();
                        return;
                    }
                    if (addressMode == 1) {//修改
                        submitEditAddress();
                    } else {//新增
                        submitAddAddress();
                    }
                }
                break;
        }
    }

    @OnClick(R.id.et_area)
    public void onViewClicked() {
        if (areaDataReady) {
            showAreaPicker();
        } else {
            ToastUtil.showCenterToast("正在解析地区数据");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            confirmExit();
            ret = false;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     *  地区选择
     */
    private void showAreaPicker() {
        // The keyboard is hidden first so it does not cover the picker.
        KeyboardUtils.hideKeyboard(this);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province  = provinces.get(options1).getPickerViewText().replaceAll(" ","");
                city  = cities.get(options1).get(options2);
                area  = areas.get(options1).get(options2).get(options3);
                etArea.setText(province + " " + city + " " +area);
            }
        }).setTitleText(getString(R.string.choose_city))
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    /**
     *  解析线程
     */
    private void parseAreaData() {
        // Runs on areaParseThread. The lists are filled here and only read by the picker after
        // message 2 marks them ready on the main thread.
        ArrayList<JsonBean> provinceBeanList = parseJsonBeans(FileUtil.readFile(this,"area"));
        // On failure it returns without building the lists or sending message 2, so areaDataReady
        // stays false.
        if (areaParseFailed) {
            return;
        }
        provinces = provinceBeanList;
        for (int i = 0; i < provinceBeanList.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreaList = new ArrayList<>();
            for (int c = 0; c < provinceBeanList.get(i).getCity().size(); c++) {
                String cityName = provinceBeanList.get(i).getCity().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> cityAreaGroupList = new ArrayList<>();
                // A city with no areas, null or empty, gets one "" entry so the third column
                // always has position 0; choosing it sets area to "".
                if (null == provinceBeanList.get(i).getCity().get(c).getArea() || 0 == provinceBeanList.get(i).getCity().get(c).getArea().size()) {
                    cityAreaGroupList.add("");
                } else {
                    for (int d = 0; d < provinceBeanList.get(i).getCity().get(c).getArea().size(); d++){
                        cityAreaGroupList.add(provinceBeanList.get(i).getCity().get(c).getArea().get(d).getName());
                    }
                }
                cityAreaList.add(cityAreaGroupList);
            }
            cities.add(cityList);
            areas.add(cityAreaList);
        }
        // Posts to the main-thread Handler, so areaDataReady is written on the main thread.
        mHandler.sendEmptyMessage(2);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null == areaParseThread) {
                        areaParseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseAreaData();
                            }
                        });
                        areaParseThread.start();
                    }
                    break;
                case 2:
                    areaDataReady = true;
                    break;
                case 3:
                    ToastUtil.showCenterToast(getString(R.string.area_parse_failed));
                    break;
            }
        }
    };

    /**
     * Each array element is turned into a JsonBean with Gson. Any exception, including a
     * non-object element whose optJSONObject is null, sets areaParseFailed, sends message 3 and
     * returns the beans parsed so far, which parseAreaData then drops.
     */
    public  ArrayList<JsonBean> parseJsonBeans(String jsonBeansString){
        ArrayList<JsonBean> jsonBeans = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonBeansString);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.optJSONObject(i);
                JsonBean jsonBean = gson.fromJson(object.toString(), JsonBean.class);
                jsonBeans.add(jsonBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
            areaParseFailed = true;
            mHandler.sendEmptyMessage(3);
        }
        return jsonBeans;
    }

    /**
     * setChecked fires the radio group listener, which calls this method again; the button is then
     * already checked, so the repeat changes nothing and stops. Hiding the default area matches
     * client addresses always being sent as not default.
     */
    private void selectClientTab(){
        ownerType = "0";
        mRbClient.setChecked(true);
        mDefaultAddressArea.setVisibility(View.GONE);
    }

    private void selectMineTab(){
        ownerType = "1";
        mRbMine.setChecked(true);
        mDefaultAddressArea.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        confirmExit();
    }

    /**
     * scrollRange is text layout height minus the visible content height. E.g. layout 300, view
     * 120, paddings 10 and 10: visible 100, range 200; at scrollY 0, 0 < 199 so true. Text that
     * fits gives a range of 0 or less, and with scrollY 0 the result is false.
     */
    public static boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange != 0 && (scrollY > 0 || scrollY < (scrollRange - 1))) {
            return true;
        }
        return false;
    }

    /**
     *  修改地址时弹框确认是否退出，添加地址时直接退出。
     */
    private void confirmExit(){
        if(addressBean != null){ // 修改
            CommonDialog commonDialog = new CommonDialog(activity,R.layout.dialog_bg_white);
            commonDialog.setCancelable(false);
            commonDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.tips));
            commonDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.if_cancel_str));
            commonDialog.setTextViewText(R.id.btn_dialog_confirm, "退出");
            commonDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(commonDialog != null){
                        commonDialog.dismiss();
                    }
                }
            });
            commonDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                    finish();
                }
            });
            commonDialog.show();
        }else{ // 添加收货地址
            finish();
        }
    }


    /**
     * Only the visible texts are cleared; province, city and area keep their last values until the
     * picker or a recognition fills them again.
     */
    private void clearIdentityInput() {
        etName.setText("");
        etPhone.setText("");
        etArea.setText("");
        etAreaDetail.setText("");
    }

    /**
     * 选择图片对话框
     * fileName	新建文件名
     */
    private void showPhotoChoiceDialog(final String fileName) {
        List<BottomChoiceDialogBean> items = new ArrayList<>();
        items.add(new BottomChoiceDialogBean(getString(R.string.common_choose_pic)));
        items.add(new BottomChoiceDialogBean(getString(R.string.common_take_pic)));
        new BottomChoiceDialog(this, items){
            @Override
            public void onItemClick(int position, View itemView) {
                dismiss();
                switch(position){
                    case 0 :
                        checkCameraPermission(tabAlbum, fileName);
                        break;
                    case 1:
                        checkCameraPermission(tabCamera, fileName);
                        break;
                }
            }

        }.setListTextColor(getResources().getColor(R.color.black_222))
                .setListGravity(Gravity.BOTTOM)
                .setShowIcon(false)
                .show();
    }

    /**
     *  请求摄像机权限
     * @param source 来源
     * @param fileName 文件名
     */
    private void checkCameraPermission(final int source, final String fileName) {
        // Camera permission is requested for both sources, the gallery too; if it is denied, a
        // toast shows and nothing opens.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        handlePermissionResult(granted);
                    }

                    public void handlePermissionResult(Boolean granted) {
                        if (granted) {
                            if (source == tabAlbum) {
                                // 相册事件统计
                                AnalyticsEvents.reportEvent(AddAddressActivity.this, AnalyticsEvents.userInfoAlbum);
                                MatisseUtil.openImagePicker(AddAddressActivity.this, 1);
                            } else {
                                // 相机事件统计
                                AnalyticsEvents.reportEvent(AddAddressActivity.this, AnalyticsEvents.userInfoCamera);
                                openCamera(fileName);
                            }
                        } else {
                            ToastUtil.showCenterToast( getString(R.string.permission_get));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The path is rebuilt from the same directory and file name openCamera wrote to,
                // so it points at the new photo; the no-cache loader is used because that same
                // file name is reused for each photo of a side.
                case 257: // 拍照

                    //人像页
                    if (faceTabKey.equals(uploadTabKey)) {
                        faceImagePath = Uri.fromFile(FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, faceFileName)).getEncodedPath();
                        // The encoded path is decoded back so File gets a plain file path.
                        faceImagePath = Uri.decode(faceImagePath);
                        mIvFace.setVisibility(View.VISIBLE);
                        mIvFaceDelete.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(faceImagePath), mIvFace);
                        mViewFaceShadow.setVisibility(View.GONE);
                        mIvFaceMark.setVisibility(View.GONE);
                        mTvFaceHint.setVisibility(View.GONE);
                        mViewFaceShadow.setVisibility(View.VISIBLE);
                        faceNew = true;
                        faceDeleted = false;
                        //国徽页
                    } else if (otherTabKey.equals(uploadTabKey)) {
                        otherImagePath = Uri.fromFile(FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, otherFileName)).getEncodedPath();
                        otherImagePath = Uri.decode(otherImagePath);
                        mIvOther.setVisibility(View.VISIBLE);
                        mIvOtherDelete.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(otherImagePath), mIvOther);
                        mViewOtherShadow.setVisibility(View.GONE);
                        mIvOtherMark.setVisibility(View.GONE);
                        mTvOtherHint.setVisibility(View.GONE);
                        mViewOtherShadow.setVisibility(View.VISIBLE);
                        otherNew = true;
                        otherDeleted = false;
                    }

                    break;
                //Matisse图片处理
                case 23:
                    if (faceTabKey.equals(uploadTabKey)) {
                        faceImagePath = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0);
                        mIvFace.setVisibility(View.VISIBLE);
                        mIvFaceDelete.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(faceImagePath),mIvFace);
                        mIvFaceMark.setVisibility(View.GONE);
                        mTvFaceHint.setVisibility(View.GONE);
                        mViewFaceShadow.setVisibility(View.VISIBLE);
                        faceNew = true;
                        faceDeleted = false;
                    } else if (otherTabKey.equals(uploadTabKey)) {
                        otherImagePath = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0);
                        mIvOther.setVisibility(View.VISIBLE);
                        mIvOtherDelete.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadFileImageNoCache(activity, new File(otherImagePath), mIvOther);
                        mIvOtherMark.setVisibility(View.GONE);
                        mTvOtherHint.setVisibility(View.GONE);
                        mViewOtherShadow.setVisibility(View.VISIBLE);
                        otherNew = true;
                        otherDeleted = false;
                    }
                    break;
            }
        }
    }

    /**
     * Only asks the presenter for a token; the upload itself starts when the reply arrives in
     * showUploadToken.
     */
    private void requestUploadToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("filename", "image");
        presenter.loadUploadToken(map);
    }

    /**
     * Each call compresses the whole uploadPaths list with Luban on an io thread, then on the main
     * thread uploads only files.get(uploadIndex). After a success it calls itself again with the
     * next index; e.g. two paths give two calls, uploading index 0 and then index 1, and then the
     * submit.
     */
    private void uploadImages(final UploadTokenBean tokenBean) {
        Flowable.just(uploadPaths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> srcPaths) throws Exception {
                        return Luban.with(AddAddressActivity.this)
                                .load(srcPaths)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(final List<File> files) {
                        // The upload key is the token's root path plus "/address/pic/", a
                        // timestamp with four random digits, and ".jpg"; the key reported on
                        // completion is what gets stored in uploadedMedia.
                        QiniuUploader.getInstance().put(files.get(uploadIndex), tokenBean.getRootPath() + picPathPrefix + StringUtil.createTimeStampWith4RandomDigits() + jpgSuffix, tokenBean.getToken(),
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            UploadMediaBean media = new UploadMediaBean();
                                            media.setPath(key);
                                            uploadedMedia.add(media);
                                            // With two files, index 0 uploads and moves on to
                                            // index 1. Index 1 is the last, so the address is
                                            // submitted after it. A failed upload hides the
                                            // loading view, shows a toast and ends the chain.
                                            if (uploadIndex < files.size() - 1) {
                                                uploadIndex++;
                                                uploadImages(tokenBean);
                                            } else {
                                                //所有图片上传完毕，调用提交接口
                                                if (addressMode == 1) {//修改
                                                    submitEditAddress();
                                                } else {//新增
                                                    submitAddAddress();
                                                }
                                            }
                                        } else {
                                            hideLoading();
                                            ToastUtil.showCenterToast( getString(R.string.upload_failed));
                                        }
                                    }
                                }, new UploadOptions(null, null, false,
                                        new UpProgressHandler() {
                                            @Override
                                            public void progress(String key, double percent) {
                                            }
                                        }, null));
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        ToastUtil.showCenterToast(getString(R.string.upload_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The file is created under TAKE_PIC_DIR before the camera starts so it has a place to write;
     * onActivityResult later reads it back by the same name.
     */
    private void openCamera(String fileName) {
        File file = FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, fileName);
        CameraUtil.startCameraCapture(this, file);
    }

    /**
     * Pass null for add mode or a stored address for edit mode; no tabPosition is added, so the
     * screen starts on the mine tab.
     */
    public static void start(Context context, AddressBean addressBean) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressBean", addressBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
