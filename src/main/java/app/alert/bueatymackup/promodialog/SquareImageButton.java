/*
 * An ImageButton that ignores the measure specs its layout passes in and sizes itself from the
 * screen width. That width is read once in each constructor through initScreenSize. initScreenSize
 * uses the older width/height getters before API 13 and Display.getSize from API 13 on.
 */
package app.alert.bueatymackup.promodialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageButton;

public class SquareImageButton extends ImageButton {
	/**
	 * Set only from the constructors, through initScreenSize.
	 */
	int	screenWidth;
	int	screenHeight;

	public SquareImageButton(Context context) {
		super(context);
		initScreenSize(context);
	}
	public SquareImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScreenSize(context);
	}

	@SuppressLint("NewApi")
	void initScreenSize(Context context) {
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// Display.getSize exists only from API 13, so older systems use the deprecated getters
		// instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			screenWidth = display.getWidth();		// deprecated
			screenHeight = display.getHeight();	// deprecated
		}
		else {
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// square button, a seventh of the screen width
		int width = (int)(screenWidth / 7.f + 0.5f);
		// Height repeats the width formula; adding 0.5 before the cast rounds to nearest, so a
		// 1080-pixel width gives 154.29 + 0.5, which truncates to 154 for both sides.
		int height = (int)(screenWidth / 7.f + 0.5f);
		setMeasuredDimension(width, height);
	}
}
