/*
 * Card-stack view that keeps at most visibleCount + 1 adapter views as children, with the last
 * child drawn as the top card. Lower cards are lifted, shrunk and faded according to the top
 * card's swipe progress. A TinderDataSetObserver built with this view is registered on the
 * adapter. Swipe-state, release and animation listener objects are also built with this view.
 * Those collaborators call back through the static helpers at the end to restack, re-lay out or
 * read listeners. setAdapter and setAttacher must both run before the stack is rebuilt, since
 * rebuildStack uses both directly.
 */
package com.evmevo.android.fact.ui.tinderview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.rebound.ui.Util;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.OnItemClickListener;
import unnamed.OnItemLongClickListener;
import unnamed.OnTopItemSwipedListener;
import unnamed.SwipeAnimationEndListener;
import unnamed.SwipeAnimationStartListener;
import unnamed.SwipeReleaseListener;
import unnamed.SwipeStateListener;
import unnamed.TinderAdapter;
import unnamed.TinderAttacher;
import unnamed.TinderDataSetObserver;
import unnamed.ViewHelper;

public class TinderView extends FrameLayout {
    private TinderAttacher attacher;
    private TinderAdapter adapter;
    private DataSetObserver dataSetObserver;
    /**
     * rebuildStack keeps up to visibleCount + 1 cards, which is 4 by default; layoutStack treats
     * fewer than that as a short stack.
     */
    private int visibleCount = 3;
    private int paddingTop;
    /**
     * onLayout writes this for each child; all children share one measured height, so it ends as
     * paddingTop plus that height.
     */
    private int lastChildBottom = 0;
    private View emptyView;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnTopItemSwipedListener onTopItemSwipedListener;

    /**
     * A non-matching recycled view is reused only once the pool holds more than this many views.
     */
    private int maxRecycled = 10;
    private boolean hasStableIds = false;
    /**
     * Maps each created view to its item id so that recycling can later key the view by id.
     */
    private HashMap<View, Long> viewIds;
    private HashMap<Long, View> viewsById;
    /**
     * Views removed from the stack and waiting for reuse.
     */
    private ArrayList<View> recycledViews;

    public TinderView(Context context) {
        super(context);
        dataSetObserver = new TinderDataSetObserver(this);

        viewIds = new HashMap<>();
        viewsById = new HashMap<>();
        recycledViews = new ArrayList<>();
        init();
    }

    public TinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataSetObserver = new TinderDataSetObserver(this);
        viewIds = new HashMap<>();
        viewsById = new HashMap<>();
        recycledViews = new ArrayList<>();
        init();
    }

    public TinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dataSetObserver = new TinderDataSetObserver(this);
        viewIds = new HashMap<>();
        viewsById = new HashMap<>();
        recycledViews = new ArrayList<>();
        init();
    }

    private void init() {
        paddingTop = Util.dpToPx(30, getResources());
    }

    private View createItemView(int position) {
        // The position wraps around the item count; for example, with 3 items position 3 maps to
        // index 0. The adapter must not be empty, and rebuildStack checks that first.
        int index = position % adapter.getCount();
        long itemId = adapter.getItemId(index);

        View v = adapter.getView(index, obtainRecycledView(itemId), null);
        viewIds.put(v, itemId);
        return v;
    }

    private View getTopView() {
        // FrameLayout draws its last child on top; rebuildStack inserts each new view at index 0,
        // so item 0 ends up last and becomes the top card.
        return (getChildCount() > 0) ? getChildAt(getChildCount() - 1) : null;
    }

    private void recycleChildViews() {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child goes into the pool with no size cap; the id map is filled only when the
            // adapter has stable ids.
            recycledViews.add(child);

            if (hasStableIds) {
                // A child with no recorded id is keyed under 0.
                long id = 0;
                if (viewIds.containsKey(child)) {
                    id = viewIds.get(child);
                }
                viewsById.put(id, child);
            }
        }

        removeAllViews();
    }

    /**
     * Returns null for an empty pool. With stable ids, it first tries the view stored under
     * itemId, which is kept only if it is still pooled. Otherwise it takes the oldest pooled view,
     * but only when the pool exceeds maxRecycled. For example, a pool of 11 yields its first view,
     * while a pool of 10 yields null, so the adapter creates a new view.
     */
    private View obtainRecycledView(long itemId) {
        View v = null;

        if (recycledViews.size() > 0) {

            if (hasStableIds && viewsById.containsKey(itemId)) {
                v = viewsById.remove(itemId);
                if (recycledViews.contains(v)) {
                    recycledViews.remove(v);
                } else {
                    v = null;
                }
            }

            if (v == null) {
                if (recycledViews.size() > maxRecycled) {
                    v = recycledViews.remove(0);
                } else {
                    return null;
                }
            }

            // Clears the rotation, translation, scale and alpha left from earlier swiping and
            // stacking.
            ViewHelper.setRotation(v, 0);
            ViewHelper.setTranslationY(v, 0);
            ViewHelper.setTranslationX(v, 0);
            ViewHelper.setScale(v, 1);
            ViewHelper.setAlpha(v, 1);
        }

        return v;
    }

    private void rebuildStack() {
        // Existing children are pooled first, so the rebuilt stack can reuse them by id.
        recycleChildViews();
        if (adapter.isEmpty()) {
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null) emptyView.setVisibility(View.GONE);

            // With 10 items and visibleCount 3, four views are added; item 3 ends at the bottom
            // and item 0 on top.
            for (int i = 0; i < Math.min(visibleCount + 1, adapter.getCount()); i++) {
                addView(createItemView(i), 0);
            }

            attacher.setTopView(getTopView());
        }
    }

    private void refreshStack() {
        rebuildStack();

        invalidate();
        // Lays the cards out at rest and reports zero progress to the adapter for the new top
        // card.
        updateSwipe(0, true);
    }

    private void layoutStack(float progress) {
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        // The sign is dropped, so left and right drags move the lower cards the same way.
        progress = Math.abs(progress);
        boolean fewChildren = count < visibleCount + 1;
        int offsetStepY = -Util.dpToPx(10, getResources());

        // In a full stack the bottom card stays fixed at (count - 2) steps, the resting spot of
        // the card above it. With 4 children that is -20dp and scale 0.93^2, so it is hidden until
        // that card moves up.
        if (!fewChildren) {
            View first = getChildAt(0);

            ViewHelper.setTranslationY(first, (count - 2) * offsetStepY);

            float scale = (float) Math.pow(0.93f, count - 2);
            ViewHelper.setScale(first, scale);

            ViewHelper.setAlpha(first, 0.8f);
        }

        int start = (fewChildren) ? 0 : 1;

        // The top child is excluded. With 4 children at progress 0, child 1 sits at -20dp and
        // scale 0.865, and child 2 at -10dp and 0.93. At progress 1 each moves one step up, so
        // child 2 reaches 0dp and scale 1.
        for (int i = start; i < count - 1; i++) {
            View child = getChildAt(i);
            ViewHelper.setTranslationY(child, (count - i - 1 - progress) * offsetStepY);

            float scale = (float) Math.pow(0.93f, count - i - 1 - progress);
            ViewHelper.setScale(child, scale);

            if (i != count - 2) {
                ViewHelper.setAlpha(child, 0.8f);
            } else {
                // Only the card just under the top fades in, from 0.8 at progress 0 to nearly 1 at
                // progress 1.
                ViewHelper.setAlpha(child, 0.8f + 0.19999999f * progress);
            }
        }
    }

    /**
     * When raiseEvent is false the stack is not re-laid out; the adapter still receives the
     * progress for the top card.
     */
    private void updateSwipe(float progress, boolean raiseEvent) {
        if (raiseEvent) {
            layoutStack(progress);
        }

        View topView = getTopView();
        if (topView != null) {
            if (adapter != null) {
                adapter.onSwipeProgress(topView, progress);
            }
        }
    }

    /**
     * Ignored while the attacher is busy or when there is no top card; otherwise it marks the
     * attacher busy and locked before animating.
     */
    private void animateSwipe(float direction) {
        if (!attacher.isBusy()) {
            View topView = getTopView();

            if (topView != null) {
                attacher.setBusy(true);
                attacher.setLocked(true);

                // Reports the direction itself (1 or -1) as full progress to the adapter, without
                // moving the lower cards.
                updateSwipe(direction, false);
                boolean isRight = direction > 0;

                // The card flies to twice the view width in the swipe direction and tilts 30
                // degrees; for example, a width of 1000 with direction -1 ends at translationX
                // -2000 and rotation -30.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(topView,
                        PropertyValuesHolder.ofFloat("translationX", ViewHelper.getTranslationX(topView), getMeasuredWidth() * direction * 2),
                        PropertyValuesHolder.ofFloat("rotation", ViewHelper.getRotation(topView), direction * 30));
                animator.setDuration(300);
                animator.setStartDelay(300);

                animator.addListener(new SwipeAnimationStartListener(this, topView));
                animator.addListener(new SwipeAnimationEndListener(this, topView, isRight));
                animator.start();
            }
        }
    }

    public void swipeLeft() {
        animateSwipe(-1);
    }

    public void swipeRight() {
        animateSwipe(1);
    }

    /**
     * Does nothing until an attacher has been set.
     */
    public void cancel() {
        if (attacher != null) {
            attacher.reset();
        }
    }

    public TinderAdapter getAdapter() {
        return adapter;
    }

    public TinderAttacher getAttacher() {
        return attacher;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public int getLastChildBottom() {
        return lastChildBottom;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public OnTopItemSwipedListener getOnTopItemSwipedListener() {
        return onTopItemSwipedListener;
    }

    /**
     * Each child is centred horizontally with its top at paddingTop; for example, a width of 1000
     * and a child of 900 gives a left edge of 50.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);

            int halfChildWidth = (getMeasuredWidth() - view.getMeasuredWidth()) / 2;
            view.layout(halfChildWidth, paddingTop, halfChildWidth + view.getMeasuredWidth(), paddingTop + view.getMeasuredHeight());
            lastChildBottom = paddingTop + view.getMeasuredHeight();
        }
    }

    /**
     * Takes both spec sizes as given whatever the mode. Children are measured as squares at 90% of
     * this view's width, so a width of 1000 gives 900 by 900.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 0.9), MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 0.9), MeasureSpec.EXACTLY);

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }

    /**
     * The adapter must not be null. The observer is moved off the previous adapter, so only the
     * current adapter notifies this view. The stack is not rebuilt here.
     */
    public void setAdapter(TinderAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // Captured once per adapter; recycling and lookup follow this value until the next
        // setAdapter.
        this.hasStableIds = adapter.hasStableIds();
        this.adapter.registerDataSetObserver(dataSetObserver);
    }

    public void setAttacher(TinderAttacher attacher) {
        this.attacher = attacher;

        // The top view is null if the stack has not been built yet.
        this.attacher.setTopView(getTopView());
        // Each call adds another pair of listeners to the given attacher.
        this.attacher.addStateListener(new SwipeStateListener(this));
        this.attacher.addReleaseListener(new SwipeReleaseListener(this));
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnTopItemSwipedListener(OnTopItemSwipedListener onTopItemSwipedListener) {
        this.onTopItemSwipedListener = onTopItemSwipedListener;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * These static helpers give the listener and observer classes access to private members.
     */
    public static void refreshStackOf(TinderView tinderView) {
        tinderView.refreshStack();
    }

    public static void layoutStackFor(TinderView tinderView, float progress) {
        tinderView.layoutStack(progress);
    }

    public static void updateSwipeFor(TinderView tinderView, float progress, boolean raiseEvent) {
        tinderView.updateSwipe(progress, raiseEvent);
    }

    public static TinderAttacher getAttacherOf(TinderView tinderView) {
        return tinderView.getAttacher();
    }

    public static OnTopItemSwipedListener getOnTopItemSwipedListenerOf(TinderView tinderView) {
        return tinderView.getOnTopItemSwipedListener();
    }

    public static View getTopViewOf(TinderView tinderView) {
        return tinderView.getTopView();
    }

    public static OnItemClickListener getOnItemClickListenerOf(TinderView tinderView) {
        return tinderView.onItemClickListener;
    }

    public static TinderAdapter getAdapterOf(TinderView tinderView) {
        return tinderView.adapter;
    }

    public static OnItemLongClickListener getOnItemLongClickListenerOf(TinderView tinderView) {
        return tinderView.onItemLongClickListener;
    }
}
