/*
 * Shows a full-width comment box pinned to the bottom of the screen and keeps it just above the
 * soft keyboard. onCreate reads the starting offset and translucent-navigation choice from the
 * arguments, then attaches a keyboard watcher. The watcher raises the window by the keyboard
 * height when the keyboard opens and drops it back to zero when it closes. onCreateView applies
 * the same window layout once, binds the views and wires the listeners. The send button passes the
 * typed text to sendListener when one is set.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.widget.listener.KeyboardHeightWatcher;

@SuppressLint("ValidFragment")
public class EditTextDialogFragment extends DialogFragment {

    EditText etComment;
    Button sendButton;

    /**
     * Pixels between the window's bottom edge and the screen's bottom, applied as lp.y. It starts
     * from the arguments and then follows the keyboard height.
     */
    private int offsetY;
    /**
     * Decides whether FLAG_TRANSLUCENT_NAVIGATION ends up set on the dialog window.
     */
    private boolean translucentDecor;
    LinearLayout llBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so only the given Holo theme shapes the dialog.
        setStyle(0, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        Bundle bundle = getArguments();
        // Without arguments the dialog starts flush with the bottom edge and leaves the navigation
        // flag off.
        if (bundle != null) {
            offsetY = bundle.getInt("y value", 0);
            translucentDecor = bundle.getBoolean("isTranslucentDecor", false);
        } else {
            offsetY = 0;
            translucentDecor = false;
        }
        // 为了实时获取到键盘高度
        KeyboardHeightWatcher.attach(getActivity(), new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                offsetY = keyboardHeight;
                Window window = getDialog().getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams
                        lp = window.getAttributes();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the box spans the screen width
                // and is only as tall as its content.
                lp.width = -1;
                lp.height = -2;
                // The flag is cleared first so the result depends only on translucentDecor,
                // whatever the theme had set.
                lp.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                if (translucentDecor){
                    lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                }
                lp.gravity = Gravity.BOTTOM;
                // With BOTTOM gravity, y is measured upward from the bottom edge. For example, an
                // 800 px keyboard puts the dialog's lower edge 800 px up, just above the keys.
                lp.y = offsetY;
                window.setAttributes(lp);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // With the keyboard gone the window goes back down to the screen's bottom edge. The
                // watcher outlives the dialog, which may already be dismissed.
                offsetY = 0;
                if (getDialog() != null) {
                    Window window = getDialog().getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.y = offsetY;
                    window.setAttributes(lp);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A tap outside the box cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_matter_edit_comment, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.height = -2;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (translucentDecor){
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        }
        lp.gravity = Gravity.BOTTOM;
        // Until the keyboard first opens, this is the offset taken from the arguments.
        lp.y = offsetY;
        window.setAttributes(lp);
        // bindViews must run before setListeners, because the listeners are attached to the fields
        // it fills.
        bindViews(view);
        setListeners();
        return view;
    }

    private void bindViews(View view){
        etComment = (EditText) view.findViewById(R.id.et_comment);
        sendButton = (Button) view.findViewById(R.id.iv_send_comment);
        llBackground = (LinearLayout) view.findViewById(R.id.ll_bg);
    }

    private void setListeners(){
        // A tap on the background layout shows a toast and closes the dialog.
        llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(),"click",Toast.LENGTH_LONG).show();
                dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener, sending does nothing. The text is passed as typed,
                    // possibly empty, and the dialog stays open.
                    if (sendListener != null){
                        sendListener.onSend(etComment.getText().toString());
                    }
                }
        });
    }

    private OnSendListener sendListener;

    public interface OnSendListener{
        void onSend(String content);
    }

}
