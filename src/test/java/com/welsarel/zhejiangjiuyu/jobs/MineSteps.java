package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.AppDriver;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.ui.main.activity.HomeActivity;
import com.welsarel.zhejiangjiuyu.widget.gridpasswordview.GridPasswordView;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import static com.welsarel.zhejiangjiuyu.jobs.Steps.click;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.logIn;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.next;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.scroll;
import static com.welsarel.zhejiangjiuyu.jobs.Steps.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the jobs that start on the "mine" tab. */
final class MineSteps {

    private MineSteps() {
    }

    /** Logs in, opens the "mine" tab and taps the view there; returns the screen it opens. */
    static <T extends Activity> T fromMine(AppDriver driver, String account, String password, int view, Class<T> type) {
        HomeActivity home = logIn(driver, account, password);
        // the login screens have finished: gone, as on a device
        driver.destroyFinished();
        click(home, R.id.rl_mine);
        settle(driver, 1000);
        click(home, view);
        T screen = next(driver, type);
        assertNotNull(type.getSimpleName() + " opens", screen);
        return screen;
    }

    /** The dialog shown last that still shows and has the view (not a loading one over it), once there is one. */
    static Dialog dialog(AppDriver driver, int id) {
        Dialog[] shown = new Dialog[1];
        assertTrue("a dialog shows", driver.waitFor(() -> (shown[0] = showing(d -> d.findViewById(id) != null)) != null));
        return shown[0];
    }

    /** The dialog shown last that still shows and passes the test, or null. */
    static Dialog showing(Predicate<Dialog> test) {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && test.test(d)) {
                shown = d;
            }
        }
        return shown;
    }

    /** Taps the view of the dialog that shows it. */
    static void clickInDialog(AppDriver driver, int id) {
        dialog(driver, id).findViewById(id).performClick();
        driver.idle();
    }

    /** Taps the text in the dialog that shows it. */
    static void tapInDialog(AppDriver driver, String text) {
        Dialog[] shown = new Dialog[1];
        assertTrue("a dialog shows " + text, driver.waitFor(() ->
                (shown[0] = showing(d -> find(d.getWindow().getDecorView(), text) != null)) != null));
        tap(driver, shown[0].getWindow().getDecorView(), text);
    }

    /** Types the digits into the six-cell field, as the keyboard does. */
    static void typeDigits(GridPasswordView grid, String digits) {
        ((EditText) grid.getChildAt(0)).setText(digits);
    }

    /** Taps the text where a user sees it: the nearest view around it that takes taps, once it shows. */
    static void tap(AppDriver driver, Activity activity, String text) {
        tap(driver, activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown in the window of the root view (a list's row as the list's item). */
    static void tap(AppDriver driver, View root, String text) {
        View[] found = new View[1];
        assertTrue("shows " + text, driver.waitFor(() -> {
            found[0] = find(root, text);
            if (found[0] == null) {
                scroll(root);
            }
            return found[0] != null;
        }));
        View view = found[0];
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        driver.idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The system's part when a screen started for a result finishes: its result goes back to the screen that started it. */
    static void returnResult(AppDriver driver, Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " finishes", driver.waitFor(finished::isFinishing));
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        driver.current = caller;
        driver.idle();
    }

    static String text(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static boolean shows(AppDriver driver, Activity activity, int id, String expected) {
        return driver.waitFor(() -> expected.equals(text(activity, id)));
    }
}
