/*
 * Builds, for a numbered layout from 1 to 20, a list of nine ImageTransform pieces that divide or
 * overlay a rectangle. The constructor passes the size to ShapeGeometry, and buildPaths reads
 * inherited fraction fields such as quarterWidth and thirdHeight, and in two layouts width and
 * height, as each piece's extent and offset. buildPaths picks one branch by number and creates
 * each piece through ImageTransform.Builder. Some layouts set a ShapeType and visibility or
 * interactivity flags before build(). Each call returns a new list and changes no state, so calls
 * need no set order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declares no fields of its own; every size in buildPaths comes from inherited fields, so one
 * instance can produce any of its layouts repeatedly.
 */
public class LockPattern extends ShapeGeometry {
    /**
     * Package-private, so only code in this package can create a pattern; w and h go straight to
     * ShapeGeometry, the source of the fields read below.
     */
    LockPattern(float w, float h) {
        super(w, h);
    }

    /**
     * Returns the pieces in insertion order, and that order is the only link between a list index
     * and a region of the layout. Reordering the add calls therefore changes which index holds
     * which region.
     */
    public ArrayList<ImageTransform> buildPaths(int lockPatternNumber) {
        // A fresh list on each call, so the caller owns it and nothing is cached between calls.
        ArrayList<ImageTransform> paths = new ArrayList<>();
        // The number selects one branch. Values outside 1 to 20, including 0 and negatives, match
        // none and leave the list empty. Every branch that matches adds exactly nine pieces, so
        // callers see a size of 0 or 9.
        if (lockPatternNumber == 1) {
            // Pattern 1 frames a centre piece. Read as extent then offset, the corners are
            // quarterWidth by quarterHeight, the left and right edges are quarterWidth by
            // halfHeight from y quarterHeight, and the top and bottom edges are halfWidth by
            // quarterHeight from x quarterWidth. Pieces are added column by column rather than
            // around the ring, so the centre is eighth and the bottom edge ninth.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight + quarterHeight).build());

            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth + quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth + halfWidth, quarterHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth + quarterWidth, halfHeight + quarterHeight).build());

            // The centre starts at (quarterWidth, quarterHeight), the same offsets the edges use,
            // so its borders meet the frame. For example, with quarterWidth 25 and halfWidth 50 it
            // spans x 25 to 75, and the right edge starts at 75.
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight+quarterHeight).build());
        }
        else if (lockPatternNumber == 2) {
            // Pattern 2 places a twoThirdsWidth by halfHeight block at the origin. A two-by-two
            // block of thirdWidth by quarterHeight cells sits under it at y quarterHeight*2 and
            // *3, and a right-hand column of four such cells runs at x twoThirdsWidth, top to
            // bottom.
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight*2).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight*2).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight*3).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight*3).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight*2).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight*3).build());
        }
        else if (lockPatternNumber == 3) {
            // Pattern 3 is a plain three-by-three grid added row by row, left to right, so index i
            // sits at row i / 3 and column i % 3. For example, index 5 is row 1, column 2, at
            // (twoThirdsWidth, thirdHeight).
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 4) {
            // Pattern 4 starts with the two lower cells of the left column (y halfHeight, then
            // 3*quarterHeight) and only then the top-left cell, so list order does not follow
            // position. The top row and the upper middle cells follow.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, 3*quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            // The large twoThirdsWidth by halfHeight block comes last and fills the lower right
            // from (thirdWidth, halfHeight), beside the two left-column cells added first.
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, halfHeight).build());
        }
        else if (lockPatternNumber == 5) {
            // Pattern 5 puts the large block at the top right (x thirdWidth), with two stacked
            // cells to its left. The lower half is three columns by two rows of thirdWidth by
            // quarterHeight cells, and the right column of that grid is added last.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, 0).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, 2*quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 2*quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, 3*quarterHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 3*quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 2*quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 3*quarterHeight).build());
        }
        else if (lockPatternNumber == 6) {
            // Pattern 6 moves the large block to the lower left at (0, halfHeight). The middle
            // column holds two cells above it, the lower one added first, and the right column
            // holds four cells from top to bottom.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, 0, halfHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight*3).build());
        }
        else if (lockPatternNumber == 7) {
            // Pattern 7 has a top row of three thirdWidth cells, then three rows of two halfWidth
            // cells, with every left half added before any right half.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight*2).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight*3).build());

            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight*2).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight*3).build());
        }
        else if (lockPatternNumber == 8) {
            // Pattern 8 turns pattern 7 upside down: the three rows of halfWidth cells come first,
            // left column then right, and the row of three thirdWidth cells at y quarterHeight*3
            // comes last.
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight*2).build());

            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight*2).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight*3).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight*3).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight*3).build());
        }
        else if (lockPatternNumber == 9) {
            // Patterns 9 to 12 use four columns and three rows of quarterWidth by thirdHeight
            // cells, with one halfWidth by twoThirdsHeight block covering a two-by-two corner.
            // Here the block is at the top left, the two columns to its right are filled column by
            // column, and the bottom row of four follows.
            paths.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*2, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 10) {
            // Pattern 10 moves the block to the top right at (halfWidth, 0). It is added fifth,
            // between the top-left two-by-two cells and the bottom row.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*2, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 11) {
            // Pattern 11 puts the block at the bottom left, at (0, thirdHeight). The top row's
            // four cells and the right two columns' middle cells surround it, and the bottom-right
            // pair comes last.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, 0, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, 0).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*2, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 12) {
            // Pattern 12 puts the block at the bottom right, at (halfWidth, thirdHeight). It is
            // added seventh, after the top-left two-by-two cells and the top-right pair.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, 0).build());

            paths.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 13) {
            // Pattern 13 gives the left column three thirdHeight cells, and the other three
            // columns two halfHeight cells each, top row before bottom row.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth*2, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth*3, 0).build());

            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth*2, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth*3, halfHeight).build());
        }
        else if (lockPatternNumber == 14) {
            // Pattern 14 mirrors that layout: the three left columns of two halfHeight cells are
            // added in a mixed order, then the right column at quarterWidth*3 is split into three
            // thirdHeight cells.
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());

            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth*2, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth*2, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 15) {
            // w and h are the mean of the half and quarter fractions, so two of them side by side
            // span halfWidth + quarterWidth. For example, with halfWidth 50 and quarterWidth 25, w
            // is 37.5 and the two top pieces cover x 0 to 75, exactly where the right column
            // starts.
            float w = (halfWidth+quarterWidth)/2;
            float h = (halfHeight+quarterHeight)/2;

            // Pattern 15 is a pinwheel around the centre. Two w-wide strips run along the top from
            // x 0, two h-tall strips run down the right edge, and two run along the bottom shifted
            // right by quarterWidth. Two more run up the left edge shifted down by quarterHeight,
            // so each side leaves a corner for the next.
            paths.add(new ImageTransform.Builder(w, quarterHeight).build());
            paths.add(new ImageTransform.Builder(w, quarterHeight, w, 0).build());

            // The right column starts where the top strips end (quarterWidth + halfWidth), and its
            // second piece starts at h. The two therefore stack to halfHeight + quarterHeight,
            // which is the y of the bottom strips.
            paths.add(new ImageTransform.Builder(quarterWidth, h, quarterWidth+halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, h, quarterWidth+halfWidth, h).build());

            // The bottom strips begin at x quarterWidth, leaving the bottom-left corner to the
            // left column, whose second piece starts at quarterHeight + h.
            paths.add(new ImageTransform.Builder(w, quarterHeight, quarterWidth, quarterHeight+halfHeight).build());
            paths.add(new ImageTransform.Builder(w, quarterHeight, w+quarterWidth, quarterHeight+halfHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, h, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, h, 0, quarterHeight+h).build());

            // The centre, halfWidth by halfHeight at (quarterWidth, quarterHeight), is bounded on
            // all four sides by the inner edges of the strips.
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, quarterHeight).build());
        }
        else if (lockPatternNumber == 16) {
            // Pattern 16 splits by row: three thirdWidth cells on top, two halfWidth cells in the
            // middle and four quarterWidth cells at the bottom.
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*2, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth*3, twoThirdsHeight).build());
        }
        else if (lockPatternNumber == 17) {
            // Pattern 17 does the same by column: three thirdHeight cells on the left, two
            // halfHeight cells in the middle and four quarterHeight cells on the right.
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());

            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 2*quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 3*quarterHeight).build());
        }
        else if (lockPatternNumber == 18) {
            // Pattern 18 stacks two shaped pieces on each quadrant, each built with
            // withVisible(false) and withInteractive(false). The quadrants run top left, bottom
            // right, top right, bottom left. The ShapeType pairs differ by quadrant, so moving
            // offsets between lines changes which shape sits where.
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_213).withVisible(false).withInteractive(false).build());

            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_213).withVisible(false).withInteractive(false).build());

            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_212).withVisible(false).withInteractive(false).build());

            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_800).withVisible(false).withInteractive(false).build());

            // The ninth piece, thirdWidth by thirdHeight at half of twoThirdsWidth and
            // twoThirdsHeight, is the only one in this pattern built without withVisible(false).
            // It is still non-interactive.
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth/2, twoThirdsHeight/2).withShape(ShapeType.PATH_900).withInteractive(false).build());
        }
        else if (lockPatternNumber == 19) {
            // Pattern 19 measures in twelfths of width, read directly rather than through a
            // fraction field. Each of its three thirdHeight rows holds three shaped pieces whose
            // widths add up to more than 12 units.
            float u = width / 12f;

            // Row one has pieces of 3, 8 and 3 units at x 0, 2 and 9, so neighbours overlap by one
            // unit. For example, width 120 gives u 10 and pieces spanning 0 to 30, 20 to 100 and
            // 90 to 120.
            paths.add(new ImageTransform.Builder(u*3, thirdHeight).withShape(ShapeType.PATH_901).build());
            paths.add(new ImageTransform.Builder(u*8, thirdHeight, u*2, 0).withShape(ShapeType.PATH_902).build());
            paths.add(new ImageTransform.Builder(u*3, thirdHeight, u*9, 0).withShape(ShapeType.PATH_903).build());

            // Row two has pieces of 4, 6 and 4 units at x 0, 3 and 8. They span 0 to 4, 3 to 9 and
            // 8 to 12 units, again with one unit of overlap at each join.
            paths.add(new ImageTransform.Builder(u*4, thirdHeight, 0, thirdHeight).withShape(ShapeType.PATH_904).build());
            paths.add(new ImageTransform.Builder(u*6, thirdHeight, u*3, thirdHeight).withShape(ShapeType.PATH_905).build());
            paths.add(new ImageTransform.Builder(u*4, thirdHeight, u*8, thirdHeight).withShape(ShapeType.PATH_906).build());

            // Row three has pieces of 5, 4 and 5 units at x 0, 4 and 7, spanning 0 to 5, 4 to 8
            // and 7 to 12 units.
            paths.add(new ImageTransform.Builder(u*5, thirdHeight, 0, twoThirdsHeight).withShape(ShapeType.PATH_907).build());
            paths.add(new ImageTransform.Builder(u*4, thirdHeight, u*4, twoThirdsHeight).withShape(ShapeType.PATH_908).build());
            paths.add(new ImageTransform.Builder(u*5, thirdHeight, u*7, twoThirdsHeight).withShape(ShapeType.PATH_909).build());
        }
        else if (lockPatternNumber == 20) {
            // Pattern 20 builds a cross: w and h are 45 percent of the full width and height. For
            // example, width 200 and height 100 give w 90 and h 45.
            float u_w = width / 10f;
            float u_h = height / 10f;
            float w = u_w * 4.5f;
            float h = u_h * 4.5f;

            // x and y centre that box, so x is 27.5 percent of width; with the example sizes x is
            // 55 and y is 27.5.
            float x = (width - w) / 2f;
            float y = (height - h) / 2f;

            // Four plain halfWidth by halfHeight quadrants come first, in the order top left, top
            // right, bottom left, bottom right, with no shape set.
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());

            // The centred box and four arms follow, each with its own ShapeType. They overlap the
            // quadrants rather than replace them.
            paths.add(new ImageTransform.Builder(w, h, x, y).withShape(ShapeType.PATH_910).build());
            // The top arm is w wide and y tall from (x, 0). The bottom arm has the same size from
            // height - y, so with the example sizes it covers y 72.5 to 100.
            paths.add(new ImageTransform.Builder(w, y, x, 0).withShape(ShapeType.PATH_911).build());
            // The side arms are x wide and h tall at height y. The right arm starts at x + w and
            // ends at x + w + x, which equals width, for example 145 to 200.
            paths.add(new ImageTransform.Builder(x, h, x + w, y).withShape(ShapeType.PATH_912).build());
            paths.add(new ImageTransform.Builder(w, y, x, height - y).withShape(ShapeType.PATH_913).build());
            paths.add(new ImageTransform.Builder(x, h, 0, y).withShape(ShapeType.PATH_914).build());

        }


        // Reached by every branch and by unmatched numbers, which return the empty list.
        return paths;
    }
}
