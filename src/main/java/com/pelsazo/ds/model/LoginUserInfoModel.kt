/*
 * Company, name and password strings, empty by default, wrapped by LoginMgr's FileObject.
 */
package com.pelsazo.ds.model

class LoginUserInfoModel {
    var com = ""
    var name = ""
    var pass = ""
}
