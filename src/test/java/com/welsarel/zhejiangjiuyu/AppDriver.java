package com.welsarel.zhejiangjiuyu;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.util.QiniuUploader;
import com.welsarel.zhejiangjiuyu.util.SharedPrefsUtil;
import com.welsarel.zhejiangjiuyu.util.WeChatPay;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does under Robolectric: the backend's stand-in on this machine, the app pointed at it
 * through its own current_domain setting (its image uploads through qiniu_upload_host, WeChat Pay's
 * unified order through wxpay_host), the launcher started from the manifest, and each activity that a
 * screen starts is started in turn.
 */
public class AppDriver {

    public final BackendServer server;
    public final Application app;
    public Activity current;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public AppDriver() throws IOException {
        server = new BackendServer("stubs/backend/data.json").start(0);
        app = RuntimeEnvironment.getApplication();
        // Frames come one per 16 ms of the main looper's clock, as on a device, so a screen that asks
        // for a new layout from every layout pass (PhoneLoginActivity's keyboard listener) can't hang idle().
        ShadowChoreographer.setPaused(true);
        RecordingToast.SHOWN.clear();
        // ButterKnife lets no click through until the last clicked view's post has run; a screen that an
        // earlier test left before that would block every click after it in this JVM.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SharedPrefsUtil.saveString(app, "current_domain", server.origin());
        SharedPrefsUtil.saveString(app, QiniuUploader.UPLOAD_HOST_KEY, server.origin());
        SharedPrefsUtil.saveString(app, WeChatPay.PAY_HOST_KEY, server.origin());
    }

    /** Stops the server and destroys the activities started, so none outlives the test (e.g. on the EventBus). */
    public void stop() {
        endActivities();
        server.stop();
    }

    /** Ends every activity started, as the end of the app's process does: none runs or asks the server after it. */
    public void endActivities() {
        for (ActivityController<? extends Activity> controller : controllers) {
            end(controller);
        }
        controllers.clear();
    }

    private static void end(ActivityController<? extends Activity> controller) {
        for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
            try {
                step.run();
            } catch (RuntimeException ignored) {
                // a state the activity has already left
            }
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controllers.add(controller);
            controller.setup();
            current = controller.get();
            idle();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the next activity that the current one asked for, if any; returns it or null. */
    public Activity follow() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Lets the main looper run, and waits (up to 20 s, for slow machines) until the condition holds. */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Follows started activities until one of the given type is shown (up to 20 s). */
    public <T extends Activity> T waitForActivity(Class<T> type) {
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null) {
                follow();
            }
            return type.isInstance(current);
        });
        return type.isInstance(current) ? type.cast(current) : null;
    }

    private long lastIdle = System.currentTimeMillis();

    /**
     * Runs what is due on the main looper and lets its clock follow the real time since the last call (at
     * least one frame, 16 ms; at most a second), so the app's delayed posts come due as they would on a device.
     */
    public void idle() {
        long now = System.currentTimeMillis();
        long passed = Math.max(16, Math.min(1000, now - lastIdle));
        lastIdle = now;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(passed));
    }

    /** Waits (up to 20 s) until a toast with the text has been shown since this driver started. */
    public boolean toastShown(String text) {
        return waitFor(() -> RecordingToast.SHOWN.contains(text));
    }

    public static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The texts that the activity's window shows, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that the view and the views in it show, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Destroys the activities that have finished, as the system soon does on a device (Robolectric leaves
     * them created, e.g. still subscribed on the EventBus).
     */
    public void destroyFinished() {
        idle();
        for (ActivityController<? extends Activity> controller : controllers) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                end(controller);
            }
        }
    }
}
