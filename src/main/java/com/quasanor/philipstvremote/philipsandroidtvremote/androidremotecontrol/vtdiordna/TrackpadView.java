/*
 * Turns one-finger touches on a square view into D-pad key codes passed to a Listener. A down
 * event captures one pointer and its start point. Moving beyond the tap radius locks a swipe
 * direction. The distance along that direction then picks a repeat interval, and RepeatHandler
 * resends the key at that interval until the finger comes back near the start or lifts. Lifting
 * the captured finger without a swipe reports a center press, so setListener must be called before
 * touches arrive.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.quasanor.philipstvremote.R;

public class TrackpadView extends View {

	private final int mTapRadius;
	/**
	 * Squared once here so the tap test in handleNewCoordinates can compare squared distances
	 * without a square root.
	 */
	private final int mTapRadiusSquared;
	private final int mShortSwipeDistance;
	private final int mLongSwipeDistance;
	private final int mIntervalLongMs;
	private final int mIntervalNormalMs;
	private final int mIntervalShortMs;
	/**
	 * Zero means no repeat should be scheduled; RepeatHandler reschedules itself only while this
	 * is positive, and setTimer, reset and the center zone set it to zero.
	 */
	private int mCurrentRepeatPeriod = 0;
	/**
	 * -1 means no finger is captured; while one is held, further fingers going down or up are
	 * ignored until reset.
	 */
	private int mGamepadPointerId = -1;
	private int mSwipeDirection = Direction.NONE;
	private final RepeatHandler mRepeatHandler;
	/**
	 * Swipe origin; getSwipeDistance slides it when the finger moves back past it, so distance is
	 * measured from the point furthest against the swipe.
	 */
	private float mStartingX;
	private float mStartingY;
	private boolean mVibrationOngoing = false;
	private final Vibrator mVibrator;
	private Listener mListener;

	public interface Listener {
		void onTrackpadEvent(int keyCode);
	}

	// Swipe directions
	private interface Direction {
		int NONE = 0;
		int LEFT = 1;
		int RIGHT = 2;
		int UP = 3;
		int DOWN = 4;
	}
	
	public TrackpadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		Resources res = context.getResources();
		mTapRadius = res.getDimensionPixelSize(R.dimen.touchpad_tap_radius);
		mTapRadiusSquared = mTapRadius * mTapRadius;
		mShortSwipeDistance = 
				res.getDimensionPixelSize(R.dimen.touchpad_short_swipe_distance);
		mLongSwipeDistance = res.getDimensionPixelSize(R.dimen.touchpad_long_swipe_distance);
		mIntervalLongMs = res.getInteger(R.integer.touchpad_interval_long_ms);
		mIntervalNormalMs = res.getInteger(R.integer.touchpad_interval_normal_ms);
		mIntervalShortMs = res.getInteger(R.integer.touchpad_interval_short_ms);
		mRepeatHandler = new RepeatHandler();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Keeps the parent from intercepting touch events, so moves mid-swipe keep reaching this
		// view; released again on detach.
		getParent().requestDisallowInterceptTouchEvent(true);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getParent().requestDisallowInterceptTouchEvent(false);
	}

	/*
	 * Makes trackpad always to be quadratic
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		// Uses the smaller side for both, e.g. a measured 400x600 becomes 400x400.
		int size = (height < width) ? height : width;
		setMeasuredDimension(size, size);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			handleActionDown(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			handleActionMove(ev);
			// Touch coordinates are negative or outside of the trackpad
			if (ev.getX() < 0 || ev.getY() < 0 || ev.getX() >= getWidth()
					|| ev.getY() >= getHeight()) {
				// Vibrate if not yet vibrated during this touch event
				vibrate();
			} else {
				// Back inside the bounds, so the next time the finger leaves the trackpad it
				// vibrates again, once.
				mVibrationOngoing = false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			handleActionUp(ev);
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancel drops the capture and stops repeats without reporting a center press.
			reset();
			break;
		}
		return true;
	}

	public void reset() {
		mGamepadPointerId = -1;
		mSwipeDirection = Direction.NONE;
		mCurrentRepeatPeriod = 0;
		// Every repeat message uses what 0, so this clears all pending repeats.
		mRepeatHandler.removeMessages(0);

	}

	private void handleActionDown(MotionEvent ev) {
		if (mGamepadPointerId == -1) {
			// No pointer id previously captured
			final int index = ev.getActionIndex();
			final float x = ev.getX(index);
			final float y = ev.getY(index);
			mGamepadPointerId = ev.getPointerId(index);
			mStartingX = x;
			mStartingY = y;
		}
	}

	private void handleActionUp(MotionEvent ev) {
		final int fingerUp = ev.getPointerId(ev.getActionIndex());
		// Only lifting the captured finger ends the gesture; a tap is reported only if no swipe
		// direction was ever locked.
		if (fingerUp == mGamepadPointerId) {
			if (mSwipeDirection == Direction.NONE) {
				// It was a tap
				mListener.onTrackpadEvent(KeyEvent.KEYCODE_DPAD_CENTER);
			}
			reset();
		}
	}

	private void handleActionMove(MotionEvent ev) {
		final int pointerCount = ev.getPointerCount();
		for (int index = 0; index < pointerCount; index++) {
			if (ev.getPointerId(index) == mGamepadPointerId) {
				handleNewCoordinates(ev.getX(index), ev.getY(index));
			}
		}
	}

	private void handleNewCoordinates(float x, float y) {
		// Tap state
		if (mSwipeDirection == Direction.NONE) {
			final float xDiff = x - mStartingX;
			final float yDiff = y - mStartingY;
			// Tap -> swipe
			if (((xDiff * xDiff) + (yDiff * yDiff)) > mTapRadiusSquared) {
				// Ties go horizontal: xDiff 30, yDiff -30 gives RIGHT. The direction stays fixed
				// until reset, even if the finger later turns.
				if (Math.abs(xDiff) >= Math.abs(yDiff)) {
						if (xDiff >= 0) {
								mSwipeDirection = Direction.RIGHT;
						} else {
								mSwipeDirection = Direction.LEFT;
						}
				} else {
						if (yDiff >= 0) {
								mSwipeDirection = Direction.DOWN;
						} else {
								mSwipeDirection = Direction.UP;
						}
				}
				// Handles the move that crossed the radius, so the first key is sent without
				// waiting for another move.
				handleNewSwipeDistance(getSwipeDistance(x, y));
			}
		} else {
			handleNewSwipeDistance(getSwipeDistance(x, y));
		}
	}

	private float getSwipeDistance(float x, float y) {
		switch (mSwipeDirection) {
		case Direction.LEFT:
			final float diffX = mStartingX - x;
			if (diffX < 0) {
				// Move starting coordinate to same x-position
				mStartingX = x;
			}
			// Example RIGHT case mirrored: start 100, finger at 80 gives 20; finger moving back to
			// 110 moves start to 110 and gives 0.
			return mStartingX - x;
		case Direction.RIGHT:
			final float diffX2 = x - mStartingX;
			if (diffX2 < 0) {
				// Move starting coordinate to same x-position
				mStartingX = x;
			}
			return x - mStartingX;
		case Direction.UP:
			final float diffY = mStartingY - y;
			if (diffY < 0) {
				// Move starting coordinate to same y-position
				mStartingY = y;
			}
			return mStartingY - y;
		case Direction.DOWN:
			final float diffY2 = y - mStartingY;
			if (diffY2 < 0) {
				// Move starting coordinate to same y-position
				mStartingY = y;
			}
			return y - mStartingY;
		}
		// Reached only for NONE, which handleNewCoordinates never passes here.
		return 0;
	}

	private void setTimer(float currentDistance) {
		// Zones by distance: under the tap radius stops repeating; below the short, long and
		// beyond thresholds give the long, normal and short intervals, so further swipes repeat
		// faster.
		if (currentDistance < mTapRadius) {
			// User has gone back to center -> cancel timer
			mCurrentRepeatPeriod = 0;
			mRepeatHandler.removeMessages(0);
		} else if (currentDistance < mShortSwipeDistance) {
			mCurrentRepeatPeriod = mIntervalLongMs;
			mRepeatHandler.sendEmptyMessageDelayed(0, mCurrentRepeatPeriod);
		} else if (currentDistance < mLongSwipeDistance) {
			mCurrentRepeatPeriod = mIntervalNormalMs;
			mRepeatHandler.sendEmptyMessageDelayed(0, mCurrentRepeatPeriod);
		} else {
			mCurrentRepeatPeriod = mIntervalShortMs;
			mRepeatHandler.sendEmptyMessageDelayed(0, mCurrentRepeatPeriod);
		}
	}

	/*
	 * Sets new timer - First event handled immediately
	 */
	private void handleNewSwipeDistance(float currentDistance) {
		// Sends at once only when no repeat is pending; otherwise the pending message delivers the
		// key, so fast moves do not flood keys.
		if (currentDistance >= mTapRadius
				&& !mRepeatHandler.hasMessages(0)) {
			sendEvent(mSwipeDirection);
		}
		// Each move can queue another delayed message; handleMessage clears the extras when one
		// fires.
		setTimer(currentDistance);
	}

	private void sendEvent(int direction) {
		switch (direction) {
		case Direction.LEFT:
			mListener.onTrackpadEvent(KeyEvent.KEYCODE_DPAD_LEFT);
			return;
		case Direction.RIGHT:
			mListener.onTrackpadEvent(KeyEvent.KEYCODE_DPAD_RIGHT);
			return;
		case Direction.UP:
			mListener.onTrackpadEvent(KeyEvent.KEYCODE_DPAD_UP);
			return;
		case Direction.DOWN:
			mListener.onTrackpadEvent(KeyEvent.KEYCODE_DPAD_DOWN);
			return;
		default:
		}
	}

	private void vibrate() {
		if (!mVibrationOngoing) {
			// Vibrates for 100 ms; the flag keeps a finger lingering outside from retriggering it
			// on every move.
			mVibrator.vibrate(100);
			mVibrationOngoing = true;
		}
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	public class RepeatHandler extends Handler {

		private RepeatHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case (0):
				// Sends the locked direction, drops all queued duplicates, then schedules one
				// follow-up at the current period, forming a single repeat chain.
				sendEvent(mSwipeDirection);
				removeMessages(0);
				if (mCurrentRepeatPeriod > 0) {
					sendEmptyMessageDelayed(0, mCurrentRepeatPeriod);
				}
				return;
			}
		}
	}
}
