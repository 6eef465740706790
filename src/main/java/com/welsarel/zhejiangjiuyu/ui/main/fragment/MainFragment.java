/*
 * Drives the home screen: it shows a carousel of team, goods and business summary pages, a row of
 * near team members, a short list of recent user logs and a set of shortcut tiles. loadData
 * registers for EventBus events, builds the views, draws whatever ACache still holds and then
 * fires the presenter requests. The presenter answers through the HomeView callbacks, which store
 * each result in a field, write it back to ACache and rebuild the matching views. The same data is
 * requested again by pull-to-refresh, by a VisibilityFlag event and, for banners and area, by a
 * 60-second timer. cacheManager must be assigned in initViews before restoreCache or any callback
 * touches the cache.
 */
package com.welsarel.zhejiangjiuyu.ui.main.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.base.cache.CacheConfig;
import com.welsarel.zhejiangjiuyu.base.fragment.BaseFragment;
import com.welsarel.zhejiangjiuyu.component2.HomeRefreshHeader;
import com.welsarel.zhejiangjiuyu.event.MessageNumChangeEvent;
import com.welsarel.zhejiangjiuyu.event.MessageReadEvent;
import com.welsarel.zhejiangjiuyu.event.PositionHolder;
import com.welsarel.zhejiangjiuyu.event.SelectionFlag;
import com.welsarel.zhejiangjiuyu.event.ShareAppUrlEvent;
import com.welsarel.zhejiangjiuyu.event.TaskCountEvent;
import com.welsarel.zhejiangjiuyu.event.UserRemindEvent;
import com.welsarel.zhejiangjiuyu.event.VisibilityFlag;
import com.welsarel.zhejiangjiuyu.util.AnalyticsEvents;
import com.welsarel.zhejiangjiuyu.util.AppUtil;
import com.welsarel.zhejiangjiuyu.util.ColorUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.DeviceInfo2;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.EventBusUtil;
import com.welsarel.zhejiangjiuyu.util.FileUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.util.ShareUtil;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.util.UpdateManager;
import com.welsarel.zhejiangjiuyu.enums.AgencyRelationEnum;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessConfigBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerBusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerDataBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.MainBannerTeamBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageReadNumBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.model.bean.TeamMemberBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserLogBean;
import com.welsarel.zhejiangjiuyu.model.bean.UserRemind;
import com.welsarel.zhejiangjiuyu.model.bean.VersionBean;
import com.welsarel.zhejiangjiuyu.ui.agency.activity.DredgeAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.common.WebViewActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverChooseGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.deliverGoods.activity.DeliverGoodsActivity;
import com.welsarel.zhejiangjiuyu.ui.login.adapter.LoginPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.activity.UserOperationLogActivity;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.HomeUserLogAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.adapter.ViewListPagerAdapter;
import com.welsarel.zhejiangjiuyu.ui.main.contract.HomeContract;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MainPagePresenter;
import com.welsarel.zhejiangjiuyu.ui.main.transformer.ScaleTransformer;
import com.welsarel.zhejiangjiuyu.ui.money.activity.FinanceActivity;
import com.welsarel.zhejiangjiuyu.ui.setting.activity.SettingSafeActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ChooseAgencyActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.ConfirmMoveActivity;
import com.welsarel.zhejiangjiuyu.ui.stockcontrol.activity.StockHistoryActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamAchievementDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamMemberActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamOtherDataDetailActivity;
import com.welsarel.zhejiangjiuyu.ui.team.activity.TeamSumStockActivity;
import com.welsarel.zhejiangjiuyu.widget.CircleImageView;
import com.welsarel.zhejiangjiuyu.widget.HistogramView;
import com.welsarel.zhejiangjiuyu.widget.autofit.AutofitTextView;
import com.welsarel.zhejiangjiuyu.widget.dialog.CommonDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen fragment. DeviceInfo2.getSkin picks one of two layout families: "1" selects the
 * layouts with a "2" suffix, and any other value selects the plain ones. Many views exist in only
 * one family, so every lookup of such a view sits behind the same check that picked the layout.
 * Cached data is drawn first and replaced as presenter responses arrive.
 */
public class MainFragment extends BaseFragment<MainPagePresenter> implements HomeContract.HomeView {
    /**
     * Log tag; only the push registration callback in registerPush writes with it.
     */
    private final String TAG = MainFragment.class.getSimpleName();

    @BindView(R.id.tv_home_list_label)
    TextView tvHomeListLabel;
    /**
     * Carousel pager. showTopBanners may point this field at top_viewpager2 instead, and every
     * later call then works on that pager.
     */
    @BindView(R.id.top_viewpager)
    ViewPager mTopViewPager;
    @BindView(R.id.ll_team_near_operation)
    LinearLayout llTeamNearOperation;
    /**
     * Despite its name this is a LinearLayout. showTeamMembers clears it, then either fills it
     * with up to three member cells or with the empty view, or hides it on skin "1" where
     * showNearPager uses a ViewPager instead.
     */
    @BindView(R.id.rv_near_connection)
    LinearLayout rvNearConnection;
    @BindView(R.id.rv_home_near_operation)
    RecyclerView rvHomeNearOperation;
    @BindView(R.id.ll_home_my_lower)
    LinearLayout mHomeMyLowerArea;
    @BindView(R.id.ll_home_my_stock)
    LinearLayout mHomeMyStockArea;
    @BindView(R.id.ll_home_my_order)
    LinearLayout mHomeMyOrderArea;
    @BindView(R.id.ll_home_move_recode)
    LinearLayout mHomeMoveRecodeArea;

    @BindView(R.id.ll_home_dredge_agency)
    LinearLayout mHomeDredgeAgency;
    @BindView(R.id.ll_home_to_move)
    LinearLayout mHomeToMoveArea;
    @BindView(R.id.ll_home_deliver)
    LinearLayout mHomeDeliver;
    @BindView(R.id.ll_home_top_up)
    LinearLayout mHomeTopUpArea;
    @BindView(R.id.tv_home_near_operation)
    TextView tvHomeNearOperation;
    /**
     * The three indicator dots under the carousel; updateIndicators maps the five carousel
     * positions onto these three views.
     */
    @BindView(R.id.view_first)
    LinearLayout mIndexFirst;
    @BindView(R.id.view_second)
    LinearLayout mIndexSecond;
    @BindView(R.id.view_third)
    LinearLayout mIndexThird;
    /**
     * Pull-to-refresh container. showError and onRefreshComplete stop its spinner, so a refresh
     * ends on success or failure alike.
     */
    @BindView(R.id.easy_refresh)
    EasyRefreshLayout easyRefresh;

    /**
     * ACache keys for nearMembers, userLogPage and bannerData. The show callbacks write under
     * these keys and restoreCache reads back under the same ones, so renaming one without the
     * other loses the cached copy.
     */
    public final String cacheKeyIntimate = "cache_key_intimate";
    public final String cacheKeyUserLog = "cache_key_user_log_list";
    public final String cacheKeyBanner = "cache_key_banner_data";
    /**
     * The eight shortcut tile icons; initViews swaps all of them for the alternate drawables when
     * the theme colour differs from the default.
     */
    @BindView(R.id.iv_lower_agency)
    ImageView ivLowerAgency;
    @BindView(R.id.iv_goods_stock)
    ImageView ivGoodsStock;
    @BindView(R.id.iv_deliver_record)
    ImageView ivDeliverRecord;
    @BindView(R.id.iv_move_record)
    ImageView ivMoveRecord;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.iv_dredge_agency)
    ImageView ivDredgeAgency;
    @BindView(R.id.iv_stock_move)
    ImageView ivStockMove;
    @BindView(R.id.iv_stock_deliver)
    ImageView ivStockDeliver;
    /**
     * Built once by showUserLogList with a skin-dependent row layout; later log pages only replace
     * its data.
     */
    HomeUserLogAdapter userLogAdapter;
    CommonDialog shareDialog;
    CommonDialog safeAuthDialog;
    /**
     * Set once the user picks share in the share dialog. The share sheet pauses this fragment, so
     * onResume sees the flag on return and opens the safety reminder; showSafeAuthDialog clears it
     * again.
     */
    boolean pendingSafeCheck;
    /**
     * Holds the five carousel pages in the order team, goods, business, team, goods. Positions 0
     * and 3 are both team, and 1 and 4 are both goods, which lets the pager wrap around.
     */
    List<View> topViews = new ArrayList<>();
    /**
     * Current carousel position, starting on 1, the first goods page. It survives each rebuild of
     * the carousel, so showTopBanners reopens on the same page.
     */
    int currentTopPage = 1;
    /**
     * Near team members as last received or restored; showTeamMembers replaces its content and
     * restoreCache appends to it.
     */
    ArrayList<TeamMemberBean> nearMembers = new ArrayList<>();
    PagerBean<UserLogBean> userLogPage = new PagerBean<>();
    /**
     * Count labels of the business page. createBusinessPage reassigns them every time it builds a
     * page, so they always point to the most recently built business page, which
     * refreshBusinessValues writes into.
     */
    TextView tvStockCount;
    TextView tvRetailCount;
    TextView tvSelfGetCount;
    TextView tvMoveStockCount;
    /**
     * Starts as an empty bean so showTopBanners has something to read before showBanners stores a
     * real response.
     */
    MainBannerDataBean bannerData = new MainBannerDataBean();
    ACache cacheManager = null;
    /**
     * Day range of the business counts: 7, 30 or 0, with -1 until a business page with data sets
     * 7. openAchievement passes it as the "day" extra, and refreshBusinessValues picks week, month
     * or whole data from it.
     */
    int businessDays = -1;
    /**
     * Filled by restoreCache with three entries of type 7, 30 and 0 in that order, so the picker
     * index selects the entry directly.
     */
    private List<SelectBean> dayOptions = new ArrayList<>();//天数
    /**
     * Option the day picker opens on; a pull refresh resets it to the first entry.
     */
    int selectedDayIndex = 0;
    OptionsPickerView dayPicker;
    TextView tvBusinessDaySelect;

    @Override
    protected int getLayoutId() {
        // Layout family: "1" selects fragment_home_main2, and every other skin selects
        // fragment_home_main.
        return "1".equals(DeviceInfo2.getSkin(getActivity())) ? R.layout.fragment_home_main2 : R.layout.fragment_home_main;
    }

    /**
     * Shows near team members. It clears the container first, because showNearList only appends
     * cells and a second response would otherwise add a second row.
     */
    @Override
    public void showTeamMembers(List<TeamMemberBean> memberList) {
        rvNearConnection.removeAllViews();
        // A null or empty list shows only the empty view. nearMembers and the cache are left as
        // they were, so restoreCache can still draw the earlier members on the next start.
        if (memberList == null || memberList.size() == 0) {
            rvNearConnection.setVisibility(View.VISIBLE);
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.include_team_empty_view, null);
            TextView emptyTxt = (TextView) emptyView.findViewById(R.id.tv_team_empty_text);
            emptyTxt.setText(R.string.empty_near_relationship);
            ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_team_empty);
            emptyImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_near_empty));
            rvNearConnection.addView(emptyView);
        } else {
            // Replaces rather than appends, then caches the new list so the next start can draw it
            // before the network answers.
            nearMembers.clear();
            nearMembers.addAll(memberList);
            //缓存数据
            cacheManager.put(cacheKeyIntimate, nearMembers);
            if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                rvNearConnection.setVisibility(View.GONE);
                showNearPager();
            } else {
                rvNearConnection.setVisibility(View.VISIBLE);
                showNearList();
            }
        }
    }

    @Override
    public void showUserLogs(PagerBean<UserLogBean> data) {
        // Only a page with at least one entry replaces userLogPage and the cache. An empty or null
        // list hides the whole section and keeps the previous page; the page object itself must
        // not be null.
        if (data.getData() != null && data.getData().size() != 0) {
            userLogPage = data;
            //缓存数据
            cacheManager.put(cacheKeyUserLog, userLogPage);
            showUserLogList();
        } else {
            llTeamNearOperation.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArea(final String area) {
        // Writes the area string to the local file named "area" on a new thread, so the file write
        // stays off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //保存区域到本地
                FileUtil.writeFile(getActivity(), "area", area);
            }
        }).start();
    }

    @Override
    public void showLogin(LoginBean data) {
        // The login data itself is not used here; the response only triggers a SelectionFlag(true)
        // event for other listeners.
        EventBusUtil.post(new SelectionFlag(true));
    }

    @Override
    public void showVersion(VersionBean data) {
        // Stores the version data statically before starting UpdateManager, which then decides
        // about and shows the update with a progress display. The no-update listener does nothing.
        VersionBean.setVersionBean(data);
        UpdateManager.Builder builder = new UpdateManager.Builder()
                .setVersionBean(data)
                .setShowProgress(true)
                .setNoUpdateListener(new UpdateManager.NoUpdateListener() {
                    @Override
                    public void onNoUpdate() {
                        //无更新
                    }
                });
        new UpdateManager(getActivity(), builder).start();
    }

    @Override
    public void showShareUrl(final String text) {
        // A new dialog is built on each call. It cannot be cancelled, so it only closes through
        // one of its two buttons.
        shareDialog = new CommonDialog(mContext, R.layout.dialog_open_agent_share);
        shareDialog.setCancelable(false);
        shareDialog.setViewClickListener(R.id.tv_no_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                //安全验证
                showSafeAuthDialog();
            }
        });
        shareDialog.setViewClickListener(R.id.tv_yes_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                // Opens the system share flow with the link text and records the share event. The
                // reminder is deferred through pendingSafeCheck until the fragment resumes.
                ShareUtil.shareText(mContext, text);
                AnalyticsEvents.reportEvent(mContext, AnalyticsEvents.share);
                pendingSafeCheck = true;
            }
        });
        shareDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the safety reminder only when a share set pendingSafeCheck, so it appears after
        // returning from the share flow and not on every resume.
        if (pendingSafeCheck) {
            showSafeAuthDialog();
        }
    }

    /**
     * Clears pendingSafeCheck first so the reminder is triggered once per share. It shows only
     * when the payment switch is null or not 1 and the per-uid preference still reads -1; it
     * writes 1 to that preference before showing, so later calls for the same uid skip the dialog.
     */
    private void showSafeAuthDialog() {
        pendingSafeCheck = false;
        if ((LoginBean.getInstance().getPayment_switch() == null || LoginBean.getInstance().getPayment_switch().longValue() != 1L) &&
                SharedPrefsUtil.getInt2(getActivity(), "CLOSE_SAFE_AUTH_OPEN_AGENT_TAG_" + LoginBean.getInstance().getUid()) == -1) {
            SharedPrefsUtil.saveInt(getActivity(), "CLOSE_SAFE_AUTH_OPEN_AGENT_TAG_" + LoginBean.getInstance().getUid(), 1);
            safeAuthDialog = new CommonDialog(mContext, R.layout.dialog_bg_white);
            safeAuthDialog.setCancelable(false);
            safeAuthDialog.setTextViewText(R.id.tv_dialog_title, getString(R.string.common_reminder));
            safeAuthDialog.setTextViewText(R.id.tv_dialog_describe, getString(R.string.dialog_to_safe));
            safeAuthDialog.setTextViewText(R.id.btn_dialog_confirm, getString(R.string.dialog_to_safe_setting));
            safeAuthDialog.setViewClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (safeAuthDialog != null) {
                        safeAuthDialog.dismiss();
                    }
                }
            });
            // Confirming closes the reminder and opens SettingSafeActivity.
            safeAuthDialog.setViewClickListener(R.id.btn_dialog_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (safeAuthDialog != null) {
                        safeAuthDialog.dismiss();
                    }
                    Intent bindPayPwdIntent = new Intent(getActivity(), SettingSafeActivity.class);
                    startActivity(bindPayPwdIntent);
                }
            });
            safeAuthDialog.show();
        }
    }

    @Override
    public void showBanners(MainBannerDataBean data) {
        // A null response keeps the current bannerData and carousel. Otherwise it replaces, caches
        // and rebuilds all five pages.
        if (data != null) {
            this.bannerData = data;
            //缓存数据
            cacheManager.put(cacheKeyBanner, this.bannerData);
            showTopBanners();
        }
    }

    @Override
    public void showDomains(String[] data) {
        if (data != null && data.length > 0) {
            // Joins the entries with a trailing comma each and appends one fixed last option. For
            // example ["A", "B"] becomes "A,B,其他原因", stored under "order_cancel_options". Null or
            // empty input leaves the cached value alone.
            StringBuilder builder = new StringBuilder();
            for (String domainStr : data) {
                builder.append(domainStr).append(",");
            }
            builder.append("其他原因");
            cacheManager.put("order_cancel_options", builder.toString());
        }
    }

    @Override
    public void showUserRemind(UserRemind data) {
        if (data != null) {
            // Stores 1 under the per-uid key only when id_remind equals 1, and 0 for every other
            // value. Listeners are told through UserRemindEvent and login data is reloaded.
            if (data.getId_remind() == 1) {
                //缓存此状态为点击状态
                SharedPrefsUtil.saveInt(getActivity(), "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(), 1);
            } else {
                SharedPrefsUtil.saveInt(getActivity(), "IS_CLICK_ID_NUMBER_" + LoginBean.getInstance().getUid(), 0);
            }
            EventBusUtil.post(new UserRemindEvent());
            presenter.refreshLoginData();
        }
    }

    @Override
    public void showMessageReadNums(List<MessageReadNumBean> data) {
        // Caches unread counts under "message_list_tab_sys" and "message_list_tab_cus", comparing
        // aliases in upper case so "sys" and "SYS" match. Null input writes nothing and posts no
        // event.
        if (data != null) {
            if (data.size() > 0) {
                // With exactly one entry the other tab is reset to "0". For example a single
                // {alias "cus", num 4} stores cus "4" and sys "0". An alias that is neither SYS
                // nor CUS writes nothing.
                if (data.size() == 1) {
                    if (data.get(0).getMsg_alias().toUpperCase().equals("SYS")) {
                        cacheManager.put("message_list_tab_sys", String.valueOf(data.get(0).getNum()));
                        cacheManager.put("message_list_tab_cus", "0");
                    } else if (data.get(0).getMsg_alias().toUpperCase().equals("CUS")) {
                        cacheManager.put("message_list_tab_cus", String.valueOf(data.get(0).getNum()));
                        cacheManager.put("message_list_tab_sys", "0");
                    }
                } else {
                    // With several entries only the aliases present are written; a tab absent from
                    // the list keeps its earlier cached count.
                    for (MessageReadNumBean bean : data) {
                        if (bean.getMsg_alias().toUpperCase().equals("SYS")) {
                            cacheManager.put("message_list_tab_sys", String.valueOf(bean.getNum()));
                        } else if (bean.getMsg_alias().toUpperCase().equals("CUS")) {
                            cacheManager.put("message_list_tab_cus", String.valueOf(bean.getNum()));
                        }
                    }
                }
            } else {
                // An empty list resets both tabs to "0"; every non-null response, including this
                // one, ends with a MessageReadEvent.
                cacheManager.put("message_list_tab_sys", "0");
                cacheManager.put("message_list_tab_cus", "0");
            }
            EventBusUtil.post(new MessageReadEvent());
        }
    }

    @Override
    public void showBusinessConfig(BusinessConfigBean data) {
        // Stores the push app id and key in OnePushCache only when StringUtil.isNull reports them
        // present. registerPush then runs for every non-null config, even when neither value was
        // stored.
        if (data != null) {
            if (!StringUtil.isNull(data.getXiaomi_app_id())) {
                com.peng.one.push.cache.OnePushCache.putXiaomiAppId(mContext, data.getXiaomi_app_id());
            }
            if (!StringUtil.isNull(data.getXiaomi_app_key())) {
                com.peng.one.push.cache.OnePushCache.putXiaomiAppKey(mContext, data.getXiaomi_app_key());
            }
            registerPush();
        }
    }

    @Override
    public void showUnreadCount(int data) {
        // Sets the static CacheConfig.cacheEnabled flag: a count of 3 sets it true, and 0 or any
        // negative count sets it false. TaskCountEvent then lets listeners react.
        if (data > 0) {
            CacheConfig.cacheEnabled = true;
        } else {
            CacheConfig.cacheEnabled = false;
        }
        EventBusUtil.post(new TaskCountEvent());
    }

    @Override
    protected void loadData() {
        // Registers for EventBus first so events posted while the screen loads reach the
        // subscribers below; onDestroy unregisters.
        EventBusUtil.register(this);
        // initViews must run before restoreCache, because it assigns cacheManager, which
        // restoreCache reads from.
        initViews();
        restoreCache();
        //控制认证实名开关
        loadUserRemind();
        //获取后台公共配置
        loadHomeConfig();
    }

    private void initViews() {
        //调整图标
        if (getResources().getColor(R.color.theme_bg_blue) != getResources().getColor(R.color.default_theme_color)) {
            ivLowerAgency.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_xiaji));
            ivGoodsStock.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_kucun));
            ivDeliverRecord.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_dingdan));
            ivMoveRecord.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_yicangjilu));
            ivDredgeAgency.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_xinzeng));
            ivStockMove.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_yicang));
            ivStockDeliver.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_fahuo));
            ivAccount.setImageDrawable(getResources().getDrawable(R.drawable.icon_bianse_homepage_chongzhi));
        }
        // Assigned before loadUserLogs and the presenter requests, because their callbacks write
        // to the cache and restoreCache reads from it right after initViews returns.
        cacheManager = ACache.get(mContext);
        loadUserLogs();

        // Fires the initial requests. Each answer arrives through a HomeView callback, which
        // caches it and redraws; the order of answers is not fixed.
        presenter.loadTeamMembers();
        //更新版本
        checkVersion();

        //请求登录数据
        presenter.refreshLoginData();
        //请求任务数量
        presenter.loadCancelState();
        //代理排行
        presenter.loadArea();
        //请求banner
        presenter.loadBannerData(false);
        //请求网点配置
        presenter.loadOrderCancelOptions(new HashMap<String, Object>());

        //开启定时刷新
        startRefreshTimer();

        // 刷新列表
        easyRefresh.setRefreshHeadView(new HomeRefreshHeader(getActivity()));
        // Load-more does nothing. A pull refresh repeats the login, log, member and cancel-option
        // requests but not the banners, which the 60-second timer reloads. The spinner stops in
        // onRefreshComplete or showError.
        easyRefresh.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                presenter.refreshLoginData();
                loadUserLogs();
                presenter.loadTeamMembers();
                presenter.loadOrderCancelOptions(new HashMap<String, Object>());
                // Resets the picker's starting option to the first entry; businessDays itself is
                // not changed here.
                selectedDayIndex = 0;
            }
        });

        //获取业务统计消息
        presenter.loadMessageReadNum(new HashMap<String, Object>());
    }

    private void restoreCache() {
        // getAsObject yields null for a missing key, and each null skips that section, leaving the
        // screen to wait for the network answer.
        List<TeamMemberBean> list = (ArrayList<TeamMemberBean>) cacheManager.getAsObject(cacheKeyIntimate);
        PagerBean<UserLogBean> pager = (PagerBean<UserLogBean>) cacheManager.getAsObject(cacheKeyUserLog);
        MainBannerDataBean banner = (MainBannerDataBean) cacheManager.getAsObject(cacheKeyBanner);
        //恢复缓存
        if (list != null) {
            // Appends to nearMembers, which is empty when the screen first loads, then draws with
            // the same skin split as showTeamMembers.
            nearMembers.addAll(list);
            if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                rvNearConnection.setVisibility(View.GONE);
                showNearPager();
            } else {
                showNearList();
            }
        }
        if (pager != null) {
            userLogPage = pager;
            showUserLogList();
        }
        //轮播banner
        showTopBanners();

        // Applies only when the payment switch is 1. SAFE_AUTH_PRIORITY stays 1 only if
        // fingerprint is on and it was already 1; every other combination writes 2. For example
        // fingerprint 1 with priority 2 gives 2, and fingerprint 0 with priority 1 gives 2.
        if (LoginBean.getInstance().getPayment_switch() != null && LoginBean.getInstance().getPayment_switch().longValue() == 1L) {
            if (SharedPrefsUtil.getInt2(getActivity(), "IS_OPEN_FINGERPRINT") == 1 && SharedPrefsUtil.getInt2(getActivity(), "SAFE_AUTH_PRIORITY") == 1) {
                SharedPrefsUtil.saveInt(getActivity(), "SAFE_AUTH_PRIORITY", 1);
            } else {
                SharedPrefsUtil.saveInt(getActivity(), "SAFE_AUTH_PRIORITY", 2);
            }
        }

        //业绩天数赋值
        SelectBean selectBean = new SelectBean();
        selectBean.setSelected(1);
        selectBean.setTitle("7天内");
        selectBean.setType(7);
        dayOptions.add(selectBean);

        selectBean = new SelectBean();
        selectBean.setSelected(0);
        selectBean.setTitle("30天内");
        selectBean.setType(30);
        dayOptions.add(selectBean);

        selectBean = new SelectBean();
        selectBean.setSelected(0);
        selectBean.setTitle("全部");
        selectBean.setType(0);
        dayOptions.add(selectBean);
    }

    @Override
    protected void setupComponent() {
        // Injects this fragment's dependencies through the fragment component.
        getFragmentComponent().inject(this);
    }


    private void loadUserLogs() {
        // Asks for at most 5 log entries, matching the short list on the home screen.
        Map<String, Object> params = new HashMap<>();
        params.put("limit", 5);
        presenter.loadUserLogList(params);
    }

    /**
     * 请求首页配置
     */
    private void loadHomeConfig() {
        HashMap<String, Object> params = new HashMap<>();
        presenter.loadBusinessConfig(params);
    }

    private void checkVersion() {
        // Sends the app title, app type 2, isUp 1 and the installed version code; the response
        // arrives in showVersion.
        Map<String, Object> params = new HashMap<>();
        params.put("title", "zhejiangjiuyu");
        params.put("app", 2);
        params.put("isUp", 1);
        params.put("vercode", AppUtil.getVersionCode());
        presenter.checkVersion(params);
    }

    @OnClick({R.id.tv_home_list_label, R.id.tv_home_near_operation})
    public void onHeaderLabelClicked(View view) {
        // Both header labels open their full list for the logged-in uid: team members or the user
        // operation log.
        switch (view.getId()) {
            case R.id.tv_home_list_label:
                Intent intent = new Intent(getContext(), TeamMemberActivity.class);
                intent.putExtra("uid", LoginBean.getInstance().getUid());
                getContext().startActivity(intent);
                break;
            case R.id.tv_home_near_operation:
                UserOperationLogActivity.start(getActivity(), LoginBean.getInstance().getUid());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityFlag data) {
        // A VisibilityFlag with enabled false is ignored. Otherwise the same data as a pull
        // refresh is reloaded, plus the message counts.
        if (data.isEnabled()) {
            presenter.refreshLoginData();
            //获取网点信息
            presenter.loadOrderCancelOptions(new HashMap<String, Object>());
            loadUserLogs();
            presenter.loadTeamMembers();

            //获取业务统计消息数量
            presenter.loadMessageReadNum(new HashMap<String, Object>());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageNumChangeEvent(MessageNumChangeEvent data) {
        //获取业务统计消息数量
        presenter.loadMessageReadNum(new HashMap<String, Object>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareAppUrl(ShareAppUrlEvent data) {
        //获取推广链接
        presenter.loadDownloadUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in loadData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(Throwable t) {
        super.showError(t);
        // The null check covers a call that arrives when the refresh layout is not bound; without
        // it the error path would fail.
        if (easyRefresh != null) {
            easyRefresh.refreshComplete();
        }
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        if (easyRefresh != null) {
            easyRefresh.refreshComplete();
        }
    }

    //开启定时刷新
    private void startRefreshTimer() {
        // Emits first after 60 seconds and then every 60 seconds. Each tick is logged, then area
        // and banner data are requested on the main thread; each banner answer rebuilds the
        // carousel through showBanners. addDisposable holds the subscription.
        addDisposable(Flowable.interval(60L, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtil.logDebug(aLong + "");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //代理排行
                        presenter.loadArea();
                        //请求banner
                        presenter.loadBannerData(false);
                    }
                }));
    }

    @OnClick({R.id.ll_home_my_lower, R.id.ll_home_my_stock, R.id.ll_home_my_order, R.id.ll_home_move_recode, R.id
            .ll_home_dredge_agency, R.id.ll_home_to_move, R.id.ll_home_deliver, R.id.ll_home_top_up})
    public void onViewClicked(View view) {
        // Each tile reports its own homeDashboard event before opening its screen. The member and
        // stock tiles pass the logged-in uid, and the deliver tile marks its origin with "from"
        // set to "HomeActivity".
        switch (view.getId()) {
            case R.id.ll_home_my_lower:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard1);
                Intent neighborIntent = new Intent(getActivity(), TeamMemberActivity.class);
                neighborIntent.putExtra("uid", LoginBean.getInstance().getUid());
                startActivity(neighborIntent);
                break;
            case R.id.ll_home_my_stock:
                //我的库存
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard2);
                Intent stockIntent = new Intent(getActivity(), TeamSumStockActivity.class);
                stockIntent.putExtra("uid", LoginBean.getInstance().getUid());
                startActivity(stockIntent);
                break;
            case R.id.ll_home_my_order:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard3);
                Intent deliverRecordIntent = new Intent(getActivity(), DeliverGoodsActivity.class);
                startActivity(deliverRecordIntent);
                break;
            case R.id.ll_home_move_recode:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard4);
                Intent stockHistoryIntent = new Intent(getActivity(), StockHistoryActivity.class);
                startActivity(stockHistoryIntent);
                break;
            case R.id.ll_home_dredge_agency:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard5);
                Intent dredgeIntent = new Intent(getActivity(), DredgeAgencyActivity.class);
                startActivity(dredgeIntent);
                break;
            case R.id.ll_home_to_move:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard6);
                ChooseAgencyActivity.start(getActivity(), LoginBean.getInstance().getUid(), ConfirmMoveActivity.SOURCE_HOME);
                break;
            case R.id.ll_home_deliver:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard7);
                Intent deliverIntent = new Intent(getActivity(), DeliverChooseGoodsActivity.class);
                deliverIntent.putExtra("from", "HomeActivity");
                startActivity(deliverIntent);
                break;
            case R.id.ll_home_top_up:
                AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeDashboard8);
                Intent topIntent = new Intent(getActivity(), FinanceActivity.class);
                startActivity(topIntent);
                break;
        }
    }

    /**
     * Maps the five carousel positions onto three dots, checking the last position first. With
     * five pages, position 4 and 1 (both goods) light the first dot, 2 (business) lights the
     * second, and 0 and 3 (both team) light the third. Positions outside 0 to 4 change nothing.
     */
    private void updateIndicators() {
        if (currentTopPage == topViews.size() - 1) {
            //第0页
            mIndexFirst.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator));
            mIndexSecond.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexThird.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
        } else if (currentTopPage == 0) {
            mIndexFirst.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexSecond.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexThird.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator));
        } else if (1 == currentTopPage) {
            mIndexFirst.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator));
            mIndexSecond.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexThird.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
        } else if (2 == currentTopPage) {
            mIndexFirst.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexSecond.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator));
            mIndexThird.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
        } else if (3 == currentTopPage) {
            mIndexFirst.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexSecond.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator_unselect));
            mIndexThird.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_view_page_indicator));
        }
    }

    private void bindNearMember(View nearItem, final TeamMemberBean member) {
        // Tapping routes by relation: DOWN or SELF open the achievement detail, EQUAL opens it
        // with "from_same_level", and every other relation opens the other-data detail.
        nearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AgencyRelationEnum.valueOfRelation(member.getU_relation()).getType() == AgencyRelationEnum.DOWN.getType() || AgencyRelationEnum.valueOfRelation(member.getU_relation()).getType() == AgencyRelationEnum.SELF.getType()) {
                    TeamAchievementDetailActivity.start(mContext, member.getUid());
                } else if (AgencyRelationEnum.valueOfRelation(member.getU_relation()).getType() == AgencyRelationEnum.EQUAL.getType()) {
                    TeamAchievementDetailActivity.startFromWhere(mContext, member.getUid(), "from_same_level");
                } else {
                    TeamOtherDataDetailActivity.start(mContext, member.getUid());
                }
            }
        });
        CircleImageView circleImageView = (CircleImageView) nearItem.findViewById(R.id.iv_pic);
        ImageLoaderUtil.loadTranslucentImage(getActivity(), member.getAvatar(), circleImageView);
        TextView label = (TextView) nearItem.findViewById(R.id.tv_nearconnection_name);
        label.setText(StringUtil.nullToEmpty(member.getShowName()));
        ImageView levelImageView = (ImageView) nearItem.findViewById(R.id.iv_agent_level);
        ImageLoaderUtil.loadImage(getActivity(), member.getGroup_icon(), levelImageView);
        // A NONE_MODE status greys the avatar, level icon and name. The else branch resets the
        // filters and colour, because showNearPager reuses the single fixed item across calls and
        // a previous member's grey would otherwise remain.
        if (member.getStatus() == CacheConfig.NONE_MODE) {
            ColorUtil.setGrayscale(circleImageView);
            ColorUtil.setGrayscale(levelImageView);
            label.setTextColor(mContext.getResources().getColor(R.color.forbidden_text));
        } else {
            circleImageView.setColorFilter(null);
            levelImageView.setColorFilter(null);
            label.setTextColor(mContext.getResources().getColor(R.color.text));
        }
        TextView tvTitle = (TextView) nearItem.findViewById(R.id.tv_home_nearconnection_title);
        tvTitle.setText(StringUtil.nullToEmpty(member.getTitle()));
    }

    /**
     * One member fills the single fixed item and hides the pager. Two or more fill the pager with
     * at most four pages, so six members give four pages. The adapter is set even when no page was
     * built.
     */
    private void showNearPager() {
        ViewPager nearVp = (ViewPager) rootView.findViewById(R.id.near_connection_viewpager);
        View nearItem = rootView.findViewById(R.id.il_home_nearconnection);
        List<View> views = new ArrayList<>();
        if (nearMembers != null && nearMembers.size() > 0) {
            if (nearMembers.size() == 1) {
                nearVp.setVisibility(View.GONE);
                nearItem.setVisibility(View.VISIBLE);
                bindNearMember(nearItem, nearMembers.get(0));
            } else {
                nearVp.setVisibility(View.VISIBLE);
                nearItem.setVisibility(View.GONE);
                for (int i = 0; i < nearMembers.size(); i++) {
                    if (i < 4) {
                        TeamMemberBean member = nearMembers.get(i);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_nearconnection, null);
                        bindNearMember(view, member);
                        views.add(view);
                    }
                }
            }
        }
        // The -5dp page margin lets neighbouring pages overlap under ScaleTransformer. Offscreen
        // limit 3 keeps every one of the at most four pages alive.
        nearVp.setPageTransformer(true, new ScaleTransformer());
        nearVp.setPageMargin(DensityUtils.dp2px(mContext, -5));
        nearVp.setOffscreenPageLimit(3);
        nearVp.setAdapter(new LoginPagerAdapter(views));
    }

    private void showNearList() {
        // Builds at most three cells and only appends, so the caller must clear rvNearConnection
        // first, as showTeamMembers does.
        for (int i = 0; i < nearMembers.size(); i++) {
            if (i < 3) {
                final TeamMemberBean member = nearMembers.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_near_connection, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AgencyRelationEnum.valueOfRelation(member.getU_relation()).getType() == AgencyRelationEnum.DOWN.getType() || AgencyRelationEnum.valueOfRelation(member.getU_relation()).getType() == AgencyRelationEnum.SELF.getType()) {
                            TeamAchievementDetailActivity.start(mContext, member.getUid());
                        } else if (AgencyRelationEnum.valueOfRelation(member.getU_relation()).getType() == AgencyRelationEnum.EQUAL.getType()) {
                            TeamAchievementDetailActivity.startFromWhere(mContext, member.getUid(), "from_same_level");
                        } else {
                            TeamOtherDataDetailActivity.start(mContext, member.getUid());
                        }
                    }
                });
                CircleImageView logo = (CircleImageView) view.findViewById(R.id.iv_home_near_logo);
                ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bottom);
                ImageLoaderUtil.loadTranslucentImage(getActivity(), member.getAvatar(), logo);
                AutofitTextView tvLevel = (AutofitTextView) view.findViewById(R.id.tv_home_near_level);
                tvLevel.setText(StringUtil.nullToEmpty(member.getGroup_title()));
                AutofitTextView tvName = (AutofitTextView) view.findViewById(R.id.tv_home_near_name);
                tvName.setText(StringUtil.nullToEmpty(member.getShowName()));
                AutofitTextView tvNearRelationship = (AutofitTextView) view.findViewById(R.id.tv_home_near_relationship);
                tvNearRelationship.setText(StringUtil.nullToEmpty(member.getTitle()));

                // 宽度从零开始，按权重 1 平分
                view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                TextView tvForbidden = (TextView) view.findViewById(R.id.tv_forbidden);
                rvNearConnection.addView(view);
                if (member.getStatus() == CacheConfig.NONE_MODE) {
                    ColorUtil.setGrayscale(logo);
                    ColorUtil.setGrayscale(ivBg);
                    tvLevel.setTextColor(getResources().getColor(R.color.forbidden_text));
                    tvName.setTextColor(getResources().getColor(R.color.forbidden_text));
                    // Disabled members get grey colours and a visible forbidden label. Others get
                    // INVISIBLE rather than GONE, which keeps the label's space so every cell
                    // keeps the same height.
                    tvForbidden.setVisibility(View.VISIBLE);
                } else {
                    logo.setColorFilter(null);
                    ivBg.setColorFilter(null);
                    tvLevel.setTextColor(getResources().getColor(R.color.label_text));
                    tvName.setTextColor(getResources().getColor(R.color.text));
                    tvForbidden.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The adapter is created once; later calls only swap its data. Skin "0" uses
     * item_home_near_operation, and every other skin uses the second row layout.
     */
    private void showUserLogList() {
        // Shows the section again, because an earlier empty response may have hidden it.
        llTeamNearOperation.setVisibility(View.VISIBLE);
        if (userLogAdapter == null) {
            if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                userLogAdapter = new HomeUserLogAdapter(userLogPage.getData(), R.layout.item_home_near_operation);
            } else {
                userLogAdapter = new HomeUserLogAdapter(userLogPage.getData(), R.layout.item_home_near_operation2);
            }
            rvHomeNearOperation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvHomeNearOperation.setAdapter(userLogAdapter);
        } else {
            userLogAdapter.setNewData(userLogPage.getData());
        }
    }

    private void showTopBanners() {
        // Rebuilds all five pages from bannerData each time. The last two copy the first two, so
        // the pager can wrap: team, goods, business, team, goods.
        topViews.clear();
        topViews.add(createTeamPage(bannerData.getTeamBean()));
        topViews.add(createGoodsPage(bannerData.getGoodsBean()));
        topViews.add(createBusinessPage(bannerData.getBusinessBean()));

        // 首尾各多放一页，用于循环滑动
        topViews.add(createTeamPage(bannerData.getTeamBean()));
        topViews.add(createGoodsPage(bannerData.getGoodsBean()));
        ViewListPagerAdapter mAdapter = new ViewListPagerAdapter(topViews);
        // On skin "1" with the ROM type "sys_miui", the first pager is hidden and the field is
        // pointed at top_viewpager2 for this and every later call.
        if ("1".equals(DeviceInfo2.getSkin(getActivity())) && DeviceInfo2.getRomType() != null && DeviceInfo2.getRomType().equals("sys_miui")) {
            mTopViewPager.setVisibility(View.GONE);
            mTopViewPager = (ViewPager) rootView.findViewById(R.id.top_viewpager2);
            mTopViewPager.setVisibility(View.VISIBLE);
        }
        // A new adapter is set for each rebuild, because the page views were all recreated.
        mTopViewPager.setAdapter(mAdapter);
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            mTopViewPager.setPageTransformer(true, new ScaleTransformer());
            mTopViewPager.setOffscreenPageLimit(2);
            mTopViewPager.setPageMargin(DensityUtils.dp2px(mContext, -10));
        } else {
            mTopViewPager.setPageMargin(DensityUtils.dp2px(mContext, 8));
        }
        // Jumps without animation to the saved position, so a rebuild does not move the user to
        // another page.
        mTopViewPager.setCurrentItem(currentTopPage, false);
        // Removes the listener from the previous rebuild so that only one listener updates
        // currentTopPage.
        mTopViewPager.clearOnPageChangeListeners();
        mTopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTopPage = position;
                updateIndicators();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle state, so the jump happens only after the swipe settles and
                // is not seen. Settling on 0 (team copy) jumps to 3 (team), and settling on 4
                // (goods copy) jumps to 1 (goods); the jump calls onPageSelected again and the
                // indicators follow.
                if (state == 0) {
                    if (currentTopPage == 0) {
                        mTopViewPager.setCurrentItem(topViews.size() - 2, false);
                    } else if (currentTopPage == topViews.size() - 1) {
                        mTopViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * Builds the goods banner page. When showimg is 1, it shows only an image that opens the url.
     * Otherwise it shows up to three stock slots, a total and, on skin "0", a pie chart. Null data
     * shows the empty placeholders. The views read only for skin "0" stay null for other skins, so
     * every use of them repeats that check.
     */
    private View createGoodsPage(final MainBannerGoodsBean goodsBean) {
        View pageView = null;
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_view_page_goods2, null);
        } else {
            pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_view_page_goods, null);
        }
        // Present in both layouts: the image shown when showimg is 1, and the content area shown
        // otherwise.
        ImageView ivEmpty = (ImageView) pageView.findViewById(R.id.im_empty);
        LinearLayout llContent = (LinearLayout) pageView.findViewById(R.id.ll_content);

        // These stay null unless the skin is "0"; each later use repeats the skin check so other
        // skins never touch them.
        LinearLayout llLeftArea = null;//左侧数量统计
        View firstCircleMark = null;//第一个圆
        View secondCircleMark = null;//第二个圆
        View otherCircleMark = null;//其他圆
        PieChart pieChart = null;//饼状图
        TextView tvOtherCount = null;//左侧第三个值
        TextView tvOtherContent = null;//左侧第三个内容
        TextView tvTitle = null;//仓库进度标题
        View firstCountNull = null;
        View firstConentNull = null;
        View secondCountNull = null;
        View secondConentNull = null;
        View otherCountNull = null;
        View othreContentNull = null;

        if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
            llLeftArea = (LinearLayout) pageView.findViewById(R.id.ll_left_area);
            firstCircleMark = pageView.findViewById(R.id.first_circle_mark);
            secondCircleMark = pageView.findViewById(R.id.second_circle_mark);
            otherCircleMark = pageView.findViewById(R.id.other_circle_mark);
            pieChart = (PieChart) pageView.findViewById(R.id.pie_chart_goods);
            tvOtherCount = (TextView) pageView.findViewById(R.id.tv_other_count);
            tvOtherContent = (TextView) pageView.findViewById(R.id.tv_other_content);
            tvTitle = (TextView) pageView.findViewById(R.id.tv_title);
            firstCountNull = pageView.findViewById(R.id.first_count_null);
            firstConentNull = pageView.findViewById(R.id.first_content_null);
            secondCountNull = pageView.findViewById(R.id.second_count_null);
            secondConentNull = pageView.findViewById(R.id.second_content_null);
            otherCountNull = pageView.findViewById(R.id.other_count_null);
            othreContentNull = pageView.findViewById(R.id.other_content_null);
        }
        // Slots present in both layouts: the first two counts with their titles and the total.
        TextView tvFirstCount = (TextView) pageView.findViewById(R.id.tv_first_count);
        TextView tvFirstContent = (TextView) pageView.findViewById(R.id.tv_first_content);
        TextView tvSecondCount = (TextView) pageView.findViewById(R.id.tv_second_count);
        TextView tvSecondContent = (TextView) pageView.findViewById(R.id.tv_second_content);
        AutofitTextView tvSum = (AutofitTextView) pageView.findViewById(R.id.tv_sum_count);

        if (goodsBean != null) {
            if (1 == goodsBean.getShowimg()) {
                //展示图片
                ivEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent bannerIntent = new Intent(getContext(), WebViewActivity.class);
                        bannerIntent.putExtra("url", goodsBean.getUrl());
                        getContext().startActivity(bannerIntent);
                    }
                });
                llContent.setVisibility(View.GONE);
                ImageLoaderUtil.loadRoundedHomeImage(getContext(), goodsBean.getImgurl(), ivEmpty);
            } else {
                ivEmpty.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // In the data mode, tapping anywhere on the page records homeBannerBus and opens
                // TeamSumStockActivity for the logged-in uid.
                pageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到个人仓库
                        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerBus);
                        Intent stockIntent = new Intent(getContext(), TeamSumStockActivity.class);
                        stockIntent.putExtra("uid", LoginBean.getInstance().getUid());
                        startActivity(stockIntent);
                    }
                });

                // Any exception while filling the slots or the chart is logged, and the page is
                // returned partly filled.
                try {
                    List<PieEntry> xVals = new ArrayList<PieEntry>();
                    if (goodsBean.getData() != null && goodsBean.getData().size() > 0) {
                        if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                            //设置标题
                            if (goodsBean.getData().size() == 1) {
                                llLeftArea.setVisibility(View.GONE);
                                tvTitle.setText(goodsBean.getData().get(0).getTitle());
                            } else {
                                tvTitle.setText(getString(R.string.main_top_self_goods_title));
                                llLeftArea.setVisibility(View.VISIBLE);
                            }
                        }
                        //数据赋值
                        for (int i = 0; i < goodsBean.getData().size(); i++) {
                            MainBannerGoodsBean.DataBean bean = goodsBean.getData().get(i);
                            if (i == 0) {
                                // Only stock above 100000 shrinks the count label to 12dp; smaller
                                // values keep the layout's size.
                                if (bean.getStock() > 0 && bean.getStock() > 100000) {
                                    tvFirstCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//调整大小
                                }
                                tvFirstContent.setText(bean.getTitle());
                                // The ",##0" pattern groups thousands and drops decimals, so a
                                // stock of 1234567 shows as "1,234,567".
                                DecimalFormat df = new DecimalFormat(",##0");
                                String firstStr = df.format(bean.getStock());
                                tvFirstCount.setText("" + firstStr);
                                if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                                    firstCircleMark.setVisibility(View.VISIBLE);
                                    GradientDrawable myGrad = (GradientDrawable) firstCircleMark.getBackground();
                                    myGrad.setColor(getContext().getResources().getColor(R.color.color_f1648a));
                                    myGrad.setStroke(0, 0);
                                }
                            } else if (i == 1) {
                                if (bean.getStock() > 0 && bean.getStock() > 100000) {
                                    tvSecondCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//调整大小
                                }
                                tvSecondContent.setText(bean.getTitle());
                                DecimalFormat df = new DecimalFormat(",##0");
                                String secondStr = df.format(bean.getStock());
                                tvSecondCount.setText("" + secondStr);
                                if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                                    secondCircleMark.setVisibility(View.VISIBLE);
                                    GradientDrawable myGrad = (GradientDrawable) secondCircleMark.getBackground();
                                    myGrad.setColor(getContext().getResources().getColor(R.color.color_6499fa));
                                    myGrad.setStroke(0, 0);
                                }
                            } else if (i == 2) {
                                // Only skin "0" has a third slot. Items past the third appear only
                                // in the pie.
                                if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                                    if (bean.getStock() > 0 && bean.getStock() > 100000) {
                                        tvOtherCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);//调整大小
                                    }
                                    tvOtherContent.setText(bean.getTitle());
                                    // Unlike the first two slots, the third count is written
                                    // without grouping, so 123456 shows as "123456".
                                    tvOtherCount.setText("" + bean.getStock());
                                    otherCircleMark.setVisibility(View.VISIBLE);
                                    GradientDrawable myGrad = (GradientDrawable) otherCircleMark.getBackground();
                                    myGrad.setColor(getContext().getResources().getColor(R.color.color_22b3fc));
                                    myGrad.setStroke(0, 0);
                                }
                            }
                        }
                        // The total comes from getTotal, not from adding up the items, and uses
                        // the same grouping, so 45000 shows as "45,000".
                        DecimalFormat df = new DecimalFormat(",##0");
                        String sumStr = df.format(goodsBean.getTotal());
                        tvSum.setText("" + sumStr);
                        //饼状图赋值
                        for (MainBannerGoodsBean.DataBean bean : goodsBean.getData()) {
                            xVals.add(new PieEntry(bean.getStock(), bean.getTitle()));
                        }
                    }
                    // Only the skin "0" layout has the pie. Labels, legend, touch and rotation are
                    // off, and the wide hole (80) turns it into a ring.
                    if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                        pieChart.setExtraOffsets(0f, 0f, 0f, 0f);
                        pieChart.highlightValues(null);
                        pieChart.setUsePercentValues(false);
                        pieChart.getDescription().setEnabled(false);
                        pieChart.setDrawEntryLabels(false);//是否绘制饼状图中间的文字
                        Legend legend = pieChart.getLegend();
                        legend.setEnabled(false);//设置不显示图例
                        pieChart.setNoDataText("");
                        pieChart.animateY(1500);
                        pieChart.setHoleRadius(80);//饼状图中间空心的半径
                        pieChart.setTransparentCircleRadius(0);//设置半透明圆环的半径
                        pieChart.setDrawCenterText(false);//设置中间文件
                        pieChart.setRotationEnabled(false);
                        pieChart.setTouchEnabled(false);
                        PieDataSet dataSet = new PieDataSet(xVals, "");
                        dataSet.setSliceSpace(5f);//饼图与饼图之间的间距
                        // A single slice uses color_6499fa. Otherwise the three slot colours are
                        // applied, and the chart reuses them in turn for slices past the third.
                        if (xVals.size() == 1) {
                            dataSet.setColors(new int[]{
                                    R.color.color_6499fa,
                            }, getContext());
                        } else {
                            dataSet.setColors(new int[]{
                                    R.color.color_f1648a,
                                    R.color.color_6499fa,
                                    R.color.color_22b3fc
                            }, getContext());
                        }
                        PieData data = new PieData(dataSet);
                        data.setDrawValues(false);
                        pieChart.setData(data);
                        pieChart.invalidate();
                    }
                } catch (Exception e) {
                    LogUtil.logException(getClass(), e);
                }
            }
        } else {
            //空数据显示默认显示
            ivEmpty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            tvFirstCount.setVisibility(View.GONE);
            tvFirstContent.setVisibility(View.GONE);
            tvSecondCount.setVisibility(View.GONE);
            tvSecondContent.setVisibility(View.GONE);
            tvSum.setText(getString(R.string.goods_null_str));
            if ("0".equals(DeviceInfo2.getSkin(getActivity()))) {
                firstCircleMark.setVisibility(View.VISIBLE);
                secondCircleMark.setVisibility(View.VISIBLE);
                otherCircleMark.setVisibility(View.VISIBLE);
                tvOtherCount.setVisibility(View.GONE);
                tvOtherContent.setVisibility(View.GONE);
                firstCountNull.setVisibility(View.VISIBLE);
                firstConentNull.setVisibility(View.VISIBLE);
                secondCountNull.setVisibility(View.VISIBLE);
                secondConentNull.setVisibility(View.VISIBLE);
                otherCountNull.setVisibility(View.VISIBLE);
                othreContentNull.setVisibility(View.VISIBLE);
                tvTitle.setText(getString(R.string.main_top_self_goods_title));
                GradientDrawable firstGrad = (GradientDrawable) firstCircleMark.getBackground();
                firstGrad.setColor(getContext().getResources().getColor(R.color.color_f1648a));
                firstGrad.setStroke(0, 0);
                GradientDrawable secondGrad = (GradientDrawable) secondCircleMark.getBackground();
                secondGrad.setColor(getContext().getResources().getColor(R.color.color_6499fa));
                secondGrad.setStroke(0, 0);
                GradientDrawable otherGrad = (GradientDrawable) otherCircleMark.getBackground();
                otherGrad.setColor(getContext().getResources().getColor(R.color.color_22b3fc));
                otherGrad.setStroke(0, 0);
                //数据赋值
                List<PieEntry> xVals = new ArrayList<PieEntry>();
                // One slice of weight 1 draws a full ring in color_6499fa as the empty-state
                // chart.
                xVals.add(new PieEntry(1f, ""));
                pieChart.setExtraOffsets(0f, 0f, 0f, 0f);
                pieChart.highlightValues(null);
                pieChart.setUsePercentValues(false);
                pieChart.getDescription().setEnabled(false);
                pieChart.setDrawEntryLabels(false);//是否绘制饼状图中间的文字
                Legend legend = pieChart.getLegend();
                legend.setEnabled(false);//设置不显示图例
                pieChart.setNoDataText("");
                pieChart.animateY(1500);
                pieChart.setHoleRadius(80);//饼状图中间空心的半径
                pieChart.setTransparentCircleRadius(0);//设置半透明圆环的半径
                pieChart.setDrawCenterText(false);//设置中间文件
                pieChart.setRotationEnabled(false);
                pieChart.setTouchEnabled(false);
                PieDataSet dataSet = new PieDataSet(xVals, "");
                dataSet.setSliceSpace(5f);//饼图与饼图之间的间距
                dataSet.setColors(new int[]{
                        R.color.color_6499fa,
                }, getContext());
                PieData data = new PieData(dataSet);
                data.setDrawValues(false);
                pieChart.setData(data);
                pieChart.invalidate();
            }
        }
        return pageView;
    }

    /**
     * Builds the business banner page. When showimg is 1 it shows only an image that opens the
     * url. Otherwise it shows four counts: on skin "1" with a "件" suffix and a day picker, and on
     * other skins as plain numbers with week, month and all tabs. Null data shows zeros. Every
     * call reassigns the count label fields, which refreshBusinessValues and the click handlers
     * then write to.
     */
    private View createBusinessPage(final MainBannerBusinessBean businessBean) {
        View pageView = null;
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_view_page_business2, null);
        } else {
            pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_view_page_business, null);
        }
        ImageView ivEmpty = (ImageView) pageView.findViewById(R.id.im_empty);
        RelativeLayout rlContent = (RelativeLayout) pageView.findViewById(R.id.rl_content);

        tvStockCount = (TextView) pageView.findViewById(R.id.tv_get_stock_count);
        tvRetailCount = (TextView) pageView.findViewById(R.id.tv_retail_count);
        tvSelfGetCount = (TextView) pageView.findViewById(R.id.tv_self_get_count);
        tvMoveStockCount = (TextView) pageView.findViewById(R.id.tv_move_stock_count);
        // The day selector exists only in the skin "1" layout, so the field is looked up only
        // there and every later use repeats the check.
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            tvBusinessDaySelect = (TextView) pageView.findViewById(R.id.tv_business_day_select);
        }
        if (businessBean != null) {
            if (1 == businessBean.getShowimg()) {
                //展示图片
                ivEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent bannerIntent = new Intent(getContext(), WebViewActivity.class);
                        bannerIntent.putExtra("url", businessBean.getUrl());
                        getContext().startActivity(bannerIntent);
                    }
                });
                rlContent.setVisibility(View.GONE);
                ImageLoaderUtil.loadRoundedHomeImage(getContext(), businessBean.getImgurl(), ivEmpty);
            } else {
                ivEmpty.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                try {
                    LinearLayout businessGetStockLayout = (LinearLayout) pageView.findViewById(R.id.ll_stock_count_area);
                    LinearLayout businessRetailCountLayout = (LinearLayout) pageView.findViewById(R.id.ll_retail_count_area);
                    LinearLayout businessSelfGetCountLayout = (LinearLayout) pageView.findViewById(R.id.ll_self_get_count_area);
                    LinearLayout businessMoveStockCountLayout = (LinearLayout) pageView.findViewById(R.id.ll_move_stock_count_area);
                    // Skin "1" starts on the week values with label "7天内" and sets businessDays to
                    // 7. Tapping the label opens the day picker, which changes the range through
                    // refreshBusinessValues.
                    if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                        tvBusinessDaySelect.setVisibility(View.VISIBLE);
                        if (businessBean != null) {
                            businessDays = 7;
                            tvBusinessDaySelect.setText("7天内");
                            tvStockCount.setText(businessBean.getData().getWeek().getStock() + "件");
                            tvRetailCount.setText(businessBean.getData().getWeek().getCustomer() + "件");
                            tvSelfGetCount.setText(businessBean.getData().getWeek().getSince() + "件");
                            tvMoveStockCount.setText(businessBean.getData().getWeek().getShift() + "件");
                        }
                        tvBusinessDaySelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDayPicker();
                            }
                        });
                    } else {
                        // Other skins switch ranges with three tabs. The chosen tab is coloured
                        // theme_bg_blue and the other two text_8c. Week is chosen first and
                        // businessDays starts at 7.
                        final TextView tvWeek = (TextView) pageView.findViewById(R.id.tv_week_select);
                        final TextView tvMonth = (TextView) pageView.findViewById(R.id.tv_month_select);
                        final TextView tvAll = (TextView) pageView.findViewById(R.id.tv_all_select);
                        final ImageView ivGetStock = (ImageView) pageView.findViewById(R.id.iv_stock_in);//进货
                        final ImageView ivRetail = (ImageView) pageView.findViewById(R.id.iv_retail);//零售
                        final ImageView ivSelfGet = (ImageView) pageView.findViewById(R.id.iv_self_get);//自提
                        final ImageView ivStockMove = (ImageView) pageView.findViewById(R.id.iv_stock_move);//调拨
                        if (businessBean != null) {
                            businessDays = 7;
                            tvWeek.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                            tvStockCount.setText("" + businessBean.getData().getWeek().getStock());
                            tvRetailCount.setText("" + businessBean.getData().getWeek().getCustomer());
                            tvSelfGetCount.setText("" + businessBean.getData().getWeek().getSince());
                            tvMoveStockCount.setText("" + businessBean.getData().getWeek().getShift());
                        }
                        // Each tab records the switch, sets businessDays (7, 30 or 0) and copies
                        // the matching week, month or whole values into the four counts.
                        tvWeek.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (businessBean != null) {
                                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTongjiSwitch);
                                    businessDays = 7;
                                    tvWeek.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                                    tvMonth.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                    tvAll.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                    tvStockCount.setText("" + businessBean.getData().getWeek().getStock());
                                    tvRetailCount.setText("" + businessBean.getData().getWeek().getCustomer());
                                    tvSelfGetCount.setText("" + businessBean.getData().getWeek().getSince());
                                    tvMoveStockCount.setText("" + businessBean.getData().getWeek().getShift());
                                }
                            }
                        });
                        tvMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (businessBean != null) {
                                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTongjiSwitch);
                                    businessDays = 30;
                                    tvMonth.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                                    tvWeek.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                    tvAll.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                    tvStockCount.setText("" + businessBean.getData().getMonth().getStock());
                                    tvRetailCount.setText("" + businessBean.getData().getMonth().getCustomer());
                                    tvSelfGetCount.setText("" + businessBean.getData().getMonth().getSince());
                                    tvMoveStockCount.setText("" + businessBean.getData().getMonth().getShift());
                                }
                            }
                        });
                        tvAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (businessBean != null) {
                                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTongjiSwitch);
                                    businessDays = 0;
                                    tvAll.setTextColor(getContext().getResources().getColor(R.color.theme_bg_blue));
                                    tvMonth.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                    tvWeek.setTextColor(getContext().getResources().getColor(R.color.text_8c));
                                    tvStockCount.setText("" + businessBean.getData().getWhole().getStock());
                                    tvRetailCount.setText("" + businessBean.getData().getWhole().getCustomer());
                                    tvSelfGetCount.setText("" + businessBean.getData().getWhole().getSince());
                                    tvMoveStockCount.setText("" + businessBean.getData().getWhole().getShift());
                                }
                            }
                        });
                        // The four icons open the achievement screen on tabs "1", "3", "4" and "2"
                        // for stock-in, retail, self-get and move, the same tabs as the count
                        // areas below.
                        ivGetStock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAchievement("1");
                            }
                        });
                        ivRetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAchievement("3");
                            }
                        });
                        ivSelfGet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAchievement("4");
                            }
                        });
                        ivStockMove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAchievement("2");
                            }
                        });
                    }
                    // The count areas are clickable on both skins and open the same tabs as the
                    // icons, carrying the current businessDays.
                    businessGetStockLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAchievement("1");
                        }
                    });
                    businessRetailCountLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAchievement("3");
                        }
                    });
                    businessSelfGetCountLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAchievement("4");
                        }
                    });
                    businessMoveStockCountLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAchievement("2");
                        }
                    });
                } catch (Exception e) {
                    LogUtil.logException(getClass(), e);
                }
            }
        } else {
            // Null data shows zeros in the skin's format and, on skin "1", hides the day selector.
            // No click handlers are set, and businessDays keeps its earlier value.
            if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
                tvBusinessDaySelect.setVisibility(View.GONE);
                tvStockCount.setText("0件");
                tvRetailCount.setText("0件");
                tvSelfGetCount.setText("0件");
                tvMoveStockCount.setText("0件");
            } else {
                tvStockCount.setText("0");
                tvRetailCount.setText("0");
                tvSelfGetCount.setText("0");
                tvMoveStockCount.setText("0");
            }
        }
        return pageView;
    }

    /**
     * Builds the team banner page: either a single image that opens the url, or a bar chart of
     * agent counts whose tap records homeBannerTeam and posts PositionHolder(3). Null data still
     * shows the chart, with four fixed bars and empty labels, and keeps the same tap action.
     */
    private View createTeamPage(final MainBannerTeamBean teamBean) {
        View pageView = null;
        if ("1".equals(DeviceInfo2.getSkin(getActivity()))) {
            pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_view_page_team2, null);
        } else {
            pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_top_view_page_team, null);
        }

        ImageView ivEmpty = (ImageView) pageView.findViewById(R.id.im_empty);
        LinearLayout llContent = (LinearLayout) pageView.findViewById(R.id.ll_content);

        if (teamBean != null) {
            if (1 == teamBean.getShowimg()) {
                //展示图片
                ivEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent bannerIntent = new Intent(getContext(), WebViewActivity.class);
                        bannerIntent.putExtra("url", teamBean.getUrl());
                        getContext().startActivity(bannerIntent);
                    }
                });
                llContent.setVisibility(View.GONE);
                ImageLoaderUtil.loadRoundedHomeImage(getContext(), teamBean.getImgurl(), ivEmpty);

            } else {
                ivEmpty.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                pageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到团队统计
                        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTeam);
                        EventBusUtil.post(new PositionHolder(3));
                    }
                });

                // Bars are drawn only when the agent list has entries. Otherwise the chart is left
                // as the layout defines it, while the page stays clickable.
                if (teamBean.getData() != null && teamBean.getData().getAgent() != null && teamBean.getData().getAgent().size() > 0) {
                    HistogramView histogramView = (HistogramView) pageView.findViewById(R.id.histogramView);
                    ArrayList<HistogramView.Bar> barList = new ArrayList<>();
                    for (MainBannerTeamBean.DataBean.AgentBean bean : teamBean.getData().getAgent()) {
                        // Each bar keeps the raw number for its height and a short label from
                        // formatCount, so 12345 draws at full height with the label "1.2w".
                        String value = formatCount(bean.getNumber());
                        // Bar is an inner class of HistogramView, so each bar is created through
                        // the chart instance.
                        HistogramView.Bar bar = histogramView.new Bar(bean.getTitle(), bean.getNumber(), value);
                        barList.add(bar);
                    }
                    histogramView.setBarLists(barList);

                }
            }
        } else {
            ivEmpty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            pageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到团队统计
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTeam);
                    EventBusUtil.post(new PositionHolder(3));
                }
            });
            HistogramView histogramView = (HistogramView) pageView.findViewById(R.id.histogramView);
            ArrayList<HistogramView.Bar> barList = new ArrayList<>();
            // The placeholder bars, valued 15, 4, 150 and 65, carry empty titles and labels, so
            // only their shapes show.
            HistogramView.Bar bar = histogramView.new Bar("", 15, "");
            barList.add(bar);
            bar = histogramView.new Bar("", 4, "");
            barList.add(bar);
            bar = histogramView.new Bar("", 150, "");
            barList.add(bar);
            bar = histogramView.new Bar("", 65, "");
            barList.add(bar);
            histogramView.setBarLists(barList);
        }
        return pageView;
    }

    private void openAchievement(String tab) {
        // Records homeBannerTongji and passes the uid, the tab code and the current businessDays,
        // so the achievement screen opens on the range shown on the home page.
        AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTongji);
        Intent achievementIntent = new Intent(getContext(), TeamAchievementActivity.class);
        achievementIntent.putExtra("uid", LoginBean.getInstance().getUid());
        achievementIntent.putExtra("tab", tab);
        achievementIntent.putExtra("day", businessDays);
        startActivity(achievementIntent);
    }

    /**
     * 格式化数字
     */
    public static String formatCount(int number) {
        if (number > 10000) {
            // Plain divide without a MathContext works here because dividing an int by 10000
            // always has a terminating decimal result.
            BigDecimal bigDecimal = new BigDecimal(number).divide(new BigDecimal(10000));
            double numberValue = bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();
            if (numberValue == 1d) {
                return "1w";
            } else {
                return numberValue + "w";
            }
        }
        if (number == 10000) {
            return "1w";
        }
        return number + "";
    }

    private void loadUserRemind() {
        HashMap<String, Object> params = new HashMap<>();
        // The presenter answers through showUserRemind.
        presenter.loadUserRemind();
    }

    private void registerPush() {
        // Registers push only in the main process or its ":channel" process. If getProcessName
        // finds no match it returns null, neither comparison holds, and nothing is registered.
        String processName = getProcessName();
        if ("com.welsarel.zhejiangjiuyu".equals(processName) || "com.welsarel.zhejiangjiuyu".concat(":channel").equals(processName)) {
            com.peng.one.push.OnePush.init(AnXinApplication.getInstance(), new com.peng.one.push.core.OnOnePushRegisterListener() {
                @Override
                public boolean onRegisterPush(int code, String data) {
                    boolean result = true;
                    // Registration counts as successful only for code 107 when AppUtil.isEmui
                    // reports true, and for code 101 in every other case, including when
                    // AppUtil.isMiui reports true.
                    if (AppUtil.isMiui()) {
                        result = code == 101 ? true : false;
                    } else if (AppUtil.isEmui()) {
                        result = code == 107 ? true : false;
                    } else {
                        result = code == 101 ? true : false;
                    }
                    Log.i(TAG, "Register-> code: " + code + " name: " + data + " result: " + result);
                    return result;
                }
            });
            com.peng.one.push.OnePush.register();
        }
    }

    public String getProcessName() {
        // Looks up this process by pid among the running app processes and returns its name, or
        // null when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void showDayPicker() {
        // A new picker is built on every tap and opens on selectedDayIndex. Choosing index 1, for
        // example, sets the label to "30天内" and businessDays to 30, then refreshBusinessValues
        // shows the month values.
        if (dayOptions != null && dayOptions.size() > 0) {
            dayPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int options3, View v) {
                    AnalyticsEvents.reportEvent(getActivity(), AnalyticsEvents.homeBannerTongjiSwitch);
                    selectedDayIndex = option1;
                    SelectBean selectBean = dayOptions.get(option1);
                    tvBusinessDaySelect.setText(selectBean.getTitle());
                    businessDays = selectBean.getType();
                    refreshBusinessValues();
                }
            }).setDividerColor(Color.BLACK).setTextColorOut(getResources().getColor(R.color.text_8c)).
                    setDividerColor(getResources().getColor(R.color.text_d8)).setSelectOptions(selectedDayIndex).setTextColorCenter(Color.BLACK).
                    setContentTextSize(16).build();
            dayPicker.setPicker(dayOptions);
            dayPicker.show();
        }
    }

    /**
     * Reads the business data from bannerData rather than from the page, which is the same bean
     * after showBanners has rebuilt the carousel. businessDays 7 selects week, 30 selects month,
     * and any other value, including 0 and -1, selects whole. Every count gets the "件" suffix, and
     * a null business bean leaves the labels as they are.
     */
    public void refreshBusinessValues() {
        MainBannerBusinessBean companyBean = bannerData.getBusinessBean();
        if (companyBean != null) {
            if (businessDays == 7) {
                tvStockCount.setText(companyBean.getData().getWeek().getStock() + "件");
                tvRetailCount.setText(companyBean.getData().getWeek().getCustomer() + "件");
                tvSelfGetCount.setText(companyBean.getData().getWeek().getSince() + "件");
                tvMoveStockCount.setText(companyBean.getData().getWeek().getShift() + "件");
            } else if (businessDays == 30) {
                tvStockCount.setText(companyBean.getData().getMonth().getStock() + "件");
                tvRetailCount.setText(companyBean.getData().getMonth().getCustomer() + "件");
                tvSelfGetCount.setText(companyBean.getData().getMonth().getSince() + "件");
                tvMoveStockCount.setText(companyBean.getData().getMonth().getShift() + "件");
            } else {
                tvStockCount.setText(companyBean.getData().getWhole().getStock() + "件");
                tvRetailCount.setText(companyBean.getData().getWhole().getCustomer() + "件");
                tvSelfGetCount.setText(companyBean.getData().getWhole().getSince() + "件");
                tvMoveStockCount.setText(companyBean.getData().getWhole().getShift() + "件");
            }
        }
    }
}
