/*
 * Robolectric tests of the splash activities and SplashSequence. Each subclass sets drawableId or
 * drawableIdList ahead of super.onCreate and counts its onSplashFinish calls. play advances the
 * main looper's clock so the splash animations run to their end.
 */
package com.telvato.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    public static class OneSplash extends SingleSplashActivity {
        /**
         * Static so each test can choose the image before the Activity is built.
         */
        static int drawable;
        int finished;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            drawableId = drawable;
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onSplashFinish() {
            finished++;
        }
    }

    public static class TwoSplashes extends MultiSplashActivity {
        int finished;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            drawableIdList = new int[]{android.R.drawable.ic_dialog_info, android.R.drawable.ic_dialog_alert};
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onSplashFinish() {
            finished++;
        }
    }

    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void singleSplashFinishesAfterItsFadeAndAMissingImageIsLoggedAndSkipped() {
        OneSplash.drawable = android.R.drawable.ic_dialog_info;
        OneSplash splash = Robolectric.buildActivity(OneSplash.class).setup().get();
        // 2.5 s of looper time covers one splash's full animation.
        play(Duration.ofMillis(2500));
        assertEquals(1, splash.finished);

        // Resource id 0 loads nothing: the error is logged under TelvaToSDK and the splash still
        // finishes exactly once.
        OneSplash.drawable = 0;
        OneSplash missing = Robolectric.buildActivity(OneSplash.class).setup().get();
        play(Duration.ofSeconds(3));
        assertEquals(1, missing.finished);
        assertTrue(ShadowLog.getLogsForTag("TelvaToSDK").stream().anyMatch(l -> l.msg.equals("load splash error:0")));
    }

    @Test
    public void multiSplashPlaysEachImageThenFinishes() {
        TwoSplashes splash = Robolectric.buildActivity(TwoSplashes.class).setup().get();
        // 4.5 s covers two images shown back to back, and each logs "animation end" once.
        play(Duration.ofMillis(4500));
        assertEquals(1, splash.finished);
        assertEquals(2, ShadowLog.getLogsForTag("SplashImage").stream().filter(l -> l.msg.equals("animation end")).count());

        int[] empty = new int[1];
        // A sequence with no images calls its listener exactly once, before play returns.
        new SplashSequence().play(new Activity(), () -> empty[0]++);
        assertEquals(1, empty[0]);
    }
}
