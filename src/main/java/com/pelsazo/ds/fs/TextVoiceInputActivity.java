/*
 * Edits one text field of a form record by typing, voice dictation or inserted quick templates,
 * then saves it through DsClass. onCreateEx reads "field", "_id" and the title "cn" from the page
 * parameters and preloads the current value. The microphone button asks for RECORD_AUDIO when
 * needed; recording then starts either at once or in onRequestPermissionsResult with request code
 * 1, feeding text into voice_et through the shared VoiceInput. Quick record builds a template key,
 * fetches matching templates and shows a single-choice dialog whose pick opens template
 * management, appends template text, or opens a field-list page whose result is appended.
 */
package com.pelsazo.ds.fs;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.url2hashmap;
import com.pelsazo.hyquick.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

public class TextVoiceInputActivity extends ActCompat implements View.OnClickListener {


    EditText voice_et;
    VoiceInput voiceInput;
    String field ;
    String id ;
    String mPath;
    LinearLayout startvoice;
    LinearLayout voiceing;
    LinearLayout complete;
    TextView title;

    String fileOutPath = Environment.getExternalStorageDirectory() + File.separator + "belnetia/zzb/voice";
    String fileOutName = "voice.mp3";

    @Override
    public void onCreateEx() {
        setContentView(R.layout.saydayrep);

        Toolbar upBar = findViewById(R.id.toolbar);
        setSupportActionBar(upBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow asks before discarding typed text; with empty text it just closes.
        upBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(voice_et.getText().toString().length()>0)
                    tishi();
                else{
                    finish();
                }

            }



        });

        // One VoiceInput instance is shared; set binds it to this activity and voice_et before
        // each startRecord.
        voiceInput = VoiceInput.getInstance();

        startvoice = (LinearLayout) findViewById(R.id.voice);
        startvoice.setOnClickListener(this);
        voiceing = (LinearLayout) findViewById(R.id.voiceing);
        voiceing.setOnClickListener(this);
        // The recording panel stays hidden until recording starts; while shown, the microphone
        // button is disabled.
        voiceing.setVisibility(View.GONE);
        complete = (LinearLayout) findViewById(R.id.complete);
        complete.setOnClickListener(this);


        LinearLayout btn = (LinearLayout) findViewById(R.id.quick_record);
        btn.setOnClickListener(this);

        voice_et = (EditText) findViewById(R.id.saydayrep_et);
        // Tapping the text stops any running recording and restores the microphone button.
        voice_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceing.setVisibility(View.GONE);
                startvoice.setEnabled(true);
                voiceInput.voicestop();
            }
        });
        title = (TextView) findViewById(R.id.textTitle);

        {
            PagePara actPara = DsClass.getActPara(this);

            url2hashmap url2hashmap = new url2hashmap();//url转hashmap

            JSONObject sethash = url2hashmap.paramtojson(actPara.getParam());
            try {
                field = sethash.getString("field");
                id = sethash.getString("_id");
                // optString yields an empty string when the record has no value for the field.
                String strValue = DsClass.getInst().ReCallfcField(id).optString(field);
                voice_et.setText(strValue);

                // Places the caret after the loaded text.
                voice_et.setSelection(voice_et.getText().toString().length());

                title.setText(sethash.getString("cn"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the requestPermissions call in the confirmation dialog below.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户授权后直接开始语音输入
                voiceing.setVisibility(View.VISIBLE);
                startvoice.setEnabled(false);
                voiceInput.set(this, voice_et);
                voiceInput.startRecord(new Handler());
            }
            else {
                //用户拒绝授权
                return;
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.voice:
                Log.i("##debug@@", ActivityCompat.checkSelfPermission(TextVoiceInputActivity.this, Manifest.permission.RECORD_AUDIO) +"@@");
                String[] perm = new String[]{Manifest.permission.RECORD_AUDIO};
                //如果没有语音权限，弹出对话框提示用户去授权语音功能
                if (ActivityCompat.checkSelfPermission(TextVoiceInputActivity.this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Explains the need for the microphone first; only the grant button requests
                    // the permission, and recording then starts in onRequestPermissionsResult.
                    new AlertDialog.Builder(TextVoiceInputActivity.this)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("语音输入是为了方便快速输入将语音转化成文字，需要使用麦克风进行语音输入，请允许麦克风录音权限。")
                            .setPositiveButton("授权", (dialog, which) -> {
                                // 请求权限
                                ActivityCompat.requestPermissions(TextVoiceInputActivity.this, perm, 1);
                            }).setNegativeButton("关闭", (d, w)->{

                    }).show();
                }
                else {
                    //用户已授权
                    voiceInput.set(this, voice_et);
                    voiceInput.startRecord(new Handler());
                    voiceing.setVisibility(View.VISIBLE);
                    startvoice.setEnabled(false);
                }
                break;

            case R.id.voiceing:
                voiceing.setVisibility(View.GONE);
                startvoice.setEnabled(true);
                voiceInput.voicestop();


                break;
            case R.id.complete:
                //录音complete
                voiceInput.voicestop();

                try {
                    // On failure a toast is shown and the screen stays open, so the typed text is
                    // kept.
                    DsClass.getInst().SetFieldVal(id, field, voice_et.getText().toString());


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TextVoiceInputActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                finish();

                break;

            case R.id.quick_record:
                // Key is the record type before the first "|" plus the field, e.g. id "visit|5"
                // with field "note" gives "visit:note".
                String templateKey  = id.split("\\|")[0] + ":" + field;

                try {

                    // When the type defines tp_field and the record holds a value for it, that
                    // value is appended, e.g. "visit:note:A".
                    String tp_field = DsClass.getInst().SafeGetJsonString("p,db,dt_" + id.split("\\|")[0] + ",def,tp_field");
                    if (!"".equals(tp_field)) {
                        String fieldVal = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).optString(tp_field);
                        if (!"".equals(fieldVal)) {

                            templateKey = templateKey + ":" + fieldVal;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                final String quickKey = templateKey;
                // Called with 0 here to list templates, and with 1 and a template id below to
                // fetch one template's text.
                apiDS.funQuickTemplate(quickKey,0).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject rep) {
                        try {
                            JSONArray jList=new JSONArray();
                            // With no count the list stays empty, so only the extra entry below
                            // can appear.
                            if(rep.optInt("cnt")>0)
                                jList=rep.optJSONArray("list");
                            // Every key but "quick_template:template" gets an extra entry with id
                            // 0 that leads to template management.
                            if(!"quick_template:template".equals(quickKey))
                                jList.put(new JSONObject().put("id",0).put("nm","新建或编辑模版"));

                            // Parallel arrays indexed by dialog position; selected_i maps a pick
                            // back to its id.
                            JSONArray itemId=new JSONArray();
                            JSONArray itemString=new JSONArray();
                            for(int i=0;i< jList.length();i++){
                                JSONObject obj= jList.getJSONObject(i);
                                itemString.put(obj.optString("nm"));
                                itemId.put(obj.optInt("id"));
                            }

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("click_run",1);
                            jsonObject.put("items", itemString);
                            DsClass.getInst().godialog(TextVoiceInputActivity.this, "dia_singleSelect", jsonObject, new Func1<JSONObject>() {
                                @Override
                                public void run(JSONObject it) throws Exception {
                                    if(1==it.optInt("btn_ok")) {
                                        int itemSelect = it.optInt("selected_i");
                                        int tmpId=itemId.optInt(itemSelect);
                                        // Id 0, the management entry, opens the template list
                                        // filtered by quickKey.
                                        if(tmpId==0){
                                            DsClass.getInst().gopage(TextVoiceInputActivity.this, "list", "dt=quick_template&bwhere=1|"+quickKey+"&bwhere_title=分类");
                                        }else if("quick_template:template".equals(quickKey)){
                                            // For the template key itself, the fetched text is
                                            // appended directly with no separator.
                                            apiDS.funQuickTemplate(tmpId+"",1).ok(new Function1<JSONObject, Unit>() {
                                                @Override
                                                public Unit invoke(JSONObject rep) {
                                                    voice_et.setText(voice_et.getText() + rep.optString("template"));

                                                    return null;
                                                }
                                            });
                                        }else {
                                            // The chosen value comes back through
                                            // onActivityResultEx.
                                            DsClass.getInst().gopageforresult(TextVoiceInputActivity.this,"ddsj_fieldlist","_id="+id+"&field="+field+"&tmpid="+tmpId, 1);
                                        }
                                    }
                                }
                            });
                        }catch (Exception e){

                        }

                        return null;
                    }
                });
        }
    }

    @Override
    public void onDestoryEx() {
        // Stops a recording still running when the screen is destroyed.
        if (voiceInput!=null)
            voiceInput.voicestop();
    }

    @Override
    public void onActivityResultEx(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the returned "data" extra is appended on a new line and
        // the caret moved to the end.
        if(resultCode==1){//获取模版
            voice_et.setText(voice_et.getText().toString() + "\n" + data.getStringExtra("data"));
            voice_et.setSelection(voice_et.getText().toString().length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP) {
            if(voice_et.getText().toString().length()>0)
                tishi();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Not cancelable, so the user must choose: "是" discards and closes, "否" only dismisses.
     */
    private void tishi()
    {
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setMessage("是否放弃本次编辑内容？");
        builder.setPositiveButton(
                "是",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.setNeutralButton(
                "否",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

}
