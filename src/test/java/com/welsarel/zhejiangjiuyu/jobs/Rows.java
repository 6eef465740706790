package com.welsarel.zhejiangjiuyu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.AppDriver;

import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps inside list rows and dialogs: tapping a row's own buttons, and the buttons of the dialog shown. */
final class Rows {

    private Rows() {
    }

    /** The list row that shows the text, once a list shows it (the lists swiped on as Steps.scroll does), or null. */
    static View row(AppDriver driver, Activity activity, String text) {
        View[] row = new View[1];
        driver.waitFor(() -> {
            row[0] = rowOf(activity.getWindow().getDecorView(), text);
            if (row[0] == null) {
                Steps.scroll(activity.getWindow().getDecorView());
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the view `id` in the list row `below` rows after the one that shows the text. */
    static void clickInRow(AppDriver driver, Activity activity, String text, int id, int below) {
        View row = row(driver, activity, text);
        assertNotNull("a row shows " + text + ": " + AppDriver.texts(activity), row);
        RecyclerView list = (RecyclerView) row.getParent();
        int position = list.getChildAdapterPosition(row) + below;
        list.scrollToPosition(position);
        driver.idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        driver.idle();
    }

    static Dialog dialogWith(AppDriver driver, int id) {
        assertTrue("a dialog shows view " + id, driver.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(AppDriver driver, int id) {
        dialogWith(driver, id).findViewById(id).performClick();
        driver.idle();
    }

    private static View rowOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View row = view;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof RecyclerView) {
                    return row;
                }
                row = (View) parent;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
