// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): hands on to the system picture picker and reads its result back as local files.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() { return path; }
    public String getCompressPath() { return compressPath; }
    public boolean isCompressed() { return compressPath != null; }
}
