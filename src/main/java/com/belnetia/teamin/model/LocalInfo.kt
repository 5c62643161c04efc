/*
 * Holds one mutable string field, getui_id, which starts out empty.
 */
package com.belnetia.teamin.model

class LocalInfo {
    var getui_id =""
}
