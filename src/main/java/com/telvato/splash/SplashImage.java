/*
 * Shows one raw image resource in an ImageView, animates a container view's alpha up and back
 * down, then reports completion through a SplashListener. play decodes the bitmap, sets it on the
 * ImageView and calls playAnimation. playAnimation builds the combined alpha animation, makes the
 * container visible, and hides it again in onAnimationEnd before calling the listener. The caller
 * supplies the container and the ImageView, and several instances may share them.
 */
package com.telvato.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.telvato.callback.SplashListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * 	自带 splash 播放功能，渐渐亮起，淡出
 *  除了自带splash要播放的内容以外，
 * 	需要传入 SplashListener，用以实现播放完成回调
 * 	示例如下 :
 * 	new SplashImage(rootLayout, imageView, drawableId, endAlpha).play(this, listener);
 * 
 *
 */
public class SplashImage {
	private int drawableId;
	private View view;
	private ImageView imageView;
	/**
	 * Alpha at which the fade-out ends; 0 hides the view completely and 1 leaves it fully opaque.
	 */
	private float endAlpha;

	private Animation createAnimation() {
		Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setInterpolator(new DecelerateInterpolator());
		animation1.setDuration(1000);

		Animation animation2 = new AlphaAnimation(1.0f, endAlpha);
		animation2.setInterpolator(new AccelerateInterpolator());
		animation2.setStartOffset(1500);
		animation2.setDuration(500);

		// Passing false lets each child keep its own interpolator. The fade-in runs from 0 to 1000
		// ms and the fade-out from 1500 to 2000 ms, so one splash lasts about 2000 ms.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(animation1);
		animationSet.addAnimation(animation2);
		return animationSet;
	}

	private void playAnimation(Activity activity, final SplashListener listener) {
		Animation animation = createAnimation();
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Log.d("SplashImage", "animation start");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.d("SplashImage", "animation end");
				// The container is hidden before notifying, so a following splash in a shared
				// container starts invisible until its own animation makes it visible.
				view.setVisibility(View.INVISIBLE);
				listener.onFinish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.d("SplashImage", "animation repeat");
			}
		});

		Log.d("SplashImage", "start animation");
		// The animation is attached before the view is made visible, so the view first draws at
		// the animation's starting alpha of 0.
		view.startAnimation(animation);
		view.setVisibility(View.VISIBLE);
	}

	public SplashImage(View view, ImageView imageView, int drawableId, float endAlpha) {
		this.view = view;
		this.imageView = imageView;
		this.drawableId = drawableId;
		this.endAlpha = endAlpha;
	}

	/**
	 * Loads drawableId as a raw resource and decodes it. If the resource is missing, an error is
	 * logged and the listener is called at once, so a sequence goes on to its next splash.
	 */
	public void play(final Activity activity, final SplashListener listener) {
		// openRawResource reads the bytes behind drawableId and try-with-resources closes the
		// stream afterwards; if BitmapFactory cannot decode them the bitmap is null and the
		// animation still runs over an empty ImageView.
		try (InputStream inputStream = activity.getResources()
					.openRawResource(drawableId)) {
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			imageView.setImageBitmap(bitmap);
			playAnimation(activity, listener);
		} catch (Resources.NotFoundException e) {
			Log.e("TelvaToSDK", "load splash error:" + drawableId);
			listener.onFinish();
		} catch (IOException e) {
			Log.e("TelvaToSDK", "close splash error:" + drawableId);
		}
	}
}
