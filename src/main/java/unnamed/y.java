package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * This class needs API 21 for elevation, StateListAnimator and RippleDrawable.
 */
@TargetApi(21)
public class y extends t {
    private InsetDrawable n;
    private final Interpolator m;

    public y(bg view, ad shadowViewDelegate) {
        super(view, shadowViewDelegate);
        // In edit mode m stays null, and an animator given a null interpolator runs linearly.
        if (view.isInEditMode()) {
            this.m = null;
        } else {
            this.m = AnimationUtils.loadInterpolator(this.k.getContext(), 17563663);
        }
    }

    /**
     * With a border width above 0, d is drawn beneath b. The same ripple goes to e and to l.
     */
    @Override
    void a(ColorStateList borderColor, PorterDuff.Mode tintMode, int rippleColor, int borderWidth) {
        this.b = et.f(k());
        et.a(this.b, borderColor);
        if (tintMode != null) {
            et.a(this.b, tintMode);
        }
        Drawable borderDrawable;
        if (borderWidth > 0) {
            this.d = a(borderWidth, borderColor);
            borderDrawable = new LayerDrawable(new Drawable[]{this.d, this.b});
        } else {
            this.d = null;
            borderDrawable = this.b;
        }
        this.c_2 = new RippleDrawable(ColorStateList.valueOf(rippleColor), borderDrawable, null);
        this.e = this.c_2;
        this.l.a(this.c_2);
    }

    @Override
    void a(int rippleColor) {
        // Without a RippleDrawable, the superclass handles the color.
        if (this.c_2 instanceof RippleDrawable) {
            ((RippleDrawable) this.c_2).setColor(ColorStateList.valueOf(rippleColor));
        } else {
            super.a(rippleColor);
        }
    }

    @Override
    public void a(float elevation) {
        this.k.setElevation(elevation);
        if (this.l.b()) {
            g();
        }
    }

    /**
     * States h and i animate translationZ to the pressed value, and state j animates it back to 0.
     */
    @Override
    void b(float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(h, a(ObjectAnimator.ofFloat(this.k, "translationZ", new float[]{pressedTranslationZ})));
        stateListAnimator.addState(i, a(ObjectAnimator.ofFloat(this.k, "translationZ", new float[]{pressedTranslationZ})));
        stateListAnimator.addState(j, a(ObjectAnimator.ofFloat(this.k, "translationZ", new float[]{0.0f})));
        this.k.setStateListAnimator(stateListAnimator);
        if (this.l.b()) {
            g();
        }
    }

    @Override
    public float a() {
        return this.k.getElevation();
    }

    @Override
    void c() {
        g();
    }

    /**
     * When l.b() is true, the ripple is wrapped in an inset taken from rect. Otherwise it is set
     * directly.
     */
    @Override
    void b(Rect rect) {
        if (this.l.b()) {
            this.n = new InsetDrawable(this.c_2, rect.left, rect.top, rect.right, rect.bottom);
            this.l.a(this.n);
            return;
        }
        this.l.a(this.c_2);
    }

    @Override
    void a(int[] iArr) {
    }

    @Override
    void b() {
    }

    @Override
    boolean d() {
        return false;
    }

    private Animator a(Animator animator) {
        animator.setInterpolator(this.m);
        return animator;
    }

    @Override
    i j() {
        return new j();
    }

    /**
     * When l.b() is true, the padding is rounded up from the shadow size a() + g. Otherwise it is
     * zero.
     */
    @Override
    void a(Rect rect) {
        if (this.l.b()) {
            float radius = this.l.a();
            float maxShadowSize = a() + this.g;
            int hPadding = (int) Math.ceil((double) ac.b(maxShadowSize, radius, false));
            int vPadding = (int) Math.ceil((double) ac.a(maxShadowSize, radius, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
            return;
        }
        rect.set(0, 0, 0, 0);
    }
}
