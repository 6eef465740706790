package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

/**
 * 素材的点赞、评论、分享弹窗
 * <p>
 * A bar of three actions shown to the left of its anchor (the matter's function button). The
 * like action reads "取消" when the matter is liked already (isLike 1) and "赞" otherwise. A tap
 * on an action is reported to the listener, which dismisses the popup.
 */
public class MatterFunctionPopup extends PopupWindow implements View.OnClickListener {

    private final View contentView;
    private MatterFunctionListener functionListener;

    public MatterFunctionPopup(Context context, int isLike) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_matter_function, null);
        TextView likeView = (TextView) contentView.findViewById(R.id.tv_matter_function_like);
        likeView.setText(isLike == 1 ? R.string.widget_matter_unlike : R.string.widget_matter_like);
        likeView.setOnClickListener(this);
        contentView.findViewById(R.id.tv_matter_function_comment).setOnClickListener(this);
        contentView.findViewById(R.id.tv_matter_function_share).setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnFunctionClickListener(MatterFunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    /**
     * Shows the bar to the left of the anchor, centred on it vertically, when hidden; closes it
     * when shown.
     */
    public void toggle(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                anchor.getResources().getDisplayMetrics());
        int xOff = -contentView.getMeasuredWidth() - gap;
        int yOff = -(anchor.getHeight() + contentView.getMeasuredHeight()) / 2;
        showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void onClick(View v) {
        if (functionListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_matter_function_like) {
            functionListener.onLikeClick();
        } else if (id == R.id.tv_matter_function_comment) {
            functionListener.onCommentClick();
        } else if (id == R.id.tv_matter_function_share) {
            functionListener.onShareClick();
        }
    }

    public interface MatterFunctionListener {
        void onLikeClick();

        void onCommentClick();

        void onShareClick();
    }
}
