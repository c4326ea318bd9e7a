/*
 * Abstract full-screen activity that shows one splash image with a fade-in and fade-out, then
 * calls onSplashFinish. onCreate builds a hidden RelativeLayout holding an ImageView, plus a
 * SplashImage built from drawableId and overA, which subclasses set before super.onCreate.
 * Playback starts in onResume when isShowSplashInCreate is true, or only through showSplash when
 * it is false.
 */
package com.telvato.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvato.callback.SplashListener;

/**
 *  单个splash的播放效果。
 * 
 *
 */
public abstract class SingleSplashActivity extends Activity {
	//要播放的图片
	protected int drawableId;
	//播放后剩余的透明度
	protected float overA;
	
	/**
	 * When false, onResume skips playback and the subclass chooses when to call showSplash;
	 * showSplash does nothing while this is true.
	 */
	protected boolean isShowSplashInCreate = true;

	private RelativeLayout rootLayout;
	private ImageView imageView;

	private SplashImage splashImage;  

	public SingleSplashActivity() {
		super();
	}

	//设置背景的颜色
	public int getBackgroundColor() {
		return Color.BLACK;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, which happens at the end of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		rootLayout = new RelativeLayout(this);
		rootLayout.setBackgroundColor(getBackgroundColor());
		// SplashImage sets the layout visible as the animation starts and invisible when it ends.
		rootLayout.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams fullLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		rootLayout.addView(imageView, layoutParams);
		Log.d("SingleSplashActivity","drawableId "+drawableId);
		splashImage = new SplashImage(rootLayout, imageView,
				drawableId, overA);
		setContentView(rootLayout, fullLayoutParams);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the activity replays the splash and calls
		// onSplashFinish again.
		if (isShowSplashInCreate) {
			splashImage.play(SingleSplashActivity.this, new SplashListener() {
				@Override
				public void onFinish() {
					onSplashFinish();
				}
			});
		}
	}

	public abstract void onSplashFinish();

	protected void showSplash() {
		if (!isShowSplashInCreate) {
			splashImage.play(SingleSplashActivity.this, new SplashListener() {
				@Override
				public void onFinish() {
					onSplashFinish();
				}
			});
		}
	}

}
