/*
 * Bottom sheet for sharing: a tap on the share area reports share type 1 to the registered
 * listener, and the cancel text hides the dialog. The window is stretched to full width, sized to
 * its content and pinned to the bottom of the screen.
 */
package com.welsarel.zhejiangjiuyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

public class ShareDialog extends Dialog {
    private OnShareClickListener shareListener = null;

    public void setShareListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnShareClickListener{
        void onShareSelected(int shareType);
    }
    ImageView wechatIcon;  // 分享按钮

    LinearLayout shareClickArea;

    TextView cancelText;  // 取消按钮

    private final View rootView;

    public ShareDialog(Context context) {
        super(context, R.style.bottom_dialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_express_share,null);

        wechatIcon = (ImageView) rootView.findViewById(R.id.iv_wechat);
        shareClickArea = (LinearLayout) rootView.findViewById(R.id.ll_share_click_area);
        // The listener always receives 1, whichever part of the area was tapped. With no listener
        // the tap does nothing, and the dialog stays open either way.
        shareClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shareListener!=null){
                    shareListener.onShareSelected(1);
                }
            }
        });
        cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide() keeps the dialog and its views, so the same instance can be shown again
                // without rebuilding.
                hide();
            }
        });
        setContentView(rootView);
        // The back key and outside taps can also close this dialog, unlike the quantity picker.
        setCancelable(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
    }
}
