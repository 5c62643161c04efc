/*
 * Holds app_id, app_key and uid, saved as JSON in pome.dat. The synchronized info getter loads the
 * file only while the cached value is null. The setter caches the value and writes the file, but
 * null only clears the cache, so the next read reloads the file.
 */
package com.alvevex.pomelopush

import java.io.File
import java.io.IOException
import rxaa.df.Json
import rxaa.df.df
import rxaa.df.plus
import rxaa.df.readAllText

class PomeVar {

    var app_id = ""
    var app_key = ""
    var uid = ""

    companion object {

        fun infoFile(): File {
            return df.getInnerFileDir() + "/pome.dat"
        }

        @JvmStatic
        var info: PomeVar? = null
            @Synchronized @Throws(IOException::class) get() {
                if (field == null && infoFile().exists()) {
                    field = Json.jsonToObj(infoFile().readAllText(), PomeVar())
                }
                return field
            }
            @Synchronized set(value) {
                field = value
                if (value != null) {
                    infoFile().writeText(Json.objToJson(value))
                }
            }

    }

}
