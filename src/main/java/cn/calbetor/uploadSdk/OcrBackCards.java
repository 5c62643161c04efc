package cn.calbetor.uploadSdk;

/**
 * Answer of OcrServer.getDataWithTime/getDataWithUUID; cards is null unless code is 0.
 */
public interface OcrBackCards {
    void onBack(int code, String msg, OcrCard[] cards);
}
