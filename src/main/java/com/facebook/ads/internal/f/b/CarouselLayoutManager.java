/*
 * A linear layout that scrolls to items at an adjustable speed, stops them at a fixed extra offset
 * and sizes itself from its first item alone. smoothScrollToPosition hands the target to an inner
 * scroller that reads the manager's millisPerInch and scrollOffset, and scrollToPosition applies
 * the same offset as a jump. onMeasure defers to the base class when the axis across the scroll
 * direction is exact. Otherwise it uses a size cached under cacheKey, or asks measurer for item 0
 * and can store the result in sizeCache. setCacheKey must be called before measuring for any size
 * to be stored.
 */
package com.facebook.ads.internal.f.b;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import unnamed.ItemMeasurer;
import unnamed.SizeCache;
import android.support.v7.widget.LinearSmoothScroller;

public class CarouselLayoutManager extends LinearLayoutManager {

    private final Context context;
    private final ItemMeasurer measurer;
    private final SizeCache sizeCache;

    /**
     * This stays -1 until setCacheKey is called, and -1 is never written to sizeCache.
     */
    private int cacheKey;
    /**
     * This is the last size measurer reported for item 0, kept from one measure pass to the next.
     */
    private int[] itemSize;

    private OffsetSmoothScroller smoothScroller;

    private int scrollOffset = 0;
    /**
     * Milliseconds to scroll one inch: 50 by default, and 50 divided by the speed after setSpeed.
     */
    private float millisPerInch = 50.0f;

    /**
     * The scroll speed and the final offset come from the enclosing manager's millisPerInch and
     * scrollOffset, which are read on every call.
     */
    class OffsetSmoothScroller extends LinearSmoothScroller {
        public OffsetSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: setSpeed(2.0) sets millisPerInch to 25, and at 320 dpi this returns 0.078125.
            return CarouselLayoutManager.this.millisPerInch / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CarouselLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();

            // When layoutManager.canScrollHorizontally() is false, no distance is added, not even the offset.
            if (!layoutManager.canScrollHorizontally()) {
                return 0;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int left = layoutManager.getDecoratedLeft(view) - params.leftMargin;
            final int right = layoutManager.getDecoratedRight(view) + params.rightMargin;
            final int start = layoutManager.getPaddingLeft();
            final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
            // With SNAP_TO_START this aligns the item's left edge, margin included, with the
            // padded start. For example, with no padding, left 300 and an offset of 40, dx is -300
            // + 40 = -260, so the item stops 40 px from the start.
            int dx = calculateDtToFit(left, right, start, end, snapPreference);

            // The offset set through setScrollOffset is added on top of the computed distance.
            return dx + CarouselLayoutManager.this.scrollOffset;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

    }

    /**
     * cacheKey starts at -1, which means no cache key, so measured sizes are not stored.
     */
    public CarouselLayoutManager(Context context, final ItemMeasurer measurer, final SizeCache sizeCache) {
        super(context);
        this.context = context;
        this.measurer = measurer;
        this.sizeCache = sizeCache;
        this.cacheKey = -1;
        this.smoothScroller = new OffsetSmoothScroller(this.context);
    }

    public void setSpeed(double speed) {
        // Values of zero or less are clamped to 1, so millisPerInch stays finite. With 1, it is 50.
        if (speed <= 0) {
            speed = 1;
        }
        // For example, a speed of 4 gives 12.5 ms per inch, four times faster than the default.
        millisPerInch = (float) (50.0 / speed);
        // LinearSmoothScroller works out its per-pixel speed when it is built, so a new instance
        // is needed to pick up the new millisPerInch.
        smoothScroller = new OffsetSmoothScroller(context);
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setCacheKey(int key) {
        cacheKey = key;
    }

    /**
     * The list is measured here, from its first item, not from its laid-out children.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(final RecyclerView.Recycler recycler, RecyclerView.State state, final int widthSpec, final int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);

        // Shortcut the measurement phase if the width/height mode is exact.
        if (widthMode == View.MeasureSpec.EXACTLY && getOrientation() == VERTICAL || heightMode == View.MeasureSpec.EXACTLY && getOrientation() == HORIZONTAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);
        final int[] dim;
        // Reuses a size stored under cacheKey in sizeCache.
        if (sizeCache.contains(cacheKey)) {
            dim = sizeCache.get(cacheKey);
        } else {
            final int itemCount = getItemCount();
            // With no items the size stays 0 by 0 and nothing is cached.
            dim = new int[]{0, 0};
            if (itemCount >= 1) {
                // Only item 0 is measured, with unspecified specs, by measurer. The other axis adds
                // this manager's padding.
                for (int i = 0; i < 1; i++) {
                    itemSize = measurer.measure(recycler, i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // For example, a horizontal list whose item 0 measures 120 by 80, with 8 px
                    // top and bottom padding, measures 120 by 96.
                    if (getOrientation() == HORIZONTAL) {
                        dim[0] += itemSize[0];
                        if (i == 0) {
                            dim[1] = itemSize[1] + getPaddingTop() + getPaddingBottom();
                        }
                    } else {
                        dim[1] += itemSize[1];
                        if (i == 0) {
                            dim[0] = itemSize[0] + getPaddingLeft() + getPaddingRight();
                        }
                    }
                }
                // Only a set key stores the size. An empty list is never cached, so it is measured
                // again on the next pass.
                if (cacheKey != -1) {
                    sizeCache.put(cacheKey, dim);
                }
            }
        }

        // Exact specs override the measured or cached size on their axis.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            dim[0] = width;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            dim[1] = height;
        }

        setMeasuredDimension(dim[0], dim[1]);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller from the constructor or from the last setSpeed call.
        smoothScroller.setTargetPosition(position);
        // The same scroller object is reused for every target until setSpeed replaces it.
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps use the same offset that smooth scrolls add.
        super.scrollToPositionWithOffset(position, scrollOffset);
    }

}
