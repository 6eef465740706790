/*
 * Stand-in for OnePush (com.peng.one:push-core), which no registry here serves: the receiver of
 * push broadcasts. It dispatches each broadcast, by its action, to the callback for it, with the
 * OnePushMsg or OnePushCommand that the broadcast carries in EXTRA_DATA. No push platform is part
 * of this build, so nothing sends these broadcasts unless the app does. A subclass is declared in
 * the manifest (not exported) with an intent filter for the four actions.
 */
package com.peng.one.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peng.one.push.entity.OnePushCommand;
import com.peng.one.push.entity.OnePushMsg;

public abstract class BaseOnePushReceiver extends BroadcastReceiver {

    /** A notification was shown; EXTRA_DATA is an OnePushMsg. */
    public static final String ACTION_RECEIVE_NOTIFICATION = "com.peng.one.push.ACTION_RECEIVE_NOTIFICATION";

    /** A notification was tapped; EXTRA_DATA is an OnePushMsg. */
    public static final String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.peng.one.push.ACTION_RECEIVE_NOTIFICATION_CLICK";

    /** A pass-through message arrived; EXTRA_DATA is an OnePushMsg. */
    public static final String ACTION_RECEIVE_MESSAGE = "com.peng.one.push.ACTION_RECEIVE_MESSAGE";

    /** A command to the push platform ended; EXTRA_DATA is an OnePushCommand. */
    public static final String ACTION_RECEIVE_COMMAND_RESULT = "com.peng.one.push.ACTION_RECEIVE_COMMAND_RESULT";

    public static final String EXTRA_DATA = "com.peng.one.push.EXTRA_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_RECEIVE_NOTIFICATION: {
                OnePushMsg msg = intent.getParcelableExtra(EXTRA_DATA);
                if (msg != null) {
                    onReceiveNotification(context, msg);
                }
                break;
            }
            case ACTION_RECEIVE_NOTIFICATION_CLICK: {
                OnePushMsg msg = intent.getParcelableExtra(EXTRA_DATA);
                if (msg != null) {
                    onReceiveNotificationClick(context, msg);
                }
                break;
            }
            case ACTION_RECEIVE_MESSAGE: {
                OnePushMsg msg = intent.getParcelableExtra(EXTRA_DATA);
                if (msg != null) {
                    onReceiveMessage(context, msg);
                }
                break;
            }
            case ACTION_RECEIVE_COMMAND_RESULT: {
                OnePushCommand command = intent.getParcelableExtra(EXTRA_DATA);
                if (command != null) {
                    onCommandResult(context, command);
                }
                break;
            }
            default:
                break;
        }
    }

    /** A notification was shown by the system; the subclass may react. */
    public void onReceiveNotification(Context context, OnePushMsg msg) {
    }

    public abstract void onReceiveNotificationClick(Context context, OnePushMsg msg);

    public abstract void onReceiveMessage(Context context, OnePushMsg msg);

    public abstract void onCommandResult(Context context, OnePushCommand command);
}
