/*
 * Decides, for each gesture, whether the refresh layout may take over the touch stream. Once a
 * move goes past the touch slop and is wider than it is tall, interception stays off until the
 * next finger down. Until then the parent class decides as usual.
 */
package com.example.loveamall.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Leaves a drag that is more sideways than vertical to the child (a pager) instead of
 * starting a refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set on the first move that qualifies and cleared only on ACTION_DOWN, so a gesture that
     * later turns vertical still stays with the child.
     */
    private boolean sideways;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            sideways = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !sideways) {
            float dx = Math.abs(ev.getX() - startX);
            // Example: with a slop of 8, moving 12 right and 5 down sets the flag; moving 12 right
            // and 15 down does not.
            sideways = dx > touchSlop && dx > Math.abs(ev.getY() - startY);
        }
        return !sideways && super.onInterceptTouchEvent(ev);
    }
}
