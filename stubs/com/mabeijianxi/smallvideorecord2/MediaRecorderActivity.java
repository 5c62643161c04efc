// Stand-in for small-video-record2 (com.mabeijianxi, not served; the camera and the video encoder are devices): recording hands on to the system camera, playback to MediaPlayer; compressing hands the video on unchanged.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaRecorderActivity extends Activity {
    public static final String OVER_ACTIVITY_NAME = "over_activity_name", MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key",
            VIDEO_URI = "video_uri", VIDEO_SCREENSHOT = "video_screenshot";
    private static final int CAPTURE = 1;

    public static void goSmallVideoRecorder(Activity from, String overGOActivityName, MediaRecorderConfig config) {
        from.startActivity(new Intent(from, MediaRecorderActivity.class).putExtra(OVER_ACTIVITY_NAME, overGOActivityName).putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (config != null) capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.getRecordTimeMax() / 1000);
        try {
            startActivityForResult(capture, CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    /** The recorded video goes on to the activity named by the caller, with its path and a thumbnail. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String thumb = null;
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null) {
                File out = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                try (FileOutputStream os = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    thumb = out.getAbsolutePath();
                } catch (IOException ignored) {
                    // no thumbnail
                }
            }
            try {
                startActivity(new Intent(this, Class.forName(getIntent().getStringExtra(OVER_ACTIVITY_NAME))).putExtra(VIDEO_URI, path).putExtra(VIDEO_SCREENSHOT, thumb));
            } catch (ClassNotFoundException e) {
                Log.w("MediaRecorderActivity", e);
            }
        }
        finish();
    }
}
