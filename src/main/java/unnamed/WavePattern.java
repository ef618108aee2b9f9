/*
 * Turns a layout number into an ordered list of tile transforms over a canvas whose size is handed
 * to ShapeGeometry at construction. createPattern is the only method: an if-else chain on the type
 * picks one of twenty fixed layouts and appends one ImageTransform per tile. Each tile is built
 * from the fraction fields inherited from ShapeGeometry, so the only state read is whatever the
 * superclass holds. createPattern assigns no fields and allocates a fresh list each time, so calls
 * may come in any order and never share a result.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Inherits the fraction fields that createPattern reads from ShapeGeometry: width, halfWidth,
 * thirdWidth, quarterWidth, twoThirdsWidth, threeQuartersWidth and their height counterparts. It
 * declares no fields of its own, so a layout depends on nothing but what the superclass holds.
 */
public class WavePattern extends ShapeGeometry {
    /**
     * Package-private, so only code in the same package can create one. The canvas size goes
     * unchanged to the superclass constructor; whatever the fraction fields hold comes from there,
     * since this class never assigns them.
     */
    WavePattern(float canvasWidth_, float canvasHeight_) {
        super(canvasWidth_, canvasHeight_);
    }

    // Builds the tile transforms for the given layout type; unknown types give an empty list.
    public ArrayList<ImageTransform> createPattern(int type) {

        // A new list on every call, so a caller may keep or change the result without affecting
        // later calls. Zero and negative types fall past every test, just as values above 20 do.
        ArrayList<ImageTransform> transforms = new ArrayList<ImageTransform>();

        // Throughout, the first pair of values gives a tile's extent across and down and the last
        // pair its offset across and down; that is how each row lines up. Each layout starts with
        // the two-argument builder for the top-left corner tile, and every other tile passes its
        // offset explicitly. Assume the fields hold the fractions their names give, for example
        // 200, 400 and 600 on an 800-wide canvas. Then each layout's tiles cover the canvas edge
        // to edge without overlapping.
        if (type == 1) {
            // Origin 1
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            // Type 1 frames one large centre tile. The top row puts a halfWidth by quarterHeight
            // tile between two corner quarters. On an 800-wide canvas the row spans x 0-200,
            // 200-600 and 600-800: offset quarterWidth plus extent halfWidth meets the next
            // offset, threeQuartersWidth.
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Origin 2
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            // This halfWidth by halfHeight tile starts at (quarterWidth, quarterHeight) and
            // reaches down through the next quarter row. That is why the group at halfHeight adds
            // only the two side tiles; a middle tile there would overlap this one.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());

            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            // The bottom row repeats the top row's shape at threeQuartersHeight and closes the
            // frame. With 200-pixel quarters it sits at y 600-800.
            transforms.add(
                    new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
                            .build());
        }

        else if (type == 2) {
            // Origin 1
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            // Type 2 splits the canvas into three columns: a quarter-wide left column, a half-wide
            // middle column and a quarter-wide right column. The middle column steps by
            // thirdHeight (0, thirdHeight, twoThirdsHeight) while the side columns step by
            // quarterHeight. The middle therefore holds three tiles and each side holds four, for
            // 3 + 4 + 4 = 11.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Origin 2
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            // The groups here mix offsets: this middle tile starts at thirdHeight while its
            // neighbours start at quarterHeight. Edits should follow the offsets rather than the
            // group boundaries.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
                    .build());

            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            // This is the last middle-column tile, at twoThirdsHeight. With the two above it, the
            // column is 3 × thirdHeight tall, against 4 × quarterHeight on each side.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());

            // Origin 4
            transforms.add(
                    new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
            // This group holds the right tile at halfHeight together with the left and right
            // bottom quarters. The side columns are complete only once all three of these entries
            // are added.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(
                    new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
                            .build());
        }

        else if (type == 3) {
            // Origin 1
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            // Types 3 through 6 share the same top and bottom rows of four quarter tiles, at x
            // offsets 0, quarterWidth, halfWidth and threeQuartersWidth. They differ only in how
            // the halfHeight-tall band starting at quarterHeight is split. Here the band is
            // quarterWidth, halfWidth, quarterWidth: a wide centre between two narrow sides.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
        
            // Origin 2
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, quarterHeight).build());
        
            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            // The bottom row starts at threeQuartersHeight because the middle band runs from
            // quarterHeight to threeQuartersHeight. With 200-pixel quarters that band is y
            // 200-600, which leaves 600-800 for these four tiles.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }


        else if (type == 4) {
            // Origin 1
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
        
            // Origin 2
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, quarterHeight).build());
            // Type 4 splits the middle band into three equal thirdWidth tiles at 0, thirdWidth and
            // twoThirdsWidth. Its x offsets therefore do not line up with the quarter columns
            // above and below. On an 800-wide canvas the band breaks at about 267 and 533 rather
            // than at 200, 400 and 600.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, quarterHeight).build());
        
            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }

        else if (type == 5) {
            // Origin 1
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
        
            // Origin 2
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, quarterHeight).build());
            // Type 5 puts the wide tile on the left: halfWidth at 0, then quarterWidth strips at
            // halfWidth and threeQuartersWidth. This is type 6's band mirrored.
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, quarterHeight).build());
        
            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        
        else if (type == 6) {
            // Origin 1
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
        
            // Origin 2
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
            // Type 6 puts the two narrow strips first and ends the band with the halfWidth tile at
            // halfWidth, the mirror of type 5.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, quarterHeight).build());
        
            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }
        
        else if (type == 7) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, 0).build());
            // In type 7 the corner tile is halfWidth by halfHeight and fills the upper-left
            // quadrant. The top half therefore needs only two quarterWidth by halfHeight strips to
            // its right, at halfWidth and threeQuartersWidth. The lower half is two rows of four
            // quarters starting at halfHeight, for 1 + 2 + 4 + 4 = 11.
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }



        else if (type == 8) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
            // Type 8 reverses type 7's top half: two quarterWidth by halfHeight strips at 0 and
            // quarterWidth, then the halfWidth by halfHeight tile at halfWidth. The lower half is
            // the same two quarter rows as type 7.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }


        else if (type == 9) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            // Type 9 is type 7 flipped top to bottom. It starts with two full rows of four
            // quarters at y 0 and quarterHeight, the first row counting the corner tile from the
            // two-argument builder.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, 0, halfHeight).build());
            // The bottom band starts at halfHeight, with a halfWidth by halfHeight tile on the
            // left and two quarterWidth by halfHeight strips to its right.
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, halfHeight).build());
        }



        else if (type == 10) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            // Type 10 keeps a two-quarter-wide block of quarter tiles on the left, four rows deep.
            // The right half holds two halfWidth by quarterHeight tiles at y 0 and quarterHeight
            // and one halfWidth by halfHeight tile below them.
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            // This tile reaches from halfHeight to the bottom edge on the right, so the last group
            // adds only the two left tiles at threeQuartersHeight. Four tiles in that row would
            // overlap it.
            transforms.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, halfHeight).build());


            // Origin 5
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
        }


        else if (type == 11) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(width, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
            // Type 11 doubles the tile count row by row from the top. The corner tile spans the
            // full width, this row has two halfWidth tiles at 0 and halfWidth, and the last two
            // rows have four quarters each, for 1 + 2 + 4 + 4 = 11.
            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }


        else if (type == 12) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());

            // Origin 3
            transforms.add(new ImageTransform.Builder(width, quarterHeight, 0, quarterHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            // From halfHeight down, type 12 matches type 11. Above that the order is reversed: two
            // halfWidth tiles at y 0, then one width-wide tile at quarterHeight.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 5
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }


        else if (type == 13) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, 0).build());
            // Type 13 places three thirdWidth by halfHeight tiles across the top half, at 0,
            // thirdWidth and twoThirdsWidth, over two rows of four quarters. It is type 15 turned
            // upside down.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, 0).build());

            // Origin 3
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }


        else if (type == 14) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            // Type 14 builds a left column of three halfWidth by thirdHeight tiles and a right
            // half of quarters, two across and four down, for 3 + 8 = 11. The groups alternate
            // between the two sides, and this one holds the first right-hand row at y 0.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Origin 3
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());

            // Origin 4
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            // The right-hand quarters keep quarterHeight steps (0, quarterHeight, halfHeight,
            // threeQuartersHeight) while the left column steps by thirdHeight. The two sides
            // therefore share no interior row boundary: on an 800-tall canvas the left splits fall
            // near 267 and 533, the right ones at 200, 400 and 600.
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());

            // Origin 5
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, twoThirdsHeight).build());


            // Origin 6

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());

            // Origin 7
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
        }


        else if (type == 15) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());

            // Origin 4

            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            // Type 15 has two rows of four quarters at y 0 and quarterHeight, then a
            // halfHeight-tall band at halfHeight cut into three thirdWidth tiles. On an 800 by 800
            // canvas the band runs from y 400 to 800, with splits near x 267 and 533.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());
        }


        else if (type == 16) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
            // Type 16 mirrors type 14 left to right. The left half holds quarter tiles two across
            // and four down, and the right half is a column of three halfWidth by thirdHeight
            // tiles at y 0, thirdHeight and twoThirdsHeight.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, thirdHeight).build());

            // Origin 4

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
            // This is the last right-column tile, starting at twoThirdsHeight. The last group then
            // adds only the two left quarters at threeQuartersHeight, because the right column
            // already reaches the bottom edge.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, twoThirdsHeight).build());

            // Origin 5

            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
        }


        else if (type == 17) {

            // Type 17 is a three-column grid of thirdWidth tiles. Its corner tile is thirdWidth by
            // halfHeight and covers the left column's top half. That is why the rows at y 0 and
            // quarterHeight each add only two tiles, at thirdWidth and twoThirdsWidth.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            // From halfHeight down, all three columns hold quarterHeight tiles, three at y
            // halfHeight and three at threeQuartersHeight, for 1 + 2 + 2 + 3 + 3 = 11.
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, threeQuartersHeight).build());
            transforms.add(
                    new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        }


        else if (type == 18) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
            // Type 18 uses thirdHeight rows. The top row is quarterWidth, quarterWidth and
            // halfWidth wide, and the two rows below, at thirdHeight and twoThirdsHeight, each
            // hold four quarterWidth tiles.
            transforms.add(new ImageTransform.Builder(halfWidth, thirdHeight, halfWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, thirdHeight).build());

            // Origin 4

            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
            // On an 800 by 800 canvas the two lower rows start near y 267 and 533 and are each
            // about 267 tall, so the three rows together reach the bottom edge.
            transforms.add(new ImageTransform.Builder(quarterWidth, thirdHeight, threeQuartersWidth, twoThirdsHeight).build());
        }


        else if (type == 19) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            // Type 19 is a three-column grid of thirdWidth by quarterHeight tiles, with all three
            // columns filled in the rows at y 0 and quarterHeight.
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            // Origin 4

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            // This right-column tile is halfHeight tall and reaches from halfHeight to the bottom
            // edge. The last group therefore adds only the left and middle tiles at
            // threeQuartersHeight, for 3 + 3 + 3 + 2 = 11.
            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, twoThirdsWidth, halfHeight).build());

            // Origin 5

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, threeQuartersHeight).build());
        }


        else if (type == 20) {
            // Origin 1

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight).build());

            // Origin 2

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, 0).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, 0).build());

            // Origin 3

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, 0, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, quarterHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, quarterHeight).build());

            // Origin 4

            transforms.add(new ImageTransform.Builder(thirdWidth, halfHeight, 0, halfHeight).build());
            // Type 20 is type 19 mirrored left to right. The tall thirdWidth by halfHeight tile
            // sits at x 0 from halfHeight down, so the rows at halfHeight and threeQuartersHeight
            // use only the thirdWidth and twoThirdsWidth columns.
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, halfHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, halfHeight).build());

            // Origin 5

            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, thirdWidth, threeQuartersHeight).build());
            transforms.add(new ImageTransform.Builder(thirdWidth, quarterHeight, twoThirdsWidth, threeQuartersHeight).build());
        }









        // The branches are exclusive, so one call adds at most one layout. Each of types 1 to 20
        // yields exactly eleven transforms, and callers see them by index in the order they were
        // added.
        return transforms;
    }

}
