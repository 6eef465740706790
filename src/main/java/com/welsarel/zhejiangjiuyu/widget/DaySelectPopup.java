package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.SelectBean;
import com.welsarel.zhejiangjiuyu.ui.team.adapter.DaySelectAdapter;

import java.util.List;

/**
 * 下拉选择弹窗（日期、类型等筛选）
 * <p>
 * Drops down under its anchor with one row per option (the one whose selected is 1 is marked)
 * and shades the rest of the screen. A tapped option is reported to onDaySelected with its
 * position; closing without a choice (a tap on the shade or outside, the back key, or toggle
 * while shown) is reported to onAllClick.
 */
public class DaySelectPopup extends PopupWindow {

    private final DaySelectAdapter adapter;
    private DaySelectListener daySelectListener;
    /**
     * Set while a choice is being reported, so the dismissal it causes is not taken for a close
     * without a choice.
     */
    private boolean selecting;

    public DaySelectPopup(Context context, List<SelectBean> items) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_day_select, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_day_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DaySelectAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selecting = true;
                try {
                    if (daySelectListener != null) {
                        daySelectListener.onDaySelected(position);
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                } finally {
                    selecting = false;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.v_day_select_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background, even an empty one, lets outside touches and the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!selecting && daySelectListener != null) {
                    daySelectListener.onAllClick();
                }
            }
        });
    }

    public void setOnDaySelectListener(DaySelectListener daySelectListener) {
        this.daySelectListener = daySelectListener;
    }

    /**
     * Shows the options again after the caller changed their selected flags.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops down under the anchor when hidden, closes when shown.
     */
    public void toggle(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    /**
     * Takes the options to show, then toggles as {@link #toggle(View)} does.
     */
    public void show(View anchor, List<SelectBean> items) {
        adapter.setNewData(items);
        toggle(anchor);
    }

    public interface DaySelectListener {
        /**
         * An option was tapped; position indexes the list the popup shows.
         */
        void onDaySelected(int position);

        /**
         * The popup closed without a choice.
         */
        void onAllClick();
    }
}
