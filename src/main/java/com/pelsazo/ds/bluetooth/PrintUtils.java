package com.pelsazo.ds.bluetooth;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Printing on an ESC/POS receipt printer (e.g. over a Bluetooth socket). Text goes out in GBK, the
 * printers' Chinese character set. The command getters return the bytes for printBytes. Write
 * errors are logged, not thrown.
 */
public class PrintUtils {

    private static OutputStream outputStream;

    public static void setOutputStream(OutputStream out) {
        outputStream = out;
    }

    public static void printBytes(byte[] bytes) {
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void printText(String text) {
        printBytes(text.getBytes(Charset.forName("GBK")));
    }

    /** Ends the current line (an empty line when nothing was printed on it). */
    public static void printLine() {
        printBytes(new byte[]{'\n'});
    }

    /** ESC a 0 */
    public static byte[] alignLeft() {
        return new byte[]{0x1b, 'a', 0};
    }

    /** ESC a 1 */
    public static byte[] alignCenter() {
        return new byte[]{0x1b, 'a', 1};
    }

    /** ESC E 1 */
    public static byte[] emphasizedOn() {
        return new byte[]{0x1b, 'E', 1};
    }

    /** ESC E 0 */
    public static byte[] emphasizedOff() {
        return new byte[]{0x1b, 'E', 0};
    }

    /** GS ! n: characters scale+1 times as wide and high (0 = normal, 1 = double, up to 7). */
    public static byte[] fontSizeSetBig(int scale) {
        int s = Math.max(0, Math.min(scale, 7));
        return new byte[]{0x1d, '!', (byte) (s << 4 | s)};
    }

    /** GS V 66 0: feed to the cutter and cut partially. */
    public static byte[] feedPaperCutPartial() {
        return new byte[]{0x1d, 'V', 66, 0};
    }
}
