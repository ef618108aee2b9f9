/*
 * Splits a fixed width and height into eighteen numbered layouts of eight rectangular pieces each,
 * and returns them as a list of ImageTransform objects. The constructor passes the size to
 * ShapeGeometry, which works out the halves, thirds and quarters once. createPattern reads only
 * those fields and builds a fresh list on each call, so calls don't affect each other. Each
 * builder call passes a piece's size, and every piece but the one filling the top-left corner also
 * passes an offset; read that way, every pattern covers the area without gaps or overlap.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds the transforms of numbered layout patterns within the given width and height.
 */
public class PatternGenerator extends ShapeGeometry {

    /**
     * The size is fixed for the life of the generator, since no field is recomputed later; a
     * different area needs a new instance.
     */
    public PatternGenerator(float width, float height) {
        super(width, height);
    }

    /**
     * Compares pattern against 1 through 18 in turn. Each of those numbers adds exactly eight
     * transforms, in the order written. Any other number, including zero or a negative one,
     * matches no branch and returns an empty list. Width and height are not checked, so a zero
     * size passes zero for every size and offset.
     */
    public ArrayList<ImageTransform> createPattern(int pattern) {
        ArrayList<ImageTransform> transforms = new ArrayList<>();

        if (pattern == 1) {
            // Pattern 1 splits the area into quadrants. Top-left and bottom-right each hold two
            // quarterWidth by halfHeight columns, and top-right and bottom-left each hold two
            // halfWidth by quarterHeight rows. For 800×600 the columns are 200×300 and the rows
            // are 400×150.
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());

            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 3).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, halfHeight).build());
        }
        else if (pattern == 2) {
            // Pattern 2 stacks three thirdHeight rows: three thirdWidth cells, then two halfWidth
            // cells, then three thirdWidth cells again.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }
        else if (pattern == 3) {
            // Pattern 3 is pattern 2 turned on its side: three thirdWidth columns, where the outer
            // two are cut into three cells and the middle one into two halfHeight cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }
        else if (pattern == 4) {
            // Pattern 4 is a grid of two halfWidth columns by four quarterHeight rows, filled down
            // the left column and then down the right.
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 3).build());

            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 3).build());
        }
        else if (pattern == 5) {
            // Pattern 5 is a grid of four quarterWidth columns by two halfHeight rows, filled
            // across the top row and then across the bottom.
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, halfHeight).build());
        }
        else if (pattern == 6) {
            // Pattern 6 puts a two-by-two block of thirdWidth by quarterHeight cells at the
            // top-left and one twoThirdsWidth by halfHeight piece below it. A column of three
            // thirdHeight cells sits at twoThirdsWidth on the right. The block ends at halfHeight,
            // where the large piece begins.
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());

            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, 0, halfHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }
        else if (pattern == 7) {
            // Pattern 7 flips the left side of pattern 6: the large piece now sits at the top, and
            // the two-by-two block of quarterHeight cells starts below it at halfHeight. The right
            // column is the same.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight * 3).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight * 3).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }
        else if (pattern == 8) {
            // Pattern 8 uses three rows of uneven height. topHalf is 0.3 of the height, and
            // bottomHalf, 0.7 of the height, is the offset of the bottom row, which leaves 0.4 for
            // the middle row. For a height of 600 these are 180 and 420, and the middle row is 600
            // − 360 = 240. The top row holds two quarterWidth cells and one halfWidth cell, the
            // bottom row mirrors it, and the middle row holds two halfWidth cells.
            float topHalf = halfHeight * 0.6f;
            float bottomHalf = halfHeight + (halfHeight * 0.4f);

            transforms.add(new ImageTransform.Builder(quarterWidth, topHalf).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, topHalf, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, topHalf, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, topHalf, 0, bottomHalf).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height - (topHalf * 2), 0, topHalf).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height - (topHalf * 2), halfWidth, topHalf).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, topHalf, quarterWidth * 2, bottomHalf).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, topHalf, quarterWidth * 3, bottomHalf).build());
        }
        else if (pattern == 9) {
            // Pattern 9 splits the area into four quarterWidth columns, each cut into one piece
            // three quarters high and one a quarter high. The first and third columns put the tall
            // piece on top, and the second and fourth put it below.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight * 3).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight * 3).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight * 3, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight * 3, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight * 3).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth * 3, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight * 3, quarterWidth * 3, quarterHeight).build());
        }
        else if (pattern == 10) {
            // sectHeight is the height left under one quarterHeight band, halved, which is
            // three-eighths of the height; sectWidth is half of twoThirdsWidth. For 900×800,
            // sectWidth is 300 and sectHeight is (800 − 200) / 2 = 300. The left two-thirds takes
            // the band of two sectWidth cells and the two full sectHeight rows, and the right
            // third takes four quarterHeight cells.
            float sectHeight = (height - quarterHeight) / 2.f;
            float sectWidth = twoThirdsWidth / 2.f;

            // top row
            transforms.add(new ImageTransform.Builder(sectWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(sectWidth, quarterHeight, sectWidth, 0).build());

            // two rows below the top row
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, sectHeight, 0, quarterHeight).build());
            // The offset quarterHeight + sectHeight is 500 in that example, so this row ends at
            // 800, the full height.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, sectHeight, 0, quarterHeight + sectHeight).build());

            // right column
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight * 3).build());
        }
        else if (pattern == 11) {
            // Pattern 11 swaps pattern 10's left side top for bottom. The two sectHeight rows
            // start at the top, and the band of sectWidth cells sits at sectHeight * 2, which is
            // three quarters of the height (600 for a height of 800). The right column is
            // unchanged.
            float sectHeight = (height - quarterHeight) / 2.f;
            float sectWidth = twoThirdsWidth / 2.f;

            // two top rows
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, sectHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, sectHeight, 0, sectHeight).build());

            // bottom row
            transforms.add(new ImageTransform.Builder(sectWidth, quarterHeight, 0, sectHeight * 2).build());
            transforms.add(new ImageTransform.Builder(sectWidth, quarterHeight, sectWidth, sectHeight * 2).build());

            // right column
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight * 3).build());
        }
        else if (pattern == 12) {
            // Pattern 12 stacks four quarterHeight rows: three thirdWidth cells, two rows spanning
            // the full width, then three thirdWidth cells again.
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            transforms.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight * 2).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight * 3).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight * 3).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight * 3).build());
        }
        else if (pattern == 13) {
            // w is the left edge of the right-hand quarter column, for example 600 when the width
            // is 800. Pattern 13 mirrors its outer columns: the left one has two quarterHeight
            // cells above a halfHeight cell, and the right one has a halfHeight cell above two
            // quarterHeight cells. The middle halfWidth column between them holds two halfHeight
            // pieces.
            float w = width - quarterWidth;

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, halfHeight).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, w, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, w, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, w, halfHeight + quarterHeight).build());
        }
        else if (pattern == 14) {
            // Pattern 14 puts a halfWidth by twoThirdsHeight piece at the top-left and a
            // two-by-two block of quarterWidth by thirdHeight cells to its right. A row of three
            // thirdWidth cells sits below, starting at twoThirdsHeight. The block is added
            // top-left, top-right, bottom-right and then bottom-left, so its list order differs
            // from reading order.
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth + quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth + quarterWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        }
        else if (pattern == 15) {
            // Pattern 15 turns pattern 14 upside down. The row of three thirdWidth cells comes
            // first. Below it, a two-by-two block of quarterWidth cells sits on the left, added
            // column by column, and a halfWidth by twoThirdsHeight piece sits on the right at
            // thirdHeight.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());

            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, thirdHeight).build());
        }
        else if (pattern == 16) {
            // Pattern 16 mirrors pattern 15 left to right. The large halfWidth piece sits on the
            // left under the top row, and the block of quarterWidth cells starts at halfWidth,
            // again added column by column.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, 0, thirdHeight).build());

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth * 3, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth * 3, twoThirdsHeight).build());
        }
        else if (pattern == 17) {
            // four quadrants, two shaped transforms each
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
            // Each quadrant gets two transforms over the same halfWidth by halfHeight rectangle,
            // and the two differ only in shape. The top-left and bottom-right pairs are PATH_315
            // and PATH_213, and the top-right and bottom-left pairs start with PATH_314. All eight
            // are built non-interactive.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_213).withVisible(false).withInteractive(false).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_213).withVisible(false).withInteractive(false).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_212).withVisible(false).withInteractive(false).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            // Only this transform leaves out withVisible(false), so it keeps the builder's default
            // visibility, while the other seven are hidden.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_800).withInteractive(false).build());
        }
        else if (pattern == 18) {
            // Pattern 18 uses the same quadrant rectangles as pattern 17, with the shape pairs
            // swapped between the diagonals. Top-right and bottom-left now take PATH_315 and
            // PATH_213, and top-left and bottom-right each include PATH_212. The PATH_801
            // transform here is the one not hidden.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_801).withInteractive(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_212).withVisible(false).withInteractive(false).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_212).withVisible(false).withInteractive(false).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_213).withVisible(false).withInteractive(false).build());

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_213).withVisible(false).withInteractive(false).build());
        }

        // Each call returns a new ArrayList, so a caller can change it without affecting later
        // calls.
        return transforms;
    }
}
