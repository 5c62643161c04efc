package com.pelsazo.ds.activity.wuqiyun;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Highlighting search words in a text.
 */
public class StringDesignUtil {

    /** text with every occurrence of keys[i] coloured colors[i] (empty keys are skipped). */
    public static SpannableStringBuilder getSpannableStringBuilder(String text, String[] keys, int[] colors) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (int i = 0; i < keys.length && i < colors.length; i++) {
            if (keys[i] == null || keys[i].length() == 0) continue;
            String key = keys[i];
            for (int at = text.indexOf(key); at >= 0; at = text.indexOf(key, at + key.length())) {
                ssb.setSpan(new ForegroundColorSpan(colors[i]), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }
}
