package cn.calbetor.app.camera;

import android.media.MediaActionSound;

/**
 * The shutter click of the system camera.
 */
final class CamSoundPlayer {
    private final MediaActionSound sound = new MediaActionSound();

    CamSoundPlayer(CameraBase base, byte unused) {
        sound.load(MediaActionSound.SHUTTER_CLICK);
    }

    void play() {
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
