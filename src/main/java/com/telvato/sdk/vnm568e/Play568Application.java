/*
 * Subclass of the platform SDK's PlayApplication that receives its login, logout, purchase and
 * window-close events and hands each one unchanged to the TelvaToSDKVnm568e singleton. It also has
 * a helper that brings the user back to the Unity player activity.
 */
package com.telvato.sdk.vnm568e;

import android.content.Context;
import android.content.Intent;

import com.prinovo.clientsdk.PlayApplication;
import com.qingame.deify1v.qin.UnityPlayerActivity;

/**
 * Forwards every platform SDK event to the TelvaToSDKVnm568e singleton, creating it if needed.
 */
public class Play568Application extends PlayApplication {

    @Override
    public void onLoggedIn(String token) {
        TelvaToSDKVnm568e.getInstance().onLoggedIn(token);
    }

    @Override
    public void onLoggedOut() {
        TelvaToSDKVnm568e.getInstance().onLoggedOut();
    }

    @Override
    public void onUserPurchased(String extra) {
        TelvaToSDKVnm568e.getInstance().onUserPurchased(extra);
    }

    @Override
    public void onWindowClosed(Boolean isCloseByLoginSuccess) {
        TelvaToSDKVnm568e.getInstance().onWindowClosed(isCloseByLoginSuccess);
    }

    public void backtoMainActivity()
    {
        Context context = getApplicationContext();
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. CLEAR_TOP with SINGLE_TOP reuses an existing UnityPlayerActivity and closes
        // the activities above it, instead of creating a second one.
        Intent intent = new Intent(context, UnityPlayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);// 启动目标Activity
    }
}
