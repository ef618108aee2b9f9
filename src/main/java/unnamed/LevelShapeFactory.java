/*
 * Builds, for a numbered level, the list of five image transforms that lays out pieces over a
 * board whose size is passed to the constructor and kept by ShapeGeometry. getLevelShapes is the
 * only method. It compares the level against each number in turn and fills a fresh list from the
 * first branch that matches. Most levels split the board into halves, thirds or quarters using
 * size fields inherited from ShapeGeometry. Later levels attach shape types and turn off
 * visibility or interaction on some pieces through the builder's with-calls.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declares no fields of its own; every size it reads, such as width, halfWidth, thirdHeight and
 * quarterWidth, comes from ShapeGeometry, so changing how those are derived changes every level at
 * once.
 */
public class LevelShapeFactory extends ShapeGeometry {

    /**
     * Does nothing but hand the board size to ShapeGeometry, so any instance built with the same
     * width and height returns the same layouts for the same level.
     */
    public LevelShapeFactory(float width, float height) {
        super(width, height);
    }

    /**
     * Returns a new list on every call, so callers may change it without affecting later calls.
     * Each level from 1 to 32 adds exactly five transforms. Any other value of level, including 0 and
     * negatives, falls through every branch and returns an empty list, never null.
     */
    public ArrayList<ImageTransform> getLevelShapes(int level) {
        // The list is created before any branch is tested, which is why an unmatched level still
        // yields an empty list rather than null.
        ArrayList<ImageTransform> shapes = new ArrayList<ImageTransform>();
        // Only one branch can run, because the tests form a single if/else-if chain on distinct
        // numbers; a duplicated level number would make its later branch unreachable.
        if (level == 1) {
            // Where only two arguments are given, the transform gets no offset from the builder
            // call. Where four are given, the last two are placed the same way the level 32
            // comment reads them, as an x and y offset.
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            // Reading the four-argument calls as size then offset, the first four transforms here
            // form two half-width columns across the top two thirds. This last one spans the full
            // width of the bottom third.
            shapes.add(new ImageTransform.Builder(width, thirdHeight, 0, twoThirdsHeight).build());
        } else if (level == 2) {
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 3) {
            shapes.add(new ImageTransform.Builder(width, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 4) {
            // Level 4 mixes thirds and halves. The two right-hand pieces each take a third of the
            // width at offset twoThirdsWidth and split the height at halfHeight. The large piece
            // at offset (0, thirdHeight) is two thirds on each side.
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 5) {
            // Level 5 mirrors that arrangement, with half-height pieces stacked on the left and a
            // two-thirds piece at (thirdWidth, thirdHeight).
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());

        } else if (level == 6) {
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 7) {
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 8) {
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 9) {
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 10) {
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 11) {
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());
        } else if (level == 12) {
            // Levels 12 to 15 combine half-height pieces in one column with thirds or halves in
            // the other, so pieces in neighbouring columns need not share edges.
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 13) {
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
        } else if (level == 14) {
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (level == 15) {
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
        } else if (level == 16) {
            // Only this level computes its row height locally, as height divided by 4. With height
            // 800, rowHeight is 200, and the four right-hand pieces sit at y offsets 0, 200, 400
            // and 600, the last ending at 800.
            float rowHeight = height / 4.0f;
            // This piece takes the full board height, so it runs alongside all four quarter rows
            // on the other side.
            shapes.add(new ImageTransform.Builder(halfWidth, height).build());
            shapes.add(new ImageTransform.Builder(halfWidth, rowHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, rowHeight, halfWidth, rowHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, rowHeight, halfWidth, 2.0f * rowHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, rowHeight, halfWidth, 3.0f * rowHeight).build());
        } else if (level == 17) {
            // Unlike level 16, this level uses the inherited quarterHeight and multiplies it by 2
            // and 3 for the lower rows.
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 2.0f).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 3.0f).build());
            // The full-height piece sits on the right here, the mirror of level 16.
            shapes.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());
        } else if (level == 18) {
            // Levels 18 to 21 keep a thirds grid in two half-width columns, but one piece in each
            // level is twoThirdsHeight tall and covers two cells of its column.
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 19) {
            shapes.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 20) {
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, thirdHeight).build());
        } else if (level == 21) {
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
        } else if (level == 22) {
            // The 0.8 and 0.2 factors split one third of the width, and separately of the height,
            // into two parts that add back to the whole third.
            float eightyWidth = thirdWidth * 0.8f;
            float eightyHeight = thirdHeight * 0.8f;
            float twentyWidth = thirdWidth * 0.2f;
            float twentyHeight = thirdHeight * 0.2f;
            // Taking thirdWidth 300 and twoThirdsWidth 600 as an example, eightyWidth is 240 and
            // twentyWidth is 60. This left piece is 240 wide at x 0.
            shapes.add(new ImageTransform.Builder(eightyWidth, twoThirdsHeight + twentyHeight).build());
            // This piece is 240 wide at x 660 (600 + 60), so it ends at 900, the right edge of a
            // 900-wide board.
            shapes.add(new ImageTransform.Builder(eightyWidth, twoThirdsHeight + twentyHeight, twoThirdsWidth + twentyWidth, eightyHeight).build());
            // This piece is 660 wide at x 240, and also ends at 900.
            shapes.add(new ImageTransform.Builder(twoThirdsWidth + twentyWidth, eightyHeight, eightyWidth, 0).build());
            // This piece is 660 wide at x 0, so the four outer pieces circle the board, each
            // overlapping the ends of its neighbours.
            shapes.add(new ImageTransform.Builder(twoThirdsWidth + twentyWidth, eightyHeight, 0, twoThirdsHeight + twentyHeight).build());
            // The centre piece is 300 + 2 × 60 = 420 wide at x 240, ending at 660. It fills the
            // gap the four outer pieces leave in the middle.
            shapes.add(new ImageTransform.Builder(thirdWidth + twentyWidth * 2.0f, thirdHeight + twentyHeight * 2.0f, eightyWidth, eightyHeight).build());
        } else if (level == 23) {
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
            // The first four calls give quadrants. This fifth transform is set to HEART and
            // hidden, and is inset by a tenth on each side. On a board 1000 wide it is 800 wide at
            // x 100, ending at 900, so it is centred.
            shapes.add(new ImageTransform.Builder(width * 0.8f, height * 0.8f, width * 0.1f, height * 0.1f).withShape(ShapeType.HEART).withVisible(false).build());
        } else if (level == 24) {
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
            // A 0.6 size at a 0.2 offset leaves 0.2 on the far side too, which also centres the
            // piece. On a board 1000 wide it runs from 200 to 800.
            shapes.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f).withShape(ShapeType.CIRCLE).withVisible(false).build());
        } else if (level == 25) {
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
            // Same centred inset as level 24, with RECT as the shape type.
            shapes.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f).withShape(ShapeType.RECT).withVisible(false).build());
        } else if (level == 26) {
            // Each piece here is given its own PATH shape type. Pieces without withVisible or
            // withInteractive take whatever defaults ImageTransform.Builder sets.
            shapes.add(new ImageTransform.Builder(width, thirdHeight).withShape(ShapeType.PATH_500).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, height, twoThirdsWidth, 0).withShape(ShapeType.PATH_501).build());
            shapes.add(new ImageTransform.Builder(width, thirdHeight, 0, twoThirdsHeight).withShape(ShapeType.PATH_502).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, height).withShape(ShapeType.PATH_503).build());
            // The fifth piece fills the centre cell of the thirds grid and is hidden.
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).withShape(ShapeType.PATH_318).withVisible(false).build());
        } else if (level == 27) {
            // All five transforms of this level call withInteractive(false). The first four share
            // PATH_318 and are hidden, leaving only the PATH_504 piece visible.
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight).withShape(ShapeType.PATH_318).withVisible(false).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight).withShape(ShapeType.PATH_318).withVisible(false).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).withShape(ShapeType.PATH_318).withVisible(false).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).withShape(ShapeType.PATH_318).withVisible(false).withInteractive(false).build());
            // The visible piece takes the centre cell of the thirds grid, at (thirdWidth,
            // thirdHeight).
            shapes.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).withShape(ShapeType.PATH_504).withInteractive(false).build());
        } else if (level == 28) {
            // This level uses float literals of width instead of inherited fields. 0.33333334f and
            // 0.6666667f are the floats nearest one third and two thirds, so on a width of 1200
            // the piece on the next lines ends at about 1200 (about 400 + 800).
            shapes.add(new ImageTransform.Builder(width * 0.5833333f, halfHeight).withShape(ShapeType.PATH_505).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_506).build());
            shapes.add(new ImageTransform.Builder(width * 0.33333334f, halfHeight, width * 0.6666667f, halfHeight).withShape(ShapeType.PATH_507).build());
            // This half-width piece starts a quarter of the way across, so it overlaps both
            // neighbouring pieces in the lower half.
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, width * 0.25f, halfHeight).withShape(ShapeType.PATH_508).build());
            shapes.add(new ImageTransform.Builder(width * 0.33333334f, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_509).build());
        } else if (level == 29) {
            // The first piece covers the whole board and stays visible but not interactive. The
            // four quadrant pieces after it are hidden and not interactive.
            shapes.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_510).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_316).withVisible(false).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_317).withVisible(false).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
        } else if (level == 30) {
            // The offset is half of halfWidth and half of halfHeight. On a board 1000 × 800, with
            // halfWidth 500 and halfHeight 400, the piece sits at (250, 200) and spans 500 × 400,
            // so it is centred on the board.
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth / 2.0f, halfHeight / 2.0f).withShape(ShapeType.PATH_510).withVisible(false).build());
            // The remaining four pieces are three quarters long in one direction and half in the
            // other. Their offsets of quarterWidth, halfWidth, halfHeight and quarterHeight make
            // neighbouring pieces overlap.
            shapes.add(new ImageTransform.Builder(width * 0.75f, halfHeight).withShape(ShapeType.PATH_511).build());
            shapes.add(new ImageTransform.Builder(halfWidth, height * 0.75f, halfWidth, 0).withShape(ShapeType.PATH_512).build());
            shapes.add(new ImageTransform.Builder(width * 0.75f, halfHeight, quarterWidth, halfHeight).withShape(ShapeType.PATH_513).build());
            shapes.add(new ImageTransform.Builder(halfWidth, height * 0.75f, 0, quarterHeight).withShape(ShapeType.PATH_514).build());
        } else if (level == 31) {
            // Four quadrants are followed by a fifth quadrant-sized piece at the same centred
            // offset as the first transform of level 30.
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());
            // Unlike the centred pieces of levels 23 to 25 and 30, this one is not hidden by a
            // withVisible call.
            shapes.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth / 2.0f, halfHeight / 2.0f).withShape(ShapeType.PATH_515).build());
        } else if (level == 32) {
            // Widths here are in twelfths of width. With width 1200, twelfthWidth is 100. The pairs
            // 8 wide at offset 4 and 5 wide at offset 7 each end at 12 twelfths, the right edge. The
            // pairs 8 wide at offset 0 and 5 wide at offset 0 start at the left edge.
            float twelfthWidth = width / 12.0f;
            // This plain piece spans the full width of the middle third.
            shapes.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(twelfthWidth * 8.0f, thirdHeight, twelfthWidth * 4.0f, 0).withShape(ShapeType.PATH_517).build());
            shapes.add(new ImageTransform.Builder(twelfthWidth * 5.0f, thirdHeight, twelfthWidth * 7.0f, twoThirdsHeight).withShape(ShapeType.PATH_518).build());
            shapes.add(new ImageTransform.Builder(twelfthWidth * 8.0f, thirdHeight, 0, twoThirdsHeight).withShape(ShapeType.PATH_519).build());
            // List order follows the order of the add calls, so the piece at the origin is fifth
            // here rather than first.
            shapes.add(new ImageTransform.Builder(twelfthWidth * 5.0f, thirdHeight).withShape(ShapeType.PATH_516).build());
        }
        // When no branch matched, the list is still empty at this point.
        return shapes;
    }
}
