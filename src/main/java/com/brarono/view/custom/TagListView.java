/*
 * setTags and addTag turn Tag entities into TagViews, and these become the group's only children.
 * Each tag gets a click listener that passes the view and its Tag to onTagSelectedListener, plus a
 * TagCheckedListener built from this list and the tag. onMeasure and onLayout walk the children in
 * the same order with the same wrap rule, so the rows that are laid out match the height that was
 * measured. spacing and tagsTextColorRes are shared settings: changing the spacing triggers a new
 * layout, and the list-wide text colour takes precedence over each tag's own colour.
 */
package com.brarono.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brarono.model.entity.Tag;

import java.util.List;

/**
 * Tags laid out in rows that wrap, with the same gap between tags and between rows. Each tag's
 * view is a TagView showing the Tag's title, background and text colour.
 */
public class TagListView extends ViewGroup {

    public interface OnTagSelectedListener {
        void onTagSelected(TagView tagView, Tag tag);
    }

    public interface OnTagCheckedChangedListener {
        void onTagCheckedChanged(TagView tagView, Tag tag);
    }

    /**
     * Read at click time, so it can be set after tags are added; both public setters write to this
     * field.
     */
    OnTagSelectedListener onTagSelectedListener;
    OnTagCheckedChangedListener onTagCheckedChangedListener;
    /**
     * Gap in pixels; it stays 0, meaning no gap, until setTagSpacing is called.
     */
    private int spacing;
    /**
     * 0 means no list-wide colour, so each tag keeps its own colour.
     */
    private int tagsTextColorRes;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does the same as setOnTagSelectedListener and replaces any earlier listener.
     */
    public void setOnTagClickListener(OnTagSelectedListener listener) {
        onTagSelectedListener = listener;
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        onTagSelectedListener = listener;
    }

    /** Gap around tags, in dp. */
    public void setTagSpacing(int dp) {
        // Converts dp to pixels and truncates, e.g. 5 dp at density 1.5 gives 7 px.
        spacing = (int) (dp * getResources().getDisplayMetrics().density);
        // Both measuring and layout read spacing, so a new layout pass is needed.
        requestLayout();
    }

    /**
     * Does the same as setTagSpacing.
     */
    public void setTagMargin(int dp) {
        setTagSpacing(dp);
    }

    /** Text colour resource for the tags shown and those added later. */
    public void setTagsTextColor(int colorRes) {
        tagsTextColorRes = colorRes;
        // Looked up once here and applied to the current tags; addTag applies it to any tag added
        // later.
        int color = getResources().getColor(colorRes);
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setTags(List<Tag> tags) {
        // Replaces the current tags rather than adding to them; tags must be non-null.
        removeAllViews();
        for (Tag tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(final Tag tag) {
        final TagView tagView = new TagView(getContext());
        tagView.setTitle(tag.getTitle());
        // A resource id of 0 keeps the ToggleButton's default background.
        if (tag.getBackgroundResId() != 0) {
            tagView.setBackgroundResource(tag.getBackgroundResId());
        }
        // The list-wide resource takes precedence. The tag's own value is used directly as a
        // colour, not as a resource, and 0 keeps the default colour.
        if (tagsTextColorRes != 0) {
            tagView.setTextColor(getResources().getColor(tagsTextColorRes));
        } else if (tag.getTextColor() != 0) {
            tagView.setTextColor(tag.getTextColor());
        }
        tagView.setOnCheckedChangeListener(new TagCheckedListener(this, tag));
        // tagView and tag are final so that the click listener can capture them; as a
        // ToggleButton, the tag also toggles its checked state on click.
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagSelectedListener != null) {
                    onTagSelectedListener.onTagSelected(tagView, tag);
                }
            }
        });
        addView(tagView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available for tags inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // When the width is UNSPECIFIED nothing wraps and every tag sits in one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Tags are measured without limits, so a tag wider than the row is not shrunk.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check makes the first tag of each row stay there even if it is too wide,
            // so no row is ever empty.
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // x includes a trailing gap, which widest subtracts again. For a width of 200, spacing
            // 10 and three tags each 80 wide: x goes to 90, then 180; the third tag gives 180 + 80
            // > 200, so it wraps. widest ends at 170.
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row adds no gap below it; with no tags, only the padding is left.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge for content, in the group's own coordinates.
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // The same wrap rule as onMeasure, measured from the left padding, so the rows match
            // the measured height.
            if (x > getPaddingLeft() && x + w > maxX) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            // Every tag is placed at the top of its row, so shorter tags are not centred
            // vertically.
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
