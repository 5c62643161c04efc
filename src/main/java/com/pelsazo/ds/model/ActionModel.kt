/*
 * Groups plain data classes whose fields are all strings that start empty; the nested classes are
 * not inner, so they hold no reference to an ActionModel.
 */
package com.pelsazo.ds.model

class ActionModel {
    var id = ""
    var txt = ""

    class jichuModel {
        var cu_id = ""
        var con_id = ""
        var type = ""
        var who = ""
        var endate = ""
    }

    class huiModel {
        var date = ""
        var memo = ""
        var money = ""
        var type = ""
        var ctype = ""
    }


    // 费用
    class feiModel {
        var date = ""
        var memo = ""
        var money = ""
        var type = ""
    }

}
