/*
 * Every tab is a single-line TextView inside one horizontal LinearLayout, which is the scroll
 * view's only child. setViewPager must run after the pager has its adapter: it reads the page
 * count and titles once, and it installs the strip as the pager's page-change listener, replacing
 * any listener already there. Code that needs page events therefore registers through
 * setOnPageChangeListener, and the strip forwards each callback to that delegate after its own
 * handling. Changing pages does not recolour the tabs by itself, so the selected colour shows only
 * when a caller invokes a(selectedColor, position), for example from its delegate's
 * onPageSelected.
 */
package com.brarono.view.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager. Tapping a tab moves the pager there; paging
 * scrolls the tab into view and is passed on to the listener set with a(OnPageChangeListener).
 * The selected tab is coloured by a(color, position).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The pager last given to setViewPager; it stays null until then.
     */
    ViewPager pager;
    private final LinearLayout tabsContainer;
    /**
     * Read when each pager callback arrives, so it may be set before or after setViewPager, and a
     * null value is skipped.
     */
    private ViewPager.OnPageChangeListener delegateListener;
    /**
     * Given to each tab that setViewPager builds, and given back to every tab except the chosen
     * one by a(selectedColor, position).
     */
    private int textColor = 0xFF666666;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's full width when the tabs together are narrower than
        // the strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    /**
     * Does the same as setOnPageChangeListener.
     */
    public void a(ViewPager.OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }

    /** Builds one tab per page of the pager's adapter, titled by getPageTitle. */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // This replaces whatever page-change listener the pager had before.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab: the scroll offset is the tab's left edge minus half the
                    // unused width. For a 400 px strip and a 100 px tab at x 500, the offset is
                    // 500 - 150 = 350, so the tab appears from 150 to 250. Near either end the
                    // scroll view keeps the offset within its range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Clears the old tabs so that a second call rebuilds the row rather than adding to it.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Side padding of 12 dp converted to pixels, e.g. 24 px at density 2.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextColor(textColor);
            // Each click listener gets its own page index i.
            tab.setOnClickListener(new PagerTabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Does the same as setViewPager.
     */
    public void a(ViewPager viewPager) {
        setViewPager(viewPager);
    }

    /** Colour of the tabs' text. */
    public void a(int color) {
        // The colour is stored as well as applied, so tabs built later use it too.
        textColor = color;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(color);
        }
    }

    /** Gives the tab at position the selected colour and the others the text colour. */
    public void a(int selectedColor, int position) {
        // The selected colour is not stored, so a later a(color) or setViewPager clears it. A
        // position outside the tab range leaves every tab in the text colour.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedColor : textColor);
        }
    }
}
