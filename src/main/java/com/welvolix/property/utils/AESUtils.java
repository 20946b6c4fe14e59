/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, using a key built from KEY,
 * and carries the bytes as Base64 without line breaks. encode goes UTF-8 bytes, cipher, Base64;
 * decode runs the same steps backwards, so each undoes the other.
 */
package com.welvolix.property.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES/ECB/PKCS5Padding，密钥为 "wlvx2016property" 的 UTF-8 字节，输出不换行的 Base64。
 */
public class AESUtils {

    private static final String KEY = "wlvx2016property";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESUtils() {
    }

    /** Encrypts the text; "" for null or when encryption fails. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            // Padding rounds up to whole 16-byte blocks: a 5-byte text gives 16 bytes (24 Base64
            // chars), and a 16-byte text gives 32 bytes, since a full extra block is added.
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Tools.catchException(e);
            return "";
        }
    }

    /** Decrypts what encode made; null when the text is not such a value. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            // Whitespace around the text is trimmed first; bad Base64, a wrong length or bad
            // padding throws and ends in null.
            byte[] out = cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new spec on each call; the key size is the byte length of KEY, which AES accepts only as
     * 16, 24 or 32.
     */
    private static SecretKeySpec key() {
        return new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
