/*
 * Maps a level number from 1 to 18 to a fixed, ordered list of ImageTransform objects, each made
 * through ImageTransform.Builder from fields such as quarterWidth, thirdHeight and width inherited
 * from ShapeGeometry. The constructor only forwards its width and height to ShapeGeometry, and
 * buildLevelPaths reads the inherited fields each time it is called. Every listed level yields
 * exactly ten transforms: the first from the two-argument Builder, the other nine from the
 * four-argument form. Any other number yields an empty list, and nothing is stored between calls.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declares no fields of its own. Every measurement used below, including the bare width in level
 * 8, comes from ShapeGeometry, so changing how those inherited fields get their values reshapes
 * every level at once.
 */
public class LevelPathFactory extends ShapeGeometry {

    /**
     * Package-private, so only code in the unnamed package can create one. It passes both
     * dimensions unchanged to the ShapeGeometry constructor and does no other work.
     */
    LevelPathFactory(float width, float height) {
        super(width, height);
    }

    /**
     * An if/else-if chain tests levelNumber for equality against 1 through 18 and appends that
     * level's transforms in source order, so index 0 of the result is always the two-argument
     * entry and indices 1 to 9 follow the call order below. Since only equality is tested, 0,
     * negative numbers and anything above 18 match no branch and reach the return with the list
     * still empty.
     */
    public ArrayList<ImageTransform> buildLevelPaths(int levelNumber) {
        // A new list is allocated on every call and never cached, so two calls with the same level
        // number return distinct lists, and a caller may add to or remove from one without
        // affecting later results.
        ArrayList<ImageTransform> paths = new ArrayList<>();

        // Level 1 groups its nine four-argument entries by the fourth argument: two at 0, two at
        // quarterHeight, two at halfHeight and three at threeQuartersHeight, in that order.
        if (levelNumber == 1) {
            // A straight line to the right
            paths.add(
                new ImageTransform.Builder(quarterWidth, quarterHeight)
                    .build()
            );

            // A switch back
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            // Each entry is its own Builder chain ending in build(), with no builder reused. The
            // arguments of one entry can therefore be edited without touching its neighbours, even
            // where the same call appears in another level.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // The same switch back but on the second line
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            // Together with the previous call, these are two halfWidth, quarterHeight entries at
            // third arguments 0 and halfWidth. The halfHeight group below repeats them with only
            // the fourth argument changed.
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());

            // The same switch back but on the third line
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, halfHeight).build());

            // The same switch back but on the fourth line
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            // In this three-entry group, each third argument is the running total of the first
            // arguments before it. For example, if quarterWidth, halfWidth and threeQuartersWidth
            // hold 100, 200 and 300, the third arguments are 0, 100 and 300, after first arguments
            // of 100 and 200.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        } else if (levelNumber == 2) {
            // Line down the middle
            paths.add(
                new ImageTransform.Builder(quarterWidth, quarterHeight)
                    .build()
            );
            // These three share the first pair quarterWidth, quarterHeight and fourth argument 0,
            // while the third argument steps through quarterWidth, halfWidth and
            // threeQuartersWidth. With the two-argument entry above, they are level 2's first four
            // entries.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Sort of ell I guess
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, quarterHeight).build());
            // Both entries in this group use the first pair halfWidth, halfHeight and fourth
            // argument quarterHeight. The third argument goes 0, then halfWidth.
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, quarterHeight).build());

            // Another line in the middle
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            // Level 2 ends with four equal quarterWidth, quarterHeight entries at fourth argument
            // threeQuartersHeight, with third arguments 0 through threeQuartersWidth. Levels 7 and
            // 8 end with the same four calls, each written out separately.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        } else if (levelNumber == 3) {
            // Line down the left side and then going over
            paths.add(
                new ImageTransform.Builder(quarterWidth, quarterHeight)
                    .build()
            );
            // These two entries, like the first two four-argument entries of levels 1 and 4, are
            // identical calls. The last three entries of levels 1, 3 and 4 also match, so the
            // three levels differ only in their middle groups.
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Another line down the side and going over
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
            // This group mixes two first pairs. The quarterWidth, halfHeight entries take third
            // arguments 0 and threeQuartersWidth. The two halfWidth, quarterHeight entries share
            // third argument quarterWidth, with fourth arguments quarterHeight then halfHeight.
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, quarterHeight).build());

            // And again on the second half
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        } else if (levelNumber == 4) {
            // Line down the left side, big L, then go over
            paths.add(
                new ImageTransform.Builder(quarterWidth, quarterHeight)
                    .build()
            );
            // Level 4 repeats level 3's entries at indices 0 to 2 and 7 to 9. Only the four
            // entries at indices 3 to 6 differ between the two levels.
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Another line downwards
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
            // Unlike level 3's middle group, all four entries here keep the first pair
            // quarterWidth, halfHeight and fourth argument quarterHeight, and only the third
            // argument changes, stepping from 0 to threeQuartersWidth.
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, quarterHeight).build());

            // And again on the second half
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        } else if (levelNumber == 5) {
            // This is the midpoint of halfWidth and quarterWidth. Both operands are float, so
            // dividing by the int literal 2 is floating-point division with no truncation:
            // halfWidth 150 and quarterWidth 75 give 112.5.
            float xOffset = (halfWidth + quarterWidth) / 2;
            // This is the same midpoint for the heights: halfHeight 200 and quarterHeight 100 give
            // 150. Both offsets are locals of this branch and are recomputed on every call.
            float yOffset = (halfHeight + quarterHeight) / 2;
            // Straight line across the top
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight).build());

            // Small upside down L down the left
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, 0, quarterHeight).build());
            // The fourth argument exceeds the previous entry's fourth argument by exactly yOffset,
            // which is also the second argument of both. With quarterHeight 100 and yOffset 150,
            // the fourth arguments are 100 and 250.
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, 0, quarterHeight + yOffset).build());

            // Small upside down L down the middle right
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, quarterWidth + halfWidth, 0).build());
            // The third argument is the sum quarterWidth + halfWidth, not the inherited
            // threeQuartersWidth field. The fourth argument goes 0, then yOffset, again stepping
            // by the shared second argument.
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, quarterWidth + halfWidth, yOffset).build());

            // Straight line down the middle right
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());

            // Straight line down the middle left
            paths.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());

            // Straight line at the bottom right
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight, quarterWidth, halfHeight + quarterHeight).build());
            // Both entries have the first pair xOffset, quarterHeight and fourth argument
            // halfHeight + quarterHeight. This one's third argument is the previous third argument
            // plus xOffset: with quarterWidth 75 and xOffset 112.5, the values are 75 and 187.5.
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight, quarterWidth + xOffset, halfHeight + quarterHeight).build());

            // Straight line at the bottom left
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight, xOffset, 0).build());
        } else if (levelNumber == 6) {
            // Level 6 recomputes the same two offsets and matches level 5 except at indices 5 and
            // 6. Here those entries use first pair halfWidth, quarterHeight with fourth arguments
            // quarterHeight and halfHeight. Level 5 uses quarterWidth, halfHeight with third
            // arguments quarterWidth and halfWidth.
            float xOffset = (halfWidth + quarterWidth) / 2;
            float yOffset = (halfHeight + quarterHeight) / 2;
            // Straight line across the top
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight).build());

            // Small upside down L down the left
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, 0, quarterHeight + yOffset).build());

            // Small upside down L down the middle right
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, quarterWidth + halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, yOffset, quarterWidth + halfWidth, yOffset).build());

            // Straight line down the middle left
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());

            // Straight line down the middle left
            paths.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());

            // Straight line at the bottom right
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight, quarterWidth, halfHeight + quarterHeight).build());
            // This pair is identical to level 5's pair at the same indices, 7 and 8, including the
            // xOffset-based third argument.
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight, quarterWidth + xOffset, halfHeight + quarterHeight).build());

            // Straight line at the bottom left
            paths.add(new ImageTransform.Builder(xOffset, quarterHeight, xOffset, 0).build());
        } else if (levelNumber == 7) {
            // Straight line across the top
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight).build());

            // Straight line down the top middle
            paths.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());

            // Small upside down L down the top left
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            // After its first two entries, level 7 is two runs of four equal quarterWidth,
            // quarterHeight entries. Each run steps the third argument through 0, quarterWidth,
            // halfWidth and threeQuartersWidth, at fourth argument halfHeight here and
            // threeQuartersHeight in the next group.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Small upside down L down the bottom right
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());

        } else if (levelNumber == 8) {
            // Straight line across the bottom
            paths.add(new ImageTransform.Builder(width, quarterHeight).build());

            // Straight line down the bottom right
            paths.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight).build());

            // Small upside down L down the top left
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            // Level 8's last eight calls match level 7's exactly. Only its first two entries
            // differ, using the inherited field width with quarterHeight where level 7 uses
            // halfWidth with halfHeight.
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Small upside down L down the bottom right
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());

        } else if (levelNumber == 9) {
            // Small upside down L down the top left
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());
            // Level 9 is the first branch to use thirdWidth and thirdHeight. These two and the
            // next group's three keep the first pair thirdWidth, thirdHeight. The third argument
            // runs thirdWidth, twoThirdsWidth at fourth argument 0, then 0, thirdWidth,
            // twoThirdsWidth at thirdHeight.
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, 0).build());

            // Small upside down L down the middle left
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, twoThirdsWidth, thirdHeight).build());
            // Small upside down L down the bottom left
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            // The last group keeps thirdHeight but returns to quarterWidth as the first argument,
            // with four entries at fourth argument twoThirdsHeight. Levels 14 and 15 end with the
            // same four calls.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, twoThirdsHeight).build());
        } else if (levelNumber == 10) {
            // Line down the top left and then going over
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());

            // Only this entry and the two-argument one use thirdWidth, halfHeight. The next two
            // use thirdWidth, quarterHeight and share third argument twoThirdsWidth, with fourth
            // arguments 0, then quarterHeight.
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            // Another line down the side and going over
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            // The two groups of three differ only in the fourth argument, halfHeight then
            // threeQuartersHeight. Level 12 ends with the same six calls.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());

            // And again on the third half
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        } else if (levelNumber == 11) {
            // Level 11's first eight entries use thirdWidth, quarterHeight. Only the final two
            // switch to thirdWidth, halfHeight. Its first six entries are identical to level 13's
            // first six.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            // The third argument restarts at 0 here. The previous two entries cover thirdWidth and
            // twoThirdsWidth at fourth argument 0, and these three cover 0, thirdWidth and
            // twoThirdsWidth at quarterHeight.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            // Another line down the side and going over
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());

            // Another line down the side and going over
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, threeQuartersHeight).build());

            // These two share fourth argument halfHeight with the earlier entry at third argument
            // 0. Together the three cover third arguments 0, thirdWidth and twoThirdsWidth at that
            // height, while threeQuartersHeight has only its third-argument-0 entry.
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        } else if (levelNumber == 12) {
            // Zigzag across the top
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());

            // Two thirdWidth, halfHeight entries at fourth argument 0, with third arguments
            // thirdWidth and twoThirdsWidth. Everything after them in level 12 uses thirdWidth,
            // quarterHeight.
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());

            // Another line down the side and going over
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());

            // Another line down the side and going over
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, threeQuartersHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        } else if (levelNumber == 13) {
            // Zigzag across the top
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            // Only these two use the thirdWidth, halfHeight first pair in level 13. The two after
            // them go back to quarterHeight and share third argument twoThirdsWidth, at fourth
            // arguments halfHeight and threeQuartersHeight. Level 18 ends with the same pair.
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        } else if (levelNumber == 14) {
            // Small upside down L down the top left
            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight).build());
            // Level 14's two-argument entry and this one use quarterWidth, twoThirdsHeight, and
            // the remaining eight use quarterWidth, thirdHeight. The next four form two pairs at
            // third arguments halfWidth and threeQuartersWidth, each with fourth arguments 0, then
            // thirdHeight.
            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, quarterWidth, 0).build());

            // Small upside down L down the middle left
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());

            // Small upside down L down the bottom left
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, thirdHeight).build());

            // These four calls are identical to the last four of levels 9 and 15.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, twoThirdsHeight).build());
        } else if (levelNumber == 15) {
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            // The two quarterWidth, twoThirdsHeight entries sit at fourth argument 0 with third
            // arguments halfWidth and threeQuartersWidth. The thirdHeight entries just above take
            // third arguments quarterWidth, 0 and quarterWidth.
            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, threeQuartersWidth, 0).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, twoThirdsHeight).build());
        } else if (levelNumber == 16) {
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, 0).build());

            // After level 16's first four entries, which match level 17's first four, come two
            // twoThirdsHeight entries at fourth argument thirdHeight. Then thirdHeight entries
            // follow in pairs at third arguments halfWidth and threeQuartersWidth, each with
            // fourth arguments thirdHeight, then twoThirdsHeight.
            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, 0, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, twoThirdsHeight).build());
        } else if (levelNumber == 17) {
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, 0).build());

            // Level 17 swaps level 16's arrangement. Here the thirdHeight entries come in pairs at
            // third arguments 0 and quarterWidth, with fourth arguments thirdHeight then
            // twoThirdsHeight. The two twoThirdsHeight entries at the end take third arguments
            // halfWidth and threeQuartersWidth.
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, halfWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(quarterWidth, twoThirdsHeight, threeQuartersWidth, thirdHeight).build());
        } else if (levelNumber == 18) {
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, 0).build());
            // Level 18 mixes two first pairs. Entries at third arguments 0 and thirdWidth use
            // thirdWidth, thirdHeight, with fourth arguments from 0, thirdHeight and
            // twoThirdsHeight. Every twoThirdsWidth entry uses thirdWidth, quarterHeight and steps
            // its fourth argument through 0, quarterHeight, halfHeight and threeQuartersHeight.
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, thirdHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, thirdHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());



            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, 0, twoThirdsHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, thirdHeight, thirdWidth, twoThirdsHeight).build());

            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());
            paths.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        }

        // Every branch and every unmatched number end here. The list is never null: for numbers
        // outside 1 to 18 it has size 0, instead of the ten entries each listed level yields.
        return paths;
    }
}
