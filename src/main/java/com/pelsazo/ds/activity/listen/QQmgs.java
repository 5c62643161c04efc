package com.pelsazo.ds.activity.listen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * QQ as ChatService sees it: root is the node tree of the QQ (or TIM) window in front. openShare
 * opens the chat with a QQ number and sends the text once the chat window is there.
 */
public class QQmgs {
    public static QQmgs qqmgs;

    public AccessibilityNodeInfo root;

    String text;
    private final String pkg;

    QQmgs(String pkg) {
        this.pkg = pkg;
    }

    public static QQmgs instance() {
        if (qqmgs == null) {
            qqmgs = new QQmgs(ChatService.QQ);
        }
        return qqmgs;
    }

    /** Opens the chat with the QQ number qq and sends msg there. */
    public void openShare(Activity activity, String qq, String msg) {
        text = msg;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + Uri.encode(qq)));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            text = null;
            e.printStackTrace();
        }
    }

    /** The texts of the window under node (e.g. a contact's profile), in reading order. */
    public void getNodeData(AccessibilityNodeInfo node, ArrayList<String> list) throws JSONException {
        ChatService.collectText(node, list);
    }

    /** A window of QQ or TIM came to the front (from ChatService). */
    void onWindow(AccessibilityNodeInfo window) {
        if (text != null && pkg.equals(String.valueOf(window.getPackageName())) && ChatService.sendText(window, text)) {
            text = null;
        }
    }
}
