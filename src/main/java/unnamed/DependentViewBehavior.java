/*
 * A CoordinatorLayout behavior that places a child below a dependency view chosen by the subclass
 * through findDependency. When measuring, it gives a MATCH_PARENT or WRAP_CONTENT child the
 * parent's height minus the dependency's measured height plus getChildHeight. When laying out, it
 * places the child in an area that starts at the dependency's bottom, lifts it by
 * getOverlapPixels, and records how far its top sits below that bottom. The two Rect fields are
 * reused on every layout pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class DependentViewBehavior extends CoordinatorLayout.Behavior<View> {

    private final Rect parentRect = new Rect();
    private final Rect childRect = new Rect();

    /**
     * Upper limit of the upward shift in pixels; while it is 0, which it is until setMaxOverlap is
     * called, no overlap is applied.
     */
    private int maxOverlap;
    /**
     * Written only by onLayoutChild, and reset to 0 when no dependency is found.
     */
    private int lastOffset = 0;

    public DependentViewBehavior() {
        super();
    }

    public DependentViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks the view to follow from the parent's dependency list; returning null makes both passes
     * fall back to default handling.
     */
    public abstract View findDependency(List<View> dependencies);

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        // Fixed pixel heights skip this branch and return false, so the parent measures those
        // children normally.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Query layout dependencies for a dependent view
            final View dependency = findDependency(parent.getDependencies(child));
            if (dependency != null) {
                // If the dependency fits system windows and the child does not, the child is set to fit them
                // child. If the child then passes, layout is requested again and this pass ends.
                if (ViewCompat.getFitsSystemWindows(dependency) && !ViewCompat.getFitsSystemWindows(child)) {
                    ViewCompat.setFitsSystemWindows(child, true);

                    // Checked again so that the early return, which asks for a new layout, happens
                    // only once the child really reports the flag.
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        child.requestLayout();
                        return true;
                    }
                }

                // Until the dependency has been laid out, the method returns false and the parent
                // measures the child normally.
                if (ViewCompat.isLaidOut(dependency)) {
                    int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                    // An UNSPECIFIED spec can carry size 0, so the parent's current height is used
                    // in its place.
                    if (size == 0) {
                        size = parent.getHeight();
                    }

                    final int availableHeight = size - dependency.getMeasuredHeight();
                    // With the base getChildHeight, a parent of 1000 and a dependency of 200 give
                    // 800 + 200 = 1000; subclasses that return a smaller child height shrink this.
                    final int height = availableHeight + getChildHeight(dependency);
                    final int heightMeasureSpec;
                    if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // MATCH_PARENT gets exactly this height; WRAP_CONTENT gets it only as a
                        // ceiling.
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    } else {
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                    }

                    // Now measure us with the new height
                    parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Offset the child so that it is below the dependency.
        View dependency = findDependency(parent.getDependencies(child));
        if (dependency != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect parentRect = this.parentRect;
            // The bottom edge adds the dependency's bottom to the parent height, so a parent 1000
            // high with a dependency bottom of 200 and no margins gives an area from 200 to 1200.
            parentRect.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, parent.getHeight() + dependency.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);

            final Rect out = this.childRect;
            // Places the measured child inside that area by its gravity, using layoutDirection to
            // resolve START and END.
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), parentRect, out, layoutDirection);

            final int overlap = getOverlapPixels(dependency);

            // Both edges move up by the same amount, so the child's size does not change.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);

            // Taken from the top before the overlap shift; with TOP gravity and a topMargin of 16
            // this is 16.
            lastOffset = out.top - dependency.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            lastOffset = 0;
        }
        // Returning true in both branches tells CoordinatorLayout that the child has been laid out
        // here.
        return true;
    }

    /**
     * The base ratio of 1 gives the full maxOverlap; subclasses can return less to scale it down.
     */
    public float getOverlapRatio(View dependency) {
        return 1f;
    }

    /**
     * The base value adds back the dependency's full measured height when the child's height is
     * measured.
     */
    public int getChildHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    public final int getOverlapPixels(View dependency) {
        // Zero when maxOverlap is 0. Otherwise ratio times maxOverlap, rounded, goes to MathUtils.clamp with
        // 0 and maxOverlap: ratio 0.5 and maxOverlap 40 give 20.
        return maxOverlap != 0 ? MathUtils.clamp(Math.round(getOverlapRatio(dependency) * (float) maxOverlap), 0, maxOverlap) : 0;
    }

    public final int getLastOffset() {
        return lastOffset;
    }

    public final void setMaxOverlap(int maxOverlap) {
        this.maxOverlap = maxOverlap;
    }

    /**
     * Gravity 0 means none was set, so the child goes to the top-start corner.
     */
    private static int resolveGravity(int gravity) {
        return gravity == 0 ? Gravity.TOP | Gravity.START : gravity;
    }

}
