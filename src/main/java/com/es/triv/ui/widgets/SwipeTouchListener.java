/*
 * Wraps a GestureDetector. onTouch feeds every touch event to the detector, the detector's onFling
 * decides whether the motion was a horizontal swipe, and it then calls one of two empty hooks.
 * Subclasses react by overriding those hooks.
 */
package com.es.triv.ui.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a horizontal swipe over the view it is set on: onSwipeLeft or onSwipeRight runs, and
 * subclasses override them. A RecyclerView keeps scrolling on its own; the swipe is only watched.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown makes the detector keep following the gesture;
                // without it onFling would never be called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event can arrive null, and such a fling is ignored.
                if (e1 == null || e2 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // A swipe must be mostly horizontal, longer than 100 px and faster than 100 px per
                // second. For example, dx -150, dy 40 and velocityX -800 count as a left swipe.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (dx < 0) {
                        onSwipeLeft();
                    } else {
                        onSwipeRight();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // For any other view a true result, which onDown gives on every press, keeps the event
        // from the view's own onTouchEvent.
        return handled && !(v instanceof RecyclerView);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
