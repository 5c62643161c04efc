// Stand-in for Luban (top.zibin:Luban, not served): compresses pictures larger than the limit into the target folder as smaller JPEGs.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final List<File> files = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban() { }

    public static Luban with(Context context) { return new Luban(); }

    public Luban load(List<File> list) { files.addAll(list); return this; }
    public Luban ignoreBy(int kb) { ignoreKb = kb; return this; }
    public Luban setTargetDir(String dir) { targetDir = dir; return this; }
    public Luban filter(CompressionPredicate predicate) { filter = predicate; return this; }

    public Luban setCompressListener(OnCompressListener l) { listener = l; return this; }

    /** Compresses on a worker thread; the listener hears on the main thread, once per picture. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override public void run() {
                for (final File f : files) {
                    try {
                        final File out = compress(f);
                        main.post(new Runnable() { @Override public void run() { listener.onSuccess(out); } });
                    } catch (final Exception e) {
                        main.post(new Runnable() { @Override public void run() { listener.onError(e); } });
                    }
                }
            }
        }).start();
    }

    File compress(File f) throws IOException {
        if ((filter != null && !filter.apply(f.getPath())) || f.length() <= ignoreKb * 1024L) return f;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        int side = Math.max(o.outWidth, o.outHeight), sample = 1;
        while (side / (sample * 2) >= 1280) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap b = BitmapFactory.decodeFile(f.getPath(), o);
        if (b == null) throw new IOException("not a picture: " + f);
        File dir = new File(targetDir != null ? targetDir : f.getParent());
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + f.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        }
        return out;
    }
}
