/*
 * Builds a fixed catalog of 26 mosaic layouts for a rectangle of the given width and height. Each
 * layout is four polygons whose vertices are fractions of width and height, so the same layout
 * scales to any size. The constructor fills the inherited pieces list in one pass: polygons go
 * into a scratch list, that list is wrapped in a Piece and added, and a new scratch list is
 * started for the next layout. The order of the additions fixes each layout's index in pieces.
 * Nothing is computed from width or height beyond multiplying them by the fractions.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on PieceList for the pieces field. This subclass only fills that list, in its
 * constructor, and adds no members besides gridSize and that constructor.
 */
public class MosaicTileSet extends PieceList {
	/**
	 * Public, static and non-final, so a change made anywhere affects every instance. The
	 * constructor below never reads it.
	 */
	public static int gridSize = 4;
	
	/**
	 * width and height are used only as scale factors, so each vertex lands inside the rectangle
	 * from (0,0) to (width,height). Nothing here rejects zero or negative sizes: zero collapses
	 * the polygons onto a line or point, and a negative size mirrors them.
	 */
	public MosaicTileSet(int width, int height){
		//pieces holds every set of tiles this tile set offers
		pieces = new ArrayList<Piece>();
		new ArrayList<List<Piece>>();
		
		// Holds the polygons of the layout being built. Each PointF[] is one polygon given vertex
		// by vertex, with 3, 4 or 5 corners depending on the layout.
		List<PointF[]> line = new ArrayList<PointF[]>();
		
		/*
		 *--- MOSTLY-TRIVIAL SHAPES
		 */
		
		/*
		 * First 4: four quadrants
		 */
		line.add(new PointF[]{new PointF(0,0.5f*height), new PointF(0.5f*width,0.5f*height), new PointF(0.5f*width,0), new PointF(0,0)});
		// Worked example with width 200 and height 100: the first quadrant is
		// (0,50),(100,50),(100,0),(0,0), a 100 by 50 rectangle on the y = 0 side. All four
		// quadrants share the centre (100,50) and together cover the whole rectangle.
		line.add(new PointF[]{new PointF(0,height), new PointF(0.5f*width,height), new PointF(0.5f*width,0.5f*height), new PointF(0,0.5f*height)});
		line.add(new PointF[]{new PointF(0.5f*width,0.5f*height), new PointF(width,0.5f*height), new PointF(width,0), new PointF(0.5f*width,0)});
		line.add(new PointF[]{new PointF(0.5f*width,height), new PointF(0.5f*width,0.5f*height), new PointF(width,0.5f*height), new PointF(width,height)});
		// Wraps the four quadrants as layout 0; each later add appends at the next index.
		pieces.add(new Piece(line));
		// Starting a new list rather than clearing this one means no later polygon is added to a
		// list already handed to a Piece, whatever Piece does with it.
		line = new ArrayList<PointF[]>();
		
		/*
		 * These sorta like a mix between chess grid and strip tiling
		 */
		
		/*
		 * Another four pieces that form vertical strips
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0.25f*width,height), new PointF(0.25f*width,0), new PointF(0,0)});
		// Each strip is a quarter of the width and the full height; for width 200 the seams fall
		// at x = 50, 100 and 150.
		line.add(new PointF[]{new PointF(0.25f*width,height), new PointF(0.5f*width,height), new PointF(0.5f*width,0), new PointF(0.25f*width,0)});
		line.add(new PointF[]{new PointF(0.5f*width,height), new PointF(0.75f*width,height), new PointF(0.75f*width,0), new PointF(0.5f*width,0)});
		line.add(new PointF[]{new PointF(0.75f*width,height), new PointF(width,height), new PointF(width,0), new PointF(0.75f*width,0)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Four pieces that form zigzaggy strips
		 */
		line.add(new PointF[]{new PointF(0f,height), new PointF(0,0.33333334f*height), new PointF(0.5f*width,0.5f*height), new PointF(0.33333334f*width,height)});
		line.add(new PointF[]{new PointF(0.33333334f*width,height), new PointF(width,height), new PointF(width,0.6666667f*height), new PointF(0.5f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(0.5f*width,0.5f*height), new PointF(0.6666667f*width,0), new PointF(0,0), new PointF(0,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0), new PointF(width,0), new PointF(width,0.6666667f*height), new PointF(0.5f*width,0.5f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Four pieces that sorta look like zigzags and strips at once
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.6666667f*height), new PointF(0.51110834f*width,0.53333336f*height), new PointF(0.6666667f*width,height)});
		line.add(new PointF[]{new PointF(0.51110834f*width,0.53333336f*height), new PointF(0.33333334f*width,0), new PointF(0,0), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,height), new PointF(width,height), new PointF(width,0.33333334f*height), new PointF(0.4888892f*width,0.46666667f*height)});
		line.add(new PointF[]{new PointF(width,0), new PointF(0.33333334f*width,0), new PointF(0.4888892f*width,0.46666667f*height), new PointF(width,0.33333334f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Four pieces that form some very uninteresting U's (kind of weird mix between rectangles and zigzags)
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0), new PointF(0.33333334f*width,0), new PointF(0.6666667f*width,height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,height), new PointF(width,height), new PointF(width,0.6666667f*height), new PointF(0.5555558f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(width,0.6666667f*height), new PointF(width,0.33333334f*height), new PointF(0.44444168f*width,0.33333334f*height), new PointF(0.5555558f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(width,0), new PointF(0.33333334f*width,0), new PointF(0.44444168f*width,0.33333334f*height), new PointF(width,0.33333334f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * These look kinda like some brick works
		 */
		
		/*
		 * Four pieces that look a bit like stairsteps
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.625f*height), new PointF(0.375f*width,0.625f*height), new PointF(0.375f*width,height)});
		line.add(new PointF[]{new PointF(width,0), new PointF(0.625f*width,0), new PointF(0.625f*width,0.375f*height), new PointF(width,0.375f*height)});
		line.add(new PointF[]{new PointF(0,0), new PointF(0,0.625f*height), new PointF(0.375f*width,0.625f*height), new PointF(0.625f*width,0.375f*height), new PointF(0.625f*width,0)});
		line.add(new PointF[]{new PointF(width,0.375f*height), new PointF(0.625f*width,0.375f*height), new PointF(0.375f*width,0.625f*height), new PointF(0.375f*width,height), new PointF(width,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Four pieces that look only a little bit like stairs (kinda weird edge shapes)
		 */
		line.add(new PointF[]{new PointF(0,0.375f*height), new PointF(0,0), new PointF(0.375f*width,0), new PointF(0.375f*width,0.375f*height)});
		line.add(new PointF[]{new PointF(width,height), new PointF(0.625f*width,height), new PointF(0.625f*width,0.625f*height), new PointF(width,0.625f*height)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.375f*height), new PointF(0.375f*width,0.375f*height), new PointF(0.625f*width,0.625f*height), new PointF(0.625f*width,height)});
		line.add(new PointF[]{new PointF(width,0), new PointF(width,0.625f*height), new PointF(0.625f*width,0.625f*height), new PointF(0.375f*width,0.375f*height), new PointF(0.375f*width,0)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Vertical split up
		 */
		line.add(new PointF[]{new PointF(0,0.33333334f*height), new PointF(0.5f*width,0.33333334f*height), new PointF(0.5f*width,0), new PointF(0,0)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0.5f*width,height), new PointF(0.5f*width,0.33333334f*height), new PointF(0,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.5f*width,height), new PointF(width,height), new PointF(width,0.6666667f*height), new PointF(0.5f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(width,0.6666667f*height), new PointF(width,0), new PointF(0.5f*width,0), new PointF(0.5f*width,0.6666667f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * similar
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0.5416667f*width,height), new PointF(0.5416667f*width,0.45833334f*height), new PointF(0,0.45833334f*height)});
		line.add(new PointF[]{new PointF(0.5416667f*width,height), new PointF(width,height), new PointF(width,0.45833334f*height), new PointF(0.5416667f*width,0.45833334f*height)});
		line.add(new PointF[]{new PointF(0,0.45833334f*height), new PointF(0,0), new PointF(0.41666666f*width,0), new PointF(0.41666666f*width,0.45833334f*height)});
		line.add(new PointF[]{new PointF(width,0.45833334f*height), new PointF(width,0), new PointF(0.41666666f*width,0), new PointF(0.41666666f*width,0.45833334f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Three-piece vertical strip under a wide band
		 */
		line.add(new PointF[]{new PointF(0,0.5833333f*height), new PointF(0,0), new PointF(width,0), new PointF(width,0.5833333f*height)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.5833333f*height), new PointF(0.33333334f*width,0.5833333f*height), new PointF(0.33333334f*width,height)});
		line.add(new PointF[]{new PointF(0.33333334f*width,height), new PointF(0.6666667f*width,height), new PointF(0.6666667f*width,0.5833333f*height), new PointF(0.33333334f*width,0.5833333f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,height), new PointF(width,height), new PointF(width,0.5833333f*height), new PointF(0.6666667f*width,0.5833333f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Other way around
		 */
		line.add(new PointF[]{new PointF(0,0.41666666f*height), new PointF(0.33333334f*width,0.41666666f*height), new PointF(0.33333334f*width,0), new PointF(0,0)});
		line.add(new PointF[]{new PointF(0.33333334f*width,0.41666666f*height), new PointF(0.6666667f*width,0.41666666f*height), new PointF(0.6666667f*width,0), new PointF(0.33333334f*width,0)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0.41666666f*height), new PointF(width,0.41666666f*height), new PointF(width,0), new PointF(0.6666667f*width,0)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.41666666f*height), new PointF(width,0.41666666f*height), new PointF(width,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Thinnish column and an L
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0.5833333f*width,height), new PointF(0.5833333f*width,0), new PointF(0,0)});
		line.add(new PointF[]{new PointF(width,0.33333334f*height), new PointF(width,0), new PointF(0.5833333f*width,0), new PointF(0.5833333f*width,0.33333334f*height)});
		line.add(new PointF[]{new PointF(width,0.33333334f*height), new PointF(0.5833333f*width,0.33333334f*height), new PointF(0.5833333f*width,0.6666667f*height), new PointF(width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.5833333f*width,height), new PointF(width,height), new PointF(width,0.6666667f*height), new PointF(0.5833333f*width,0.6666667f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Fat rectangles, kinda like more stairsteps
		 */
		line.add(new PointF[]{new PointF(0.41666666f*width,0), new PointF(0.41666666f*width,height), new PointF(width,height), new PointF(width,0)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0.41666666f*width,height), new PointF(0.41666666f*width,0.6666667f*height), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.41666666f*width,0.6666667f*height), new PointF(0.41666666f*width,0.33333334f*height), new PointF(0,0.33333334f*height), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.41666666f*width,0.33333334f*height), new PointF(0.41666666f*width,0), new PointF(0,0), new PointF(0,0.33333334f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Ugly shape that should be more rectangular but isn't
		 * OK, not really that ugly once everything lined up
		 */
		line.add(new PointF[]{new PointF(0.6666667f*width,0.33333334f*height), new PointF(0.6666667f*width,0), new PointF(0,0), new PointF(0,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0.6666667f*width,height), new PointF(0.6666667f*width,0.33333334f*height), new PointF(0,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,height), new PointF(width,height), new PointF(width,0.33333334f*height), new PointF(0.6666667f*width,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0), new PointF(width,0), new PointF(width,0.33333334f*height), new PointF(0.6666667f*width,0.33333334f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Similar
		 */
		line.add(new PointF[]{new PointF(0.33333334f*width,0.6666667f*height), new PointF(0.33333334f*width,0), new PointF(0,0), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0.33333334f*width,height), new PointF(0.33333334f*width,0.6666667f*height), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.33333334f*width,height), new PointF(width,height), new PointF(width,0.6666667f*height), new PointF(0.33333334f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.33333334f*width,0), new PointF(width,0), new PointF(width,0.6666667f*height), new PointF(0.33333334f*width,0.6666667f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Actually look like two rectangles
		 */
		line.add(new PointF[]{new PointF(0,0.33333334f*height), new PointF(0,0), new PointF(width,0), new PointF(width,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0.6666667f*width,height), new PointF(0.6666667f*width,0.33333334f*height), new PointF(0,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,height), new PointF(width,height), new PointF(width,0.6666667f*height), new PointF(0.6666667f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0.6666667f*height), new PointF(0.6666667f*width,0.33333334f*height), new PointF(width,0.33333334f*height), new PointF(width,0.6666667f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Another rectangle-y one
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.6666667f*height), new PointF(width,0.6666667f*height), new PointF(width,height)});
		line.add(new PointF[]{new PointF(width,0.6666667f*height), new PointF(width,0), new PointF(0.33333334f*width,0), new PointF(0.33333334f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0,0.6666667f*height), new PointF(0.33333334f*width,0.6666667f*height), new PointF(0.33333334f*width,0.33333334f*height), new PointF(0,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0,0), new PointF(0.33333334f*width,0), new PointF(0.33333334f*width,0.33333334f*height), new PointF(0,0.33333334f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Top and bottom bands with the middle band split in half
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.75f*height), new PointF(width,0.75f*height), new PointF(width,height)});
		line.add(new PointF[]{new PointF(0,0.25f*height), new PointF(0,0), new PointF(width,0), new PointF(width,0.25f*height)});
		line.add(new PointF[]{new PointF(0,0.75f*height), new PointF(0,0.25f*height), new PointF(0.5f*width,0.25f*height), new PointF(0.5f*width,0.75f*height)});
		line.add(new PointF[]{new PointF(0.5f*width,0.75f*height), new PointF(0.5f*width,0.25f*height), new PointF(width,0.25f*height), new PointF(width,0.75f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Another sorta cross one
		 */
		line.add(new PointF[]{new PointF(width,0), new PointF(0.5f*width,0.5f*height), new PointF(0,0)});
		line.add(new PointF[]{new PointF(width,0), new PointF(width,height), new PointF(0.5f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(width,height), new PointF(0,height), new PointF(0.5f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0), new PointF(0.5f*width,0.5f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Sail shaped
		 */
		line.add(new PointF[]{new PointF(0,height), new PointF(0,0.5f*height), new PointF(0.5f*width,height)});
		line.add(new PointF[]{new PointF(0,0.5f*height), new PointF(0,0), new PointF(width,height), new PointF(0.5f*width,height)});
		line.add(new PointF[]{new PointF(0,0), new PointF(0.5f*width,0), new PointF(width,0.5f*height), new PointF(width,height)});
		line.add(new PointF[]{new PointF(0.5f*width,0), new PointF(width,0), new PointF(width,0.5f*height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Another random doodad or two (not a huge deal if they're not actually easy to just piece together into a mosaic)
		 */
		line.add(new PointF[]{new PointF(0,0), new PointF(0.41666666f*width,0), new PointF(0.6666667f*width,0.33333334f*height), new PointF(0.33333334f*width,0.6666667f*height), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0.41666666f*width,0), new PointF(width,0), new PointF(width,0.33333334f*height),new PointF(0.6666667f*width,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0.33333334f*height),new PointF(width,0.33333334f*height), new PointF(width,height), new PointF(0.5833333f*width,height), new PointF(0.33333334f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0,0.6666667f*height), new PointF(0.33333334f*width,0.6666667f*height), new PointF(0.5833333f*width,height), new PointF(0,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Boomerang shapes? sortof?
		 */
		line.add(new PointF[]{new PointF(0,0), new PointF(0.6666667f*width,0), new PointF(0.33333334f*width,0.33333334f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0), new PointF(width,0), new PointF(width,height), new PointF(0.33333334f*width,0.33333334f*height)});
		line.add(new PointF[]{new PointF(width,height), new PointF(0.33333334f*width,height), new PointF(0.6666667f*width,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0,0), new PointF(0.6666667f*width,0.6666667f*height), new PointF(0.33333334f*width,height), new PointF(0,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Something similar to a large hill pieced together from truncated sections
		 */
		line.add(new PointF[]{new PointF(0,0), new PointF(0.41666666f*width,0), new PointF(0.5f*width,0.5f*height), new PointF(0,0.5f*height)});
		line.add(new PointF[]{new PointF(0.5f*width,0.5f*height), new PointF(0.5833333f*width,height), new PointF(0,height), new PointF(0,0.5f*height)});
		line.add(new PointF[]{new PointF(0.41666666f*width,0), new PointF(width,0), new PointF(width,0.5f*height), new PointF(0.5f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(0.5f*width,0.5f*height), new PointF(width,0.5f*height), new PointF(width,height), new PointF(0.5833333f*width,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/*
		 * Similar, with slanted middle edges
		 */
		line.add(new PointF[]{new PointF(0,0), new PointF(0.41666666f*width,0), new PointF(0.5f*width,0.5f*height), new PointF(0,0.5833333f*height)});
		line.add(new PointF[]{new PointF(0.41666666f*width,0), new PointF(width,0), new PointF(width,0.33333334f*height), new PointF(0.5f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(width,0.33333334f*height), new PointF(width,height), new PointF(0.5833333f*width,height), new PointF(0.5f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(0,0.5833333f*height), new PointF(0.5f*width,0.5f*height), new PointF(0.5833333f*width,height), new PointF(0,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();
		
		/**
		 * Diagonal pieces
		 */
		line.add(new PointF[]{new PointF(0,0), new PointF(width,0), new PointF(width,0.25f*height), new PointF(0,0.16666667f*height)});
		line.add(new PointF[]{new PointF(0,0.16666667f*height), new PointF(width,0.25f*height), new PointF(width,0.41666666f*height), new PointF(0,0.5f*height)});
		line.add(new PointF[]{new PointF(0,0.5f*height), new PointF(width,0.41666666f*height), new PointF(width,0.8333333f*height), new PointF(0,0.6666667f*height)});
		line.add(new PointF[]{new PointF(0, 0.6666667f*height), new PointF(width,0.8333333f*height), new PointF(width,height), new PointF(0,height)});
		pieces.add(new Piece(line));
		line = new ArrayList<PointF[]>();

		/**
		 * Diagonal pieces again
		 */
		line.add(new PointF[]{new PointF(0,0), new PointF(0.6666667f*width,0), new PointF(0.33333334f*width,0.5f*height), new PointF(0,0.5f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0), new PointF(width,0), new PointF(width,0.5f*height), new PointF(0.33333334f*width,0.5f*height)});
		line.add(new PointF[]{new PointF(0.6666667f*width,0.5f*height), new PointF(width,0.5f*height), new PointF(width,height), new PointF(0.33333334f*width,height)});
		line.add(new PointF[]{new PointF(0,0.5f*height), new PointF(0.6666667f*width,0.5f*height), new PointF(0.33333334f*width,height), new PointF(0,height)});
		// After this add, pieces holds the 26 layouts at indices 0 to 25, in the order they appear
		// above.
		pieces.add(new Piece(line));
	}

}
