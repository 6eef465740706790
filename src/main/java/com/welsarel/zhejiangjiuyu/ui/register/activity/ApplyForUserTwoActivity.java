/*
 * Collects the account details of the second registration step: name, a password with a visibility
 * toggle, sex, and an optional province and city. On start it asks mHandler to parse the area JSON
 * once on a background thread; the city picker works only after that parse succeeds. The next
 * button checks that name and password are filled and passes a parameter map to the presenter's
 * requestApplyForAgent. When the presenter calls onWechatShareResult, the entered values and the
 * share bean go to ApplyForUserThreeActivity under shareDataKey.
 */
package com.welsarel.zhejiangjiuyu.ui.register.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.model.bean.AgentValidateBean;
import com.welsarel.zhejiangjiuyu.model.bean.JsonBean;
import com.welsarel.zhejiangjiuyu.model.bean.OpenAgentWechatShareBean;
import com.welsarel.zhejiangjiuyu.model.bean.RegisterResultBean;
import com.welsarel.zhejiangjiuyu.ui.register.contract.WechatShareContract;
import com.welsarel.zhejiangjiuyu.ui.register.presenter.ApplyAgentPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.ViewUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class ApplyForUserTwoActivity extends BaseMvpActivity<ApplyAgentPresenter> implements View
        .OnClickListener, WechatShareContract.View2 {

    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.iv_check_pwd)
    ImageView ivCheckPwd;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ed_user_pwd)
    EditText edUserPwd;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.ll_select_sex_man)
    LinearLayout llSelectSexMan;
    @BindView(R.id.ll_select_sex_woman)
    LinearLayout llSelectSexWoman;
    /**
     * Public and static so that ApplyForUserThreeActivity reads the extra with the same key.
     */
    public static String shareDataKey = "shareData";
    /**
     * Created by handler code 1. The null check there stops a second message from starting another
     * parse.
     */
    private Thread cityParseThread;
    private boolean passwordVisible;
    /**
     * Set to true only by handler code 2 after a successful parse. If parsing fails it stays
     * false, and the picker never opens.
     */
    private boolean areaDataReady = false;
    /**
     * Set on the parse thread when the JSON cannot be converted. parseAreaData checks it and then
     * skips building the city lists.
     */
    private boolean areaParseFailed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_user_two;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorCompat(this,
                Color.WHITE);
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @OnClick
    public void back() {
        // Both exits, this one and onBackPressed, return RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void initViews() {
        EventBusUtil.register(this);
        // 开始解析地区json
        mHandler.sendEmptyMessage(1);

        bindClickListeners();
        // The phone number from the previous screen. It is sent as the username parameter and
        // shown on the next screen, and it is null if the extra is absent.
        username = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check_pwd:
                // The icon, the flag and the input type change together, so the next tap reverses
                // all three and switches between plain and masked text.
                if (!passwordVisible) {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_open));
                    passwordVisible = true;
                    edUserPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ivCheckPwd.setImageDrawable(getResources().getDrawable(R.drawable.signup_password_close));
                    passwordVisible = false;
                    edUserPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.btn_next:
                // The name is checked before the password, and only the first missing field is
                // reported.
                if (ViewUtils.isTextEmpty(edUserName)) {
                    ToastUtil.showCenterToast(getString(R.string.input_real_name));
                } else if (ViewUtils.isTextEmpty(edUserPwd)) {
                    ToastUtil.showCenterToast(getString(R.string.input_pwd));
                } else {
                    // Stored in a field because onWechatShareResult later rebuilds the user from
                    // fields and does not read the form.
                    nickname = edUserName.getText().toString();
                    Map<String, Object> mapParams = new HashMap<>();
                    mapParams.put("username", username);
                    mapParams.put("nickname", edUserName.getText().toString());
                    mapParams.put(PASSWORD, edUserPwd.getText().toString());
                    // sex stays 0 unless a sex row was tapped, and 0 is sent as it is.
                    mapParams.put("sex", sex);

                    // Province and city are sent only when tv_select_city shows text. Otherwise
                    // both keys are left out of the map.
                    if (!ViewUtils.isTextEmpty(tvSelectCity)) {
                        mapParams.put("province", province);
                        mapParams.put("city", city);
                    }
                    presenter.requestApplyForAgent(mapParams);
                }
                break;
            case R.id.tv_select_city:
                if (areaDataReady) {
                    showCityPicker();
                } else {
                    ToastUtil.showCenterToast("正在解析地区数据");
                }
                break;
            case R.id.ll_select_sex_man:
                // 1 means male and 2 means female. ApplyForUserThreeActivity maps these codes to
                // its sex icons.
                sex = 1;
                ivSexMan.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_check_bg));
                ivSexWoman.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_uncheck_bg));
                break;
            case R.id.ll_select_sex_woman:
                sex = 2;
                ivSexMan.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_uncheck_bg));
                ivSexWoman.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_check_bg));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the picked pair for the request and for the next screen, and displays it joined by a
     * space; for example, "A" and "B" show as "A B".
     */
    private void setSelectedCity(String province, String city) {
        this.province = province;
        this.city = city;
        tvSelectCity.setText(province + " " + city);
    }

    private String PASSWORD = "password";

    //城市选择器
    private ArrayList<JsonBean> provinceList = new ArrayList<>();//省列表
    /**
     * Index i holds the city names of provinceList.get(i). The picker depends on this alignment to
     * turn a (province, city) index pair back into names.
     */
    private ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();//城市名列表
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean>>> cityBeanList =
            new ArrayList<>();//城市对象列表
    private String province = "";
    private String city = "";
    private int sex = 0;
    private String username = "";
    private String nickname = "";
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity. Code 1
     * starts the parse once, code 2 marks the data ready and code 3 shows the failure toast. Codes
     * 2 and 3 come from the parse thread, so the flag update and the toast happen here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (cityParseThread == null) {
                        cityParseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseAreaData();
                            }
                        });
                        cityParseThread.start();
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

    private void parseAreaData() {
        // parseJsonBeans sets areaParseFailed itself when the conversion fails.
        ArrayList<JsonBean> provinceBeans = parseJsonBeans(FileUtil.readFile(ApplyForUserTwoActivity.this, "area"));//读取地区json数据
        // On failure nothing is stored and code 2 is never sent. areaDataReady then stays false,
        // and every city tap shows the parsing toast.
        if (areaParseFailed) {
            return;
        }

        // The lists are filled on the parse thread. The main thread uses them only after code 2
        // sets areaDataReady.
        provinceList = provinceBeans;
        // Adds one name list per province in the same order; a province with cities X and Y, for
        // example, adds [X, Y] at its own index.
        for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份
            ArrayList<String> cityNames = new ArrayList<>();//该省的城市列表（第二级）
            for (int c = 0; c < provinceBeans.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String cityName = provinceBeans.get(i).getCity().get(c).getName();
                cityNames.add(cityName);//添加城市
            }
            cityNameList.add(cityNames);//添加该省所有地区数据
        }

        mHandler.sendEmptyMessage(2);
    }

    private void showCityPicker() {
        KeyboardUtils.hideSoftInput(ApplyForUserTwoActivity.this);
        OptionsPickerView pvOptions = new
                OptionsPickerView.Builder(ApplyForUserTwoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AnalyticsEvents.reportEvent(ApplyForUserTwoActivity.this, AnalyticsEvents.userInfoAddressModi);
                // options1 indexes provinceList and options2 indexes that province's city names,
                // matching the two levels given to setPicker below.
                int provinceId = options1;
                int cityId = options2;
                // Spaces are removed from the province's picker text before it is stored.
                province = provinceList.get(provinceId).getPickerViewText
                        ().replaceAll(" ","");
                city = cityNameList.get(provinceId).get(cityId);

                setSelectedCity(province, city);
            }
        })

                .setTitleText(getString(R.string.choose_city))
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(provinceList, cityNameList);
        pvOptions.show();
    }

    /**
     * Maps each array element to a JsonBean with Gson. Any exception ends the loop, sets
     * areaParseFailed and sends code 3, and the beans parsed before the failure are still
     * returned. This includes malformed JSON, and also an element that is not an object:
     * optJSONObject returns null for it, and the call to toString then throws.
     */
    public ArrayList<JsonBean> parseJsonBeans(String jsonString) {
        //存数据的容器
        ArrayList<JsonBean> provinceBeans = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonBean entity = gson.fromJson(jsonArray.optJSONObject(i).toString(), JsonBean
                        .class);
                provinceBeans.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            areaParseFailed = true;
            mHandler.sendEmptyMessage(3);
        }

        return provinceBeans;
    }

    /**
     * Another screen closes this step by posting an enabled VisibilityFlag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(VisibilityFlag msg) {
        if (msg.isEnabled()) {
            finish();
        }
    }

    @Override
    public void onWechatShareResult(OpenAgentWechatShareBean data) {
        // The user is rebuilt from fields stored at submit and selection time. Province and city
        // are empty strings when no city was picked, and sex is 0 when none was chosen.
        Intent intent = new Intent(this, ApplyForUserThreeActivity.class);
        AgentValidateBean bean = new AgentValidateBean();
        RegisterResultBean user = new RegisterResultBean();
        user.setCity(city);
        user.setSex(sex);
        user.setNickname(nickname);
        user.setProvince(province);
        user.setUsername(username);
        // ApplyForUserThreeActivity needs this share bean before its WeChat button does anything.
        bean.setOpenAgentWechatShareBean(data);
        bean.setUser(user);
        intent.putExtra(shareDataKey, bean);
        startActivity(intent);
    }

    /**
     * Uses the views bound by ButterKnife, so it must run after binding; initViews calls it once.
     */
    private void bindClickListeners() {
        ivCheckPwd.setOnClickListener(this);
        llSelectSexMan.setOnClickListener(this);
        llSelectSexWoman.setOnClickListener(this);
        tvSelectCity.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }
}
