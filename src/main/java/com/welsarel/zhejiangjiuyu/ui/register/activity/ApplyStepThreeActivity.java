/*
 * Third registration step: it collects real name, password, sex and a province/city choice for the
 * username and superior mobile passed in the Intent, then submits them as an agent application.
 * Area JSON from the presenter is parsed on a background thread. mHandler coordinates the work:
 * message 1 starts the parse, 2 marks the data ready and 3 shows a failure toast. The city picker
 * opens only once the data is ready. Any saved form for the username is restored from ApplyDataDao
 * at start with its password decrypted. After a successful application the form is saved back
 * before ApplyCompleteActivity opens, and the screen finishes on RegisterFinishEvent.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.RegisterFinishEvent;
import com.welsarel.zhejiangjiuyu.ui.register.contract.WechatBindContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.AgentPresenter2;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.welsarel.zhejiangjiuyu.model.bean.ApplyDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.JsonBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.dao.ApplyDataDao;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ApplyStepThreeActivity extends BaseMvpActivity<AgentPresenter2> implements WechatBindContract.View2 {
    /**
     * Extra keys written by start and read by readIntentExtras.
     */
    public static String usernameExtraKey = "username";
    public static String upLevelPhoneExtraKey = "upLevelPhone";
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.ed_user_pwd)
    EditText edUserPwd;
    @BindView(R.id.iv_check_pwd)
    ImageView ivCheckPwd;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    /**
     * 1 for the man option and 2 for the woman option; it stays 0 if neither is chosen and no
     * saved data set it, and is sent as is.
     */
    private int sex;
    /**
     * Hex-encoded AES ciphertext of the entered password, set in submitRegister and saved to
     * applyData after success.
     */
    private String password;
    private String realName;
    private String city;
    private String province;
    private String superiorMobile;
    private String username;
    /**
     * Saved form for this username or a new bean; initFormData sets it in either case, which
     * onWechatShareResult relies on.
     */
    private ApplyDataBean applyData;
    private boolean passwordVisible;
    /**
     * Set by message 2 on the main thread; gates the city picker.
     */
    private boolean cityDataReady = false;
    /**
     * Set by parseCityJson on any parsing exception; it stops parseCityData before the lists are
     * filled.
     */
    private boolean cityParseFailed = false;
    //解析城市数据
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * Created once by message 1, so a later message 1 does not start a second parse.
     */
    private Thread cityParseThread;
    /**
     * Area JSON handed from showAreas to the parse thread.
     */
    private String cityJson;
    private String telCode;
    private boolean smsEnabled;

    // 1: 开始解析, 2: 解析完成, 3: 解析失败
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (cityParseThread == null) {
                        cityParseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {// 子线程中解析省市区数据
                                parseCityData(cityJson);
                            }
                        });
                        cityParseThread.start();
                    }
                    break;
                case 2:
                    cityDataReady = true;
                    break;
                case 3:
                    ToastUtil.showCenterToast(getString(R.string.area_parse_failed));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Runs on the parse thread. It builds cityList in province order, so cityList.get(i) holds the
     * city names of provinceList.get(i): a province with cities A and B adds [A, B] at index i. On
     * failure it returns without sending message 2, so cityDataReady stays false.
     */
    private void parseCityData(String paramCity) {
        if (StringUtil.isNull(paramCity)) {
        }

        // 获取解析出来的省
        ArrayList<JsonBean> originProvinceList = parseCityJson(paramCity);
        if (cityParseFailed) {
            return;
        }
        // Assigned only after parsing succeeded, so a failure keeps the empty initial list.
        provinceList = originProvinceList;

        for (int i = 0; i < originProvinceList.size(); i++) {//遍历省份
            ArrayList<String> cities = new ArrayList<>();//该省的城市列表（第二级）
            for (int c = 0; c < originProvinceList.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String cityName = originProvinceList.get(i).getCity().get(c).getName();
                cities.add(cityName);//添加城市
            }
            cityList.add(cities);
        }

        //发送一个handler告诉主线程,城市数据已解析完成
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Reads a JSON array and maps each element with Gson to a JsonBean. Any exception sets
     * cityParseFailed and posts message 3. Beans parsed before the failure are still returned, but
     * parseCityData checks the flag and drops them.
     */
    public ArrayList<JsonBean> parseCityJson(String result) {//Gson 解析
        ArrayList<JsonBean> arrayList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                arrayList.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            cityParseFailed = true;
            mHandler.sendEmptyMessage(3);
        }
        return arrayList;
    }

    @Override
    public void onWechatShareResult(OpenAgentWechatShareBean data) {
        applyData.setCity(StringUtil.nullToEmpty(city));
        applyData.setProvince(StringUtil.nullToEmpty(province));
        applyData.setPassword(StringUtil.nullToEmpty(password));
        applyData.setRealName(StringUtil.nullToEmpty(realName));
        applyData.setUsername(StringUtil.nullToEmpty(username));
        applyData.setSuperiorMobile(StringUtil.nullToEmpty(superiorMobile));
        applyData.setSex(sex);
        ApplyDataDao.insertApplyDataBean(applyData);
        ApplyCompleteActivity.start(this, username, StringUtil.nullToEmpty(data.getPassword()));
    }

    @Override
    public void showAreas(String areaJson) {
        if (!StringUtil.isNull(areaJson)) {
            cityJson = areaJson;
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_three;
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        initToolbar(toolBar, getString(R.string.register_user), true);
        // Area data arrives later through showAreas.
        presenter.loadAreas();
        // Extras must be read before initFormData, which looks up saved data by username.
        readIntentExtras();
        initFormData();
    }

    private void readIntentExtras() {
        username = getIntent().getStringExtra(usernameExtraKey);
        superiorMobile = getIntent().getStringExtra(upLevelPhoneExtraKey);
    }

    /**
     * Sets telCode by the same rule as step one, but without labels, then restores any saved form
     * for the username. When restoring, any sex other than 1 shows the woman option checked, and
     * the city label joins province and city without a space.
     */
    private void initFormData() {
        // 判断是否开启sms(短信)
        if (BusinessBean.getInstance() != null && BusinessBean.getInstance().getTxsms_enable() != null && BusinessBean.getInstance().getTxsms_enable() == 1) {
            smsEnabled = true;
            String countryCode = SharedPrefsUtil.getString2(this, "country_code");
            if (StringUtil.isNull(countryCode)) {
                telCode = getString(R.string.china_code);
            } else {
                String[] parts = countryCode.split(":");
                if (parts.length >= 2) {
                    telCode = parts[1];
                }
            }
        }
        if (!StringUtil.isNull(username)) {
            applyData = ApplyDataDao.queryByUsername(username);
        }

        if (applyData != null) {
            etRealName.setText(StringUtil.nullToEmpty(applyData.getRealName()));
            // The saved password is stored encrypted; decrypting puts the plain text back into the
            // field.
            edUserPwd.setText(AesCrypto.decryptFromHex(
                    StringUtil.nullToEmpty(applyData.getPassword()), "AES_KEY_16_BYTES", "AES_IV__16_BYTES"));
            sex = applyData.getSex();
            if (sex == 1) {
                ivSexMan.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_check_bg));
                ivSexWoman.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_uncheck_bg));
            } else {
                ivSexMan.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_uncheck_bg));
                ivSexWoman.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_check_bg));
            }
            province = StringUtil.nullToEmpty(applyData.getProvince());
            city = StringUtil.nullToEmpty(applyData.getCity());
            tvSelectCity.setText(province + city);
        } else {
            applyData = new ApplyDataBean();
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_check_pwd, R.id.ll_select_sex_man, R.id.ll_select_sex_woman, R.id.ll_select_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                submitRegister();
                break;
            case R.id.iv_check_pwd:
                // Switches between visible-password and hidden-password input types, changing the
                // icon and the flag together.
                if (!passwordVisible) {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_open));
                    passwordVisible = true;
                    edUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.ll_select_sex_man:
                sex = 1;
                ivSexMan.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_check_bg));
                ivSexWoman.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_uncheck_bg));
                break;
            case R.id.ll_select_sex_woman:
                sex = 2;
                ivSexMan.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_uncheck_bg));
                ivSexWoman.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_check_bg));
                break;
            case R.id.ll_select_city:
                if (cityDataReady) {
                    showCityPicker();
                } else {
                    // Shown while parsing is still pending or after it failed.
                    ToastUtil.showCenterToast("正在解析地区数据");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard, then builds a two-level picker from provinceList and cityList. options1
     * selects the province and options2 the city within cityList.get(options1), and spaces are
     * removed from the province name before it is stored.
     */
    private void showCityPicker() {
        KeyboardUtils.hideSoftInput(this);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                AnalyticsEvents.reportEvent(ApplyStepThreeActivity.this, AnalyticsEvents.userInfoAddressModi);
                String provinceName = provinceList.get(options1).getPickerViewText().replaceAll(" ", "");
                setSelectedCity(provinceName, cityList.get(options1).get(options2));
            }
        }).setTitleText(getString(R.string.choose_city))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(provinceList, cityList);
        pvOptions.show();
    }

    private void setSelectedCity(String province, String city) {
        this.province = province;
        this.city = city;
        // This label puts a space between province and city, unlike the restored label in
        // initFormData.
        tvSelectCity.setText(province + " " + city);
    }

    /**
     * Requires a real name and a password of 6 to 20 characters; a 5-character password, for
     * example, shows the format toast. The password is encrypted before sending, and city,
     * province and telcode are added only when present. On success the presenter answers through
     * onWechatShareResult.
     */
    private void submitRegister() {
        if (ViewUtils.isTextEmpty(etRealName)) {
            ToastUtil.showCenterToast(getString(R.string.input_real_name));
        } else if (ViewUtils.isTextEmpty(edUserPwd) || edUserPwd.getText().length() < 6 || edUserPwd.getText().length() > 20) {
            ToastUtil.showCenterToast(getString(R.string.pwd_format));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("username", username);
            params.put("agent_mobile", superiorMobile);
            realName = etRealName.getText().toString();
            // Kept in the field so onWechatShareResult saves the same ciphertext.
            password = AesCrypto.encryptToHex(edUserPwd.getText().toString(), "AES_KEY_16_BYTES", "AES_IV__16_BYTES");
            params.put("nickname", realName);
            params.put("password", password);
            params.put("sex", sex);
            if (!StringUtil.isNull(city)) {
                params.put("city", city);
            }
            if (!StringUtil.isNull(province)) {
                params.put("province", province);
            }
            // 判断是否需要telcode字段
            if (smsEnabled && !StringUtil.isNull(telCode)) {
                params.put("telcode", telCode);
            }
            presenter.applyForAgent(params);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.WHITE);
    }

    /**
     * Opens this screen with the username and superior mobile that readIntentExtras reads back.
     */
    public static void start(Context context, String username, String upLevelPhone) {
        Intent intent = new Intent(context, ApplyStepThreeActivity.class);
        intent.putExtra(usernameExtraKey, username);
        intent.putExtra(upLevelPhoneExtraKey, upLevelPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initViews.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(RegisterFinishEvent closeEvent) {
        finish();
    }
}
