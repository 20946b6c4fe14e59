package com.welvolix.property.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.welvolix.mylibrary.utils.PLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具：提示、判空、JSON 取值、时间显示、MD5、路径。
 * Times from the server are Unix seconds as text.
 */
public class Tools {

    private Tools() {
    }

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** True for null, JSONObject.NULL, "" and the text "null". */
    public static boolean isNull(Object object) {
        // object.equals(null) is true for JSONObject.NULL, whose equals accepts null.
        return object == null || object.equals(null) || "".equals(object) || "null".equals(object);
    }

    /** The number under keyword; 0 when it is missing or not a number. */
    public static Integer getJNum(JSONObject json, String keyword) {
        if (json == null || !json.has(keyword)) {
            return 0;
        }
        // getInt also reads numeric text like "12" or "12.5" (which gives 12). Only text it cannot
        // read falls back to toNumber, which gives 0.
        try {
            return json.getInt(keyword);
        } catch (JSONException e) {
            return toNumber(getJStr(json, keyword));
        }
    }

    /** The text under keyword; "" when it is missing or null. */
    public static String getJStr(JSONObject json, String keyword) {
        if (json == null || !json.has(keyword) || json.isNull(keyword)) {
            return "";
        }
        try {
            // getString also turns numbers and booleans into text. The text "null" counts as
            // missing.
            String s = json.getString(keyword);
            return isNull(s) ? "" : s;
        } catch (JSONException e) {
            return "";
        }
    }

    /** The whole number in str, 0 when it is empty or not one ("12a" gives 0). */
    public static int toNumber(String str) {
        if (isNull(str)) {
            return 0;
        }
        try {
            // Leading and trailing spaces are allowed. A value past the int range, e.g.
            // "3000000000", gives 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number in str, or def when str is not one. */
    public static long convertToLong(String str, long def) {
        if (isNull(str)) {
            return def;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String MD5(String s) {
        try {
            // A null s fails inside the try and gives "". The 16 digest bytes give 32 hex
            // characters.
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : d) {
                // The & 0xf keeps each nibble positive for a sign-extended byte, e.g. (byte) 0xAB
                // gives "ab".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            catchException(e);
            return "";
        }
    }

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static void catchException(Exception e) {
        if (e != null) {
            PLog.e(e.toString());
            e.printStackTrace();
        }
    }

    /* ---------- times (Unix seconds as text) ---------- */

    private static Date toDate(String seconds) {
        // Negative or unreadable text gives null. The seconds are multiplied by 1000 as a long,
        // e.g. "1" gives 1000 ms.
        long s = convertToLong(seconds, -1);
        return s < 0 ? null : new Date(s * 1000);
    }

    /**
     * For lists: "HH:mm" today, "MM-dd HH:mm" earlier this year, "yyyy-MM-dd" before that;
     * the text as it came when it is not a time.
     */
    public static String showTime(String seconds) {
        Date date = toDate(seconds);
        if (date == null) {
            return seconds == null ? "" : seconds;
        }
        // Both calendars use the device's default time zone. "Today" means the same day of the
        // year within the same year, so any other day this year, later ones included, gets "MM-dd
        // HH:mm".
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        // A formatter per call keeps this usable from any thread. Locale.CHINA fixes the digits.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm"; the text as it came when it is not a time. */
    public static String showTimeFormat(String seconds) {
        Date date = toDate(seconds);
        if (date == null) {
            return seconds == null ? "" : seconds;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd"; the text as it came when it is not a time. */
    public static String showTimeFormatDay(String seconds) {
        Date date = toDate(seconds);
        if (date == null) {
            return seconds == null ? "" : seconds;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** A span of seconds as days, hours and minutes, e.g. 90061 gives "1天1小时1分钟". */
    public static String showTimeDistance(int seconds) {
        // A negative span counts as 0. Leftover seconds are dropped, so 59 gives "0分钟".
        if (seconds < 0) {
            seconds = 0;
        }
        int days = seconds / 86400;
        int hours = seconds % 86400 / 3600;
        int minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours show whenever days do, e.g. 86400 gives "1天0小时0分钟", while 3600 gives "1小时0分钟".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /* ---------- paths and state ---------- */

    /** Root of the external storage. */
    public static String getCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Where downloaded images go: under the app folder that the settings screen clears. */
    public static String getLocalImgPath() {
        return getCardPath() + "/xkproperty/images";
    }

    /** True when no screen of the app is in the foreground. */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // When no process list can be had, the app counts as in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named like the package counts. Other processes of the app are not
            // looked at.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
