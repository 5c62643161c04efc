// Stand-in for RelativePopupWindow (com.labo.kaji, not served): a PopupWindow shown relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {
    public static final class VerticalPosition {
        public static final int CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
        private VerticalPosition() { }
    }

    public static final class HorizontalPosition {
        public static final int CENTER = 0, LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;
        private HorizontalPosition() { }
    }

    public RelativePopupWindow() { super(); }

    public RelativePopupWindow(Context context) { super(context); }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) { showOnAnchor(anchor, vertPos, horizPos, 0, 0, true); }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) { showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen); }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) { showOnAnchor(anchor, vertPos, horizPos, x, y, true); }

    /** Places the popup above/below/beside the anchor by the given positions, shifted by x and y. */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        switch (vertPos) {
            case VerticalPosition.ABOVE: y -= ah + h; break;
            case VerticalPosition.ALIGN_BOTTOM: y -= h; break;
            case VerticalPosition.ALIGN_TOP: y -= ah; break;
            case VerticalPosition.CENTER: y -= ah / 2 + h / 2; break;
            default: break;
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT: x -= w; break;
            case HorizontalPosition.ALIGN_RIGHT: x -= w - aw; break;
            case HorizontalPosition.RIGHT: x += aw; break;
            case HorizontalPosition.CENTER: x += aw / 2 - w / 2; break;
            default: break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }
}
