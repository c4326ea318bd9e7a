/*
 * Sends logout, purchase and SDK-open requests from Java to Dart through a Messages.FlutterUserApi
 * bound to the binary messenger of a Flutter engine taken from FlutterEngineCache. getInstance
 * builds one shared instance on first use, so the engine must already be cached before that call.
 */
package com.prinovo.clientsdk;

import io.flutter.embedding.engine.FlutterEngineCache;

public class UserApi {

    private final Messages.FlutterUserApi flutterUserApi;

    private static UserApi INSTANCE = null;

    public UserApi() {
        // The engine is looked up only once, here; if nothing is cached under this key, get
        // returns null and construction throws a NullPointerException.
        this.flutterUserApi = new Messages.FlutterUserApi(FlutterEngineCache.getInstance().get("568PLAY_ENGINE").getDartExecutor().getBinaryMessenger());
    }


    public static UserApi getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new UserApi();
        }

        return INSTANCE;
    }

    public void doLogout() {
        flutterUserApi.doLogout(new Messages.Result<Boolean>() {
            @Override
            public void success(Boolean result) {

            }

            @Override
            public void error(Throwable error) {

            }

        });
    }

    /**
     * The four strings reach the Dart side unchanged and in this order.
     */
    public void doPurchase(String productId, String price, String zoneId, String extra) {
        flutterUserApi.doPurchase(productId, price, zoneId, extra, new Messages.Result<Boolean>() {
            @Override
            public void success(Boolean result) {

            }

            @Override
            public void error(Throwable error) {

            }

        });
    }

    public void doOpenSDK() {
        flutterUserApi.doOpenSDK(new Messages.Result<Boolean>() {
            @Override
            public void success(Boolean result) {

            }

            @Override
            public void error(Throwable error) {

            }

        });
    }
}
