/*
 * Customer record with four strings and two JSONArrays; the four-argument constructor sets only
 * the strings, so both arrays stay new and empty.
 */
package com.pelsazo.ds.model

import org.json.JSONArray

class Customer {
    var id = ""
    var owner = ""
    var cu_name = ""
    var type = ""
    var customers = JSONArray()
    var sys_culist = JSONArray()

    constructor()

    constructor(id: String, owner: String, cu_name: String, type: String) {
        this.id = id
        this.owner = owner
        this.cu_name = cu_name
        this.type = type

    }
}
