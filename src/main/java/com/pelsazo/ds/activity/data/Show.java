/*
 * Shows one data record in a list screen. onCreateEx reads the activity's parameter JSON, whose
 * "_id" has the form "table|record". It uses that to title the toolbar, register for EventBus
 * events, load the table from file and, for a positive record number, start an update. onResumeEx
 * and a matching "initview" event both rebuild the list through init. The back key cancels the
 * update, and onDestoryEx undoes the EventBus registration made in onCreateEx.
 */
package com.pelsazo.ds.activity.data;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.FsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.db.db_base;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListItemView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityDataEditBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.ListViewEx;
import rxaa.df.df;

public class Show extends ActCompat {

	public JSONObject pjson;
	ListViewEx<ObjListItem> lve;
	ActivityDataEditBinding v;
	Boolean IsEditExtView;
    PagePara par;
    ListToolbarView bar;

	@Override
	public void onCreateEx() throws Exception {
		v = DataBindingUtil.setContentView(this, R.layout.activity_data_edit);

        lve = ListItemView.toList(v.recyclerview);

        pjson = DsClass.getActParamJson(this);

        // The first part of _id keys the table and the second is the record number, so "t|12"
        // gives table "t" and record 12.
        String _id = pjson.getString("_id");
        par = DsClass.getActPara(this);

		IsEditExtView = false;

        String ModeName = "";
        try {
            // The lookup path becomes "p,db,dt_t,nm" for table "t". If it throws, ModeName stays
            // empty and the toolbar title is just "Show".
            ModeName = DsClass.getInst().SafeGetJsonString("p,db,dt_" + _id.split("\\|")[0] + ",nm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        bar = new ListToolbarView(this, v.viewToolbar, ModeName + "Show");

        // Registration lets onMessageEvent receive events, and it must stay paired with the
        // unregister in onDestoryEx.
        EventBus.getDefault().register(this);

        DsClass.getInst().dbLoadformFile(_id.split("\\|")[0]);

        //更新记录
        int ID = Integer.parseInt(pjson.getString("_id").split("\\|")[1]);
        // Only a positive record number starts UpdateData, so "t|0" skips it. A second part that
        // is not an integer makes parseInt throw out of onCreateEx.
        if (ID > 0) DsClass.getInst().UpdateData(pjson.getString("_id"));

	}

    /**
     * Rebuilds the list from scratch. If the "ds" object has no entry for _id, a long toast shows
     * the page parameter and the list stays empty. Otherwise db_base adds its warning entries
     * first, and FsClass then adds the view items for the same _id.
     */
    public void init(ListViewEx<ObjListItem> lve) throws Exception {

        lve.clear();

        pjson = DsClass.getActParamJson(this);

        if (DsClass.getInst().d.getJSONObject("ds").isNull(pjson.getString("_id"))) {
            Toast.makeText(this, "数据调用参数非法：" + par.getParam().toString(), Toast.LENGTH_LONG).show();
            return;
        }

        db_base dbbase = new db_base();
        dbbase.init(this);

        // db_base is handed the same list it is asked to fill, before AddWarning runs.
        dbbase.lve = lve;
        dbbase.AddWarning(pjson.getString("_id"));

        FsClass.getInst().GetViewFsItem( lve ,pjson.getString("_id"));
    }


    /**
     * Refresh path used by the event handler; update() is what redraws the list after init has
     * refilled it.
     */
    void initView() throws Exception      //刷新
    {
        lve.clear();

        init(lve);

        lve.update();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) throws Exception {

        // Both conditions must hold. The event's pagesel must equal this page's "pagename|param",
        // for example "p|x" for page "p" with param "x", and act must be "initview".
        if(event.pagesel.equals(par.getPagename()+"|"+par.getParam())&&event.act.equals("initview"))
        {
            initView();
        }

        // Logs every event received, matched or not.
        Log.i("##debug",event.pagesel+"onMessageEvent "+par.getPagename()+"|"+par.getParam());
    }

	@Override
	public void onActivityResultEx(int requestCode, int resultCode, Intent data) throws Exception {

	}

	@Override
	public void onPreDraw() throws Exception {
		Log.i("##debug","####onPreDraw");

	}


	@Override
	public void onDestoryEx() throws Exception {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPauseEx() throws Exception {
		Log.i("##debug","####onPauseEx");

	}

	@Override
	public void onResumeEx() throws Exception {
		Log.i("##debug","####onResumeEx");

		// The list is rebuilt on every resume, so coming back to this screen shows current data.
		init(lve);
		lve.update();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try {
                // A failure here is only logged, so the back key still reaches the default
                // handling below.
                DsClass.getInst().CancelUpdate(par.getParam());
            } catch (Exception e) {
                df.logException(e);
            }

        }

        return super.onKeyDown(keyCode, event);
    }


}
