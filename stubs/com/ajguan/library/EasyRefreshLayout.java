/*
 * Stand-in for EasyRefreshLayout 1.3 (com.github.anzaizai:EasyRefreshLayout), which no registry
 * here serves: a layout that hosts one content view (usually a RecyclerView) at its full size, lets
 * it be pulled down to refresh with a refresh head view above it, and asks for more when the content
 * nears its end. Only the members the app calls.
 */
package com.ajguan.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Hosts one content child sized to fill the layout, with a refresh head view laid out just above
 * it, and moves both together by a pull offset. Touch interception starts a drag once a downward
 * move passes the touch slop while the content is at its top, and the drag follows the finger at
 * half speed, capped at twice the refresh distance (the header's measured height, or 60dp when
 * that is zero). Releasing at or past that distance starts a refresh that notifies the header and
 * the EasyEvent. Otherwise the content animates back to zero. refreshComplete marks the header
 * complete and animates back to zero 500ms later. Load-more fires from a scroll listener on a
 * RecyclerView content in ADVANCE_MODEL, or from an upward swipe at the content's end in
 * COMMON_MODEL, and stays blocked until loadMoreComplete.
 */
public class EasyRefreshLayout extends ViewGroup {

    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;
    private static final int SCROLL_BACK_DURATION = 300;
    /** How long the header shows its finished look before it goes. */
    private static final int SHOW_COMPLETE_TIME = 500;
    /** Pull distance that starts a refresh when no head view is set, in dp. */
    private static final int DEFAULT_REFRESH_DISTANCE_DP = 60;

    private View refreshHeaderView;
    private View contentView;
    private RecyclerView scrollWatched;

    private final int touchSlop;
    private final int defaultRefreshDistance;

    /** How far the content is pulled down, in pixels. */
    private int offset;
    private State state = State.RESET;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean enablePullToRefresh = true;
    private LoadModel loadMoreModel = LoadModel.COMMON_MODEL;
    private int advanceCount;
    private EasyEvent easyEvent;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float initialDownY;
    private float initialMotionY;
    private boolean isBeingDragged;
    private float commonDownY;
    private ValueAnimator offsetAnimator;

    private final RecyclerView.OnScrollListener advanceScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && loadMoreModel == LoadModel.ADVANCE_MODEL && isNearEnd(recyclerView)) {
                startLoadMore();
            }
        }
    };

    private final Runnable scrollBackAfterComplete = new Runnable() {
        @Override
        public void run() {
            animateOffsetTo(0);
        }
    };

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultRefreshDistance = (int) (DEFAULT_REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- what the app calls ----

    /**
     * The view shown above the content while it is pulled and while it refreshes. When it is an
     * IRefreshHeader it is told the pull, the refresh, its end and the moves. Replaces the previous one.
     */
    public void setRefreshHeadView(View headerView) {
        if (refreshHeaderView != null && refreshHeaderView != headerView) {
            removeView(refreshHeaderView);
        }
        refreshHeaderView = headerView;
        if (headerView.getParent() != this) {
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            addView(headerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** How to ask for more; with ADVANCE_MODEL it asks once the last visible row is advanceCount rows from the end. */
    public void setLoadMoreModel(LoadModel loadMoreModel, int advanceCount) {
        this.loadMoreModel = loadMoreModel;
        this.advanceCount = advanceCount;
        ensureContent();
    }

    public void addEasyEvent(EasyEvent event) {
        this.easyEvent = event;
    }

    /** Ends a refresh: the header shows it has finished, then goes. Does nothing when not refreshing. */
    public void refreshComplete() {
        if (!isRefreshing) {
            return;
        }
        isRefreshing = false;
        state = State.COMPLETE;
        IRefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.complete();
        }
        removeCallbacks(scrollBackAfterComplete);
        postDelayed(scrollBackAfterComplete, SHOW_COMPLETE_TIME);
    }

    /** Ends a load-more, so the next one can start. */
    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    public void setEnablePullToRefresh(boolean enablePullToRefresh) {
        this.enablePullToRefresh = enablePullToRefresh;
    }

    /** Things that want to know when to refresh and when to load more. */
    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    // ---- refresh and load-more ----

    private IRefreshHeader getRefreshHeader() {
        return refreshHeaderView instanceof IRefreshHeader ? (IRefreshHeader) refreshHeaderView : null;
    }

    private int getRefreshDistance() {
        int headerHeight = refreshHeaderView == null ? 0 : refreshHeaderView.getMeasuredHeight();
        return headerHeight > 0 ? headerHeight : defaultRefreshDistance;
    }

    private void startRefresh() {
        isRefreshing = true;
        state = State.REFRESHING;
        animateOffsetTo(getRefreshDistance());
        IRefreshHeader header = getRefreshHeader();
        if (header != null) {
            header.refreshing();
        }
        if (easyEvent != null) {
            easyEvent.onRefreshing();
        }
    }

    private void startLoadMore() {
        if (isLoadingMore || isRefreshing || easyEvent == null || loadMoreModel == LoadModel.NONE_MODEL) {
            return;
        }
        isLoadingMore = true;
        easyEvent.onLoadMore();
    }

    private boolean isNearEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (manager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int lastVisible;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return !recyclerView.canScrollVertically(1);
        }
        return lastVisible >= 0 && adapter.getItemCount() - 1 - lastVisible <= advanceCount;
    }

    /** The content may be pulled down: refresh is on, nothing is running and the content is at its top. */
    private boolean canPullDown() {
        return enablePullToRefresh && isEnabled() && contentView != null && !isRefreshing
                && state != State.COMPLETE && (offsetAnimator == null || !offsetAnimator.isRunning())
                && !contentView.canScrollVertically(-1);
    }

    /** Moves the content and the header to a pull distance and tells the header. */
    private void moveTo(int newOffset, boolean isTouch) {
        int last = offset;
        offset = newOffset;
        if (contentView != null) {
            contentView.offsetTopAndBottom(newOffset - last);
        }
        if (refreshHeaderView != null) {
            refreshHeaderView.offsetTopAndBottom(newOffset - last);
        }
        if (state == State.RESET && newOffset > 0) {
            state = State.PULL;
            IRefreshHeader header = getRefreshHeader();
            if (header != null) {
                header.pull();
            }
        }
        IRefreshHeader header = getRefreshHeader();
        if (header != null && newOffset != last) {
            header.onPositionChange(newOffset, last, getRefreshDistance(), isTouch, state);
        }
        invalidate();
    }

    /** Let go: refreshes when pulled far enough, else springs back. */
    private void release() {
        if (offset >= getRefreshDistance()) {
            startRefresh();
        } else {
            animateOffsetTo(0);
        }
    }

    private void animateOffsetTo(final int target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        if (offset == target) {
            onOffsetSettled(target);
            return;
        }
        offsetAnimator = ValueAnimator.ofInt(offset, target);
        offsetAnimator.setDuration(SCROLL_BACK_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    moveTo(target, false);
                    onOffsetSettled(target);
                }
            }
        });
        offsetAnimator.start();
    }

    /** Back at the top and not refreshing: at rest again. */
    private void onOffsetSettled(int target) {
        if (target == 0 && !isRefreshing) {
            state = State.RESET;
            IRefreshHeader header = getRefreshHeader();
            if (header != null) {
                header.reset();
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // COMMON_MODEL: a pull up at the content's end asks for more.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                commonDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (loadMoreModel == LoadModel.COMMON_MODEL && !isBeingDragged && contentView != null
                        && commonDownY - ev.getY() > touchSlop && !contentView.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureContent();
        if (!canPullDown()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                isBeingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!canPullDown()) {
                    return false;
                }
                activePointerId = ev.getPointerId(0);
                isBeingDragged = false;
                initialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!isBeingDragged) {
                    if (!canPullDown()) {
                        return false;
                    }
                    startDragIfPulled(ev);
                }
                if (isBeingDragged) {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index < 0) {
                        return false;
                    }
                    float pulled = (ev.getY(index) - initialMotionY) * DRAG_RATE;
                    int maxOffset = getRefreshDistance() * 2;
                    moveTo((int) Math.max(0, Math.min(pulled, maxOffset)), true);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                // The new finger takes over from where the content is now.
                activePointerId = ev.getPointerId(index);
                initialMotionY = ev.getY(index) - offset / DRAG_RATE;
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (isBeingDragged) {
                    isBeingDragged = false;
                    release();
                }
                return false;
            default:
                return true;
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return;
        }
        float y = ev.getY(index);
        if (y - initialDownY > touchSlop && !isBeingDragged) {
            isBeingDragged = true;
            initialMotionY = initialDownY + touchSlop;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == activePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            initialMotionY = ev.getY(newIndex) - offset / DRAG_RATE;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // While pulled down the pull keeps the touch, whatever the content asks.
        if (offset > 0 && isBeingDragged) {
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // ---- layout ----

    /** The content is the first child that is not the refresh head view. */
    private void ensureContent() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshHeaderView) {
                    contentView = child;
                    break;
                }
            }
        }
        if (contentView instanceof RecyclerView && contentView != scrollWatched) {
            if (scrollWatched != null) {
                scrollWatched.removeOnScrollListener(advanceScrollListener);
            }
            scrollWatched = (RecyclerView) contentView;
            scrollWatched.addOnScrollListener(advanceScrollListener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureContent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureContent();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (contentView != null && contentView.getVisibility() != GONE) {
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            contentWidth = contentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = contentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - horizontalPadding);
        int innerHeight = Math.max(0, height - verticalPadding);
        if (contentView != null && contentView.getVisibility() != GONE) {
            // The content fills the layout.
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            contentView.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        if (refreshHeaderView != null && refreshHeaderView.getVisibility() != GONE) {
            LayoutParams lp = refreshHeaderView.getLayoutParams();
            int headerHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            refreshHeaderView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), headerHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureContent();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (contentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin + offset;
            contentView.layout(childLeft, childTop,
                    childLeft + contentView.getMeasuredWidth(), childTop + contentView.getMeasuredHeight());
        }
        if (refreshHeaderView != null) {
            // Just above the content's top, so it comes into sight as the content is pulled down.
            int bottom = top + offset;
            refreshHeaderView.layout(left, bottom - refreshHeaderView.getMeasuredHeight(),
                    left + refreshHeaderView.getMeasuredWidth(), bottom);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollBackAfterComplete);
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        // Whatever was on its way back to rest gets there at once.
        if (!isRefreshing && state != State.RESET) {
            moveTo(0, false);
            onOffsetSettled(0);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
