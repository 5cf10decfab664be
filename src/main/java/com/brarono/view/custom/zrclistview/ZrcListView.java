/*
 * Extends ListView with a touch handler that turns a downward drag at the top into a pull header,
 * and a scroll listener that starts load-more. The pull distance is kept as the list's top
 * padding, and dispatchDraw paints the header into that strip without adding it as a child. The
 * refreshing and loadingMore flags each stop a second start until the screen ends the first.
 * hideHeader is posted after a refresh ends and removed when a new pull or refresh begins. The
 * short-named methods forward to the named ones.
 */
package com.brarono.view.custom.zrclistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * List with pull-down refresh and load-more at the end.
 * <p>
 * Pulling the first row down past the header's height and letting go starts a refresh: the header
 * stays shown and the refresh listener is called; the screen ends it with setRefreshSuccess or
 * setRefreshFail. After startLoadMore, reaching the footer at the end calls the load-more listener
 * once; setLoadMoreSuccess allows the next one and stopLoadMore removes the footer. The header is
 * drawn in the top padding, so row positions are the adapter's positions.
 */
public class ZrcListView extends ZrcAdapterView implements AbsListView.OnScrollListener {

    /** Refresh or load-more start. */
    public interface f {
        /**
         * Called once each time a refresh or a load-more starts.
         */
        void a();
    }

    /** Row click, with the row's adapter position. */
    public interface b_2 {
        void a(ZrcListView parent, View view, int position, long id);
    }

    public interface OnItemClickListener extends b_2 {
        void onItemClick(ZrcListView parent, View view, int position, long id);

        /**
         * Lets a listener with a readable method name be passed wherever b_2 is expected.
         */
        @Override
        default void a(ZrcListView parent, View view, int position, long id) {
            onItemClick(parent, view, position, id);
        }
    }

    /** A start listener whose callback is named onStart or onRefresh; either may be overridden. */
    public interface OnRefreshListener extends f {
        /**
         * a() goes through onStart, which by default calls onRefresh, so overriding either one is
         * enough.
         */
        default void onStart() {
            onRefresh();
        }

        default void onRefresh() {
        }

        @Override
        default void a() {
            onStart();
        }
    }

    private ZrcColorHeader header;
    private ZrcColorFooter footer;
    private f refreshListener;
    private f loadMoreListener;
    /**
     * Animation resource ids; 0 means no animation.
     */
    private int topItemAnim;
    private int bottomItemAnim;

    /**
     * While true, touches bypass the pull handling, load-more is not started, and refresh()
     * returns at once; it is cleared by setRefreshSuccess or setRefreshFail.
     */
    private boolean refreshing;
    /**
     * Set once a drag passes the touch slop at the top of the list; downY then restarts from that
     * point.
     */
    private boolean pulling;
    private float downY;
    /**
     * Current header height on screen in pixels, always equal to the top padding set by
     * showHeader.
     */
    private int pullDistance;
    /**
     * Whether the footer is attached. loadingMore holds back further load-more calls until the
     * page is in or load-more stops.
     */
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private boolean scrolling;
    /**
     * First and last visible positions at the previous onScroll, used to tell at which edge new
     * rows came in.
     */
    private int lastFirst = -1;
    private int lastLast = -1;

    /**
     * Posted 800 ms after a refresh ends, so the result message stays on screen for a moment
     * before the header closes.
     */
    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            showHeader(0);
        }
    };

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeader(ZrcColorHeader header) {
        this.header = header;
    }

    public void addHeader(ZrcColorHeader header) {
        setHeader(header);
    }

    public void a(ZrcColorHeader header) {
        setHeader(header);
    }

    public void setFooter(ZrcColorFooter footer) {
        // The footer is attached only while load-more is on; otherwise it is just kept for
        // startLoadMore.
        if (loadMoreEnabled) {
            if (this.footer != null) {
                removeFooterView(this.footer);
            }
            // Passing false for isSelectable makes the footer unselectable, so it gets no row
            // clicks.
            addFooterView(footer, null, false);
        }
        this.footer = footer;
    }

    public void addFooter(ZrcColorFooter footer) {
        setFooter(footer);
    }

    public void a(ZrcColorFooter footer) {
        setFooter(footer);
    }

    /** Animation for rows that come in at the top while scrolling. */
    public void setTopItemAnimation(int animRes) {
        topItemAnim = animRes;
    }

    public void setHeaderAnimation(int animRes) {
        setTopItemAnimation(animRes);
    }

    public void h(int animRes) {
        setTopItemAnimation(animRes);
    }

    /** Animation for rows that come in at the bottom while scrolling. */
    public void setBottomItemAnimation(int animRes) {
        bottomItemAnim = animRes;
    }

    public void setFooterAnimation(int animRes) {
        setBottomItemAnimation(animRes);
    }

    public void i(int animRes) {
        setBottomItemAnimation(animRes);
    }

    public void setOnRefreshStartListener(f listener) {
        refreshListener = listener;
    }

    public void setOnRefreshListener(f listener) {
        setOnRefreshStartListener(listener);
    }

    public void a(f listener) {
        setOnRefreshStartListener(listener);
    }

    public void setOnLoadMoreStartListener(f listener) {
        loadMoreListener = listener;
    }

    public void b(f listener) {
        setOnLoadMoreStartListener(listener);
    }

    public void a(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void bindAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public Object getItem(int position) {
        return getItemAtPosition(position);
    }

    public Object getItemAt(int position) {
        return getItemAtPosition(position);
    }

    /** Shows the header as refreshing and calls the refresh listener. */
    public void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        // A pending hide from the previous refresh would otherwise close the header that this one
        // opens.
        removeCallbacks(hideHeader);
        if (header != null) {
            header.refreshing();
            // Opens the header to its full measured height.
            showHeader(headerHeight());
        }
        if (refreshListener != null) {
            refreshListener.a();
        }
    }

    public void setRefreshSuccess(String message) {
        // An empty message falls back to the default success text; setRefreshFail does the same
        // with its failure text.
        endRefresh(message.length() > 0 ? message : "刷新成功");
    }

    public void a(String message) {
        setRefreshSuccess(message);
    }

    public void setRefreshFail(String message) {
        endRefresh(message.length() > 0 ? message : "刷新失败");
    }

    public void b(String message) {
        setRefreshFail(message);
    }

    private void endRefresh(String message) {
        refreshing = false;
        // Only a header that is on screen shows the message and is hidden later; otherwise there
        // is nothing to close.
        if (header != null && pullDistance > 0) {
            header.done(message);
            invalidate();
            postDelayed(hideHeader, 800);
        }
    }

    /** Enables load-more: the footer is shown after the last row. */
    public void startLoadMore() {
        loadingMore = false;
        // The footer is attached only when load-more was off, so repeated calls do not add it
        // twice.
        if (!loadMoreEnabled && footer != null) {
            addFooterView(footer, null, false);
        }
        loadMoreEnabled = true;
        if (footer != null) {
            footer.loading(false);
        }
    }

    public void n() {
        startLoadMore();
    }

    /** A page came in; the next one can be asked for. */
    public void setLoadMoreSuccess() {
        loadingMore = false;
        if (footer != null) {
            footer.loading(false);
        }
    }

    public void o() {
        setLoadMoreSuccess();
    }

    /** No more pages: the footer goes away. */
    public void stopLoadMore() {
        if (loadMoreEnabled && footer != null) {
            removeFooterView(footer);
        }
        loadMoreEnabled = false;
        loadingMore = false;
    }

    public void p() {
        stopLoadMore();
    }

    private int headerHeight() {
        // Measures at the list's width, at least 1 px for a list not yet laid out, with free
        // height, so the result fits the header's text and padding.
        header.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return header.getMeasuredHeight();
    }

    private void showHeader(int distance) {
        pullDistance = distance;
        // Only the top padding changes; the rows move down by the same distance.
        setPadding(getPaddingLeft(), distance, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    private boolean atTop() {
        // At top means the first row is adapter position 0 and sits at or below the padding, or
        // the list has no children.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && atTop()) {
                    // The rows stop following the finger; they must not stay pressed.
                    pulling = true;
                    downY = ev.getY();
                    dy = 0;
                    removeCallbacks(hideHeader);
                    // A copy with ACTION_CANCEL ends the list's own gesture handling; the copy is
                    // recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // The header moves half as far as the finger. A 240 px drag gives 120 px, and
                    // with a header height of 100 the fraction 1.2 shows the release text.
                    int distance = Math.max(0, (int) (dy / 2));
                    header.pull(distance / (float) headerHeight());
                    showHeader(distance);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // A release at or past the full header height refreshes; otherwise the header
                    // closes.
                    if (pullDistance >= headerHeight()) {
                        refresh();
                    } else {
                        showHeader(0);
                    }
                    // Consumed, so the list does not act on the end of a gesture it has already
                    // cancelled.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && pullDistance > 0) {
            // The header is laid out at full height and shifted up so its bottom meets the pull
            // line, and the clip hides the rest. With height 100 and pull 40, the translate is -60
            // and only the bottom 40 px show.
            int height = headerHeight();
            header.layout(0, 0, getWidth(), height);
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), pullDistance);
            canvas.translate(0, pullDistance - height);
            header.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Item animations run only while the list is being scrolled or flung, not when it scrolls
        // from a layout change.
        scrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first 5 with 8 visible gives last 12.
        int last = firstVisibleItem + visibleItemCount - 1;
        if (scrolling && visibleItemCount > 0) {
            // A smaller first position than last time means a row came in at the top. A larger
            // last position means one came in at the bottom.
            if (topItemAnim != 0 && firstVisibleItem < lastFirst) {
                getChildAt(0).startAnimation(AnimationUtils.loadAnimation(getContext(), topItemAnim));
            }
            if (bottomItemAnim != 0 && last > lastLast) {
                getChildAt(visibleItemCount - 1).startAnimation(AnimationUtils.loadAnimation(getContext(), bottomItemAnim));
            }
        }
        lastFirst = firstVisibleItem;
        lastLast = last;
        // The footer is the last item: once it is on screen the next page is asked for.
        if (loadMoreEnabled && !loadingMore && !refreshing && loadMoreListener != null
                && visibleItemCount > 0 && last >= totalItemCount - 1) {
            loadingMore = true;
            if (footer != null) {
                footer.loading(true);
            }
            loadMoreListener.a();
        }
    }
}
