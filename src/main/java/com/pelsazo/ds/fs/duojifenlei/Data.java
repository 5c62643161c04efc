package com.pelsazo.ds.fs.duojifenlei;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the 多级分类 tree: its name and its sub-categories.
 */
public class Data implements LinkageItem {
    private final String name;
    private final List<Data> child = new ArrayList<Data>();

    public Data(String name) {
        this.name = name;
    }

    public List<Data> getChild() {
        return child;
    }

    @Override
    public String getLinkageName() {
        return name;
    }

    @Override
    public List<? extends LinkageItem> getLinkageChild() {
        return child;
    }
}
