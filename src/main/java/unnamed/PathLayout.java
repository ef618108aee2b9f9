/*
 * Maps a layout number to a list of six ImageTransform entries. Each entry is built from a width
 * and height taken from the size fields this class inherits (halfWidth, thirdHeight and the like),
 * or from width and height directly, plus an optional x and y offset. The constructor only
 * forwards the overall size to ShapeGeometry, and createPaths reads the inherited fields on every
 * call. Levels 1 to 21 set only size and offset. Levels 22 to 26 also attach a ShapeType and, for
 * some entries, visibility or interactivity flags through the builder.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Adds no state of its own; every dimension used in createPaths comes from inherited members or
 * from local values worked out from width and height.
 */
public class PathLayout extends ShapeGeometry {
    /**
     * Package-private, so only code in the unnamed package can create one; both values go to
     * ShapeGeometry unchanged.
     */
    PathLayout(float width, float height) {
        super(width, height);
    }

    // Returns the six tile placements (size, then optional offset) for the given layout number.
    public ArrayList<ImageTransform> createPaths(int level) {
        // A new list is built on every call, so changing one result does not affect later calls.
        // A level outside 1 to 26, including zero and negatives, matches no branch, and the
        // list comes back empty.
        ArrayList<ImageTransform> imageComponent = new ArrayList<>();
        // Two columns of three equal cells: x offset 0 with y offsets 0, thirdHeight and
        // twoThirdsHeight, then the same three rows at x offset halfWidth. The order of the adds
        // fixes each cell's index in the returned list.
        if (level == 1) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());

            imageComponent.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());

        } else if (level == 2) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());

        } else if (level == 3) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, 0, thirdHeight).build());

        } else if (level == 4) {
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());

        } else if (level == 5) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

        } else if (level == 6) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight).build());

        } else if (level == 7) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, halfHeight).build());

        } else if (level == 8) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 2).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 3).build());

            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());

        } else if (level == 9) {
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, 0).build());

            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, 0).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());


        } else if (level == 10) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());

            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 2).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 3).build());

        } else if (level == 11) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, 0, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

        } else if (level == 12) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight).build());

            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, twoThirdsHeight).build());


        } else if (level == 13) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());

            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, 0, twoThirdsHeight).build());

        } else if (level == 14) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());

            imageComponent.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, twoThirdsHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

        } else if (level == 15) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());

            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, 0).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, 0).build());

        } else if (level == 16) {
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 2, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth * 3, halfHeight).build());

        } else if (level == 17) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());

            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 2).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight * 3).build());
        } else if (level == 18) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());

            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 2).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight * 3).build());

        } else if (level == 19) {
            // Example: with thirdHeight 300, cut is 90. If twoThirdsHeight is 600, the block is
            // 510 high, and the lower cells start at y 510 and are 390 high, ending at 900.
            float cut = thirdHeight * 0.3f;

            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, twoThirdsHeight - cut).build());
            // The y offset equals the block's reduced height, so these cells start exactly where
            // the block ends, with no gap or overlap.
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight + cut, 0, twoThirdsHeight - cut).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight + cut, thirdWidth, twoThirdsHeight - cut).build());

            // The twoThirdsWidth column keeps the uncut row heights, so its row lines do not match
            // the cut boundary on the left.
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 20) {
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth / 2, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth / 4, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, halfWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight).build());
        } else if (level == 21) {
            // This entry passes an explicit 0, 0 offset where other levels use the two-argument
            // Builder for the origin.
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth / 4, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, halfWidth, thirdHeight).build());
            imageComponent.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth / 2, twoThirdsHeight).build());

        } else if (level == 22) {
            // Sizes and offsets below are whole twelfths of width and height, worked out from
            // width and height directly instead of from the inherited fields.
            float xTwelfth = width / 12.0f;
            float yTwelfth = height / 12.0f;

            // Example with width 1200 and height 1200: xTwelfth and yTwelfth are 100. The first
            // entry is twoThirdsWidth by 500 at (thirdWidth, 0). The next is 700 by 1000 at (500,
            // 0), so its right edge falls at 1200, the full width.
            imageComponent.add(new ImageTransform.Builder(twoThirdsWidth, yTwelfth * 5, thirdWidth, 0).withShape(ShapeType.PATH_600).build());

            imageComponent.add(new ImageTransform.Builder(xTwelfth * 7, yTwelfth * 10, xTwelfth * 5, 0).withShape(ShapeType.PATH_601).build());

            // Using the 1200 example, this entry is 800 by 500 at (0, 700) and ends at height
            // 1200. The next is 700 by 1000 at (0, 200). The four shaped entries overlap one
            // another.
            imageComponent.add(new ImageTransform.Builder(xTwelfth * 8, yTwelfth * 5, 0, yTwelfth * 7).withShape(ShapeType.PATH_602).build());
            imageComponent.add(new ImageTransform.Builder(xTwelfth * 7, yTwelfth * 10, 0, yTwelfth * 2).withShape(ShapeType.PATH_603).build());

            // These two entries cover opposite quadrants and are built with withVisible(false);
            // the other four keep whatever the builder sets by default.
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_316).withVisible(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).build());

        } else if (level == 23) {
            // newWidth plus quarterWidth equals width, and newHeight plus quarterHeight equals
            // height. This lets the second shape, offset by one quarter, end exactly at the far
            // edges.
            float newWidth = width - quarterWidth;
            float newHeight = height - quarterHeight;

            // The two large shapes overlap. The first starts at the origin and the second at
            // (quarterWidth, quarterHeight), and they share the same size.
            imageComponent.add(new ImageTransform.Builder(newWidth, newHeight).withShape(ShapeType.PATH_604).build());
            imageComponent.add(new ImageTransform.Builder(newWidth, newHeight, quarterWidth, quarterHeight).withShape(ShapeType.PATH_605).build());
            // Four hidden quarter cells share PATH_504, at (newWidth, 0), (halfWidth,
            // quarterHeight), (quarterWidth, halfHeight) and (0, newHeight).
            imageComponent.add(new ImageTransform.Builder(quarterWidth, quarterHeight, newWidth, 0).withShape(ShapeType.PATH_504).withVisible(false).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).withShape(ShapeType.PATH_504).withVisible(false).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).withShape(ShapeType.PATH_504).withVisible(false).build());
            imageComponent.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, newHeight).withShape(ShapeType.PATH_504).withVisible(false).build());
        } else if (level == 24) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_212).withVisible(false).withInteractive(false).build());

            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_212).withVisible(false).withInteractive(false).build());

            // The upper-left PATH_318 entry is hidden, while the lower-right PATH_606 entry has no
            // withVisible call, so it keeps the builder's default.
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_318).withVisible(false).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_606).withInteractive(false).build());
        } else if (level == 25) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, 0).withShape(ShapeType.PATH_303).withVisible(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, halfHeight).withShape(ShapeType.PATH_302).withVisible(false).build());

            // One shaped entry per quadrant, each with its own ShapeType and no flag calls.
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_607).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_608).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_609).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_610).build());
        } else if (level == 26) {
            imageComponent.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_611).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_309).withVisible(false).withInteractive(false).build());

            // Quadrants are added in the order origin, upper-right, lower-right, lower-left.
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight).withShape(ShapeType.PATH_316).withVisible(false).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_317).withVisible(false).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_314).withVisible(false).withInteractive(false).build());
            imageComponent.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_315).withVisible(false).withInteractive(false).build());
        }
        // The list is empty when no branch matched level.
        return imageComponent;
    }
}
