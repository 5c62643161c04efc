/*
 * Lists daily-report recordings waiting for upload, plays them in a dialog and uploads them. The
 * pending set lives in the "UserInfo" SharedPreferences under "upFile" as a JSON object whose keys
 * are numeric strings, possibly with gaps. getFile reads it into listitems for the adapter, and
 * upFile posts each entry's id from a worker thread, removing sent entries and their .mp3 files.
 * The worker reports back through handler: 0 after a pass, 2 with errmsg on a server refusal.
 * Playback uses one MediaPlayer shared by playFile, the dialog built in progress and the
 * updateThread poller.
 */
package com.pelsazo.zzbplus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.BaseUtils;
import com.pelsazo.zzbplus.util.FileUtil;
import com.pelsazo.zzbplus.util.HttpUtil_SSX;
import com.pelsazo.zzbplus.util.WifiUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UpAudioFileActivity extends AppCompatActivity {
    private ImageView btn_back;//返回按钮
    private Button btn_up;//上传按钮
    private ListView listView; //可上传的日报列表
    /**
     * Rows for the SimpleAdapter, each with keys title, id and img; id also names the recording
     * file under filepath.
     */
    private ArrayList<HashMap<String, Object>> listitems = new ArrayList<HashMap<String, Object>>();//列表数据
    private SimpleAdapter adapter;//列表适配器
    private SharedPreferences sp;
    /**
     * Pending uploads keyed "0", "1" and so on; read by getFile, changed by the upload thread and
     * saved back after each pass.
     */
    JSONObject upFile;
    ImageView btn;
    SeekBar mypro;
    MediaPlayer player;
    Dialog dialog;
    Handler mhandler = new Handler();
    ProgressDialog pd;//定义pd为一个进度条
    /**
     * Recordings are expected here as the id followed by .mp3; the same path is used for playback
     * and for deletion after upload.
     */
    String filepath = Environment.getExternalStorageDirectory() + File.separator + "belnetia/zzb/dayrep/";
    Handler handler;
    String errmsg = "";
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext( CalligraphyContextWrapper.wrap( newBase ) );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upaudiofile);
        sp = getSharedPreferences( "UserInfo", Context.MODE_PRIVATE );
        // Runs on the main thread, so the worker thread uses it for UI work it cannot do itself.
        handler = new Handler(){
            public void handleMessage(Message msg){
                super.handleMessage( msg );
                switch (msg.what){
                    case 0:
                        // Removing entries shrinks upFile.length(), so one pass can end before
                        // every entry is sent; anything left triggers another pass until the
                        // object is empty, after which the list is rebuilt from preferences.
                        if(upFile.length()>0){
                            upFile();
                        }else {
                            pd.hide();
                            adapter.notifyDataSetChanged();
                            listitems.clear();
                            Toast.makeText( UpAudioFileActivity.this, "上传成功", Toast.LENGTH_LONG ).show();
                            getFile();
                        }
                        break;
                    case 1:
                        // Message 1 retries the upload only when the isnewlogin flag is set.
                        if(sp.getBoolean("isnewlogin",false)){
                            upFile();
                        }
                        break;
                    case 2:
                        pd.hide();
                        Toast.makeText( UpAudioFileActivity.this, errmsg, Toast.LENGTH_LONG ).show();
                        parseErr( errmsg );
                        break;
                }
            }
        };
        listView =(ListView) findViewById(R.id.upaudiofile_listview);
        btn_back =(ImageView) findViewById(R.id.upaudiofile_btn_back);
        btn_up =(Button) findViewById(R.id.upaudiofile_btn_up);
        //listView监听，点击一项播放录音
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's id gives the file name, so a missing file is reported instead of
                // opened.
                File f = new File( filepath + listitems.get( position ).get( "id" ) + ".mp3" );
                if (f.exists()){
                    progress(filepath + listitems.get( position ).get( "id" ) + ".mp3",listitems.get( position ).get( "title" ).toString());
                }else {
                    Toast.makeText( UpAudioFileActivity.this, "文件不存在", Toast.LENGTH_LONG ).show();
                }
            }
        } );
        //返回按钮监听
        btn_back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        //上传按钮监听
        btn_up.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pd must exist before upFile runs, because the handler and the worker's error
                // path both hide it.
                showProgressDialog( "正在上传" );
                upFile();
            }
        } );
        getFile();
    }

    private void showProgressDialog(String msg) {
        pd = new ProgressDialog( this );
        pd.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        pd.setMessage( msg );
        pd.setCancelable( false );
        pd.show();
    }

    private void getFile(){
        try {
            upFile = new JSONObject(sp.getString( "upFile","{}" ));
            if(upFile.length()>0){
                btn_up.setEnabled( true );
                // i counts entries and k walks the keys, skipping absent ones: with keys "0" and
                // "2", length 2, i=0 reads "0", then k=1 is null so k moves to 2 and reads "2".
                for(int i=0,k=0;i<upFile.length();i++,k++){
                    while(upFile.isNull( ""+k )){
                        k++;
                    }
                    JSONObject dayrep = new JSONObject( upFile.getString( ""+k ) );
                    HashMap<String, Object> item=new HashMap<String, Object>();
                    item.put("title",dayrep.getString( "title" ));
                    item.put("id",dayrep.getString( "id" ));
                    item.put("img", R.drawable.upaudiofile_list_play);
                    listitems.add(item);
                }
            }else {
                // With nothing pending a single blank row is shown, and the upload button is left
                // as the layout set it.
                HashMap<String, Object> item=new HashMap<String, Object>();
                item.put("title","");
                item.put("id","");
                item.put("img", "");
                listitems.add(item);
            }

            // Only title and img are bound to views; id stays in the row map for building the file
            // path.
            adapter=new SimpleAdapter(this,listitems,
                    R.layout.upaudiofile_list,
                    new String[]{"title","img"},
                    new int[]{R.id.upaudiofile_list_title,R.id.upaudiofile_list_play});
            listView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void upFile(){
        // The network check runs on the calling thread before the worker starts; any result other
        // than "ok" just shows a toast.
        String  netstatus = WifiUtil.HttpTest( this );
        if(netstatus.equals( "ok" )){
            new Thread( new Runnable() {
                @Override
                public void run() {
                    String url = BaseUtils.getLocalProperty("URL",getApplicationContext()) + "/inf2/mxdayrep.xt";
                    String result = "";
                    boolean failed = false;
                    try {
                        // Same gap-skipping walk as getFile; a successful post (ret 1) removes the
                        // entry and deletes its .mp3, and the first refusal stops the pass with
                        // errmsg.
                        for(int i=0,k=0;i<upFile.length();i++,k++){
                            while(upFile.isNull( ""+k )){k++;}
                            String id =new JSONObject( upFile.getString( ""+k ) ).getString( "id" );
                            String para = "key=upaudiofile&id="+id+"&sid="+sp.getString( "sid", "" ) + "&ssn=" + sp.getString( "ssn", "" ) + "&ccn=" + sp.getString( "ccn", "" );
                            result = HttpUtil_SSX.httpPost( url, para );
                            Log.i( "############",result );
                            JSONObject json = new JSONObject(result);
                            if(json.getInt( "ret" )==1){
                                upFile.remove( ""+k );
                                FileUtil.deleteFile( filepath+id+".mp3" );
                            }else {
                                errmsg= json.getString( "errmsg" );
                                handler.sendEmptyMessage( 2 );
                                failed = true;
                                break;
                            }
                        }
                        // Saved even after a refusal, so entries already sent are not posted again
                        // next time.
                        sp.edit().putString( "upFile",upFile.toString() ).commit();
                        if (!failed) {
                            handler.sendEmptyMessage( 0 );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception from the network call or JSON parsing skips the preference
                        // save and only hides the dialog, posted back to the main thread.
                        handler.post( new Runnable() {
                            @Override
                            public void run() {
                                pd.hide();
                            }
                        } );
                    }
                }
            } ).start();
        }else {
            Toast.makeText( this,"没有检测到网络",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Leaves player null when the source cannot be set or prepared; progress checks that to report
     * an unplayable file.
     */
    private void playFile(String path){
        // Only one player exists at a time; the previous one is released first.
        releasePlayer();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            // On completion the toggle button shows play again; btn is set in progress before
            // playback starts.
            player.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    btn.setBackgroundResource(R.mipmap.jx_ic_win_play);
                }
            } );
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer();
        }
    }
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
    private void playstart() {
        player.start();
        mhandler.post( updateThread );
    }
    private void playstop() {
        // Removing the callback stops the 100 ms poll that would otherwise keep reading the
        // player.
        player.stop();
        mhandler.removeCallbacks( updateThread );
    }
    //进度条
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            mypro.setProgress( player.getCurrentPosition() );
            mhandler.postDelayed( updateThread,100 );
        }
    };
    public void progress(final String path, String title){
        playFile( path );
        if (player == null) {
            Toast.makeText( this, "无法播放", Toast.LENGTH_LONG ).show();
            return;
        }
        View view = LayoutInflater.from( this ).inflate( R.layout.playfile_dia, null );
        mypro = (SeekBar) view.findViewById( R.id.playfile_seekbar );
        // Duration and position are both in milliseconds, so seek bar progress maps directly to a
        // seek position.
        mypro.setMax( player.getDuration() );
        mypro.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by updateThread also fires this listener and
                // must not seek.
                if(fromUser){
                    player.seekTo( progress );
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        } );
        btn = (ImageView) view.findViewById( R.id.playfiledia_btn_zt);
        btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    btn.setBackgroundResource(R.mipmap.jx_ic_win_play);
                }else {
                    player.start();
                    btn.setBackgroundResource(R.mipmap.jx_ic_win_stop);
                }
            }
        } );
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title.length() > 0) {
            builder.setTitle(title);
        } else {
            builder.setTitle("日报回复");
        }
        // Not cancelable, so the dialog closes only through the cancel button, whose handler stops
        // playback and the poller.
        builder.setView(view)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        playstop();
                    }
                });
        dialog = builder.show();
        // Playback and polling start only after the dialog is shown, with the seek bar already
        // sized.
        playstart();
    }
    public void parseErr(String err) {
        if (err.equals( getString( R.string.loginerr )) ){
        }
    }
}
