/*
 * Builds an answer form from the page object at m/<pagename>/<param>/page/_o in the shared DsClass
 * data: each entry of its "items" array becomes a row paired with the same index of its "da_an"
 * answers array. init reads the caller's _id, field, tmpid and optional tp parameters, and
 * InitDsParam sends tmpid to the data source. The "完成" toolbar button joins the title, every item
 * and its answer into one text block. When tp is "1" it appends that text to field of record _id
 * through SetFieldVal; otherwise it returns the text as the activity result. It then drops da_an
 * and closes the activity.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_ddsj_fieldlist extends base_xm  {
	private String stitle="";
	private String _id="";
	private String field="";
	private String tmpid="";
	private String tp="";
	@Override
	public void init(Activity swin) {
		super.init(swin);
		dsname="ddsj_fieldlist";

		JSONObject totalargobj= DsClass.getActParamJson( swin);
// _id, field and tmpid must each be present and not JSON null; otherwise a toast reports the
// missing one and init returns before any later field or flag is assigned.
if(totalargobj.isNull("_id")) {
	Toast.makeText(swin, "调用参数非法：为传递_id参数", Toast.LENGTH_LONG).show();
	return;
}
		if(totalargobj.isNull("field")) {
			Toast.makeText(swin, "调用参数非法：为传递field参数", Toast.LENGTH_LONG).show();
			return;
		}
		if(totalargobj.isNull("tmpid")) {
			Toast.makeText(swin, "调用参数非法：为传递模板ID参数", Toast.LENGTH_LONG).show();
			return;
		}

		_id=totalargobj.optString("_id");
		field=totalargobj.optString("field");
		tmpid=totalargobj.optString("tmpid");

		// tp is optional and stays "" unless passed; only the value "1" selects the write-to-field
		// path of the finish button.
		if(totalargobj.has("tp")){
			tp=totalargobj.optString("tp");
		}

		useDN=false;
		useUP=false;



	}

	@Override
	public void InitDsParam(JSONObject dsp) throws JSONException {
		// The template id is sent to the data source under the key "id".
		dsp.put("id",tmpid);

	}
	@Override
	public void DsDownWork(JSONObject dsp) throws JSONException {

	}

	@Override
	public void DsUpWork(JSONObject dsp) throws JSONException {

	}

	@Override
	public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

		JSONObject jso= DsClass.getInst().d;
		PagePara p= DsClass.getActPara(swin);

		String pagename=p.getPagename();
		String param=p.getParam();

		// getJSONObject throws when any level of this path is absent, so makedata fails rather
		// than building a partial list; initbar repeats the same lookup.
		JSONObject fds= jso.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
		JSONObject opage=fds.optJSONObject("page").optJSONObject("_o");
		JSONArray items=opage.optJSONArray("items");



		JSONArray a_da_an=opage.optJSONArray("a_da_an");

		//初始为空
		if(opage.isNull("da_an")){
			JSONArray ja=new JSONArray();
			for(int i=0;i<items.length();i++){
				ja.put(i,"");
			}
			opage.put("da_an",ja);
		}



		JSONArray da_an=opage.getJSONArray("da_an");

		int i=0;
		// Each row carries t1 (item text), id (its index) and t2 (its answer); optString yields ""
		// for an index past the end of da_an.
		for(;i<items.length();i++){

			JSONObject dx=new JSONObject();
			dx.put("t1",items.optString(i));

			dx.put("id",i);

			dx.put("t2",da_an.optString(i));


			ObjListItem oli=getItem(_id,dx);



			lve.add(oli);
		}

	}




	/**
	 * makedata calls this with the same _id for every row, so all rows share the key
	 * "ddsj_fieldlist." + _id.
	 */
	public ObjListItem getItem(String id, JSONObject clms){

		return new ObjListItem("ddsj_fieldlist",true,clms,"","","ddsj_fieldlist."+id);
	}
	@Override
	public void initbar(ListToolbarView bar) {



		try {
			PagePara p= DsClass.getActPara(swin);
			String pagename=p.getPagename();
			final String param=p.getParam();
			JSONObject jso= DsClass.getInst().d;
			final JSONObject fds= jso.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);
			final JSONObject opage=fds.optJSONObject("page").optJSONObject("_o");



			bar.setTitle(opage.optString("title"));


			bar.addButton("完成", new Func0() {
				@Override
				public void run() throws Exception {


					try {

						String line =System.getProperty("line.separator");
						//给字段赋值

						JSONArray items=opage.optJSONArray("items");
						JSONArray da_an=opage.optJSONArray("da_an");

						// Example: title "T", items ["A","B"], answers ["x",""] give "速记:T", "A:",
						// "x", "B:", "  -无内容", each followed by the platform line separator.
						String fullstr="速记:"+opage.optString("title")+line;

						for(int i=0;i<items.length();i++){


							// getString throws if da_an has fewer entries than items; the outer
							// catch only prints it, and the page still clears da_an and finishes.
							String answer=da_an.getString(i);
							if("".equals(answer)) answer="  -无内容";
							fullstr+=items.getString(i)+":"+line+answer+line;
						}


						if("1".equals(tp)){

							try {

								//关联到某个字段
								String[] pare = _id.split("\\|");
								JSONObject jdf = DsClass.getInst().d.getJSONObject("ds");
								String tmpval="";
								// The new text is appended after the field's current value, read
								// from the record's "_u" object when present, else from "_d"; if
								// the record is not under ds, the text alone is written.
								if (!jdf.isNull(_id)) {
									JSONObject jds = DsClass.getInst().d.getJSONObject("ds");
									JSONObject dms= jds.getJSONObject(_id);
									JSONObject d = jds.getJSONObject(_id).getJSONObject("_d");
									JSONObject _d = dms.isNull("_u") ? d : dms.getJSONObject("_u");
									tmpval= _d.optString(field);
								}
								DsClass.getInst().SetFieldVal(_id,field,tmpval+fullstr);


							} catch (Exception e) {
								e.printStackTrace();
							}
						}else {
							//返回到原始页面
							swin.setResult(1, swin.getIntent().putExtra("data", fullstr));

						}
					} catch (Exception e ){
						e.printStackTrace();
					}

					// Removing da_an makes the next makedata reseed blank answers.
					opage.remove("da_an");
					swin.finish();
				}
			});


		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
