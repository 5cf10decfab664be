/*
 * Auto-advancing banner built on a ViewPager whose adapter holds the real pages between one extra
 * page at each end, with one indicator dot per real page. setAdapter builds the dots and opens on
 * page 1. start or startWithDelay queue a message on AutoScrollHandler, which advances one page
 * and requeues itself every intervalMillis until stopAutoScroll. PageChangeListener turns a
 * landing on either extra page into an instant jump to the matching real page and moves the
 * focused dot, so the loop appears endless.
 */
package com.brarono.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * This view is used to show a banner. It scrolls automatically.
 */
public class BannerView extends RelativeLayout {

    /**
     * Gap between automatic scrolls after the first one, since startWithDelay only sets the first
     * delay.
     */
    private long intervalMillis = 3000;
    /**
     * Used only for the jump from the last page back to page 0; forward steps always animate.
     */
    private boolean smoothScroll = false;

    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    private Handler handler;
    private List<View> dots;
    private Context context;


    public BannerView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    public void start() {
        startWithDelay(3000);
    }

    /**
     * The given delay applies to the first tick only; each later tick is queued with the
     * intervalMillis field.
     */
    public void startWithDelay(int intervalMillis) {
        scheduleMessage(intervalMillis);
    }

    /**
     * Drops the pending tick, so no automatic scroll happens until start is called again.
     */
    public void stopAutoScroll() {
        handler.removeMessages(0);
    }

    /**
     * Removing first keeps at most one tick queued, so calling start twice does not double the
     * scrolling speed.
     */
    private void scheduleMessage(long delayMillis) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_banner, this);
        viewPager = (ViewPager)rootView.findViewById(R.id.viewPage);
        indicatorLayout = (LinearLayout)rootView.findViewById(R.id.indicateLayout);
        // Created here without a looper argument, so the handler is bound to the looper of the
        // thread that builds the view.
        handler = new AutoScrollHandler();
    }

    /**
     * Removes the dots from the layout but not from the dots list, which PageChangeListener keeps
     * updating.
     */
    public void clearIndicators() {
        indicatorLayout.removeAllViews();
    }

    /**
     * Expects the adapter to count two extra pages, so 5 pages give 3 dots. Calling this again
     * adds a further set of dots to the layout unless clearIndicators runs first.
     */
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        int count = adapter.getCount() -2;
        dots = new ArrayList<>(count);
        for(int i = 0; i < count; ++i) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            params.leftMargin = 2;
            params.rightMargin = 2;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.dot_normal);
            dots.add(dot);
            indicatorLayout.addView(dot);
        }
        indicatorLayout.getChildAt(0).setBackgroundResource(R.drawable.dot_focused);
        // The listener is attached before moving to page 1, so that move is reported to it and
        // lands on dot 0.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setCurrentItem(1);
    }

    private void switchIndicator(int lastIndex, int currentIndex) {
        dots.get(lastIndex).setBackgroundResource(R.drawable.dot_normal);
        dots.get(currentIndex).setBackgroundResource(R.drawable.dot_focused);
    }

    /**
     * With 5 pages, from page 3 this moves to page 4, and the listener then jumps to page 1; the
     * branch for the last page only runs if the pager is already sitting there.
     */
    private void scrollToNext() {
        PagerAdapter adapter = this.viewPager.getAdapter();
        int currentItem = this.viewPager.getCurrentItem();
        if(adapter != null) {
            int count = adapter.getCount();
            if(count > 1) {
                if(currentItem == count - 1) {
                    this.viewPager.setCurrentItem(0, this.smoothScroll);
                } else {
                    this.viewPager.setCurrentItem(currentItem + 1, true);
                }
            }
        }
    }


    class AutoScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is used; requeueing after each scroll keeps the loop going until
            // stopAutoScroll removes the pending message.
            switch (msg.what) {
                case 0:
                    scrollToNext();
                    scheduleMessage(intervalMillis);
                    break;
            }
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the dot currently focused, not a pager position.
         */
        private int currentPosition = 0;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example with 5 pages: landing on page 0 gives last = 3, so dot 2 gets focus and the
            // pager jumps to page 3 without animation.
            if(position == 0) {
                int last = viewPager.getAdapter().getCount() - 2;
                int lastIndex = last - 1;
                switchIndicator(currentPosition, lastIndex);
                currentPosition = lastIndex;
                viewPager.setCurrentItem(last, false);
            } else if(position == viewPager.getAdapter().getCount() - 1) {
                switchIndicator(currentPosition, 0);
                currentPosition = 0;
                viewPager.setCurrentItem(1, false);
            } else {
                // Real pages 1 to count-2 map to dots 0 to count-3.
                switchIndicator(currentPosition, position - 1);
                currentPosition = position - 1;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
