/*
 * Builds fixed tile layouts for an area whose width and height go to ShapeGeometry. buildPattern
 * picks one hard-coded layout by number and creates each tile with ImageTransform.Builder. Every
 * size and offset comes from inherited fractional fields such as quarterWidth or thirdHeight,
 * never from literal numbers apart from 0. The constructor must run first so those superclass
 * fields exist. buildPattern only reads them and keeps no state between calls, so each call
 * returns a newly allocated list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The fraction fields used below (thirdWidth, twoThirdsWidth, quarterWidth, halfWidth,
 * threeQuartersWidth and the matching height fields) are not declared in this class, so they come
 * from ShapeGeometry's hierarchy; renaming them there breaks every branch here.
 */
public class HitboxPattern extends ShapeGeometry {
    /**
     * Package-private, so only code in package unnamed can create a pattern; width and height are
     * passed through without any check in this class.
     */
    HitboxPattern(float width, float height) {
        // Java requires the superclass call to come first, and the inherited fields that
        // buildPattern reads are set up through it.
        super(width, height);
    }

    // Splits the area into twelve tiles laid out by the given pattern (1-16); any other index yields an empty list.
    public ArrayList<ImageTransform> buildPattern(int patternIndex) {
        // A new list on every call, held only in this local variable, so callers may add to or
        // remove from the result without affecting later calls.
        ArrayList<ImageTransform> imageTransforms = new ArrayList<>();

        // The tests compare a primitive int for equality, so at most one branch runs and the order
        // of the tests does not change the result. For example, an index of 5 fails the first four
        // tests and fills the list from the fifth branch.
        if (patternIndex == 1) {
            // Pattern 1 is a plain grid of four rows by three columns, every tile thirdWidth by
            // quarterHeight. The offset pair steps through 0, thirdWidth and twoThirdsWidth across
            // and 0, quarterHeight, halfHeight and threeQuartersHeight down, row by row. The first
            // tile, like the first tile of every branch, uses the two-argument builder and passes
            // no offset.
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 2) {
            // Pattern 2 keeps four rows of quarterHeight tiles, but each row is a quarterWidth
            // tile at 0, a halfWidth tile at quarterWidth and a quarterWidth tile at
            // threeQuartersWidth. That gives three tiles per row and twelve in all, appended top
            // row first.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 3) {
            // Pattern 3 shares its top and bottom rows with pattern 2. The two middle rows differ:
            // two quarterWidth by halfHeight tiles start at quarterHeight, at offsets quarterWidth
            // and halfWidth, and span both middle rows. They are flanked by quarterWidth by
            // quarterHeight tiles at 0 and threeQuartersWidth, one pair at quarterHeight and one
            // at halfHeight.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 4) {
            // Patterns 4, 5 and 6 share eight quarterWidth by quarterHeight edge tiles at offsets
            // 0 and threeQuartersWidth on every quarter row. Their centre column is cut into
            // thirdHeight bands. In pattern 4 the top and bottom bands are single halfWidth tiles
            // at offsets 0 and twoThirdsHeight, and the middle band at thirdHeight is split into
            // two quarterWidth tiles. List order interleaves edge and centre tiles rather than
            // sorting by either offset.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 5) {
            // Pattern 5 uses the same eight edge tiles as pattern 4, but in the centre the top
            // band at 0 and the middle band at thirdHeight are whole halfWidth tiles. The bottom
            // band at twoThirdsHeight is split into two quarterWidth tiles at quarterWidth and
            // halfWidth.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 6) {
            // Pattern 6 completes the set. The split band is now the top one, with two
            // quarterWidth by thirdHeight tiles at offsets quarterWidth and halfWidth on 0. The
            // middle band at thirdHeight and the bottom band at twoThirdsHeight are each a single
            // halfWidth tile at quarterWidth.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 7) {
            // Pattern 7 has four quarterHeight rows, each made of two quarterWidth tiles at 0 and
            // quarterWidth followed by a halfWidth tile at halfWidth. Pattern 9 swaps this,
            // putting the halfWidth tile first.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 8) {
            // Pattern 8 opens with four quarterWidth by halfHeight tiles across the top at offsets
            // 0, quarterWidth, halfWidth and threeQuartersWidth. Below them come two rows of four
            // quarterWidth by quarterHeight tiles at halfHeight and threeQuartersHeight, giving
            // four plus eight tiles.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 9) {
            // Pattern 9 is pattern 7 reversed within each row: a halfWidth tile at 0, then
            // quarterWidth tiles at halfWidth and threeQuartersWidth. This repeats on all four
            // quarterHeight rows.
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 10) {
            // Pattern 10 turns pattern 8 upside down. Two rows of four quarter-by-quarter tiles at
            // 0 and quarterHeight come first. Then four quarterWidth by halfHeight tiles start at
            // halfHeight, one in each quarterWidth column.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, halfHeight).build());
        }
        else if (patternIndex == 11) {
            // Pattern 11 puts the tall tiles in the middle. A row of four quarter tiles at 0 is
            // followed by four quarterWidth by halfHeight tiles starting at quarterHeight. A row
            // of four quarter tiles at threeQuartersHeight comes last.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 12) {
            // Pattern 12 fills the top half with two rows of two halfWidth by quarterHeight tiles
            // at offsets 0 and halfWidth. The bottom half holds two rows of four quarterWidth
            // tiles at halfHeight and threeQuartersHeight, so the count is four plus eight.
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 13) {
            // Pattern 13 splits by columns. The left half holds four quarterWidth by halfHeight
            // tiles at 0 and quarterWidth, on rows 0 and halfHeight. The right half holds eight
            // quarter-by-quarter tiles at halfWidth and threeQuartersWidth on each quarter row.
            // The list is built in the order the tiles' top edges are reached, so left-half tiles
            // at halfHeight appear after the right-half row at quarterHeight.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 14) {
            // Pattern 14 is pattern 12 turned upside down. It has two rows of four quarter tiles
            // at 0 and quarterHeight, then two rows of two halfWidth by quarterHeight tiles at
            // halfHeight and threeQuartersHeight.
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 15) {
            // Pattern 15 mixes column widths. The top half uses thirdWidth tiles: a
            // halfHeight-tall tile at 0, two quarterHeight tiles stacked at thirdWidth (offsets 0
            // and quarterHeight), and a halfHeight-tall tile at twoThirdsWidth. The bottom half is
            // two rows of four quarterWidth tiles at halfHeight and threeQuartersHeight.
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (patternIndex == 16) {
            // Pattern 16 cuts the left half into thirdHeight bands: a halfWidth tile with no
            // offset, two quarterWidth tiles at thirdHeight, and a halfWidth tile at
            // twoThirdsHeight. The right half is eight quarter-by-quarter tiles at halfWidth and
            // threeQuartersWidth on each quarter row. Tiles of both halves are interleaved in the
            // list.
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            imageTransforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            imageTransforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        // The list filled above is returned directly; no field keeps a reference to it, so the
        // caller becomes its only holder.
        return imageTransforms;
    }
}
