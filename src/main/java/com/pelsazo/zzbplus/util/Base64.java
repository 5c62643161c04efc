package com.pelsazo.zzbplus.util;

/**
 * The zzbplus name of the app's Base64 codec: the same encode/decode as
 * com.pelsazo.ds.util.Base64, inherited from it.
 */
public class Base64 extends com.pelsazo.ds.util.Base64 {
}
