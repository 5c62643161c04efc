// Stand-in for the Getui push SDK (an outside push service, not served): it starts and switches push on and off, hands out a client id; no message arrives by itself.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    public int getAction() { return action; }
}
