// Stand-in for the Getui push SDK (an outside push service, not served): it starts and switches push on and off, hands out a client id; no message arrives by itself.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;
    private String messageId, taskId;

    public byte[] getPayload() { return payload; }
    public void setPayload(byte[] payload) { this.payload = payload; }
    public String getMessageId() { return messageId; }
    public String getTaskId() { return taskId; }
}
