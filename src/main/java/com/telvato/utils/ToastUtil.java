/*
 * Shows toasts on TelvaToSDK's current Activity, which must already be set; toasts need a Looper
 * thread.
 */
package com.telvato.utils;

import android.widget.Toast;

import com.telvato.sdk.TelvaToSDK;

/**
 * Toasts on the SDK's current Activity.
 */
public class ToastUtil {

    public static void showLong(String message) {
        Toast.makeText(TelvaToSDK.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String message) {
        Toast.makeText(TelvaToSDK.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
