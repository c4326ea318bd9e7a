/*
 * Stand-in for the 568Play client SDK's generated messages (a sign-in and billing service that
 * can't be had here): each call sends its own message to the Dart side and answers with the reply.
 */
package com.prinovo.clientsdk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

public class Messages {

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public static class FlutterUserApi {

        private final BinaryMessenger binaryMessenger;

        public FlutterUserApi(BinaryMessenger binaryMessenger) {
            this.binaryMessenger = binaryMessenger;
        }

        public void doOpenSDK(Result<Boolean> result) {
            send("doOpenSDK", Collections.emptyList(), result);
        }

        public void doLogout(Result<Boolean> result) {
            send("doLogout", Collections.emptyList(), result);
        }

        public void doPurchase(String productId, String price, String zoneId, String extra, Result<Boolean> result) {
            send("doPurchase", Arrays.<Object>asList(productId, price, zoneId, extra), result);
        }

        private void send(String channel, List<Object> args, Result<Boolean> result) {
            binaryMessenger.send(channel, args, reply -> result.success((Boolean) reply));
        }
    }
}
