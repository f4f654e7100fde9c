/*
 * Extends SeekBar only to remember the thumb drawable: the overridden setThumb stores each
 * drawable passed through it, and getSeekBarThumb returns it later.
 */
package app.alert.bueatymackup.lyrebirdlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarHint extends SeekBar {
	public SeekBarHint(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SeekBarHint(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SeekBarHint(Context context) {
		super(context);
	}

	/**
	 * Holds whatever drawable last went through setThumb.
	 */
	Drawable	thumb;

	@Override
	public void setThumb(Drawable thumb) {
		super.setThumb(thumb);
		this.thumb = thumb;
	}

	public Drawable getSeekBarThumb() {
		return thumb;
	}
}
