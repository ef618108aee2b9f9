/*
 * Maps a level number to a fixed arrangement of rectangles, each an ImageTransform built from a
 * width, a height and, on most tiles, a position, all taken from fraction fields inherited from
 * FineShapeGeometry. The constructor only forwards the area to the superclass, so those fields
 * must be set there before buildLevel reads them. buildLevel picks one hard-coded branch for a
 * level from 1 to 14, appends its tiles band by band into a fresh list and returns it. Any other
 * level gets an empty list. This class writes no fields of its own after construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Supplies fourteen fixed layouts. Unlike BonusLayout, it reads the finer fraction fields rather
 * than the whole width and height, and its level argument actually selects the pattern.
 */
public class LevelLayouts extends FineShapeGeometry {

    /**
     * Package-private, so only code in this package can create one. It passes the area straight to
     * the superclass and checks nothing itself, so zero or negative sizes are not rejected here.
     */
    LevelLayouts(float width, float height) {
        super(width, height);
    }

    /**
     * Returns a new list on every call, so a caller may add to, remove from or reorder it without
     * affecting later calls. Levels 1 to 14 each yield exactly nineteen tiles. A level of 0, a
     * negative level or anything above 14 falls through every branch and yields an empty list, so
     * callers that index into the result or divide by its size must expect that case. Tiles are
     * appended in a fixed order, so for a given level an index names the same rectangle on every
     * call.
     */
    public ArrayList<ImageTransform> buildLevel(int level) {
        // ArrayList keeps insertion order, which is what makes the tile order within each branch
        // meaningful to anything that reads the list by index.
        ArrayList<ImageTransform> shapes = new ArrayList<>();
        // Level 1 gives the left and right quarterWidth columns eight eighthHeight strips each.
        // The half-width centre holds three blocks: a quarter-height one at the top, a half-height
        // one below it and another quarter-height one at the bottom. With eighthHeight 50,
        // quarterHeight 100, halfHeight 200 and threeQuartersHeight 300, the side strips sit at y
        // 0, 50, 100, 150, 200, 250, 300 and 350, and the centre blocks start at 0, 100 and 300.
        if (level == 1) {
            // Building without withPosition leaves the position to the builder's own default.
            // Every level's first tile is built this way except level 6, which sets 0, 0
            // explicitly.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, eighthHeight).build());
            // This block runs from quarterWidth across halfWidth, so this branch places no tile at
            // x halfWidth anywhere.
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, eighthHeight).build());
            // From quarterHeight down, the side strips go left then right for each row. The top
            // and bottom bands instead list both left strips, then the centre block, then both
            // right strips.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, quarterHeight).build());
            // The half-by-half centre block starts at quarterHeight and is halfHeight tall, so the
            // centre column needs nothing more until threeQuartersHeight. The side strips in the
            // following rows fill the space beside it.
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, quarterHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, quarterHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            // The bottom centre block has the same halfWidth by quarterHeight size as the top one,
            // so the centre column reads the same from either end.
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 2) {
            // Level 2 swaps the roles of width and height in level 1. The top and bottom rows each
            // hold eight strips eighthWidth wide and quarterHeight tall, and the middle band holds
            // three halfHeight-tall blocks: a quarter-width one on each side of a half-width
            // centre. With eighthWidth 25, quarterWidth 50, halfWidth 100 and threeQuartersWidth
            // 150, the strips' x positions run 0, 25, 50, 75, 100, 125, 150 and 175.
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(quarterWidth + eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(halfWidth + eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth + eighthWidth, 0).build());
            // All three middle tiles start at quarterHeight and are halfHeight tall, so the bottom
            // strips start at threeQuartersHeight. The three widths, quarter, half and quarter,
            // span the full row when the fields hold the fractions their names give.
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(eighthWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(quarterWidth + eighthWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(halfWidth + eighthWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth + eighthWidth, threeQuartersHeight).build());
        } else if (level == 3) {
            // Levels 3 to 6 and 9 to 14 place every tile on four columns at x 0, quarterWidth,
            // halfWidth and threeQuartersWidth. They differ in how each quarterHeight band is
            // split: into four quarter squares, into quarter, half and quarter, or into two
            // eighthHeight rows. Level 3's top and bottom bands put two eighthHeight strips in
            // each outer column around two quarter squares. Its second band is quarter, half,
            // quarter, and its third band is four quarter squares, giving 6 + 3 + 4 + 6 = 19
            // tiles.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            // The half-width centre tile is why no tile in this band starts at halfWidth.
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 4) {
            // Level 4 keeps level 3's top and bottom bands and swaps its two middle bands. Four
            // quarter squares come at quarterHeight and the quarter, half, quarter split at
            // halfHeight, giving 6 + 4 + 3 + 6 = 19 tiles. Level 3's top and bottom bands have the
            // same shape, so level 4 is level 3's bands in reverse order.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 5) {
            // Level 5 uses level 4's top three bands but turns the bottom band into two
            // eighthHeight rows of quarter, half, quarter strips. These are listed row by row
            // across the full width rather than column by column, so the nineteen tiles end with
            // the three strips at threeQuartersHeight plus eighthHeight.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            // Half-width strips only eighthHeight tall take the place of the two quarter squares
            // that level 4 puts in the centre of its bottom band.
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 6) {
            // Level 6 stacks level 5's bands in reverse order: two eighthHeight rows of quarter,
            // half, quarter strips at the top, then quarter, half, quarter, then four quarter
            // squares, then level 3's bottom band. It is the only branch that gives its first tile
            // a position, 0, 0. It writes the second row's y as 0 + eighthHeight, which evaluates
            // to eighthHeight.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, 0 + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, 0 + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0 + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 7) {
            // Level 7 leaves the quarter grid in its outer columns. The top and bottom bands each
            // hold two eighthWidth strips at 0 and eighthWidth, two quarter squares, and two
            // eighthWidth strips at threeQuartersWidth and threeQuartersWidth plus eighthWidth.
            // The middle, from quarterHeight to threeQuartersHeight, is listed column by column:
            // two stacked quarter squares in each of the first two columns, one quarterWidth tile
            // halfHeight tall, then two eighthWidth tiles halfHeight tall, giving 6 + 7 + 6 = 19
            // tiles.
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth + eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            // This tile is halfHeight tall, so it alone fills the third column through both middle
            // bands, and nothing else starts at halfWidth until threeQuartersHeight.
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight).withPosition(threeQuartersWidth + eighthWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(eighthWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth + eighthWidth, threeQuartersHeight).build());
        } else if (level == 8) {
            // Level 8 keeps level 7's top and bottom bands and mirrors its middle left to right.
            // The middle holds two eighthWidth tiles halfHeight tall at the left, a quarterWidth
            // tile halfHeight tall at quarterWidth, then stacked quarter squares in the last two
            // columns. The middle is again listed column by column, upper square before lower, so
            // the tiles at indices 9 to 12 alternate between quarterHeight and halfHeight.
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth + eighthWidth, 0).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight).withPosition(eighthWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(eighthWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).withPosition(threeQuartersWidth + eighthWidth, threeQuartersHeight).build());
        } else if (level == 9) {
            // Level 9 goes band by band from the top: four quarter squares, then quarter, half,
            // quarter, then two eighthHeight rows each split quarter, half, quarter, then level
            // 3's bottom band, giving 4 + 3 + 6 + 6 = 19 tiles.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 10) {
            // Level 10 is level 9's bands in reverse order: level 3's top band, two eighthHeight
            // rows of quarter, half, quarter strips from quarterHeight, one quarter, half, quarter
            // band at halfHeight, and four quarter squares along the bottom.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, quarterHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, quarterHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, quarterHeight + eighthHeight).build());
            // With quarterHeight 100 and eighthHeight 50, the two strip rows above start at y 100
            // and 150, and this band starts at halfHeight, 200.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
        } else if (level == 11) {
            // Level 11 fills its first two bands with eight quarter squares and splits the third
            // into quarter, half, quarter. It cuts the bottom band into two rows of four
            // quarterWidth strips eighthHeight tall, giving 8 + 3 + 8 = 19 tiles.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            // The bottom band is listed row by row: all four strips at threeQuartersHeight come
            // before the four at threeQuartersHeight plus eighthHeight.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(quarterWidth, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(halfWidth, threeQuartersHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
        } else if (level == 12) {
            // Level 12 is level 11's bands in reverse order: eight eighthHeight strips in two rows
            // of four, then quarter, half, quarter at quarterHeight, then eight quarter squares in
            // the lower two bands.
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(quarterWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(halfWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
        } else if (level == 13) {
            // Level 13 puts eight quarter squares in the top two bands. At halfHeight comes an
            // eighthHeight row split quarter, half, quarter, and below it, at halfHeight plus
            // eighthHeight, a row of four quarter strips. It ends with four quarter squares,
            // giving 8 + 3 + 4 + 4 = 19 tiles.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(quarterWidth, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(halfWidth, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, halfHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
        } else if (level == 14) {
            // Level 14 reverses level 13's bands: four quarter squares, a row of four eighthHeight
            // strips at quarterHeight, a quarter, half, quarter strip row at quarterHeight plus
            // eighthHeight, then eight quarter squares across the bottom two bands.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(0, quarterHeight + eighthHeight).build());
            // The one half-width strip in this level sits in the lower eighthHeight row, the
            // reverse of level 13, where it sits in the upper one.
            shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight).withPosition(quarterWidth, quarterHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).withPosition(threeQuartersWidth, quarterHeight + eighthHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).withPosition(threeQuartersWidth, threeQuartersHeight).build());
        }

        // Every level reaches this return, including unmatched ones, which return the list still
        // empty. No branch throws for an unknown level.
        return shapes;
    }

}
