/*
 * Becomes the touch listener of the current top card only, and is itself the Runnable that fires
 * the long press. On down it records the start point and schedules itself after the long-press
 * timeout; moving past the touch slop cancels that and starts a drag, and up either tells the
 * release listeners or counts as a tap. setTopView resets busy and locked for each new card.
 * progress keeps the last value sent, so the release listeners get the point where the drag ended.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evmevo.android.fact.ui.tinderview.TinderView;

import java.util.ArrayList;

/**
 * Drags the top card of a TinderView: the card follows the finger, the state listeners hear the
 * progress (-1..1, reaching ±1 a third of the view's width away) and the release listeners hear it
 * when the finger lifts. A tap or a long press goes to the adapter and the view's item listeners.
 */
public class TinderAttacher implements View.OnTouchListener, Runnable {
    private final TinderView tinderView;
    private final ArrayList<SwipeStateListener> stateListeners = new ArrayList<>();
    private final ArrayList<SwipeReleaseListener> releaseListeners = new ArrayList<>();
    /**
     * How far in pixels a finger may wander before a touch becomes a drag.
     */
    private final int touchSlop;
    private View topView;
    /**
     * busy is only stored here for others to read; locked makes onTouch consume and ignore every
     * event.
     */
    private boolean busy, locked, dragging, longPressed;
    private float downX, downY, progress;

    public TinderAttacher(TinderView tinderView) {
        this.tinderView = tinderView;
        touchSlop = ViewConfiguration.get(tinderView.getContext()).getScaledTouchSlop();
    }

    public void setTopView(View view) {
        // The old card stops getting touches and its pending long press is dropped, so it cannot
        // fire on a card that left the top.
        if (topView != null) {
            topView.setOnTouchListener(null);
            topView.removeCallbacks(this);
        }
        topView = view;
        if (view != null) {
            view.setOnTouchListener(this);
        }
        busy = false;
        locked = false;
    }

    public void addStateListener(SwipeStateListener listener) {
        stateListeners.add(listener);
    }

    public void addReleaseListener(SwipeReleaseListener listener) {
        releaseListeners.add(listener);
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Puts the top card back in place, into the stack again if it was thrown off it.
     */
    public void reset() {
        // SwipeAnimationEndListener detaches a thrown card, so it is added back before it animates
        // home.
        if (topView.getParent() == null) {
            tinderView.addView(topView);
        }
        // Over 200 ms the card returns to no offset and no rotation.
        topView.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
        // Progress 0 lets the state listeners reset the stack and the badges.
        notifyProgress(0);
        busy = false;
        locked = false;
        dragging = false;
    }

    private void notifyProgress(float value) {
        progress = value;
        for (SwipeStateListener listener : stateListeners) {
            listener.onSwipeProgress(value);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (locked) {
            // Consuming the event while locked keeps it from reaching the views below.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, since the card moves under the finger and coordinates
                // relative to it would shift with it.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                longPressed = false;
                // If no drag or up comes first, run fires as the long press.
                v.postDelayed(this, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // hypot gives the straight distance; e.g. with a slop of 8, a move of 6 right and
                // 6 down is 8.49 and starts a drag. After a long press the card never drags.
                if (!dragging && !longPressed && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    v.removeCallbacks(this);
                }
                if (dragging) {
                    int width = tinderView.getWidth();
                    ViewHelper.setTranslationX(v, dx);
                    ViewHelper.setTranslationY(v, dy);
                    // Tilts 20 degrees per full view width; e.g. dx 540 on a 1080-wide view gives
                    // 10 degrees.
                    ViewHelper.setRotation(v, 20 * dx / width);
                    // E.g. dx 180 on a 1080-wide view gives 0.5, and 400 gives 1.11, clamped to 1.
                    notifyProgress(Math.max(-1, Math.min(1, 3 * dx / width)));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting before the timeout drops the pending long press.
                v.removeCallbacks(this);
                if (dragging) {
                    dragging = false;
                    // Release listeners get the last progress set by a move.
                    for (SwipeReleaseListener listener : releaseListeners) {
                        listener.onRelease(progress);
                    }
                } else if (!longPressed) {
                    TinderView.getAdapterOf(tinderView).onCardClick(tinderView, v, 0);
                    OnItemClickListener listener = TinderView.getOnItemClickListenerOf(tinderView);
                    if (listener != null) {
                        listener.onItemClick(tinderView, v, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(this);
                if (dragging) {
                    // A cancelled drag puts the card back; a cancelled tap just ends.
                    reset();
                }
                break;
        }
        // Always true, so this listener keeps getting the rest of the gesture.
        return true;
    }

    /**
     * The long press: the finger stayed down on the top card without dragging it.
     */
    @Override
    public void run() {
        // Set first so the coming up is not taken as a tap and no drag can start.
        longPressed = true;
        TinderView.getAdapterOf(tinderView).onCardLongPress(tinderView, topView, 0);
        OnItemLongClickListener listener = TinderView.getOnItemLongClickListenerOf(tinderView);
        if (listener != null) {
            listener.onItemLongClick(tinderView, topView, 0);
        }
    }
}
