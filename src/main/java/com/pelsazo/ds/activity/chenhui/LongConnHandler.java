/*
 * Lazily created singleton that forwards register and unregister to CHMsgObservable's static
 * registry.
 */
package com.pelsazo.ds.activity.chenhui;

public class LongConnHandler {

    private static volatile LongConnHandler mInstance;

    private LongConnHandler() {

    }

    public static LongConnHandler getInstance() {
        // Double-checked locking; volatile ensures other threads see a fully built instance.
        if (mInstance == null) {
            synchronized (LongConnHandler.class) {
                if (mInstance == null) {
                    mInstance = new LongConnHandler();
                }
            }
        }
        return mInstance;
    }

    /**
     * Types are stored as given; an empty list registers the observer for no types.
     */
    public void register(Observer observer, Integer... msgTypes) {
        CHMsgObservable.register(observer, msgTypes);
    }

     public void unregister(Observer observer) {
         CHMsgObservable.unregister(observer);
}



}
