package cn.calbetor.uploadSdk;

/**
 * One card as the OCR server keeps it: its id (for getCardImage), the extra sign it was uploaded
 * with and the upload time in seconds.
 */
public class OcrCard {
    public String id;
    public String extras;
    public long time;
}
