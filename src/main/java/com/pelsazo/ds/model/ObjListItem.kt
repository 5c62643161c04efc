/*
 * Keeps one list entry in mutable fields copied from the constructor; d defaults to a new empty
 * JSONObject.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class ObjListItem(objname: String, chk: Boolean, d:JSONObject = JSONObject(),c_pn:String,c_param:String,Click:String) {
    var objname: String = objname;
    var chk: Boolean = chk;
    var d: JSONObject  = d;
    var c_pn:String = c_pn;
    var c_param:String = c_param;
    var Click:String = Click
}
