/*
 * Static helpers used across the SDK: loading the channel properties asset, probing and calling
 * classes by name, splitting query strings, and a process-wide click throttle. lastClickTime is
 * the only shared state, and isFastDoubleClick reads and writes it under the class lock.
 */
package com.telvato.utils;

import android.content.Context;
import android.util.Log;

import com.telvato.constant.TelvaToConstants;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Helpers shared by the SDK classes: channel properties, reflection, query strings.
 */
public class GameUtils {

    private static final String TAG = "GameUtils";
    /**
     * Calls to isFastDoubleClick closer together than this, in milliseconds, count as one click.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Time of the last click that was let through. Because it starts at 0, the first call always
     * passes.
     */
    private static long lastClickTime = 0;

    /**
     * Reads assets/channel.properties. A missing file gives an empty Properties, a null context
     * gives null.
     */
    public static Properties loadProperties(Context context) {
        if (context == null) {
            return null;
        }
        Properties properties = new Properties();
        // The asset name is CHANNEL_FILE plus ".properties"; the stream closes whether or not load
        // succeeds.
        try (InputStream in = context.getAssets().open(TelvaToConstants.CHANNEL_FILE + ".properties")) {
            properties.load(in);
        } catch (IOException e) {
            // A read error partway through keeps the entries parsed so far, so callers see missing
            // keys rather than an exception.
            Log.e(TAG, "channel.properties not found", e);
        }
        return properties;
    }

    public static boolean classIsExist(String className) {
        if (className == null) {
            return false;
        }
        try {
            // Class.forName also runs the class's static initialisers.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName) {
        // With empty args and no parameter types, only a no-argument method matches.
        return invokeStaticMethod(className, methodName, new Object[0]);
    }

    /**
     * Calls a public static method and returns its result. Any failure is logged and gives null.
     */
    public static Object invokeStaticMethod(String className, String methodName, Object[] args, Class<?>... types) {
        try {
            // getMethod finds only public methods, and types must match the declared parameter
            // types exactly.
            Method method = Class.forName(className).getMethod(methodName, types);
            // A null receiver works because the method is static; exceptions thrown inside come
            // back wrapped and end in the catch.
            return method.invoke(null, args);
        } catch (Exception e) {
            Log.e(TAG, "invokeStaticMethod " + className + "." + methodName, e);
            return null;
        }
    }

    /**
     * "itemId=7&itemCount=2" gives {itemId=7, itemCount=2}. A pair without "=" gets an empty
     * value.
     */
    public static Map<String, String> getURLParams(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (isEmpty(query)) {
            return params;
        }
        // Values are not URL-decoded, a repeated key keeps its last value ("a=1&a=2" gives {a=2}),
        // and a pair splits at its first "=" only, so JSON values that contain "=" stay whole.
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            // An empty pair, as in "a=1&&b=2", is stored under the empty key.
            if (index < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return params;
    }

    public static String mapToString(Map<String, String> map) {
        // String.valueOf gives "null" for a null map and "{k=v, ...}" otherwise, in HashMap order.
        return String.valueOf(map);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Calls at 1000 and 1400 ms: the second is refused. A refused call leaves lastClickTime
        // alone, so a call at 1600 passes (600 ≥ 500).
        if (time - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Nothing registers permission callbacks, so the results are only logged.
     */
    public static void DispathRemovePermissionsCallback(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter array, so arrays of different lengths don't throw.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.i(TAG, "permission result " + requestCode + ": " + permissions[i] + " = " + grantResults[i]);
        }
    }
}
