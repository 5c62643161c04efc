/*
 * Holds one cached page name, parameter key and last-shown time.
 */
package com.pelsazo.ds

class CleanM(var page: String, var param: String, var lastShow: Long)
