/*
 * Builds the read-only detail view for a contact record. It reads the record id from the activity
 * parameters and takes the record's display values (`_v`) from the shared `DsClass` data store. It
 * then appends a name header, fixed groups of field rows, every field whose name starts with
 * "ext_", the remark, sub-tables and pictures to the list view, in that order. `BeforeView` can
 * change the shared field spec of `cu_id`. `addBarAct` may add a leave button that calls the
 * server and then posts a reload event.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.Func1;
import rxaa.df.ListViewEx;

public class op_contact extends db_base {

	@Override
	public void init(Activity swin) {
		super.init(swin);
	}

	@Override
	public void MakeViewCode(ListViewEx<ObjListItem> lve) {
		this.lve = lve;

		DsClass.getActPara(swin);
		JSONObject para = DsClass.getActParamJson(swin);
		
		JSONObject vmodel = new JSONObject();
		JSONObject impara = new JSONObject();
		
		String _id = null;
		
		try {
			 _id = para.getString("_id");
			AddWarning(_id);
			// If `_id` is missing or the record is absent, the exception skips every remaining row
			// of this block, and `vmodel` stays an empty object.
			vmodel =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");
			impara =  DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
			
			AddBindObj("basetext2", "name="+vmodel.getString("name"), "", "", "");
			
			//编辑区第一块
			AddFieldsDump(_id,  "autonewlinelayout",  "autonewlinelayout_view", "", "", "appellation,department,headship,preside,sex,p_path", "", "", "");
			AddFieldView("cu_id");
			AddFieldView("mphone");
			AddFieldView("mphone_s");
			
			//编辑区第2块
			AddBindObj("group_title","title=职务信息", "", "", "");
			AddFieldView("appellation");
			AddFieldView("islinkman");
			AddFieldView("department");
			AddFieldView("headship");
			AddFieldView("preside");
			AddFieldView("sex");

			//编辑区第3块
			AddBindObj("group_title","title=网络联系方式", "", "", "");
			AddFieldView("weixin");
			AddFieldView("wx_name");
			AddFieldView("msn");
			AddFieldView("qq_name");
			AddFieldView("ww");
			AddBindObj("group_title","title=联系方式", "", "", "");
			AddFieldView("email");
			AddFieldView("phone");
			AddFieldView("h_phone");
			AddFieldView("fax");
			AddFieldView("h_addr");
			
			//编辑区第4块
			AddBindObj("group_title","title=证件", "", "", "");
			AddFieldView("cr_ty");
			AddFieldView("cr_sn");

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			//扩展信息
			JSONArray vmodelnames = vmodel.names();
			String extfilednames = "";
			for(int i=0;i<vmodelnames.length();i++){
				if (vmodelnames.getString(i).startsWith("ext_"))
				extfilednames += vmodelnames.getString(i)+",";
			}			
			// Example: values named name, ext_a and ext_b give "ext_a,ext_b,", passed on with its
			// trailing comma.
			AddFieldsDump(_id,  "autonewlinelayout87",  "autonewlinelayout_view", "联系人画像", "", extfilednames, "", "", "");
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		// The remark, sub-tables and pictures sit outside both try blocks, so they are added even
		// when the record could not be read.
		AddFieldView("remark");
		
		addAllSubTable();
		

		AddPicView();


	}
	
	@Override
	public void BeforeView(String id) throws Exception{
		// `SafeGetJson` takes a comma-separated path into the store, here the record's `_u`
		// object.
		JSONObject user = DsClass.getInst().SafeGetJson("ds," + id + ",_u");
		
		if (user.has("prj_id")) {
			if (user.optInt("prj_id") > 0) {
				// This edits the shared `dt_contact` field spec, so it affects every later use of
				// that spec; nothing in this class sets it back.
				DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_contact").getJSONObject("fs")
				.getJSONObject("cu_id").put("fs","二级关联").put("fsv", "customer:id,m_name");
			}
		}
	}
	
	
	@Override
	public void addBarAct(final ListToolbarView lvb){
		super.addBarAct(lvb);
		// The id is read once and captured by the callbacks below, so they act on the contact that
		// was open when the toolbar was built.
		final String _id = DsClass.getActParamJson(swin).optString("_id");
		try{
			// Any exception from this lookup is caught below, and no button is added.
			int islinkman = DsClass.getInst().getds_d(_id).optInt("islinkman");
			if (islinkman != 3){
				lvb.addButton("离职", new Func0(){
					@Override
					public void run() throws Exception {
						DsClass.getInst().godialog(swin,"dia_message",new JSONObject().put("title", "离职").put("message", "该联系人是否离职?"), new Func1<JSONObject>(){
							@Override
							public void run(JSONObject s) throws Exception {
								// Only the part after the first "|" of the id is sent, e.g.
								// "contact|42" sends "42".
								apiDS.funContactLeave(_id.split("\\|")[1])
								.activity(swin)
								.ok(new Function1<JSONObject, Unit>() {
									@Override
									public Unit invoke(JSONObject jsonObject) {
										// The payload is the page name and parameter joined by
										// "|", which tells subscribers which page should reload
										// its data.
										EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
										return null;
									}
								});

							}});

					}
				});
			
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
