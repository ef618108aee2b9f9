/*
 * Turns a pattern number into a list of seven placed cells covering the area given to the
 * constructor. The constructor only forwards width and height to ShapeGeometry, and buildLayout
 * reads inherited measures such as thirdWidth, halfHeight and quarterWidth to size and place every
 * cell. Each cell is made with ImageTransform.Builder, taking a size and, for all but some first
 * cells, an x and y offset. Patterns 1 to 21 split the area into rows and columns of rectangles,
 * and pattern 22 places HEXAGON2 cells in staggered columns with withVisible(false). Any other
 * number yields an empty list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Adds no fields of its own, so every size and offset in buildLayout comes from members inherited
 * from ShapeGeometry.
 */
public class HexBrickLayout extends ShapeGeometry {

    /**
     * Passes the area size straight to the superclass; buildLayout depends on the measures
     * ShapeGeometry keeps for that size.
     */
    public HexBrickLayout(float width, float height) {
        super(width, height);
    }

    // Each pattern yields seven cells, given as (cell width, cell height[, x, y]).
    public ArrayList<ImageTransform> buildLayout(int pattern) {
        // A new list is made on each call, so callers never share results, and it stays empty when
        // pattern matches none of the branches, for example 0 or 23.
        ArrayList<ImageTransform> transforms = new ArrayList<>();

        if (pattern == 1) {
            // Two columns of two thirdWidth by halfHeight cells fill the left, and a right column
            // at twoThirdsWidth holds three thirdHeight cells; the unpositioned first cell takes
            // the top-left slot that the other six leave free.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 2) {
            // Mirror of pattern 1: the halfHeight cells sit at x thirdWidth and twoThirdsWidth,
            // and the three stacked thirdHeight cells form the left column, added after the larger
            // cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
        }

        else if (pattern == 3) {
            // Two rows of two halfWidth cells over the top two thirds of the height, then a bottom
            // row of three thirdWidth cells at y twoThirdsHeight.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 4) {
            // Three thirdWidth cells on top and bottom with one full-width band between them; the
            // band is sized with the whole width rather than a fraction.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 5) {
            // A full-width band first, then two rows of three cells starting at y thirdHeight.
            transforms.add(new ImageTransform.Builder(width, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 6) {
            // Two rows of three cells on top, with the full-width band last at y twoThirdsHeight.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, twoThirdsHeight).build());
        }

        else if (pattern == 7) {
            // One row of three thirdWidth cells, then two rows of two halfWidth cells below it.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        }

        else if (pattern == 8) {
            // Left and right columns of three stacked cells, with a single full-height cell at x
            // thirdWidth between them, added fourth.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, height, thirdWidth, 0).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 9) {
            // The left and middle columns each hold three stacked cells, and the seventh cell
            // spans the full height at x twoThirdsWidth.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, height, twoThirdsWidth, 0).build());
        }

        else if (pattern == 10) {
            // A full-height cell at the left edge, then the middle and right columns of three
            // stacked cells each.
            transforms.add(new ImageTransform.Builder(thirdWidth, height).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 11) {
            // The left half holds three thirdHeight cells, while the right half holds four
            // quarterHeight cells whose y steps through 0, 1, 2 and 3 times quarterHeight.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 3).build());
        }

        else if (pattern == 12) {
            // A full-height quarterWidth strip at the left, then three columns at 1, 2 and 3 times
            // quarterWidth, each split into a top and bottom halfHeight cell.
            transforms.add(new ImageTransform.Builder(quarterWidth, height).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, 0).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, halfHeight).build());
        }

        else if (pattern == 13) {
            // The top row's first two thirds, two twoThirdsWidth bands for the middle and bottom
            // rows on the left, and a right column of three cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 14) {
            // Two twoThirdsWidth bands across the top two rows on the left, two thirdWidth cells
            // in the bottom row, and a right column of three cells.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 15) {
            // Two small cells on top, two twoThirdsHeight cells below them at x 0 and thirdWidth,
            // and a right column of three cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 16) {
            // Two twoThirdsHeight cells across the top of the left two columns, two small cells
            // beneath, and a right column of three cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 17) {
            // A left column of three cells, twoThirdsHeight cells at the top of the middle and
            // right columns, and one small cell under each of those.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, thirdWidth, 0).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 18) {
            // The left column is a tall cell over a small one, the middle column a small cell over
            // a tall one starting at y thirdHeight, and the right column three small cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 19) {
            // A tall cell over a small one on the left, three stacked cells in the middle, and a
            // small cell over a tall one on the right.
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight).build());
        }

        else if (pattern == 20) {
            // Rows are not added in reading order here: a twoThirdsWidth band at the origin, a
            // small cell then a twoThirdsWidth band in the middle row, then the bottom row's three
            // cells, with the top-right cell added sixth.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }

        else if (pattern == 21) {
            // Top row is a twoThirdsWidth band then a small cell; the middle row holds three
            // cells; the bottom row puts a small cell at the left and a twoThirdsWidth band
            // starting at x thirdWidth.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
        }

        else if (pattern == 22) {
            // The gap is a tenth of the full width, for example 10 when width is 100.
            float offset = width / 10;

            // Each hexagon is narrower than half the width by one offset; with width 100 and
            // halfWidth 50, shapeWidth is 40.
            float shapeWidth = halfWidth - offset * 1;
            // Half a hexagon's width, used both to center the middle column and to place the right
            // column; 20 in the example above.
            float shapeWidth2 = shapeWidth / 2;

            // The middle column of three cells is centered on halfWidth by starting half a cell
            // width to its left, at x 30 for the example, so it spans 30 to 70 and its rows start
            // at 0, thirdHeight and twoThirdsHeight.
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, halfWidth - shapeWidth2, 0).withShape(ShapeType.HEXAGON2).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, halfWidth - shapeWidth2, thirdHeight).withShape(ShapeType.HEXAGON2).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, halfWidth - shapeWidth2, twoThirdsHeight).withShape(ShapeType.HEXAGON2).withVisible(false).build());
            // The left column starts at x 0 and is shifted down by half a row, at thirdHeight / 2
            // and halfHeight; with height 90 and thirdHeight 30 the cells run 15 to 45 and 45 to
            // 75, so they sit between the middle column's rows.
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, 0, thirdHeight / 2).withShape(ShapeType.HEXAGON2).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, 0, halfHeight).withShape(ShapeType.HEXAGON2).withVisible(false).build());

            // The right column starts at one and a half cell widths, x 60 in the example, so it
            // reaches 100, the right edge, and it uses the same half-row shift as the left column.
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, shapeWidth2 + shapeWidth, thirdHeight / 2).withShape(ShapeType.HEXAGON2).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(shapeWidth, thirdHeight, shapeWidth2 + shapeWidth, halfHeight).withShape(ShapeType.HEXAGON2).withVisible(false).build());
        }

        // Holds seven cells for any pattern from 1 to 22 and none otherwise; the list order
        // follows the add calls in the chosen branch.
        return transforms;
    }
}
