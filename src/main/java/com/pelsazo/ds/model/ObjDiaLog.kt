/*
 * Holds dianame, c_pn and c_param strings plus d, an empty JSONObject by default; leaving d out
 * needs named arguments.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class ObjDiaLog(
    var dianame: String,
    var d: JSONObject = JSONObject(),
    var c_pn: String,
    var c_param: String
)
