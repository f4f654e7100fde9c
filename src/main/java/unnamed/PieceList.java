/*
 * Holds a mutable list of layouts that subclasses fill; getPieces returns the list itself, not a
 * copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The layouts a set offers for one photo count, in picker order.
 */
public class PieceList {
    protected List<Piece> pieces = new ArrayList<>();

    public List<Piece> getPieces() {
        return pieces;
    }
}
