/*
 * Constructor-only record of six required strings, including latitude and longitude.
 */
package com.pelsazo.ds.model

class MapModel(
    var addTime: String,
    var detail: String,
    var latitude: String,
    var longitude: String,
    var pid: String,
    var text: String
)
