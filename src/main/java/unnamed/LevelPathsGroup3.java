/*
 * Builds exactly three ImageTransform entries for a level from 1 to 42, splitting or overlaying a
 * width-by-height area. It uses fraction fields inherited from ShapeGeometry together with literal
 * multipliers. Levels 1 to 15 set no shape; later levels attach ShapeType values and flag some
 * entries with withVisible(false) or withInteractive(false). Each branch adds its entries in a
 * fixed order, so an entry's index is stable for a given level. Any other level returns an empty
 * list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Takes width, height and derived fields such as halfWidth, thirdWidth and twoThirdsHeight from
 * the superclass constructor. It adds no fields of its own.
 */
public class LevelPathsGroup3 extends ShapeGeometry {

    public LevelPathsGroup3(float width, float height) {
        super(width, height);
    }

    /**
     * Builds a new list on each call. The builder is called either with two arguments or with two
     * more whose values follow the leading pair. For example, level 1 gives trailing first
     * arguments thirdWidth and thirdWidth * 2, with each entry thirdWidth wide.
     */
    public ArrayList<ImageTransform> buildPaths(int level) {
        ArrayList<ImageTransform> paths = new ArrayList<ImageTransform>();

        if (level == 1) {
            // Levels 1 and 2 use three equal entries. Level 2 repeats this pattern with
            // thirdHeight in the second slot of each pair.
            paths.add(new ImageTransform.Builder(thirdWidth, height).build());
            paths.add(new ImageTransform.Builder(thirdWidth, height, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, height, thirdWidth * 2, 0).build());

        } else if (level == 2) {
            paths.add(new ImageTransform.Builder(width, thirdHeight).build());
            paths.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(width, thirdHeight, 0, thirdHeight * 2).build());

        } else if (level == 3) {
            // Levels 3 to 6 pair one half-size strip with two quarter entries. Here both quarters
            // have trailing first argument halfWidth and differ only in the trailing second
            // argument, 0 or halfHeight.
            paths.add(new ImageTransform.Builder(halfWidth, height).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());

        } else if (level == 4) {
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());

        } else if (level == 5) {
            paths.add(new ImageTransform.Builder(width, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());

        } else if (level == 6) {
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());

        } else if (level == 7) {
            // Levels 7 and 8 mirror each other. Here the twoThirdsWidth entry comes first with no
            // trailing pair; level 8 gives it trailing first argument thirdWidth and moves the two
            // thirdWidth entries to trailing 0.
            paths.add(new ImageTransform.Builder(twoThirdsWidth, height).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());

        } else if (level == 8) {
            paths.add(new ImageTransform.Builder(twoThirdsWidth, height, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());

        } else if (level == 9) {
            // Levels 9 and 10 do the same along the height, using a twoThirdsHeight entry and two
            // halfWidth-by-thirdHeight entries.
            paths.add(new ImageTransform.Builder(width, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());

        } else if (level == 10) {
            paths.add(new ImageTransform.Builder(width, twoThirdsHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());

        } else if (level == 11) {
            // Levels 11 to 14 pair one full-width halfHeight entry with a thirdWidth entry and a
            // twoThirdsWidth entry. Each of these levels swaps which half and which side the
            // entries take.
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, 0).build());

        } else if (level == 12) {
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());

        } else if (level == 13) {
            paths.add(new ImageTransform.Builder(width, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, thirdWidth, halfHeight).build());

        } else if (level == 14) {
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).build());

        } else if (level == 15) {
            paths.add(new ImageTransform.Builder(halfWidth, height).build());
            paths.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, 0).build());
            // The last entry's trailing second argument equals twoThirdsHeight, the leading height
            // of the entry before it, so the two stack in the second half.
            paths.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());

        } else if (level == 16) {
            // Levels 16 to 19 keep half-size splits but give each entry its own shape. Each of
            // PATH_300 to PATH_311 is used exactly once across these four levels.
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_300).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_301).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_302).build());

        } else if (level == 17) {
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_304).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_305).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_303).build());

        } else if (level == 18) {
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_306).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_307).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_308).build());

        } else if (level == 19) {
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_310).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_311).build());
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_309).build());

        } else if (level == 20) {
            // The first entry carries PATH_202 and is flagged not visible, so only the later two
            // show their shapes, PATH_312 and PATH_313.
            paths.add(new ImageTransform.Builder(width, twoThirdsHeight).withShape(ShapeType.PATH_202).withVisible(false).build());
            paths.add(new ImageTransform.Builder(twoThirdsWidth, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_312).build());
            paths.add(new ImageTransform.Builder(halfWidth, twoThirdsHeight, halfWidth, thirdHeight).withShape(ShapeType.PATH_313).build());

        } else if (level == 21) {
            // Levels 21 to 24 start with one full-area entry using a new shape. Two entries
            // flagged not visible follow, reusing shapes and placements from levels 16 to 19; for
            // example, PATH_303 at width by halfHeight comes from level 17.
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_314).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_303).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_309).withVisible(false).build());

        } else if (level == 22) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_315).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_308).withVisible(false).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_303).withVisible(false).build());

        } else if (level == 23) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_316).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_302).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_308).withVisible(false).build());

        } else if (level == 24) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_317).build());
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_309).withVisible(false).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_302).withVisible(false).build());

        } else if (level == 25) {
            // Levels 25 and 26 reverse this order. The two reused shapes come first and are not
            // visible, and the only visible entry is halfWidth by halfHeight with PATH_318 or
            // PATH_319.
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_304).withVisible(false).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_310).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).withShape(ShapeType.PATH_318).build());

        } else if (level == 26) {
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_300).withVisible(false).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_311).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).withShape(ShapeType.PATH_319).build());

        } else if (level == 27) {
            // For width 700, span is 100 and centerX is halfWidth + 50. centerX serves as the
            // leading width of all three entries.
            float span = width / 7f;
            float centerX = halfWidth + span / 2f;

            paths.add(new ImageTransform.Builder(centerX, halfHeight).withShape(ShapeType.HEXAGON2).build());
            // Both hexagons have the same size and differ only in the trailing pair. The third
            // entry's trailing first argument, centerX - centerX / 4, is three quarters of
            // centerX, so centerX 400 gives 300.
            paths.add(new ImageTransform.Builder(centerX, halfHeight, 0, halfHeight).withShape(ShapeType.HEXAGON2).build());
            paths.add(new ImageTransform.Builder(centerX, halfHeight, centerX - centerX / 4f, quarterHeight).withShape(ShapeType.PATH_320).build());

        } else if (level == 28) {
            // Levels 28 and 29 have three visible entries: one full-area and two halves at
            // trailing second argument 0 and halfHeight, with shapes PATH_321 to PATH_326.
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_322).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_321).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_323).build());

        } else if (level == 29) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_325).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_324).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_326).build());

        } else if (level == 30) {
            // Levels 30 to 33 show one new full-area shape plus two hidden entries that reuse
            // shapes from levels 28 and 29. In levels 30 to 32 these become halfWidth by full
            // height; level 33 keeps the width-by-halfHeight placement.
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_327).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_323).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_321).withVisible(false).build());

        } else if (level == 31) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_328).build());
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_326).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_324).withVisible(false).build());

        } else if (level == 32) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_329).build());
            paths.add(new ImageTransform.Builder(halfWidth, height).withShape(ShapeType.PATH_326).withVisible(false).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).withShape(ShapeType.PATH_323).withVisible(false).build());

        } else if (level == 33) {
            paths.add(new ImageTransform.Builder(width, height).withShape(ShapeType.PATH_330).build());
            paths.add(new ImageTransform.Builder(width, halfHeight).withShape(ShapeType.PATH_324).withVisible(false).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).withShape(ShapeType.PATH_323).withVisible(false).build());

        } else if (level == 34) {
            // The two cells are 0.6 of the width and about five sixths of the height, and the
            // second starts at 0.4 of the width. For width 1000, each cell is 600 wide and the
            // second has trailing first argument 400, so their ranges share 200.
            float cellW = width * 0.6f;
            float cellH = height * 0.8333333f;

            paths.add(new ImageTransform.Builder(cellW, cellH).withShape(ShapeType.PATH_331).build());
            paths.add(new ImageTransform.Builder(cellW, cellH, width * 0.4f, 0).withShape(ShapeType.PATH_332).build());
            // For height 600 this strip is 200 tall with trailing second argument 400, which is
            // below cellH of about 500.
            paths.add(new ImageTransform.Builder(width, height * 0.33333334f, 0, height * 0.6666667f).withShape(ShapeType.PATH_333).build());

        } else if (level == 35) {
            // All three level 35 entries are flagged not interactive. The visible entry has
            // trailing second argument thirdHeight / 2, and the hidden PATH_204 and PATH_203
            // entries take trailing 0 and twoThirdsHeight.
            paths.add(new ImageTransform.Builder(width, twoThirdsHeight, 0, thirdHeight / 2f)
                            .withShape(ShapeType.PATH_334).withInteractive(false).build()
            );
            paths.add(new ImageTransform.Builder(width, thirdHeight).withShape(ShapeType.PATH_204).withVisible(false).withInteractive(false).build());
            paths.add(new ImageTransform.Builder(width, thirdHeight, 0, twoThirdsHeight).withShape(ShapeType.PATH_203).withVisible(false).withInteractive(false).build());

        } else if (level == 36) {
            // Level 36 turns the same arrangement sideways, using widths and PATH_335, PATH_206
            // and PATH_209.
            paths.add(new ImageTransform.Builder(twoThirdsWidth, height, thirdWidth / 2f, 0)
                            .withShape(ShapeType.PATH_335).withInteractive(false).build()
            );
            paths.add(new ImageTransform.Builder(thirdWidth, height).withShape(ShapeType.PATH_206).withVisible(false).withInteractive(false).build());
            paths.add(new ImageTransform.Builder(thirdWidth, height, twoThirdsWidth, 0).withShape(ShapeType.PATH_209).withVisible(false).withInteractive(false).build());

        } else if (level == 37) {
            // Levels 37 to 42 place two plain halves first: split by height in levels 37 to 39 and
            // by width in levels 40 to 42. A hidden third entry follows, using HEART, CIRCLE or
            // RECT in that order.
            paths.add(new ImageTransform.Builder(width, halfHeight).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());
            // The multipliers add up to 1 as trailing plus leading plus trailing: 0.1 + 0.8 + 0.1
            // here, and 0.2 + 0.6 + 0.2 for CIRCLE and RECT. With width 500, this entry is 400
            // wide with trailing first argument 50.
            paths.add(new ImageTransform.Builder(width * 0.8f, height * 0.8f, width * 0.1f, height * 0.1f).withShape(ShapeType.HEART).withVisible(false).build());

        } else if (level == 38) {
            paths.add(new ImageTransform.Builder(width, halfHeight).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f).withShape(ShapeType.CIRCLE).withVisible(false).build());

        } else if (level == 39) {
            paths.add(new ImageTransform.Builder(width, halfHeight).build());
            paths.add(new ImageTransform.Builder(width, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f).withShape(ShapeType.RECT).withVisible(false).build());

        } else if (level == 40) {
            paths.add(new ImageTransform.Builder(halfWidth, height).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(width * 0.8f, height * 0.8f, width * 0.1f, height * 0.1f).withShape(ShapeType.HEART).withVisible(false).build());

        } else if (level == 41) {
            paths.add(new ImageTransform.Builder(halfWidth, height).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f).withShape(ShapeType.CIRCLE).withVisible(false).build());

        } else if (level == 42) {
            paths.add(new ImageTransform.Builder(halfWidth, height).build());
            paths.add(new ImageTransform.Builder(halfWidth, height, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(width * 0.6f, height * 0.6f, width * 0.2f, height * 0.2f).withShape(ShapeType.RECT).withVisible(false).build());
        }

        // The list is empty when no level branch matched; otherwise it holds exactly three
        // entries.
        return paths;
    }
}
