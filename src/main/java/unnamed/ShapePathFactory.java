/*
 * Builds stroke patterns as android.graphics.Path objects in tile coordinates running from (0, 0)
 * to (width, height), with y growing downward. getShapePath switches on a BorderType and hands the
 * size to one private static builder, which splits the tile into equal fractions (halves, thirds,
 * quarters, sixths, eighths or twelfths) and joins points on that grid. Several constants reuse
 * one builder and pass its result to PathTransforms.flipVertical or flipHorizontal, with the tile
 * centre as pivot. createCombinedShape merges two such results with addPath. No builder keeps
 * state, so calls need no order.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Builds the outline paths for the border shapes, scaled to the given width and height.
 */
public class ShapePathFactory {

    /**
     * Dispatches on type. Returns null for any BorderType constant with no case here, so callers
     * must check before drawing. Flip cases pass (width / 2, height / 2) as pivot. PATH_318 wraps
     * createCornerLines in a flip and PATH_319 uses it plain, which is the reverse of how the
     * other pairs are listed.
     */
    public static Path getShapePath(BorderType type, float width, float height) {
        switch (type) {
            case HEXAGON2:
                return createHexagon(width, height);

            case PATH_200:
                return createHorizontalZigzag(width, height);
            case PATH_202:
                return createSlantLine(width, height);
            case PATH_204:
                return PathTransforms.flipVertical(createSlantLine(width, height), width / 2, height / 2);
            case PATH_206:
                return createSlashLine(width, height);
            case PATH_208:
                return PathTransforms.flipHorizontal(createSlashLine(width, height), width / 2, height / 2);
            case PATH_210:
                return createVerticalZigzag(width, height);
            case PATH_212:
                return createBackSlash(width, height);
            case PATH_213:
                return createForwardSlash(width, height);

            case PATH_300:
                return createForkDown(width, height);
            case PATH_303:
                return PathTransforms.flipVertical(createForkDown(width, height), width / 2, height / 2);
            case PATH_306:
                return createForkUp(width, height);
            case PATH_309:
                return PathTransforms.flipHorizontal(createForkUp(width, height), width / 2, height / 2);
            case PATH_312:
                return createCrossStroke(width, height);
            case PATH_314:
                return createPartialCross(width, height);
            case PATH_315:
                return PathTransforms.flipHorizontal(createPartialCross(width, height), width / 2, height / 2);
            case PATH_316:
                return createDiagonalPair(width, height);
            case PATH_317:
                return PathTransforms.flipHorizontal(createDiagonalPair(width, height), width / 2, height / 2);
            case PATH_318:
                return PathTransforms.flipVertical(createCornerLines(width, height), width / 2, height / 2);
            case PATH_319:
                return createCornerLines(width, height);
            case PATH_320:
                return createBowtie(width, height);
            case PATH_321:
                return createParallelRisingLines(width, height);
            case PATH_324:
                return PathTransforms.flipVertical(createParallelRisingLines(width, height), width / 2, height / 2);
            case PATH_327:
                return createPeakLines(width, height);
            case PATH_328:
                return PathTransforms.flipVertical(createPeakLines(width, height), width / 2, height / 2);
            case PATH_329:
                return createVShape(width, height);
            case PATH_330:
                return createChevron(width, height);
            case PATH_331:
                return createSplitLines(width, height);
            case PATH_334:
                return createParallelSlashes(width, height);
            case PATH_335:
                return createTwinSlashes(width, height);

            case PATH_400:
                return createStarburst(width, height);
            case PATH_404:
                return createCrossPath(width, height);
            case PATH_405:
                return createCombinedShape(width, height);
            case PATH_411:
                return createCrossedStrokes(width, height);
            case PATH_414:
                return createBackslashPair(width, height);

            case PATH_500:
                return createCornerCrosses(width, height);
            case PATH_504:
                return createElbowLines(width, height);
            case PATH_505:
                return createSparseSlashes(width, height);
            case PATH_510:
                return createDiamondOutline(width, height);
            case PATH_511:
                return createInterlacedLines(width, height);
            case PATH_515:
                return createSmallDiamond(width, height);
            case PATH_516:
                return createShortSlashes(width, height);

            case PATH_600:
                return createLatticeLines(width, height);
            case PATH_604:
                return createStepPath(width, height);
            case PATH_606:
                return createCrossBars(width, height);
            case PATH_607:
                return createXWithBar(width, height);
            case PATH_611:
                return createOpenDiamond(width, height);

            case PATH_800:
                return createCrossLines(width, height);
            case PATH_801:
                return createDiamondCross(width, height);

            case PATH_900:
                return createHashGrid(width, height);
            case PATH_901:
                return createDoubleSlash(width, height);

            case PATH_910:
                return createOctagonWithSpokes(width, height);

            default:
                return null;
        }
    }

    private static Path createOctagonWithSpokes(float w, float h) {
        // The octagon box is 45% of each side and centred by the DX/DY offsets. For w = h = 100: W
        // = 45, dX = 4.5 and DX = 27.5, so the octagon spans 27.5..72.5 on both axes and its top
        // edge runs from x = 41 to x = 59.
        float W = (w / 10) * 4.5f;
        float H = (h / 10) * 4.5f;

        float dX = (W / 10);
        float dY = (H / 10);

        float DX = (w / 2) - W / 2;
        float DY = (h / 2) - H / 2;

        // Octagon corners, clockwise from the top edge
        PointF p1 = new PointF(3 * dX + DX, 0 + DY);
        PointF p2 = new PointF(7 * dX + DX, 0 + DY);
        PointF p3 = new PointF(W + DX, 3 * dY + DY);
        PointF p4 = new PointF(W + DX, 7 * dY + DY);
        PointF p5 = new PointF(7 * dX + DX, H + DY);
        PointF p6 = new PointF(3 * dX + DX, H + DY);
        PointF p7 = new PointF(0 + DX, 7 * dY + DY);
        PointF p8 = new PointF(0 + DX, 3 * dY + DY);

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p5.x, p5.y);
        path.lineTo(p6.x, p6.y);
        path.lineTo(p7.x, p7.y);
        path.lineTo(p8.x, p8.y);
        // Closing ends the octagon contour, so each spoke below starts its own subpath with
        // moveTo.
        path.close();
        // Connect each corner to the tile edge
        path.moveTo(p8.x, 0);
        path.lineTo(p1.x, p1.y);
        path.moveTo(p3.x, 0);
        path.lineTo(p2.x, p2.y);
        path.moveTo(w, p2.y);
        path.lineTo(p3.x, p3.y);
        path.moveTo(w, p5.y);
        path.lineTo(p4.x, p4.y);
        path.moveTo(p4.x, h);
        path.lineTo(p5.x, p5.y);
        path.moveTo(p7.x, h);
        path.lineTo(p6.x, p6.y);
        path.moveTo(0, p6.y);
        path.lineTo(p7.x, p7.y);
        path.moveTo(0, p1.y);
        path.lineTo(p8.x, p8.y);

        return path;
    }

    /**
     * Works in twelfths of the width. Two strokes that are mirror images about w / 2 lean toward
     * each other. For w = 120 they run (20, 0)→(50, h) and (100, 0)→(70, h).
     */
    private static Path createDoubleSlash(float w, float h) {
        Path path = new Path();
        float dx = w / 12;
        path.moveTo(2 * dx, 0);
        path.lineTo(5 * dx, h);
        path.moveTo(10 * dx, 0);
        path.lineTo(7 * dx, h);
        return path;
    }

    /**
     * Divides the tile into thirds. It draws the centre square, four diagonal stubs from the tile
     * corners to the square's corners, and four axis stubs from the mid-edges to the square's
     * sides.
     */
    private static Path createHashGrid(float w, float h) {
        Path path = new Path();
        float dx = w / 3;
        float dy = h / 3;

        // Draw a square
        path.moveTo(dx, dy);
        path.lineTo(2 * dx, dy);
        path.lineTo(2 * dx, 2 * dy);
        path.lineTo(dx, 2 * dy);
        // The square returns to its start with lineTo instead of close(), so the contour stays
        // open and ends on its starting point.
        path.lineTo(dx, dy);

        // Draw diagonal lines and cross lines
        path.moveTo(0, 0);
        path.lineTo(dx, dy);
        path.moveTo(w, 0);
        path.lineTo(2 * dx, dy);
        path.moveTo(w, h);
        path.lineTo(2 * dx, 2 * dy);
        path.moveTo(0, h);
        path.lineTo(dx, 2 * dy);
        path.moveTo(0, h / 2);
        path.lineTo(dx, h / 2);
        path.moveTo(2 * dx, h / 2);
        path.lineTo(w, h / 2);
        path.moveTo(w / 2, 0);
        path.lineTo(w / 2, dy);
        path.moveTo(w / 2, 2 * dy);
        path.lineTo(w / 2, h);
        return path;
    }

    /**
     * Traces the rhombus through the four edge midpoints. Without lifting the pen, it then
     * continues from the top vertex down the vertical axis. The horizontal axis is added as a
     * separate stroke.
     */
    private static Path createDiamondCross(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(hw, 0);
        path.lineTo(w, hh);
        path.lineTo(hw, h);
        path.lineTo(0, hh);
        path.lineTo(hw, 0);
        path.lineTo(hw, h);
        path.moveTo(0, hh);
        path.lineTo(w, hh);
        return path;
    }

    /**
     * Both full diagonals plus both midlines, giving eight arms that meet at the tile centre.
     */
    private static Path createCrossLines(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(0, 0);
        path.lineTo(w, h);
        path.moveTo(hw, 0);
        path.lineTo(hw, h);
        path.moveTo(w, 0);
        path.lineTo(0, h);
        path.moveTo(0, hh);
        path.lineTo(w, hh);
        return path;
    }

    /**
     * The crossed diagonals are inset by a quarter width at each end, running from (w/4, 0) to
     * (3w/4, h) and back. A full-width horizontal bar through the middle is added.
     */
    private static Path createXWithBar(float w, float h) {
        Path path = new Path();
        float qw = w / 4;
        float hh = h / 2;
        path.moveTo(qw, 0);
        path.lineTo(3 * qw, h);
        path.moveTo(3 * qw, 0);
        path.lineTo(qw, h);
        path.moveTo(0, hh);
        path.lineTo(w, hh);
        return path;
    }

    /**
     * Vertical midline, the top-right to bottom-left diagonal and the horizontal midline, all
     * through the centre. It matches createCrossLines without the (0, 0)→(w, h) diagonal.
     */
    private static Path createCrossBars(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(hw, 0);
        path.lineTo(hw, h);
        path.moveTo(w, 0);
        path.lineTo(0, h);
        path.moveTo(0, hh);
        path.lineTo(w, hh);
        return path;
    }

    /**
     * Same strokes as createDiamondCross, but without the horizontal axis.
     */
    private static Path createOpenDiamond(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(hw, 0);
        path.lineTo(w, hh);
        path.lineTo(hw, h);
        path.lineTo(0, hh);
        path.lineTo(hw, 0);
        path.lineTo(hw, h);
        return path;
    }

    /**
     * Uses a quarter grid to draw two stepped polylines, each its own 180° rotation about the
     * centre. For a 100 tile: (0, 75)→(50, 75)→(50, 25)→(100, 25) and (75, 0)→(75, 50)→(25,
     * 50)→(25, 100). They cross at (50, 50).
     */
    private static Path createStepPath(float w, float h) {
        Path path = new Path();
        float qw = w / 4;
        float qh = h / 4;

        path.moveTo(0, 3 * qh);
        path.lineTo(2 * qw, 3 * qh);
        path.lineTo(2 * qw, qh);
        path.lineTo(w, qh);

        path.moveTo(3 * qw, 0);
        path.lineTo(3 * qw, 2 * qh);
        path.lineTo(qw, 2 * qh);
        path.lineTo(qw, h);
        return path;
    }

    /**
     * Works in twelfths. Three parallel strokes run from upper right to lower left, and two short
     * cross strokes bridge neighbouring ones. With a 120 tile, (40, 20)→(70, 50) joins the first
     * stroke (x + y = 60) to the middle one (x + y = 120). Likewise (50, 70)→(80, 100) joins the
     * middle one to the last (x + y = 180).
     */
    private static Path createLatticeLines(float w, float h) {
        Path path = new Path();
        float dx = w / 12;
        float dy = h / 12;

        path.moveTo(6 * dx, 0);
        path.lineTo(0, 6 * dy);

        path.moveTo(w, 0);
        path.lineTo(0, h);

        path.moveTo(w, 6 * dy);
        path.lineTo(6 * dx, h);

        path.moveTo(4 * dx, 2 * dy);
        path.lineTo(7 * dx, 5 * dy);

        path.moveTo(5 * dx, 7 * dy);
        path.lineTo(8 * dx, h - 2 * dy);
        return path;
    }

    /**
     * One short stroke in the top third and one in the bottom third, each one twelfth of the width
     * wide. The middle third stays empty. For w = 120 and h = 90: (40, 0)→(50, 30) and (70,
     * 60)→(80, 90).
     */
    private static Path createShortSlashes(float w, float h) {
        Path path = new Path();
        float dx = w / 12;
        float third = h / 3;

        path.moveTo(4 * dx, 0);
        path.lineTo(5 * dx, third);

        path.moveTo(7 * dx, 2 * third);
        path.lineTo(8 * dx, h);
        return path;
    }

    /**
     * Closed rhombus with vertices at the quarter points, half the size of the one from
     * createDiamondOutline.
     */
    private static Path createSmallDiamond(float w, float h) {
        Path path = new Path();
        float qw = w / 4;
        float qh = h / 4;

        path.moveTo(2 * qw, qh);
        path.lineTo(3 * qw, 2 * qh);
        path.lineTo(2 * qw, 3 * qh);
        path.lineTo(qw, 2 * qh);
        path.close();
        return path;
    }

    /**
     * Four segments on a quarter grid, two in each diagonal direction. For a 100 tile, (0,
     * 25)→(50, 75) and (50, 25)→(100, 75) are parallel and half a width apart. (75, 0)→(25, 50)
     * and (75, 50)→(25, 100) are parallel and half a height apart.
     */
    private static Path createInterlacedLines(float w, float h) {
        Path path = new Path();
        float qw = w / 4;
        float qh = h / 4;

        path.moveTo(0, qh);
        path.lineTo(2 * qw, 3 * qh);

        path.moveTo(3 * qw, 0);
        path.lineTo(qw, 2 * qh);

        path.moveTo(2 * qw, qh);
        path.lineTo(w, 3 * qh);

        path.moveTo(3 * qw, 2 * qh);
        path.lineTo(qw, h);
        return path;
    }

    /**
     * Closed rhombus through the midpoints of the four tile edges.
     */
    private static Path createDiamondOutline(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(hw, 0);
        path.lineTo(w, hh);
        path.lineTo(hw, h);
        path.lineTo(0, hh);
        path.close();
        return path;
    }

    /**
     * Uses twelfths across and halves down. One stroke sits in the top half and two in the bottom
     * half. The bottom two mirror each other about w / 2: with w = 120, (30, 50)→(40, h) and (90,
     * 50)→(80, h).
     */
    private static Path createSparseSlashes(float w, float h) {
        Path path = new Path();
        float dx = w / 12;
        float hh = h / 2;

        path.moveTo(7 * dx, 0);
        path.lineTo(6 * dx, hh);

        path.moveTo(3 * dx, hh);
        path.lineTo(4 * dx, h);

        path.moveTo(9 * dx, hh);
        path.lineTo(8 * dx, h);
        return path;
    }

    /**
     * Two L-shaped polylines on a thirds grid, each the other's 180° rotation about the centre.
     * The first runs (0, 2h/3)→(2w/3, 2h/3)→(2w/3, 0). The second runs (w, h/3)→(w/3, h/3)→(w/3,
     * h).
     */
    private static Path createElbowLines(float w, float h) {
        Path path = new Path();
        float dx = w / 3;
        float dy = h / 3;

        path.moveTo(0, 2 * dy);
        path.lineTo(2 * dx, 2 * dy);
        path.lineTo(2 * dx, 0);

        path.moveTo(w, dy);
        path.lineTo(dx, dy);
        path.lineTo(dx, h);
        return path;
    }

    /**
     * Draws only the four corner stubs of createHashGrid, each running from a tile corner to the
     * matching corner of the central third-sized box.
     */
    private static Path createCornerCrosses(float w, float h) {
        Path path = new Path();
        float dx = w / 3;
        float dy = h / 3;

        path.moveTo(0, 0);
        path.lineTo(dx, dy);

        path.moveTo(w, 0);
        path.lineTo(2 * dx, dy);

        path.moveTo(w, h);
        path.lineTo(2 * dx, 2 * dy);

        path.moveTo(0, h);
        path.lineTo(dx, 2 * dy);
        return path;
    }

    /**
     * Same crossed diagonals as createXWithBar, without the bar.
     */
    private static Path createBackslashPair(float w, float h) {
        Path path = new Path();
        float qw = w / 4;
        path.moveTo(qw, 0);
        path.lineTo(3 * qw, h);
        path.moveTo(3 * qw, 0);
        path.lineTo(qw, h);
        return path;
    }

    /**
     * One full diagonal plus two stubs that start on it at one third and two thirds of its length.
     * One stub goes up to the top edge at 2w/3 and the other down to the bottom edge at w/3. The
     * stubs are 180° rotations of each other about the centre.
     */
    private static Path createCrossedStrokes(float w, float h) {
        Path path = new Path();
        float dx = w / 3;
        float dy = h / 3;

        path.moveTo(0, 0);
        path.lineTo(w, h);

        path.moveTo(dx, dy);
        path.lineTo(2 * dx, 0);

        path.moveTo(2 * dx, 2 * dy);
        path.lineTo(dx, h);
        return path;
    }

    private static Path createCombinedShape(float w, float h) {
        Path path = new Path();
        // line1 is used only in flipped form.
        Path line1 = createSlantLine(w, h);

        float halfX1 = w / 2;
        float halfY1 = h / 2;

        // addPath appends the flipped slant line and the flipped slash line as separate contours.
        // PATH_405 therefore overlays what PATH_204 and PATH_208 draw one at a time.
        path.addPath(PathTransforms.flipVertical(line1, halfX1, halfY1));
        path.addPath(PathTransforms.flipHorizontal(createSlashLine(w, h), halfX1, halfY1));

        return path;
    }

    /**
     * Both full diagonals, crossing at the centre.
     */
    private static Path createCrossPath(float w, float h) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(w, h);
        path.moveTo(w, 0);
        path.lineTo(0, h);
        return path;
    }

    /**
     * Works in eighths. Two wavy strokes each pass through the centre (4dx, 4dy). The horizontal
     * one dips to 5dy at 2dx and rises to 3dy at 6dx. The vertical one swings to 3dx at 2dy and to
     * 5dx at 6dy.
     */
    private static Path createStarburst(float w, float h) {
        Path path = new Path();
        float dx = w / 8;
        float dy = h / 8;

        path.moveTo(0, 4 * dy);
        path.lineTo(2 * dx, 5 * dy);
        path.lineTo(4 * dx, 4 * dy);
        path.lineTo(6 * dx, 3 * dy);
        path.lineTo(w, 4 * dy);

        path.moveTo(4 * dx, 0);
        path.lineTo(3 * dx, 2 * dy);
        path.lineTo(4 * dx, 4 * dy);
        path.lineTo(5 * dx, 6 * dy);
        path.lineTo(4 * dx, h);

        return path;
    }

    /**
     * Six segments alternate between y = 2h/3 and y = h/3, with peaks at odd multiples of w/6. The
     * line starts and ends at 2h/3, so its left and right ends sit at the same height.
     */
    private static Path createHorizontalZigzag(float w, float h) {
        Path path = new Path();
        float dx = w / 6;
        float dy = h / 3;

        path.moveTo(0, 2 * dy);
        path.lineTo(dx, dy);
        path.lineTo(2 * dx, 2 * dy);
        path.lineTo(3 * dx, dy);
        path.lineTo(4 * dx, 2 * dy);
        path.lineTo(5 * dx, dy);
        path.lineTo(6 * dx, 2 * dy);
        return path;
    }

    /**
     * Rising line from (0, 2h/3) to (w, h/3). PATH_202 uses it as is, and PATH_204 and
     * createCombinedShape flip it vertically.
     */
    private static Path createSlantLine(float w, float h) {
        Path path = new Path();
        path.moveTo(0, h * (2.0f / 3.0f));
        path.lineTo(w, h / 3);
        return path;
    }

    /**
     * Steep stroke from (w/3, 0) to (2w/3, h). PATH_206 uses it as is, and PATH_208 and
     * createCombinedShape flip it horizontally.
     */
    private static Path createSlashLine(float w, float h) {
        Path path = new Path();
        float dx = w / 3;
        path.moveTo(dx, 0);
        path.lineTo(2 * dx, h);
        return path;
    }

    /**
     * Same pattern as createHorizontalZigzag with the axes swapped. x alternates between 2w/3 and
     * w/3 every h/6, starting and ending at 2w/3.
     */
    private static Path createVerticalZigzag(float w, float h) {
        Path path = new Path();
        float dx = w / 3;
        float dy = h / 6;

        path.moveTo(2 * dx, 0);
        path.lineTo(dx, dy);
        path.lineTo(2 * dx, 2 * dy);
        path.lineTo(dx, 3 * dy);
        path.lineTo(2 * dx, 4 * dy);
        path.lineTo(dx, 5 * dy);
        path.lineTo(2 * dx, 6 * dy);
        return path;
    }

    /**
     * Single diagonal from the top-right corner to the bottom-left corner.
     */
    private static Path createBackSlash(float w, float h) {
        Path path = new Path();
        path.moveTo(w, 0);
        path.lineTo(0, h);
        return path;
    }

    /**
     * Single diagonal from the top-left corner to the bottom-right corner.
     */
    private static Path createForwardSlash(float w, float h) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(w, h);
        return path;
    }

    private static Path createHexagon(float w, float h) {
        // a = w/2 + w/14 = 4w/7 is the hexagon width, and x centres it. For w = 70 and h = 40: a =
        // 40 and x = 15. The vertices are (15, 20), (25, 10), (45, 10), (55, 20), (45, 30) and
        // (25, 30), so the shape spans h/4..3h/4 vertically.
        float a = (w / 2 + w / 7 / 2);
        float x = (w - a) / 2;
        float y = h / 2;
        float dx = a / 4;
        float dy = h / 4;

        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + dx, dy);
        path.lineTo(x + 3 * dx, dy);
        path.lineTo(x + a, y);
        path.lineTo(x + 3 * dx, 3 * dy);
        path.lineTo(x + dx, 3 * dy);
        path.close();
        return path;
    }

    private static Path createForkDown(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(hw, 0);
        path.lineTo(hw, hh);
        path.lineTo(0, h);
        // Moves back to the centre so the right leg is its own stroke, giving a stem from
        // top-middle that forks to both bottom corners.
        path.moveTo(hw, hh);
        path.lineTo(w, h);
        return path;
    }

    private static Path createForkUp(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        // Horizontal stem from the left midpoint to the centre, then two legs to the top-right and
        // bottom-right corners.
        path.moveTo(0, hh);
        path.lineTo(hw, hh);
        path.lineTo(w, 0);
        path.moveTo(hw, hh);
        path.lineTo(w, h);
        return path;
    }

    /**
     * Works in sixths. The long stroke from (w, h/3) to (0, 2h/3) has its midpoint at the centre
     * (3dx, 3dy). The second stroke starts there and runs to (4dx, h).
     */
    private static Path createCrossStroke(float w, float h) {
        Path path = new Path();
        float dx = w / 6;
        float dy = h / 6;
        path.moveTo(w, 2 * dy);
        path.lineTo(0, 4 * dy);
        path.moveTo(3 * dx, 3 * dy);
        path.lineTo(4 * dx, h);
        return path;
    }

    /**
     * Full top-right to bottom-left diagonal, plus the half of the other diagonal from (0, 0) to
     * the centre, where the two meet.
     */
    private static Path createPartialCross(float w, float h) {
        Path path = new Path();
        path.moveTo(w, 0);
        path.lineTo(0, h);
        path.moveTo(0, 0);
        path.lineTo(w / 2, h / 2);
        return path;
    }

    /**
     * Like createPartialCross, but the half diagonal runs from the centre to (w, h). The two
     * methods share the full diagonal and each supplies the other half of the X.
     */
    private static Path createDiagonalPair(float w, float h) {
        Path path = new Path();
        path.moveTo(w, 0);
        path.lineTo(0, h);
        path.moveTo(w / 2, h / 2);
        path.lineTo(w, h);
        return path;
    }

    /**
     * Stem from top-middle down to the centre, then right to (w, h/2). A separate leg runs from
     * the centre to the bottom-left corner.
     */
    private static Path createCornerLines(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        float hh = h / 2;
        path.moveTo(hw, 0);
        path.lineTo(hw, hh);
        path.lineTo(w, hh);
        path.moveTo(hw, hh);
        path.lineTo(0, h);
        return path;
    }

    private static Path createBowtie(float w, float h) {
        Path path = new Path();
        // dx is w/7 and x = w/2 + w/14 = 4dx. For w = 70 and h = 40, the stem goes (10, 20)→(30,
        // 20), then forks to (40, 30) and (40, 10), opening to the right.
        float dx = w / 7;
        float x = (w * 0.5f + dx / 2);
        float y = h / 2;
        float dy = h / 4;

        path.moveTo(dx, y);
        path.lineTo(3 * dx, y);
        path.lineTo(x, h - dy);
        path.moveTo(3 * dx, y);
        path.lineTo(x, dy);
        return path;
    }

    /**
     * Two parallel lines, each rising h/2 from left to right: (0, h/2)→(w, 0) and (0, h)→(w, h/2).
     */
    private static Path createParallelRisingLines(float w, float h) {
        Path path = new Path();
        float hh = h / 2;
        path.moveTo(0, hh);
        path.lineTo(w, 0);
        path.moveTo(0, h);
        path.lineTo(w, hh);
        return path;
    }

    /**
     * Two parallel strokes half a width apart, both leaning the same way: (w/2, 0)→(0, h) and
     * (w/2, h)→(w, 0).
     */
    private static Path createPeakLines(float w, float h) {
        Path path = new Path();
        float hw = w / 2;
        path.moveTo(hw, 0);
        path.lineTo(0, h);
        path.moveTo(hw, h);
        path.lineTo(w, 0);
        return path;
    }

    /**
     * Polyline from top-left down to bottom-middle and back up to top-right.
     */
    private static Path createVShape(float w, float h) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(w / 2, h);
        path.lineTo(w, 0);
        return path;
    }

    /**
     * Polyline from top-left to the right-edge midpoint and back to bottom-left, pointing right.
     */
    private static Path createChevron(float w, float h) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(w, h / 2);
        path.lineTo(0, h);
        return path;
    }

    private static Path createSplitLines(float w, float h) {
        Path path = new Path();
        // Uses fifths across and sixths down. For w = 100 and h = 60, the main stroke bends at
        // (60, 40) and ends at (0, 50). The branch leaves the bend and ends at (100, 45), since
        // 4dy + dy/2 is 3h/4.
        float dx = w / 5;
        float dy = h / 6;

        path.moveTo(2 * dx, 0);
        path.lineTo(3 * dx, 4 * dy);
        path.lineTo(0, 5 * dy);

        path.moveTo(3 * dx, 4 * dy);
        path.lineTo(w, 4 * dy + dy / 2);
        return path;
    }

    /**
     * Two shallow strokes mirrored about the horizontal midline. One runs (0, h/6)→(w, h/3), the
     * other (w, 2h/3)→(0, 5h/6).
     */
    private static Path createParallelSlashes(float w, float h) {
        Path path = new Path();
        float dy = h / 6;

        path.moveTo(0, dy);
        path.lineTo(w, 2 * dy);

        path.moveTo(w, 4 * dy);
        path.lineTo(0, 5 * dy);
        return path;
    }

    /**
     * Two steep strokes mirrored about w / 2: (w/6, 0)→(w/3, h) and (2w/3, h)→(5w/6, 0). The
     * second is drawn from bottom to top.
     */
    private static Path createTwinSlashes(float w, float h) {
        Path path = new Path();
        float dx = w / 6;

        path.moveTo(dx, 0);
        path.lineTo(2 * dx, h);

        path.moveTo(4 * dx, h);
        path.lineTo(5 * dx, 0);
        return path;
    }
}
