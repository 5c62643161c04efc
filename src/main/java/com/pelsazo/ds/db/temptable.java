/*
 * Checks a record before it is saved: only the "mbset" table is tested, where a "money" value over
 * 99 needs extra handling. The unit is ten-thousands, so 10000 or more is refused with an alert,
 * and 100 to 9999.99 asks the user to confirm.
 */
package com.pelsazo.ds.db;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.view.SynAlertDialog;
import com.pelsazo.ds.view.SynDialog;

import org.json.JSONObject;

public class temptable {

    public static boolean temptable_chk(db_base db, String tagid) {
        // The table name is the part of tagid before the first "|".
        String[] at = tagid.split("\\|");
        String tablename = at[0];
        JSONObject _u = new JSONObject();
        try {
            // If the record or its _u part is missing, the error is logged and the empty object
            // stays, so the check passes.
            _u = DsClass.getInst().d.getJSONObject("ds").getJSONObject(tagid).getJSONObject("_u");
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!"xxxx".equals(tablename)) {
            if ("mbset".equals(tablename)) { //客户目标二次确认
                // For example, money 150 brings up a confirmation of "150万元", money 12000 is
                // refused, and money 50 or no money passes at once.
                if (!_u.isNull("money") && _u.optDouble("money") > 99) {
                    try {
                        if (_u.optDouble("money") >= 10000) {
                            SynAlertDialog dia = new SynAlertDialog(db.swin, "警告", "单位是万元，客户目标不能超过1亿");
                            dia.showDialog();
                            return false;
                        } else {
                            SynDialog syn = new SynDialog(db.swin, "注意", "单位是万元，确定保存" + _u.optString("money") + "万元吗？");
                            // Saving goes on only when the dialog returns 1.
                            if (syn.showDialog() != 1) {
                                return false;
                            }
                        }
                    } catch (Exception e) {
                        // An exception from a dialog is only logged, and the method then returns
                        // true.
                        e.printStackTrace();
                    }
                }

            }
        }
        return true;
    }
}
