package cn.calbetor.module.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signatures of requests: lower-case hex MD5 of the UTF-8 text.
 */
public final class SignUtil {
    public static String sign(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
