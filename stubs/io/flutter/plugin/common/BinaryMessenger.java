/*
 * Stand-in for Flutter's BinaryMessenger (the Flutter engine can't be had here): sends a named
 * message with its arguments to the Dart side, which answers through the reply.
 */
package io.flutter.plugin.common;

import java.util.List;

public interface BinaryMessenger {

    /**
     * Sends a list of objects, and replies come back as any object in this stub. In Flutter, send
     * takes an encoded ByteBuffer and BinaryReply.reply receives a ByteBuffer.
     */
    void send(String channel, List<Object> args, BinaryReply callback);

    interface BinaryReply {
        void reply(Object reply);
    }
}
