/*
 * Stores strings as one file per key in an ACache folder inside the app's cache directory. Each
 * file holds the expiry time in epoch milliseconds, a newline, then the value. Writes overwrite
 * the key's file, and reads parse that header and delete the file once it has expired. get returns
 * one shared instance per directory path, created under a class lock.
 */
package com.welvolix.mylibrary.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件（在应用的 cache 目录下），可带保存时长（秒），过期后读出为 null。
 */
public class ACache {

    /**
     * Seconds, as saveTime expects them: TIME_HOUR is 3600 and TIME_DAY is 86400.
     */
    public static final int TIME_HOUR = 60 * 60;
    public static final int TIME_DAY = TIME_HOUR * 24;

    private static final Map<String, ACache> sInstances = new HashMap<String, ACache>();

    private final File mDir;

    /**
     * The folder is not created here; put creates it on the first write.
     */
    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = sInstances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private ACache(File dir) {
        mDir = dir;
    }

    /** Keeps the value without a time limit. */
    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * @param saveTime seconds the value stays valid; 0 or less keeps it until removed
     */
    public void put(String key, String value, int saveTime) {
        // A null key or value is ignored and nothing is written.
        if (key == null || value == null) {
            return;
        }
        // Example: saveTime TIME_DAY at time T gives T + 86,400,000 ms. The 1000L keeps the
        // product in long. A stored 0 means the entry never expires.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        mDir.mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write((expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Write errors are only printed, and the caller is not told.
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** The saved value, or null when there is none or it has expired (then the file goes). */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked for, so it loops until the array is full or
            // the stream ends.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            String text = new String(bytes, 0, off, StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            // A file with no newline or a non-numeric header throws here, and the catch below
            // returns null.
            long expiry = Long.parseLong(text.substring(0, nl));
            if (expiry > 0 && System.currentTimeMillis() > expiry) {
                // Closed and nulled before the delete, so the finally block does not close it
                // again.
                close(in);
                in = null;
                file.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Returns false when there was no file for the key.
     */
    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    /**
     * Deletes the files but keeps the folder and this instance.
     */
    public void clear() {
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File fileOf(String key) {
        try {
            // The file name is the MD5 digest of the key in lowercase hex, 32 characters long, so
            // any key maps to a valid file name.
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(mDir, sb.toString());
        } catch (java.security.NoSuchAlgorithmException e) {
            return new File(mDir, String.valueOf(key.hashCode()));
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
