/*
 * Plays queued SplashImage objects strictly one at a time, chaining them through completion
 * callbacks. play starts at index 0, and each image's listener calls playFrom with the next index.
 * Once the index passes the end, the caller's listener fires; for an empty list this happens
 * immediately.
 */
package com.telvato.splash;

import android.app.Activity;

import com.telvato.callback.SplashListener;

import java.util.ArrayList;
import java.util.List;

public class SplashSequence {
	private List<SplashImage> splashes = new ArrayList<SplashImage>();
	
	public SplashSequence() {
	}
	
	public void addSplash(SplashImage splash) {
		splashes.add(splash);
	}
	
	public void play(final Activity activity, final SplashListener listener) {
		playFrom(activity, listener, 0);
	}
	
	private void playFrom(final Activity activity, final SplashListener listener, final int index) {
		// A missing resource makes SplashImage call its listener synchronously, so a bad entry is
		// skipped by direct recursion within the same call.
		if(index >= splashes.size()) {
			listener.onFinish();
		}
		else {
			SplashImage splashImage = splashes.get(index);
			splashImage.play(activity, new SplashListener() {
				@Override
				public void onFinish() {
					playFrom(activity, listener, index + 1);
				}
				
			});
		}
	}

}
