/*
 * Shows server-pushed messages either as a system notification or as a floating overlay window,
 * and plays an alert sound for overlays. CallFsFunc looks up the message's "cmd" in a fixed table,
 * which yields a display kind and a handler suffix. It then calls the matching func_ method by
 * reflection. For the notify kind it passes a prepared notification builder. For the dialog kind
 * it passes the WindowManager, receives the built View, adds it as an overlay, and then starts the
 * sound and wakes the screen. The media player is static, so any instance can stop the sound that
 * another instance started.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.model.MessageModel;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.activityTeamin.ChatActivityKt;
import com.pelsazo.zzbplus.model.api;
import com.pelsazo.zzbplus.model.db;
import com.pelsazo.zzbplus.model.zz_group;
import com.pelsazo.zzbplus.util.BaseUtils;

import ezy.assist.compat.SettingsCompat;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class MessageClass {
    /**
     * Static so that the fresh instances created by reflection in CallFsFunc and the singleton
     * share one player; any overlay's button can stop a sound started elsewhere.
     */
    private static MediaPlayer mMediaPlayer;
    private static MessageClass instance;

    /**
     * Creates the single instance lazily on the first call and returns the same object after that.
     */
    public static MessageClass getInst() throws Exception {
        if (instance == null) {
            instance=new MessageClass();
        }
        return instance;
    }

    /**
     * Each notification gets its own id, so a new one never replaces an earlier one in the shade:
     * the first is posted with 1 and the second with 2.
     */
    private int id = 1;//通知的id，每次发送后递增
    /**
     * Maps the incoming "cmd" value to the pair used for dispatch; a cmd that is not a key here
     * has no route.
     */
    private HashMap<String, MessageModel> messageCMD = new HashMap<>();

    /**
     * Set by every CallFsFunc call and read later by addSound and checkScreenOn, so those two work
     * only on an instance on which CallFsFunc has already run.
     */
    private Context context;


    /**
     * Each entry gives the switch kind ("notify" or "dialog") and the suffix of the func_ method
     * that builds the content. For example, key "shanxin_bihui" routes to the dialog branch and to
     * func_shanxin_bihui. Several keys share the dialog kind but have different handlers.
     */
    private MessageClass() {
        messageCMD.put("notify", new MessageModel("notify", "notify"));//手机通知消息
        messageCMD.put("dialog", new MessageModel("dialog", "dialog"));//dialog提示消息
        messageCMD.put("messageremind", new MessageModel("dialog", "messageremind"));//predialog提示消息
        messageCMD.put("shanxin", new MessageModel("dialog", "shanxin"));//闪信
        messageCMD.put("shanxin_bihui", new MessageModel("dialog", "shanxin_bihui"));//闪信且有隐藏内容
        messageCMD.put("updateapp", new MessageModel("dialog", "updateapp"));//app更新
        messageCMD.put("alertdialog", new MessageModel("dialog", "alertdialog"));//自定义的alertdialog
        messageCMD.put("view_bihui", new MessageModel("dialog", "view_bihui"));//消息且有隐藏内容
        messageCMD.put("taolun_bihui", new MessageModel("dialog", "taolun_bihui"));//@消息且有隐藏内容

    }

    /**
     * Entry point for one pushed message. It requires a top-level "cmd" that is a key of
     * messageCMD. Dialog handlers also read a "params" object, and setOptions reads "options".
     */
    public void CallFsFunc(Context context, final JSONObject jsonmessage) {
        this.context = context;
        Log.i("##debug", "MEssageClass## "+jsonmessage);
        // An unregistered or missing cmd gets null from the map, so this line throws before any
        // branch runs.
        String cmd = messageCMD.get(jsonmessage.optString("cmd")).getCmd();
        Log.i("##debug", "MEssageClass## cmd"+cmd);
        Class cls = null;
        try {
            //参数string是要加载的类名
            cls = Class.forName("com.pelsazo.ds.MessageClass");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Only the two kinds present in messageCMD have branches; nothing else reaches this
        // switch.
        switch (cmd) {
            case "notify": {//手机通知
                // The builder is filled with the common fields before the cmd-specific handler
                // sees it.
                NotificationCompat.Builder mBuilder = initNotification(context, jsonmessage);
                try {
                    Method method1 = cls.getMethod("func_" + messageCMD.get(jsonmessage.optString("cmd")).getEn(), Context.class, JSONObject.class, NotificationCompat.Builder.class);
                    // Runs on a new instance made through the private constructor, not on the
                    // singleton, so the handler's own context field is null; it must use the
                    // arguments.
                    method1.invoke(cls.newInstance(), context, jsonmessage, mBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted even when the handler threw, because the exception is caught above.
                showNotification(context, mBuilder);
                break;
            }
            case "dialog": {//dialog提示消息
                // Without overlay permission, the settings screen is opened and this message is
                // dropped, not retried after the permission is granted.
                if (requestPermission(context)) {
                    WindowManager mWindowManager = initDialog(context);
                    View retView = null;
                    try {
                        //getMethod的第二个参数起为形参的类型，invoke的第二个参数起是实参
                        Method method = cls.getMethod("func_" + messageCMD.get(jsonmessage.optString("cmd")).getEn(), WindowManager.class, Context.class, JSONObject.class);
                        // The handler runs on a fresh instance and must return the View to add. If
                        // params is missing, an exception is thrown here and caught, leaving
                        // retView null.
                        retView = (View) method.invoke(cls.newInstance(), mWindowManager, context, jsonmessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("##debug", "MEssageClass## err"+e.getMessage());
                    }

                    // A null view means the handler failed, so no window is added and no sound is
                    // played.
                    if (retView != null) {
                        Log.i("##debug", "MEssageClass## view"+"不为空");
                        showDialog(mWindowManager, retView);
                        // The sound and screen wake-up start only after the window has been added,
                        // so an alert never plays without a visible dialog.
                        setOptions(context, jsonmessage);
                    }
                } else {
                    Toast.makeText(context, "请开启悬浮窗权限", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }

    }


    /**
     * Plain informational overlay with a title, message and one close button, all filled from
     * "params".
     */
    public View func_dialog(final WindowManager mWindowManager, Context context, JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.message_dialog, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        // optJSONObject gives null when "params" is absent, so this throws; CallFsFunc catches it
        // and shows nothing.
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        EditText msg = view.findViewById(R.id.msg);
        msg.setText(jsonmessage.optJSONObject("params").optString("msg"));
        Button close = view.findViewById(R.id.zhidaole);
        // Closing also stops the alert sound, since the player is shared statically.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用WindowManager的removeView(View)方法
                // 删除浮动窗口
                mWindowManager.removeView(view);
                cancleSound();
            }
        });
        return view;
    }

    /**
     * Reminder overlay with a close button and a "do not remind again" button.
     */
    public View func_messageremind(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.message_messageremind, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        try {
            // getString throws on a missing key; the catch leaves the layout's default text in
            // place.
            title.setText(jsonmessage.optJSONObject("params").getString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView msg = view.findViewById(R.id.msg);
        try {
            msg.setText(jsonmessage.optJSONObject("params").getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Button close = view.findViewById(R.id.zhidaole);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用WindowManager的removeView(View)方法
                // 删除浮动窗口
                mWindowManager.removeView(view);
                cancleSound();
            }
        });
        //不再提示
        Button butixing = view.findViewById(R.id.butixing);
        butixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes params.type and false to BindObjView.changeEnable, then closes the window
                // and stops the sound, as the close button does.
                BindObjView.changeEnable(context, jsonmessage.optJSONObject("params").optInt("type"), false);
                mWindowManager.removeView(view);
                cancleSound();
            }
        });
        return view;
    }

    /**
     * Flash-message overlay showing the send time, the text and the sender's round avatar; it has
     * a single close button and sends no receipt.
     */
    public View func_shanxin(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.message_shanxin, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        TextView msg = view.findViewById(R.id.msg);
        try {
            // The send time and text are joined by two spaces: sendtime "09:30" and msg "hi" give
            // "09:30  hi".
            msg.setText(jsonmessage.optJSONObject("params").optString("sendtime") + "  " + jsonmessage.optJSONObject("params").optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button close = view.findViewById(R.id.zhidaole);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用WindowManager的removeView(View)方法
                // 删除浮动窗口
                mWindowManager.removeView(view);
                cancleSound();
            }
        });
        ImageView icon = view.findViewById(R.id.icon);
        try {
            // The avatar string is looked up under p.pr.headericon, keyed by the sender's part id
            // from params.sendpart. A missing level throws, is caught, and leaves the layout's
            // default image.
            icon.setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(jsonmessage.optJSONObject("params").optString("sendpart")))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Flash message that must be acknowledged: the confirm button sends a receipt to the sender,
     * and the window closes only when the receipt succeeds.
     */
    public View func_shanxin_bihui(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.message_shanxin_bihui, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        TextView msg = view.findViewById(R.id.msg);
        try {
            msg.setText(jsonmessage.optJSONObject("params").optString("sendtime") + "  " + jsonmessage.optJSONObject("params").optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Button zhidaole = view.findViewById(R.id.zhidaole);
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复已收到，发送成功后删除浮动窗口
                zhidaole.setEnabled(false);
                cancleSound();
                JSONObject sx = new JSONObject();
                try {
                    // The receipt is itself a "shanxin" message, so a receiver that routes it
                    // through CallFsFunc shows it with func_shanxin, which asks for no further
                    // receipt.
                    sx.put("cmd", "shanxin");
                    JSONObject pp  = new JSONObject();
                    pp.put("title", "超兔闪信");
                    String part = DsClass.getInst().d.optJSONObject("session").optString("part");
                    // The receipt text is the original text plus a note carrying the name found
                    // under p.pr.pr for this user's own session part, so the sender sees who
                    // confirmed.
                    pp.put("msg", jsonmessage.optJSONObject("params").optString("msg")+ " (此信息"+DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(part)+"已收到)");
                    pp.put("sendpart", part);
                    pp.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()));
                    sx.put("params", pp);
                    sx.put("options", new JSONObject());

                    // The target is the original sender's part id followed directly by the
                    // session's "com" value; getJSONObject here throws if "session" is missing,
                    // and the catch below then re-enables the button.
                    apiDS.funTouMingXiaoXi(0, jsonmessage.optJSONObject("params").optString("sendpart") + DsClass.getInst().d.getJSONObject("session").optString("com"), sx).activity(context).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {

                            // This is the only place the window is removed; the mute button only
                            // stops the sound.
                            mWindowManager.removeView(view);
                            return null;
                        }
                    }).failed(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // The window stays, and the button can send the receipt again.
                            zhidaole.setEnabled(true);
                            df.msg(throwable.getMessage());
                            return null;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Local failures, such as missing session data, leave the window open with the
                    // button usable again.
                    zhidaole.setEnabled(true);
                }
            }
        });
        // Silences the alert without closing the window or sending the receipt.
        Button jingyin = view.findViewById(R.id.jingyin);
        jingyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleSound();
            }
        });

        ImageView icon = view.findViewById(R.id.icon);
        try {
            icon.setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(jsonmessage.optJSONObject("params").optString("sendpart")))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Same acknowledgement flow and layout as func_shanxin_bihui; after a successful receipt it
     * also opens the record named by the message.
     */
    public View func_view_bihui(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.message_shanxin_bihui, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        TextView msg = view.findViewById(R.id.msg);
        try {
            msg.setText(jsonmessage.optJSONObject("params").optString("sendtime") + "  " + jsonmessage.optJSONObject("params").optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Button zhidaole = view.findViewById(R.id.zhidaole);
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复已收到，发送成功后删除浮动窗口并打开对应页面
                zhidaole.setEnabled(false);
                cancleSound();
                JSONObject sx = new JSONObject();
                try {
                    sx.put("cmd", "shanxin");
                    JSONObject pp  = new JSONObject();
                    pp.put("title", "超兔闪信");
                    String part = DsClass.getInst().d.optJSONObject("session").optString("part");
                    pp.put("msg", jsonmessage.optJSONObject("params").optString("msg")+ " (此信息"+DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(part)+"已收到)");
                    pp.put("sendpart", part);
                    pp.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()));
                    sx.put("params", pp);
                    sx.put("options", new JSONObject());

                    apiDS.funTouMingXiaoXi(0, jsonmessage.optJSONObject("params").optString("sendpart") + DsClass.getInst().d.getJSONObject("session").optString("com"), sx).activity(context).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {

                            mWindowManager.removeView(view);
                            try {
                                // Uses the top-level "_id" of the message, not a field inside
                                // params, to pick the page to open.
                                PageManage.view.go(context, "_id="+jsonmessage.optString("_id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }).failed(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // The window stays, and the button can send the receipt again.
                            zhidaole.setEnabled(true);
                            df.msg(throwable.getMessage());
                            return null;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    zhidaole.setEnabled(true);
                }
            }
        });
        Button jingyin = view.findViewById(R.id.jingyin);
        jingyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleSound();
            }
        });

        ImageView icon = view.findViewById(R.id.icon);
        try {
            icon.setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(jsonmessage.optJSONObject("params").optString("sendpart")))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Same acknowledgement flow as func_shanxin_bihui; after a successful receipt it fetches the
     * group named by the top-level "_id", stores it and opens its chat.
     */
    public View func_taolun_bihui(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.message_shanxin_bihui, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        TextView msg = view.findViewById(R.id.msg);
        try {
            msg.setText(jsonmessage.optJSONObject("params").optString("sendtime") + "  " + jsonmessage.optJSONObject("params").optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Button zhidaole = view.findViewById(R.id.zhidaole);
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复已收到，发送成功后删除浮动窗口并打开讨论组
                zhidaole.setEnabled(false);
                cancleSound();
                JSONObject sx = new JSONObject();
                try {
                    sx.put("cmd", "shanxin");
                    JSONObject pp  = new JSONObject();
                    pp.put("title", "超兔闪信");
                    String part = DsClass.getInst().d.optJSONObject("session").optString("part");
                    pp.put("msg", jsonmessage.optJSONObject("params").optString("msg")+ " (此信息"+DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(part)+"已收到)");
                    pp.put("sendpart", part);
                    pp.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()));
                    sx.put("params", pp);
                    sx.put("options", new JSONObject());

                    apiDS.funTouMingXiaoXi(0, jsonmessage.optJSONObject("params").optString("sendpart") + DsClass.getInst().d.getJSONObject("session").optString("com"), sx).activity(context).ok(new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject jsonObject) {

                            mWindowManager.removeView(view);
                            try {
                                // The chat opens only when the group lookup succeeds; no failure
                                // handler is attached here.
                                api.groupOne(jsonmessage.optString("_id")).ok(new Function1<zz_group, Unit>() {
                                    @Override
                                    public Unit invoke(final zz_group zz_group) {
                                        df.catchLogNoMsg(new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                // A group flagged as the user's own is stored with
                                                // state 1; others keep the state they arrived with.
                                                if (zz_group.isMyself()) {
                                                    zz_group.setState(1L);
                                                }
                                                try {
                                                    db.getZzGroup().insert(zz_group);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                return null;
                                            }
                                        });

                                        // Runs after the insert attempt whatever its outcome,
                                        // since insert errors are caught and only logged.
                                        context.startActivity(ChatActivityKt._ChatActivity(context, jsonmessage.optString("_id")));
                                        return null;
                                    }
                                });
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    }).failed(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // The window stays, and the button can send the receipt again.
                            zhidaole.setEnabled(true);
                            df.msg(throwable.getMessage());
                            return null;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    zhidaole.setEnabled(true);
                }
            }
        });
        Button jingyin = view.findViewById(R.id.jingyin);
        jingyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleSound();
            }
        });

        ImageView icon = view.findViewById(R.id.icon);
        try {
            icon.setImageBitmap(BaseUtils.toRoundBitmap(BaseUtils.convertStringToIcon(DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("headericon").optString(jsonmessage.optJSONObject("params").optString("sendpart")))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Update prompt: "later" only closes the window, and "install" closes it and opens the system
     * installer on a previously finished download.
     */
    public View func_updateapp(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {
        LayoutInflater inflater = LayoutInflater.from(context);// 获取单例LayoutInflater，构造View集合
        final View view = inflater.inflate(R.layout.updateapp, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        TextView msg = view.findViewById(R.id.msg);
        try {
            msg.setText(jsonmessage.optJSONObject("params").optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button shaohou = view.findViewById(R.id.shaohou);
        // 调用WindowManager的removeView(View)方法，删除悬浮窗
        shaohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowManager.removeView(view);
            }
        });
        Button anzhuang = view.findViewById(R.id.anzhuang);
        anzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download id is read from the "kuaimubiao" preferences under "NewdownloadId",
                // with 0 when it was never saved.
                mWindowManager.removeView(view);
                // DownloadManager是系统下载服务
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // 获取下载文件的Uri
                Uri downloadFileUri = downloadManager.getUriForDownloadedFile(context.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE)
                        .getLong("NewdownloadId", 0));
                // getUriForDownloadedFile returns null when the id is unknown or the download has
                // not completed successfully, so then only an error is logged.
                if (downloadFileUri != null) {
                    Intent intent= new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because the context may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From Android 7.0 the download is served as a content URI, so the installer
                    // must be granted read access; both branches set the same data and type.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//7.0以上
                        intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                    }
                    context.startActivity(intent);
                } else {
                    Log.e("DownloadManager", "download error");
                }

            }
        });
        return view;
    }

    /**
     * Yes/no overlay where "yes" navigates to the page named by the top-level "pagename" and
     * "param" fields.
     */
    public View func_alertdialog(final WindowManager mWindowManager, final Context context, final JSONObject jsonmessage) {

        // 获取单例LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // 构造View集合
        final View view = inflater.inflate(R.layout.alertdialog, null);
        // 找到关闭按钮，绑定监听
        TextView title = view.findViewById(R.id.title);
        title.setText(jsonmessage.optJSONObject("params").optString("title"));
        TextView msg = view.findViewById(R.id.msg);
        try {
            msg.setText(jsonmessage.optJSONObject("params").optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowManager.removeView(view);
            }
        });
        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowManager.removeView(view);
                try {
                    // The cast requires that CallFsFunc was given an Activity; with another
                    // context the ClassCastException is caught and no page opens.
                    DsClass.getInst().gopage((Activity) context, jsonmessage.optString("pagename"), jsonmessage.optString("param"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    public void func_notify(Context cx, JSONObject message, NotificationCompat.Builder builder) {


    }

    //------------------------通知的处理------------------------------------------------------------------

    public NotificationCompat.Builder initNotification(Context cx, JSONObject json) {
        // The cast requires the launcher icon to resolve to a bitmap drawable.
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) ContextCompat.getDrawable(cx, R.mipmap.ic_launcher));
        Bitmap mIcon = bitmapDrawable.getBitmap();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(cx);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(mIcon);
        mBuilder.setContentTitle("这是标题");
        // Reads "msg" at the top level of the message, unlike the dialogs, which read it from
        // "params"; the title, subtext, info and ticker are fixed strings.
        mBuilder.setContentText(json.optString("msg"));
        mBuilder.setSubText("这是摘要");
        mBuilder.setAutoCancel(true);  //点击之后通知消失
        mBuilder.setContentInfo("Info");
        mBuilder.setNumber(2);
        mBuilder.setTicker("在状态栏上显示的文本");
        mBuilder.setPriority(Notification.PRIORITY_MAX); //设置优先级
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setOngoing(false);   //true使notification变为ongoing，用户不能手动清除
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        // The pattern is in milliseconds: no delay, vibrate 1000, pause 1000, vibrate 1000.
        mBuilder.setVibrate(new long[]{0, 1000, 1000, 1000});
        Intent intent = new Intent();
        // Tapping the notification starts this package's launcher activity;
        // getLaunchIntentForPackage returning null would throw here.
        intent.setComponent(cx.getPackageManager().getLaunchIntentForPackage(cx.getPackageName()).getComponent());
        PendingIntent pendingIntent = PendingIntent.getActivity(cx, 0, intent, 0);
        mBuilder.setContentIntent(pendingIntent);
        return mBuilder;
    }

    public void showNotification(Context cx, NotificationCompat.Builder mBuilder) {
        NotificationManager mNotificationManager = (NotificationManager) cx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment posts with the current id, then moves to the next one.
        mNotificationManager.notify(id++, mBuilder.build());
    }

    //-------------------------悬浮窗的处理-----------------------------------------------------------------

    public WindowManager initDialog(Context cx) {
        // Returns the system window service; the overlay is added and removed through it.
        WindowManager mWindowManager = (WindowManager) cx.getSystemService(cx.WINDOW_SERVICE);
        return mWindowManager;
    }

    /**
     * Adds the handler's view as a system overlay above other apps, which needs the permission
     * checked in requestPermission.
     */
    public void showDialog(WindowManager mWindowManager, View retView) {

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and above accept only the application overlay type for such windows;
            // older versions use the system alert type.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;//-3
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the screen width and is
        // as tall as its content, centred.
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.gravity = Gravity.CENTER;
        mWindowManager.addView(retView, layoutParams);
    }

    public void setOptions(Context context, JSONObject json) {
        //声音等选项  {sound:'schedule',loop:true}
        try {
            // An empty "sound" plays the default message_dialog sound once. The literal "null"
            // plays nothing. Any other name is resolved as a raw resource:
            // {sound:'schedule',loop:true} plays raw/schedule on repeat. A missing "options"
            // object throws and falls to the default sound.
            String sound = json.optJSONObject("options").optString("sound");
            boolean loop = json.optJSONObject("options").optBoolean("loop");
            if (sound.length() > 0) {
                if (!sound.equals("null")) {
                    int soundid = BaseUtil.getResId(context, sound, "raw");
                    addSound(soundid, loop);
                }
            } else {
                addSound(R.raw.message_dialog, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            addSound(R.raw.message_dialog, false);
        }
        // Runs even when no sound was chosen, so every dialog wakes a dark screen.
        checkScreenOn();
    }

    /**
     * Plays the raw resource with the context saved by CallFsFunc, replacing any sound already
     * playing.
     */
    public void addSound(@NonNull int id, boolean loop) {
        // Releasing the previous player first keeps at most one sound playing at a time.
        cancleSound();
        mMediaPlayer = MediaPlayer.create(context,id);
        mMediaPlayer.start();
        if (loop) {
            // The first play ends normally; on completion it restarts and switches to looping, so
            // the sound repeats until cancleSound.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mMediaPlayer.start();
                        mMediaPlayer.setLooping(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Clearing the field after release makes repeated calls harmless, which the close buttons rely
     * on.
     */
    public void cancleSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    public void checkScreenOn() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire; releasing at once leaves it to
            // the normal screen timeout afterwards.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "tag");
            wl.acquire();
            wl.release();
        }
    }


    //-----------------------------request悬浮窗-----------------------------------------------------------------------------
    public boolean requestPermission(Context context) {

        // Returns true only when overlays may already be drawn; otherwise it sends the user to the
        // grant screen and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                // Opens the overlay permission page for this package only.
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
                return false;
            } else {
                return true;
            }

        } else {
            // Before Android 6.0, the SettingsCompat library does the check and opens the grant
            // screen.
            if (!SettingsCompat.canDrawOverlays(context)) {
                SettingsCompat.manageDrawOverlays(context);
                return false;
            } else {
                return true;
            }
        }
    }


}
