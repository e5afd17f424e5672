/*
 * Records where each new touch gesture first lands on this layout, relative to its own bounds, so
 * other code can ask for that point later through the two getters. The touch handling itself is
 * passed on to the parent class unchanged.
 */
package com.jalbeno.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * This class responsible for detect the user first touch on each layout
 */
public class BannerTouchLayout extends RelativeLayout {

	/**
	 * Holds the X of the most recent ACTION_DOWN. It stays 0 until the first touch arrives.
	 */
	private float mBanner_X;
	private float mBanner_Y;

	public BannerTouchLayout(Context context) {
		super(context);
	}

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		
		// Only the down event updates the point, so later MOVE and UP events in the same gesture
		// leave the starting position in place.
		if(action == MotionEvent.ACTION_DOWN){
			mBanner_X = ev.getX();
			mBanner_Y = ev.getY();
		}

		return super.dispatchTouchEvent(ev);
	}

	
	public float getBanner_X() {
		return mBanner_X;
	}

	public float getBanner_Y() {
		return mBanner_Y;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}


	@Override
	public void setOnTouchListener(OnTouchListener l) {
		super.setOnTouchListener(l);
	}

}
