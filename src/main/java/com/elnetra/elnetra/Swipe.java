/*
 * Turns a view's touches into swipe callbacks: onTouch hands every event to a GestureDetector,
 * whose onFling decides whether the gesture was a horizontal swipe and then calls onSwipeRight or
 * onSwipeLeft. Both callbacks do nothing here; a subclass overrides the ones it needs.
 */
package com.elnetra.elnetra;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onSwipeLeft or onSwipeRight when the touches on its view end in a horizontal fling.
 */
public class Swipe implements View.OnTouchListener {

    /**
     * A fling must travel more than SWIPE_DISTANCE pixels and move faster than SWIPE_VELOCITY
     * pixels per second.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public Swipe(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 is null when the fling's down event never reached this view
                if (e1 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // The gesture must be more horizontal than vertical and pass both thresholds; for
                // example, a down at x 900 and an up at x 100 with no change in y gives distanceX
                // -800, which calls onSwipeLeft.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    // Returning true tells the detector that the fling was used.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
