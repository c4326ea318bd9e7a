/*
 * Walk-through, run as a test, of how a Unity game drives TelvaToUnityWrapper: initialise with the
 * Activity, log in, report role data, pay with a query string, then log out. It asserts nothing;
 * each callback prints its answer.
 */
package com.telvato.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.wrapper.TelvaToUnityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Unity game's part, run under Robolectric: starts the game's activity, then calls the bridge
 * as the game's scripts do and prints each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        TelvaToUnityWrapper.initialization(activity, (code, message) ->
                System.out.println("initialization: code=" + code + " message=" + message));
        TelvaToUnityWrapper.login((code, platUid, message) ->
                System.out.println("login: code=" + code + " platUid=" + platUid + " message=" + message));
        // Answers posted to the main looper arrive only when it is idled, so the callbacks print
        // here rather than at the call.
        answer();
        TelvaToUnityWrapper.setChannelStatistics("{\"gameAppId\":1001,\"zoneId\":7,\"roleName\":\"Hero\"}");
        // The keys in the pay query are those that getURLParams splits into the order map.
        TelvaToUnityWrapper.pay("itemId=101&itemName=Gems&itemUnitPrice=6.0&itemCount=3", (code, message) ->
                System.out.println("pay: code=" + code + " message=" + message));
        answer();
        TelvaToUnityWrapper.logout();
        answer();
    }

    /** The 568Play window answers on the main thread. */
    private static void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
