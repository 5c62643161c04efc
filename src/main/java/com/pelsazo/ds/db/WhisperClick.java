/*
 * Click handler that asks for confirmation and then sends a reminder message to each assignee of
 * the owner's record. Assignees come from the record's "who" field in DsClass. Each assignee gets
 * its own funTouMingXiaoXi call, addressed as the assignee id plus the session "com" value. Its
 * success callback is a WhisperResult for that assignee. The neutral button only dismisses the
 * dialog.
 */
package com.pelsazo.ds.db;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.util.BaseUtil;

import org.json.JSONObject;

class WhisperClick implements View.OnClickListener {
	final op_action owner;
	WhisperClick(op_action owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
				/*
				进行提示对话框
				 */

		AlertDialog.Builder builder = new AlertDialog.Builder(owner.swin);
		builder.setTitle("闪信");
		builder.setMessage("给执行人发催办闪信?");
		final WhisperClick f=this;
		builder.setPositiveButton("是", (di,i)->{

					try {
			String who ="";
				// Collapsing ",," and skipping empty pieces below cleans the comma list. For
				// example, ",a,,b" becomes ",a,b", which splits into "", a and b, and the empty
				// piece is skipped.
				who=DsClass.getInst().getds_d(f.owner._id).optString("who").replace(",,",",");
				try {

				JSONObject bihuiContent=new JSONObject();
				bihuiContent.put("cmd","view_bihui");
				JSONObject bihuiContentParam=new JSONObject();
				bihuiContentParam.put("title","超兔闪信");
				// The text is the record title followed, in brackets, by the name that p.pr.pr
				// maps to the sender's session part.
				bihuiContentParam.put("msg","催办:"+DsClass.getInst().getds_d(f.owner._id).optString("title")+"("+DsClass.getInst().d.optJSONObject("p").optJSONObject("pr").optJSONObject("pr").optString(DsClass.getInst().d.optJSONObject("session").optString("part"))+")");
				bihuiContentParam.put("sendpart",DsClass.getInst().d.optJSONObject("session").optString("part"));
				bihuiContentParam.put("sendtime", BaseUtil.getFormatTime(System.currentTimeMillis()));
				bihuiContent.put("params",bihuiContentParam);
				JSONObject bihuiContentOption= new JSONObject();
				bihuiContentOption.put("sound","shanxin_long");
				// One payload object is built before the loop and shared by every send. It carries
				// cmd view_bihui, the long sound on loop, and the record _id.
				bihuiContentOption.put("loop",true);
				bihuiContent.put("options",bihuiContentOption);
				bihuiContent.put("_id",f.owner._id);
				for(String target:who.split(","))
			{
				if (target.length() > 0) {

							apiDS.funTouMingXiaoXi(0,
									target + DsClass.getInst().d.optJSONObject("session").optString("com"), bihuiContent)
									.activity(f.owner.swin).ok(new WhisperResult(f,target));


				}
			}
            } catch (Exception e) {
				// A failure while building the payload or starting any send ends the loop, so the
				// remaining assignees get nothing; the error is only printed.
				e.printStackTrace();
			}
			} catch (Exception e) {
				// Reached when reading the record's "who" field throws, before any payload is
				// built.
				e.printStackTrace();
			}

				});

				builder.setNeutralButton("否", (di,i)->{
					di.dismiss();

				});
				builder.show();
			}
}
