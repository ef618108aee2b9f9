/*
 * Turns a numbered layout level into four ImageTransform pieces laid over a rectangle whose size
 * is given to the constructor. buildPaths walks one if-else chain on the level, and each branch
 * builds its pieces with ImageTransform.Builder from sizes that this class reads but does not
 * declare. Some branches also attach a ShapeType outline or mark pieces as not visible. buildPaths
 * only reads those sizes and changes no field, so it can be called any number of times, for any
 * level, in any order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declares no fields of its own; width, height and the fraction sizes read below, such as
 * halfWidth, thirdHeight and twoThirdsWidth, are inherited from ShapeGeometry.
 */
public class PathFactory extends ShapeGeometry {

    /**
     * Passes the full size straight to ShapeGeometry; nothing here rejects zero or negative sizes,
     * which would flow unchanged into every piece built from width or height.
     */
    public PathFactory(float width, float height) {
        super(width, height);
    }

    // Builds the four piece transforms for the given layout; unknown layouts give an empty list.
    public ArrayList<ImageTransform> buildPaths(int level) {
        // A new list is made on every call, so a caller that edits the returned list does not
        // affect later calls.
        ArrayList<ImageTransform> transforms = new ArrayList<>();
        // The branches are exclusive and tried in order. As the steps in each branch show, Builder
        // takes a piece's width and height, and then its horizontal and vertical offset; the
        // two-argument form is used where a piece sits at 0, 0. Level 1 makes four full-height
        // columns: with quarterWidth 100 the offsets are 0, 100, 200 and 300.
        if (level == 1) {
            transforms.add(new ImageTransform.Builder(quarterWidth, height).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, height, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, height, quarterWidth * 2, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, height, quarterWidth * 3, 0).build());
        } else if (level == 2) {
            // Quadrants, listed top-left, top-right, bottom-left, bottom-right.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
        } else if (level == 3) {
            // List order does not follow position here: the first piece is the full-height right
            // half, then three stacked left cells at y 0, thirdHeight and twoThirdsHeight.
            transforms.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
        } else if (level == 4) {
            // Mirror of level 3: the full-height half is on the left and is still listed first,
            // with the stacked cells at x halfWidth.
            transforms.add(new ImageTransform.Builder(halfWidth, height).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 5) {
            // A wide column of twoThirdsWidth beside three stacked cells of thirdWidth; level 6
            // puts the wide column on the right at x thirdWidth, again listing it first.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 6) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
        } else if (level == 7) {
            // A full-width band on top with three cells in a row below it; level 7 gives the band
            // twoThirdsHeight, and level 8 gives the band and the row halfHeight each.
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 8) {
            transforms.add(new ImageTransform.Builder(width, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 9) {
            // Three cells in a row over a full-width bottom half. The third cell is placed at
            // width - thirdWidth, so its right edge lands exactly on width: width 900 and
            // thirdWidth 300 give x 600.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, width - thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());
        } else if (level == 10) {
            // Same pattern as level 9, but with a row of thirdHeight cells over a full-width band
            // of twoThirdsHeight that starts at thirdHeight.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, width - thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight, 0, thirdHeight).build());
        } else if (level == 11) {
            // Four full-width rows stepping down by quarterHeight.
            transforms.add(new ImageTransform.Builder(width, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight * 2).build());
            transforms.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight * 3).build());
        } else if (level == 12) {
            // Levels 12 to 14 use three full-width rows of thirdHeight and split one of them into
            // two halfWidth cells; here the top row is split. The bottom row starts at height -
            // thirdHeight so it ends on height.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, height - thirdHeight).build());
        } else if (level == 13) {
            // The middle row is split into two halfWidth cells.
            transforms.add(new ImageTransform.Builder(width, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, height - thirdHeight).build());
        } else if (level == 14) {
            // The bottom row is split into two halfWidth cells, starting at twoThirdsHeight.
            transforms.add(new ImageTransform.Builder(width, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 15) {
            // Levels 15 to 17 are the column form of 12 to 14: three thirdWidth columns, one cut
            // into two halfHeight cells. Level 15 cuts the left column, and its last column starts
            // at width - thirdWidth.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, height, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, height, width - thirdWidth, 0).build());
        } else if (level == 16) {
            // The middle column is cut into two halfHeight cells, with the outer columns full
            // height.
            transforms.add(new ImageTransform.Builder(thirdWidth, height).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, height, width - thirdWidth, 0).build());
        } else if (level == 17) {
            // The right column, at twoThirdsWidth, is cut into two halfHeight cells.
            transforms.add(new ImageTransform.Builder(thirdWidth, height).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, height, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 18) {
            // A left block halfWidth wide and height - thirdHeight tall sits beside two stacked
            // thirdHeight cells, over a full-width bottom row; with height 900 and thirdHeight 300
            // the block is 600 tall and the row starts at 600.
            transforms.add(new ImageTransform.Builder(halfWidth, height - thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, height - thirdHeight).build());
        } else if (level == 19) {
            // Mirror of level 18: the two stacked cells are on the left, and the tall block is on
            // the right and listed third.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height - thirdHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, height - thirdHeight).build());
        } else if (level == 20) {
            // A full-width top row; below it, two stacked cells on the left and one
            // twoThirdsHeight cell on the right starting at thirdHeight.
            transforms.add(new ImageTransform.Builder(width, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, thirdHeight).build());
        } else if (level == 21) {
            // Mirror of level 20 under the same top row: the tall cell is on the left and the two
            // stacked cells are on the right.
            transforms.add(new ImageTransform.Builder(width, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 22) {
            // Two halfWidth columns, each made of one thirdHeight cell and one twoThirdsHeight
            // cell: the left column has the short cell on top, the right column has it at the
            // bottom.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, height - thirdHeight).build());
        } else if (level == 23) {
            // The reverse of level 22, with the bottom-left short cell listed first and the
            // top-right short cell listed last.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
        } else if (level == 24) {
            // Levels 24 to 27 use two halfHeight rows, each split into a thirdWidth cell and a
            // twoThirdsWidth cell. Here the top row is wide then narrow and the bottom row narrow
            // then wide; the list order is top-right, then bottom-left.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, halfHeight).build());
        } else if (level == 25) {
            // The top row is narrow then wide, and the bottom row wide then narrow.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 26) {
            // Both rows are narrow then wide, listed top-left, top-right, bottom-left,
            // bottom-right.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, halfHeight).build());
        } else if (level == 27) {
            // Both rows are wide then narrow, in the same listing order as level 26.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 28) {
            // Levels 28 to 35 split a three-by-three grid of third units into pieces of one by
            // one, one by two, two by two and two by one cells, which add up to all nine cells.
            // Here, in grid units of width by height: 1x1 at (0,0), 1x2 at (0,1), 2x2 at (1,0) and
            // 2x1 at (1,2). Each later level turns or mirrors this arrangement.
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
        } else if (level == 29) {
            // The 2x2 piece is at the origin, with the 2x1 piece below it and the 1x1 and 1x2
            // pieces down the right column.
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight).build());
        } else if (level == 30) {
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());
        } else if (level == 31) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 32) {
            // Differs from level 28 only on the right: the 2x1 piece is on top and the 2x2 piece
            // below it at (1,1).
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());
        } else if (level == 33) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight).build());
        } else if (level == 34) {
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
        } else if (level == 35) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 36) {
            // Sizes here are computed locally at five eighths of the full size. The four pieces
            // overlap, and each has its own outline. With width and height 800: 400x500 at 0,0;
            // 500x400 at 300,0; 400x500 at 400,300; 500x400 at 0,400. Each piece therefore reaches
            // 100 past the centre line.
            float fiveEighthsWidth = width * 0.625f;
            float fiveEighthsHeight = height * 0.625f;
            transforms.add(new ImageTransform.Builder(halfWidth, fiveEighthsHeight).withShape(ShapeType.PATH_400).build());
            transforms.add(new ImageTransform.Builder(fiveEighthsWidth, halfHeight, width * 0.375f, 0).withShape(ShapeType.PATH_401).build());
            transforms.add(new ImageTransform.Builder(halfWidth, fiveEighthsHeight, halfWidth, height * 0.375f).withShape(ShapeType.PATH_402).build());
            transforms.add(new ImageTransform.Builder(fiveEighthsWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_403).build());
        } else if (level == 37) {
            // Only the first piece, the bottom half with PATH_404, is visible. The three hidden
            // pieces cover the top half, the left half and the right half.
            transforms.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_404).build());
            transforms.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_303).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_309).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_308).withVisible(false).build());
        } else if (level == 38) {
            // Thirds are computed locally from float literals rather than read from the inherited
            // fields. With width and height 900 the pieces are 600x450 at 0,0; 450x600 at 450,0;
            // 600x450 at 300,450; and 450x600 at 0,300, winding around the centre.
            float twoThirdsOfWidth = width * 0.6666667f;
            float twoThirdsOfHeight = height * 0.6666667f;
            float oneThirdOfWidth = width * 0.33333334f;
            float oneThirdOfHeight = height * 0.33333334f;
            transforms.add(new ImageTransform.Builder(twoThirdsOfWidth, halfHeight).withShape(ShapeType.PATH_405).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsOfHeight, halfWidth, 0).withShape(ShapeType.PATH_406).build());
            transforms.add(new ImageTransform.Builder(twoThirdsOfWidth, halfHeight, oneThirdOfWidth, halfHeight).withShape(ShapeType.PATH_407).build());
            transforms.add(new ImageTransform.Builder(halfWidth, twoThirdsOfHeight, 0, oneThirdOfHeight).withShape(ShapeType.PATH_408).build());
        } else if (level == 39) {
            // Fifths are computed locally. With width and height 1000: a shaped 600x600 at 0,0; a
            // plain 400x400 at 600,0; a shaped 600x600 at 400,400; and a plain 400x400 at 0,600.
            // The two shaped pieces overlap over 400 to 600 on both axes, and only they get a
            // ShapeType.
            float threeFifthsWidth = width * 0.6f;
            float threeFifthsHeight = height * 0.6f;
            float twoFifthsWidth = width * 0.4f;
            float twoFifthsHeight = height * 0.4f;
            transforms.add(new ImageTransform.Builder(threeFifthsWidth, threeFifthsHeight).withShape(ShapeType.PATH_409).build());
            transforms.add(new ImageTransform.Builder(twoFifthsWidth, twoFifthsHeight, threeFifthsWidth, 0).build());
            transforms.add(new ImageTransform.Builder(threeFifthsWidth, threeFifthsHeight, twoFifthsWidth, twoFifthsHeight).withShape(ShapeType.PATH_410).build());
            transforms.add(new ImageTransform.Builder(twoFifthsWidth, twoFifthsHeight, 0, threeFifthsHeight).build());
        } else if (level == 40) {
            // The first three pieces are hidden. Only the last, a full-height PATH_411 piece at
            // the origin using the locally computed two thirds of the width, is visible.
            float twoThirdsOfWidth = width * 0.6666667f;
            float twoThirdsOfHeight = height * 0.6666667f;
            transforms.add(new ImageTransform.Builder(twoThirdsOfWidth, height, thirdWidth, 0).withShape(ShapeType.PATH_412).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(twoThirdsOfWidth, thirdHeight, thirdWidth, twoThirdsOfHeight).withShape(ShapeType.PATH_302).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(twoThirdsOfWidth, thirdHeight).withShape(ShapeType.PATH_303).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(twoThirdsOfWidth, height).withShape(ShapeType.PATH_411).build());
        } else if (level == 41) {
            // With thirdWidth 300: thirdsWidth is 100, narrowWidth 400 and wideWidth 500, so with
            // width 900 the first two rows start at x 500 and 400. Both end on the right edge, and
            // the rows get wider from top to bottom. The full-height PATH_208 piece at the origin
            // is listed last; if twoThirdsWidth is 600 it overlaps those rows.
            float thirdsWidth = thirdWidth / 3;
            float narrowWidth = thirdWidth + thirdsWidth;
            float wideWidth = thirdWidth + thirdsWidth * 2f;
            transforms.add(new ImageTransform.Builder(narrowWidth, thirdHeight, width - narrowWidth, 0).withShape(ShapeType.PATH_413).build());
            transforms.add(new ImageTransform.Builder(wideWidth, thirdHeight, width - wideWidth, thirdHeight).withShape(ShapeType.PATH_413).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight).withShape(ShapeType.PATH_413).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height).withShape(ShapeType.PATH_208).build());
        } else if (level == 42) {
            // Two hidden halfWidth by halfHeight pieces are stacked and shifted right by
            // quarterWidth. After them come the visible left and right full-height halves with
            // PATH_414 and PATH_415.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, 0).withShape(ShapeType.PATH_303).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, halfHeight).withShape(ShapeType.PATH_302).withVisible(false).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_414).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_415).build());
        }
        // A level that matched no branch, such as 0, a negative number or anything above 42,
        // reaches here with nothing added.
        return transforms;
    }
}
