/*
 * Produces two-cell collage layouts from the inherited size fields. buildLayouts picks a fixed
 * pair of ImageTransforms by level number from 1 to 22, and any other level returns an empty list.
 * Levels 1 to 6 split the canvas between two plain cells. Levels 8 to 14 and 20 put a shaped inset
 * over a full-canvas cell. Levels 7 and 15 to 19 pair two non-interactive path shapes. Levels 21
 * and 22 pair a hidden full-canvas path with a visible one.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutTemplates extends ShapeGeometry {

    public LayoutTemplates(float w, float h) {
        super(w, h);
    }

    /**
     * Build a list of ImageTransform layouts for the given level.
     * Each ImageTransform describes one cell: its bound size and shape.
     */
    public ArrayList<ImageTransform> buildLayouts(int level) {
        ArrayList<ImageTransform> transforms = new ArrayList<>();

        // In levels 1 to 6, the second cell's last two arguments equal the first cell's width or
        // height along one axis and 0 on the other, so the second cell begins where the first
        // ends. The halves sit side by side in level 1 and stacked in level 2, and levels 3 to 6
        // give unequal splits.
        if (level == 1) {
            transforms.add(new ImageTransform.Builder(halfWidth, height).build());
            transforms.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());
        } else if (level == 2) {
            transforms.add(new ImageTransform.Builder(width, halfHeight).build());
            transforms.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());
        } else if (level == 3) {
            transforms.add(new ImageTransform.Builder(thirdWidth, height).build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height, thirdWidth, 0).build());
        } else if (level == 4) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, height, twoThirdsWidth, 0).build());
        } else if (level == 5) {
            transforms.add(new ImageTransform.Builder(width, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight, 0, thirdHeight).build());
        } else if (level == 6) {
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(width, thirdHeight, 0, twoThirdsHeight).build());
        } else if (level == 7) {
            // Both cells are two thirds of the height and the second starts a third down. On a
            // 900-high canvas they span 0–600 and 300–900 and share the band from 300 to 600.
            float cellHeight = height * 0.66666667f;
            float secondCellTop = height * 0.33333334f;
            transforms.add(new ImageTransform.Builder(width, cellHeight)
                    .withShape(ShapeType.PATH_200)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(width, cellHeight, 0, secondCellTop)
                    .withShape(ShapeType.PATH_201)
                    .withInteractive(false)
                    .build());
        } else if (level == 8) {
            transforms.add(new ImageTransform.Builder(width, height).build());
            // The inset is 0.9 of halfWidth by 0.9 of halfHeight. If those fields are 500 and 400,
            // it is 450×360 starting at 500,400 here, and at 50,400 in level 9, whose x is 0.1 of
            // halfWidth.
            transforms.add(new ImageTransform.Builder(halfWidth * 0.9f, halfHeight * 0.9f, halfWidth, halfHeight)
                    .withShape(ShapeType.RECT).build());
        } else if (level == 9) {
            transforms.add(new ImageTransform.Builder(width, height).build());
            transforms.add(new ImageTransform.Builder(halfWidth * 0.9f, halfHeight * 0.9f, halfWidth * 0.1f, halfHeight)
                    .withShape(ShapeType.RECT).build());
        } else if (level == 10) {
            // The cell uses 0.8 of the width after a left margin of a tenth, which leaves the same
            // tenth on the right. At width 1000 it is 800 wide, from x 100 to 900. Level 11 does
            // the same vertically with marginY.
            float marginX = width / 10.0f;
            transforms.add(new ImageTransform.Builder(width, height).build());
            transforms.add(new ImageTransform.Builder(width * 0.8f, halfHeight * 0.8f, marginX, halfHeight)
                    .withShape(ShapeType.RECT).build());
        } else if (level == 11) {
            float marginY = height / 10.0f;
            transforms.add(new ImageTransform.Builder(width, height).build());
            transforms.add(new ImageTransform.Builder(halfWidth * 0.8f, height * 0.8f, halfWidth, marginY)
                    .withShape(ShapeType.RECT).build());
        } else if (level == 12) {
            transforms.add(new ImageTransform.Builder(width, height).build());
            // A size of 0.8 plus an offset of 0.1 leaves a 0.1 margin on each side, so a 1000×800
            // canvas gets an 800×640 heart starting at 100,80. Level 13 does the same with 0.6 and
            // 0.2 for a centred circle.
            transforms.add(new ImageTransform.Builder(width * 0.8f, height * 0.8f, width * 0.1f, height * 0.1f)
                    .withShape(ShapeType.HEART).build());
        } else if (level == 13) {
            transforms.add(new ImageTransform.Builder(width, height).build());
            transforms.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f)
                    .withShape(ShapeType.CIRCLE).build());
        } else if (level == 14) {
            transforms.add(new ImageTransform.Builder(width, height).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth * 0.5f, halfHeight * 0.5f)
                    .withShape(ShapeType.RECT).build());
        } else if (level == 15) {
            // Levels 15 to 19 repeat level 7's overlapping pair with other path shapes. Levels 15
            // and 16 stack the cells vertically, and levels 17 to 19 place them horizontally, with
            // the second cell starting a third across.
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight)
                    .withShape(ShapeType.PATH_202)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight, 0, thirdHeight)
                    .withShape(ShapeType.PATH_203)
                    .withInteractive(false)
                    .build());
        } else if (level == 16) {
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight)
                    .withShape(ShapeType.PATH_204)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(width, twoThirdsHeight, 0, thirdHeight)
                    .withShape(ShapeType.PATH_205)
                    .withInteractive(false)
                    .build());
        } else if (level == 17) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height)
                    .withShape(ShapeType.PATH_206)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height, thirdWidth, 0)
                    .withShape(ShapeType.PATH_207)
                    .withInteractive(false)
                    .build());
        } else if (level == 18) {
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height)
                    .withShape(ShapeType.PATH_208)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(twoThirdsWidth, height, thirdWidth, 0)
                    .withShape(ShapeType.PATH_209)
                    .withInteractive(false)
                    .build());
        } else if (level == 19) {
            float target_w = width * 0.66666667f;
            float left_placement = width * 0.33333334f;
            transforms.add(new ImageTransform.Builder(target_w, height)
                    .withShape(ShapeType.PATH_210)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(target_w, height, left_placement, 0)
                    .withShape(ShapeType.PATH_211)
                    .withInteractive(false)
                    .build());
        } else if (level == 20) {
            transforms.add(new ImageTransform.Builder(width, height).build());
            float shape_width = width / 7.0f;
            // The hexagon cell is halfWidth plus half of a seventh of the width, and mar centres
            // it. With width 700 and halfWidth 350, shape_width is 100, comp_width 400 and mar
            // 150, leaving 150 on each side.
            float comp_width = halfWidth + (shape_width / 2.0f);
            float mar = (width - comp_width) / 2.0f;
            transforms.add(new ImageTransform.Builder(comp_width, halfHeight, mar, halfHeight / 2.0f)
                    .withShape(ShapeType.HEXAGON2).build());
        } else if (level == 21) {
            // The first cell covers the whole canvas with PATH_314 but is hidden and
            // non-interactive, so only the second path shows. Level 22 repeats this with PATH_315
            // and PATH_213.
            transforms.add(new ImageTransform.Builder(width, height)
                    .withShape(ShapeType.PATH_314)
                    .withVisible(false)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(width, height)
                    .withShape(ShapeType.PATH_212)
                    .withInteractive(false)
                    .build());
        } else if (level == 22) {
            transforms.add(new ImageTransform.Builder(width, height)
                    .withShape(ShapeType.PATH_315)
                    .withVisible(false)
                    .withInteractive(false)
                    .build());
            transforms.add(new ImageTransform.Builder(width, height)
                    .withShape(ShapeType.PATH_213)
                    .withInteractive(false)
                    .build());
        }

        return transforms;
    }

}
