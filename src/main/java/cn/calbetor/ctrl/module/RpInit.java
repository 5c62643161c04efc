package cn.calbetor.ctrl.module;

/**
 * Reply to "init": the server's user id and the token later requests carry.
 */
public class RpInit extends RpBase {
    public Data data;

    public static class Data {
        public String uid;
        public String token;
    }
}
