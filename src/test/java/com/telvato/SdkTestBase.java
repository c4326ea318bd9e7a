/*
 * Base class for Robolectric tests. Before each test it uses reflection to clear the singletons
 * and flags held in static fields, so no test sees another's SDK. startGame and idle give
 * subclasses the game's Activity and a way to run queued main-thread work.
 */
package com.telvato;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinovo.clientsdk.PlayApplication;
import com.prinovo.clientsdk.UserApi;
import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.ExtendHeader.BuglyBase;
import com.telvato.sdk.TelvaToSDK;
import com.telvato.utils.GameUtils;
import com.telvato.wrapper.TelvaToScriptWrapper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Statics outlive one Robolectric test: each test starts from a fresh SDK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    @Before
    public void resetStatics() throws Exception {
        // Names must match the declared fields exactly, or getDeclaredField throws and every test
        // fails in setup.
        setStatic(TelvaToSDK.class, "_instance", null);
        setStatic(TelvaToSDK.class, "_context", null);
        setStatic(TelvaToScriptWrapper.class, "_instance", null);
        setStatic(UserApi.class, "INSTANCE", null);
        setStatic(BuglyBase.class, "currentInstance", null);
        // Zero lets the first pay of a test pass the double-click throttle.
        setStatic(GameUtils.class, "lastClickTime", 0L);
        PlayApplication.setPurchasesPaid(false);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The game's activity, started as Android starts it. */
    protected static UnityPlayerActivity startGame() {
        // setup() drives create, start and resume, so the game's start-up code runs.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
