/*
 * Shows and edits the signed-in user's profile, filling the views from the LoginBean singleton and
 * sending each change to the presenter's updateUserInfo as a small map. Area choices come from a
 * local JSON file, parsed on a thread started through mHandler, and the area picker opens only
 * after message 2 reports success. An avatar change runs as a chain: choice dialog,
 * camera-permission request, gallery or camera, a square crop, an upload-token request, then a
 * Qiniu upload whose key is saved as the avatar. Text views are refilled in onResume and on
 * enabled ActivationFlag events.
 */
package com.welsarel.zhejiangjiuyu.ui.userdata.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.StoragePaths;
import com.welsarel.zhejiangjiuyu.event.ActivationFlag;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.ui.userdata.contract.UploadAvatarContract;
import com.welsarel.zhejiangjiuyu.ui.userdata.presenter.UserDataPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.CameraUtil;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.MatisseUtil;
import com.welsarel.zhejiangjiuyu.util.RandomUtil;
import com.welsarel.zhejiangjiuyu.util.QiniuUploader;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.model.bean.BottomChoiceDialogBean;
import com.welsarel.zhejiangjiuyu.model.bean.JsonBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.UploadTokenBean;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.adapter.ChoiceImageAdapter;
import com.welsarel.zhejiangjiuyu.widget.dialog.BottomChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.dialog.GridChoiceDialog;
import com.welsarel.zhejiangjiuyu.widget.tailor.CropActivity;
import com.google.gson.Gson;
import com.bigkoo.pickerview.OptionsPickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class UserDataActivity extends BaseMvpActivity<UserDataPresenter> implements
        UploadAvatarContract.UploadAvatarView {

    @BindView(R.id.tv_user_pic)
    CircleImageView ivUserPic;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wechat_user)
    TextView tvWechatUser;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_my_level)
    TextView tvMyLevel;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_wechat_user)
    LinearLayout llWechatUser;

    /**
     * Request-map keys for the presenter; FILENAME with the avatarKey value forms the upload-token
     * request, and avatarKey also labels the uploaded key sent to updateUserInfo.
     */
    private String sexKey = "sex";
    private String avatarKey = "avatar";
    private String FILENAME = "filename";
    private String provinceKey = "province";
    private String CITY = "city";
    private GridChoiceDialog sexDialog = null;
    private String logoKey = "logo";
    /**
     * Sex value that means unset; for it showUserInfo and refresh leave the sex label as laid out.
     */
    private final int zeroValue = 0;
    /**
     * Set only by handleCropResult and read by showUploadToken, so a token is requested only after
     * a successful crop has stored this path.
     */
    private String croppedAvatarPath;
    /**
     * Passed to pickOrTakePhoto for the camera item; any type other than 0 opens the camera.
     */
    private int takePhotoType = 1;
    private Thread loadAreaThread;
    /**
     * areaDataReady is set on the main thread by message 2; areaParseFailed is set on the parsing
     * thread and stops parseAreaData before it publishes any list.
     */
    private boolean areaDataReady = false;
    private boolean areaParseFailed = false;
    private ArrayList<JsonBean> provinceList = new ArrayList<>();//省级列表
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();//地级列表
    private String selectedProvince = "";//选中的省
    private String selectedCity = "";//选中的市

    /**
     * Handles messages on the thread that built the activity. Message 1 starts the parse thread at
     * most once per activity, because loadAreaThread stays set afterwards; 2 marks area data
     * ready; 3 shows the parse-failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadAreaThread == null) {
                        loadAreaThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseAreaData();
                            }
                        });
                        loadAreaThread.start();
                    }
                    break;
                case 2:
                    areaDataReady = true;
                    break;
                case 3:
                    ToastUtil.showCenterToast(getString(R.string.area_parse_failed));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; onMessageEvent receives ActivationFlag events
        // only between the two calls.
        EventBus.getDefault().register(this);
        initToolbar(toolBar, getString(R.string.user_my_data), true);
        showUserInfo();
        // Area parsing is started through the handler, so the parse thread is created from
        // handleMessage.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Null strings show as empty; with a null province and city "X" the area text is " X", because
     * the space separator is always added. Sex 1 shows male and any other non-zero value female.
     * The real-name row appears only with a name and is_agent other than 1, and nothing here hides
     * it again.
     */
    private void showUserInfo() {
        ImageLoaderUtil.loadImageWithAlpha(this, StringUtil.nullToEmpty(LoginBean.getInstance().getAvatar()), ivUserPic,
                R.drawable.icon_user_logo_default);
        if (LoginBean.getInstance().getSex() != zeroValue) {
            tvSex.setText(LoginBean.getInstance().getSex() == 1 ? getString(R.string.male) : getString(R.string.female));
        }
        tvName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getNickname()));
        tvWechatUser.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getWechat()));
        tvAccount.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getUsername()));
        String area = StringUtil.nullToEmpty(LoginBean.getInstance().getProvince()) + " " + StringUtil.nullToEmpty(LoginBean
                .getInstance().getCity());
        tvArea.setText(area);
        if (!StringUtil.isNull(LoginBean.getInstance().getName()) && LoginBean.getInstance().getIs_agent() != 1) {
            llRealName.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvRealName.setText(LoginBean.getInstance().getName());
        }

        if (!StringUtil.isNull(LoginBean.getInstance().getGroup())) {
            tvMyLevel.setText(LoginBean.getInstance().getGroup());
        }
    }

    /**
     * Repeats the text part of showUserInfo without reloading the avatar or touching the real-name
     * row and level.
     */
    private void refresh() {
        if (LoginBean.getInstance().getSex() != zeroValue) {
            tvSex.setText(LoginBean.getInstance().getSex() == 1 ? getString(R.string.male) : getString(R.string.female));
        }
        tvName.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getNickname()));
        tvWechatUser.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getWechat()));
        tvAccount.setText(StringUtil.nullToEmpty(LoginBean.getInstance().getUsername()));
        String area = StringUtil.nullToEmpty(LoginBean.getInstance().getProvince()) + " " + StringUtil.nullToEmpty(LoginBean
                .getInstance().getCity());
        tvArea.setText(area);
    }

    @Override
    public void showLoginInfo(LoginBean loginBean) {
        // A null bean leaves the screen as it is; otherwise SelectionFlag(true) is posted, then
        // every view, including the avatar, is refilled.
        if (loginBean != null) {
            EventBusUtil.post(new SelectionFlag(true));
            showUserInfo();
        }
    }

    @Override
    public void showUploadToken(UploadTokenBean uploadTokenBean) {
        // The file check covers a crop output that no longer exists at croppedAvatarPath.
        File file = new File(croppedAvatarPath);
        if (!file.exists()) {
            ToastUtil.showCenterToast(getString(R.string.file_no_exit));
        } else {
            // The object key is rootPath + "logo" + a yyyyMMddHHmmss timestamp + randomInt(1000,
            // 9999) + ".jpg", so two uploads in the same second differ only by the random part.
            QiniuUploader.getInstance().put(file, uploadTokenBean.getRootPath() + logoKey + DateUtil.formatDate(new Date
                            (), "yyyyMMddHHmmss") + RandomUtil.randomInt(1000, 9999) + ".jpg",
                    uploadTokenBean.getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(final String key, ResponseInfo info, JSONObject res) {
                            // Only a successful upload updates the profile, using the key the
                            // upload reports back as the avatar value.
                            if (info.isOK()) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(avatarKey, key);
                                presenter.updateUserInfo(map);
                            } else {
                                ToastUtil.showCenterToast(getString(R.string.upload_logo_failed));
                            }
                        }
                    }, null);
        }
    }

    @OnClick({R.id.ll_edit_user_data, R.id.ll_edit_name, R.id.ll_choose_sex,
            R.id.ll_wechat_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_user_data:
                showAvatarChoiceDialog();
                break;
            case R.id.ll_edit_name:
                startActivity(new Intent(this, ChangeNickNameActivity.class));
                break;
            case R.id.ll_choose_sex:
                showSexDialog();
                break;
            case R.id.ll_wechat_user:
                startActivity(new Intent(this, ChangeWechatUserActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_choose_area)
    public void onViewClicked() {
        // areaDataReady stays false after a failed parse, so the picker never opens on empty
        // lists; the user gets the in-progress toast instead.
        if (areaDataReady) {
            showAreaPicker();
        } else {
            ToastUtil.showCenterToast("正在解析地区数据");
        }
    }

    /**
     * Runs on loadAreaThread. Entry i of cityList holds the city names of entry i of provinceList,
     * the parallel shape the two-level picker reads. If parsing fails, only message 3 is sent and
     * the area lists stay not ready.
     */
    private void parseAreaData() {
        String jsonData = FileUtil.readFile(this, "area");//读取地区json数据
        ArrayList<JsonBean> parsedProvinces = parseProvinceJson(jsonData);//用Gson 转成实体
        // The flag is read on the same thread that set it, right after parseProvinceJson returns,
        // so a failed parse never reaches the list building.
        if (areaParseFailed) {
            return;
        }
        // provinceList is replaced only after a clean parse, while cityList is appended to, one
        // entry per province in the same order.
        provinceList = parsedProvinces;
        //  逻辑——遍历省份的子列表，获取该子列表中的地级列表
        for (int i = 0; i < parsedProvinces.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();//该省的城市列表（第二级）
            for (int j = 0; j < parsedProvinces.get(i).getCity().size(); j++) {
                String cityName = parsedProvinces.get(i).getCity().get(j).getName();
                cities.add(cityName);
            }
            cityList.add(cities);
        }
        mHandler.sendEmptyMessage(2);
    }

    private void showAreaPicker() {
        KeyboardUtils.hideKeyboard(this);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes provinceList and options2 that province's entry in cityList;
                // for options1 = 2 and options2 = 0, the third province and its first city are
                // sent, with spaces stripped from the province text.
                AnalyticsEvents.reportEvent(UserDataActivity.this, AnalyticsEvents.userInfoAddressModi);
                //返回的分别是三个级别的选中位置
                selectedProvince = provinceList.get(options1).getPickerViewText().replaceAll(" ", "");
                selectedCity = cityList.get(options1).get(options2);
                updateArea(selectedProvince, selectedCity);
            }
        }).setTitleText(getString(R.string.choose_city)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16)
                .build();
        // Two columns: provinceList gives the first column's text, and cityList gives each
        // province's second column.
        pvOptions.setPicker(provinceList, cityList);//二级选择器
        pvOptions.show();
    }

    /**
     * Each array element is turned back into text and mapped to a JsonBean with Gson. Any
     * exception, such as malformed text, sets areaParseFailed and posts message 3; the elements
     * parsed before it are still returned, but parseAreaData drops them after checking the flag.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {
        ArrayList<JsonBean> provinceInfoList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean provinceInfo = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                provinceInfoList.add(provinceInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            areaParseFailed = true;
            mHandler.sendEmptyMessage(3);
        }
        return provinceInfoList;
    }

    private void showSexDialog() {
        // A dialog still showing is dismissed before the reference is replaced, so only one sex
        // dialog is up at a time.
        if (sexDialog != null && sexDialog.isShowing()) {
            sexDialog.dismiss();
        }
        sexDialog = new GridChoiceDialog(this, false);
        sexDialog.setTitleVisible(true);
        sexDialog.setTitle(getString(R.string.mine_choice_sex));
        sexDialog.setAdapter(new ChoiceImageAdapter(this, getResources().getStringArray(R.array.mine_sex), new
                int[]{R.drawable.ic_male, R.drawable.ic_female}));
        sexDialog.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int
                    position, long id) {
                AnalyticsEvents.reportEvent(UserDataActivity.this, AnalyticsEvents.userInfoGenderModi);
                Map<String, Object> map = new HashMap<>();
                // position + 1 maps list order to sex codes: the first item, shown with the male
                // icon, sends 1, which showUserInfo displays as male; the second sends 2.
                map.put(sexKey, position + 1);
                presenter.updateUserInfo(map);
            }
        });
        sexDialog.show();
    }

    // ================================== 以下是图片选择 ========================================

    private void showAvatarChoiceDialog() {
        // The order of dataList fixes the click positions: 0 is the gallery item and 1 the camera
        // item.
        List<BottomChoiceDialogBean> dataList = new ArrayList<>();
        BottomChoiceDialogBean dialogBean1 = new BottomChoiceDialogBean(getString(R.string.common_choose_pic));
        BottomChoiceDialogBean dialogBean2 = new BottomChoiceDialogBean(getString(R.string.common_take_pic));
        dataList.add(dialogBean1);
        dataList.add(dialogBean2);

        new BottomChoiceDialog(this, dataList) {
            @Override
            public void onItemClick(int clickPosition, View view) {
                dismiss();
                switch (clickPosition) {
                    case 0:
                        pickOrTakePhoto(0);
                        break;
                    case 1:
                        pickOrTakePhoto(takePhotoType);
                        break;
                    default:
                        break;
                }
            }
        }.setListTextColor(this.getResources().getColor(R.color.black_222)).setListGravity(Gravity.BOTTOM)
                .setShowIcon(false).show();
    }

    private void pickOrTakePhoto(final int type) {
        // Both the gallery and the camera paths wait on the camera permission; when it is refused,
        // only the permission toast appears.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handlePermission((Boolean) o);
            }

            public void handlePermission(Boolean granted) {
                if (granted) {
                    if (type == 0) {
                        AnalyticsEvents.reportEvent(UserDataActivity.this, AnalyticsEvents.userInfoAlbum);
                        MatisseUtil.openImagePicker(UserDataActivity.this, 1);
                    } else {
                        AnalyticsEvents.reportEvent(UserDataActivity.this, AnalyticsEvents.userInfoCamera);
                        // The camera writes into the file field, the same file onActivityResult
                        // falls back to for the camera branch.
                        CameraUtil.startCameraCapture(UserDataActivity.this, file);
                    }
                } else {
                    ToastUtil.showCenterToast(getString(R.string.permission_get));
                }
            }
        });
    }

    /**
     * Capture target, created when the activity is constructed and shared by the camera call and
     * onActivityResult.
     */
    File file = FileUtil.getOrCreateFile(StoragePaths.TAKE_PIC_DIR, FileUtil.takePicFileName);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the avatar chain where it stopped; the
        // avatar analytics event fires for every OK result, the crop result included.
        if (resultCode == RESULT_OK) {
            AnalyticsEvents.reportEvent(UserDataActivity.this, AnalyticsEvents.userInfoAvatarModi);
            Uri imageUri;
            switch (requestCode) {
                // The branch for code 23 reads Matisse's selected paths and crops only the first
                // one.
                case 23:
                    List<String> imagePaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    imageUri = Uri.fromFile(new File(imagePaths.get(0)));
                    startCrop(imageUri);
                    break;
                case 257:
                    if (data == null || data.getData() == null) {
                        // With no returned intent or data URI, the picture is read from the
                        // capture file handed to the camera.
                        imageUri = Uri.fromFile(file);
                    } else {
                        imageUri = data.getData();
                    }
                    startCrop(imageUri);
                    break;
                // The crop result ends the chain by storing the path and asking for an upload
                // token.
                case com.kevin.crop.UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each crop overwrites the same userLogoCropPic.png in the image cache directory, creating
     * parent directories when missing; the result is handled in the REQUEST_CROP branch of
     * onActivityResult.
     */
    public void startCrop(Uri uri) {
        File file = new File(StoragePaths.IMAGE_CACHE_DIR + "userLogoCropPic.png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri destinationUri = Uri.fromFile(file);
        com.kevin.crop.UCrop.Options options = new com.kevin.crop.UCrop.Options();
        options.setOvalDimmedLayer(false);
        com.kevin.crop.UCrop.of(uri, destinationUri).withTargetActivity(CropActivity.class).withOptions(options).withAspectRatio(1, 1).start(this);
    }

    public void handleCropResult(Intent result) {
        Uri resultUri = com.kevin.crop.UCrop.getOutput(result);
        if (resultUri != null) {
            // Decoding turns escapes in the URI path, such as %20 for a space, back into
            // characters, so File can open the path.
            croppedAvatarPath = Uri.decode(resultUri.getEncodedPath());
            requestUploadToken();
        } else {
            ToastUtil.showShortToast(getString(R.string.crop_wrong));
        }
    }

    private void requestUploadToken() {
        Map<String, Object> map = new HashMap<>();
        // The token and root path requested here come back in showUploadToken, which performs the
        // upload.
        map.put(FILENAME, avatarKey);
        presenter.getUploadToken(map);
    }

    private void updateArea(String province, String city) {
        // Province and city always travel together in one update.
        Map<String, Object> map = new HashMap<>();
        map.put(provinceKey, province);
        map.put(CITY, city);
        presenter.updateUserInfo(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling here picks up edits made in ChangeNickNameActivity or
        // ChangeWechatUserActivity, which are started with plain startActivity and return no
        // result.
        refresh();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivationFlag e) {
        // Only an enabled flag posts SelectionFlag(true) and refreshes the text views; the
        // subscription delivers it on the main thread.
        if (e.isEnabled()) {
            EventBusUtil.post(new SelectionFlag(true));
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
