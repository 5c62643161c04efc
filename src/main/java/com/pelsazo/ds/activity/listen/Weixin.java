package com.pelsazo.ds.activity.listen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.accessibility.AccessibilityNodeInfo;

import com.pelsazo.ds.activity.repository.ShareTip;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * WeChat as ChatService sees it: root is the node tree of its window in front. openShare opens
 * WeChat, searches the contact by name and sends the text, step by step as WeChat's windows come
 * (a tip with a stop button shows meanwhile; stopping clears isCanrun). SetWxData sends a text in
 * the chat that is open.
 */
public class Weixin {
    private static final int SEARCH = 0, INPUT = 1, PICK = 2, CHAT = 3;

    public static Weixin weixin;

    public AccessibilityNodeInfo root;
    public boolean isCanrun = false;

    private String name, text;
    private int step;
    private ShareTip tip;

    public interface WXCall {
        void wxcallback(boolean isSend);
    }

    public static Weixin instance() {
        if (weixin == null) {
            weixin = new Weixin();
        }
        return weixin;
    }

    /** Sends msg to the WeChat contact named name (remark or nickname as WeChat shows it). */
    public void openShare(Activity activity, String name, String msg) {
        this.name = name;
        this.text = msg;
        step = SEARCH;
        isCanrun = true;
        try {
            tip = new ShareTip(activity);
            tip.show("正在发送给 " + name);
        } catch (Exception e) {
            tip = null;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(ChatService.WX);
        if (intent == null) {
            finish();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Puts info into the input box of the WeChat chat in front and sends it. */
    public void SetWxData(Context context, String info, WXCall call) {
        AccessibilityNodeInfo now = ChatService.activeRoot();
        boolean sent = now != null && ChatService.WX.equals(String.valueOf(now.getPackageName()))
                && ChatService.sendText(now, info);
        if (call != null) {
            call.wxcallback(sent);
        }
    }

    /** Hands the file at path to WeChat's share screen. */
    public void openSharefile(Context context, String path) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(ChatService.WX);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The texts of the window under node (e.g. a contact's profile), in reading order. */
    public void getNodeData(AccessibilityNodeInfo node, ArrayList<String> list) throws JSONException {
        ChatService.collectText(node, list);
    }

    /** A WeChat window came to the front (from ChatService). */
    void onWindow(AccessibilityNodeInfo window) {
        root = window;
        if (!isCanrun || text == null) {
            return;
        }
        AccessibilityNodeInfo edit = ChatService.findEdit(window);
        switch (step) {
            case SEARCH:
                if (edit == null) {
                    ChatService.click(ChatService.findText(window, "搜索"));
                    break;
                }
                step = INPUT;
                // fall through: the search box is open
            case INPUT:
                if (edit != null && ChatService.setText(edit, name)) {
                    step = PICK;
                }
                break;
            case PICK:
                AccessibilityNodeInfo hit = ChatService.findText(window, name);
                if (hit != null && ChatService.click(hit)) {
                    step = CHAT;
                }
                break;
            case CHAT:
                if (ChatService.sendText(window, text)) {
                    finish();
                }
                break;
        }
    }

    private void finish() {
        isCanrun = false;
        text = null;
        if (tip != null) {
            tip.removePoppedViewAndClear();
            tip = null;
        }
    }
}
