package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;

/**
 * 订单提示的自定义Popup
 */
public class OrderNoticePopup extends PopupWindow {

    Context mContext;
    String content;

    public OrderNoticePopup(Context context, String content) {
        super(context);
        this.mContext = context;
        this.content = content;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_notice_pop, null);

        TextView tv_content = view.findViewById(R.id.tv_content);
        // Lets the text view scroll its content when the text is taller than the view.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_content.setText(content);

        setContentView(view);
        // Fixed width of 260 dp converted to pixels; the height follows the content.
        setWidth(DensityUtils.dp2px(mContext, 260));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A non-null background, even an empty one, is what lets outside touches and the back key
        // dismiss a popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Shows the popup when hidden and dismisses it when shown. The x offset is relative to the
     * anchor, so the popup starts 10 px left of the anchor's left edge wherever the anchor
     * sits.
     */
    public void toggleDropDown(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor, -10, 10);
        } else {
            dismiss();
        }
    }
}
