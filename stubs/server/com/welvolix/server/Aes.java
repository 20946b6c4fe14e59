// Stand-in for the property-management web service: its side of the app's AESUtils scheme
// (AES/ECB/PKCS5Padding, key = UTF-8 bytes of "wlvx2016property", Base64 without line breaks).
package com.welvolix.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Aes {
    private static final byte[] KEY = "wlvx2016property".getBytes(StandardCharsets.UTF_8);

    private Aes() {
    }

    /** An AES-coded parameter as the app sends it, or the plain text; null when absent. */
    static String plain(String v) {
        if (v == null) {
            return null;
        }
        String p = decode(v);
        return (p != null ? p : v).trim();
    }

    public static String encode(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the value is not of this scheme. */
    public static String decode(String coded) {
        if (coded == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(coded.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the app's Tools.MD5. */
    public static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
