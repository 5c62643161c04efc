package com.pelsazo.zzbplus.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests, and the keyed request encoding of the ZZB server's "action" parameter (the
 * authcode scheme: an RC4-style stream keyed from MD5s of the key plus a 4-character random salt,
 * output as salt + Base64 without padding).
 */
public class MD {

    /** Lower-case hex MD5 of the UTF-8 bytes of str. */
    public static String getMD5Str(String str) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Encodes str with key when operation is "ENCODE" (the only operation the app sends). Each call
     * uses a new salt, so the same input gives a different text every time.
     */
    public static String decode(String str, String key, String operation) {
        if (!"ENCODE".equals(operation)) {
            throw new UnsupportedOperationException("MD.decode: " + operation);
        }
        String k = getMD5Str(key);
        String keya = getMD5Str(k.substring(0, 16));
        String keyb = getMD5Str(k.substring(16, 32));
        String keyc = getMD5Str(System.nanoTime() + " " + Math.random()).substring(28);
        byte[] cryptkey = (keya + getMD5Str(keya + keyc)).getBytes(StandardCharsets.UTF_8);
        // 10-digit expiry (0 = none), then 16 hex digits of MD5(str + keyb) as a check, then str.
        byte[] data = ("0000000000" + getMD5Str(str + keyb).substring(0, 16) + str).getBytes(StandardCharsets.UTF_8);

        int[] box = new int[256];
        for (int i = 0; i < 256; i++) box[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (cryptkey[i % cryptkey.length] & 0xff)) % 256;
            int t = box[i]; box[i] = box[j]; box[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int t = box[a]; box[a] = box[j]; box[j] = t;
            out[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        return keyc + Base64.encodeToString(out, Base64.NO_WRAP).replace("=", "");
    }
}
