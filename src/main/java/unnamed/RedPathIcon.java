package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws one red shape laid out in a 645 by 585 box, scaled uniformly to fit and centred. The
 * matrix, paints and path are static, so every instance and call shares and overwrites them.
 */
public class RedPathIcon extends VectorBase {
    //General colors variables
	protected static ColorFilter colorFilter=null;
	//Scale factor
	private static float scale;

    //Matrix
    private static final Matrix matrix = new Matrix();
    
    //Paint
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path=new Path();
    
	@Override
    public void draw(Canvas canvas, float width, float height, float scrollX, float scrollY, boolean useXfermode) {
		// The smaller ratio keeps the whole shape visible. For example, 1290 by 585 gives ratios
		// of 2 and 1, so scale is 1.
		scale = width / 645F < height / 585F? width / 645F: height / 585F;
		
		applyPaintStates();
		canvas.save();
		// Splits the leftover space evenly on both sides. With the example above, the x offset is
		// (1290 - 645) / 2 = 322.5 plus scrollX.
		canvas.translate((width - scale * 645F) / 2F + scrollX, (height - scale * 585F) / 2F + scrollY);
		matrix.reset();
		matrix.setScale(scale, scale);
		
		//Externals paths loops
		canvas.save();
		
		//Xfermode for using the real canvas like atop, xor
		if (useXfermode){
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		//Initial stats for strokepaint
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4F*scale);
		
		//Paths loop
		canvas.save();
		
		//Paths with initial matrix and not iterated
		canvas.save();
		fillPaint.setColor(Color.parseColor("#ff0000"));//fill fillcolor
		//Path 0
		
		path.reset();
		path.moveTo(297.3F,550.87F);
		path.cubicTo(283.52F,535.43F,249.13F,505.34F,220.86F,483.99F);
		path.cubicTo(137.12F,420.75F,125.72F,411.6F,91.72F,380.29F);
		path.cubicTo(29.03F,322.57F,2.41F,264.58F,2.5F,185.95F);
		path.cubicTo(2.55F,147.57F,5.17F,132.78F,15.91F,110.15F);
		path.cubicTo(34.15F,71.77F,61.01F,43.24F,95.36F,25.8F);
		path.cubicTo(119.69F,13.44F,131.68F,7.95F,172.3F,7.73F);
		path.cubicTo(214.8F,7.49F,223.74F,12.45F,248.74F,26.18F);
		path.cubicTo(279.16F,42.9F,310.48F,78.62F,316.95F,103.99F);
		path.lineTo(320.95F,119.66F);
		path.lineTo(330.81F,98.08F);
		path.cubicTo(386.53F,-23.89F,564.41F,-22.07F,626.31F,101.11F);
		path.cubicTo(645.95F,140.19F,648.11F,223.62F,630.69F,270.62F);
		path.cubicTo(607.98F,331.93F,565.31F,378.67F,466.69F,450.3F);
		path.cubicTo(402.01F,497.27F,328.8F,568.35F,323.71F,578.33F);
		path.cubicTo(317.79F,589.92F,323.42F,580.14F,297.3F,550.87F);
		//Matrix initial
		path.transform(matrix);
		//Drawing first path
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
		
		//Restore because the Paths loop
		canvas.restore();
		//StrokePaint values because restore
		applyPaintStates(4,3,1,2);

		//looping paths

		//Path 1
		fillPaint.setColor(Color.parseColor("#ff0000"));//fill fillcolor
		
		canvas.save();
		canvas.translate(129.29F*scale,-64.29F*scale);
		
		
		canvas.restore();
		//StrokePaint values for next path looping that uses stroke
		applyPaintStates(4,3,1,2, 0);
		//Paths loop
		canvas.restore();
		
		//Restore that let the values of paints and canvas for aplied for next path loop
		applyPaintStates(4,3,1,2);
		fillPaint.setColor(Color.parseColor("#ff0000"));//fill fillcolor
		
		//External paths loop
		canvas.restore();
		applyPaintStates();
		//Restore from translate before call the method
		canvas.restore();
    }
	
	//Resets both paints and applies the given paint states
	private static void applyPaintStates(Integer... paintstate){
		
		// Reset clears the colour filter, xfermode, style and antialias, so each must be set again
		// below.
		fillPaint.reset();
		strokePaint.reset();
		
		//General color filter
		if(colorFilter!=null){
			fillPaint.setColorFilter(colorFilter);
			strokePaint.setColorFilter(colorFilter);
		}
		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);

		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);

		// Codes: 4 transparent stroke, 3 butt cap, 2 miter limit, 1 miter join, 0 red fill. Each
		// touches a different property, so order does not matter. Other values are ignored, and a
		// null element throws on unboxing.
		for(Integer state:paintstate){
		switch (state) {
		case 4:
			strokePaint.setColor(Color.argb(0, 0, 0, 0));  
			break;
		case 3:
			strokePaint.setStrokeCap(Paint.Cap.BUTT);  
			break;
		case 2:
			// Reads the static scale, so it matches the current size only when called after draw
			// has set scale.
			strokePaint.setStrokeMiter(4F*scale);  
			break;
		case 1:
			strokePaint.setStrokeJoin(Paint.Join.MITER);  
			break;
		case 0:
			fillPaint.setColor(Color.parseColor("#ff0000"));  
			break;
		}}
	}
}
