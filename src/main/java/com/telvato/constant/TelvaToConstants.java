/*
 * Holds the string keys and formats shared across the SDK: cocos2dx bridge class names, callback
 * format strings, the keys read from the channel properties file, and the name of the static
 * factory method that the reflective loaders call.
 */
package com.telvato.constant;

/**
 * SDK 的公共常量类！
 */
public class TelvaToConstants {

    public static final String COCOS2DXHELPER = "org.cocos2dx.lib.Cocos2dxHelper";
    public static final String COCOS2DXLUAJAVABRIDGE = "org.cocos2dx.lib.Cocos2dxLuaJavaBridge";
    public static final String COCOS2DXJSJAVABRIDGE = "com.telvato.wrapper.Cocos2dxJavascriptJavaBridge";
    /**
     * cocos2dx JS接口回调格式
     */
    public static final String COCOS2DX_JS_CALLBACK_FUN = "gtsdk.cocos_2dx_js_callback('%s')";

    /**
     * Three %s slots filled in order: with cmd login, code 0 and message ok it reads
     * cmd=login&code=0&message=ok.
     */
    public static final String COCOS2DX_JS_ARGS = "cmd=%s&code=%s&message=%s";

    /**
     * cocos2dx lua接口回调格式
     */
    public static final String COCOS2DX_LUA_ARGS = "code=%s&message=%s";

    /**
     * cocos2dx 使用lua脚本类型
     */
    public static final String LUA = "lua";

    /**
     * cocos2dx 回调类型 js
     */
    public static final String JS = "JS";


    public static final String CHANNEL_FILE = "channel";

    /**
     * Read by TelvaToSDK.getSDK together with sdk.channel, sdk.notifyurl and sdk.orderurl.
     */
    public static final String SDK_CONFIG_CLASSNAME = "sdk.class";

    /**
     * Read by BuglyBase.CreateBugly; the value "false" turns crash reporting off.
     */
    public static final String Bugly_CONFIG_CLASSNAME = "bugly.class";

    public static final String Bugly_Id = "bugly.id";

    public static final String SDK_CHANNEL = "sdk.channel";

    public static final String SDK_NOTIFY_URL = "sdk.notifyurl";

    public static final String SDK_ORDER_URL = "sdk.orderurl";

    /**
     * Both BuglyBase.CreateBugly and TelvaToSDK.getSDK call a static method of this name on the
     * configured class, so every implementation class needs one.
     */
    public static final String SDK_INSTANCE_METHOD = "getInstance";

}
