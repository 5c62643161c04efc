package cn.calbetor.module.multitools;

/**
 * Joins several parts that each close on their own (numbered 0..count-1): the listener hears on
 * once all of them are closed, and off when one opens again after that.
 */
public class CloseController {
    private final OnOffListener listener;
    private final boolean[] closed;
    private boolean on;
    private boolean started;

    public CloseController(OnOffListener listener, int count) {
        this.listener = listener;
        this.closed = new boolean[count];
    }

    /**
     * Opens every part; calls to close count from here on.
     */
    public synchronized void start() {
        java.util.Arrays.fill(closed, false);
        on = false;
        started = true;
    }

    public void close(int which, boolean isClosed) {
        boolean all;
        synchronized (this) {
            if (!started) return;
            closed[which] = isClosed;
            all = true;
            for (boolean c : closed) all &= c;
            if (all == on) return;
            on = all;
        }
        listener.onOnOff(all);
    }
}
