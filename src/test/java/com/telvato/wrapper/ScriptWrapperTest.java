/*
 * Drives TelvaToScriptWrapper's static entry points against a Robolectric game activity. Until
 * initWrapper hands it an SDK the wrapper has no instance, and logout and exit change nothing.
 * Afterwards they go through that SDK's login callback and exit answer. Work meant for the GL
 * thread goes to runOnGLThread, found on a superclass of the context activity; GLActivity queues
 * it so a test can run it by hand and check the JS text it evaluates.
 */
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
        /**
         * Keeps runnables instead of running them, so a test decides when the GL work happens.
         */
        final List<Runnable> glQueue = new ArrayList<>();

        public void runOnGLThread(Runnable r) {
            glQueue.add(r);
        }
    }

    /**
     * GameActivity declares nothing itself, so runOnGLThread can only be reached through its
     * superclass.
     */
    public static class GameActivity extends GLActivity {
    }

    @Test
    public void initWrapperJoinsTheChannelSdk() {
        startGame();
        TelvaToSDK sdk = TelvaToSDK.instance();
        List<Integer> codes = new ArrayList<>();
        // Login answers later, which is why idle() follows it and each later call that answers
        // back.
        sdk.login((code, token) -> codes.add(code));
        idle();
        // No wrapper instance exists yet, so this logout adds no code; codes is still [0].
        TelvaToScriptWrapper.logout(true);
        idle();
        assertNull(TelvaToScriptWrapper.getInstance());

        TelvaToScriptWrapper.initWrapper(sdk);
        TelvaToScriptWrapper.logout(true);
        idle();
        // The 0 comes from login and the 4 from the logout made through the wrapper once it held
        // this SDK.
        assertEquals(List.of(0, 4), codes);
        assertFalse(TelvaToScriptWrapper.isLogin());
    }

    @Test
    public void exitFinishesOnCodeZero() {
        UnityPlayerActivity activity = startGame();
        // With no SDK passed to initWrapper in this test, exit leaves the activity running.
        TelvaToScriptWrapper.exit();
        assertFalse(activity.isFinishing());
        // An SDK whose exit answers code 0 makes the wrapper's exit finish the activity.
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
        // The queue holds the very runnable passed in, not a wrapper around it, which is why
        // List.of(work) compares equal.
        TelvaToScriptWrapper.invokeStaticMethodOnOpenGL(work);
        assertEquals(List.of(work), activity.glQueue);
    }

    @Test
    public void jsCallbackKeepsQuotesInTheMessageAsText() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        TelvaToSDK.setContext(activity);
        TelvaToScriptWrapper.initWrapper(new TelvaToSDK());
        // "JS" sends callScript through Cocos2dxJavascriptJavaBridge.evalString.
        TelvaToScriptWrapper._currentLanguage = "JS";
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        TelvaToScriptWrapper.callScript(1, "it's C:\\game", 7);
        // callScript only queues onto the GL thread; running the first queued runnable is what
        // evaluates the script.
        activity.glQueue.get(0).run();
        // Arguments (1, msg, 7) become cmd=7&code=1&message=…. The single quote stays as it is
        // inside the double-quoted JS string, and the one backslash is doubled (written as four in
        // Java source).
        assertEquals(List.of("gtsdk.cocos_2dx_js_callback(\"cmd=7&code=1&message=it's C:\\\\game\")"),
                Cocos2dxJavascriptJavaBridge.evaluated);
    }
}
