/*
 * Pairs two required strings, cmd and en.
 */
package com.pelsazo.ds.model

class MessageModel (
    var cmd: String,
    var en: String
)
