/*
 * Builds nine fixed layouts, each cutting a width-by-height rectangle into thirteen four-cornered
 * regions, and stores them in order in the inherited pieces list. Every corner is a fraction of
 * width or height computed once in the constructor, so the shapes stay proportional to the size
 * passed in but do not follow later size changes. For each layout a quadrilateral list is filled,
 * wrapped in one Piece and appended, then replaced by a new list for the next layout. Eight
 * layouts use axis-aligned rectangles on grids of quarters, sixteenths, eighteenths, decimal
 * fractions, thirteenths or fourteenths; one uses slanted edges through shared interior corners.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of PieceList whose only work is done in the constructor; it adds no methods of its own
 * and leaves its result in the inherited pieces field.
 */
public class PolygonGlyphSet extends PieceList {
    /**
     * Matches the number of quadrilaterals put into each layout below, since each of the nine
     * lists receives exactly 13 entries before it is wrapped in a Piece. It is public, static and
     * not final, so any code can reassign it, and this constructor never reads it, so changing it
     * alone does not change the layouts.
     */
    public static int pieceCount = 13;

    /**
     * Each x is a fraction of width from 0 to width and each y a fraction of height from 0 to
     * height, so a 400 by 800 call puts the centre block of the first layout at x 100 to 300, y
     * 200 to 600. A zero width or height collapses every quadrilateral to a line or a point, and
     * negative values mirror the layouts; neither case is checked.
     */
    public PolygonGlyphSet(int width, int height) {
        super();
        // Replaces whatever list the superclass constructor may have left in pieces, so after
        // construction it holds just the nine layouts added here, at indices 0 to 8 in the order
        // they appear.
        pieces = new ArrayList<>();
        List<PointF> verts = new ArrayList<>();
        // Working list for the layout being built; after each Piece is created it is pointed at a
        // new ArrayList, so every Piece is handed its own list instead of one that the next layout
        // keeps appending to.
        List<PointF[]> polygons = new ArrayList<PointF[]>();

        // Each piece is a set of quadrilaterals given as fractions of width and height
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(1f / 4f * width, 0f * height), new PointF(1f / 4f * width, 1f / 4f * height), new PointF(0f * width, 1f / 4f * height)});
        // First layout is a 4 by 4 grid of quarter cells; the twelve border cells are listed one
        // at a time, walking along the top row from the left, down the right column, back along
        // the bottom row and up the left column, and the four middle cells form one square added
        // last.
        polygons.add(new PointF[]{new PointF(1f / 4f * width, 0f * height), new PointF(1f / 2f * width, 0f * height), new PointF(1f / 2f * width, 1f / 4f * height), new PointF(1f / 4f * width, 1f / 4f * height)});
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 0f * height), new PointF(3f / 4f * width, 0f * height), new PointF(3f / 4f * width, 1f / 4f * height), new PointF(1f / 2f * width, 1f / 4f * height)});
        // (float) (1 * width) is the full width as a float, so the top row ends exactly at width
        // with no gap. The f suffixes keep every division in floating point: written as 3 / 4 in
        // integers the fraction would be 0 and flatten the cell.
        polygons.add(new PointF[]{new PointF(3f / 4f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 1f / 4f * height), new PointF(3f / 4f * width, 1f / 4f * height)});

        // Right column, going down from a quarter of the height; with a 400 by 800 size this cell
        // covers x 300 to 400, y 200 to 400.
        polygons.add(new PointF[]{new PointF(3f / 4f * width, 1f / 4f * height), new PointF((float) (1 * width), 1f / 4f * height), new PointF((float) (1 * width), 1f / 2f * height), new PointF(3f / 4f * width, 1f / 2f * height)});
        polygons.add(new PointF[]{new PointF(3f / 4f * width, 1f / 2f * height), new PointF((float) (1 * width), 1f / 2f * height), new PointF((float) (1 * width), 3f / 4f * height), new PointF(3f / 4f * width, 3f / 4f * height)});
        // Bottom-right cell starts its corner list at (width, 3/4 height) instead of at its
        // top-left corner, but its corners still turn in the same direction as its neighbours', so
        // it is the same kind of square.
        polygons.add(new PointF[]{new PointF((float) (1 * width), 3f / 4f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(3f / 4f * width, (float) (1 * height)), new PointF(3f / 4f * width, 3f / 4f * height)});
        // Bottom row, walked right to left from three quarters of the width back to the left edge.
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 3f / 4f * height), new PointF(3f / 4f * width, 3f / 4f * height), new PointF(3f / 4f * width, (float) (1 * height)), new PointF(1f / 2f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(1f / 4f * width, 3f / 4f * height), new PointF(1f / 2f * width, 3f / 4f * height), new PointF(1f / 2f * width, (float) (1 * height)), new PointF(1f / 4f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(0f * width, 3f / 4f * height), new PointF(1f / 4f * width, 3f / 4f * height), new PointF(1f / 4f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        // Left column, walked upward from three quarters of the height, closing the ring of twelve
        // border cells.
        polygons.add(new PointF[]{new PointF(0f * width, 1f / 2f * height), new PointF(1f / 4f * width, 1f / 2f * height), new PointF(1f / 4f * width, 3f / 4f * height), new PointF(0f * width, 3f / 4f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 1f / 4f * height), new PointF(1f / 4f * width, 1f / 4f * height), new PointF(1f / 4f * width, 1f / 2f * height), new PointF(0f * width, 1f / 2f * height)});

        // Centre block spans half the width and half the height, so its area is 4/16 of the
        // rectangle; with the twelve border cells at 1/16 each the layout covers 16/16 without
        // overlap.
        polygons.add(new PointF[]{new PointF(1f / 4f * width, 1f / 4f * height), new PointF(3f / 4f * width, 1f / 4f * height), new PointF(3f / 4f * width, 3f / 4f * height), new PointF(1f / 4f * width, 3f / 4f * height)});

        // Wraps the thirteen quadrilaterals into the first layout, at index 0 of pieces.
        pieces.add(new Piece(polygons));

        // Second layout, on a sixteenths grid: a left column 5/16 wide, a middle column from 5/16
        // to 5/8, a right block from 5/8 to the edge, and a bottom band below 13/16 of the height
        // cut at 3/8 and 5/8 of the width.
        polygons = new ArrayList<PointF[]>();
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(5f / 16f * width, 0f * height), new PointF(5f / 16f * width, 3f / 16f * height), new PointF(0f * width, 3f / 16f * height)});
        // Starts at the cell's top-right corner rather than its top-left; the rectangle covered is
        // the same, from 3/16 to 7/16 of the height.
        polygons.add(new PointF[]{new PointF(5f / 16f * width, 3f / 16f * height), new PointF(5f / 16f * width, 7f / 16f * height), new PointF(0f * width, 7f / 16f * height), new PointF(0f * width, 3f / 16f * height)});
        polygons.add(new PointF[]{new PointF(5f / 16f * width, 7f / 16f * height), new PointF(5f / 16f * width, 13f / 16f * height), new PointF(0f * width, 13f / 16f * height), new PointF(0f * width, 7f / 16f * height)});
        // Bottom band begins here; its first cell reaches 3/8, which is 6/16, past the left
        // column's edge at 5/16, so with width 1600 the two edges sit at x 600 and 500.
        polygons.add(new PointF[]{new PointF(0f * width, 13f / 16f * height), new PointF(3f / 8f * width, 13f / 16f * height), new PointF(3f / 8f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(3f / 8f * width, 13f / 16f * height), new PointF(5f / 8f * width, 13f / 16f * height), new PointF(5f / 8f * width, (float) (1 * height)), new PointF(3f / 8f * width, (float) (1 * height))});
        // 4f / 16f and 8f / 16f are a quarter and a half; the middle column's three cells stack
        // from the top down to 13/16 of the height, where they meet the bottom band.
        polygons.add(new PointF[]{new PointF(5f / 16f * width, 0f * height), new PointF(5f / 8f * width, 0f * height), new PointF(5f / 8f * width, 4f / 16f * height), new PointF(5f / 16f * width, 4f / 16f * height)});
        polygons.add(new PointF[]{new PointF(5f / 16f * width, 4f / 16f * height), new PointF(5f / 8f * width, 4f / 16f * height), new PointF(5f / 8f * width, 8f / 16f * height), new PointF(5f / 16f * width, 8f / 16f * height)});
        polygons.add(new PointF[]{new PointF(5f / 8f * width, 8f / 16f * height), new PointF(5f / 8f * width, 13f / 16f * height), new PointF(5f / 16f * width, 13f / 16f * height), new PointF(5f / 16f * width, 8f / 16f * height)});
        // Top-right cell stops at 3/16 of the height, level with the first left-column cell rather
        // than with the middle column's cut at 4/16.
        polygons.add(new PointF[]{new PointF(5f / 8f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 3f / 16f * height), new PointF(5f / 8f * width, 3f / 16f * height)});
        // Two cells split the right block at 13/16 of the width between heights 3/16 and 10/16,
        // where 10f / 16f is 5/8.
        polygons.add(new PointF[]{new PointF(5f / 8f * width, 3f / 16f * height), new PointF(13f / 16f * width, 3f / 16f * height), new PointF(13f / 16f * width, 10f / 16f * height), new PointF(5f / 8f * width, 10f / 16f * height)});
        polygons.add(new PointF[]{new PointF(13f / 16f * width, 3f / 16f * height), new PointF((float) (1 * width), 3f / 16f * height), new PointF((float) (1 * width), 10f / 16f * height), new PointF(13f / 16f * width, 10f / 16f * height)});
        polygons.add(new PointF[]{new PointF(5f / 8f * width, 10f / 16f * height), new PointF((float) (1 * width), 10f / 16f * height), new PointF((float) (1 * width), 13f / 16f * height), new PointF(5f / 8f * width, 13f / 16f * height)});
        // Bottom-right cell starts its corner list at the right edge; it shares the 5/8 width line
        // with the cell above, so the band below 13/16 covers 0 to width in three cells.
        polygons.add(new PointF[]{new PointF((float) (1 * width), 13f / 16f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(5f / 8f * width, (float) (1 * height)), new PointF(5f / 8f * width, 13f / 16f * height)});

        // Stores the second layout at index 1.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Third layout, on an eighteenths grid split at half the width: the left half holds seven
        // cells and the right half six, and the right half's horizontal cuts at 5/18, 10/18 and
        // 14/18 do not line up with the left half's cuts at 4/18, 8/18, 12/18 and 15/18.
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(5f / 18f * width, 0f * height), new PointF(5f / 18f * width, 4f / 18f * height), new PointF(0f * width, 4f / 18f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 4f / 18f * height), new PointF(5f / 18f * width, 4f / 18f * height), new PointF(5f / 18f * width, 8f / 18f * height), new PointF(0f * width, 8f / 18f * height)});
        // Spans the full 0 to 8/18 height beside the two left cells, so its left edge at 5/18
        // meets both of them.
        polygons.add(new PointF[]{new PointF(5f / 18f * width, 0f * height), new PointF(1f / 2f * width, 0f * height), new PointF(1f / 2f * width, 8f / 18f * height), new PointF(5f / 18f * width, 8f / 18f * height)});
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 5f / 18f * height), new PointF(1f / 2f * width, 5f / 18f * height)});
        // Band across the whole left half from 8/18 to 12/18 of the height; at height 1800 that is
        // y 800 to 1200.
        polygons.add(new PointF[]{new PointF(0f * width, 8f / 18f * height), new PointF(1f / 2f * width, 8f / 18f * height), new PointF(1f / 2f * width, 12f / 18f * height), new PointF(0f * width, 12f / 18f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 12f / 18f * height), new PointF(5f / 18f * width, 12f / 18f * height), new PointF(5f / 18f * width, 15f / 18f * height), new PointF(0f * width, 15f / 18f * height)});
        polygons.add(new PointF[]{new PointF(5f / 18f * width, 12f / 18f * height), new PointF(1f / 2f * width, 12f / 18f * height), new PointF(1f / 2f * width, 15f / 18f * height), new PointF(5f / 18f * width, 15f / 18f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 15f / 18f * height), new PointF(1f / 2f * width, 15f / 18f * height), new PointF(1f / 2f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        // Below the right half's top cell, 13/18 splits it into a wider and a narrower column
        // between 5/18 and 10/18, and the same 13/18 line reappears below 14/18.
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 5f / 18f * height), new PointF(13f / 18f * width, 5f / 18f * height), new PointF(13f / 18f * width, 10f / 18f * height), new PointF(1f / 2f * width, 10f / 18f * height)});
        polygons.add(new PointF[]{new PointF(13f / 18f * width, 5f / 18f * height), new PointF((float) (1 * width), 5f / 18f * height), new PointF((float) (1 * width), 10f / 18f * height), new PointF(13f / 18f * width, 10f / 18f * height)});
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 10f / 18f * height), new PointF((float) (1 * width), 10f / 18f * height), new PointF((float) (1 * width), 14f / 18f * height), new PointF(1f / 2f * width, 14f / 18f * height)});
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 14f / 18f * height), new PointF(13f / 18f * width, 14f / 18f * height), new PointF(13f / 18f * width, (float) (1 * height)), new PointF(1f / 2f * width, (float) (1 * height))});
        // Bottom-right cell closes the layout; the right half's two bottom columns are 4/18 and
        // 5/18 wide.
        polygons.add(new PointF[]{new PointF(13f / 18f * width, 14f / 18f * height), new PointF((float) (1 * width), 14f / 18f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(13f / 18f * width, (float) (1 * height))});

        // Stores the third layout at index 2.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Fourth layout: a top band 6/18 high cut at 5/18, half and 14/18 of the width, with the
        // cell between half and 14/18 split again at 4/18 of the height, above a lower region cut
        // into three columns at 8/18 and 12/18.
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(5f / 18f * width, 0f * height), new PointF(5f / 18f * width, 6f / 18f * height), new PointF(0f * width, 6f / 18f * height)});
        polygons.add(new PointF[]{new PointF(5f / 18f * width, 0f * height), new PointF(1f / 2f * width, 0f * height), new PointF(1f / 2f * width, 6f / 18f * height), new PointF(5f / 18f * width, 6f / 18f * height)});
        // 1f / 2f lands on the same line as the cell to the left's right edge; this cell ends at
        // 4/18 of the height and the next one fills 4/18 to 6/18.
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 0f * height), new PointF(14f / 18f * width, 0f * height), new PointF(14f / 18f * width, 4f / 18f * height), new PointF(1f / 2f * width, 4f / 18f * height)});
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 4f / 18f * height), new PointF(14f / 18f * width, 4f / 18f * height), new PointF(14f / 18f * width, 6f / 18f * height), new PointF(1f / 2f * width, 6f / 18f * height)});
        polygons.add(new PointF[]{new PointF(14f / 18f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 6f / 18f * height), new PointF(14f / 18f * width, 6f / 18f * height)});
        // Left column of the lower region: two cells side by side, each 4/18 wide, above one cell
        // 8/18 wide reaching the bottom.
        polygons.add(new PointF[]{new PointF(0f * width, 6f / 18f * height), new PointF(4f / 18f * width, 6f / 18f * height), new PointF(4f / 18f * width, 12f / 18f * height), new PointF(0f * width, 12f / 18f * height)});
        polygons.add(new PointF[]{new PointF(4f / 18f * width, 6f / 18f * height), new PointF(8f / 18f * width, 6f / 18f * height), new PointF(8f / 18f * width, 12f / 18f * height), new PointF(4f / 18f * width, 12f / 18f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 12f / 18f * height), new PointF(8f / 18f * width, 12f / 18f * height), new PointF(8f / 18f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        // Middle column from 8/18 to 12/18 of the width is cut at 13/18 of the height, a line no
        // other column uses.
        polygons.add(new PointF[]{new PointF(8f / 18f * width, 6f / 18f * height), new PointF(12f / 18f * width, 6f / 18f * height), new PointF(12f / 18f * width, 13f / 18f * height), new PointF(8f / 18f * width, 13f / 18f * height)});
        polygons.add(new PointF[]{new PointF(8f / 18f * width, 13f / 18f * height), new PointF(12f / 18f * width, 13f / 18f * height), new PointF(12f / 18f * width, (float) (1 * height)), new PointF(8f / 18f * width, (float) (1 * height))});
        // Right column, 6/18 wide, is cut into three cells at 10/18 and 14/18; with height 900
        // these are y 300 to 500, 500 to 700 and 700 to 900.
        polygons.add(new PointF[]{new PointF(12f / 18f * width, 6f / 18f * height), new PointF((float) (1 * width), 6f / 18f * height), new PointF((float) (1 * width), 10f / 18f * height), new PointF(12f / 18f * width, 10f / 18f * height)});
        polygons.add(new PointF[]{new PointF(12f / 18f * width, 10f / 18f * height), new PointF((float) (1 * width), 10f / 18f * height), new PointF((float) (1 * width), 14f / 18f * height), new PointF(12f / 18f * width, 14f / 18f * height)});
        polygons.add(new PointF[]{new PointF(12f / 18f * width, 14f / 18f * height), new PointF((float) (1 * width), 14f / 18f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(12f / 18f * width, (float) (1 * height))});
        // Stores the fourth layout at index 3 and starts a fresh list for the next one.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Fifth layout: a top band 5/18 high cut into four cells at 5/18, 10/18 and 15/18, so the
        // last cell is only 3/18 wide; below it three columns split at 6/18 and 13/18 of the
        // width.
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(5f / 18f * width, 0f * height), new PointF(5f / 18f * width, 5f / 18f * height), new PointF(0f * width, 5f / 18f * height)});
        polygons.add(new PointF[]{new PointF(5f / 18f * width, 0f * height), new PointF(10f / 18f * width, 0f * height), new PointF(10f / 18f * width, 5f / 18f * height), new PointF(5f / 18f * width, 5f / 18f * height)});
        polygons.add(new PointF[]{new PointF(10f / 18f * width, 0f * height), new PointF(15f / 18f * width, 0f * height), new PointF(15f / 18f * width, 5f / 18f * height), new PointF(10f / 18f * width, 5f / 18f * height)});
        polygons.add(new PointF[]{new PointF(15f / 18f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 5f / 18f * height), new PointF(15f / 18f * width, 5f / 18f * height)});
        // Left column: two cells meeting at half the height, then a bottom pair below 13/18 cut at
        // 3/18 of the width.
        polygons.add(new PointF[]{new PointF(0f * width, 5f / 18f * height), new PointF(6f / 18f * width, 5f / 18f * height), new PointF(6f / 18f * width, 1f / 2f * height), new PointF(0f * width, 1f / 2f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 1f / 2f * height), new PointF(6f / 18f * width, 1f / 2f * height), new PointF(6f / 18f * width, 13f / 18f * height), new PointF(0f * width, 13f / 18f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 13f / 18f * height), new PointF(3f / 18f * width, 13f / 18f * height), new PointF(3f / 18f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(3f / 18f * width, 13f / 18f * height), new PointF(6f / 18f * width, 13f / 18f * height), new PointF(6f / 18f * width, (float) (1 * height)), new PointF(3f / 18f * width, (float) (1 * height))});
        // Middle column from 6/18 to 13/18 of the width, cut at 10/18 and 14/18 of the height into
        // three cells.
        polygons.add(new PointF[]{new PointF(6f / 18f * width, 5f / 18f * height), new PointF(13f / 18f * width, 5f / 18f * height), new PointF(13f / 18f * width, 10f / 18f * height), new PointF(6f / 18f * width, 10f / 18f * height)});
        polygons.add(new PointF[]{new PointF(6f / 18f * width, 10f / 18f * height), new PointF(13f / 18f * width, 10f / 18f * height), new PointF(13f / 18f * width, 14f / 18f * height), new PointF(6f / 18f * width, 14f / 18f * height)});
        polygons.add(new PointF[]{new PointF(6f / 18f * width, 14f / 18f * height), new PointF(13f / 18f * width, 14f / 18f * height), new PointF(13f / 18f * width, (float) (1 * height)), new PointF(6f / 18f * width, (float) (1 * height))});
        // Right column, 5/18 wide, keeps the 10/18 cut but runs unbroken from there to the bottom.
        polygons.add(new PointF[]{new PointF(13f / 18f * width, 5f / 18f * height), new PointF((float) (1 * width), 5f / 18f * height), new PointF((float) (1 * width), 10f / 18f * height), new PointF(13f / 18f * width, 10f / 18f * height)});
        polygons.add(new PointF[]{new PointF(13f / 18f * width, 10f / 18f * height), new PointF((float) (1 * width), 10f / 18f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(13f / 18f * width, (float) (1 * height))});
        // Stores the fifth layout at index 4.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Sixth layout uses slanted quadrilaterals instead of rectangles: inner corners such as
        // (0.4, 0.25), (0.75, 0.2), (0.7, 0.45) and (0.35, 0.55) are written with the identical
        // expression in every quadrilateral that touches them, so each yields the identical float
        // and neighbouring edges share exact endpoints.
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(0.3f * width, 0f * height), new PointF(0.4f * width, 0.25f * height), new PointF(0f * width, 0.25f * height)});
        polygons.add(new PointF[]{new PointF(0.3f * width, 0f * height), new PointF(0.65f * width, 0f * height), new PointF(0.75f * width, 0.2f * height), new PointF(0.4f * width, 0.25f * height)});
        polygons.add(new PointF[]{new PointF(0.65f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 0.25f * height), new PointF(0.75f * width, 0.2f * height)});
        // Right-edge strip between 0.25 and 0.5 of the height whose inner side leans from (0.75,
        // 0.2) to (0.7, 0.45); with a 1000 by 1000 size its corners are about (750, 200), (1000,
        // 250), (1000, 500) and (700, 450).
        polygons.add(new PointF[]{new PointF(0.75f * width, 0.2f * height), new PointF((float) (1 * width), 0.25f * height), new PointF((float) (1 * width), 0.5f * height), new PointF(0.7f * width, 0.45f * height)});
        // Central quadrilateral touching no outer edge; all four of its corners are inner points
        // shared with the surrounding cells.
        polygons.add(new PointF[]{new PointF(0.4f * width, 0.25f * height), new PointF(0.75f * width, 0.2f * height), new PointF(0.7f * width, 0.45f * height), new PointF(0.35f * width, 0.55f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 0.25f * height), new PointF(0.4f * width, 0.25f * height), new PointF(0.35f * width, 0.55f * height), new PointF(0f * width, 0.5f * height)});
        polygons.add(new PointF[]{new PointF(0f * width, 0.5f * height), new PointF(0.35f * width, 0.55f * height), new PointF(0.4f * width, 0.75f * height), new PointF(0f * width, 0.8f * height)});
        polygons.add(new PointF[]{new PointF(0.35f * width, 0.55f * height), new PointF(0.7f * width, 0.45f * height), new PointF(0.7f * width, 0.75f * height), new PointF(0.4f * width, 0.75f * height)});
        // Right strip from 0.5 to 0.6 of the height; its lower edge runs from (1, 0.6) to (0.7,
        // 0.75), and the point (0.8, 0.7) used by the two cells below lies on it, since the slope
        // is -0.15 / 0.3 = -0.5 and 0.75 - 0.5 × 0.1 = 0.7.
        polygons.add(new PointF[]{new PointF(0.7f * width, 0.45f * height), new PointF((float) (1 * width), 0.5f * height), new PointF((float) (1 * width), 0.6f * height), new PointF(0.7f * width, 0.75f * height)});
        // Lower-right pair: the bottom edge is split at 0.9 of the width, and the left side runs
        // from (0.7, 0.75) down to (0.6, 1), matching the cell to its left.
        polygons.add(new PointF[]{new PointF(0.7f * width, 0.75f * height), new PointF(0.8f * width, 0.7f * height), new PointF(0.9f * width, (float) (1 * height)), new PointF(0.6f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(0.8f * width, 0.7f * height), new PointF((float) (1 * width), 0.6f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(0.9f * width, (float) (1 * height))});
        // Bottom-left pair share the slanted edge from (0.4, 0.75) to (0.35, 1), closing the
        // layout along the bottom edge from x 0 to 0.6.
        polygons.add(new PointF[]{new PointF(0f * width, 0.8f * height), new PointF(0.4f * width, 0.75f * height), new PointF(0.35f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(0.4f * width, 0.75f * height), new PointF(0.7f * width, 0.75f * height), new PointF(0.6f * width, (float) (1 * height)), new PointF(0.35f * width, (float) (1 * height))});
        // Stores the sixth layout at index 5.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Seventh layout is rectangular again but on decimal fractions: a top row cut at 0.25, 0.5
        // and 0.75 of the width whose first three cells end at 0.3 of the height and the last at
        // 0.25, and a right column 0.25 wide below it. This first cell lists its corners from the
        // bottom-left.
        polygons.add(new PointF[]{new PointF(0f * width, 0.3f * height), new PointF(0f * width, 0f * height), new PointF(0.25f * width, 0f * height), new PointF(0.25f * width, 0.3f * height)});
        polygons.add(new PointF[]{new PointF(0.25f * width, 0f * height), new PointF(0.5f * width, 0f * height), new PointF(0.5f * width, 0.3f * height), new PointF(0.25f * width, 0.3f * height)});
        polygons.add(new PointF[]{new PointF(0.5f * width, 0f * height), new PointF(0.75f * width, 0f * height), new PointF(0.75f * width, 0.3f * height), new PointF(0.5f * width, 0.3f * height)});
        polygons.add(new PointF[]{new PointF(0.75f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 0.25f * height), new PointF(0.75f * width, 0.25f * height)});
        // Right column cells list their corners from the right edge; the column runs from 0.25 of
        // the height to the bottom, cut at 0.6 and 0.85.
        polygons.add(new PointF[]{new PointF((float) (1 * width), 0.25f * height), new PointF((float) (1 * width), 0.6f * height), new PointF(0.75f * width, 0.6f * height), new PointF(0.75f * width, 0.25f * height)});
        polygons.add(new PointF[]{new PointF((float) (1 * width), 0.6f * height), new PointF((float) (1 * width), 0.85f * height), new PointF(0.75f * width, 0.85f * height), new PointF(0.75f * width, 0.6f * height)});
        polygons.add(new PointF[]{new PointF(0.75f * width, 0.85f * height), new PointF((float) (1 * width), 0.85f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(0.75f * width, (float) (1 * height))});
        // Left column 0.4 wide, cut at 0.55 of the height, sits beside a middle column from 0.4 to
        // 0.75 cut at 0.5; both end at 0.8 of the height.
        polygons.add(new PointF[]{new PointF(0f * width, 0.3f * height), new PointF(0.4f * width, 0.3f * height), new PointF(0.4f * width, 0.55f * height), new PointF(0f * width, 0.55f * height)});
        polygons.add(new PointF[]{new PointF(0.4f * width, 0.55f * height), new PointF(0.4f * width, 0.8f * height), new PointF(0f * width, 0.8f * height), new PointF(0f * width, 0.55f * height)});
        polygons.add(new PointF[]{new PointF(0.4f * width, 0.3f * height), new PointF(0.75f * width, 0.3f * height), new PointF(0.75f * width, 0.5f * height), new PointF(0.4f * width, 0.5f * height)});
        polygons.add(new PointF[]{new PointF(0.4f * width, 0.5f * height), new PointF(0.75f * width, 0.5f * height), new PointF(0.75f * width, 0.8f * height), new PointF(0.4f * width, 0.8f * height)});
        // Bottom band under the left and middle columns is cut at 0.3 of the width, not at 0.4
        // like the columns above it.
        polygons.add(new PointF[]{new PointF(0.3f * width, 0.8f * height), new PointF(0.75f * width, 0.8f * height), new PointF(0.75f * width, (float) (1 * height)), new PointF(0.3f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(0f * width, 0.8f * height), new PointF(0.3f * width, 0.8f * height), new PointF(0.3f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        // Stores the seventh layout at index 6.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Eighth layout, on a thirteenths grid: four rows meeting at 3/13, 6/13 and 10/13 of the
        // height, three cells in each of the first three rows and four in the bottom row. The
        // column cuts differ between rows, 3/13 and 8/13 in the first and third, 4/13 and 9/13 in
        // the second, so no vertical cut runs the full height.
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(3f / 13f * width, 0f * height), new PointF(3f / 13f * width, 3f / 13f * height), new PointF(0f * width, 3f / 13f * height)});
        polygons.add(new PointF[]{new PointF(3f / 13f * width, 0f * height), new PointF(8f / 13f * width, 0f * height), new PointF(8f / 13f * width, 3f / 13f * height), new PointF(3f / 13f * width, 3f / 13f * height)});
        polygons.add(new PointF[]{new PointF(8f / 13f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 3f / 13f * height), new PointF(8f / 13f * width, 3f / 13f * height)});
        // Second row shifts its cuts one thirteenth right; with width 1300 they fall at about x
        // 400 and 900 instead of 300 and 800.
        polygons.add(new PointF[]{new PointF(0f * width, 3f / 13f * height), new PointF(4f / 13f * width, 3f / 13f * height), new PointF(4f / 13f * width, 6f / 13f * height), new PointF(0f * width, 6f / 13f * height)});
        polygons.add(new PointF[]{new PointF(4f / 13f * width, 3f / 13f * height), new PointF(9f / 13f * width, 3f / 13f * height), new PointF(9f / 13f * width, 6f / 13f * height), new PointF(4f / 13f * width, 6f / 13f * height)});
        polygons.add(new PointF[]{new PointF(9f / 13f * width, 3f / 13f * height), new PointF((float) (1 * width), 3f / 13f * height), new PointF((float) (1 * width), 6f / 13f * height), new PointF(9f / 13f * width, 6f / 13f * height)});
        // Third row is 4/13 high, taller than the 3/13 rows above and below it.
        polygons.add(new PointF[]{new PointF(0f * width, 6f / 13f * height), new PointF(3f / 13f * width, 6f / 13f * height), new PointF(3f / 13f * width, 10f / 13f * height), new PointF(0f * width, 10f / 13f * height)});
        polygons.add(new PointF[]{new PointF(3f / 13f * width, 6f / 13f * height), new PointF(8f / 13f * width, 6f / 13f * height), new PointF(8f / 13f * width, 10f / 13f * height), new PointF(3f / 13f * width, 10f / 13f * height)});
        polygons.add(new PointF[]{new PointF(8f / 13f * width, 6f / 13f * height), new PointF((float) (1 * width), 6f / 13f * height), new PointF((float) (1 * width), 10f / 13f * height), new PointF(8f / 13f * width, 10f / 13f * height)});
        // Bottom row is cut into four cells at 4/13, 7/13 and 10/13, the first 4/13 wide and the
        // other three 3/13.
        polygons.add(new PointF[]{new PointF(0f * width, 10f / 13f * height), new PointF(4f / 13f * width, 10f / 13f * height), new PointF(4f / 13f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(4f / 13f * width, 10f / 13f * height), new PointF(7f / 13f * width, 10f / 13f * height), new PointF(7f / 13f * width, (float) (1 * height)), new PointF(4f / 13f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(7f / 13f * width, 10f / 13f * height), new PointF(10f / 13f * width, 10f / 13f * height), new PointF(10f / 13f * width, (float) (1 * height)), new PointF(7f / 13f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(10f / 13f * width, 10f / 13f * height), new PointF((float) (1 * width), 10f / 13f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(10f / 13f * width, (float) (1 * height))});
        // Stores the eighth layout at index 7.
        pieces.add(new Piece(polygons));
        polygons = new ArrayList<PointF[]>();
        // Ninth layout, on a fourteenths grid: rows meet at 3/14, half the height and 11/14, with
        // three cells in each of the top three rows and four in the bottom row. A cell of the
        // second row is listed before the top row is finished, so list order does not follow the
        // rows here.
        polygons.add(new PointF[]{new PointF(0f * width, 0f * height), new PointF(4f / 14f * width, 0f * height), new PointF(4f / 14f * width, 3f / 14f * height), new PointF(0f * width, 3f / 14f * height)});
        // Second row's cuts sit at 5/14 and 10/14 of the width, one fourteenth right of the top
        // row's 4/14 and 9/14.
        polygons.add(new PointF[]{new PointF(0f * width, 3f / 14f * height), new PointF(5f / 14f * width, 3f / 14f * height), new PointF(5f / 14f * width, 1f / 2f * height), new PointF(0f * width, 1f / 2f * height)});
        polygons.add(new PointF[]{new PointF(4f / 14f * width, 0f * height), new PointF(9f / 14f * width, 0f * height), new PointF(9f / 14f * width, 3f / 14f * height), new PointF(4f / 14f * width, 3f / 14f * height)});
        polygons.add(new PointF[]{new PointF(9f / 14f * width, 0f * height), new PointF((float) (1 * width), 0f * height), new PointF((float) (1 * width), 3f / 14f * height), new PointF(9f / 14f * width, 3f / 14f * height)});
        polygons.add(new PointF[]{new PointF(5f / 14f * width, 3f / 14f * height), new PointF(10f / 14f * width, 3f / 14f * height), new PointF(10f / 14f * width, 1f / 2f * height), new PointF(5f / 14f * width, 1f / 2f * height)});
        polygons.add(new PointF[]{new PointF(10f / 14f * width, 3f / 14f * height), new PointF((float) (1 * width), 3f / 14f * height), new PointF((float) (1 * width), 1f / 2f * height), new PointF(10f / 14f * width, 1f / 2f * height)});
        // Third row, from half the height down to 11/14, repeats the top row's cuts at 4/14 and
        // 9/14.
        polygons.add(new PointF[]{new PointF(0f * width, 1f / 2f * height), new PointF(4f / 14f * width, 1f / 2f * height), new PointF(4f / 14f * width, 11f / 14f * height), new PointF(0f * width, 11f / 14f * height)});
        polygons.add(new PointF[]{new PointF(4f / 14f * width, 1f / 2f * height), new PointF(9f / 14f * width, 1f / 2f * height), new PointF(9f / 14f * width, 11f / 14f * height), new PointF(4f / 14f * width, 11f / 14f * height)});
        polygons.add(new PointF[]{new PointF(9f / 14f * width, 1f / 2f * height), new PointF((float) (1 * width), 1f / 2f * height), new PointF((float) (1 * width), 11f / 14f * height), new PointF(9f / 14f * width, 11f / 14f * height)});
        // Bottom row is 3/14 high and cut at 3/14, half and 11/14 of the width; with width 1400
        // the cells are 300, 400, 400 and 300 wide.
        polygons.add(new PointF[]{new PointF(0f * width, 11f / 14f * height), new PointF(3f / 14f * width, 11f / 14f * height), new PointF(3f / 14f * width, (float) (1 * height)), new PointF(0f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(3f / 14f * width, 11f / 14f * height), new PointF(1f / 2f * width, 11f / 14f * height), new PointF(1f / 2f * width, (float) (1 * height)), new PointF(3f / 14f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(1f / 2f * width, 11f / 14f * height), new PointF(11f / 14f * width, 11f / 14f * height), new PointF(11f / 14f * width, (float) (1 * height)), new PointF(1f / 2f * width, (float) (1 * height))});
        polygons.add(new PointF[]{new PointF(11f / 14f * width, 11f / 14f * height), new PointF((float) (1 * width), 11f / 14f * height), new PointF((float) (1 * width), (float) (1 * height)), new PointF(11f / 14f * width, (float) (1 * height))});
        // Stores the ninth and last layout at index 8.
        pieces.add(new Piece(polygons));
    }
}
