/*
 * Stand-in for Flutter's DartExecutor (the Flutter engine can't be had here): its messenger is
 * the Dart side that it was made with.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {

    private final BinaryMessenger dartSide;

    /**
     * Built straight from the answering messenger here, unlike Flutter, whose DartExecutor takes a
     * FlutterJNI and an AssetManager.
     */
    public DartExecutor(BinaryMessenger dartSide) {
        this.dartSide = dartSide;
    }

    public BinaryMessenger getBinaryMessenger() {
        return dartSide;
    }
}
