/*
 * Screen with a toolbar and a set of buttons: one opens a web page through PageManage.webView, and
 * each of four others copies its own string resource to the system clipboard and shows a short
 * message. All listeners are attached in onCreateEx right after the layout is bound, so the
 * binding fields exist before any click can arrive.
 */
package com.pelsazo.ds.activity.weixinminglingyinqing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityWxmlyqBinding;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class WxmlyqActivity extends ActCompat {
  ActivityWxmlyqBinding binding;
  ListToolbarView bar;


  @Override
  public void onCreateEx() throws Exception {
    super.onCreateEx();
    // The binding must be created first, because the toolbar and every listener below take their
    // views from it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_wxmlyq);
    bar = new ListToolbarView(this, binding.viewToolbar, "微命令引擎");

    binding.mlurl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // A failure to open the page is only printed, so the user stays on this screen.
          PageManage.webView.go(WxmlyqActivity.this, "url=https://www.yuque.com/docs/share/8d7c2593-36c7-482b-877a-aa4ed3a44204");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    binding.fz1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each copy button differs only in the string resource it passes; the copying and the
        // message both happen in setjqb.
        setjqb(getString(R.string.wml_1));
      }
    });
    binding.fz2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setjqb(getString(R.string.wml_2));
      }
    });
    binding.fz3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setjqb(getString(R.string.wml_3));
      }
    });
    binding.fz4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setjqb(getString(R.string.wml_4));
      }
    });

  }

  /**
   * Puts the text on the clipboard as plain text labelled "text", replacing whatever was there,
   * then shows a confirmation through df.msg.
   */
  private void setjqb(String str) {

    ClipData clip = ClipData.newPlainText("text", str);
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(clip);

    Bundle arguments = new Bundle();
    arguments.putCharSequence(
        AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, str);

    df.msg("内容已复制");
  }
}
