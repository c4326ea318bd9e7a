/*
 * One-method hook the splash classes call when playback ends.
 */
package com.telvato.callback;

/**
 * Called when a splash, or a whole splash sequence, has finished playing.
 */
public interface SplashListener {
    void onFinish();
}
