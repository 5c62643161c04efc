package com.pelsazo.ds.util;

/**
 * Turns names into pinyin for sorting contacts by letter: the spelling of PinYin.getQuanPin.
 */
public class CharacterParser {

    private static final CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /** The pinyin of chs, e.g. "张三" gives "zhangsan"; other characters stay as they are. */
    public String getSelling(String chs) {
        return PinYin.getQuanPin(chs);
    }
}
