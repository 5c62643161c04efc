/*
 * Streams an AI expert's answer over server-sent events and renders it as Markdown while it
 * arrives. initData reads expert_id and prompt_id from the activity parameters and starts the
 * first request, and the cx button starts later ones. getSseAi clears the text and opens a
 * RealEventSource; each event's content is appended to aiString, and the whole string is redrawn
 * on the UI thread. isRequsting is set when a request starts and cleared on close or failure, and
 * both buttons refuse to act while it is set. onDestroy cancels the open stream.
 */
package com.pelsazo.ds.activity.AI;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivitySseAiBinding;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.df;

/*
* sse的ai专家
* expert_id:专家id
* prompt_id:专家的提示词id
* 再次请求后将ai内容置空
*
* */


public class SseAi extends ActCompat {
    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sse_ai);
        initUI();
        initData();
    }

    ActivitySseAiBinding binding;

    /**
     * Holds the accumulated answer text. It is reset to empty at the start of each request and
     * grows with each event.
     */
    String aiString = "";

    String prompt_id="";//提示词id
    String expert_id="";//专家id

    ListToolbarView bar;

    private void initUI() {
        bar = new ListToolbarView(this, binding.viewToolbar, "SSE AI");

        binding.cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a stream is open, a new request is refused with a "please wait for the AI
                // output" message, so a second stream is not started over the first.
                if(isRequsting){
                    df.msg("请耐心等待AI输出");
                    return;
                }
                getSseAi();
            }
        });
        binding.fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isRequsting){
                    df.msg("请耐心等待AI输出");
                    return;
                }
                // Copies the rendered contents of the text view, not the raw Markdown held in
                // aiString.
                ClipboardManager cm=(ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null,binding.text.getText()));
                df.msg("复制成功");
            }
        });
    }

    private void initData() {
        JSONObject param = DsClass.getActParamJson(this);
        try {
            // If expert_id is missing, the exception skips both reads and both ids stay empty. The
            // request is sent anyway.
            expert_id=param.getString("expert_id");//专家id
            prompt_id=param.getString("prompt_id");//prompt_id
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getSseAi();

    }

    boolean isRequsting=false;
    RealEventSource eventSource;

    @Override
    public void onDestroy() {
        if (eventSource != null) {
            eventSource.cancel();
        }
        super.onDestroy();
    }

    private void getSseAi() {
        isRequsting = true;
        binding.text.setText("");
        String urlpath="";
        // Ten-minute timeouts keep a long, slow stream open through pauses between events.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();
        EventSources.createFactory(client);
        Request request = null;
        try {
            // The host chosen from DsHttp's test setting is passed to DsHttp.setting as the
            // default for aihost. The session id and both ids go in the query string.
            String server = ("211".equals(DsHttp.getEnableTest()) ? "dev211.server.example" : "app.server.example");
            urlpath = DsHttp.setting("aihost", "https://" + server) + "/system/sse/ai_expert.xt?sid=" + DsClass.getInst().loginRes.getSid() + "&expert_id=" + expert_id + "&prompt_id=" + prompt_id;
            Log.e("1111111111111", "expert_id=" + expert_id + "&prompt_id=" + prompt_id);
            request = new Request.Builder()
                    .url(urlpath)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        aiString = "";
        // Markwon with the table plugin turns the accumulated Markdown, including tables, into
        // styled text.
        Markwon markwon = Markwon.builder(getContext()).usePlugin(TablePlugin.create(getContext())).build();
        eventSource = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(@NotNull EventSource source, @Nullable String id, @Nullable String type, @NotNull String data) {
                super.onEvent(source, id, type, data);
                Log.e("11111111",""+data);
                try {
                    // Each event's data must be a JSON object. Data that fails to parse is logged
                    // and skipped.
                    JSONObject obj = new JSONObject(data);

                    df.runOnUi(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            try {
                                // The whole accumulated string is rendered again each time, so
                                // Markdown split across events, such as a table, renders once it
                                // is complete. An event without content throws here and is
                                // skipped.
                                aiString = aiString + obj.getString("content");
                                markwon.setMarkdown(binding.text, aiString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClosed(@NotNull EventSource source) {
                super.onClosed(source);
                Log.e("11111111", "关闭"+aiString);
                // Clearing the flag here lets the cx and copy buttons work again.
                isRequsting = false;
            }

            @Override
            public void onFailure(@NotNull EventSource source, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(source, t, response);
                Log.e("11111111", "请求失败"+String.valueOf(response)+String.valueOf(t));
                isRequsting = false;
            }
        });
        eventSource.connect(client);
    }
}
