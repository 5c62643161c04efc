/*
 * Edits one text field of one record held by DsClass, which it finds from the "_id" and "field"
 * page parameters, and writes the text back only when the complete button is pressed. Text can
 * come from typing, from VoiceInput writing into the same EditText, or from marker strings that
 * the tag panels and quick templates add or remove. Every path reads and writes saydayrepEt
 * through the shared binding, and the field/id pair read in onCreateEx is the key for both loading
 * and saving. Each setText fires the TextWatcher, which rebuilds the honglvdeng tags, so their
 * preselection always follows the markers already in the text.
 */
package com.pelsazo.ds.fs;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.TextvoiceinputactionBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

/**
 * A single onClick handles every button by view id. The other handlers are anonymous listeners
 * attached in onCreateEx, plus the page-result and key callbacks of ActCompat.
 */
public class TextVoiceInputActionActivity extends ActCompat implements View.OnClickListener{

    /**
     * Set by DataBindingUtil in onCreateEx, before any other use; every method reaches the views
     * and the edited text (saydayrepEt) through it.
     */
    TextvoiceinputactionBinding textvoiceinputactionBinding;
    /**
     * Shared instance from VoiceInput.getInstance(); recording is stopped from complete, voiceing,
     * a tap on the text field and onDestoryEx.
     */
    VoiceInput voiceInput;

    String fileOutPath = Environment.getExternalStorageDirectory() + File.separator + "belnetia/zzb/voice";
    String fileOutName = "voice.mp3";
    String mPath;

    /**
     * Both are read from the page parameters. If either key is missing, the catch leaves them
     * null. The part of id before the first "|" is used as a table name when the template key is
     * built.
     */
    String field, id;

    /**
     * tag1 and tag2 wrap a jiedian tag name in the text, followed by one space: the name "A" is
     * written as "<<A>> ".
     */
    String tag1 = "<<";
    String tag2 = ">>";
    /**
     * Stays "" unless the record's _u object holds a cu_id; when it is empty, the tag request is
     * skipped and the sanyike panel shows a toast.
     */
    String cu_id = "";

    /**
     * Builds the screen, loads the current field value, and starts the async load of the jiedian
     * tags. Listeners are attached last.
     */
    @Override
    public void onCreateEx() {

        // Must run first, since every later line reads views through the binding.
        textvoiceinputactionBinding = DataBindingUtil.setContentView(this, R.layout.textvoiceinputaction);

        setSupportActionBar(textvoiceinputactionBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar back arrow asks for confirmation through tishi when any text is present;
        // otherwise it closes without saving.
        textvoiceinputactionBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (textvoiceinputactionBinding.saydayrepEt.getText().toString().length() > 0) {
                    tishi();
                } else {
                    finish();
                }
            }
        });

        voiceInput = VoiceInput.getInstance();

        textvoiceinputactionBinding.voice.setOnClickListener(this);

        textvoiceinputactionBinding.voiceing.setOnClickListener(this);
        // voiceing is visible only while recording, and voice is disabled at the same time; every
        // start and stop path switches the two together.
        textvoiceinputactionBinding.voiceing.setVisibility(View.GONE);

        textvoiceinputactionBinding.complete.setOnClickListener(this);

        // Looked up with findViewById rather than the binding, and routed to the same onClick as
        // the other buttons.
        LinearLayout quick_record = (LinearLayout) findViewById(R.id.quick_record);
        quick_record.setOnClickListener(this);

        // Tapping the text field stops recording and resets the two buttons, the same as the
        // voiceing case.
        textvoiceinputactionBinding.saydayrepEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textvoiceinputactionBinding.voiceing.setVisibility(View.GONE);
                textvoiceinputactionBinding.voice.setEnabled(true);
                voiceInput.voicestop();
            }
        });

        // getString throws when a key is absent, which skips the rest of this try: the text and
        // the title are then left unset.
        PagePara pagePara = DsClass.getActPara(this);
        url2hashmap url2hashmap = new url2hashmap();
        JSONObject param = url2hashmap.paramtojson(pagePara.getParam());
        try {
            field = param.getString("field");
            id = param.getString("_id");

            // Loads the field's current value from the record; optString gives "" when the field
            // is absent.
            textvoiceinputactionBinding.saydayrepEt.setText(DsClass.getInst().ReCallfcField(id).optString(field));
            textvoiceinputactionBinding.saydayrepEt.setSelection(textvoiceinputactionBinding.saydayrepEt.getText().toString().length());

            textvoiceinputactionBinding.textTitle.setText(param.getString("cn"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Reads ds[_id]._u.cu_id from DsClass data. A missing level yields null, and the resulting
        // exception is caught, so cu_id stays "".
        try{
            JSONObject drJson = DsClass.getInst().d.optJSONObject("ds");
            drJson = drJson.optJSONObject(param.optString("_id"));
            JSONObject _u = drJson.optJSONObject("_u");
            cu_id = _u.optString("cu_id");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // The response's "data" array gives one tag per item. mVals and selected are parallel,
        // both indexed by item position.
        if (cu_id.length() > 0) {
            apiDS.excust_getpush(cu_id).activity(this).ok((jo) -> {
                JSONArray jsonArray = jo.optJSONArray("data");
                String mVals[] = new String[jsonArray.length()];
                JSONArray selected = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    mVals[i] = jsonArray.optJSONObject(i).optString("name");
                    try {
                        // An item counts as preselected only when both "days" and "pushdate" are
                        // non-empty. For example, days "3" with pushdate "" gives false.
                        if (jsonArray.optJSONObject(i).optString("days").length() != 0 && jsonArray.optJSONObject(i).optString("pushdate").length() != 0) {
                            selected.put(i, true);
                        } else {
                            selected.put(i, false);
                        }
                    }catch (JSONException ex){
                        ex.printStackTrace();
                    }
                }

                // Posts the view building to the UI thread, since it touches views.
                runOnUiThread(() -> initJiedianView(mVals, selected));
                return null;
            });
        }

        textvoiceinputactionBinding.sanyikeLayout.setOnClickListener(this);
        textvoiceinputactionBinding.yunyushan.setOnClickListener(this);
        textvoiceinputactionBinding.yunyusanBtn.setOnClickListener(this);
        textvoiceinputactionBinding.honglvdengLayout.setOnClickListener(this);
        textvoiceinputactionBinding.sixiangxianLayout.setOnClickListener(this);
        textvoiceinputactionBinding.sixiangxianb1.setOnClickListener(this);
        textvoiceinputactionBinding.sixiangxianb2.setOnClickListener(this);
        textvoiceinputactionBinding.sixiangxianb3.setOnClickListener(this);
        textvoiceinputactionBinding.sixiangxianb4.setOnClickListener(this);

        // Only afterTextChanged is used. It rebuilds the honglvdeng tags after every edit,
        // including edits made by this class's own setText calls.
        TextWatcher mTextWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                honglvdeng();
            }
        };
        textvoiceinputactionBinding.saydayrepEt.addTextChangedListener(mTextWatcher);
    }
    /**
     * Fills the multi-select jiedian tag view. A click toggles the entry in selected and adds or
     * removes the matching <<name>> marker. selected is shared between the click listener and the
     * preselection step.
     */
    public void initJiedianView(String mVals[],JSONArray selected) {
        // -1 lets any number of tags be selected at once.
        textvoiceinputactionBinding.tflJiedian.setMaxSelectCount(-1);
        TagAdapter<String> a;
        a = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                // Each tag is a TextView inflated from flowlayout_tv, not attached here (false),
                // so the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(TextVoiceInputActionActivity.this).inflate(R.layout.flowlayout_tv, textvoiceinputactionBinding.tflJiedian, false);
                tv.setText(t);
                return tv;
            }
        };
        textvoiceinputactionBinding.tflJiedian.setAdapter(a);

        textvoiceinputactionBinding.tflJiedian.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // toggle the tag and add or remove its <<name>> marker in the text
                    if (selected.isNull(position)){
                        selected.put(position,true);
                    }else if (selected.getBoolean(position)) {
                        selected.put(position,false);
                    } else {
                        selected.put(position,true);
                    }

                    // Adding first removes any existing copy and then appends at the end, so the
                    // marker appears once. Example: "x <<A>> y" becomes "x y<<A>> ".
                    if (selected.getBoolean(position)) {
                        textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace(tag1+mVals[position]+tag2+" ", "") + tag1+mVals[position]+tag2+" ");
                    } else {
                        // Removal matches only the exact form with the trailing space.
                        textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace(tag1+mVals[position]+tag2+" ",""));
                    }
                    // Each setText resets the cursor, so it is moved back to the end after every
                    // change.
                    textvoiceinputactionBinding.saydayrepEt.setSelection(textvoiceinputactionBinding.saydayrepEt.getText().toString().length());
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                return true;
            }
        });
        // Turns the boolean entries into the index set that setSelectedList takes, so tags flagged
        // by the server start checked.
        Set<Integer> preselected = new HashSet<>();
        for (int i=0;i<selected.length();i++){
            try {
                if (selected.optBoolean(i)) {
                    preselected.add(i);
                }
            }catch (Exception ex){}
        }
        a.setSelectedList(preselected);
    }

    /**
     * Request code 1 matches the requestPermissions call in the voice case. When permission is
     * granted, recording starts exactly as in the already-granted path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String permissions[], @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so the length is checked before
        // reading index 0.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){  //用户同意申请权限
            textvoiceinputactionBinding.voiceing.setVisibility(View.VISIBLE);
            textvoiceinputactionBinding.voice.setEnabled(false);
            // set binds the target EditText and must come before startRecord, the same order used
            // in onClick.
            voiceInput.set(this, textvoiceinputactionBinding.saydayrepEt);
            voiceInput.startRecord(new Handler());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stops recording, writes the current text into the record with SetFieldVal(id, field,
            // text), and closes. The activity finishes even when the write throws.
            case R.id.complete:
                voiceInput.voicestop();
                try {
                    DsClass.getInst().SetFieldVal(id, field, textvoiceinputactionBinding.saydayrepEt.getText().toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                finish();
                break;
            case R.id.voice:
                Log.i("##debug@@",""+ ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)+"@@");
                // Without the microphone permission, a non-cancelable dialog explains it. Its
                // positive button requests permission with code 1, and the result continues in
                // onRequestPermissionsResult; its negative button does nothing.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // explain why the microphone is needed before asking for it
                    new AlertDialog.Builder(this)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("语音输入是为了方便快速输入将语音转化成文字，需要使用麦克风进行语音输入，请允许麦克风录音权限。")
                            .setPositiveButton("授权", (di,i)-> ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    1))
                            .setNegativeButton("关闭", (di, i) -> {
                            })
                            .show();
                } else {
                    voiceInput.set(this, textvoiceinputactionBinding.saydayrepEt);
                    voiceInput.startRecord(new Handler());
                    textvoiceinputactionBinding.voiceing.setVisibility(View.VISIBLE);
                    textvoiceinputactionBinding.voice.setEnabled(false);
                }
                break;
            // Manual stop; this is the reverse of the start path above.
            case R.id.voiceing:
                textvoiceinputactionBinding.voiceing.setVisibility(View.GONE);
                textvoiceinputactionBinding.voice.setEnabled(true);
                voiceInput.voicestop();
                break;
            // sanyike, quick, yunyushan, honglvdeng and sixiangxian act as mutually exclusive
            // panels. Each case clears the other backgrounds, hides the other views and highlights
            // its own with round_grey_f2. Only sanyike toggles its own view; the others always
            // show it.
            case R.id.sanyike_layout:
                textvoiceinputactionBinding.sanyikeBg.setBackground(getResources().getDrawable(R.drawable.round_grey_f2));
                textvoiceinputactionBinding.quickBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanView.setVisibility(View.GONE);
                textvoiceinputactionBinding.honglvdengBg.setBackgroundResource(0);
                textvoiceinputactionBinding.honglvdengView.setVisibility(View.GONE);
                textvoiceinputactionBinding.sixiangxianBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sixiangxianView.setVisibility(View.GONE);

                if (textvoiceinputactionBinding.sanyikeView.getVisibility() == View.VISIBLE) {
                    textvoiceinputactionBinding.sanyikeView.setVisibility(View.GONE);
                } else {
                    textvoiceinputactionBinding.sanyikeView.setVisibility(View.VISIBLE);
                    // Without a cu_id no tags were loaded, so the panel would be empty; the toast
                    // is shown instead.
                    if (cu_id.length() == 0) {
                        Toast.makeText(TextVoiceInputActionActivity.this, "请选择客户", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.yunyushan:
                textvoiceinputactionBinding.sanyikeBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sanyikeView.setVisibility(View.GONE);
                textvoiceinputactionBinding.quickBg.setBackgroundResource(0);
                textvoiceinputactionBinding.honglvdengBg.setBackgroundResource(0);
                textvoiceinputactionBinding.honglvdengView.setVisibility(View.GONE);
                textvoiceinputactionBinding.sixiangxianBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sixiangxianView.setVisibility(View.GONE);

                textvoiceinputactionBinding.yunyushanView.setVisibility(View.VISIBLE);
                textvoiceinputactionBinding.yunyushanBg.setBackground(this.getResources().getDrawable(R.drawable.round_grey_f2));

                // The three headings are appended only when none of them is present. If the user
                // kept even one, nothing is added, so repeated clicks never duplicate them.
                if (textvoiceinputactionBinding.saydayrepEt.getText().toString().indexOf("☁云:") == -1 && textvoiceinputactionBinding.saydayrepEt.getText().toString().indexOf("⛈雨:") == -1 && textvoiceinputactionBinding.saydayrepEt.getText().toString().indexOf("☂伞:") == -1) {
                    textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString() + "\n" + "☁云:\n" + "\n⛈雨:\n" + "\n☂伞:");
                }
                textvoiceinputactionBinding.saydayrepEt.setSelection(textvoiceinputactionBinding.saydayrepEt.getText().toString().length());
                break;
            // Only hides the panel; the yunyushan background stays highlighted.
            case R.id.yunyusan_btn:
                textvoiceinputactionBinding.yunyushanView.setVisibility(View.GONE);
                break;
            case R.id.honglvdeng_layout:
                textvoiceinputactionBinding.sanyikeBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sanyikeView.setVisibility(View.GONE);
                textvoiceinputactionBinding.quickBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanView.setVisibility(View.GONE);
                textvoiceinputactionBinding.sixiangxianBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sixiangxianView.setVisibility(View.GONE);

                textvoiceinputactionBinding.honglvdengView.setVisibility(View.VISIBLE);
                textvoiceinputactionBinding.honglvdengBg.setBackground(this.getResources().getDrawable(R.drawable.round_grey_f2));

                // Rebuilds the tags so the preselection matches the current text.
                honglvdeng();
                break;
            case R.id.sixiangxian_layout:
                textvoiceinputactionBinding.sanyikeBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sanyikeView.setVisibility(View.GONE);
                textvoiceinputactionBinding.quickBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanView.setVisibility(View.GONE);
                textvoiceinputactionBinding.honglvdengBg.setBackgroundResource(0);
                textvoiceinputactionBinding.honglvdengView.setVisibility(View.GONE);


                textvoiceinputactionBinding.sixiangxianView.setVisibility(View.VISIBLE);
                textvoiceinputactionBinding.sixiangxianBg.setBackground(this.getResources().getDrawable(R.drawable.round_grey_f2));
                break;
            // Each of the four buttons puts its label at the start of the text through
            // sixiangxianchange.
            case R.id.sixiangxianb1:
                sixiangxianchange("〔重要且紧急①〕");
                break;
            case R.id.sixiangxianb2:
                sixiangxianchange("〔重要不紧急②〕");
                break;
            case R.id.sixiangxianb3:
                sixiangxianchange("〔紧急不重要③〕");
                break;
            case R.id.sixiangxianb4:
                sixiangxianchange("〔不重要不紧急④〕");
                break;
            // Clears the other panels, then opens a single-select list of quick templates for a
            // key built from this record.
            case R.id.quick_record:
                textvoiceinputactionBinding.sanyikeBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sanyikeView.setVisibility(View.GONE);
                textvoiceinputactionBinding.yunyushanBg.setBackgroundResource(0);
                textvoiceinputactionBinding.yunyushanView.setVisibility(View.GONE);
                textvoiceinputactionBinding.honglvdengBg.setBackgroundResource(0);
                textvoiceinputactionBinding.honglvdengView.setVisibility(View.GONE);
                textvoiceinputactionBinding.sixiangxianBg.setBackgroundResource(0);
                textvoiceinputactionBinding.sixiangxianView.setVisibility(View.GONE);
                textvoiceinputactionBinding.quickBg.setBackground(this.getResources().getDrawable(R.drawable.round_grey_f2));

                // template key: "<table>:<field>" plus the record's template field value if configured
                String key = id.split("\\|")[0] + ":" + field;
                // The key gains a third part when the table defines tp_field and the record holds
                // a value for it. Example: id "orders|5", field "note", tp_field "type", value "A"
                // gives "orders:note:A"; otherwise the key is "orders:note". Lookup errors leave
                // the two-part key.
                try{
                    String tp_field = DsClass.getInst().SafeGetJsonString("p,db,dt_" + id.split("\\|")[0] + ",def,tp_field");
                    if (!"".equals(tp_field)) {
                        String tp_field_val = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).optString(tp_field);
                        if (!"".equals(tp_field_val)) {
                            key += ":" + tp_field_val;
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            // key is reassigned above, so the lambdas need this final copy.
            final String quickKey = key;
            // Called with a key and 0, it returns cnt and list. The same call with a template id
            // and 1 returns a single "template" text, as used below.
            apiDS.funQuickTemplate(key,0).ok((js)->{
                try {
                    JSONArray list = new JSONArray();
                    // When cnt is 0 or missing, list stays empty, and only the extra entry below
                    // can appear.
                    if (js.optInt("cnt") > 0) {
                        list = js.optJSONArray("list");
                    }

                    // For any key except "quick_template:template", an extra entry with id 0 is
                    // appended. l and ids are filled in the same order, so a chosen index maps to
                    // its id.
                    if (!"quick_template:template".equals(quickKey))
                        list.put(new JSONObject().put("id", 0).put("nm", "新建或编辑模版"));

                    JSONArray l = new JSONArray();
                    JSONArray ids = new JSONArray();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject o = list.getJSONObject(i);
                        l.put(o.optString("nm"));
                        ids.put(o.optInt("id"));
                    }
                    // The dia_singleSelect dialog takes the items and click_run. Its callback
                    // receives btn_ok and selected_i.
                    JSONObject o = new JSONObject();
                    o.put("click_run", 1);
                    o.put("items", l);

                    DsClass.getInst().godialog(TextVoiceInputActionActivity.this, "dia_singleSelect", o, new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject data) throws Exception {
                            // id 0 opens the quick_template list filtered by this key. For the key
                            // "quick_template:template", the template text is fetched and
                            // appended. Otherwise ddsj_fieldlist is opened for a result with code
                            // 1, and onActivityResultEx appends what it returns.
                            if (1 == data.optInt("btn_ok")) {
                                int k = data.optInt("selected_i");

                                // This local id shadows the field id, which is why the page call
                                // below uses TextVoiceInputActionActivity.this.id.
                                int id = ids.optInt(k);
                                if (id == 0) {
                                    DsClass.getInst().gopage(TextVoiceInputActionActivity.this, "list", "dt=quick_template&bwhere=1|" + quickKey + "&bwhere_title=分类");
                                } else {
                                    if ("quick_template:template".equals(quickKey)) {
                                        apiDS.funQuickTemplate("" + id, 1).ok((js2) -> {
                                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText() + js2.optString("template"));
                                            return null;
                                        });
                                    } else {
                                        DsClass.getInst().gopageforresult(TextVoiceInputActionActivity.this, "ddsj_fieldlist", "_id=" + TextVoiceInputActionActivity.this.id + "&field=" + TextVoiceInputActionActivity.this.field + "&tmpid=" + id, 1);
                                    }
                                }
                            }
                        }
                    });
                }catch (Exception e){
                }
                return null;
            });
        }
    }
    /**
     * Removes all four labels wherever they appear, then puts t at the front, so at most one label
     * is at the start. Example: "〔重要不紧急②〕abc" with t "〔重要且紧急①〕" becomes "〔重要且紧急①〕abc".
     */
    private void sixiangxianchange(String t){
        String text = textvoiceinputactionBinding.saydayrepEt.getText().toString();
        text=text.replace("〔重要且紧急①〕","");
        text=text.replace("〔重要不紧急②〕","");
        text=text.replace("〔紧急不重要③〕","");
        text=text.replace("〔不重要不紧急④〕","");
        textvoiceinputactionBinding.saydayrepEt.setText(t+text);
    }
    /**
     * Builds the three-entry single-select honglvdeng tag view. A click edits a ☊ marker in the
     * text, and the current markers decide which tag starts selected. It runs on every text
     * change, so the adapter and listener are replaced each time.
     */
    private void honglvdeng(){
        String mVals[] = {"绿灯正常","黄灯卡滞","红灯危险"};
        textvoiceinputactionBinding.honglvdengTag.setMaxSelectCount(1);
        final TagAdapter<String> a = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                View v = LayoutInflater.from(TextVoiceInputActionActivity.this).inflate(R.layout.flowlayout_icon_tv, textvoiceinputactionBinding.honglvdengTag, false);
                // The icon text comes from the "dengpao" string resource; getResId returns 0 when
                // that resource is absent, and queshengicon is used instead. The color follows the
                // position: 0 green, 1 yellow, 2 redblack.
                TextView tv = (TextView) v.findViewById(com.igexin.hwp.R.id.icon);
                int id = BaseUtil.getResId(TextVoiceInputActionActivity.this, "dengpao", "string");
                if (id != 0)
                    tv.setText(getResources().getString(id));
                else
                    tv.setText(getResources().getString(R.string.queshengicon));

                switch (position) {
                    case 0:
                        tv.setTextColor(getResources().getColor(R.color.text_green));
                        break;
                    case 1:
                        tv.setTextColor(getResources().getColor(R.color.text_yellow));
                        break;
                    case 2:
                        tv.setTextColor(getResources().getColor(R.color.text_redblack));
                        break;
                }

                TextView tv_tv = (TextView) v.findViewById(R.id.tv);
                tv_tv.setText(t);
                return v;
            }
        };
        textvoiceinputactionBinding.honglvdengTag.setAdapter(a);
        textvoiceinputactionBinding.honglvdengTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // only one light marker (☊...☊) is kept in the text; clicking the current one removes it
                String s1=mVals[position];
                // The first two characters serve as both the switch key and the marker text. For
                // example, "绿灯正常" gives "绿灯", written as "\n☊绿灯☊ ".
                s1=s1.substring(0,2);
                String s =  textvoiceinputactionBinding.saydayrepEt.getText().toString();
                switch (s1){
                    case "绿灯":
                        // Same pattern in all three cases. If this marker is present, its forms
                        // are removed, then every remaining ☊ in the text. Otherwise the other two
                        // colors' markers are removed and this one is appended. Example with 绿:
                        // "abc\n☊黄灯☊ " becomes "abc\n " and then "abc\n \n☊绿灯☊ ".
                        if (s.indexOf("☊" + s1)!=-1) {
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace("☊绿灯☊","").replace("☊绿灯","").replace("☊绿","").replace("☊",""));
                        } else {
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace("☊黄灯☊","").replace("☊黄灯","").replace("☊黄","").replace("☊红灯☊","").replace("☊红灯","").replace("☊红","").replace("☊",""));
                            // Each setText fires the TextWatcher, so honglvdeng runs again and
                            // replaces this adapter while the click is still being handled.
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString() + "\n☊" + s1 + "☊ " );
                        }
                        break;
                    case "黄灯":
                        if (s.indexOf("☊" + s1)!=-1) {
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace("☊黄灯☊","").replace("☊黄灯","").replace("☊黄","").replace("☊",""));
                        } else {
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace("☊绿灯☊","").replace("☊绿灯","").replace("☊绿","").replace("☊红灯☊","").replace("☊红灯","").replace("☊红","").replace("☊",""));
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString() + "\n☊" + s1 + "☊ " );
                        }
                        break;
                    case "红灯":
                        if (s.indexOf("☊" + s1)!=-1) {
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace("☊红灯☊","").replace("☊红灯","").replace("☊红","").replace("☊",""));
                        } else {
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString().replace("☊绿灯☊","").replace("☊绿灯","").replace("☊绿","").replace("☊黄灯☊","").replace("☊黄灯","").replace("☊黄","").replace("☊",""));
                            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString() + "\n☊" + s1 + "☊ " );
                        }
                        break;
                }
                // Moves the cursor to the end after the marker edit, since setText resets it.
                textvoiceinputactionBinding.saydayrepEt.setSelection(textvoiceinputactionBinding.saydayrepEt.getText().toString().length());
                return true;
            }
        });
        // Only the complete form ☊name☊ preselects a tag; the checks run in the order green,
        // yellow, red.
        if(textvoiceinputactionBinding.saydayrepEt.getText().toString().indexOf("☊绿灯☊")!=-1) {
            a.setSelectedList(0);
        }
        if(textvoiceinputactionBinding.saydayrepEt.getText().toString().indexOf("☊黄灯☊")!=-1) {
            a.setSelectedList(1);
        }
        if(textvoiceinputactionBinding.saydayrepEt.getText().toString().indexOf("☊红灯☊")!=-1) {
            a.setSelectedList(2);
        }
    }

    /**
     * Stops any running recording when the activity is destroyed.
     */
    @Override
    public void onDestoryEx() {
        if (voiceInput != null)
            voiceInput.voicestop();
    }

    /**
     * resultCode 1 means the picked page returned text in the "data" extra, which is appended on a
     * new line with the cursor moved to the end.
     */
    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            textvoiceinputactionBinding.saydayrepEt.setText(textvoiceinputactionBinding.saydayrepEt.getText().toString() + "\n" + data.getStringExtra("data"));
            textvoiceinputactionBinding.saydayrepEt.setSelection(textvoiceinputactionBinding.saydayrepEt.getText().toString().length());
        }
    }

    /**
     * The condition holds for the back key or for any key-up event. Like the toolbar arrow, it
     * asks for confirmation when text is present, and returning true skips the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP) {
            if (textvoiceinputactionBinding.saydayrepEt.getText().toString().length() > 0) {
                tishi();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Non-cancelable dialog. "是" closes the activity without saving, and "否" only dismisses it;
     * only the complete button writes the text back.
     */
    private void tishi(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setMessage("是否放弃本次编辑内容？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNeutralButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
