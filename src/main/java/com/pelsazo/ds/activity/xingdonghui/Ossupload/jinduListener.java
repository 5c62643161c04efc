/*
 * Callback interface that receives the current uploaded size as an upload progresses.
 */
package com.pelsazo.ds.activity.xingdonghui.Ossupload;

public interface jinduListener {
        void onUploadProgress(long currentSize);
    }
