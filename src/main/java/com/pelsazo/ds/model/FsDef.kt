/*
 * Holds cn, en, c_pn and c_param strings plus d, which defaults to an empty JSONObject; leaving d
 * out needs named arguments for the last two.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class FsDef(
    var cn: String,
    var en: String,
    var d: JSONObject = JSONObject(),
    var c_pn: String,
    var c_param: String
)
