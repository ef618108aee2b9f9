/*
 * Turns a preset number into a list of rectangles for a stage. Each rectangle is built through
 * ImageTransform.Builder from size fields inherited from FineShapeGeometry. The constructor passes
 * the stage's pixel width and height to the superclass. buildColliders then reads the inherited
 * width and height fields, such as quarterWidth, eighthWidth, quarterHeight and eighthHeight, to
 * size and place each box. Every preset from 1 to 18 yields exactly 17 rectangles. Each preset is
 * a four-row, four-column grid in which some cells are split into eighth-sized pieces and some
 * neighbours are merged into halfWidth or halfHeight boxes.
 */
package unnamed;

import java.util.ArrayList;

/**
 * This class generates pre-defined object layouts for stages.
 */
public class StageLayout2 extends FineShapeGeometry {
	/* Constructor
	 * Takes the pixel width and height of the stage.
	 */
    StageLayout2 (float pWidth, float pHeight) {
		// The stage size goes to FineShapeGeometry first. buildColliders reads only inherited
		// fields, never pWidth or pHeight directly. Any change to how the superclass stores or
		// derives those fields therefore reshapes every preset at once.
		super(pWidth, pHeight);
	}

	
	// Builds the collider rectangles (width, height, x, y) of the given preset; an unknown preset gives an empty list.
	public ArrayList<ImageTransform> buildColliders(int preset) {
		// A new list is made on each call, so a caller may add, remove or reorder boxes without
		// changing what a later call returns. When no preset matches, this same empty list is what
		// gets returned.
		ArrayList<ImageTransform> colliders = new ArrayList<ImageTransform>();
		
		// Presets are matched by exact equality in one if-else chain covering 1 through 18, so at
		// most one branch runs. Zero, negative or larger values fall through every test. Each of
		// the 18 branches adds exactly 17 boxes, a count nothing in this method checks. Editing
		// one layout can change that count for that preset alone.
		if (preset == 1) {
			// Preset 1 halves the top-left and top-right cells into two eighthHeight boxes each,
			// with one halfWidth box between them, so its first row holds five boxes. This first
			// box uses the two-argument builder, which passes only width and height.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			// Worked example: y is eighthHeight, exactly the height of the box above, so the two
			// halves stack without overlap. With hypothetical values of 200 for quarterWidth and
			// 75 for eighthHeight, this gives a 200 by 75 box at x 0, y 75.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			// One halfWidth box starting at quarterWidth covers both middle cells. The box that
			// follows at threeQuartersWidth meets its right edge only while quarterWidth +
			// halfWidth equals threeQuartersWidth in the inherited fields. The same holds for
			// every halfWidth span below.
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
			// The top-right split repeats the top-left one at x threeQuartersWidth: an upper half
			// at y 0 and a lower half at y eighthHeight.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			// The second and third rows of preset 1 share one pattern: a quarterWidth cell, a
			// halfWidth middle span and a quarterWidth cell, each quarterHeight tall. Only the y
			// offset changes, from quarterHeight to halfHeight.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			// The bottom row again halves its corners. Its two middle cells stay separate
			// quarterWidth boxes at quarterWidth and halfWidth instead of one halfWidth span,
			// giving six boxes in this row.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			// threeQuartersHeight + eighthHeight is the bottom edge of the box added just before,
			// so this half starts where that one ends. If the fields were 450 and 75, y would be
			// 525.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (threeQuartersHeight + eighthHeight)).build());
		} else if (preset == 2) {
			// Preset 2 differs from preset 1 in two rows. The top row's middle is split into two
			// quarterWidth boxes, giving six boxes there. The bottom row's middle is merged into
			// one halfWidth box, giving five. The rows count 6, 6 and 5, so the total stays at 17.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			// These six boxes match the two middle rows of preset 1 cell for cell and in the same
			// order.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (threeQuartersHeight + eighthHeight)).build());
			// A single halfWidth box at quarterWidth replaces the two separate bottom-middle boxes
			// of preset 1. Its right edge must meet the halved right cell at threeQuartersWidth.
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (threeQuartersHeight + eighthHeight)).build());
		} else if (preset == 3) {
			// Preset 3 keeps its top two rows whole, each a pair of corner quarters around a
			// halfWidth middle. It moves the first corner splits to the third row, at y halfHeight
			// and halfHeight + eighthHeight. Rows count 3, 3, 5 and 6.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			// The second row repeats the first with y set to quarterHeight, directly below the
			// quarterHeight-tall boxes added above it.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			// halfHeight + eighthHeight puts this box directly under the one at halfHeight, whose
			// height is eighthHeight. The right column repeats the same pair at
			// threeQuartersWidth.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (threeQuartersHeight + eighthHeight)).build());
		} else if (preset == 4) {
			// Preset 4 halves the corner cells of the first two rows. The last two rows are corner
			// quarters around a halfWidth middle. Rows count 6, 5, 3 and 3.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			// In the second row the corner halves sit at quarterHeight and quarterHeight +
			// eighthHeight, while the middle stays one halfWidth box, quarterHeight tall.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 5) {
			// Preset 5 has three rows of three boxes each: a corner quarter, a halfWidth middle
			// and a corner quarter. It then cuts the whole bottom row into a block of eight
			// quarterWidth by eighthHeight boxes.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			// The bottom block is added strip by strip: first the four upper boxes left to right
			// at threeQuartersHeight, then the four lower ones.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			// The lower strip starts at threeQuartersHeight + eighthHeight, the bottom edge of the
			// upper strip. With a hypothetical threeQuartersHeight of 450 and eighthHeight of 75,
			// this is 525.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (threeQuartersHeight + eighthHeight)).build());
		} else if (preset == 6) {
			// Preset 6 turns preset 5 upside down in structure. The top row becomes eight
			// eighthHeight boxes, upper strip first. The three rows below are corner quarters
			// around a halfWidth middle.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			// The whole rows start at quarterHeight, the bottom edge of the lower top strip, which
			// begins at eighthHeight and is eighthHeight tall.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 7) {
			// Preset 7 has four separate quarter cells on top, a halfWidth middle in the second
			// row, and a third row split into two eighthHeight strips. Each strip holds a quarter,
			// a half and a quarter. The last row is four separate quarter cells. Rows count 4, 3,
			// 6 and 4.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			// In this row even the halfWidth middle span is only eighthHeight tall. It pairs with
			// the matching box at halfHeight + eighthHeight to fill the centre of the row.
			colliders.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 8) {
			// Preset 8 is preset 7 with its second and third rows swapped. The split strips sit at
			// quarterHeight and quarterHeight + eighthHeight. The quarterHeight-tall row with a
			// halfWidth middle moves down to halfHeight.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			// The upper strip here holds three boxes, quarterWidth, halfWidth and quarterWidth
			// wide, which span the full row only if those fields add up to the full stage width.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 9) {
			// Preset 9 keeps four separate quarter cells in its first and third rows and a
			// halfWidth middle in its second row. In the bottom row only the two middle columns
			// are halved. Rows count 4, 3, 4 and 6.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			// The bottom-middle halves are added column by column, upper then lower at
			// quarterWidth, then the same at halfWidth. Preset 5 instead adds its eighth boxes
			// strip by strip.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 10) {
			// Preset 10 moves preset 9's middle-column split to the top row and lists it in the
			// same column-by-column order. The second row becomes four separate quarters, the
			// third has a halfWidth middle, and the bottom is four quarters. Rows count 6, 4, 3
			// and 4.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			// The top-right cell stays one quarterHeight box. The eighthHeight halves are confined
			// to x quarterWidth and halfWidth.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 11) {
			// Preset 11 matches preset 1 cell for cell from the second row down. Its top row keeps
			// the left cell whole, uses two separate quarterWidth middle boxes, and halves only
			// the right cell, for five boxes.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (threeQuartersHeight + eighthHeight)).build());
		} else if (preset == 12) {
			// Preset 12 is the first to split cells by width. The top-left cell becomes two
			// eighthWidth columns, each quarterHeight tall, at x 0 and x eighthWidth. The rest of
			// the top row is three quarterWidth boxes.
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			// The left and right columns of the second and third rows are separate quarter cells,
			// added left column first. The middle of those two rows is covered by the two tall
			// boxes that follow.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			// Using halfHeight as the height makes this box span the rows at quarterHeight and
			// halfHeight. No separate box is added at quarterWidth, halfHeight, so shortening this
			// one would leave that area uncovered. The box at halfWidth does the same for the next
			// column.
			colliders.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			// The bottom row halves both corner cells by width and keeps its middle as two quarter
			// cells, giving six boxes. With the top row's five and the middle's six, the total is
			// 17.
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			// threeQuartersWidth + eighthWidth is the right edge of the eighthWidth box at
			// threeQuartersWidth, so this one fills the rest of the bottom-right cell. For
			// hypothetical values of 600 and 100, x is 700.
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, (threeQuartersWidth + eighthWidth), threeQuartersHeight).build());
		} else if (preset == 13) {
			// Preset 13 matches preset 1 below the top row. On top, only the left cell is halved
			// into eighthHeight boxes, and the three other cells are separate quarterWidth boxes
			// at quarterWidth, halfWidth and threeQuartersWidth.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (threeQuartersHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (threeQuartersHeight + eighthHeight)).build());
		} else if (preset == 14) {
			// Preset 14 keeps preset 12's middle rows, including the two halfHeight-tall middle
			// boxes. It halves both top corners by width, but in the bottom row it halves only the
			// left corner. Rows count 6, 6 and 5.
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			// threeQuartersWidth + eighthWidth starts this box at the right edge of the
			// eighthWidth box just added, completing the split top-right cell.
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, (threeQuartersWidth + eighthWidth), 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 15) {
			// Preset 15 has two rows of four separate quarters, then a row with a halfWidth
			// middle. In the bottom row the two middle cells become four eighthWidth boxes side by
			// side. Rows count 4, 4, 3 and 6.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			// quarterWidth + eighthWidth is where the eighthWidth box at quarterWidth ends. With
			// hypothetical values of 200 and 100, this box would start at x 300.
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, (quarterWidth + eighthWidth), threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, (halfWidth + eighthWidth), threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 16) {
			// Preset 16 is preset 15 flipped top to bottom in structure: the four eighthWidth
			// boxes sit in the top row and the two quarter-only rows sit at the bottom. It is the
			// only preset whose first box passes an explicit 0, 0 position instead of using the
			// two-argument builder.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, 0).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, (quarterWidth + eighthWidth), 0).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(eighthWidth, quarterHeight, (halfWidth + eighthWidth), 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			// From here the rows are a quarter, half and quarter at quarterHeight, then two rows
			// of four separate quarters at halfHeight and threeQuartersHeight.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 17) {
			// Preset 17 has four separate quarters on top, a halfWidth middle in the second row,
			// and a third row whose corners are halved into eighthHeight boxes around two separate
			// middle quarters. The last row is four quarters. Rows count 4, 3, 6 and 4.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			// Each halved corner is added as an upper box at halfHeight and a lower box at
			// halfHeight + eighthHeight before the next column is placed.
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (halfHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (preset == 18) {
			// Preset 18 is preset 17 with its second and third rows swapped. The halved corners
			// move up to quarterHeight and quarterHeight + eighthHeight, and the halfWidth middle
			// row moves down to halfHeight.
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, (quarterHeight + eighthHeight)).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			colliders.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			colliders.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// Every path ends here, matched or not. Boxes are returned in the order they were added,
		// so an index names different cells in different presets. For example, the third entry of
		// preset 1 is a halfWidth box at x quarterWidth, while the third entry of preset 11 is a
		// quarterWidth box at x halfWidth.
		return colliders;
	}
}
