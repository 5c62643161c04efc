// Stand-in for TimelineView (com.github.vipulasri, not served): the line type of a row in a time line.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final class LineType {
        public static final int NORMAL = 0, BEGIN = 1, END = 2, ONLYONE = 3;
        private LineType() { }
    }

    public TimelineView(Context context, AttributeSet attrs) { super(context, attrs); }

    private int lineType = LineType.NORMAL;

    /** The row's line type (LineType): which line halves around its marker the row has. */
    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public int getLineType() { return lineType; }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return LineType.ONLYONE;
        if (position == 0) return LineType.BEGIN;
        if (position == totalSize - 1) return LineType.END;
        return LineType.NORMAL;
    }
}
