/*
 * Runs command chains stored in DsClass.getInst().d.cmd. Each chain id maps to a "key" object,
 * holding the current "step" and an optional "bt" label, plus numbered step objects with a "cmd"
 * name, "j" arguments and "y"/"n" next-step numbers. run picks a chain, and runone loads the
 * current step and invokes the public method cmd_<name> by reflection. A false result lets run
 * advance with next(). A true result stops run, and the command continues the chain later, for
 * example from a dialog button through next(boolean). All state sits in static fields, so commands
 * read what runone set and only one chain is active at a time.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.databinding.DiaSendMsmBinding;
import com.pelsazo.zzbplus.util.Base64;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.df;

public class Command {
	/**
	 * Created on the first getInst call.
	 */
	private static Command _inst;
	
	/**
	 * Activity used for dialogs, toasts, page changes and finish(); each run call replaces it.
	 */
	static Activity swin;
	/**
	 * Id of the chain being run; "" means none is selected, which makes run choose one.
	 */
	static String run_id = "";
	/**
	 * Maps each chain id that has a non-empty key.bt to that label; run rebuilds it on each
	 * selection.
	 */
	static JSONObject list;
	/**
	 * Next-step numbers from the current step's y and n; optInt yields 0 when they are absent.
	 */
	static int ystep, nstep;
	static JSONObject j;
	static Class<?> clazz;
	/**
	 * Chain id of the running step; commands use it to delete their own chain or as a ds page key.
	 */
	static String _id;

	public static Command getInst() {
		if (_inst == null) {
			_inst = new Command();
		}
		return _inst;
	}

	public Command() {
		try {
			// runone calls clazz.newInstance() for every step, so this constructor runs again each
			// time. Command methods therefore keep no instance state and work only on the static
			// fields.
			clazz = Class.forName("com.pelsazo.ds.Command");
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	public void run(Activity t)  {
		
		swin = t;
		
		String ir="";
		try{
		// Each pass runs one step. The loop ends when a step returns true, no chain is left, or
		// the chooser dialog is shown.
		while (true) {
			if (run_id.equals("")) {
				list=new JSONObject();
				JSONObject pp=DsClass.getInst().d.getJSONObject("cmd");
				if (pp.length()==0) return;
				// While scanning, entries without a key are removed through the iterator. The
				// first chain with an empty or absent bt runs at once, and the break leaves later
				// entries unscanned. Labelled chains are collected instead.
				Iterator<String> it=pp.keys(); 
			    while(it.hasNext()){
			        ir=it.next();
			        JSONObject oo=pp.getJSONObject(ir);
			        if(oo.isNull("key")) {
			        	it.remove();
			        	continue;
			        }
			        if (oo.getJSONObject("key").optString("bt").equals("") ) {
			        	run_id=ir;
			        	break;
			        }
			        list.put(ir, oo.getJSONObject("key").optString("bt"));
			    }
				if (run_id.equals("")) {
					// With two or more labelled chains the user picks one; with exactly one, it
					// runs without asking.
					if (list.length() > 1) {
						showList();
						return;
					} else if (list.length() == 1) {
						run_id = list.keys().next();
					} else if (list.length() == 0) {
						return;
					}
				}
			}
			// A false result means the step finished or was skipped. next() then moves to step+1
			// or deletes the chain and clears run_id, so the next pass picks another chain.
			if (runone(run_id )) {
				return;
			}
			next();
		}
		 
		}catch(Exception e){
			e.printStackTrace();
		} 
	}
	
	
	
	
	private void showList() throws Exception {
		// The choices are every chain id in cmd, shown as the ids themselves rather than their bt
		// labels.
		JSONArray ja=DsClass.getInst().d.getJSONObject("cmd").names();
		final  String[] items=new String[ja.length()];
		for(int i=0;i<ja.length();i++)items[i]=ja.getString(i);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(  swin);
		alertDialog.setTitle("CMD");
		alertDialog.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int idx) {

				// Setting run_id before calling run makes run skip selection and continue this
				// chain.
				run_id = items[idx];
				run(swin);
			}
		});
		alertDialog.show();
	}

	/**
	 * 执行下一条命令
	 * 
	 * @param yn true 跳到 y 步骤, false 跳到 n 步骤
	 */
	public void next(boolean yn) {
		// Used by commands that returned true. It sets key.step to the y or n target and re-enters
		// run. If the chain or the target step is missing, the chain is deleted and run_id is
		// cleared, but run is not called. For example, with y=3 and yn true, step becomes "3";
		// with y absent, the target is "0".
		try {
			JSONObject pp=DsClass.getInst().d.getJSONObject("cmd");
			if (pp.isNull(run_id)) return;
			JSONObject oo=pp.getJSONObject(run_id);
			if(oo.isNull("key") ) {
	        	DelCmd(run_id);
				run_id = "";
				return;
			}
			String nstepS = (yn ? ystep : nstep)+"";
			if(oo.isNull(nstepS) ) {
	        	DelCmd(run_id);
				run_id = "";
				return;
			}
			// step is stored as a string; the optInt calls in runone and next() parse "3" back to
			// 3.
			oo.getJSONObject("key").put("step",nstepS);
			run(swin);
 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 存在则续步
	 */
	public void next() { 
		// Moves to step+1, for example step 2 to "3", when that step exists; otherwise the chain
		// is deleted. Unlike next(boolean), this does not call run, because run's loop continues
		// itself.
		try {
			JSONObject pp=DsClass.getInst().d.getJSONObject("cmd");
			if (pp.isNull(run_id)) { run_id = ""; return; }
			JSONObject oo=pp.getJSONObject(run_id);
			if(oo.isNull("key") ) {
	        	DelCmd(run_id);
				run_id = "";
				return;
			}
			int  step=oo.getJSONObject("key").optInt("step");
			// A step of 0, meaning absent or not numeric, ends the chain.
			if(step==0 ) {
	        	DelCmd(run_id);
				run_id = "";
				return;
			}
			String nstepS = (step+1)+"";
			if(oo.isNull(nstepS) ) {
	        	DelCmd(run_id);
				run_id = "";
				return;
			}
			oo.getJSONObject("key").put("step",nstepS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 

	 
	/**
	 * 
	 * @param id  CMD.ID
	 * @return  是否结束命令链
	 * @throws Exception
	 */
	public boolean runone(String id) throws Exception {
		// Returns false without running anything when the chain, its key or the current step
		// object is missing. A step of 0 also deletes the chain. It sets j, ystep, nstep and _id
		// before invoking, because the command methods read them.
		JSONObject pp=DsClass.getInst().d.getJSONObject("cmd");
		if (pp.isNull(id)) return false;
		JSONObject oo=pp.getJSONObject(id);
		if(oo.isNull("key")) return false;
		
		int  step=oo.getJSONObject("key").optInt("step");
		if(step==0) {
        	DelCmd(id );
			return false;
		}
		String curStepS = step+"";
		if(oo.isNull(curStepS) ) return false;
		
		JSONObject cur=oo.getJSONObject(curStepS);
		j= cur.getJSONObject("j");
		ystep=cur.optInt("y");  
		nstep=cur.optInt("n");
		
		   _id =  id;  
	 
		Method method = null;
		try {
			// getMethod finds only public methods with no parameters; for example, cmd "toast"
			// maps to cmd_toast. An unknown name deletes the chain.
			method = clazz.getMethod("cmd_" + cur.optString("cmd"));
		} catch (NoSuchMethodException e) {
        	DelCmd(id );
			return false;
		}
		if (method == null) {
        	DelCmd(id );
			return false;
		}
		// Exceptions thrown inside a command arrive wrapped in InvocationTargetException and end
		// run through its catch block.
		return (boolean) method.invoke(clazz.newInstance());
	}
	public void DelCmd(String id) throws Exception {
		JSONObject pp=DsClass.getInst().d.getJSONObject("cmd");
		if (pp.isNull(id)) return ;
		pp.remove(id);
	}

	// //////////////////////////下面是指令列表部分//////////

	/**
	 * msg
	 * 
	 * @return false
	 */
	public boolean cmd_toast() {
		// Texts in j are Base64-encoded and decoded with the default charset; duration 1 is
		// Toast.LENGTH_LONG.
		Toast.makeText(  swin,
				new String(Base64.decode(j.optString("msg"))), 1).show(); 
		return false;
	}

	 
	/**
	 * title,msg,btn,viewId
	 * 
	 * @return
	 */
	public boolean cmd_msgGo() {
		// Without viewId this falls back to a toast and returns false, so the chain advances at
		// once.
		if(j.isNull("viewId"))  return  cmd_toast();
		final String viewId = j.optString("viewId");
		
		AlertDialog.Builder bt = new AlertDialog.Builder( swin);
		bt.setTitle(   new String(Base64.decode(j.optString("title")))  );
		bt.setMessage(new String(Base64.decode(j.optString("msg"))));  
		bt.setPositiveButton(new String(Base64.decode(j.optString("btn")))   , new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface  di, int which) { 
				// Both buttons continue through the n step. next(false) runs before the dialog is
				// dismissed, so any following steps run before the view page opens.
				next(false); 
				di.dismiss();
				try {
					DsClass.getInst().gopage( swin,
							"view", "_id="+viewId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		bt.setNeutralButton("关闭", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface  di, int which) {
				 next(false); 
				di.dismiss();
			}
		});
		bt.show();
		return true;
	}
	/**
	 * Looks up the siminfo row whose sim_id matches and returns its _id, or -1 when the cursor is
	 * null or empty. The finally block closes the cursor on every path.
	 */
	public int getIdInDBBySimId(int simId) {  
	    Uri uri = Uri.parse("content://telephony/siminfo");  
	    ContentResolver resolver =  swin.getContentResolver();  
	    Cursor cursor = null;  
	    try {  
	        cursor = resolver.query(uri, new String[] { "_id", "sim_id" },"sim_id = ?", new String[] { String.valueOf(simId) }, null);  
	  
	        if (cursor == null || !cursor.moveToFirst()) {  
	            return -1;  
	        }  
	  
	        return cursor.getInt(cursor.getColumnIndex("_id"));  
	    } finally {  
	        if (cursor != null) {  
	            cursor.close();  
	        }  
	    }  
	} 

	
	/**
	 * mphone,user,pass,msg
	 */
	public  boolean  cmd_SEND_REG_SMS() {
		
		AlertDialog.Builder bt = new AlertDialog.Builder( swin);
		// The dialog body comes from a layout resource found by the name "dia_send_msm" and bound
		// to its generated binding.
		DiaSendMsmBinding   sd= (DiaSendMsmBinding)DataBindingUtil.bind(df.createView( swin,
				BaseUtil.getResId( swin,"dia_send_msm", "layout")  )
        );
		
		bt.setTitle("发送用户名密码短信");
		bt.setView(sd.getRoot()); 
		sd.first.setText("用户名："+j.optString("user"));
		sd.second.setText("密码："+new String(Base64.decode(j.optString("pass"))));
        bt.setPositiveButton("发给 "+j.optString("mphone") , new DialogInterface.OnClickListener() {
			
			@Override
			@RequiresApi(api = 23)
			public void onClick(DialogInterface  di, int which) {
				SmsManager.getDefault();
				String mm= new String(Base64.decode(j.optString("msg")) );
				
				// 打开短信编辑界面，由用户发送
				Uri uri = Uri.parse("smsto:"+j.optString("mphone"));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				intent.putExtra("sms_body",  mm);
				swin.startActivity( intent  );

				di.dismiss();
				next(true); 
			}
		});
        
		bt.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface  di, int which) {
				 next(false); 
				di.dismiss();
			}
		});
		bt.show();
		return true;
	}
	
	
	/**
	 * bt,msg
	 * 
	 * @return
	 */
	public boolean cmd_SAVE_ERROR_INFO() {
		
		try {
			// Removes _u from the ds entry keyed by the chain id. A failure here is only logged,
			// so the dialog still shows.
			if(!DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).isNull("_u")) DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).remove("_u");
		
		} catch (Exception e) { 	e.printStackTrace();		}
		
		AlertDialog.Builder bt = new AlertDialog.Builder( swin);
		bt.setTitle(   new String(Base64.decode(j.optString("bt")))  );
		bt.setMessage(new String(Base64.decode(j.optString("msg"))));  
		// The only button is cancel, which continues the chain through the n step.
		bt.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface  di, int which) {
				 next(false); 
				di.dismiss();
			}
		});
		bt.show();
		return true;
	}

	
	/**
	 * 调试用
	 * 
	 * @return
	 */
	public boolean cmd_TEST() {
		Toast.makeText(swin,
				j.toString(), 1).show();
		return false;
	}
	
	/**
	 * _id,field,value
	 * 
	 * @return
	 */
	public boolean cmd_set_i() throws Exception {
		
		  // Writes field = value into ds.<j._id>._i and creates _i first if needed. If that page
		  // is missing, the current chain is deleted.
		  String pagename = j.optString("_id");    
		   if(DsClass.getInst().d.getJSONObject("ds").isNull(pagename)) { DelCmd(_id); return false; }
		  JSONObject d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(pagename);
		  if(d.isNull("_i")) {
			  d.put("_i",new JSONObject());
		  }
		  d.getJSONObject("_i").put(j.optString("field"),j.optString("value") );
		   
		// next(true) has already re-entered run for the following steps if the chain is still
		// selected. Returning true then keeps the outer run loop from advancing a second time.
		// When the chain ended, run_id is "" and false lets the outer loop move to other chains.
		next(true);
		return !run_id.equals("");
	}
	
	public boolean cmd_set_tel() throws Exception { 
		 String pagename = j.optString("_id");    
		   if(DsClass.getInst().d.getJSONObject("ds").isNull(pagename)) { DelCmd(_id); return false; }
		   // Same flow as cmd_set_i, but the value is stored through DsClass.SetFieldVal.
		   DsClass.getInst().SetFieldVal(pagename,j.optString("field"),j.optString("value"));
		   
		next(true);
		return !run_id.equals("");
	}
	
	public boolean cmd_initview() {

		PagePara p = DsClass.getActPara(swin);
		String pagename = p.getPagename();
		String param = p.getParam();
		// The event payload is "pagename|param" taken from the current activity's PagePara.
		EventBus.getDefault().post(new MessageEvent("initview", pagename+"|"+param  ));
		
		next(true);
		return !run_id.equals("");
	}
	
	/**
	 * 所在页面缓存 除最近一条的所有dl
	 * 
	 * @return
	 */
	public boolean cmd_DelPageLastdl() {
		PagePara p = DsClass.getActPara(swin);
		String pagename = p.getPagename();
		String param = p.getParam();
		// By default this targets the current activity's page; j.pagename together with j.param
		// overrides it. The chain then continues through the n step, not y.
		if (!j.isNull("pagename")) {
			pagename = j.optString("pagename");
			param = j.optString("param");
		}
		try {
			DsClass.getInst().DelPageLastdl(pagename, param);

		} catch (Exception e) {
			e.printStackTrace();
		}
		next(false);
		return !run_id.equals("");
	}
	
	/**
	 * 没有权限关闭本页面
	 * 
	 * @return
	 */
	public boolean cmd_nopower() {
		// Returning false lets run advance the chain even though the activity is closing.
		swin.finish() ;
		return false;
	}
	public boolean cmd_closeme() {
		try {
			// Clears cached data for up to two pages before closing. getString throws when a param
			// key is missing, which skips the remaining clearing but still finishes the activity.
			if(j.has("pagename")) {
				DsClass.getInst().DelPageLastdl(j.getString("pagename"),j.getString("param") );
			}
			if(j.has("pagename1")) {
				DsClass.getInst().DelPageLastdl(j.getString("pagename1"),j.getString("param1") );
			}
		} catch (Exception e) { 	e.printStackTrace();		}
		swin.finish()  ;
		return false;
	}
	/**
	 * 清除目标页面缓存后跳转到该页面
	 * 
	 * @return
	 */
	public boolean cmd_gopage() {
		
		try {
			
			DsClass.getInst().DelPageLastdl(j.getString("pagename"),j.getString("param") );
			
			// param must be a JSON object string. An "id" key is renamed to "_id", so {"id":"5"}
			// becomes {"_id":"5"}. If any step throws, the catch retries gopage with the raw
			// param.
			JSONObject p= new JSONObject(j.getString("param"));
			if(p.has("id"))  {
				String id=p.getString("id");
				p.remove("id");
				p.put("_id", id);
			}
							
			DsClass.getInst().gopage(swin,
					j.getString("pagename"), p.toString());
	
		} catch (Exception e) { 	e.printStackTrace();
		try {
			DsClass.getInst().gopage(swin,
					j.getString("pagename"), j.getString("param"));
		} catch (Exception   e1) { 	e1.printStackTrace();		}
		
		}
		return false;
	}
	
	/**
	 * Always returns false, so the chain simply advances.
	 */
	public boolean cmd_lua() {
		return false;
	}




}
