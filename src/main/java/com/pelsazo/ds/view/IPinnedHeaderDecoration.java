/*
 * Declares getters for a pinned header's bounding Rect and its position.
 */
package com.pelsazo.ds.view;

import android.graphics.Rect;

public interface IPinnedHeaderDecoration {

    Rect getPinnedHeaderRect();

    int getPinnedHeaderPosition();


}
