/*
 * Constructor-only record of seven properties: fs is a JSONObject, type an Int, notnull a Boolean.
 */
package com.pelsazo.ds.model

import org.json.JSONObject

class ItemCus(
    var _id: String,
    var field: String,
    var fs: JSONObject,
    var type: Int,
    var key: String,
    var value: String,
    var notnull: Boolean)
