package cn.calbetor.uploadSdk;

/**
 * Answer of OcrServer.auth: code 0 on success, otherwise the server's or the network's code.
 */
public interface OcrBackAuth {
    void onBack(int code, String msg);
}
