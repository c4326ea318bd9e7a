/*
 * Abstract full-screen activity that plays a list of splash images one after another and then
 * calls onSplashFinish. onCreate builds a hidden RelativeLayout holding a single ImageView. It
 * wraps each id from drawableIdList in a SplashImage that shares that view and queues it in a
 * SplashSequence. onResume then starts the sequence.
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
 * 		多个splash片连播的Activity.所有要用这个效果,在子类的activity定义drawableIdList的变量，在oncreate方法里填上数据后，
 * 		调用super.onCreate才可以。
 * 
 */
public abstract class MultiSplashActivity extends Activity {
	//子类要有定义的数组元素。
	protected int[] drawableIdList;

	private RelativeLayout rootLayout;
	private ImageView imageView;

	private SplashSequence sequence = new SplashSequence();

	/**
	 * If a subclass sets this, that layout is shown first but is replaced by
	 * setContentView(rootLayout) at the end of onCreate; requestWindowFeature must come before any
	 * setContentView, which is why it runs only in the else branch.
	 */
	protected int layoutId = -1;

	public MultiSplashActivity() {
		super();
	}

	public int getBackgroundColor() {
		return Color.BLACK;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (layoutId != -1) {
			setContentView(layoutId);
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		rootLayout = new RelativeLayout(this);
		rootLayout.setBackgroundColor(getBackgroundColor());
		// Starts invisible; SplashImage makes it visible when each animation starts and hides it
		// again when that animation ends.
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

		//启动多个splash播放。添加splash到播放列表
		for (int drawableId : drawableIdList) {
			Log.d("MultiSplashActivity","drawableId "+drawableId);
			// Every SplashImage shares rootLayout and imageView, and an endAlpha of 0 fades each
			// image fully out before the next is loaded into the same view.
			sequence.addSplash(new SplashImage(rootLayout, imageView,
					drawableId,0));
		}
		setContentView(rootLayout, fullLayoutParams);
	}

	@Override
	protected void onResume() {
		super.onResume();

		//启动序列的播放
		sequence.play(this, new SplashListener() {
			@Override
			public void onFinish() {
				onSplashFinish();
			}
		});
	}

	public abstract void onSplashFinish();
}
