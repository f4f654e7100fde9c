/*
 * Builds a fixed catalogue of 48 piece layouts and appends them, in a fixed order, to the
 * inherited pieces list. Each layout is a Piece built from exactly three polygons. Each polygon is
 * a PointF array whose corners are fractions of the unit square multiplied by scrW and scrH, so
 * the layouts stretch to whatever rectangle is passed in. Most layouts split the rectangle into
 * three regions that meet edge to edge. A few add an inset rectangle or diamond that overlaps two
 * halves; those also call setTopPrimitive(2) and/or add Connector entries. Both of those calls
 * take integers that index into the primitives list, so the order of the add calls matters.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Piece layouts, each made of three polygons scaled to the given width and height.
 */
public class TangramSet extends PieceList
{
    /**
     * Every layout below adds exactly three polygons, which matches this value. The field is
     * static and non-final, so any code can reassign it for all instances.
     */
    public static int shapeSize = 3;

    /**
     * Each coordinate is an int screen dimension times a float fraction, giving a float in pixels.
     * For example, with scrW = 1200 and scrH = 1800, the fraction 0.5f becomes 600 across and 900
     * down. A zero width or height collapses every polygon onto one axis. Every PointF is created
     * fresh on each call, so two instances share no point objects.
     */
    public TangramSet(int scrW, int scrH){
        // Assigning a new list replaces whatever pieces held before, so it ends up holding only
        // the layouts added below. A layout's position in the list equals the order of its add
        // call, from 0 for the first block to 47 for the last.
        pieces = new ArrayList<>();

        // This one variable is reused for every layout, but each block assigns a fresh ArrayList
        // before adding to it. Without that reassignment, later polygons would be appended to the
        // list already handed to an earlier Piece, and each Piece would grow past three polygons.
        List<PointF[]> primitives;

        // Layout 0 is three vertical strips of equal width. They are added middle, left, right, so
        // index 0 in this list is the middle strip, about x 400 to 800 on a 1200-wide screen.
        primitives = new ArrayList<>();
        // The parentheses around 1/3f force float division. Written as 1/3, integer division would
        // give 0, and the strip's left edge would collapse onto x = 0.
        primitives.add(new PointF[]{
                new PointF(scrW * (1/3f), scrH * 1),
                new PointF(scrW * (1/3f), scrH * 0),
                new PointF(scrW * (2/3f), scrH * 0),
                new PointF(scrW * (2/3f), scrH * 1)});
        // The left strip runs from x = 0 to the same 1/3 line that bounds the middle strip, so the
        // two share an edge with no gap.
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * (1/3f), scrH * 1),
                new PointF(scrW * (1/3f), scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        // The right strip starts at the middle strip's 2/3 edge and runs to the full width.
        // Together with the two strips above, it covers the rectangle once.
        primitives.add(new PointF[]{
                new PointF(scrW * (2/3f), scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * (2/3f), scrH * 0)});
        // No connectors are added and setTopPrimitive is not called for this layout, unlike the
        // overlapping layouts that follow.
        pieces.add(new Piece(primitives));

        // Layout 1 has a top half, a bottom half and a centred inset rectangle that overlaps both
        // halves.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f)});
        // The inset spans 0.2 to 0.8 on both axes; on 1200 by 1800 that is x 240 to 960 and y 360
        // to 1440. It straddles the y = 900 boundary between the two halves.
        primitives.add(new PointF[]{
                new PointF(scrW * 0.2f, scrH * 0.2f),
                new PointF(scrW * 0.2f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.2f)});
        // The variable p is kept so that connectors and setTopPrimitive can be applied before the
        // Piece is added. It is reassigned for each later layout that needs the same steps.
        Piece p = new Piece(primitives);
        // The first argument, 2, equals the list index of the inset rectangle added third above.
        p.connectors.add(new Connector(2, 1));
        // Index 2 names the third polygon added for this layout. Reordering the three add calls
        // would make this and the Connector argument point at a different polygon.
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 2 has two left boxes, 0 to 0.58 wide, stacked at half height, and a right box
        // from 0.42 to full width at heights 0.25 to 0.75. On a 1200-wide screen the right box
        // overlaps the left boxes from x 504 to 696, a band 192 pixels wide.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0.58f, scrH * 0.5f),
                new PointF(scrW * 0.58f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.58f, scrH * 1),
                new PointF(scrW * 0.58f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.42f, scrH * 0.25f),
                new PointF(scrW * 0.42f, scrH * 0.75f),
                new PointF(scrW * 1, scrH * 0.75f),
                new PointF(scrW * 1, scrH * 0.25f)});
        p = new Piece(primitives);
        // The three connectors take first arguments 0, 1 and 2, one per polygon in list order, and
        // all take 9 as the second argument. This overlapping layout makes no setTopPrimitive
        // call.
        p.connectors.add(new Connector(0, 9));
        p.connectors.add(new Connector(1, 9));
        p.connectors.add(new Connector(2, 9));
        pieces.add(p);

        // Layout 3 has a left half and a right half, plus a diamond centred on the rectangle that
        // overlaps both.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0)});
        // The diamond's corners sit at the midpoints of the centre lines. On 1200 by 1800 they are
        // (300,900), (600,1350), (900,900) and (600,450), so the x = 600 boundary splits the
        // diamond in two.
        primitives.add(new PointF[]{
                new PointF(scrW * 0.25f, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.75f),
                new PointF(scrW * 0.75f, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.25f)});
        p = new Piece(primitives);
        // Only setTopPrimitive is applied here, with index 2 naming the diamond. No connector is
        // added.
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 4 repeats layout 1's three polygons exactly: top half, bottom half, and the 0.2
        // to 0.8 inset.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.2f, scrH * 0.2f),
                new PointF(scrW * 0.2f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.2f)});
        p = new Piece(primitives);
        // The second argument here is 0 where layout 1 used 1. That is the only difference between
        // these two layouts.
        p.connectors.add(new Connector(2, 0));
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 5 has a full-height right half, with the left half split at mid-height into two
        // quarter squares. They are added right, lower-left, upper-left.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 6 has a left half and a right half plus the 0.2 to 0.8 inset, which straddles the
        // x = 600 boundary on a 1200-wide screen.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.2f, scrH * 0.2f),
                new PointF(scrW * 0.2f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.2f)});
        p = new Piece(primitives);
        // The first argument, 2, equals the inset's index again. The second argument differs from
        // layout 8, which has the same polygons.
        p.connectors.add(new Connector(2, 9));
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 7 has a right column two thirds wide (about x 400 to 1200 on 1200), with the left
        // third split at mid-height. These three regions meet edge to edge.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * (1/3f), scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * (1/3f), scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * (1/3f), scrH * 1),
                new PointF(scrW * (1/3f), scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * (1/3f), scrH * 0),
                new PointF(scrW * (1/3f), scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 8 has the same three polygons as layout 6. Only the Connector second argument
        // differs: 1 here, 9 there.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.2f, scrH * 0.2f),
                new PointF(scrW * 0.2f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.8f),
                new PointF(scrW * 0.8f, scrH * 0.2f)});
        p = new Piece(primitives);
        p.connectors.add(new Connector(2, 1));
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 9 has a full-height right half, with the left half split at two thirds of the
        // height. On 1800 high, the lower-left piece spans y 1200 to 1800 and the upper-left piece
        // spans y 0 to 1200.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * (2/3f)),
                new PointF(scrW * 0, scrH * (2/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (2/3f)),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * (2/3f))});
        pieces.add(new Piece(primitives));

        // Layout 10 has a top half and a bottom half plus an inset rectangle.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f)});
        // This inset runs 0.2 to 0.8 across but 0.25 to 0.75 down (x 240 to 960, y 450 to 1350).
        // That makes it shorter than layout 1's 0.2 to 0.8 inset.
        primitives.add(new PointF[]{
                new PointF(scrW * 0.2f, scrH * 0.25f),
                new PointF(scrW * 0.2f, scrH * 0.75f),
                new PointF(scrW * 0.8f, scrH * 0.75f),
                new PointF(scrW * 0.8f, scrH * 0.25f)});
        p = new Piece(primitives);
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 11 has a right column one third wide (x about 800 to 1200), with the left two
        // thirds split at mid-height.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * (2/3f), scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * (2/3f), scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * (2/3f), scrH * 1),
                new PointF(scrW * (2/3f), scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * (2/3f), scrH * 0),
                new PointF(scrW * (2/3f), scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 12 has a full-height left half, with the right half split at y = 0.5 into upper
        // and lower quarter squares.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 13 has a left half and a right half plus the same 0.2 by 0.25 inset as layout 10.
        // Only setTopPrimitive is applied.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.2f, scrH * 0.25f),
                new PointF(scrW * 0.2f, scrH * 0.75f),
                new PointF(scrW * 0.8f, scrH * 0.75f),
                new PointF(scrW * 0.8f, scrH * 0.25f)});
        p = new Piece(primitives);
        p.setTopPrimitive(2);
        pieces.add(p);

        // Layout 14 has a full-height left third, with the remaining two thirds split at
        // mid-height.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * (1/3f), scrH * 1),
                new PointF(scrW * (1/3f), scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * (1/3f), scrH * 0),
                new PointF(scrW * (1/3f), scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * (1/3f), scrH * 0.5f),
                new PointF(scrW * (1/3f), scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 15 has a full-height left region two thirds wide, with the right third split at
        // mid-height.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * (2/3f), scrH * 1),
                new PointF(scrW * (2/3f), scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * (2/3f), scrH * 0),
                new PointF(scrW * (2/3f), scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * (2/3f), scrH * 0.5f),
                new PointF(scrW * (2/3f), scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 16 is three horizontal bands of equal height: 600 pixels each on an 1800-high
        // screen. They are added top, middle, bottom.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (2/3f)),
                new PointF(scrW * 0, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * (2/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * (2/3f)),
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * 1, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 17 has a top band one third high (y 0 to 600 on 1800), with the lower two thirds
        // split into left and right halves.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * (1/3f)),
                new PointF(scrW * 0, scrH * (1/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 0.5f, scrH * (1/3f))});
        pieces.add(new Piece(primitives));

        // Layout 18 has a bottom half band, with the top half split at x = 0.5 into two quarter
        // squares.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 19 splits the height at 0.25 and 0.75 into bands of 450, 900 and 450 pixels on
        // 1800. The middle band is twice the height of each outer band.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.25f),
                new PointF(scrW * 1, scrH * 0.25f),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.75f),
                new PointF(scrW * 0, scrH * 0.25f),
                new PointF(scrW * 1, scrH * 0.25f),
                new PointF(scrW * 1, scrH * 0.75f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * 0.75f),
                new PointF(scrW * 1, scrH * 0.75f),
                new PointF(scrW * 1, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 20 has a bottom band from 2/3 of the height down (y 1200 to 1800), with the upper
        // two thirds split into left and right halves.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * 0, scrH * (2/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (2/3f)),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * (2/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * 0.5f, scrH * (2/3f))});
        pieces.add(new Piece(primitives));

        // Layout 21 has a bottom band covering the lower two thirds (y 600 to 1800), with the top
        // third split at x = 0.5.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 0, scrH * (1/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (1/3f)),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * (1/3f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 0.5f, scrH * (1/3f))});
        pieces.add(new Piece(primitives));

        // Layout 22 draws lines from the centre (600,900) to both bottom corners. This gives a
        // left quadrilateral, a bottom triangle and a right quadrilateral, which together cover
        // the rectangle.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1)});
        // This array has three points. Across this constructor the polygons have three, four, five
        // or six points, so the vertex count is not fixed.
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 23 has a top triangle with its apex at the centre. The right quadrilateral and
        // left quadrilateral each run from a top corner down to half the bottom edge, meeting at
        // the centre.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 24 has an upper-left quadrilateral of area 0.375, a right triangle of area 0.25
        // with its apex at the centre, and a lower quadrilateral of area 0.375. These fractions of
        // the rectangle sum to 1.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 25 has a left triangle with its apex at the centre, an upper-right quadrilateral
        // reaching down to y = 0.5, and a matching lower-right quadrilateral.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 26 has a top triangle and a left triangle, each a quarter of the area, meeting at
        // the centre. The third polygon is the half below the diagonal from (1200,0) to (0,1800).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 27 has top and right triangles meeting at the centre. The third polygon is the
        // half below the main diagonal from (0,0) to (1200,1800).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 28 has bottom and right triangles meeting at the centre. The third polygon is the
        // half above the anti-diagonal from (0,1800) to (1200,0).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0)});
        pieces.add(new Piece(primitives));

        // Layout 29 is the half above the main diagonal, listed first, followed by left and bottom
        // triangles that meet at the centre.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 30 has a left quadrilateral from the top-left quarter down to the bottom-left
        // corner, a lower quadrilateral, and the top-right quarter square.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 31 has the top-left quarter square, a right quadrilateral whose lower edge runs
        // from the centre to the bottom-right corner, and the remaining lower quadrilateral.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 32 has the bottom-left quarter square, an upper quadrilateral cut from the centre
        // to the top-right corner, and the right quadrilateral below that cut.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 33 has the bottom-right quarter square, an upper quadrilateral cut along the line
        // from the top-left corner to the centre, and the left quadrilateral below that line.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 34 has two corner triangles, each a quarter of the area, and a slanted band of
        // half the area between them. On 1200 by 1800 the band's corners are (0,900), (1200,0),
        // (1200,900) and (0,1800).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 35 mirrors layout 34 left to right: a top-right triangle, a band running from
        // (0,0) to (1200,900), and a bottom-left triangle.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.5f),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 36 rotates the band idea onto the vertical. A left triangle with base 0 to 600
        // along the top, a band from (600,0)-(1200,0) down to (0,1800)-(600,1800), and a right
        // triangle.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 37 mirrors layout 36. The band now leans the other way, from (0,0)-(600,0) down
        // to (600,1800)-(1200,1800).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 38 has a downward triangle with its apex at the bottom middle (600,1800),
        // covering half the area, and two side triangles covering a quarter each.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 39 has an upward triangle with its apex at the top middle (600,0), and the two
        // top corner triangles beside it.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 40 has a top-left corner triangle with legs of half the width and half the
        // height. Its bottom-right triangle has a vertical leg from 7/12 of the height (y 1050 on
        // 1800) to the bottom.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 0, scrH * 0.5f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * (7/12f)),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0.5f, scrH * 1)});
        // This hexagon lists both triangles' long edges among its six corners, so it fills exactly
        // what the two corner triangles leave.
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * (7/12f)),
                new PointF(scrW * 0.5f, scrH * 1),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * 0.5f)});
        pieces.add(new Piece(primitives));

        // Layout 41 has a top quadrilateral whose lower edge runs from (0,1200) to (1200,600) on
        // 1200 by 1800. The two lower pieces meet at (600,900).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 0, scrH * (2/3f))});
        // The point (0.5, 0.5) lies on that slanted edge: y = 2/3 - x/3 gives 0.5 at x = 0.5. So
        // the lower pieces fit under it with no gap or overlap.
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * (2/3f)),
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * (2/3f), scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0.5f, scrH * 0.5f),
                new PointF(scrW * 1, scrH * (1/3f)),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * (2/3f), scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 42 has three polygons that all share the interior point (7/12, 7/12), which is
        // (700,1050) on 1200 by 1800. The top edge is split at 5/12 of the width (x 500).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * (5/12f), scrH * 0),
                new PointF(scrW * (7/12f), scrH * (7/12f)),
                new PointF(scrW * 0, scrH * 0.75f)});
        primitives.add(new PointF[]{
                new PointF(scrW * (5/12f), scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * (7/12f), scrH * (7/12f))});
        // This third polygon is a pentagon running from the right edge at 2/3 height round the
        // bottom to the left edge at 0.75 height, closing through the shared interior point.
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1),
                new PointF(scrW * 0, scrH * 0.75f),
                new PointF(scrW * (7/12f), scrH * (7/12f))});
        pieces.add(new Piece(primitives));

        // Layout 43 is three horizontal bands with slanted borders. On 1200 by 1800 the borders
        // run from (0,750) to (1200,450) and from (0,1350) to (1200,1050).
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 0.25f),
                new PointF(scrW * 0, scrH * (5/12f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * (5/12f)),
                new PointF(scrW * 1, scrH * 0.25f),
                new PointF(scrW * 1, scrH * (7/12f)),
                new PointF(scrW * 0, scrH * 0.75f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.75f),
                new PointF(scrW * 1, scrH * (7/12f)),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 44 has slanted horizontal borders from (0,450) to (1200,750) and from (0,1350) to
        // (1200,1200). The upper border slopes down to the right and the lower one slopes up.
        primitives = new ArrayList<>();
        // Without parentheses, scrH * 1/4f is evaluated as (scrH * 1) / 4f, and since 4f is a
        // float the result is still exact, 1800 / 4f = 450. Written as scrH * 1/4, integer
        // division would truncate, so 1801 would give 450 instead of 450.25.
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1/4f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * (5/12f))});
        primitives.add(new PointF[]{
                new PointF(scrW * 1, scrH * (5/12f)),
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * 0, scrH * 0.75f),
                new PointF(scrW * 0, scrH * 1/4f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0.75f),
                new PointF(scrW * 1, scrH * (2/3f)),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 45 has vertical bands with two parallel slanted borders, from (300,0) to
        // (500,1800) and from (700,0) to (900,1800). Each border shifts right by 1/6 of the width
        // from top to bottom.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1/4f, scrH * 0),
                new PointF(scrW * (5/12f), scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1/4f, scrH * 0),
                new PointF(scrW * (7/12f), scrH * 0),
                new PointF(scrW * (3/4f), scrH * 1),
                new PointF(scrW * (5/12f), scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * (7/12f), scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * (3/4f), scrH * 1)});
        pieces.add(new Piece(primitives));

        // Layout 46 keeps layout 45's left border, but its right border runs from (900,0) to
        // (800,1800). That makes the middle piece 600 wide at the top and 300 wide at the bottom.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * 1/4f, scrH * 0),
                new PointF(scrW * (5/12f), scrH * 1),
                new PointF(scrW * 0, scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * 1/4f, scrH * 0),
                new PointF(scrW * (3/4f), scrH * 0),
                new PointF(scrW * (2/3f), scrH * 1),
                new PointF(scrW * (5/12f), scrH * 1)});
        primitives.add(new PointF[]{
                new PointF(scrW * (3/4f), scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * (2/3f), scrH * 1)});

        pieces.add(new Piece(primitives));

        // Layout 47 has two slanted edges running from (1000,0) and (1000,1800) into the centre
        // (600,900). They split off a top-left quadrilateral and a bottom-left quadrilateral from
        // a right-hand pentagon.
        primitives = new ArrayList<>();
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1/2f),
                new PointF(scrW * 0, scrH * 0),
                new PointF(scrW * (5/6f), scrH * 0),
                new PointF(scrW * 1/2f, scrH * 1/2f)});
        // This pentagon is the only polygon in the layout that touches the right edge. Its fifth
        // point is the centre where the two slanted edges meet.
        primitives.add(new PointF[]{
                new PointF(scrW * (5/6f), scrH * 0),
                new PointF(scrW * 1, scrH * 0),
                new PointF(scrW * 1, scrH * 1),
                new PointF(scrW * (5/6f), scrH * 1),
                new PointF(scrW * 1/2f, scrH * 1/2f)});
        primitives.add(new PointF[]{
                new PointF(scrW * 0, scrH * 1/2f),
                new PointF(scrW * 1/2f, scrH * 1/2f),
                new PointF(scrW * (5/6f), scrH * 1),
                new PointF(scrW * 0, scrH * 1)});

        // This is the last add, so pieces ends with 48 layouts and this one at index 47.
        pieces.add(new Piece(primitives));
    }
}
