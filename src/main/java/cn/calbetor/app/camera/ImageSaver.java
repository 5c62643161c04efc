package cn.calbetor.app.camera;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.calbetor.app.OcrApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures on storage: saved as JPEG in the picture folder (external storage + config.sdcardPath,
 * else the app's external files), and the record of those waiting for upload ("time TAB path" lines
 * in the app's files), which ImageUploader works off.
 */
public final class ImageSaver {
    /**
     * The saved file's path, or null when it could not be written.
     */
    public static String saveBitmap(OcrApp app, Bitmap bm) {
        String path = app.config.sdcardPath;
        File dir = TextUtils.isEmpty(path) ? app.context.getExternalFilesDir(null)
                : new File(Environment.getExternalStorageDirectory(), path);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) return null;
        File f = new File(dir, "ocr_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(f)) {
            return bm.compress(Bitmap.CompressFormat.JPEG, 90, out) ? f.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void record(OcrApp app, String imgFile, long time) {
        if (TextUtils.isEmpty(imgFile)) return;
        try (Writer w = new FileWriter(recordFile(app), true)) {
            w.write(time + "\t" + imgFile + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The waiting pictures, each {time, path}.
     */
    static synchronized List<String[]> waiting(OcrApp app) {
        List<String[]> list = new ArrayList<>();
        File f = recordFile(app);
        if (!f.isFile()) return list;
        try (BufferedReader r = new BufferedReader(new FileReader(f))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] kv = line.split("\t", 2);
                if (kv.length == 2 && kv[0].matches("\\d+")) list.add(kv);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Takes a picture off the record (uploaded or gone).
     */
    static synchronized void remove(OcrApp app, String imgFile) {
        StringBuilder keep = new StringBuilder();
        for (String[] kv : waiting(app)) {
            if (!kv[1].equals(imgFile)) keep.append(kv[0]).append('\t').append(kv[1]).append('\n');
        }
        try (Writer w = new FileWriter(recordFile(app))) {
            w.write(keep.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File recordFile(OcrApp app) {
        return new File(app.context.getFilesDir(), "ocr_record.txt");
    }
}
