/*
 * Static bridge between a TelvaToSDK instance and a Cocos2d-x script layer written in JavaScript
 * or Lua. initWrapper must run first to store the SDK in _instance; until then isInit is false and
 * callScript, logout and runJavaOnUiThread return without doing anything. SDK calls are posted to
 * the UI thread of the activity from TelvaToSDK.getContext. Script callbacks are built as strings
 * and posted to the GL thread, which is reached by reflection on the Cocos2d-x helper class or,
 * failing that, on the activity's superclass. _currentLanguage picks which script form callScript
 * builds.
 */
package com.telvato.wrapper;

import android.util.Log;

import com.telvato.callback.CallbackListener;
import com.telvato.constant.TelvaToConstants;
import com.telvato.sdk.TelvaToSDK;
import com.telvato.utils.GameUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Cocos2dx/Unity3D打包 包装器
 * 
 */
public class TelvaToScriptWrapper {

    protected static String _currentLanguage;
    protected static TelvaToSDK _instance;

    /**
     * Builds a runnable that hands code and message to the script callback identified by
     * callbackId, then queues it on the GL thread; a language other than the JS or Lua constants
     * drops the callback without any signal.
     */
    protected static void callScript(int code, String message, Object callbackId) {
        if (!isInit()) {
            return;
        }
        Runnable r;
        if (getCurrentLanguage().equals(TelvaToConstants.JS)) {
            r = new Runnable() {
                @Override
                public void run() {
                    // For example, callbackId 7, code 0 and message ok give
                    // cmd=7&code=0&message=ok. That string is passed to the evaluated JS call as a
                    // quoted string literal, so quotes and backslashes in message stay text.
                    String retStr = String.format(TelvaToConstants.COCOS2DX_JS_ARGS, callbackId.toString(), Integer.toString(code), message);
                    GameUtils.invokeStaticMethod(TelvaToConstants.COCOS2DXJSJAVABRIDGE, "evalString",
                            new String[]{String.format("gtsdk.cocos_2dx_js_callback(%s)", JSONObject.quote(retStr))},
                            String.class);
                }

            };
        } else if (getCurrentLanguage().equals(TelvaToConstants.LUA)) {
            r = new Runnable() {
                @Override
                public void run() {
                    String retStr = String.format(TelvaToConstants.COCOS2DX_LUA_ARGS, code, message);
                    // Lua callback ids are integer handles, so callbackId's string form must parse
                    // as an int or NumberFormatException escapes run().
                    GameUtils.invokeStaticMethod(TelvaToConstants.COCOS2DXLUAJAVABRIDGE, "callLuaFunctionWithString",
                            new Object[]{Integer.parseInt(callbackId.toString()), retStr},
                            int.class,
                            String.class);
                    // The Lua function is released right after its one call, so the same
                    // callbackId cannot be called again.
                    GameUtils.invokeStaticMethod(TelvaToConstants.COCOS2DXLUAJAVABRIDGE, "releaseLuaFunction",
                            new Object[]{Integer.parseInt(callbackId.toString())},
                            int.class);
                }

            };
        } else {
            return;
        }
        // The script runnable runs on the GL thread, not on the calling thread.
        invokeStaticMethodOnOpenGL(r);
    }

    /**
     * Asks the SDK on the UI thread whether to exit; only result code 0 finishes the current
     * activity, and any other code leaves the game running.
     */
    public static synchronized void exit() {
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 退出
                _instance.exit(new CallbackListener() {

                    @Override
                    public void callback(int code, Object data) {
                        // Routes to the String overload below, so data must be a String or null or
                        // the cast throws.
                        callback(code, (String) data);
                    }

                    public void callback(int code, String data) {
                        if (code == 0) { // 退出
                            TelvaToSDK.getContext().finish();
                        }
                    }
                });

            }
        });
    }


    protected static synchronized String getCurrentLanguage() {
        return _currentLanguage;
    }

    public static synchronized TelvaToSDK getInstance() {
        return _instance;
    }

    /**
     * Replaces any earlier instance; passing null puts the wrapper back into the state isInit
     * reports as not initialized.
     */
    public static synchronized void initWrapper(TelvaToSDK instance) {
        _instance = instance;
    }

    /**
     * First tries the static runOnGLThread of the Cocos2d-x helper class by reflection and returns
     * what it returns. If the class or method is missing or the call throws, it logs and falls
     * back to the activity-based runOnGLThread below, and the result is then null.
     */
    public static synchronized Object invokeStaticMethodOnOpenGL(Runnable r) {
        try {
            Class<?> clazz = Class.forName(TelvaToConstants.COCOS2DXHELPER);
            Method mtd = clazz.getMethod("runOnGLThread", Runnable.class);
            return mtd.invoke(null, r);
        } catch (Exception e) {
            Log.i("GameUtils", "org.cocos2dx.lib.Cocos2dxHelper Class ClassNotFound", e);
        }
        runOnGLThread(r); //调用当前activity的runOnGLThread方法
        return null;
    }

    protected static boolean isInit() {
        if (_instance == null) {
            return false;
        }
        return true;

    }

    /**
     * 是否登录
     */
    public static synchronized boolean isLogin() {
        // Returns false before initWrapper instead of throwing on the null instance.
        if (_instance == null) {
            return false;
        }
        return _instance.isLogin();
    }

    /**
     * 登出当前账号
     *
     */
    public static synchronized void logout(boolean notice) {

        if (isInit() == false) {
            return;
        }
        _instance.logout(notice);

    }

    public static synchronized void runJavaOnUiThread(Runnable r) {

        // Drops r without error when the SDK is unset or the activity is null, so r never runs and
        // the caller is not told.
        if (isInit() == false || TelvaToSDK.getContext() == null) {
            return;
        }

        TelvaToSDK.getContext().runOnUiThread(r);

    }

    public static void runOnGLThread(Runnable r) {
        try {
            // Looks only at the activity's direct superclass for a declared runOnGLThread; if it
            // is not there, the exception is logged and r is not run.
            TelvaToSDK.getContext().getClass().getSuperclass().getDeclaredMethod("runOnGLThread", Runnable.class).invoke(TelvaToSDK.getContext(), r);
        } catch (Exception e) {
            Log.i("GameUtils", "Execute TelvaToScriptWrapper runOnGLThread", e);
        }
    }

    /**
     * Has no isInit check of its own; runJavaOnUiThread skips the runnable while the SDK is unset.
     */
    public static synchronized void setExtData(final String extData) {
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                _instance.setExtData(extData);
            }
        });
    }

}
