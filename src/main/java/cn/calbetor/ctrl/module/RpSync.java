package cn.calbetor.ctrl.module;

import cn.calbetor.uploadSdk.OcrCard;

/**
 * Reply to "sync": the cards asked for.
 */
public class RpSync extends RpBase {
    public Data data;

    public static class Data {
        public OcrCard[] card;
    }
}
