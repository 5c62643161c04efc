// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): hands on to the system picture picker and reads its result back as local files.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() { }

    public static int ofAll() { return 0; }
    public static int ofImage() { return 1; }
    public static int ofVideo() { return 2; }
    public static int ofAudio() { return 3; }

    static final String[] TYPES = {"*/*", "image/*", "video/*", "audio/*"};

    public static String mimeOf(int type) { return TYPES[type]; }
}
