/*
 * Builds, for a level number from 1 to 14, a list of fifteen ImageTransform entries that place
 * rectangles on a four-by-four grid. The grid steps are the inherited quarter, half and
 * three-quarter width and height fields of ShapeGeometry. In each level fourteen entries are
 * quarterWidth by quarterHeight cells, and exactly one entry uses halfWidth or halfHeight instead.
 * That entry reaches into a neighbouring grid slot, which then gets no entry of its own. Entries
 * are added row by row, top to bottom and left to right within a row, which fixes each one's index
 * in the returned list; any other level yields an empty list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Adds no fields of its own, so the layout for a level depends only on the level number and on the
 * size fields ShapeGeometry holds.
 */
public class BlockLayouts extends ShapeGeometry {
	/**
	 * Package-private, so instances are created from inside this package. The dimensions go
	 * straight to ShapeGeometry, and layoutsForLevel never reads them except through inherited
	 * fields.
	 */
	BlockLayouts(float width, float height) {
		super(width, height);
	}

	/**
	 * Returns a new list on every call, so a caller can change it without affecting later calls.
	 * The level picks one of fourteen hard-coded patterns; values outside 1 to 14, including 0 and
	 * negatives, match no branch and give an empty list rather than an error. Each Builder call
	 * passes width and height first, then an x and y offset; the two-argument form, used for the
	 * first entry of most levels, leaves the offset to ImageTransform.Builder.
	 */
	public ArrayList<ImageTransform> layoutsForLevel(int level) {
		// Starts empty and is filled in place by the matching branch; nothing else writes to it,
		// so its size is 15 for a known level and 0 otherwise.
		ArrayList<ImageTransform> result = new ArrayList<ImageTransform>();

		if(level == 1) {
			// Level 1 puts the odd cell in row 1 (y = quarterHeight), where the entry at x =
			// quarterWidth is halfWidth wide; rows 0, 2 and 3 each get all four quarter cells.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			// This halfWidth-wide entry starts at quarterWidth. With quarterWidth 100 and
			// halfWidth 200 it spans x 100 to 300, ending where a threeQuartersWidth of 300
			// begins, so row 1 has no entry at halfWidth and only three entries in all.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 2) {
			// Level 2 matches level 1 except that the wide cell moves down one row; rows 0, 1 and
			// 3 are complete, and row 2 (y = halfHeight) has three entries.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			// Row 2's halfWidth-wide entry at x = quarterWidth takes the place of the quarterWidth
			// and halfWidth slots, so the next entry in this row is at threeQuartersWidth.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 3) {
			// Level 3 merges vertically instead: the entry in the quarterWidth column of row 1 is
			// halfHeight tall, so row 2 has no entry in that column.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			// Being halfHeight tall from y = quarterHeight, this entry also fills the slot at
			// (quarterWidth, halfHeight). With quarterHeight 50 and halfHeight 100 it spans y 50
			// to 150, so row 2 below lists only x = 0, halfWidth and threeQuartersWidth.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 4) {
			// Level 4 is level 3 moved one column right: the tall entry sits at x = halfWidth, and
			// row 2 leaves out the slot at halfWidth.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			// Spans rows 1 and 2 in the halfWidth column, which is why row 2 below goes from
			// quarterWidth straight to threeQuartersWidth.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 5) {
			// Level 5 merges the two right-hand cells of the top row, so row 0 has three entries
			// and rows 1 to 3 have four each.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			// Starts at halfWidth and is halfWidth wide, so no separate threeQuartersWidth entry
			// follows in row 0; the next entry begins row 1.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 6) {
			// Level 6 merges the two left-hand cells of the top row. This first entry is halfWidth
			// wide and uses the two-argument Builder, and the next entry starts at halfWidth
			// rather than quarterWidth; rows 1 to 3 are complete.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 7) {
			// Level 7 merges the two middle cells of the top row, leaving row 0 with three entries
			// and rows 1 to 3 complete.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			// halfWidth wide from x = quarterWidth, covering the quarterWidth and halfWidth slots
			// of row 0, so the following entry is at threeQuartersWidth.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 8) {
			// Level 8 keeps rows 0 to 2 complete and merges the two middle cells of the bottom
			// row, so row 3 (y = threeQuartersHeight) has three entries.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			// The merged bottom-row cell is halfWidth wide from quarterWidth, so the slot at
			// (halfWidth, threeQuartersHeight) gets no entry.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 9) {
			// Level 9 makes the quarterWidth column of rows 0 and 1 one tall cell. Unlike most
			// levels, its first entry passes an explicit 0, 0 offset rather than using the
			// two-argument Builder.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, 0)
					.build()
			);
			// halfHeight tall from the top, so it also covers (quarterWidth, quarterHeight); row 1
			// below lists only x = 0, halfWidth and threeQuartersWidth.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, halfHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 10) {
			// Level 10 is level 9 moved one column right: the tall cell spans rows 0 and 1 at x =
			// halfWidth, and the first entry again uses an explicit 0, 0 offset.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			// Covers both (halfWidth, 0) and (halfWidth, quarterHeight), which is why row 1 goes
			// from quarterWidth straight to threeQuartersWidth.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, halfHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 11) {
			// Level 11 keeps rows 0, 2 and 3 complete and merges the two left cells of row 1.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			// halfWidth wide from x = 0 in row 1, so it takes the quarterWidth slot too, and the
			// next entry in this row starts at halfWidth.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 12) {
			// Level 12 keeps rows 0, 2 and 3 complete and merges the two right cells of row 1, so
			// row 1 ends with the wide entry.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			// Starts at halfWidth and is halfWidth wide. With halfWidth 200 it runs x 200 to 400,
			// over the place where a threeQuartersWidth of 300 would start, so row 1 gets no
			// threeQuartersWidth entry.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 13) {
			// Level 13 keeps rows 0, 1 and 3 complete and merges the two left cells of row 2.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			// halfWidth wide from x = 0 at y = halfHeight, so row 2 continues at halfWidth and has
			// three entries.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		} else if(level == 14) {
			// Level 14 keeps rows 0, 1 and 3 complete and merges the two right cells of row 2; it
			// mirrors level 13 the way level 12 mirrors level 11.
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight)
					.build()
			);
			// Last entry of row 2, halfWidth wide from halfWidth, so the row has no
			// threeQuartersWidth entry before row 3 begins.
			result.add(
				new ImageTransform
					.Builder(halfWidth, quarterHeight, halfWidth, halfHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight)
					.build()
			);
			result.add(
				new ImageTransform
					.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight)
					.build()
			);
		}

		// Reached for every level. An unmatched level returns the list still empty, so a caller
		// that indexes into the result must check its size first.
		return result;
	}
}
