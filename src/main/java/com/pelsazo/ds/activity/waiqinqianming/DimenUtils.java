package com.pelsazo.ds.activity.waiqinqianming;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtils {

    /**
     * System resources reflect the device's display metrics, not any app-level configuration
     * override, so sp results follow the system font scale.
     */
    private static final Resources sResource = Resources.getSystem();

    /**
     * dp 转 px
     *
     * @param value dp 值
     * @return px 值
     */
    public static float dp2px(final float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, sResource
                .getDisplayMetrics());
    }


    /**
     * dp 转 px
     *
     * @param value dp 值
     * @return px 值
     */
    public static int dp2pxInt(final float value) {
        // The cast truncates toward zero. For example, 1.5 dp at density 1.5 gives 2.25 px, which
        // becomes 2.
        return (int) dp2px(value);
    }

    /**
     * sp 转 px
     *
     * @param value sp 值
     * @return px 值
     */
    public static float sp2px(final float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, sResource
                .getDisplayMetrics());
    }

    /**
     * sp 转 px
     *
     * @param value sp 值
     * @return px 值
     */
    public static int sp2pxInt(final float value) {
        return (int) sp2px(value);
    }

}
