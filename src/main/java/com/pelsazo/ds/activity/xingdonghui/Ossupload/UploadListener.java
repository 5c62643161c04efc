/*
 * Callback interface that reports whether an upload succeeded, together with its resulting link.
 */
package com.pelsazo.ds.activity.xingdonghui.Ossupload;

public interface UploadListener {

    void onUploadComplete(Boolean result,String link);
}
