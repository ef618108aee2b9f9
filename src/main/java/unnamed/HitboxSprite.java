/*
 * Builds fixed sets of rectangles for a sprite: getHitboxes picks one of sixteen hard-coded
 * layouts by its level argument and returns a list of ImageTransform values. Every size and offset
 * comes from inherited fields such as quarterWidth and twoThirdsHeight, so the class holds no
 * state of its own. The constructor only passes width and height up to ShapeGeometry, and each
 * call to getHitboxes builds its result from scratch.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declares no fields; all sizes and offsets are read from ShapeGeometry fields, so a change to how
 * the superclass sets them changes every layout at once.
 */
public class HitboxSprite extends ShapeGeometry {
    /**
     * Package-private, so only classes in package unnamed can construct one directly; it does
     * nothing beyond handing width and height to ShapeGeometry.
     */
    HitboxSprite(float width, float height) {
        super(width, height);
    }
    /**
     * Returns layout level, from 1 to 16. All sixteen layouts have exactly 14 rectangles. Keep that
     * count when editing one, so every layout has the same size. Most layouts are a four by four
     * grid of quarterWidth by quarterHeight cells in which two pairs of neighbouring cells are
     * each replaced by one rectangle, so 16 cells minus 2 merges gives 14. Layouts 1, 5 and 6
     * reach 14 with thirdWidth or thirdHeight pieces instead. Each layout lists its rectangles
     * band by band from the top, left to right within a band, so editing one entry moves the index
     * of every entry after it.
     */
    public ArrayList<ImageTransform> getHitboxes(int level) {
        // A new list on every call, so a caller owns its result and changing it cannot affect a
        // later call. In every entry below, the third builder argument is always a width field or
        // 0 and the fourth a height field or 0. The two-argument form appears only as the first
        // entry of each layout, the one whose offsets would both be 0.
        ArrayList<ImageTransform> shapes = new ArrayList<>();

        //rectangle configurations
        if (level == 1) {
             // Layout 1 keeps the outer columns, at offsets 0 and threeQuartersWidth, as four
             // quarterHeight cells each. The middle columns, at quarterWidth and halfWidth, are
             // cut into three thirdHeight pieces at 0, thirdHeight and twoThirdsHeight, giving 4 +
             // 3 + 3 + 4 = 14. Entries are grouped by band position, so the last group, indices 12
             // and 13, holds only the two outer cells.
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
             // This entry and the next start at thirdHeight rather than quarterHeight, so they
             // share a group with cells whose top edges differ; a group here is a list position,
             // not a horizontal strip.
             shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
             shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 2) {
            // Layout 2 keeps rows of four quarterWidth cells at the top and bottom. Each middle
            // band, at quarterHeight and halfHeight, is split into three thirdWidth pieces at
            // offsets 0, thirdWidth and twoThirdsWidth. That gives 4 + 3 + 3 + 4 = 14, with the
            // thirds at indices 4 to 9.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            // Offsets step by thirdWidth in this band and the next, so their vertical edges do not
            // line up with the quarterWidth edges of the top and bottom rows.
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 3) {
            // Layout 3 merges the two middle cells of the second and third bands: indices 5 and 8
            // are halfWidth wide and start at quarterWidth. Each covers the ground of two quarter
            // cells, so the bands hold 4 + 3 + 3 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            // Because this piece spans two quarter cells, the next entry in its band starts at
            // threeQuartersWidth, not halfWidth.
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 4) {
            // Layout 4 joins the middle columns vertically. Indices 5 and 6 are halfHeight tall,
            // start at quarterHeight and span the second and third bands. That is why the third
            // band, indices 8 and 9, has only the cells at 0 and threeQuartersWidth: 4 + 4 + 2 + 4
            // = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            // Being halfHeight tall, this entry and the next already cover the band at halfHeight,
            // so that band adds nothing at quarterWidth or halfWidth.
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 5) {
            // Layout 5 cuts the left two columns, at 0 and quarterWidth, into three thirdHeight
            // pieces each. The right two, at halfWidth and threeQuartersWidth, keep four
            // quarterHeight cells. Groups hold 4 + 4 + 4 + 2 = 14; the last group, indices 12 and
            // 13, is just the bottom right-hand cells.
            shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            // The right columns step by quarterHeight while the left step by thirdHeight, so this
            // group mixes top edges at thirdHeight and quarterHeight.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 6) {
            // Layout 6 splits the two top bands, at 0 and quarterHeight, into three thirdWidth
            // pieces each. The lower two bands stay as four quarterWidth cells, giving 3 + 3 + 4 +
            // 4 = 14, with the thirds at indices 0 to 5.
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());
            // From this band down the offsets return to quarterWidth steps, so the column edges
            // change at the halfHeight boundary.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 7) {
            // Layout 7 merges the middle pair in each of the top two bands. Indices 1 and 4 are
            // halfWidth wide starting at quarterWidth, so those bands have three pieces each: 3 +
            // 3 + 4 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 8) {
            // Layout 8 puts the same middle merge in the bottom two bands instead. Indices 9 and
            // 12 are the halfWidth pieces at quarterWidth, at y halfHeight and
            // threeQuartersHeight, giving 4 + 4 + 3 + 3 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 9) {
            // Layout 9 joins the two left columns vertically across the top two bands: indices 0
            // and 1 are halfHeight tall, at x offsets 0 and quarterWidth. The count is 4 + 2 + 4 +
            // 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            // The left half of this band is already covered by indices 0 and 1, so the band lists
            // only indices 4 and 5, starting at halfWidth.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 10) {
            // Layout 10 does the same on the right. Indices 2 and 3 are halfHeight tall at
            // halfWidth and threeQuartersWidth, and the second band keeps only the left cells at
            // indices 4 and 5, for 4 + 2 + 4 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 11) {
            // Layout 11 merges the two left cells horizontally in each of the top two bands.
            // Indices 0 and 3 are halfWidth wide from x 0, giving 3 + 3 + 4 + 4 = 14.
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 12) {
            // Layout 12 puts that merge on the right half: indices 2 and 5 are halfWidth wide from
            // halfWidth in the top two bands, again 3 + 3 + 4 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 13) {
            // Layout 13 places a right-half merge in the second and third bands. Indices 6 and 9
            // are halfWidth pieces at halfWidth, with y quarterHeight and halfHeight, giving 4 + 3
            // + 3 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 14) {
            // Layout 14 puts the same merge on the left: indices 4 and 7 are halfWidth pieces from
            // x 0 in the second and third bands, for 4 + 3 + 3 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 15) {
            // Layout 15 joins the middle columns vertically over the bottom two bands. Indices 9
            // and 10 are halfHeight tall from halfHeight, at quarterWidth and halfWidth. That
            // leaves the final group, indices 12 and 13, with only the outer cells: 4 + 4 + 4 + 2
            // = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            // Because this entry and the next reach down to the bottom edge, the last band lists
            // no cells at quarterWidth or halfWidth.
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        else if (level == 16) {
            // Layout 16 joins the middle columns over the top two bands instead. Indices 1 and 2
            // are halfHeight tall from y 0, and the second band keeps only indices 4 and 5 at the
            // outer columns, for 4 + 2 + 4 + 4 = 14.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, 0).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
            // Only the outer columns appear in this band, since indices 1 and 2 above already
            // extend through it.
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        // Any level outside 1 to 16, including 0 and negatives, matches no branch and returns the
        // list still empty rather than failing.
        return shapes;
    }

}
