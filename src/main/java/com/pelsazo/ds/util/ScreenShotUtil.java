package com.pelsazo.ds.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of views: a whole view, or a whole list including the rows scrolled out of sight.
 */
public class ScreenShotUtil {

    /** Writes bitmap to path: JPEG for .jpg/.jpeg, PNG otherwise. The folder is created. */
    public static void savePic(Bitmap bitmap, String path) {
        if (bitmap == null) return;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        String lower = path.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        boolean ok = false;
        try (OutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(format, 100, out);
        } catch (IOException e) {
            ok = false;
            e.printStackTrace();
        }
        if (!ok) file.delete();
    }

    /** The view drawn on white; for a scroll view (one child taller than it) the child's whole height. */
    public static Bitmap getBitmapByView(View view) {
        View content = view;
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1
                && ((ViewGroup) view).getChildAt(0).getHeight() > view.getHeight()) {
            content = ((ViewGroup) view).getChildAt(0);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(content.getWidth(), 1), Math.max(content.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    /**
     * Every row of the list, bound afresh from its adapter and laid out at the list's width (in
     * columns for a grid), one below the other on the list's background. Null without adapter.
     */
    @SuppressWarnings("unchecked")
    public static Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return null;
        int span = view.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) view.getLayoutManager()).getSpanCount() : 1;
        int width = Math.max(view.getWidth(), 1);
        int cell = width / span;
        int count = adapter.getItemCount();
        View[] rows = new View[count];
        int[] tops = new int[count];
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            item.measure(View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            if (i % span == 0) {
                height += rowHeight;
                rowHeight = 0;
            }
            tops[i] = height;
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            rows[i] = item;
        }
        height += rowHeight;
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, width, height);
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        for (int i = 0; i < count; i++) {
            canvas.save();
            canvas.translate((i % span) * cell, tops[i]);
            rows[i].draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** The largest centred square of bitmap. */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap) {
        int edge = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - edge) / 2, (bitmap.getHeight() - edge) / 2, edge, edge);
    }
}
