/*
 * Keeps the login company, name and password in a LoginUserInfoModel reached through the
 * FileObject user; setUserInfo overwrites all three and then calls save.
 */
package com.pelsazo.ds.activity.login

import com.pelsazo.ds.model.LoginUserInfoModel
import rxaa.df.FileObject

object LoginMgr {

    @JvmStatic
    val user = FileObject(LoginUserInfoModel::class.java)

    @JvmStatic
    fun setUserInfo(com: String, name: String, pwd: String) {
        userDat.com = com
        userDat.name = name
        userDat.pass = pwd
        user.save()
    }

    @JvmStatic
    val userDat: LoginUserInfoModel
        get() = user.dat


    @JvmStatic
    fun resetUser() {
        // Blanks all three fields and saves them, reusing setUserInfo.
        setUserInfo("", "", "")
    }
}
