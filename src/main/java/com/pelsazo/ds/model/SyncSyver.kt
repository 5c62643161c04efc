/*
 * Holds two Long fields pro and db at zero, and two empty strings nlt and pr.
 */
package com.pelsazo.ds.model

class SyncSyver {
    var pro:Long=0
    var db:Long=0
    var nlt:String=""
    var pr:String=""
}
