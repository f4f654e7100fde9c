/*
 * Builds nine layouts in the constructor. Each layout is a Piece made from ten four-corner PointF
 * arrays, whose coordinates are fractions of the given width and height. Each layout is filled
 * into a fresh quads list, wrapped in a new Piece and appended to the inherited pieces list, so
 * the layouts keep the order they are written in here. In every layout the ten quads together
 * cover the whole width-by-height rectangle with no gaps and no overlaps. The cuts fall on halves,
 * quarters, thirds and sixths of each side. Apart from pieces, the class keeps no state.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a fixed set of layouts, each a list of quadrilaterals scaled to the given size.
 */
public class SubdivisionPattern extends PieceList {

    /**
     * Equals the number of quads in each of the nine layouts built below. It is static, so every
     * instance shares one value rather than reading it from any one layout. If a layout is changed
     * to hold a different number of quads, this value no longer matches that layout.
     */
    public static int maxCount = 10;

    /**
     * Each coordinate is an int side multiplied by a float fraction, so the results are floats
     * that need not be whole pixels. Nothing checks the arguments. With zero, every corner on that
     * axis becomes 0 and the quads collapse to lines. With a negative value, the layout is
     * mirrored to the negative side of the origin, for example x running from 0 down to -100 when
     * width is -100.
     */
    public SubdivisionPattern(int width, int height) {
        super();

        // Assigns a new list to the inherited pieces field before any layout is added. The nine
        // add calls below then fill it in order, so index 0 holds the first layout and index 8 the
        // last. Code that picks a layout by index depends on this order.
        pieces = new ArrayList<Piece>();
        List<Piece> list = new ArrayList<Piece>();
        // Working list for the layout being built. It is replaced by a new list after each Piece
        // is created rather than cleared, so adding to it never touches a list already given to an
        // earlier Piece.
        List<PointF[]> quads = new ArrayList<>();
        // First layout, in four rows a quarter of the height tall. The top and bottom rows are
        // split in half across the width. The two middle rows are each split into a quarter, a
        // middle half and a quarter. That gives 2 + 3 + 3 + 2 = 10 quads. Corners run top-left,
        // top-right, bottom-right, bottom-left, which is clockwise on screen because Android's y
        // axis points down.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        // Narrow left cell of the second row. Its right edge at width * 0.25f uses the same
        // expression as the left edge of the next quad, so the two floats are equal and the cells
        // meet exactly with no sliver between them.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 1),
                new PointF(width * 0, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 1, height * 1),
                new PointF(width * 0.5f, height * 1)
        });
        // The Piece is built from the quads list as it stands now, after all ten arrays have been
        // added.
        pieces.add(new Piece(quads));
        // A new list rather than clear(). Clearing would also empty the list just handed to the
        // Piece above, if Piece keeps that list rather than a copy.
        quads = new ArrayList<>();
        // Second layout. The top and bottom bands are a quarter of the height and split in half.
        // The middle half of the height has a tall strip a quarter of the width wide on each side,
        // with a 2 by 2 grid of quarter cells between them. That gives 2 + 1 + 4 + 1 + 2 = 10
        // quads. The quads are listed top band, left strip, grid, right strip, bottom band.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f)
        });
        // Lower-left cell of the central grid, covering x from 0.25 to 0.5 and y from 0.5 to 0.75.
        // Its corners are listed from the top-right corner rather than the top-left, though they
        // still turn the same way. Any code that treats the first corner as the top-left would see
        // a different corner here.
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 1),
                new PointF(width * 0, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 1, height * 1),
                new PointF(width * 0.5f, height * 1)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<>();
        // Third layout, again in four quarter-height rows, but with column cuts at a quarter and
        // at two thirds of the width. The top row splits at a quarter, the two middle rows at a
        // quarter and two thirds, and the bottom row at two thirds, giving 2 + 3 + 3 + 2 = 10
        // quads.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0, height * 0.5f)
        });
        // Worked example: with width 1080, width * 0.25f is 270 and width * (2.0f / 3.0f) is about
        // 720. This middle cell is therefore about 450 wide, next to a 270-wide left cell and a
        // 360-wide right cell. The fraction is a float division, so the result carries float
        // rounding.
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * (2.0f / 3.0f), height * 0.25f),
                new PointF(width * (2.0f / 3.0f), height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * 0.25f),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * (2.0f / 3.0f), height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * (2.0f / 3.0f), height * 0.5f),
                new PointF(width * (2.0f / 3.0f), height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * 0.5f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * (2.0f / 3.0f), height * 0.75f)
        });
        // Bottom row of this layout: the split moves to two thirds, so this quad spans the full
        // left two thirds of the width, and the next one covers the remaining third.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.75f),
                new PointF(width * (2.0f / 3.0f), height * 0.75f),
                new PointF(width * (2.0f / 3.0f), height * 1),
                new PointF(width * 0, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * 0.75f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 1, height * 1),
                new PointF(width * (2.0f / 3.0f), height * 1)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<>();
        // Fourth layout. There is a quarter-height top band split at a quarter of the width, and a
        // quarter-height bottom band split at three quarters. The middle half of the height has
        // side strips a quarter of the width wide, each cut into two quarter-height cells, with
        // two tall cells between them. That gives 2 + 2 + 2 + 2 + 2 = 10 quads.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0, height * 0.5f)
        });
        // Lower cell of the left strip, covering x from 0 to 0.25 and y from 0.5 to 0.75. It is
        // listed starting from its top-right corner, still in the same turning direction as the
        // others.
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0, height * 0.75f),
                new PointF(width * 0, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f)
        });
        // Lower cell of the right strip, covering x from 0.75 to 1 and y from 0.5 to 0.75. Like
        // the matching cell on the left, its corners start at the top-right rather than the
        // top-left.
        quads.add(new PointF[] {
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.5f)
        });
        // Wide bottom-left quad spanning three quarters of the width. Together with the next quad
        // it forms the bottom band, mirroring the top band's split at a quarter.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1),
                new PointF(width * 0, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 1.0f, height * 0.75f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<PointF[]>();
        // Fifth layout: a frame around a centre. The top and bottom bands are each cut into a
        // quarter, a middle half and a quarter of the width. Between them, tall side strips a
        // quarter wide span half the height, and the centre half is split into two quarter-height
        // cells. That gives 3 + 1 + 2 + 1 + 3 = 10 quads, listed roughly in reading order.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 0.75f, height * 0),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1),
                new PointF(width * 0, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1),
                new PointF(width * 0.25f, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 1, height * 1),
                new PointF(width * 0.75f, height * 1)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<PointF[]>();
        // Sixth layout, using thirds of the height instead of quarters. The top and bottom thirds
        // are each split into a quarter, a half and a quarter of the width. The middle third is
        // cut into four equal quarter-width cells, giving 3 + 4 + 3 = 10 quads.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 0.25f, height * (1.0f / 3.0f)),
                new PointF(width * 0, height * (1.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0),
                new PointF(width * 0.75f, height * 0),
                new PointF(width * 0.75f, height * (1.0f / 3.0f)),
                new PointF(width * 0.25f, height * (1.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0),
                new PointF(width * 1.0f, height * 0),
                new PointF(width * 1.0f, height * (1.0f / 3.0f)),
                new PointF(width * 0.75f, height * (1.0f / 3.0f))
        });
        // Worked example: with height 1920, height * (1.0f / 3.0f) is about 640 and height * (2.0f
        // / 3.0f) is about 1280. Every cell in this middle row is about 640 tall. The bottom row
        // starts at the same 1280 because it reuses the same expression.
        quads.add(new PointF[] {
                new PointF(width * 0, height * (1.0f / 3.0f)),
                new PointF(width * 0.25f, height * (1.0f / 3.0f)),
                new PointF(width * 0.25f, height * (2.0f / 3.0f)),
                new PointF(width * 0, height * (2.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * (1.0f / 3.0f)),
                new PointF(width * 0.5f, height * (1.0f / 3.0f)),
                new PointF(width * 0.5f, height * (2.0f / 3.0f)),
                new PointF(width * 0.25f, height * (2.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * (1.0f / 3.0f)),
                new PointF(width * 0.75f, height * (1.0f / 3.0f)),
                new PointF(width * 0.75f, height * (2.0f / 3.0f)),
                new PointF(width * 0.5f, height * (2.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * (1.0f / 3.0f)),
                new PointF(width * 1.0f, height * (1.0f / 3.0f)),
                new PointF(width * 1.0f, height * (2.0f / 3.0f)),
                new PointF(width * 0.75f, height * (2.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * (2.0f / 3.0f)),
                new PointF(width * 0.25f, height * (2.0f / 3.0f)),
                new PointF(width * 0.25f, height * 1.0f),
                new PointF(width * 0, height * 1.0f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * (2.0f / 3.0f)),
                new PointF(width * 0.75f, height * (2.0f / 3.0f)),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.25f, height * 1.0f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * (2.0f / 3.0f)),
                new PointF(width * 1.0f, height * (2.0f / 3.0f)),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<PointF[]>();
        // Seventh layout. The top half of the height is split into two half-width cells. The
        // bottom half is a 4 by 2 grid of cells a quarter of the width and a quarter of the
        // height, listed row by row, giving 2 + 8 = 10 quads.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.5f),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 1.0f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1.0f),
                new PointF(width * 0, height * 1.0f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 0.25f, height * 1.0f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.5f, height * 1.0f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 1.0f, height * 0.75f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<PointF[]>();
        // Eighth layout, mixing thirds and sixths and listed column by column rather than row by
        // row. The left two thirds of the width first get two full-width cells, each a third of
        // the height tall. Below them come two stacked cells, each a sixth of the height, in the
        // left third, and one square-shaped cell in the middle third. That makes five quads on the
        // left side.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * (2.0f / 3.0f), height * 0),
                new PointF(width * (2.0f / 3.0f), height * (1.0f / 3.0f)),
                new PointF(width * 0, height * (1.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * (1.0f / 3.0f)),
                new PointF(width * (2.0f / 3.0f), height * (1.0f / 3.0f)),
                new PointF(width * (2.0f / 3.0f), height * (2.0f / 3.0f)),
                new PointF(width * 0, height * (2.0f / 3.0f))
        });
        // Worked example: with height 1920, (2.0f / 3.0f) gives about 1280 and (5.0f / 6.0f) gives
        // about 1600. This cell and the next one are each about 320 tall, which together fill the
        // bottom third of the left column.
        quads.add(new PointF[] {
                new PointF(width * 0, height * (2.0f / 3.0f)),
                new PointF(width * (1.0f / 3.0f), height * (2.0f / 3.0f)),
                new PointF(width * (1.0f / 3.0f), height * (5.0f / 6.0f)),
                new PointF(width * 0, height * (5.0f / 6.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * (5.0f / 6.0f)),
                new PointF(width * (1.0f / 3.0f), height * (5.0f / 6.0f)),
                new PointF(width * (1.0f / 3.0f), height * 1.0f),
                new PointF(width * 0, height * 1.0f)
        });
        quads.add(new PointF[] {
                new PointF(width * (1.0f / 3.0f), height * (2.0f / 3.0f)),
                new PointF(width * (2.0f / 3.0f), height * (2.0f / 3.0f)),
                new PointF(width * (2.0f / 3.0f), height * 1.0f),
                new PointF(width * (1.0f / 3.0f), height * 1.0f)
        });
        // Right third of the width, five quads. There is a full cell at the top, then the middle
        // third split across the width at five sixths. Last comes the bottom third split down the
        // height at five sixths. With the five on the left this gives 10.
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * 0),
                new PointF(width * 1.0f, height * 0),
                new PointF(width * 1.0f, height * (1.0f / 3.0f)),
                new PointF(width * (2.0f / 3.0f), height * (1.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * (1.0f / 3.0f)),
                new PointF(width * (5.0f / 6.0f), height * (1.0f / 3.0f)),
                new PointF(width * (5.0f / 6.0f), height * (2.0f / 3.0f)),
                new PointF(width * (2.0f / 3.0f), height * (2.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * (5.0f / 6.0f), height * (1.0f / 3.0f)),
                new PointF(width * 1.0f, height * (1.0f / 3.0f)),
                new PointF(width * 1.0f, height * (2.0f / 3.0f)),
                new PointF(width * (5.0f / 6.0f), height * (2.0f / 3.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * (2.0f / 3.0f)),
                new PointF(width * 1.0f, height * (2.0f / 3.0f)),
                new PointF(width * 1.0f, height * (5.0f / 6.0f)),
                new PointF(width * (2.0f / 3.0f), height * (5.0f / 6.0f))
        });
        quads.add(new PointF[] {
                new PointF(width * (2.0f / 3.0f), height * (5.0f / 6.0f)),
                new PointF(width * 1.0f, height * (5.0f / 6.0f)),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * (2.0f / 3.0f), height * 1.0f)
        });
        pieces.add(new Piece(quads));
        quads = new ArrayList<PointF[]>();
        // Ninth layout, listed column by column. The left half of the width is two cells, each
        // half the height. The next two quarter-width columns are each cut into four
        // quarter-height cells, giving 2 + 4 + 4 = 10 quads.
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0),
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 1),
                new PointF(width * 0, height * 1)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.5f, height * 0),
                new PointF(width * 0.75f, height * 0),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        // Second cell of the third column, covering x from 0.5 to 0.75 and y from 0.25 to 0.5. It
        // is listed from its top-right corner. The next two cells in this column start there too,
        // while the first cell of the column starts at its top-left.
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1),
                new PointF(width * 0.5f, height * 1),
                new PointF(width * 0.5f, height * 0.75f)
        });
        // Fourth column, from x 0.75 to 1, top to bottom. Its first and last cells start at the
        // top-left corner. The second cell starts at the top-right corner, so the starting corner
        // is not the same throughout this layout.
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 1, height * 0.25f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 1, height * 0.5f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        quads.add(new PointF[] {
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 1, height * 0.75f),
                new PointF(width * 1, height * 1),
                new PointF(width * 0.75f, height * 1)
        });
        // Last layout added, so pieces ends with nine entries in the order built above.
        pieces.add(new Piece(quads));
    }
}
