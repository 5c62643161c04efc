// Stand-in for the upload-progress helper library (com.NetWrok, not served): a request body that reports the bytes written.
package com.NetWrok.helper;

import com.NetWrok.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressHelper {
    /** Wraps the body so that each chunk written is reported (with the original body) to the listener. */
    public static RequestBody addProgressRequestListener(final RequestBody body, final ProgressListener listener) {
        return new RequestBody() {
            @Override public MediaType contentType() { return body.contentType(); }

            @Override public long contentLength() throws IOException { return body.contentLength(); }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onProgress(body, written, total, written == total);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
