package cn.calbetor.uploadSdk;

/**
 * Answer of OcrServer.getCardImage: the picture's bytes, null unless code is 0.
 */
public interface OcrBackPicture {
    void onBack(int code, String msg, byte[] picture);
}
