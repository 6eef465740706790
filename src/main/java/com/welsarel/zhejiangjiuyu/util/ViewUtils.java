/*
 * Small view helpers: an emptiness test for text fields and a generic findViewById that returns
 * the caller's expected view type.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    private static String TAG = "ViewUtil";

    public static boolean isTextEmpty(TextView textView){
        if(textView == null){
            return true;
        }
        // Whitespace-only text counts as empty because it is trimmed first.
        if(textView.getText().toString().trim().equals("")){
            return true;
        }
        return false;
    }

    public static <T extends View> T findView(View v, int id){
       // The cast is unchecked, so a wrong type fails with ClassCastException at the caller's
       // assignment.
       return (T) v.findViewById(id);
    }
}
