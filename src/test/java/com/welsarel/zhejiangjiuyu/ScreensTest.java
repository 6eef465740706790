/*
 * Opens the launcher and checks that it reaches the login screen, then opens each activity the
 * manifest declares, one at a time, inside the process that AppDriver sets up. The walk reads the
 * activities from the PackageManager and skips any outside the app's package or listed in SKIPPED.
 * It fills each intent from EXTRAS, takes the screen to resumed, and runs the main looper for
 * about 400 ms of wall time so answers from the driver's server can arrive. It then checks that
 * the window holds every id of the layout the screen's getLayoutId returns. Failures are collected
 * instead of thrown, so one run names every screen that did not open. Crashes on other threads are
 * caught through the default uncaught-exception handler and charged to the screen being opened.
 */
package com.welsarel.zhejiangjiuyu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.bean.BusinessBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;
import com.welsarel.zhejiangjiuyu.model.dao.BusinessDao;
import com.welsarel.zhejiangjiuyu.model.dao.LoginDao;
import com.welsarel.zhejiangjiuyu.model.http.retrofiturlmanager.RetrofitUrlManager;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.util.ACache;
import com.welsarel.zhejiangjiuyu.util.AesCrypto;

import com.google.gson.Gson;
import com.welsarel.zhejiangjiuyu.component2.MapWrapper;
import com.welsarel.zhejiangjiuyu.enums.ActivityTransition;
import com.welsarel.zhejiangjiuyu.model.bean.AgentlistBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsModel;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.bean.OrderDetailBean;
import com.welsarel.zhejiangjiuyu.model.bean.SelectExchangeStockModel;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The launcher leads to the login screen, and every screen of the manifest opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Manifest names start with this prefix; stripping it gives keys such as ".ui.main.activity.X"
     * that match SKIPPED and EXTRAS, and any activity whose class lies outside it is not opened at
     * all.
     */
    private static final String PACKAGE = "com.welsarel.zhejiangjiuyu";

    /** Screens left out of the walk, with why. */
    private static final Map<String, String> SKIPPED = new HashMap<>();

    /** The extras that each screen's callers pass when they start it. */
    private static final Map<String, Consumer<Intent>> EXTRAS = new HashMap<>();

    /**
     * Uses unquoted keys and single quotes, which Gson's fromJson(String) accepts because it reads
     * leniently; the DeliverDataActivity and ConfirmMoveActivity extras both build their goods
     * from it.
     */
    private static final String GOODS = "{item_id:1,item_title:'面霜',img_url:'',price:'100',my_price:'80',stock:5,"
            + "chooseNum:2,attr:[],specVidList:[]}";
    /**
     * Shared by the two matter-center screens, which both expect one classify bean.
     */
    private static final String CLASSIFY = "{id:1,name:'产品图',type:'1',img:'',img_id:'',thumb_img:'',count:1}";
    /**
     * An agent whose puid is the stored login's uid, so the transfer and move screens see it as a
     * member under that login.
     */
    private static final String AGENT = "{uid:10002,puid:10001,name:'李强',nickname:'李强',username:'13800000002',"
            + "avatar:'',group:'一级代理',group_title:'一级代理',status:1}";

    static {
        // Keys must be the manifest name with PACKAGE removed; a key that does not match exactly
        // is never found, and the screen is then opened anyway.
        SKIPPED.put(".wxapi.WXEntryActivity", "no layout: the WeChat SDK starts it with its answer, and it closes");
        SKIPPED.put(".wxapi.WXPayEntryActivity", "no layout: WeChat starts it with the payment's answer, and it closes");
        SKIPPED.put(".ui.welcome.WelcomeActivity", "started by launcherOpensLoginScreen");
        SKIPPED.put(".widget.tailor.CropActivity", "no layout: UCrop's target crops the picture it is given and closes");

        // uid 10001 is the stored login (13800000001); 10002 is an agent under it.
        EXTRAS.put(".ui.agency.activity.DredgeAgencyActivity", i -> i.putExtra("jump_page", 1).putExtra("uid", 10001L));
        // list() yields an ArrayList, which putExtra takes through its Serializable overload; here
        // it holds one model for GOODS with a count of 2.
        EXTRAS.put(".ui.deliverGoods.activity.DeliverDataActivity", i -> i.putExtra("goods", list(bean(
                "{goodsBean:" + GOODS + ",num:2}", DeliverChooseGoodsModel.class))).putExtra("from", "deliver"));
        // Only the fields this screen reads are filled; every other field of the order-detail bean
        // stays at Gson's default.
        EXTRAS.put(".ui.deliverGoods.activity.ExpressListActivity", i -> i.putExtra("mOrderDetailBean", bean(
                "{info:{delivery_comid:'顺丰速运',delivery_code:'SF1000'},item:[{img_url:'',item_title:'面霜',stock:2}],"
                        + "express:['SF1000']}", OrderDetailBean.class)));
        // The title is passed separately from the classify bean, although both carry the same
        // text.
        EXTRAS.put(".ui.main.activity.MatterCenterClassifyDetailActivity", i -> i.putExtra("title", "产品图")
                .putExtra("matterCenterClassifyBean", bean(CLASSIFY, MatterCenterClassifyBean.class)));
        // CURRENT_ITEM 0 selects the first entry of the one-element lists passed with it.
        EXTRAS.put(".ui.main.activity.MatterCenterImagePreviewActivity", i -> i.putExtra("title", "素材")
                .putExtra("IMAGE_INFO", list(bean("{thumbnailUrl:'',bigImageUrl:'',type:'1'}", ImageInfo.class)))
                .putExtra("DATA_LIST", list(bean(CLASSIFY, MatterCenterClassifyBean.class))).putExtra("CURRENT_ITEM", 0));
        // Empty photo and comment lists, so the detail opens with nothing to load for them.
        EXTRAS.put(".ui.main.activity.MatterCommentDetailActivity", i -> i.putExtra("matterBean", bean(
                "{id:1,uid:10001,name:'王芳',content:'新品到货',type:'1',photo_url:[],comment_list:[]}", MatterBean.class)));
        // A path string only; no file is written there, so the screen opens with a path that may
        // not exist.
        EXTRAS.put(".ui.main.activity.PublishMatterActivity", i -> i.putExtra("media_path", list("/sdcard/DCIM/1.jpg"))
                .putExtra("is_video", false));
        EXTRAS.put(".ui.main.activity.UserOperationLogActivity", i -> i.putExtra("uid", 10002L));
        EXTRAS.put(".ui.money.activity.ChangePanmentGoodsSuccessActivity", i -> i.putExtra("transfer_money", "100"));
        EXTRAS.put(".ui.money.activity.ExchangeStockDetailActivity", i -> i.putExtra("goods", list(bean(
                "{exChangeStockBean:{item_id:1,item_title:'面霜',img_url:'',price:'100',my_price:'80',stock:5,my_stock:5,"
                        + "attr:[]},num:1}", SelectExchangeStockModel.class))));
        EXTRAS.put(".ui.money.activity.TransferActivity", i -> i.putExtra("agent_list_bean", bean(AGENT, AgentlistBean.class)));
        EXTRAS.put(".ui.money.activity.TransferSuccessActivity", i -> i.putExtra("transfer_name", "李强")
                .putExtra("transfer_money", "100"));
        EXTRAS.put(".ui.money.activity.WithDrawDepositSuccessActivity", i -> i.putExtra("money", "100"));
        EXTRAS.put(".ui.stockcontrol.activity.ChooseMoveGoodsActivity", i -> i.putExtra("agent_list_bean",
                bean(AGENT, AgentlistBean.class)).putExtra("from", "HomeActivity"));
        // This screen takes its goods as a MapWrapper around a LinkedHashMap from bean to count;
        // the map keeps insertion order, so the single entry (GOODS, 2) is the first one shown.
        EXTRAS.put(".ui.stockcontrol.activity.ConfirmMoveActivity", i -> {
            LinkedHashMap<DeliverChooseGoodsBean, Integer> goods = new LinkedHashMap<>();
            goods.put(bean(GOODS, DeliverChooseGoodsBean.class), 2);
            MapWrapper<DeliverChooseGoodsBean, Integer> wrapper = new MapWrapper<>();
            wrapper.setMap(goods);
            i.putExtra("goods", wrapper).putExtra("agent_list_bean", bean(AGENT, AgentlistBean.class))
                    .putExtra("from", "HomeActivity");
        });
        // The team screens get the stored login's uid for its own team views and the agent's uid
        // for per-member detail views.
        EXTRAS.put(".ui.team.activity.TeamAchievementActivity", i -> i.putExtra("uid", 10001L).putExtra("day", 7)
                .putExtra("tab", "5"));
        EXTRAS.put(".ui.team.activity.TeamAchievementDetailActivity", i -> i.putExtra("uid", 10002L));
        EXTRAS.put(".ui.team.activity.TeamLocationActivity", i -> i.putExtra("uid", 10001L));
        EXTRAS.put(".ui.team.activity.TeamMemberActivity", i -> i.putExtra("uid", 10001L));
        EXTRAS.put(".ui.team.activity.TeamOtherAchievementActivity", i -> i.putExtra("uid", 10001L).putExtra("day", 7));
        EXTRAS.put(".ui.team.activity.TeamOtherDataDetailActivity", i -> i.putExtra("uid", 10002L));
        EXTRAS.put(".ui.team.activity.TeamStockDetailActivity", i -> i.putExtra("uid", 10001L));
        EXTRAS.put(".ui.team.activity.TeamSumStockActivity", i -> i.putExtra("uid", 10001L));
    }

    /**
     * A new Gson per call; it parses the lenient JSON of the constants above into the screen's
     * bean type.
     */
    private static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Copies into a real ArrayList because Arrays.asList returns a fixed-size list of another
     * class, and the extras above pass an ArrayList.
     */
    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * One frame at about 60 Hz; the step by which the paused main looper's clock is advanced.
     */
    private static final Duration FRAME = Duration.ofMillis(16);

    /**
     * A new driver per test, made in setUp and stopped in tearDown.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Building the driver gives the test its app and its server before any test body runs.
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Runs before anything is stored as a login, so the launcher's route ends on LoginActivity.
     */
    @Test
    public void launcherOpensLoginScreenWithoutStoredLogin() {
        assertTrue(driver.app instanceof AnXinApplication);
        driver.launch();
        // waitForActivity yields null when that screen does not come up, so the assertion below
        // reports the screen that did.
        LoginActivity login = driver.waitForActivity(LoginActivity.class);
        assertNotNull("the launcher led to " + driver.current, login);
        assertTrue(AppDriver.texts(login).contains("登录"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_phone_login).getVisibility());
    }

    /**
     * The loop goes on after a failing screen, so a single run reports all of them together.
     */
    @Test
    public void everyScreenOpensWithItsLayout() throws Exception {
        // Frames come at the display's pace, not as soon as the last one ends: PhoneLoginActivity's layout
        // listener lays out again after every layout.
        ShadowChoreographer.setPaused(true);
        // Stored before the walk so that screens which need a login find one on their first open.
        storeLogin("13800000001", "abc123");
        List<String> failures = new ArrayList<>();
        // A one-element array, so the handler lambda can write to it while the variable itself
        // stays effectively final.
        Throwable[] background = new Throwable[1];
        // A crash on another thread is recorded against the screen shown, rather than ending the test's process.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> background[0] = e);
        // GET_ACTIVITIES fills the activities array in the order the manifest declares them.
        ActivityInfo[] activities = driver.app.getPackageManager()
                .getPackageInfo(driver.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // A null name marks an activity whose class lies outside the app's package.
            String name = info.name.startsWith(PACKAGE) ? info.name.substring(PACKAGE.length()) : null;
            if (name == null || SKIPPED.containsKey(name)) {
                continue;
            }
            // An opened screen may clear the stored login; restoring it here keeps later screens
            // from failing for a reason that is not their own.
            if (LoginDao.queryFirstBean() == null) {
                storeLogin("13800000001", "abc123");
            }
            // Cleared per screen so that a crash is charged only to the screen during which it
            // happened.
            background[0] = null;
            System.out.println("[screens] " + name);
            try {
                String problem = open(Class.forName(info.name).asSubclass(Activity.class), name);
                if (background[0] != null) {
                    // Rethrown into the catch below so that background crashes are reported in the
                    // same form as crashes on this thread.
                    throw background[0];
                }
                if (problem != null) {
                    failures.add(name + ": " + problem);
                }
            } catch (Throwable e) {
                e.printStackTrace(System.out);
                failures.add(name + ": " + describe(e));
            }
        }
        // Puts back the handler taken at the start before the test can fail.
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        if (!failures.isEmpty()) {
            fail(failures.size() + " screens did not open:\n" + String.join("\n", failures));
        }
    }

    /** Opens the screen to resumed, lets its answers arrive, checks its layout and closes it; null when it opened. */
    private String open(Class<? extends Activity> type, String name) throws Exception {
        // The transition extra holds the enum's ordinal, not its name.
        Intent intent = new Intent(driver.app, type);
        // As BaseActivity.startActivity and SimpleFragment.startActivity put it on every screen they start.
        intent.putExtra("transition_animation", ActivityTransition.getDefaultInTransition().ordinal());
        Consumer<Intent> extras = EXTRAS.get(name);
        if (extras != null) {
            extras.accept(intent);
        }
        // setup() takes the activity through create, start, post-create, resume and visible in one
        // call.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Wall-clock time, not looper time: each pass sleeps at least 10 ms, so there are at most
        // 40 passes and the looper's clock advances by at most 40 × 16 = 640 ms, while other
        // threads get real time to post their answers.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            Thread.sleep(10);
        }
        Activity activity = controller.get();
        // Checked while the screen is still resumed; after destroy its views could no longer be
        // compared.
        String problem = checkLayout(activity);
        controller.pause().stop().destroy();
        // One more frame runs what pause, stop and destroy posted, so it does not leak into the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        return problem;
    }

    /** The window shows content, and every id of the screen's own layout is in it. */
    private static String checkLayout(Activity activity) throws Exception {
        // A screen that never called setContentView leaves android.R.id.content empty and fails
        // here.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return "no content view";
        }
        Method getLayoutId = layoutIdMethod(activity.getClass());
        // Without getLayoutId, only the content check above applies.
        if (getLayoutId == null) {
            return null;
        }
        // getLayoutId may be protected or private in BaseActivity's subclasses, so reflection
        // needs access first.
        getLayoutId.setAccessible(true);
        int layout = (Integer) getLayoutId.invoke(activity);
        // Inflates a separate copy only to learn the layout's ids; passing a parent with attach
        // false gives root layout params without adding the copy anywhere.
        View expected = LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
        List<Integer> ids = new ArrayList<>();
        collectIds(expected, ids);
        List<String> missing = new ArrayList<>();
        // Each id must be found in the window. For example, a layout with ids a and b, where the
        // window lacks b, returns "views of <layout> missing from the window: [b]".
        for (int id : ids) {
            if (activity.findViewById(id) == null) {
                missing.add(activity.getResources().getResourceEntryName(id));
            }
        }
        return missing.isEmpty() ? null : "views of " + activity.getResources().getResourceEntryName(layout)
                + " missing from the window: " + missing;
    }

    /**
     * getDeclaredMethod sees only the class it is called on, so the walk goes up from the screen's
     * class, and the first class found is the most derived one that declares the method.
     */
    private static Method layoutIdMethod(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("getLayoutId");
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Depth-first over the whole tree; an id used twice is added twice and is simply checked
     * twice.
     */
    private static void collectIds(View view, List<Integer> ids) {
        if (view.getId() != View.NO_ID) {
            ids.add(view.getId());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectIds(group.getChildAt(i), ids);
            }
        }
    }

    /** Logs in against the stand-in server and stores what the login screens store after a login. */
    private void storeLogin(String username, String password) {
        // As WelcomeActivity does before any request.
        RetrofitUrlManager.getInstance().setGlobalDomain(driver.server.origin());
        DataManager data = AnXinApplication.getAppComponent().getDataManager();
        // The same time value is passed only in encrypted form, as stoken.
        String time = data.getVerifyTime(new HashMap<>()).blockingFirst().getData().getTime();
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", AesCrypto.encryptToHex(password, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
        params.put("stoken", AesCrypto.encryptToHex(time, "<AES_KEY_16CHAR>", "<AES_IV_16CHARS>"));
        LoginBean login = data.loginByPwd(params).blockingFirst().getData();
        LoginBean.setLoginBean(login);
        // deleteAndInsert keeps only this one row, so a later queryFirstBean returns this login.
        LoginDao.deleteAndInsert(LoginBean.getInstance());
        BusinessBean business = data.getBusinessData().blockingFirst().getData();
        BusinessDao.deleteAndInsert(business);
        BusinessBean.setBusinessBean(business);
        SwitchBean switches = data.getSwitch().blockingFirst().getData();
        SwitchBean.setSwitchBean(switches);
        // Cached under the same key the app's screens read their switches from.
        ACache.get(driver.app).put("all_switch_btn", switches);
    }

    /**
     * Walks to the deepest cause; the self-cause check stops a throwable that names itself as its
     * cause from looping forever.
     */
    private static String describe(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringWriter trace = new StringWriter();
        root.printStackTrace(new PrintWriter(trace));
        // Of the root's stack trace, at most three lines that mention the app's package are kept,
        // e.g. "java.lang.NullPointerException | at
        // com.welsarel.zhejiangjiuyu.ui.X.onCreate(X.java:10)".
        String[] lines = trace.toString().split("\n");
        StringBuilder out = new StringBuilder(root.toString());
        int shown = 0;
        for (String line : lines) {
            if (line.contains(PACKAGE) && shown < 3) {
                out.append(" | ").append(line.trim());
                shown++;
            }
        }
        return out.toString();
    }
}
