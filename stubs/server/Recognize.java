/*
 * Stands in for the app's own CRM server (see CrmServer): picture recognition, fun.ocr_idcard (the
 * app sends business cards here), fun.ocr_general and fun.ocr_fp (invoices). No OCR engine is here:
 * the server answers only from what the picture itself carries in machine-readable form, a QR code
 * (read with ZXing): a vCard or MECARD on a card, the text of a QR for general text, the standard
 * QR of a VAT invoice (01,type,code,number,amount,yyyyMMdd,check code,...). Whatever it cannot read
 * it reports as not recognised (ok 0 with res.body; for invoices res.code 4). Recognize.init() registers
 * the commands.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Recognize {
    static {
        CrmServer.register("fun.ocr_idcard", Recognize::card);
        CrmServer.register("fun.ocr_general", Recognize::general);
        CrmServer.register("fun.ocr_fp", Recognize::invoice);
    }

    /** Loads the class, which registers the commands. */
    public static void init() {
    }

    /** The text of the QR code in the picture (base64), or null. */
    static String qr(String image) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image.trim())));
            if (img == null) return null;
            int w = img.getWidth(), h = img.getHeight();
            int[] px = img.getRGB(0, 0, w, h, null, 0, w);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    static JsonObject answer(boolean ok, JsonObject res) {
        JsonObject r = new JsonObject();
        r.addProperty("ok", ok ? 1 : 0);
        r.add("res", res);
        return r;
    }

    static JsonObject none(String msg) {
        JsonObject res = new JsonObject();
        res.addProperty("success", "false");
        res.addProperty("body", msg);
        return answer(false, res);
    }

    static void add(JsonObject o, String k, String v) {
        if (v.isEmpty()) return;
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        o.getAsJsonArray(k).add(v);
    }

    /** A business card: {success, name, company[], department[], title[], tel_cell[], tel_work[], FAX[], email[], addr[], URL[]}. */
    static JsonElement card(CrmServer.Session s, JsonObject p, JsonObject u) {
        String t = qr(Store.str(p, "image"));
        if (t == null || !(t.startsWith("BEGIN:VCARD") || t.startsWith("MECARD:"))) return none("未识别到名片内容");
        JsonObject c = new JsonObject();
        boolean me = t.startsWith("MECARD:");
        for (String line : (me ? t.substring(7) : t).split(me ? "(?<!\\\\);" : "\\r?\\n")) {
            int i = line.indexOf(':');
            if (i <= 0) continue;
            String k = line.substring(0, i).toUpperCase(), v = line.substring(i + 1).replace("\\;", ";").replace("\\,", ",").trim(), type = k;
            if (k.contains(";")) k = k.substring(0, k.indexOf(';'));
            switch (k) {
                case "FN": c.addProperty("name", v); break;
                case "N": if (!c.has("name")) c.addProperty("name", v.replace(";", "").replace(",", "")); break;
                case "ORG": add(c, "company", v.split(";")[0]); if (v.contains(";")) add(c, "department", v.substring(v.indexOf(';') + 1)); break;
                case "TITLE": add(c, "title", v); break;
                case "TEL": add(c, type.contains("FAX") ? "FAX" : type.contains("CELL") || (me && v.matches("\\+?\\d{11,13}")) ? "tel_cell" : "tel_work", v); break;
                case "EMAIL": add(c, "email", v); break;
                case "ADR": add(c, "addr", v.replace(";", " ").trim()); break;
                case "URL": add(c, "URL", v); break;
                default:
            }
        }
        if (c.size() == 0) return none("未识别到名片内容");
        c.addProperty("success", true);
        return answer(true, c);
    }

    /** General text: {success, ret:[{word}]}, one word per line of the QR's text. */
    static JsonElement general(CrmServer.Session s, JsonObject p, JsonObject u) {
        String t = qr(Store.str(p, "image"));
        if (t == null || t.trim().isEmpty()) return none("未识别到文字");
        JsonArray ret = new JsonArray();
        for (String line : t.split("\\r?\\n")) {
            if (line.trim().isEmpty()) continue;
            JsonObject w = new JsonObject();
            w.addProperty("word", line.trim());
            ret.add(w);
        }
        JsonObject res = new JsonObject();
        res.addProperty("success", "true");
        res.add("ret", ret);
        return answer(true, res);
    }

    /** An invoice from its QR: {code 0, data{InvoiceCode, InvoiceNum, InvoiceNumConfirm, InvoiceDate, AmountInFiguers, CheckCode, ...}}. */
    static JsonElement invoice(CrmServer.Session s, JsonObject p, JsonObject u) {
        String t = qr(Store.str(p, "image"));
        String[] f = t == null ? new String[0] : t.split(",", -1);
        JsonObject d = new JsonObject(), rate = new JsonObject(), res = new JsonObject();
        if (f.length < 6 || !f[0].equals("01") || !f[5].matches("\\d{8}")) {
            res.addProperty("code", 4);
            res.addProperty("desc", "未识别到发票");
            return answer(true, res);
        }
        d.addProperty("InvoiceCode", f[2]);
        d.addProperty("InvoiceNum", f[3]);
        d.addProperty("InvoiceNumConfirm", f[3]);
        d.addProperty("AmountInFiguers", f[4]);
        d.addProperty("InvoiceDate", f[5].substring(0, 4) + "年" + f[5].substring(4, 6) + "月" + f[5].substring(6) + "日");
        d.addProperty("CheckCode", f.length > 6 ? f[6] : "");
        d.addProperty("InvoiceTypeOrg", f[1].equals("01") ? "增值税专用发票" : f[1].matches("04|10") ? "增值税普通发票" : "");
        for (String k : new String[]{"SellerName", "SellerRegisterNum", "SellerAddress", "SellerBank", "PurchaserName",
                "PurchaserRegisterNum", "Payee", "Checker", "NoteDrawer", "Remarks"}) d.addProperty(k, "");
        rate.addProperty("word", "");
        d.add("CommodityTaxRate", new JsonArray());
        d.getAsJsonArray("CommodityTaxRate").add(rate);
        res.addProperty("code", 0);
        res.add("data", d);
        return answer(true, res);
    }
}
