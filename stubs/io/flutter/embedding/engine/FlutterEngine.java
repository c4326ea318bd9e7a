/*
 * Stand-in for Flutter's engine (the Flutter engine can't be had here): it only holds the
 * DartExecutor that reaches its Dart side.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor;

    /**
     * Takes a ready DartExecutor in this stub, unlike Flutter, whose FlutterEngine is built from a
     * Context and makes its own executor.
     */
    public FlutterEngine(DartExecutor dartExecutor) {
        this.dartExecutor = dartExecutor;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
