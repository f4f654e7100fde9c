/*
 * Builds a fixed catalogue of 32 puzzle pieces and appends them, in a fixed order, to the
 * inherited pieces list. Each piece is five polygons whose corners are fractions of a
 * width-by-height box. Every coordinate is a float fraction multiplied by width or height, so the
 * shapes stretch to any box, and a non-square box distorts them along one axis. The corner points
 * are computed once, inside the constructor. A few pieces get extra settings after construction: a
 * symmetric flag, a side count of four, or a Connector.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class TangramPieces extends unnamed.PieceList {
    /**
     * Each piece built below gets exactly five polygons, the same number held here. The
     * constructor never reads this field, so changing it does not change how many polygons a piece
     * receives.
     */
    public static int pieceCount = 5;
    /**
     * width and height are ints, promoted to float when multiplied by the fractions. Nothing
     * checks them: zero collapses every corner on that axis to 0, and a negative value mirrors the
     * shapes about the origin.
     */
    public TangramPieces (int width, int height) {
        // A fresh list is assigned before any add, so each instance holds exactly the 32 pieces
        // built below. A piece's index in pieces is its position in this constructor, 0 for the
        // first block and 31 for the last. Inserting, removing or reordering a block shifts the
        // index of every later piece.
        this.pieces = new ArrayList<>();
        // Each local below is filled once and then wrapped in a Piece. Go by the coordinates
        // rather than the names: triangle0, for example, holds five axis-aligned rectangles, and
        // square2 holds the same polygons as square.
        List<PointF[]> rectangle0;
        List<PointF[]> triangle1;
        List<PointF[]> triangle0;
        List<PointF[]> square;
        List<PointF[]> parallelogram;
        List<PointF[]> smalTriangles;
        List<PointF[]> diamond1;
        List<PointF[]> square2;
        List<PointF[]> hexagon0;
        List<PointF[]> hexagon1;
        List<PointF[]> hexagon2;
        List<PointF[]> hexagon3;
        List<PointF[]> hexagon4;
        List<PointF[]> triangle5;
        List<PointF[]> triangle6;
        List<PointF[]> triangle7;
        List<PointF[]> triangle8;
        List<PointF[]> triangle17;
        List<PointF[]> triangle2;
        List<PointF[]> triangle3;
        List<PointF[]> triangle4;
        List<PointF[]> triangle15;
        List<PointF[]> pentagon;
        List<PointF[]> triangle10;
        List<PointF[]> hexagon5;
        List<PointF[]> triangle14;
        List<PointF[]> triangle13;
        List<PointF[]> triangle11;
        List<PointF[]> triangle9;
        List<PointF[]> triangle12;
        List<PointF[]> rectangle;
        List<PointF[]> triangle16;

        // Each piece is a list of polygons whose corners are scaled to width and height.
        rectangle0 = new ArrayList<>();
        // Index 0 is a pinwheel of four strips around a centre square, covering the box without
        // overlap. The two fractions sum to one, so with width 240 the cuts fall at x = 70 and x =
        // 170. Each strip is then 170 long and 70 wide, and the centre polygon is 100 by 100. The
        // areas check: 4 × 170 × 70 + 100 × 100 = 57600 = 240 × 240.
        rectangle0.add(new PointF[] {new PointF(0, height), new PointF(0, 0.708333333f*height), new PointF(0.708333333f*width, 0.708333333f*height), new PointF(0.708333333f*width, height)});
        rectangle0.add(new PointF[] {new PointF(0, 0), new PointF(0.291666667f*width, 0), new PointF(0.291666667f*width, 0.708333333f*height), new PointF(0, 0.708333333f*height)});
        rectangle0.add(new PointF[] {new PointF(width, 0), new PointF(width, 0.291666667f*height), new PointF(0.291666667f*width, 0.291666667f*height), new PointF(0.291666667f*width, 0)});
        rectangle0.add(new PointF[] {new PointF(0.708333333f*width, height), new PointF(width, height), new PointF(width, 0.291666667f*height), new PointF(0.708333333f*width, 0.291666667f*height)});
        rectangle0.add(new PointF[] {new PointF(0.291666667f*width, 0.708333333f*height), new PointF(0.291666667f*width, 0.291666667f*height), new PointF(0.708333333f*width, 0.291666667f*height), new PointF(0.708333333f*width, 0.708333333f*height)});
        // Every block ends the same way: its polygon list goes into a new Piece, which is appended
        // to pieces. Blocks that change the Piece afterwards keep it in a local first. Corners
        // shared between polygons are written with identical literal expressions, so they evaluate
        // to identical floats and adjacent edges meet exactly.
        Piece square0 = new Piece(rectangle0);
        pieces.add(square0);

        // Index 1 is four corner hexagons meeting a centre octagon. Each corner polygon starts and
        // ends on an edge midpoint. The octagon reuses the three inner points of every corner
        // polygon, so all five regions share edges. With a 100 by 100 box, the octagon's left
        // vertex is at x = 20 and its top vertex at y = 20.
        triangle1 = new ArrayList<>();
        triangle1.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(0.5f*width, 0.2f*height), new PointF(0.388891666f*width, 0.388891666f*height), new PointF(0.2f*width, 0.5f*height), new PointF(0, 0.5f*height), new PointF(0, 0)});
        triangle1.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(width, 0), new PointF(width, 0.5f*height), new PointF(0.8f*width, 0.5f*height), new PointF(0.61111087f*width, 0.388891666f*height), new PointF(0.5f*width, 0.2f*height)});
        triangle1.add(new PointF[] {new PointF(0, height), new PointF(0, 0.5f*height), new PointF(0.2f*width, 0.5f*height), new PointF(0.388891666f*width, 0.6110833f*height), new PointF(0.5f*width, 0.8f*height), new PointF(0.5f*width, height)});
        triangle1.add(new PointF[] {new PointF(0.5f*width, height), new PointF(0.5f*width, 0.8f*height), new PointF(0.61110836f*width, 0.61110836f*height), new PointF(0.8f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, height)});
        triangle1.add(new PointF[] {new PointF(0.5f*width, 0.8f*height), new PointF(0.388891666f*width, 0.6110833f*height), new PointF(0.2f*width, 0.5f*height), new PointF(0.388891666f*width, 0.388891666f*height), new PointF(0.5f*width, 0.2f*height), new PointF(0.61111087f*width, 0.388891666f*height), new PointF(0.8f*width, 0.5f*height), new PointF(0.61110836f*width, 0.61110836f*height)});
        Piece triangle1Piece = new Piece(triangle1);
        // The symmetric flag is set on this piece only. Every other piece keeps whatever value
        // Piece gives the field by default.
        triangle1Piece.symmetric = true;
        pieces.add(triangle1Piece);

        // Index 2 splits the left half of the box into two rectangles at half height. The right
        // half is split into three bands, at one third and two thirds of the height. With height
        // 300 the right-hand cuts fall at y = 100 and y = 200, and the five rectangles cover the
        // box exactly.
        triangle0 = new ArrayList<>();
        triangle0.add(new PointF[] {new PointF(0, height), new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        triangle0.add(new PointF[] {new PointF(0, 0), new PointF(0, 0.5f*height), new PointF(0.5f*width, 0.5f*height), new PointF(0.5f*width, 0)});
        triangle0.add(new PointF[] {new PointF(0.5f*width, height), new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.5f*width, 0.666666667f*height)});
        triangle0.add(new PointF[] {new PointF(width, 0), new PointF(0.5f*width, 0), new PointF(0.5f*width, 0.333333333f*height), new PointF(width, 0.333333333f*height)});
        triangle0.add(new PointF[] {new PointF(width, 0.666666667f*height), new PointF(width, 0.333333333f*height), new PointF(0.5f*width, 0.333333333f*height), new PointF(0.5f*width, 0.666666667f*height)});
        pieces.add(new Piece(triangle0));

        // Index 3 is the four quadrants plus a centre square from 0.25 to 0.75 on each axis.
        // Unlike most pieces, the centre polygon overlaps all four quadrants instead of sitting
        // beside them. With width 200 it spans x = 50 to 150, crossing the quadrant line at 100.
        square = new ArrayList<>();
        square.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.5f*width, 0.5f*height), new PointF(0.5f*width, 0), new PointF(0, 0)});
        square.add(new PointF[] {new PointF(0, height), new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        square.add(new PointF[] {new PointF(0.5f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, 0), new PointF(0.5f*width, 0)});
        square.add(new PointF[] {new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, height)});
        square.add(new PointF[] {new PointF(0.25f*width, 0.25f*height), new PointF(0.25f*width, 0.75f*height), new PointF(0.75f*width, 0.75f*height), new PointF(0.75f*width, 0.25f*height)});
        Piece square1 = new Piece(square);
        // setSides(4) is called here and on the pieces at indices 5 and 7, which use the same four
        // quadrants. No other piece calls it.
        square1.setSides(4);
        pieces.add(square1);

        // Index 4 splits the lower half into two equal rectangles and the upper half into three
        // equal ones. With width 300, the upper cuts are at x = 100 and x = 200 and the lower cut
        // is at x = 150.
        parallelogram = new ArrayList<>();
        parallelogram.add(new PointF[] {new PointF(0, height), new PointF(0, 0.5f*height), new PointF(0.5f*width, 0.5f*height), new PointF(0.5f*width, height)});
        parallelogram.add(new PointF[] {new PointF(width, height), new PointF(width, 0.5f*height), new PointF(0.5f*width, 0.5f*height), new PointF(0.5f*width, height)});
        parallelogram.add(new PointF[] {new PointF(0, 0), new PointF(0, 0.5f*height), new PointF(0.333333333f*width, 0.5f*height), new PointF(0.333333333f*width, 0)});
        parallelogram.add(new PointF[] {new PointF(0.666666667f*width, 0), new PointF(0.333333333f*width, 0), new PointF(0.333333333f*width, 0.5f*height), new PointF(0.666666667f*width, 0.5f*height)});
        parallelogram.add(new PointF[] {new PointF(width, 0), new PointF(0.666666667f*width, 0), new PointF(0.666666667f*width, 0.5f*height), new PointF(width, 0.5f*height)});
        Piece parallelogram1 = new Piece(parallelogram);
        pieces.add(parallelogram1);

        // Index 5 uses the same four quadrants as index 3, but with a larger overlapping centre
        // square from 0.2 to 0.8. With width 100 that square spans x = 20 to 80 instead of 25 to
        // 75.
        smalTriangles = new ArrayList<>();
        smalTriangles.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.5f*width, 0.5f*height), new PointF(0.5f*width, 0), new PointF(0, 0)});
        smalTriangles.add(new PointF[] {new PointF(0, height), new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        smalTriangles.add(new PointF[] {new PointF(0.5f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, 0), new PointF(0.5f*width, 0)});
        smalTriangles.add(new PointF[] {new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, height)});
        smalTriangles.add(new PointF[] {new PointF(0.2f*width, 0.2f*height), new PointF(0.2f*width, 0.8f*height), new PointF(0.8f*width, 0.8f*height), new PointF(0.8f*width, 0.2f*height)});
        Piece square6 = new Piece(smalTriangles);
        // A Connector is added to this piece and to the one at index 7, and to no others. Both
        // calls pass 4 first; the second argument is 0 here and 1 there.
        square6.connectors.add(new Connector(4, 0));
        square6.setSides(4);
        pieces.add(square6);

        // Index 6 is five diamonds of equal size: a centre one, and four neighbours that each
        // share one edge with it. The polygons do not cover the whole box: the four box corners
        // and the region around each edge midpoint stay empty. With width 200, the top-left
        // diamond spans x = 0 to 100.
        diamond1 = new ArrayList<>();
        diamond1.add(new PointF[] {new PointF(0.5f*width, 0.25f*height), new PointF(0.25f*width, 0.5f*height), new PointF(0.5f*width, 0.75f*height), new PointF(0.75f*width, 0.5f*height)});
        diamond1.add(new PointF[] {new PointF(0.25f*width, 0), new PointF(0, 0.25f*height), new PointF(0.25f*width, 0.5f*height), new PointF(0.5f*width, 0.25f*height)});
        diamond1.add(new PointF[] {new PointF(0.75f*width, 0),new PointF(0.5f*width, 0.25f*height),new PointF(0.75f*width, 0.5f*height),new PointF(width, 0.25f*height)});
        diamond1.add(new PointF[] {new PointF(0.25f*width, 0.5f*height), new PointF(0, 0.75f*height), new PointF(0.25f*width, height), new PointF(0.5f*width, 0.75f*height)});
        diamond1.add(new PointF[] {new PointF(0.75f*width, 0.5f*height), new PointF(0.5f*width, 0.75f*height), new PointF(0.75f*width, height), new PointF(width, 0.75f*height)});
        Piece diamond1Piece = new Piece(diamond1);
        pieces.add(diamond1Piece);

        // Index 7 repeats, polygon for polygon, the coordinates of index 3. The two pieces differ
        // only in the Connector added to this one.
        square2 = new ArrayList<>();
        square2.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.5f*width, 0.5f*height), new PointF(0.5f*width, 0), new PointF(0, 0)});
        square2.add(new PointF[] {new PointF(0, height), new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        square2.add(new PointF[] {new PointF(0.5f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, 0), new PointF(0.5f*width, 0)});
        square2.add(new PointF[] {new PointF(0.5f*width, height), new PointF(0.5f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, height)});
        square2.add(new PointF[] {new PointF(0.25f*width, 0.25f*height), new PointF(0.25f*width, 0.75f*height), new PointF(0.75f*width, 0.75f*height), new PointF(0.75f*width, 0.25f*height)});
        Piece square7 = new Piece(square2);
        square7.connectors.add(new Connector(4, 1));
        square7.setSides(4);
        pieces.add(square7);

        // Index 8 has three horizontal bands, each one third high. The bottom band is cut at one
        // third of the width, the middle band is whole, and the top band is cut at two thirds.
        // With width 300, the bottom cut is at x = 100 and the top cut at x = 200.
        hexagon0 = new ArrayList<>();
        hexagon0.add(new PointF[] {new PointF(0, height), new PointF(0, 0.666666667f*height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0.333333333f*width, height)});
        hexagon0.add(new PointF[] {new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0.333333333f*width, height)});
        hexagon0.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0.666666667f*height), new PointF(0, 0.666666667f*height)});
        hexagon0.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(0.666666667f*width, 0), new PointF(0.666666667f*width, 0.333333333f*height)});
        hexagon0.add(new PointF[] {new PointF(0.666666667f*width, 0), new PointF(width, 0), new PointF(width, 0.333333333f*height), new PointF(0.666666667f*width, 0.333333333f*height)});
        pieces.add(new Piece(hexagon0));

        // Index 9 uses the same three bands as index 8 with the cuts swapped: the bottom band is
        // cut at two thirds of the width and the top band at one third.
        hexagon1 = new ArrayList<>();
        hexagon1.add(new PointF[] {new PointF(0, height), new PointF(0, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height)});
        hexagon1.add(new PointF[] {new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height)});
        hexagon1.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0.666666667f*height), new PointF(0, 0.666666667f*height)});
        hexagon1.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(0.333333333f*width, 0), new PointF(0.333333333f*width, 0.333333333f*height)});
        hexagon1.add(new PointF[] {new PointF(0.333333333f*width, 0), new PointF(width, 0), new PointF(width, 0.333333333f*height), new PointF(0.333333333f*width, 0.333333333f*height)});
        pieces.add(new Piece(hexagon1));

        // Index 10 has a left column one third wide, split at half height. To its right is a large
        // rectangle reaching down to two thirds of the height. The bottom-right strip is cut at
        // two thirds of the width. In a 300 by 300 box, the large rectangle is 200 by 200 and the
        // two bottom cells are each 100 by 100.
        hexagon2 = new ArrayList<>();
        hexagon2.add(new PointF[] {new PointF(0, height), new PointF(0.333333333f*width, height), new PointF(0.333333333f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        hexagon2.add(new PointF[] {new PointF(0, 0), new PointF(0, 0.5f*height), new PointF(0.333333333f*width, 0.5f*height), new PointF(0.333333333f*width, 0)});
        hexagon2.add(new PointF[] {new PointF(width, 0.666666667f*height), new PointF(width, 0), new PointF(0.333333333f*width, 0), new PointF(0.333333333f*width, 0.666666667f*height)});
        hexagon2.add(new PointF[] {new PointF(0.333333333f*width, height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height)});
        hexagon2.add(new PointF[] {new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height)});
        Piece hexagon = new Piece(hexagon2);
        pieces.add(hexagon);

        // Index 11 matches index 10 except that the left column is split at one third of the
        // height instead of half. With height 300, that cut moves from y = 150 to y = 100.
        hexagon3 = new ArrayList<>();
        hexagon3.add(new PointF[] {new PointF(0, height), new PointF(0.333333333f*width, height), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        hexagon3.add(new PointF[] {new PointF(0, 0), new PointF(0, 0.333333333f*height), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.333333333f*width, 0)});
        hexagon3.add(new PointF[] {new PointF(width, 0.666666667f*height), new PointF(width, 0), new PointF(0.333333333f*width, 0), new PointF(0.333333333f*width, 0.666666667f*height)});
        hexagon3.add(new PointF[] {new PointF(0.333333333f*width, height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height)});
        hexagon3.add(new PointF[] {new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height)});
        pieces.add(new Piece(hexagon3));

        // Index 12 has a left/right cut that moves with the band. The cut is at 0.5833 of the
        // width across the lower two thirds and at 0.4167 in the top band. The lower right part is
        // split again at two thirds of the height. With width 120 the two cuts fall at x = 70 and
        // x = 50.
        hexagon4 = new ArrayList<>();
        hexagon4.add(new PointF[] {new PointF(0, height), new PointF(0.583333333f*width, height), new PointF(0.583333333f*width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        hexagon4.add(new PointF[] {new PointF(0.583333333f*width, height), new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.583333333f*width, 0.666666667f*height)});
        hexagon4.add(new PointF[] {new PointF(width, 0.333333333f*height), new PointF(0.583333333f*width, 0.333333333f*height), new PointF(0.583333333f*width, 0.666666667f*height), new PointF(width, 0.666666667f*height)});
        hexagon4.add(new PointF[] {new PointF(width, 0), new PointF(0.416666667f*width, 0), new PointF(0.416666667f*width, 0.333333333f*height), new PointF(width, 0.333333333f*height)});
        hexagon4.add(new PointF[] {new PointF(0, 0), new PointF(0.416666667f*width, 0), new PointF(0.416666667f*width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        pieces.add(new Piece(hexagon4));

        // Index 13 has a full-height left column one third wide, and a two-by-two grid to its
        // right split at half height. In a 300 by 200 box, each grid cell is 100 by 100 and the
        // column is 100 by 200.
        triangle5 = new ArrayList<>();
        triangle5.add(new PointF[] {new PointF(0, height), new PointF(0.333333333f*width, height), new PointF(0.333333333f*width, 0), new PointF(0, 0)});
        triangle5.add(new PointF[] {new PointF(0.666666667f*width, 0), new PointF(0.333333333f*width, 0), new PointF(0.333333333f*width, 0.5f*height), new PointF(0.666666667f*width, 0.5f*height)});
        triangle5.add(new PointF[] {new PointF(width, 0), new PointF(0.666666667f*width, 0), new PointF(0.666666667f*width, 0.5f*height), new PointF(width, 0.5f*height)});
        triangle5.add(new PointF[] {new PointF(0.666666667f*width, height), new PointF(0.666666667f*width, 0.5f*height), new PointF(0.333333333f*width, 0.5f*height), new PointF(0.333333333f*width, height)});
        triangle5.add(new PointF[] {new PointF(width, height), new PointF(width, 0.5f*height), new PointF(0.666666667f*width, 0.5f*height), new PointF(0.666666667f*width, height)});
        pieces.add(new Piece(triangle5));

        // Index 14 has a top band 0.4167 of the height, cut into three equal cells, and a bottom
        // band cut at two thirds of the width. With height 120, the boundary between the bands is
        // at y = 50.
        triangle6 = new ArrayList<>();
        triangle6.add(new PointF[] {new PointF(0, 0), new PointF(0, 0.416666667f*height), new PointF(0.333333333f*width, 0.416666667f*height), new PointF(0.333333333f*width, 0)});
        triangle6.add(new PointF[] {new PointF(0.666666667f*width, 0), new PointF(0.666666667f*width, 0.416666667f*height), new PointF(0.333333333f*width, 0.416666667f*height), new PointF(0.333333333f*width, 0)});
        triangle6.add(new PointF[] {new PointF(width, 0), new PointF(0.666666667f*width, 0), new PointF(0.666666667f*width, 0.416666667f*height), new PointF(width, 0.416666667f*height)});
        triangle6.add(new PointF[] {new PointF(0, height), new PointF(0.666666667f*width, height), new PointF(0.666666667f*width, 0.416666667f*height), new PointF(0, 0.416666667f*height)});
        triangle6.add(new PointF[] {new PointF(width, height), new PointF(width, 0.416666667f*height), new PointF(0.666666667f*width, 0.416666667f*height), new PointF(0.666666667f*width, height)});
        pieces.add(new Piece(triangle6));

        // Index 15 has a left block 0.5833 of the width at full height. The right column is split
        // into quarters of the height; with height 200 those cuts are at y = 50, 100 and 150.
        triangle7 = new ArrayList<>();
        triangle7.add(new PointF[] {new PointF(0, height), new PointF(0, 0), new PointF(0.583333333f*width, 0), new PointF(0.583333333f*width, height)});
        triangle7.add(new PointF[] {new PointF(width, 0), new PointF(0.583333333f*width, 0), new PointF(0.583333333f*width, 0.25f*height), new PointF(width, 0.25f*height)});
        triangle7.add(new PointF[] {new PointF(0.583333333f*width, 0.25f*height), new PointF(0.583333333f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, 0.25f*height)});
        triangle7.add(new PointF[] {new PointF(0.583333333f*width, 0.5f*height), new PointF(0.583333333f*width, 0.75f*height), new PointF(width, 0.75f*height), new PointF(width, 0.5f*height)});
        triangle7.add(new PointF[] {new PointF(width, height), new PointF(width, 0.75f*height), new PointF(0.583333333f*width, 0.75f*height), new PointF(0.583333333f*width, height)});
        pieces.add(new Piece(triangle7));

        // Index 16 has a full-width top band one third high, above a two-by-two grid split at half
        // width and at two thirds of the height.
        triangle8 = new ArrayList<>();
        triangle8.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.333333333f*height)});
        triangle8.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0.666666667f*height), new PointF(0.5f*width, 0.666666667f*height), new PointF(0.5f*width, 0.333333333f*height)});
        triangle8.add(new PointF[] {new PointF(0.5f*width, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, 0.333333333f*height), new PointF(0.5f*width, 0.333333333f*height)});
        triangle8.add(new PointF[] {new PointF(0, height), new PointF(0.5f*width, height), new PointF(0.5f*width, 0.666666667f*height), new PointF(0, 0.666666667f*height)});
        triangle8.add(new PointF[] {new PointF(0.5f*width, height), new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.5f*width, 0.666666667f*height)});
        pieces.add(new Piece(triangle8));

        // Index 17 is index 16 turned upside down: a two-by-two grid in the upper two thirds, and
        // a full-width band across the bottom third.
        triangle17 = new ArrayList<>();
        triangle17.add(new PointF[] {new PointF(0, 0), new PointF(0, 0.333333333f*height), new PointF(0.5f*width, 0.333333333f*height), new PointF(0.5f*width, 0)});
        triangle17.add(new PointF[] {new PointF(0.5f*width, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0), new PointF(0.5f*width, 0)});
        triangle17.add(new PointF[] {new PointF(0, 0.666666667f*height), new PointF(0.5f*width, 0.666666667f*height), new PointF(0.5f*width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        triangle17.add(new PointF[] {new PointF(0.5f*width, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, 0.333333333f*height), new PointF(0.5f*width, 0.333333333f*height)});
        triangle17.add(new PointF[] {new PointF(0, height), new PointF(0, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, height)});
        pieces.add(new Piece(triangle17));

        // Index 18 has three bands of one third height. The middle band is cut at 0.4167 of the
        // width, the bottom band is whole, and the top band is cut at 0.5833. With width 120, the
        // cuts are at x = 50 and x = 70.
        triangle2 = new ArrayList<>();
        triangle2.add(new PointF[] {new PointF(0, 0.666666667f*height), new PointF(0.416666667f*width, 0.666666667f*height), new PointF(0.416666667f*width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        triangle2.add(new PointF[] {new PointF(0.416666667f*width, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, 0.333333333f*height), new PointF(0.416666667f*width, 0.333333333f*height)});
        triangle2.add(new PointF[] {new PointF(0, height), new PointF(0, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, height)});
        triangle2.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(0.583333333f*width, 0), new PointF(0.583333333f*width, 0.333333333f*height)});
        triangle2.add(new PointF[] {new PointF(width, 0.333333333f*height), new PointF(width, 0), new PointF(0.583333333f*width, 0), new PointF(0.583333333f*width, 0.333333333f*height)});
        pieces.add(new Piece(triangle2));

        // Index 19 uses the same three bands with the whole band moved to the middle. The top band
        // is cut at 0.5833 of the width and the bottom band at 0.4167.
        triangle3 = new ArrayList<>();
        triangle3.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(0.583333333f*width, 0), new PointF(0.583333333f*width, 0.333333333f*height)});
        triangle3.add(new PointF[] {new PointF(width, 0.333333333f*height), new PointF(width, 0), new PointF(0.583333333f*width, 0), new PointF(0.583333333f*width, 0.333333333f*height)});
        triangle3.add(new PointF[] {new PointF(0, height), new PointF(0, 0.666666667f*height), new PointF(0.416666667f*width, 0.666666667f*height), new PointF(0.416666667f*width, height)});
        triangle3.add(new PointF[] {new PointF(0.416666667f*width, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, height), new PointF(0.416666667f*width, height)});
        triangle3.add(new PointF[] {new PointF(0, 0.666666667f*height), new PointF(0, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0.666666667f*height)});
        pieces.add(new Piece(triangle3));

        // Index 20 has the band layout of index 8 with both outer bands cut at half width, so the
        // four outer cells are equal in size.
        triangle4 = new ArrayList<>();
        triangle4.add(new PointF[] {new PointF(0, height), new PointF(0, 0.666666667f*height), new PointF(0.5f*width, 0.666666667f*height), new PointF(0.5f*width, height)});
        triangle4.add(new PointF[] {new PointF(width, height), new PointF(width, 0.666666667f*height), new PointF(0.5f*width, 0.666666667f*height), new PointF(0.5f*width, height)});
        triangle4.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0.666666667f*height), new PointF(0, 0.666666667f*height)});
        triangle4.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(0.5f*width, 0), new PointF(0.5f*width, 0.333333333f*height)});
        triangle4.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(width, 0), new PointF(width, 0.333333333f*height), new PointF(0.5f*width, 0.333333333f*height)});
        pieces.add(new Piece(triangle4));

        // Index 21 is four right triangles in the corners around a centre diamond through the four
        // edge midpoints. These are the only three-point polygons in the catalogue. The triangles
        // and the diamond share those midpoints and together cover the box. With width 100, each
        // triangle's horizontal leg is 50.
        triangle15 = new ArrayList<>();
        triangle15.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(width, 0), new PointF(width, 0.5f*height)});
        triangle15.add(new PointF[] {new PointF(width, 0.5f*height), new PointF(width, height), new PointF(0.5f*width, height)});
        triangle15.add(new PointF[] {new PointF(0.5f*width, height), new PointF(0, height), new PointF(0, 0.5f*height)});
        triangle15.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0, 0), new PointF(0.5f*width, 0)});
        triangle15.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.5f*width, 0), new PointF(width, 0.5f*height), new PointF(0.5f*width, height)});
        pieces.add(new Piece(triangle15));

        // Index 22 is four corner pentagons around a diamond whose vertices sit a quarter of the
        // box inward from each edge midpoint. Each pentagon runs from a corner along two half
        // edges, then through two diamond vertices. With height 200, the diamond's top vertex is
        // at y = 50.
        pentagon = new ArrayList<>();
        pentagon.add(new PointF[] {new PointF(0, 0), new PointF(0.5f*width, 0), new PointF(0.5f*width, 0.25f*height), new PointF(0.25f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        pentagon.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(width, 0), new PointF(width, 0.5f*height), new PointF(0.75f*width, 0.5f*height), new PointF(0.5f*width, 0.25f*height)});
        pentagon.add(new PointF[] {new PointF(width, 0.5f*height), new PointF(width, height), new PointF(0.5f*width, height), new PointF(0.5f*width, 0.75f*height), new PointF(0.75f*width, 0.5f*height)});
        pentagon.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.25f*width, 0.5f*height), new PointF(0.5f*width, 0.75f*height), new PointF(0.5f*width, height), new PointF(0, height)});
        pentagon.add(new PointF[] {new PointF(0.5f*width, 0.25f*height), new PointF(0.75f*width, 0.5f*height), new PointF(0.5f*width, 0.75f*height), new PointF(0.25f*width, 0.5f*height)});
        pieces.add(new Piece(pentagon));

        // Index 23 is four quadrilaterals, each bordering one side of a centre square that runs
        // from one third to two thirds on each axis. Two of the outer shared edges are diagonals:
        // one from the top-right box corner to the square's top-right corner, and one from the
        // bottom-left box corner to the square's bottom-left corner. With a 300 box, the square
        // runs from 100 to 200.
        triangle10 = new ArrayList<>();
        triangle10.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0, 0), new PointF(width, 0), new PointF(0.666666667f*width, 0.333333333f*height)});
        triangle10.add(new PointF[] {new PointF(0.666666667f*width, 0.333333333f*height), new PointF(width, 0), new PointF(width, height), new PointF(0.666666667f*width, height)});
        triangle10.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0, height)});
        triangle10.add(new PointF[] {new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, height), new PointF(0, height)});
        triangle10.add(new PointF[] {new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.666666667f*height)});
        pieces.add(new Piece(triangle10));

        // Index 24 has the same centre diamond as index 22, surrounded by four quadrilaterals.
        // Each quadrilateral runs along part of the box edge and ends on diamond vertices. With
        // width 200, the first polygon's top edge runs from x = 0 to 150.
        hexagon5 = new ArrayList<>();
        hexagon5.add(new PointF[]{new PointF(0, 0), new PointF(0.75f*width, 0), new PointF(0.25f*width, 0.5f*height), new PointF(0, 0.25f*height)});
        hexagon5.add(new PointF[]{new PointF(0.75f*width, 0), new PointF(width, 0), new PointF(width, 0.75f*height), new PointF(0.5f*width, 0.25f*height)});
        hexagon5.add(new PointF[]{new PointF(width, 0.75f*height), new PointF(width, height), new PointF(0.25f*width, height), new PointF(0.75f*width, 0.5f*height)});
        hexagon5.add(new PointF[]{new PointF(0, 0.25f*height), new PointF(0.5f*width, 0.75f*height), new PointF(0.25f*width, height), new PointF(0, height)});
        hexagon5.add(new PointF[]{new PointF(0.5f*width, 0.25f*height), new PointF(0.75f*width, 0.5f*height), new PointF(0.5f*width, 0.75f*height), new PointF(0.25f*width, 0.5f*height)});
        pieces.add(new Piece(hexagon5));

        // Index 25 has a tall centre diamond from the top midpoint to the bottom midpoint,
        // spanning 0.25 to 0.75 of the width. It is flanked on each side by two quadrilaterals
        // split at half height. With width 200, the diamond's widest points are x = 50 and x =
        // 150.
        triangle14 = new ArrayList<>();
        triangle14.add(new PointF[] {new PointF(0, 0), new PointF(0.5f*width, 0), new PointF(0.25f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        triangle14.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.25f*width, 0.5f*height), new PointF(0.5f*width, height), new PointF(0, height)});
        triangle14.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(width, 0), new PointF(width, 0.5f*height), new PointF(0.75f*width, 0.5f*height)});
        triangle14.add(new PointF[] {new PointF(0.75f*width, 0.5f*height), new PointF(width, 0.5f*height), new PointF(width, height), new PointF(0.5f*width, height)});
        triangle14.add(new PointF[] {new PointF(0.5f*width, 0), new PointF(0.75f*width, 0.5f*height), new PointF(0.5f*width, height), new PointF(0.25f*width, 0.5f*height)});
        pieces.add(new Piece(triangle14));

        // Index 26 cuts the top half with a slanted line, from 0.5833 of the width on the top edge
        // to the centre point. The bottom half holds a centre trapezoid that narrows toward the
        // bottom edge, between two side trapezoids. With width 120, the centre trapezoid is 60
        // wide at mid-height and 40 wide at the bottom.
        triangle13 = new ArrayList<>();
        triangle13.add(new PointF[] {new PointF(0, 0), new PointF(0.5833333f*width, 0), new PointF(0.5f*width, 0.5f*height), new PointF(0, 0.5f*height)});
        triangle13.add(new PointF[] {new PointF(0.5833333f*width, 0), new PointF(width, 0), new PointF(width, 0.5f*height), new PointF(0.5f*width, 0.5f*height)});
        triangle13.add(new PointF[] {new PointF(0.75f*width,0.5f*height), new PointF(width, 0.5f*height), new PointF(width, height), new PointF(0.666666667f*width, height)});
        triangle13.add(new PointF[] {new PointF(0, 0.5f*height), new PointF(0.25f*width, 0.5f*height), new PointF(0.333333333f*width, height), new PointF(0, height)});
        triangle13.add(new PointF[] {new PointF(0.25f*width, 0.5f*height), new PointF(0.75f*width, 0.5f*height), new PointF(0.666666667f*width, height), new PointF(0.333333333f*width, height)});
        Piece triangle = new Piece(triangle13);
        pieces.add(triangle);

        // Index 27 has top and bottom strips whose inner edges slope across the box. Between them
        // is a row of three cells that shrink from left to right and follow both slopes exactly.
        // With height 120, the left cell spans y = 20 to 100 at x = 0, the middle cell y = 30 to
        // 90 at one third of the width, and the right cell y = 50 to 70 at the right edge.
        triangle11 = new ArrayList<>();
        triangle11.add(new PointF[] {new PointF(0, height), new PointF(0, 0.833333333f*height), new PointF(width, 0.583333333f*height), new PointF(width, height)});
        triangle11.add(new PointF[] {new PointF(0, 0.166666667f*height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.416666667f*height)});
        triangle11.add(new PointF[] {new PointF(0, 0.833333333f*height), new PointF(0, 0.166666667f*height), new PointF(0.333333333f*width, 0.25f*height), new PointF(0.333333333f*width, 0.75f*height)});
        triangle11.add(new PointF[] {new PointF(0.333333333f*width, 0.25f*height), new PointF(0.666666667f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.333333333f*width, 0.75f*height)});
        triangle11.add(new PointF[] {new PointF(0.666666667f*width, 0.333333333f*height), new PointF(width, 0.416666667f*height), new PointF(width, 0.583333333f*height), new PointF(0.666666667f*width, 0.666666667f*height)});
        pieces.add(new Piece(triangle11));

        // Index 28 uses the same construction with the slopes reversed, so the middle row widens
        // from left to right. With height 120, the left cell spans y = 50 to 70 at x = 0, and the
        // right cell spans y = 20 to 100 at the right edge.
        triangle9 = new ArrayList<>();
        triangle9.add(new PointF[] {new PointF(0, 0.416666667f*height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.166666667f*height)});
        triangle9.add(new PointF[] {new PointF(0, 0.583333333f*height), new PointF(width, 0.833333333f*height), new PointF(width, height), new PointF(0, height)});
        triangle9.add(new PointF[] {new PointF(0, 0.583333333f*height), new PointF(0, 0.416666667f*height), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.333333333f*width, 0.666666667f*height)});
        triangle9.add(new PointF[] {new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.25f*height), new PointF(0.666666667f*width, 0.75f*height), new PointF(0.333333333f*width, 0.666666667f*height)});
        triangle9.add(new PointF[] {new PointF(0.666666667f*width, 0.25f*height), new PointF(width, 0.166666667f*height), new PointF(width, 0.833333333f*height), new PointF(0.666666667f*width, 0.75f*height)});
        pieces.add(new Piece(triangle9));

        // Index 29 has three bands of one third height with a whole middle band. The top band is
        // cut by a slanted line from 0.3333 to 0.4167 of the width, and the bottom band by one
        // from 0.5833 to 0.6667. With width 120, the top cut runs from x = 40 to x = 50.
        triangle12 = new ArrayList<>();
        triangle12.add(new PointF[] {new PointF(0, 0), new PointF(0.333333333f*width, 0), new PointF(0.416666667f*width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        triangle12.add(new PointF[] {new PointF(0.333333333f*width, 0), new PointF(width, 0), new PointF(width, 0.333333333f*height), new PointF(0.416666667f*width, 0.333333333f*height)});
        triangle12.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0.666666667f*height), new PointF(0, 0.666666667f*height)});
        triangle12.add(new PointF[] {new PointF(0, 0.666666667f*height), new PointF(0.583333333f*width, 0.666666667f*height), new PointF(0.666666667f*width, height), new PointF(0, height)});
        triangle12.add(new PointF[] {new PointF(0.583333333f*width, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, height), new PointF(0.666666667f*width, height)});
        pieces.add(new Piece(triangle12));

        // Index 30 has full-width bands across the top and bottom thirds, and three equal cells in
        // the middle band. In a 300 by 300 box, each middle cell is 100 by 100.
        rectangle = new ArrayList<>();
        rectangle.add(new PointF[] {new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.333333333f*height), new PointF(0, 0.333333333f*height)});
        rectangle.add(new PointF[] {new PointF(0, 0.666666667f*height), new PointF(width, 0.666666667f*height), new PointF(width, height), new PointF(0, height)});
        rectangle.add(new PointF[] {new PointF(0, 0.333333333f*height), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0, 0.666666667f*height)});
        rectangle.add(new PointF[] {new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.333333333f*width, 0.666666667f*height)});
        rectangle.add(new PointF[] {new PointF(0.666666667f*width, 0.333333333f*height), new PointF(width, 0.333333333f*height), new PointF(width, 0.666666667f*height), new PointF(0.666666667f*width, 0.666666667f*height)});
        pieces.add(new Piece(rectangle));

        // Index 31 is a frame of four trapezoids around a centre square from one third to two
        // thirds on each axis. Each trapezoid's long side is one box edge, and its slanted sides
        // run from the box corners to the square's corners. With width 300, the top trapezoid is
        // 300 wide at y = 0 and 100 wide at y = 100.
        triangle16 = new ArrayList<>();
        triangle16.add(new PointF[] {new PointF(0, 0), new PointF(width, 0), new PointF(0.666666667f*width, 0.333333333f*height), new PointF(0.333333333f*width, 0.333333333f*height)});
        triangle16.add(new PointF[] {new PointF(width, 0), new PointF(width, height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.666666667f*width, 0.333333333f*height)});
        triangle16.add(new PointF[] {new PointF(0.666666667f*width, 0.666666667f*height), new PointF(width, height), new PointF(0, height), new PointF(0.333333333f*width, 0.666666667f*height)});
        triangle16.add(new PointF[] {new PointF(0, 0), new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.333333333f*width, 0.666666667f*height), new PointF(0, height)});
        triangle16.add(new PointF[] {new PointF(0.333333333f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.333333333f*height), new PointF(0.666666667f*width, 0.666666667f*height), new PointF(0.333333333f*width, 0.666666667f*height)});
        pieces.add(new Piece(triangle16));
    }
}
