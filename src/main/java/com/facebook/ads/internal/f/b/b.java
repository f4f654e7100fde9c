package com.facebook.ads.internal.f.b;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import unnamed.ath;
import unnamed.atj;
import android.support.v7.widget.LinearSmoothScroller;

public class b extends LinearLayoutManager {

    private final Context c;
    private final atj a;
    private final ath b;

    private int h;
    private int[] d;

    private a g;

    private int e = 0;
    private float f = 50.0f;

    /**
     * The scroll speed and the final offset come from the enclosing manager's f and e, which are
     * read on every call.
     */
    class a extends LinearSmoothScroller {
        public a(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: a(2.0) sets f to 25, and at 320 dpi this returns 0.078125.
            return b.this.f / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return b.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();

            // When layoutManager.canScrollHorizontally() is false, no distance is added, not even the offset e.
            if (!layoutManager.canScrollHorizontally()) {
                return 0;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int top = layoutManager.getDecoratedLeft(view) - params.leftMargin;
            final int bottom = layoutManager.getDecoratedRight(view) + params.rightMargin;
            final int start = layoutManager.getPaddingLeft();
            final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
            int c = calculateDtToFit(top, bottom, start, end, snapPreference);

            // The offset set through m is added on top of the computed distance.
            return c + b.this.e;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return -1;
        }

    }

    /**
     * h starts at -1, which means no cache key, so measured sizes are not stored.
     */
    public b(Context context, final atj measurer, final ath sizeCache) {
        super(context);
        this.c = context;
        this.a = measurer;
        this.b = sizeCache;
        this.h = -1;
        this.g = new a(this.c);
    }

    /**
     * Overloads of a: a double argument sets the speed and an int argument sets the cache key, so
     * a literal like 5 hits the key setter.
     */
    public void a(double millisPerInch) {
        // Values of zero or less are clamped to 1, so f stays finite. With 1, f is 50.
        if (millisPerInch <= 0) {
            millisPerInch = 1;
        }
        f = (float) (50.0 / millisPerInch);
        g = new a(c);
    }

    public void m(int offset) {
        e = offset;
    }

    public void a(int pos) {
        h = pos;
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
        if (widthMode == View.MeasureSpec.EXACTLY && getOrientation() == 1 || heightMode == View.MeasureSpec.EXACTLY && getOrientation() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);
        final int[] dim;
        // Reuses a size stored under key h in the cache passed as sizeCache.
        if (b.b(h)) {
            dim = b.a(h);
        } else {
            final int itemCount = getItemCount();
            // With no items the size stays 0 by 0 and nothing is cached.
            dim = new int[]{0, 0};
            if (itemCount >= 1) {
                // Only item 0 is measured, with unspecified specs, by the object passed as
                // measurer. The other axis adds this manager's padding.
                for (int i = 0; i < 1; i++) {
                    d = a.a(recycler, i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    if (getOrientation() == 0) {
                        dim[0] += d[0];
                        if (i == 0) {
                            dim[1] = d[1] + getPaddingTop() + getPaddingBottom();
                        }
                    } else {
                        dim[1] += d[1];
                        if (i == 0) {
                            dim[0] = d[0] + getPaddingLeft() + getPaddingRight();
                        }
                    }
                }
                if (h != -1) {
                    b.a(h, dim);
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
        // g is the scroller from the constructor or from the last a(double) call.
        g.setTargetPosition(position);
        startSmoothScroll(g);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps use the same offset e that smooth scrolls add.
        super.scrollToPositionWithOffset(position, e);
    }

}
