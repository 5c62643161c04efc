package cn.calbetor.uploadSdk;

/**
 * Told after each upload try of a recorded picture: code 0 when the server took it.
 */
public interface OcrBackUpload {
    void onBack(int code, String msg, String imgFile);
}
