/*
 * Declares a single method returning a framing area as a Rect.
 */
package com.pelsazo.ds.view;

import android.graphics.Rect;

public interface IViewFinder {
    Rect getFramingRect();
}
