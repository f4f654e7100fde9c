/*
 * Draws a black icon from two filled paths, fitted into the given width and height with the aspect
 * ratio kept, centred, and shifted by the scroll offsets. draw first computes the shared scale,
 * then builds each shape in the one static Path, scales it through the static matrix, and draws it
 * with the static fill and stroke paints. applyPaintStates resets both paints between steps, so
 * the path colour and stroke settings are set again after each reset. All drawing state is static,
 * so every instance shares and overwrites the same scale, matrix, paints and path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class BlackPathIcon extends VectorBase {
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
		// Takes the smaller of the two ratios so the 512-unit square fits both ways; for example
		// width 1024 and height 768 give 2 and 1.5, so scale is 1.5.
		scale = width / 512F < height / 512F? width / 512F: height / 512F;
		
		applyPaintStates();
		canvas.save();
		// Centres the scaled square: with the numbers above, x is (1024 - 768) / 2 = 128 and y is
		// 0, before the scroll offsets are added.
		canvas.translate((width - scale * 512F) / 2F + scrollX, (height - scale * 512F) / 2F + scrollY);
		matrix.reset();
		// Path coordinates run from about 0 to 51, so the extra factor of 10 maps them onto the
		// 512-unit square before scaling.
		matrix.setScale(scale*10F, scale*10F);
		
		//Externals paths loops
		canvas.save();
		
		//Initial stats for strokepaint
		
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		// The stroke colour above has zero alpha, so under normal blending the stroke pass adds
		// nothing visible and the shape comes from the fill alone.
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		// The miter limit is multiplied by scale so it grows and shrinks with the drawing.
		strokePaint.setStrokeMiter(4F*scale);
		
		//Paths loop
		canvas.save();
		
		//Paths with initial matrix and not iterated
		canvas.save();
		fillPaint.setColor(Color.parseColor("#000000"));//fill fillcolor
		//Path 0
		
		canvas.save();
		// The path is shared, so it must be reset or the new segments would be appended to the
		// previous shape.
		path.reset();
		path.moveTo(29.28F,33.33F);
		path.lineTo(26.1F,41.61F);
		path.cubicTo(25.93F,42.05F,25.51F,42.34F,25.04F,42.35F);
		path.cubicTo(25.03F,42.35F,25.03F,42.35F,25.03F,42.35F);
		path.cubicTo(24.56F,42.35F,24.13F,42.06F,23.96F,41.62F);
		path.lineTo(15.31F,20.18F);
		path.lineTo(12.21F,26.55F);
		path.cubicTo(12.02F,26.95F,11.62F,27.2F,11.17F,27.2F);
		path.lineTo(3.73F,27.2F);
		path.cubicTo(3.82F,27.34F,3.89F,27.48F,3.97F,27.63F);
		path.lineTo(5.98F,30.53F);
		path.cubicTo(6.48F,31.17F,7.02F,31.81F,7.61F,32.45F);
		path.cubicTo(14.33F,39.7F,18.96F,45.06F,21.82F,48.51F);
		path.cubicTo(23.88F,51.0F,27.13F,51.03F,29.2F,48.55F);
		path.cubicTo(31.94F,45.24F,36.3F,40.14F,42.54F,33.33F);
		path.lineTo(29.28F,33.33F);
		path.lineTo(29.28F,33.33F);
		
		//Matrix initial
		path.transform(matrix);

		
		
		//Do before first Path
		if(useXfermode){
		// The xfermode comes from VectorBase and is set on both paints just before drawing.
		fillPaint.setXfermode(xfermode);
		strokePaint.setXfermode(xfermode);
		}
		
		//Drawing first path
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
		
		//Restore because the Paths loop
		canvas.restore();
		//StrokePaint values because restore
		applyPaintStates(4,3,1,2);

		//looping paths

		//Path 1
		fillPaint.setColor(Color.parseColor("#000000"));//fill fillcolor
		
		canvas.save();
		// The second path goes through the same reset, build, transform and draw steps as the
		// first.
		path.reset();
		path.moveTo(37.81F,0.83F);
		path.cubicTo(34.34F,0.84F,31.17F,2.18F,28.79F,4.35F);
		path.cubicTo(26.41F,6.55F,24.51F,6.55F,22.12F,4.37F);
		path.cubicTo(19.73F,2.19F,16.57F,0.87F,13.09F,0.88F);
		path.cubicTo(7.72F,0.89F,3.1F,4.05F,0.98F,8.61F);
		path.cubicTo(-0.38F,11.54F,-0.18F,16.93F,0.69F,20.05F);
		path.cubicTo(1.11F,21.54F,1.73F,23.24F,2.58F,25.02F);
		path.cubicTo(2.73F,24.94F,2.9F,24.89F,3.08F,24.89F);
		path.lineTo(10.46F,24.89F);
		path.lineTo(14.37F,16.83F);
		path.cubicTo(14.57F,16.42F,15.05F,16.16F,15.45F,16.19F);
		path.cubicTo(15.91F,16.2F,16.31F,16.48F,16.48F,16.91F);
		path.lineTo(25.0F,38.04F);
		path.lineTo(27.41F,31.76F);
		path.cubicTo(27.59F,31.32F,28.02F,31.02F,28.49F,31.02F);
		path.lineTo(43.4F,31.02F);
		path.cubicTo(43.71F,31.02F,43.99F,31.15F,44.2F,31.35F);
		path.cubicTo(44.55F,30.87F,44.97F,30.28F,45.39F,29.7F);
		path.cubicTo(46.47F,28.2F,48.71F,24.71F,49.76F,21.65F);
		path.cubicTo(51.22F,17.36F,51.22F,14.19F,51.22F,14.19F);
		path.cubicTo(51.21F,6.79F,45.2F,0.81F,37.81F,0.83F);
		//Matrix initial
		path.transform(matrix);

		
		
		//Do before first Path
		if(useXfermode){
		// The earlier applyPaintStates call reset both paints and cleared the xfermode, so it is
		// set again here.
		fillPaint.setXfermode(xfermode);
		strokePaint.setXfermode(xfermode);
		}
		
		//Drawing first path
		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
		
		//Restore because the Paths loop
		canvas.restore();
		//StrokePaint values for next path looping that uses stroke
		applyPaintStates(4,3,1,2, 0);
		//Paths loop
		canvas.restore();
		
		//Restore that let the values of paints and canvas for aplied for next path loop
		applyPaintStates(4,3,1,2);
		fillPaint.setColor(Color.parseColor("#000000"));//fill fillcolor
		
		//Paths loop
		canvas.restore();
		//StrokePaint values because restore
		applyPaintStates(4,3,1,2);
		fillPaint.setColor(Color.parseColor("#000000"));//fill fillcolor

		//Empty paths loops
		canvas.save();
		// These save and restore pairs leave the canvas unchanged, and each following call only
		// resets the paints to the same stroke settings and black fill.
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		canvas.save();
		canvas.restore();
		applyPaintStates(4,3,1,2, 0);
		
		//External paths loop
		canvas.restore();
		// Leaves both paints in their base state, with the colour filter, anti-aliasing and styles
		// applied, once drawing ends.
		applyPaintStates();
		//Restore from translate before call the method
		canvas.restore();
    }
	
	//Resets both paints and applies the given paint states
	private static void applyPaintStates(Integer... paintstate){
		
		// Paint.reset restores every default, including colour and xfermode, so callers must set
		// these again afterwards.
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

		// Codes are applied in the order given, and any code other than 0 to 4 is ignored; an
		// empty call leaves the paint colours at their defaults.
		for(Integer state:paintstate){
		switch (state) {
		case 4:
			strokePaint.setColor(Color.argb(0, 0, 0, 0));  
			break;
		case 3:
			strokePaint.setStrokeCap(Paint.Cap.BUTT);  
			break;
		case 2:
			// Reads the static scale, so the miter limit is only correct after draw has set scale
			// for the current size.
			strokePaint.setStrokeMiter(4F*scale);  
			break;
		case 1:
			strokePaint.setStrokeJoin(Paint.Join.MITER);  
			break;
		case 0:
			fillPaint.setColor(Color.parseColor("#000000"));  
			break;
		}}
	}
}
