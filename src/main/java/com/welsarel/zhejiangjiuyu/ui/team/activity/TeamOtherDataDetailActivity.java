/*
 * Shows another user's profile card: avatar, nickname, level, sex, real name, phone, WeChat and
 * address. initViews reads uid from the intent and asks the presenter for that user's data. The
 * reply arrives in showUserData, which stores it in userInfo and calls bindUserInfo to fill the
 * views; the other View2 callbacks are left empty. The phone number becomes tappable for a call
 * only when it contains no asterisk, and the call needs the CALL_PHONE permission. Users whose
 * status equals CacheConfig.NONE_MODE are shown greyed out with the forbidden label.
 */
package com.welsarel.zhejiangjiuyu.ui.team.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementPersonalDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementTeamDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.AchievementUserBean;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.GoodsAuthorizationBean;
import com.welsarel.zhejiangjiuyu.model.bean.MonthNewAgencyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.ui.team.contract.AchievementContract;
import com.welsarel.zhejiangjiuyu.ui.team.presenter.TeamAchievementPresenter;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarBuilder;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamOtherDataDetailActivity extends BaseMvpActivity<TeamAchievementPresenter> implements AchievementContract.View2 {

    @BindView(R.id.ivTopBg)
    ImageView mTopBgView;
    @BindView(R.id.ivBackView)
    ImageView mBackView;
    @BindView(R.id.ivHead)
    ImageView mHeadView;
    @BindView(R.id.tvForbidden)
    TextView tvForbidden;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.tvAddress)
    TextView tvAddress;


    /**
     * Id of the profiled user. It is read from the extras and passed to the request and to
     * TeamLocationActivity.
     */
    long uid;
    /**
     * Last user data from the presenter. It stays null until showUserData gets a non-null bean,
     * and bindUserInfo depends on it being set.
     */
    AchievementUserBean userInfo;

    @Override
    protected int getLayoutId() { return R.layout.activity_other_data_detail; }

    @Override
    protected void initViews() { loadArguments(); }

    private void loadArguments() {
        // Extras must exist and carry uid as a long; start() below puts it there.
        uid = getIntent().getExtras().getLong("uid");

        requestUserInfo();
    }


    /**
     * Must run after userInfo is set, as showUserData does. Real name, phone, WeChat and address
     * are written only when present, so when they are missing those views keep their current text.
     */
    private void bindUserInfo() {
        ImageLoaderUtil.loadBlurredBitmapImage(TeamOtherDataDetailActivity.this, userInfo.getAvatar(), mTopBgView);
        ImageLoaderUtil.loadTranslucentImage(TeamOtherDataDetailActivity.this, userInfo.getAvatar(), mHeadView);
        
        tvName.setText(StringUtil.nullToEmpty(userInfo.getNickname()));
        tvLevel.setText(StringUtil.nullToEmpty(userInfo.getGroup()));
        // Tapping the level opens TeamLocationActivity for this same uid.
        tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamOtherDataDetailActivity.this, TeamLocationActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
        
        // The icon is made visible first because a later bind may follow one that hid it. Sex 0
        // hides it, 1 and 2 pick the icon, and any other value keeps it visible with its current
        // image.
        ivSex.setVisibility(View.VISIBLE);
        switch (userInfo.getSex()) {
            case 0:
                ivSex.setVisibility(View.GONE);
                break;
            case 1:
                ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_sex_man));
                break;
            case 2:
                ivSex.setImageDrawable(getResources().getDrawable(R.drawable.icon_sex_girl));
                break;
        }

        if (!StringUtil.isNull(userInfo.getName())) {
            tvRealName.setText(userInfo.getName());
        }

        if (!StringUtil.isNull(userInfo.getMobile())) {
            tvPhone.setText(userInfo.getMobile());
            // A number containing '*' is shown in the plain text colour with no click listener.
            // Any other number is shown in blue, and tapping it requests CALL_PHONE.
            if (userInfo.getMobile().contains("*")) {
                tvPhone.setTextColor(getResources().getColor(R.color.text));
            } else {
                tvPhone.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RxPermissions emits a Boolean for the single requested permission. On
                        // true, a tel: URI built from the displayed text starts ACTION_CALL;
                        // otherwise a toast is shown.
                        new com.tbruyelle.rxpermissions2.RxPermissions(TeamOtherDataDetailActivity.this)
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new io.reactivex.functions.Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        handlePermissionResult((Boolean)o);
                                    }

                                    public void handlePermissionResult(Boolean permission) {
                                        if (permission) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvPhone.getText().toString()));
                                            startActivity(intent);
                                        } else {
                                            ToastUtil.showCenterToast(getString(R.string.permission_get));
                                        }
                                    }
                                });
                    }
                });
            }
        }

        if (!StringUtil.isNull(userInfo.getWechat())) {
            tvWechat.setText(userInfo.getWechat());
        }

        // Shown when any of the three parts is present, with missing parts made empty. For
        // example, province "A", no city and area "B" gives "A  B" with two spaces.
        if (!StringUtil.isNull(userInfo.getProvince()) || !StringUtil.isNull(userInfo.getCity()) || !StringUtil.isNull(userInfo.getArea())) {
            String address = StringUtil.nullToEmpty(userInfo.getProvince()) + " " + StringUtil.nullToEmpty(userInfo.getCity()) + " " + StringUtil.nullToEmpty(userInfo.getArea());
            tvAddress.setText(address);
        }

        // NONE_MODE greys the three images and shows the forbidden label. Any other status clears
        // the colour filters so a grey state from an earlier bind does not remain.
        if (userInfo.getStatus() == CacheConfig.NONE_MODE) {
            ColorUtil.setGrayscale(mTopBgView);
            ColorUtil.setGrayscale(mHeadView);
            ColorUtil.setGrayscale(ivSex);

            tvForbidden.setVisibility(View.VISIBLE);
        } else {
            mTopBgView.setColorFilter(null);
            mHeadView.setColorFilter(null);
            ivSex.setColorFilter(null);

            // INVISIBLE rather than GONE keeps the label's layout space.
            tvForbidden.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initStatusBar() {
        StatusBarBuilder.from(this).init();
    }


    /**
     * Launch point for other screens: reports the profile analytics event, then starts this
     * activity with uid as a long extra, which loadArguments reads back.
     */
    public static void start(Context context, long uid) {

        AnalyticsEvents.reportEvent(context, AnalyticsEvents.userProfile);

        Intent intent = new Intent(context, TeamOtherDataDetailActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @OnClick
    public void backHandle() {
        finish();
    }



    /***************-------------- View --------------*******************/

    @Override
    public void showUserData(AchievementUserBean userInfo) {
        // Null replies are ignored, so the screen keeps its previous content.
        if (userInfo != null) {
            this.userInfo = userInfo;
            bindUserInfo();
        }

    }

    @Override
    public void showPersonalData(AchievementPersonalDataBean bean) { }

    @Override
    public void showTeamData(AchievementTeamDataBean bean) { }

    @Override
    public void showAgentList(List<AgentlistBean> list) { }

    @Override
    public void showNewAgency(MonthNewAgencyBean bean) { }

    @Override
    public void showGoodsAuthorization(PageBean<GoodsAuthorizationBean> bean) { }

    @Override
    protected void setupComponent() { createActivityComponent().inject(this); }

    /***************-------------- Presenter Operate --------------*******************/

    private void requestUserInfo() {
        // Only uid is sent, with true as the presenter's second argument.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        presenter.loadTeamUserAchievement(map, true);
    }

}
