// Stand-in for the upload-progress helper library (com.NetWrok, not served): a request body that reports the bytes written.
package com.NetWrok.listener;

import okhttp3.RequestBody;

public interface ProgressListener {
    void onProgress(RequestBody requestBody, long bytesWrite, long contentLength, boolean done);
    void uionProgress(long bytesDown, long contentLength, boolean done);
}
