package com.telvato.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.SdkTestBase;
import com.telvato.callback.CallbackListener;
import com.telvato.sdk.TelvaToSDK;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The Cocos2d-x bridge, joined to the SDK by initWrapper.
 */
public class ScriptWrapperTest extends SdkTestBase {

    /** A Cocos2d-x style activity: runOnGLThread sits on the game activity's superclass. */
    public static class GLActivity extends Activity {
        final List<Runnable> glQueue = new ArrayList<>();

        public void runOnGLThread(Runnable r) {
            glQueue.add(r);
        }
    }

    public static class GameActivity extends GLActivity {
    }

    @Test
    public void initWrapperJoinsTheChannelSdk() {
        startGame();
        TelvaToSDK sdk = TelvaToSDK.instance();
        List<Integer> codes = new ArrayList<>();
        sdk.login((code, token) -> codes.add(code));
        idle();
        TelvaToScriptWrapper.logout(true);
        idle();
        assertNull(TelvaToScriptWrapper.getInstance());

        TelvaToScriptWrapper.initWrapper(sdk);
        TelvaToScriptWrapper.logout(true);
        idle();
        assertEquals(List.of(0, 4), codes);
        assertFalse(TelvaToScriptWrapper.isLogin());
    }

    @Test
    public void exitFinishesOnCodeZero() {
        UnityPlayerActivity activity = startGame();
        TelvaToScriptWrapper.exit();
        assertFalse(activity.isFinishing());
        TelvaToScriptWrapper.initWrapper(new TelvaToSDK() {
            @Override
            public void exit(CallbackListener<String> callback) {
                callback.callback(0, "");
            }
        });
        TelvaToScriptWrapper.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void glWorkFallsBackToTheActivity() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        TelvaToSDK.setContext(activity);
        Runnable work = () -> { };
        TelvaToScriptWrapper.invokeStaticMethodOnOpenGL(work);
        assertEquals(List.of(work), activity.glQueue);
    }
}
