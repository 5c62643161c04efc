package com.pelsazo.zzbplus.util;

/**
 * The zzbplus name of the image helpers: computeSampleSize and the rest are inherited from
 * com.pelsazo.ds.util.ImageUtil.
 */
public class ImageUtil extends com.pelsazo.ds.util.ImageUtil {
}
