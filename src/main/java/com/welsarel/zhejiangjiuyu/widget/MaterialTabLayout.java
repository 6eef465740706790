package com.welsarel.zhejiangjiuyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 指示器宽度可设置的TabLayout
 * <p>
 * One tab per page of the ViewPager it is set up with, titled by the adapter's page titles, all
 * of equal width in a strip that is this view's first child (a LinearLayout). The selected tab is
 * underlined by an indicator of the width set through setIndicatorWidth (dp; 0 underlines the
 * whole tab). Tapping a tab or swiping the pager selects it; the listener hears which tab was
 * selected, unselected or selected again. A tab may show a custom view instead of its title.
 */
public class MaterialTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Tab selectedTab;
    private OnTabSelectedListener tabSelectedListener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int indicatorWidth;
    private int indicatorHeight;
    private int textColor;
    private int selectedTextColor;
    private float textSize;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialTabLayout, defStyleAttr, 0);
        indicatorPaint.setColor(a.getColor(R.styleable.MaterialTabLayout_mtlIndicatorColor,
                getResources().getColor(R.color.widget_accent)));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.MaterialTabLayout_mtlIndicatorHeight, dp(2));
        textColor = a.getColor(R.styleable.MaterialTabLayout_mtlTextColor, getResources().getColor(R.color.widget_text));
        selectedTextColor = a.getColor(R.styleable.MaterialTabLayout_mtlSelectedTextColor,
                getResources().getColor(R.color.widget_accent));
        textSize = a.getDimension(R.styleable.MaterialTabLayout_mtlTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        a.recycle();

        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes one tab per page of the pager's adapter and keeps tabs and pages in step.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getPageTitle(i));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < tabs.size()) {
                    selectTab(tabs.get(position));
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        if (count > 0) {
            // The pager's current page is marked without telling a listener.
            markSelected(tabs.get(Math.min(pager.getCurrentItem(), count - 1)));
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Width of the indicator under the selected tab, in dp; 0 underlines the whole tab.
     */
    public void setIndicatorWidth(int widthDp) {
        indicatorWidth = dp(widthDp);
        invalidate();
    }

    private void addTab(CharSequence title) {
        final Tab tab = new Tab(tabs.size());
        tab.titleView.setText(title);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tabs.add(tab);
        tabStrip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void selectTab(Tab tab) {
        if (tab == selectedTab) {
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selectedTab;
        markSelected(tab);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (tabSelectedListener != null) {
            if (previous != null) {
                tabSelectedListener.onTabUnselected(previous);
            }
            tabSelectedListener.onTabSelected(tab);
        }
    }

    private void markSelected(Tab tab) {
        selectedTab = tab;
        for (Tab t : tabs) {
            boolean selected = t == tab;
            t.view.setSelected(selected);
            t.titleView.setTextColor(selected ? selectedTextColor : textColor);
        }
        // Scrolls so that the selected tab is in view when the tabs are wider than this view.
        smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the tabs, so that no tab background covers it.
        super.dispatchDraw(canvas);
        if (selectedTab == null || selectedTab.view.getWidth() == 0) {
            return;
        }
        View tabView = selectedTab.view;
        int width = indicatorWidth > 0 ? Math.min(indicatorWidth, tabView.getWidth()) : tabView.getWidth();
        int centerX = tabStrip.getLeft() + tabView.getLeft() + tabView.getWidth() / 2;
        int bottom = tabStrip.getTop() + tabStrip.getHeight() - tabStrip.getPaddingBottom();
        canvas.drawRect(centerX - width / 2, bottom - indicatorHeight, centerX + width / 2, bottom, indicatorPaint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One tab: its position, and either its title or a custom view.
     */
    public class Tab {
        private final int position;
        private final FrameLayout view;
        private final TextView titleView;
        private View customView;

        Tab(int position) {
            this.position = position;
            view = new FrameLayout(getContext());
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setTextColor(textColor);
            view.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * Shows the layout in place of the title; it takes the tab's selected state.
         */
        public void setCustomView(int layoutResId) {
            if (customView != null) {
                view.removeView(customView);
            }
            customView = LayoutInflater.from(getContext()).inflate(layoutResId, view, false);
            titleView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            view.addView(customView, params);
            customView.setSelected(view.isSelected());
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
