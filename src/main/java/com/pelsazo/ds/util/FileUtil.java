package com.pelsazo.ds.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's folders on external storage (belnetia/ and its sub folders) and the file helpers used
 * on them. Every folder getter creates its folder and ends with "/", so a file name can be
 * appended directly. The data files (db.xt, ds.xt, imei.xt, ...) live in belnetia/data/.
 */
public class FileUtil {

    public static String getRootPath() {
        return dir(Environment.getExternalStorageDirectory().getPath() + "/belnetia/");
    }

    /** 武器云 (scripts) downloads. */
    public static String getWqyPath() {
        return dir(getRootPath() + "wqy/");
    }

    /** 本地文件: files shared into the app. */
    public static String getSharePath() {
        return dir(getRootPath() + "share/");
    }

    /** Call recordings. */
    public static String getRootCallPath() {
        return dir(getRootPath() + "call/");
    }

    /** Files the app generates (PDFs, ...). */
    public static String getRootFilePath() {
        return dir(getRootPath() + "file/");
    }

    private static String dir(String path) {
        new File(path).mkdirs();
        return path;
    }

    public static boolean isExistFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isExistDir(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean isExistDataFile(String name) {
        return isExistFile(getRootPath() + "data/" + name);
    }

    public static void saveDataToFile(String data, String name) {
        try {
            write(new File(dir(getRootPath() + "data/") + name), data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** "" when the file is missing or unreadable. */
    public static String loadDataFromFile(String name) {
        return readFromSdcard(getRootPath() + "data/" + name);
    }

    /** The whole file as UTF-8 text, "" when it is missing or unreadable. */
    public static String readFromSdcard(String path) {
        byte[] b = getByteFromPath(path);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    public static String readFromSdCard(String path) {
        return readFromSdcard(path);
    }

    /** The file's bytes, null when it is missing or unreadable. */
    public static byte[] getByteFromPath(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** MIME type from the extension; the any-type wildcard when unknown. */
    public static String getFileType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type == null ? "*/*" : type;
    }

    /**
     * Copies fromFile to toFile, creating toFile's folder. An existing toFile is replaced only when
     * rewrite is true. A missing or unreadable source copies nothing.
     */
    public static void copyfile(File fromFile, File toFile, boolean rewrite) {
        if (!fromFile.isFile() || !fromFile.canRead()) return;
        if (toFile.exists() && !rewrite) return;
        try (InputStream in = new FileInputStream(fromFile)) {
            write(toFile, readAll(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the asset file fileName into the folder destDir (same name). */
    public static void copyFileFassets(Context context, String fileName, String destDir) {
        try (InputStream in = context.getAssets().open(fileName)) {
            write(new File(destDir, fileName), readAll(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the asset folder assetDir with everything below it into the folder destDir. */
    public static void CopyAssets(Context context, String assetDir, String destDir) {
        AssetManager am = context.getAssets();
        try {
            String[] names = am.list(assetDir);
            if (names == null || names.length == 0) {
                // A plain file (or an empty folder, which list() cannot tell apart).
                try (InputStream in = am.open(assetDir)) {
                    write(new File(destDir), readAll(in));
                } catch (IOException notAFile) {
                    dir(destDir);
                }
                return;
            }
            dir(destDir);
            for (String name : names) {
                CopyAssets(context, assetDir + "/" + name, new File(destDir, name).getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Saves bitmap to file as JPEG and lets the media scanner pick it up. */
    public static void saveBitmap(Context context, Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void write(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
