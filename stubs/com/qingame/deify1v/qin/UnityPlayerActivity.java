/*
 * Stand-in for the Unity game's activity (the Unity engine can't be had here): a plain Activity
 * that does for the SDK what the game's activity does.
 */
package com.qingame.deify1v.qin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvato.sdk.TelvaToSDK;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TelvaToSDK.getSDK(this).onCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TelvaToSDK.instance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TelvaToSDK.instance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
