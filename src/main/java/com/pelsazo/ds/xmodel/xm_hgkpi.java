/*
 * Shows a macro KPI page for the "hgkpi" table. makedata reads the current page node
 * m[pagename][param].hgkpi._o: when "pow" is 1 it lists the node's "data" in a "hongguankpi" item,
 * and otherwise a no-permission notice. Both settings icons open a setup page only when _o.tp is
 * "0", and show a toast otherwise. Upload asks for the first 1000 rows, and each download step
 * moves the start offset forward by the limit.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_hgkpi extends base_xm {

	private ListToolbarView bar;

	public JSONObject headic;
	public JSONObject pr;
	public JSONObject dept;

	public String dtname = "hgkpi";
	public String stitle = "宏观KPI";
	private String my_tp = "";


	@Override
	public void init(Activity swin) {
		super.init(swin);
		// The data set name matches dtname, so the same key is read back in makedata.
		this.dsname = dtname;
		try {
			// Profile, header icon and department maps from p.pr; if any is missing, the error is
			// printed and the fields that follow keep their earlier values.
			this.pr = DsClass.getInst().d.getJSONObject("p")
					.getJSONObject("pr").getJSONObject("pr");
			this.headic = DsClass.getInst().d.getJSONObject("p")
					.getJSONObject("pr").getJSONObject("headericon");
			this.dept = DsClass.getInst().d.getJSONObject("p")
					.getJSONObject("pr").getJSONObject("dept");
		} catch (Exception e) {
			e.printStackTrace();
		}
		useUP = true;
		useDN = false;
	}

	@Override
	public void InitDsParam(JSONObject dsparam) throws JSONException {
		// Sends tp "0" with every data request.
		dsparam.put("tp", "0");

	}

	@SuppressWarnings("deprecation")
	@Override
	public void makedata(final ListViewEx<ObjListItem> _this)
			throws Exception {
		PagePara pp = DsClass.getActPara(swin);
		String pagename = pp.getPagename();
		String param = pp.getParam();
		JSONObject paramJson = DsClass.getInst().d.getJSONObject("m")
				.getJSONObject(pagename).getJSONObject(param);
		// getInt throws if pow is missing or not numeric, and that aborts makedata.
		int rs=paramJson.getJSONObject(dtname)
				.getJSONObject("_o").getInt("pow");
		_this.add(new ObjListItem("huizong_title", true, new JSONObject()
				.put("tp", 2), "", "", ""));
		// Only a pow of exactly 1 shows the KPI data.
		if (rs==1) {
			JSONObject rsdata=paramJson.getJSONObject(dtname)
					.getJSONObject("_o").getJSONObject("data");
			_this.add(new ObjListItem("hongguankpi",true, rsdata, "", "", ""));
		} else {
			_this.add(new ObjListItem("basetext_shuoming", true,
					new JSONObject().put("name",
							"无权限查看宏观KPI（需Boss单独授权）"), "", "", ""));
		}
		_this.update();
	}

	@Override
	public void DsUpWork(JSONObject up) throws JSONException {

		up.put("start", 0);
		up.put("limit", 1000);

	}

	@Override
	public void DsDownWork(JSONObject dn) throws JSONException {
		int start = dn.optInt("start");
		int limit = dn.optInt("limit");
		// Advances the window; for example, start 0 and limit 1000 become start 1000.
		dn.put("start", start + limit);
	}

	@Override
	public void initbar(ListToolbarView bar) {
		bar.setTitle("" + stitle);
		// Filter icon: opens the cust_trend_1 setup page under the same tp check as the settings
		// icon.
		bar.addIcon("guolv", new Func0() {

			@Override
			public void run() throws Exception {
				PagePara pp = DsClass.getActPara(swin);
				String pagename = pp.getPagename();
				String param = pp.getParam();
				JSONObject paramJson = DsClass.getInst().d.getJSONObject("m")
						.getJSONObject(pagename).getJSONObject(param);
				String rs=paramJson.getJSONObject("hgkpi")
								.getJSONObject("_o").optString("tp");
				if("0".equals(rs)){
					PageManage.setup.go(swin,
							"setupname=cust_trend_1");
				}else{
					Toast.makeText(swin, "无权限进行设置", Toast.LENGTH_LONG).show();
				}

			}
		});

			bar.addIcon("set", new Func0() {

				@Override
				public void run() throws Exception {
					PagePara pp = DsClass.getActPara(swin);
					String pagename = pp.getPagename();
					String param = pp.getParam();
					JSONObject paramJson = DsClass.getInst().d.getJSONObject("m")
							.getJSONObject(pagename).getJSONObject(param);
					String rs=paramJson.getJSONObject("hgkpi")
									.getJSONObject("_o").optString("tp");
					if("0".equals(rs)){
						PageManage.setup.go(swin,
								"setupname=hgkpi");
					}else{
						Toast.makeText(swin, "无权限进行设置", Toast.LENGTH_LONG).show();
					}

				}
			});


		// Goes back to the desktop page.
		bar.addIcon("fanhui", new Func0() {

			@Override
			public void run() throws Exception {
				PageManage.desktop.go(swin, "");
			}
		});
	}

}
