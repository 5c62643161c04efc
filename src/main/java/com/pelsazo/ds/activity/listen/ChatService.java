package com.pelsazo.ds.activity.listen;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The accessibility service ("辅助权限") through which the app reads and drives WeChat, QQ and TIM:
 * each window event of those apps hands the window's node tree to Weixin or QQmgs/Tim, which keep
 * it as their root and carry on their pending send. The user turns it on in the system's
 * accessibility settings; isRunning tells whether it is on.
 */
public class ChatService extends AccessibilityService {
    static final String WX = "com.tencent.mm", QQ = "com.tencent.mobileqq", TIM = "com.tencent.tim";

    private static ChatService service;

    public static boolean isRunning() {
        return service != null;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        service = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        service = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        service = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CharSequence pkg = event.getPackageName();
        if (pkg == null) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null || !pkg.toString().equals(String.valueOf(root.getPackageName()))) {
            return;
        }
        if (WX.equals(pkg.toString())) {
            Weixin.instance().onWindow(root);
        } else if (QQ.equals(pkg.toString()) || TIM.equals(pkg.toString())) {
            QQmgs.instance().root = root;
            QQmgs.instance().onWindow(root);
            Tim.instance().onWindow(root);
        }
    }

    @Override
    public void onInterrupt() {
    }

    /** The node tree of the window in front, null while the service is off. */
    static AccessibilityNodeInfo activeRoot() {
        return service == null ? null : service.getRootInActiveWindow();
    }

    /** Adds the text (or else the description) of every node under node, in screen-reading order. */
    static void collectText(AccessibilityNodeInfo node, ArrayList<String> list) {
        if (node == null) {
            return;
        }
        CharSequence t = node.getText() != null ? node.getText() : node.getContentDescription();
        if (t != null && t.toString().trim().length() > 0) {
            list.add(t.toString().trim());
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collectText(node.getChild(i), list);
        }
    }

    /** The first editable node under node. */
    static AccessibilityNodeInfo findEdit(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        if (node.isEditable() || "android.widget.EditText".equals(String.valueOf(node.getClassName()))) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findEdit(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A node showing exactly text (or, failing that, containing it) that is not an input box. */
    static AccessibilityNodeInfo findText(AccessibilityNodeInfo root, String text) {
        if (root == null || text == null || text.length() == 0) {
            return null;
        }
        List<AccessibilityNodeInfo> found = new ArrayList<>();
        AccessibilityNodeInfo exact = findText(root, text, found);
        return exact != null ? exact : found.isEmpty() ? null : found.get(0);
    }

    private static AccessibilityNodeInfo findText(AccessibilityNodeInfo node, String text, List<AccessibilityNodeInfo> contains) {
        if (node == null) {
            return null;
        }
        CharSequence t = node.getText() != null ? node.getText() : node.getContentDescription();
        if (t != null && !node.isEditable()) {
            if (text.equals(t.toString().trim())) {
                return node;
            }
            if (t.toString().contains(text)) {
                contains.add(node);
            }
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo exact = findText(node.getChild(i), text, contains);
            if (exact != null) {
                return exact;
            }
        }
        return null;
    }

    static boolean setText(AccessibilityNodeInfo edit, String text) {
        Bundle args = new Bundle();
        args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        return edit.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);
    }

    /** Clicks node, or the nearest of its parents that takes clicks. */
    static boolean click(AccessibilityNodeInfo node) {
        while (node != null) {
            if (node.isClickable()) {
                return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
            node = node.getParent();
        }
        return false;
    }

    /**
     * In an open chat: puts text into the input box, then presses "发送" (the button shows once
     * there is text, so this may take two window events). True once sent.
     */
    static boolean sendText(AccessibilityNodeInfo root, String text) {
        AccessibilityNodeInfo edit = findEdit(root);
        if (edit == null) {
            return false;
        }
        if (edit.getText() == null || !text.equals(edit.getText().toString())) {
            setText(edit, text);
        }
        AccessibilityNodeInfo send = findText(root, "发送");
        return send != null && click(send);
    }
}
