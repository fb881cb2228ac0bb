package com.alnovan.banglaserial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, once expanded, measures to the height of all its rows, so that it sits whole
 * in a scroll view instead of scrolling by itself.
 */
public class ExpandableHeightGridView extends GridView {
    /**
     * False until setExpanded(true); until then the grid measures like a plain GridView and
     * scrolls by itself.
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect at the next measure pass; this call does not request a new layout.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height that AT_MOST can carry: the grid asks for all its rows.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
