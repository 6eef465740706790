/*
 * Hosts the app's four-tab home screen: tapping a tab row, or a PositionHolder event, resets every
 * tab button and label, checks and animates the chosen one, and swaps fragments by hiding the
 * shown one and adding or showing the picked one. On start it fills the business, login and switch
 * singletons from local storage when they are empty, then asks the presenter for business data and
 * switches and starts a location request. The view callbacks write per-user flags to shared
 * preferences, keyed by the login uid, which updateRedDot reads to show or hide the dot on the
 * Mine tab. Location updates are removed once the login has a province or showLoginInfo runs. Back
 * presses first unwind ViewStackManager and otherwise need a second press within five seconds to
 * leave.
 */
package com.welsarel.zhejiangjiuyu.ui.main.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarel.commonlibrary.util.FileUtil;
import com.welsarel.commonlibrary.util.KeyboardUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.activity.BaseMvpActivity;
import com.welsarel.zhejiangjiuyu.base.app.ActivityManager2;
import com.welsarel.zhejiangjiuyu.event.CloseKeyboardEvent;
import com.welsarel.zhejiangjiuyu.event.MatterShownEvent;
import com.welsarel.zhejiangjiuyu.event.PositionHolder;
import com.welsarel.zhejiangjiuyu.event.RedDotEvent;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.event.SwitchUpdatedEvent;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.GlideImageLoader;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.RxTransformers;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StatusBarBuilder;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.ToastUtil;
import com.welsarel.zhejiangjiuyu.util.UpdateManager;
import com.welsarel.zhejiangjiuyu.util.ViewStackManager;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LocationBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.push.PushReceiver;
import com.welsarel.zhejiangjiuyu.ui.approve.activity.ActivateAccountActivity;
import com.welsarel.zhejiangjiuyu.ui.main.contract.MainContract;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MainFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MatterFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.MineFragment;
import com.welsarel.zhejiangjiuyu.ui.main.fragment.TeamHomeFragment;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.HomePresenter;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainContract.MainView: its show* methods below turn loaded data into tab state,
 * stored flags and the red dot, and setupComponent runs the injection for this activity.
 */
public class HomeActivity extends BaseMvpActivity<HomePresenter> implements MainContract.MainView {

    /**
     * The four tab fragments are built once with the activity and reused; switchFragment hides and
     * shows these same instances instead of recreating them, so each keeps its views and state
     * across tab changes.
     */
    MainFragment mainFragment = new MainFragment();

    MatterFragment matterFragment = new MatterFragment();

    TeamHomeFragment teamHomeFragment = new TeamHomeFragment();

    MineFragment mineFragment = new MineFragment();

    @BindView(R.id.rb_home)
    RadioButton rbHome;

    @BindView(R.id.rb_matter)
    RadioButton rbMatter;

    @BindView(R.id.rb_team)
    RadioButton rbTeam;

    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.civ_custom_logo)
    ImageView civCustomLogo;

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.rl_discover)
    RelativeLayout rlDiscover;

    @BindView(R.id.rl_team)
    RelativeLayout rlTeam;

    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;

    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.tv_matter)
    TextView tvMatter;

    @BindView(R.id.tv_team)
    TextView tvTeam;

    @BindView(R.id.tv_mine)
    TextView tvMine;

    @BindView(R.id.iv_mine_red)
    ImageView ivMineRed;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * The tab just picked. switchFragment compares it with currentFragment by identity and only
     * commits a transaction when the two differ.
     */
    private Fragment selectedFragment;

    /**
     * The fragment now on screen; switchFragment hides it before showing the picked one, then sets
     * it to selectedFragment.
     */
    private Fragment currentFragment;

    /**
     * Read from the launching intent in initViews and null when no message was passed. showSwitch
     * dispatches it and then nulls it, so it is acted on at most once.
     */
    private com.peng.one.push.entity.OnePushMsg pushMessage;

    /**
     * Set by showBusiness and read by updateHomeLogo. It starts true so the updateHomeLogo call in
     * initViews can apply the stored logo before any new business data arrives.
     */
    private boolean shouldShowCustomLogo = true;

    /**
     * Assigned in initViews. Holds the last switch bean under "all_switch_btn", written by
     * showSwitch and read back at start when SwitchBean has no instance.
     */
    private ACache cacheManager = null;

    /**
     * Set by the first back press and cleared by a five-second timer; a second press while it is
     * true leaves the screen.
     */
    private boolean backPressedOnce = false;

    /**
     * The bar colour depends on whether getSkin returns "1". The same test picks the tab text
     * colours and icon set, so all three branches must change together.
     */
    @Override
    protected void initStatusBar() {
        String skin = DeviceInfo2.getSkin(this);
        if ("1".equals(skin)) {
            StatusBarBuilder.from(this)
                    .setStatusBarColor(getResources().getColor(R.color.scan_goods_light_color))
                    .init();
        } else {
            StatusBarBuilder.from(this)
                    .setStatusBarColor(getResources().getColor(R.color.theme_bg_blue))
                    .init();
        }
    }

    @Override
    protected void setupComponent() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        // Registers with the event bus before anything else so the @Subscribe handlers below
        // receive events from the start; onDestroy unregisters.
        EventBusUtil.register(this);
        pushMessage = getIntent().getParcelableExtra("msg");
        setTabIcons();
        NineGridView.setImageLoader(new GlideImageLoader());
        // The cache must exist before the switch fallback below reads from it.
        cacheManager = ACache.get(activity);
        // Each singleton is filled from local storage only when it is empty, so values already in
        // memory take precedence over stored ones.
        if (BusinessBean.getInstance() == null) {
            BusinessBean.setBusinessBean(BusinessDao.queryFirstBean());
        }
        if (LoginBean.getInstance() == null) {
            LoginBean.setLoginBean(LoginDao.queryFirstBean());
        }
        if (SwitchBean.getInstance() == null) {
            // This is the bean last saved by showSwitch under the same key. When nothing was
            // cached SwitchBean stays null, and updateRedDot checks for that before reading it.
            SwitchBean cacheSwitchBean = (SwitchBean) cacheManager.getAsObject("all_switch_btn");
            if (cacheSwitchBean != null) {
                SwitchBean.setSwitchBean(cacheSwitchBean);
            }
        }
        // shouldShowCustomLogo is still true here, so updateHomeLogo shows the stored logo, but
        // only when rbHome is already checked.
        if (BusinessBean.getInstance() != null) {
            updateHomeLogo(BusinessBean.getInstance());
        }
        // Both references start at mainFragment, so a later tap on Home makes switchFragment do
        // nothing. replaceFragment puts it in the container, and later tab changes use hide and
        // show on the same manager.
        selectedFragment = mainFragment;
        currentFragment = selectedFragment;
        ActivityManager2.replaceFragment(getSupportFragmentManager(), selectedFragment, R.id.fragment_container);
        // The loads run after the first fragment is in place. requestLocation comes last and does
        // nothing when the login already has a province.
        presenter.loadBusinessData();
        presenter.loadSwitch();
        requestLocation(this);
    }

    /**
     * Replaces only the Matter tab label text. The label colour is still reset on every tab change
     * in onViewClicked.
     */
    public void setMatterTitle(String title){
        tvMatter.setText(title);
    }

    /**
     * All four row containers route here, and changeTabFragment calls it directly with the row
     * views. Every radio button is first unchecked and every label set to the skin's inactive
     * colour. Then the chosen tab is checked, coloured theme blue and animated. switchFragment
     * runs last, so the fragment swap follows the new tab state.
     */
    @OnClick({R.id.rl_home, R.id.rl_discover, R.id.rl_team,R.id.rl_mine})
    public void onViewClicked(View v) {
        rbHome.setChecked(false);
        rbMatter.setChecked(false);
        rbTeam.setChecked(false);
        rbMine.setChecked(false);
        // Same skin test as initStatusBar and setTabIcons: "1" selects the second colour and icon
        // set.
        String skin = DeviceInfo2.getSkin(this);
        if ("1".equals(skin)) {
            tvHome.setTextColor(getResources().getColor(R.color.text_c4));
            tvMatter.setTextColor(getResources().getColor(R.color.text_c4));
            tvTeam.setTextColor(getResources().getColor(R.color.text_c4));
            tvMine.setTextColor(getResources().getColor(R.color.text_c4));
        } else {
            tvHome.setTextColor(getResources().getColor(R.color.text_8c));
            tvMatter.setTextColor(getResources().getColor(R.color.text_8c));
            tvTeam.setTextColor(getResources().getColor(R.color.text_8c));
            tvMine.setTextColor(getResources().getColor(R.color.text_8c));
        }

        // The team chart selection is cleared on every tab tap, including a repeated tap on the
        // team tab.
        teamHomeFragment.hideChartSelection();

        // Switches are reloaded on every tab tap, whichever tab it is.
        presenter.loadSwitch();

        switch (v.getId()) {
            case R.id.rl_home:
                selectedFragment = mainFragment;
                playTabScaleAnimation(rbHome);
                rbHome.setChecked(true);
                tvHome.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                // With a non-empty home_logo the radio button and its label are hidden and the
                // custom logo shows and bounces in their place. Every other tab always restores
                // the plain Home button and hides the logo.
                if (BusinessBean.getInstance() != null && !StringUtil.isNull(BusinessBean.getInstance().getHome_logo())){
                    rbHome.setVisibility(View.GONE);
                    tvHome.setVisibility(View.GONE);
                    civCustomLogo.setVisibility(View.VISIBLE);
                    playTabScaleAnimation(civCustomLogo);
                }else {
                    rbHome.setVisibility(View.VISIBLE);
                    tvHome.setVisibility(View.VISIBLE);
                    civCustomLogo.setVisibility(View.GONE);
                }
                // Business data is reloaded only when the Home tab is tapped.
                presenter.loadBusinessData();
                break;
            case R.id.rl_discover:
                selectedFragment = matterFragment;
                playTabScaleAnimation(rbMatter);
                rbMatter.setChecked(true);
                tvMatter.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                civCustomLogo.setVisibility(View.GONE);
                rbHome.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_team:
                selectedFragment = teamHomeFragment;
                playTabScaleAnimation(rbTeam);
                rbTeam.setChecked(true);
                tvTeam.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                civCustomLogo.setVisibility(View.GONE);
                rbHome.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_mine:
                selectedFragment = mineFragment;
                playTabScaleAnimation(rbMine);
                rbMine.setChecked(true);
                tvMine.setTextColor(getResources().getColor(R.color.theme_bg_blue));
                civCustomLogo.setVisibility(View.GONE);
                rbHome.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);
                // Login and user-reminder data are refreshed each time the Mine tab is chosen.
                presenter.refreshLoginData();
                presenter.loadUserRemind();
                break;
            default:
                break;
        }
        switchFragment();
    }

    /**
     * A press-style bounce: the view shrinks to 80% over 120 ms, then grows back to 100% over 300
     * ms, about 420 ms in all. The grow step is chained after scaleDownX only, which works because
     * both shrink animators have the same 120 ms duration and stay in step.
     */
    private void playTabScaleAnimation(View view) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.80f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.80f);
        scaleDownX.setDuration(120);
        scaleDownY.setDuration(120);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 0.80f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 0.80f, 1f);
        scaleUpX.setDuration(300);
        scaleUpY.setDuration(300);
        animSet.play(scaleDownX).with(scaleDownY);
        animSet.play(scaleUpX).with(scaleUpY).after(scaleDownX);
        animSet.start();
    }

    /**
     * Uses hide and show rather than replace, so each fragment is added only the first time it is
     * picked and then kept. commitAllowingStateLoss lets the transaction go through even after the
     * activity's state has been saved, where commit would throw.
     */
    private void switchFragment() {
        if (currentFragment != selectedFragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(currentFragment);
            // A fragment not yet added goes into the same container as mainFragment; an added one
            // is only shown again.
            if (!selectedFragment.isAdded()) {
                fragmentTransaction.add(R.id.fragment_container, selectedFragment);
            } else {
                fragmentTransaction.show(selectedFragment);
            }
            currentFragment = selectedFragment;
            fragmentTransaction.commitAllowingStateLoss();

            // The event is posted right after the commit is scheduled, not after the transaction
            // has run. It fires only when switching to the Matter tab from another tab, because
            // the outer check skips a repeated tap.
            if (currentFragment == matterFragment){
                EventBusUtil.post(new MatterShownEvent());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A fresh list on each call, used only by the camera branches below.
        ArrayList<String> mSelectedPath = new ArrayList<>();
        switch (requestCode) {
            // Request 23 returns a Matisse selection. The first path alone decides whether the
            // whole selection is published as video: if it is a video file, isVideo becomes true
            // for all paths. A null or empty list leaves isVideo false.
            case 23:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> pathList = (ArrayList<String>) com.zhihu.matisse.Matisse.obtainPathResult(intent);
                    boolean isVideo = false;
                    if (pathList != null && pathList.size() > 0 && FileUtil.isVideo(pathList.get(0))) {
                        isVideo = true;
                    }
                    PublishMatterActivity.start(this, pathList,isVideo);
                }
                break;

            //相机拍照或录制视频
            case 100:
                // Request 100 uses custom result codes. 1001 carries a photo path and 1002 a video
                // path, both in the "path" extra, and each opens the publish screen with one path.
                // 1003 only shows a camera-permission toast, and any other code does nothing.
                if (resultCode == 1001) {
                    String imagePath = intent.getStringExtra("path");
                    mSelectedPath.add(imagePath);
                    PublishMatterActivity.start(this, mSelectedPath,false);
                }
                if (resultCode == 1002){
                    String videoPath = intent.getStringExtra("path");
                    mSelectedPath.add(videoPath);
                    PublishMatterActivity.start(this, mSelectedPath,true);
                }
                if (resultCode == 1003){
                    ToastUtil.showCenterToast(getString(R.string.check_camera_permission));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so while the version bean has type "2" the update flow restarts
        // each time the screen comes back to the foreground.
        if (VersionBean.getInstance() != null && "2".equals(VersionBean.getInstance().getType())) {
            UpdateManager.Builder builder = new UpdateManager
                    .Builder()
                    .setVersionBean(VersionBean.getInstance())
                    .setShowProgress(true)
                    .setNoUpdateListener(new UpdateManager.NoUpdateListener() {
                        @Override
                        public void onNoUpdate() {

                        }
                    });
            new UpdateManager(this, builder).start();
        }

        // The team chart selection is also cleared whenever the screen resumes.
        teamHomeFragment.hideChartSelection();
    }

    @Override
    public void onBackPressed() {
        // Back first unwinds ViewStackManager when it can. Otherwise it needs two presses within
        // five seconds to leave. For example, presses at 0 s and 3 s leave, while presses at 0 s
        // and 6 s show the toast again, because the timer has cleared the flag.
        if (ViewStackManager.getInstance().canGoBack()) {
            ViewStackManager.getInstance().goBack();
            return;
        }
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            ToastUtil.showCenterToast(getString(R.string.out_app_tips));
            // A single delayed emission five seconds later clears the flag. The emitted value is a
            // Long, which is why accept casts it.
            Flowable.timer(5, TimeUnit.SECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            resetBackPressed((Long)o);
                        }

                        public void resetBackPressed(Long aLong) throws Exception {
                            backPressedOnce = false;
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is only created when requestLocation ran with an empty province, so it
        // can be null here.
        EventBusUtil.unregister(this);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseKeyboard(CloseKeyboardEvent closeKeyboard) {
        // Hides the soft keyboard for any CloseKeyboardEvent, passing radioGroup as the view
        // argument.
        KeyboardUtils.hideKeyboard(this, radioGroup);
    }

    /**
     * Index 1 is Home, 2 Matter, 3 Team and 4 Mine; any other index is ignored. Going through
     * onViewClicked gives the same resets, animation and reloads as a real tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabFragment(PositionHolder switchTabPosition) {
        if (1 == switchTabPosition.getIndex()) {
            onViewClicked(rlHome);
        } else if (2 == switchTabPosition.getIndex()) {
            onViewClicked(rlDiscover);
        } else if (4 == switchTabPosition.getIndex()) {
            onViewClicked(rlMine);
        } else if (3 == switchTabPosition.getIndex()) {
            onViewClicked(rlTeam);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedDotEvent bean) {
        updateRedDot();
    }

    /**
     * The switch bean is cached first, so the next start can restore it. For non-agents it checks
     * two gates. If either the identity gate or the deposit gate is open, ActivateAccountActivity
     * starts and any pushed message stays pending, so a later call with both gates closed can
     * still dispatch it. It then refreshes the per-user deposit and badge flags that updateRedDot
     * reads.
     */
    @Override
    public void showSwitch(SwitchBean switchBean) {
        // Posted before the cache write, and even when switchBean is null.
        EventBusUtil.post(new SwitchUpdatedEvent());
        cacheManager.put("all_switch_btn", switchBean);

        boolean needAuthentication = false;
        // Agents, where is_agent equals 1, skip the whole gate and every preference write below.
        // Only a pushed message and the red dot are handled for them.
        if (LoginBean.getInstance().getIs_agent() == null || LoginBean.getInstance().getIs_agent().longValue() != 1L) {
            if (switchBean != null && !switchBean.getUser_certification().isDisable()) {
                // Identity is needed when the login has no id number at all, or when it has one
                // but id_review is not 1. For example, an empty id number with id_review 1 still
                // sets the flag.
                if (StringUtil.isNull(LoginBean.getInstance().getId_number()) || LoginBean.getInstance().getId_review().longValue() != 1L){
                    needAuthentication = true;
                }
            }
            boolean needDeposit = false;
            // Deposit is needed only when both deposit switches are enabled, cash_deposit is
            // non-zero, is_cash_deposit is null or 0, and either need_cash_deposit or cash_deposit
            // is above 0. For example, cash_deposit 500 with is_cash_deposit 0 sets needDeposit
            // true; cash_deposit -50 with need_cash_deposit 0 leaves it false.
            if (switchBean != null && !switchBean.getCash_deposit().isDisable() && !switchBean.getCompel_cash_deposit().isDisable()) {
                if (LoginBean.getInstance() != null && LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() != 0) {
                    if (LoginBean.getInstance().getIs_cash_deposit() == null || LoginBean.getInstance().getIs_cash_deposit() == 0) {
                        if (LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() > 0 || LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() > 0) {
                            needDeposit = true;
                        }
                    }
                }
            }
            if (needDeposit || needAuthentication) {
                Intent intent = new Intent(this, ActivateAccountActivity.class);
                startActivity(intent);
            } else {
                if (pushMessage != null) {
                    PushReceiver.dispatchClickAction(HomeActivity.this, pushMessage);
                    pushMessage = null;
                }
            }
            // The deposit flag per uid is 0 for no prompt, 1 for deposit needed and 2 for paid;
            // updateRedDot lights the dot only for 1.
            if (switchBean != null){

                //是否还需保证金，有错误提示
                if (switchBean.getCash_deposit().isDisable()){
                    //关闭保证金功能
                    SharedPrefsUtil.saveInt(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(), 0);
                }else if (LoginBean.getInstance() != null){
                    // This applies only when need_cash_deposit or cash_deposit is non-zero;
                    // otherwise the flag is cleared to 0. For example, need 200, cash 200 and
                    // is_cash_deposit 0 skips the paid test and the negative test, so the flag
                    // becomes 1 unless it already holds 2.
                    if (LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() != 0
                            || LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() != 0){
                        // Counted as paid when is_cash_deposit is 1, or when cash_deposit is
                        // exactly 0 while need_cash_deposit is non-zero.
                        if (LoginBean.getInstance().getIs_cash_deposit() != null && LoginBean.getInstance().getIs_cash_deposit() == 1 ||
                                LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() == 0){
                            //已缴纳押金
                            SharedPrefsUtil.saveInt(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(), 2);
                        }else if (LoginBean.getInstance().getNeed_cash_deposit() != null && LoginBean.getInstance().getNeed_cash_deposit() <= 0 && LoginBean.getInstance().getCash_deposit() != null && LoginBean.getInstance().getCash_deposit() < 0){
                            // A need of zero or less together with a negative cash_deposit clears
                            // the flag instead of asking for payment.
                            SharedPrefsUtil.saveInt(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(), 0);
                        }else if (SharedPrefsUtil.getInt2(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid()) != 2){
                            //需要缴纳押金
                            SharedPrefsUtil.saveInt(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(), 1);
                        }
                    }else {
                        SharedPrefsUtil.saveInt(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid(), 0);
                    }
                }

                //是否需要验证厂牌，有错误提示
                if (LoginBean.getInstance() != null){
                    // A non-empty author_img stores 2. Otherwise the flag becomes 1 unless it
                    // already holds 2, so this branch never lowers a stored 2.
                    if (!StringUtil.isNull(LoginBean.getInstance().getAuthor_img())){
                        //已认证厂牌
                        SharedPrefsUtil.saveInt(this, "IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid(), 2);
                    }else {
                        if (SharedPrefsUtil.getInt2(this, "IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid()) != 2){
                            //需要认证厂牌
                            SharedPrefsUtil.saveInt(this, "IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid(), 1);
                        }
                    }
                }
            }
        } else if (pushMessage != null) {
            // An agent has no gate to pass: the pushed message that started the app opens at once.
            PushReceiver.dispatchClickAction(HomeActivity.this, pushMessage);
            pushMessage = null;
        }

        // The dot is refreshed on every path, agents included, where updateRedDot hides it.
        updateRedDot();
    }

    /**
     * Agents never see the dot. For others it shows when any of three flags asks for it: the
     * author flag is 1 while product_authorization is disabled and author is enabled, the deposit
     * flag is 1, or the id-number flag is 1. For example, deposit 2 and id-number 0 with author 1
     * but the author switch disabled leaves the dot hidden.
     */
    private void updateRedDot() {
        boolean isShown = false;
        if (LoginBean.getInstance().getIs_agent() != null && LoginBean.getInstance().getIs_agent() == 1) {
            ivMineRed.setVisibility(View.GONE);
        } else {
            if (
                     (//未认证厂牌
                      SharedPrefsUtil.getInt2(this, "IS_CLICK_AUTHOR_" + LoginBean.getInstance().getUid()) == 1 &&
                       SwitchBean.getInstance() != null &&
                       SwitchBean.getInstance().getProduct_authorization().isDisable() &&
                      !SwitchBean.getInstance().getAuthor().isDisable()) ||
                    (//需要缴纳押金
                    SharedPrefsUtil.getInt2(this, "IS_CLICK_DEPOSIT_" + LoginBean.getInstance().getUid()) == 1) || (//需要实名认证
                    SharedPrefsUtil.getInt2(this, "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid()) == 1)
                    ) {
                isShown = true;
                ivMineRed.setVisibility(View.VISIBLE);
            }
            // Every non-agent path ends with the dot set explicitly visible or gone, never left in
            // its previous state.
            if (!isShown) {
                ivMineRed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showUserRemind(UserRemind userRemind) {
        // id_remind 1 stores flag 1 and any other value stores 0. A null reminder leaves the flag
        // as it was, but the dot is still recomputed and SelectionFlag still posted.
        if (userRemind != null) {
            //实名认证
            if (userRemind.getId_remind() == 1){
                //需要实名认证
                SharedPrefsUtil.saveInt(this, "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(), 1);
            }else {
                SharedPrefsUtil.saveInt(this, "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(), 0);
            }
        }
        updateRedDot();
        EventBusUtil.post(new SelectionFlag(true));
    }

    /**
     * Compares the incoming home_logo with the stored one to decide whether updateHomeLogo may
     * change the Home tab. No stored bean gives true. An incoming null logo gives true only when
     * the stored logo is non-empty, so the plain button comes back. An incoming logo equal to a
     * non-empty stored one gives false, so the views stay as they are; any other incoming logo
     * gives true.
     */
    @Override
    public void showBusiness(BusinessBean businessBean) {
        if (BusinessBean.getInstance() == null) {
            shouldShowCustomLogo = true;
        } else {
            if (businessBean.getHome_logo() == null) {
                if (StringUtil.isNull(BusinessBean.getInstance().getHome_logo())) {
                    shouldShowCustomLogo = false;
                } else {
                    shouldShowCustomLogo = true;
                }
            } else {
                if (!StringUtil.isNull(BusinessBean.getInstance().getHome_logo()) && BusinessBean.getInstance().getHome_logo().equals(businessBean.getHome_logo())) {
                    shouldShowCustomLogo = false;
                } else {
                    shouldShowCustomLogo = true;
                }
            }
        }
        // The database copy is replaced only when there was no stored bean or its logo was empty,
        // while the in-memory bean is always replaced by the new one.
        if (BusinessBean.getInstance() == null || StringUtil.isNull(BusinessBean.getInstance().getHome_logo())) {
            BusinessDao.deleteAndInsert(businessBean);
        }
        BusinessBean.setBusinessBean(businessBean);
        updateHomeLogo(businessBean);
    }

    /**
     * Does nothing while shouldShowCustomLogo is false. Otherwise the logo replaces the Home
     * button and label only when the logo is non-empty and rbHome is checked; in every other case
     * the plain button and label come back and the logo is hidden. The image is loaded again each
     * time it is shown.
     */
    private void updateHomeLogo(BusinessBean businessBean) {
        if (shouldShowCustomLogo) {
            if (!StringUtil.isNull(businessBean.getHome_logo()) && rbHome.isChecked()) {
                rbHome.setVisibility(View.GONE);
                tvHome.setVisibility(View.GONE);
                civCustomLogo.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadTranslucentImage(HomeActivity.this, businessBean.getHome_logo(), civCustomLogo);
            } else {
                rbHome.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.VISIBLE);
                civCustomLogo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLocation(LocationBean locationBean) {
        // Acts only while the login has no province: province and city are sent when at least one
        // is non-empty, and the map holds only the non-empty keys. For example, a province with an
        // empty city sends just "province". Once the login has a province, location updates stop
        // instead.
        if (locationBean != null && locationBean.getObj() != null) {
            if (StringUtil.isNull(LoginBean.getInstance().getProvince())) {
                if (!StringUtil.isNull(locationBean.getObj().getProvince()) || !StringUtil.isNull(locationBean.getObj().getCity())) {
                    Map<String, Object> map = new HashMap<>();
                    if (!StringUtil.isNull(locationBean.getObj().getProvince())) {
                        map.put("province", locationBean.getObj().getProvince());
                    }
                    if (!StringUtil.isNull(locationBean.getObj().getCity())) {
                        map.put("city", locationBean.getObj().getCity());
                    }
                    presenter.updateUserInfo(map);
                }
            } else {
                locationManager.removeUpdates(locationListener);
            }
        }
    }

    @Override
    public void showLoginInfo(LoginBean loginBean) {
        // Stops location updates whatever the returned login contains.
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        // Only announces the login result to other screens through a VisibilityFlag event.
        EventBusUtil.post(new VisibilityFlag(true));
    }

    /**
     * Each icon gets explicit 28 dp bounds because setCompoundDrawables draws with the drawable's
     * own bounds. Skin "1" uses the second selector set as is; any other skin tints the first set
     * with the common selector colour list.
     */
    private void setTabIcons() {
        ColorStateList csl = getResources().getColorStateList(R.color.common_selector_color);
        String skin = DeviceInfo2.getSkin(this);
        if ("1".equals(skin)) {
            Drawable homeDrawable = getResources().getDrawable(R.drawable.selector_home_page2);
            homeDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbHome.setCompoundDrawables(null, homeDrawable, null, null);

            Drawable businessDrawable = getResources().getDrawable(R.drawable.selector_home_discover2);
            businessDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbMatter.setCompoundDrawables(null, businessDrawable, null, null);

            Drawable teamDrawable = getResources().getDrawable(R.drawable.selector_home_team2);
            teamDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbTeam.setCompoundDrawables(null, teamDrawable, null, null);

            Drawable mineDrawable = getResources().getDrawable(R.drawable.selector_home_mine2);
            mineDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbMine.setCompoundDrawables(null, mineDrawable, null, null);
        } else {
            Drawable homeDrawable = getResources().getDrawable(R.drawable.selector_home_page);
            homeDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbHome.setCompoundDrawables(null, ColorUtil.tintDrawable(homeDrawable, csl), null, null);

            Drawable businessDrawable = getResources().getDrawable(R.drawable.selector_home_discover);
            businessDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbMatter.setCompoundDrawables(null, ColorUtil.tintDrawable(businessDrawable, csl), null, null);

            Drawable teamDrawable = getResources().getDrawable(R.drawable.selector_home_team);
            teamDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbTeam.setCompoundDrawables(null, ColorUtil.tintDrawable(teamDrawable, csl), null, null);

            Drawable mineDrawable = getResources().getDrawable(R.drawable.selector_home_mine);
            mineDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 28.0F), DensityUtils.dp2px(this, 28.0F));
            rbMine.setCompoundDrawables(null, ColorUtil.tintDrawable(mineDrawable, csl), null, null);
        }
    }

    /**
     * Both stay null until requestLocation runs with an empty province; the provider is picked
     * there.
     */
    private LocationManager locationManager;
    private String locationProvider;
    /**
     * Forwards every fix while the login lacks a province and removes itself once one exists.
     * Fixes are ignored while LoginBean has no instance.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (LoginBean.getInstance() != null){
                if (StringUtil.isNull(LoginBean.getInstance().getProvince())){
                    handleLocation(location);
                } else {
                    locationManager.removeUpdates(locationListener);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Among enabled providers the network one is preferred, then GPS, then passive; with none
     * enabled it returns before asking for permission. On a grant the last known fix, if any, is
     * sent at once, then updates are requested with zero time and distance thresholds, so every
     * new fix reaches the listener.
     */
    private void requestLocation(Context mContext) {
        if (StringUtil.isNull(LoginBean.getInstance().getProvince())){
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)){
                locationProvider = LocationManager.PASSIVE_PROVIDER;
            } else {
                return;
            }
            // Both location permissions are requested together. RxPermissions' request emits a
            // single boolean that is true only when all of them are granted.
            new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            try {
                                if (granted) {
                                    Location location = locationManager.getLastKnownLocation(locationProvider);
                                    if (location != null) {
                                        handleLocation(location);
                                    }
                                    locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                                } else {
                                    ToastUtil.showCenterToast(getString(R.string.permission_get));
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * The fix is sent as "latitude,longitude" built by string concatenation; for example 30.25 and
     * 120.16 become "30.25,120.16".
     */
    private void handleLocation(Location location) {
        if (location != null) {
            try {
                sendLocation("" + location.getLatitude() + "," + location.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The presenter receives the coordinates under the single key "location".
     */
    private void sendLocation(String location) {
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        presenter.locateAddress(map);
    }

}
