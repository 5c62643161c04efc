/*
 * Holds one upload's request body, file name, state and byte progress.
 */
package com.pelsazo.ds.model;

import okhttp3.RequestBody;

public class UpFileState {
    public RequestBody requestBody = null;
    public String fileName = "";
    public int state = 0;
    public long size = 1;//文件大小
    public long upsize = 0;//当前以上传数据大小
}
