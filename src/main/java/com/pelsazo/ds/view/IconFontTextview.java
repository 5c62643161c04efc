package com.pelsazo.ds.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * A TextView set in the app's icon font, so a glyph string (the "string" resources named by the
 * server's icon names) shows as its icon.
 */
public class IconFontTextview extends TextView {

    public IconFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.iconfont));
    }
}
