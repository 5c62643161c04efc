// Stand-in for Luban (top.zibin:Luban, not served): compresses pictures larger than the limit into the target folder as smaller JPEGs.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();
    void onSuccess(File file);
    void onError(Throwable e);
}
