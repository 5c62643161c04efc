// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): hands on to the system picture picker and reads its result back as local files.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() { }
}
