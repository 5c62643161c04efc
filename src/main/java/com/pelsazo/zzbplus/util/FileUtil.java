package com.pelsazo.zzbplus.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * File helpers of the zzbplus module. isExistFile and isExistDir are shared with
 * com.pelsazo.ds.util.FileUtil and inherited from it.
 */
public class FileUtil extends com.pelsazo.ds.util.FileUtil {

    /** Lower-case hex MD5 of the file's content, "" when it cannot be read. */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            return MD.toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Size in bytes, 0 when the file does not exist. */
    public static long getFileSize(File file) {
        return file.length();
    }

    /** A size in bytes as text: 512B, 1.5KB, 2.25MB, 1.02GB. */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024d) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / (1024d * 1024)) + "MB";
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) file.delete();
    }

    public static void createDirs(String path) {
        new File(path).mkdirs();
    }

    /** Whether external storage is mounted. */
    public static boolean isSD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
