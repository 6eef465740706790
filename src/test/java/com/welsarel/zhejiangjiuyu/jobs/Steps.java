package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.login.LoginActivity;
import com.welsarel.zhejiangjiuyu.ui.login.PhoneLoginActivity;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;

import java.security.Permission;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The steps a user takes again and again in the jobs. */
public final class Steps {

    private Steps() {
    }

    /** Launcher → login screen → its phone-login button → PhoneLoginActivity (code tab first). */
    static PhoneLoginActivity openPhoneLogin(AppDriver driver) {
        driver.launch();
        LoginActivity login = driver.waitForActivity(LoginActivity.class);
        assertNotNull("the launcher opens the login screen", login);
        click(login, R.id.btn_phone_login);
        PhoneLoginActivity phone = driver.waitForActivity(PhoneLoginActivity.class);
        assertNotNull(phone);
        return phone;
    }

    static void chooseTab(PhoneLoginActivity phone, int index) {
        CommonTabLayout tabs = phone.findViewById(R.id.tl_tab_layout);
        ((LinearLayout) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    static void passwordLogin(PhoneLoginActivity phone, String account, String password) {
        type(phone, R.id.ed_login_phone_by_pwd, account);
        type(phone, R.id.ed_login_pwd, password);
        click(phone, R.id.btn_phone_login);
    }

    /** Logs in from the launcher with account and password, up to HomeActivity. */
    static HomeActivity logIn(AppDriver driver, String account, String password) {
        PhoneLoginActivity phone = openPhoneLogin(driver);
        chooseTab(phone, 1);
        passwordLogin(phone, account, password);
        HomeActivity home = driver.waitForActivity(HomeActivity.class);
        assertNotNull("logged in, HomeActivity opens", home);
        return home;
    }

    /**
     * What a new process of the app starts with: the old one's activities ended, nothing in memory (the static
     * copies of the login, business data and switches, greenDAO's identity cache); the database and settings stay.
     */
    static void newProcess(AppDriver driver) {
        driver.endActivities();
        com.welsarel.zhejiangjiuyu.model.bean.LoginBean.setLoginBean(null);
        com.welsarel.zhejiangjiuyu.model.bean.BusinessBean.setBusinessBean(null);
        com.welsarel.zhejiangjiuyu.model.bean.SwitchBean.setSwitchBean(null);
        com.welsarel.zhejiangjiuyu.base.app.AnXinApplication.getDaoSession().clear();
        dropStarted(driver);
    }

    /** Waits for a new activity of the type (not the one shown now). */
    static <T extends Activity> T next(AppDriver driver, Class<T> type) {
        driver.current = null;
        return driver.waitForActivity(type);
    }

    /** Forgets the activities that screens asked for and nobody followed. */
    static void dropStarted(AppDriver driver) {
        driver.idle();
        while (shadowOf(driver.app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view as a user does, once the taps before it have settled. */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Lets the app run for a while (the screen's own requests answered). */
    static void settle(AppDriver driver, long millis) {
        long end = System.currentTimeMillis() + millis;
        driver.waitFor(() -> System.currentTimeMillis() > end);
    }

    static boolean toastShown(AppDriver driver, String text) {
        return driver.toastShown(text);
    }

    /** Clicks the row of a list that shows the text, once the list shows it. */
    static void clickRow(AppDriver driver, Activity activity, String text) {
        View[] found = new View[1];
        assertTrue("a row shows " + text, driver.waitFor(() -> {
            found[0] = find(activity.getWindow().getDecorView(), text);
            if (found[0] == null) {
                scroll(activity.getWindow().getDecorView());
            }
            return found[0] != null;
        }));
        View row = found[0];
        ViewParent parent = row.getParent();
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        row.performClick();
    }

    /**
     * The user's swipe: every list the window shows moves on by a part of its height and, at its end, back to its
     * top, so a row that a reload or another list's scrolling hid is met again.
     */
    static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            if (view.canScrollVertically(1)) {
                view.scrollBy(0, view.getHeight() / 2);
            } else {
                ((RecyclerView) view).scrollToPosition(0);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first view of the tree of the type, or null. */
    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T hit = findView(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The first view of the tree that shows the text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null && hit.getParent() != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Whether text of the colour reads on a bar of the colour (both over the white window): their brightness differs clearly. */
    static boolean readable(int text, int bar) {
        int ground = over(bar, Color.WHITE);
        return Math.abs(brightness(over(text, ground)) - brightness(ground)) > 0.2;
    }

    private static int over(int top, int under) {
        float a = Color.alpha(top) / 255f;
        return Color.rgb(Math.round(Color.red(top) * a + Color.red(under) * (1 - a)),
                Math.round(Color.green(top) * a + Color.green(under) * (1 - a)),
                Math.round(Color.blue(top) * a + Color.blue(under) * (1 - a)));
    }

    private static double brightness(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    /** Thrown where the app ends its process (exitApp's System.exit), so the test goes on. */
    static final class ProcessEnded extends SecurityException {
    }

    /** Runs the action; the app's end of its process stops it there instead of the test JVM. */
    @SuppressWarnings("removal")
    static boolean endsProcess(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessEnded();
            }
        });
        try {
            action.run();
            return false;
        } catch (ProcessEnded ended) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
