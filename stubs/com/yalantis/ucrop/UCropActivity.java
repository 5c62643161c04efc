// Stand-in for uCrop (com.yalantis:ucrop, not served): crops the picture to the aspect ratio and maximum size asked and hands the result back as uCrop does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri src = in.getParcelableExtra(UCrop.EXTRA_INPUT), dst = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        Bitmap bmp = BitmapFactory.decodeFile(src.getPath());
        if (bmp == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        float rx = in.getFloatExtra(UCrop.EXTRA_RATIO_X, 0), ry = in.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
        int w = bmp.getWidth(), h = bmp.getHeight();
        if (rx > 0 && ry > 0) {
            if (w * ry > h * rx) w = Math.round(h * rx / ry); else h = Math.round(w * ry / rx);
        }
        Bitmap out = Bitmap.createBitmap(bmp, (bmp.getWidth() - w) / 2, (bmp.getHeight() - h) / 2, w, h);
        int mx = in.getIntExtra(UCrop.EXTRA_MAX_X, 0), my = in.getIntExtra(UCrop.EXTRA_MAX_Y, 0);
        if (mx > 0 && my > 0 && (w > mx || h > my)) {
            float scale = Math.min(mx / (float) w, my / (float) h);
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        try (FileOutputStream fos = new FileOutputStream(dst.getPath())) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, dst));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
