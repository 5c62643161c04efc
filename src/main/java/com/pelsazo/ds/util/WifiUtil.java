package com.pelsazo.ds.util;

/**
 * The ds name of the network check: the same HttpTest as com.pelsazo.zzbplus.util.WifiUtil,
 * inherited from it.
 */
public class WifiUtil extends com.pelsazo.zzbplus.util.WifiUtil {
}
