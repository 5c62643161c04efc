package com.pelsazo.ds.fs.duojifenlei;

import java.util.List;

/**
 * One entry of a LinkageDialog column: its name and the entries of the next column under it.
 */
public interface LinkageItem {
    String getLinkageName();

    List<? extends LinkageItem> getLinkageChild();
}
