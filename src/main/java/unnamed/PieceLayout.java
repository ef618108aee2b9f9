/*
 * Builds one of sixteen fixed cell layouts for a given width and height, each returned as a list
 * of thirteen ImageTransform entries. The constructor hands both numbers to ShapeGeometry, and
 * getVariants reads the size fields this class inherits from it (quarterWidth, thirdHeight,
 * halfHeight and the like) to size and place every cell. Each call builds a new list and changes
 * no field, so calls may come in any order and repeat with the same result while the inherited
 * fields stay the same. The comments inside the method read the first two Builder arguments as a
 * cell's size and the last two as its offset. On that reading, each pattern lays cells out on a
 * four by four quarter grid. Some cells are merged into wider or taller blocks, and in some
 * patterns two columns are cut into thirds instead.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Adds no fields of its own; every size and offset used below is an inherited ShapeGeometry field,
 * so a change to how ShapeGeometry sets those fields changes all sixteen layouts at once.
 */
public class PieceLayout extends ShapeGeometry {
	
	/**
	 * Package-private, so only code in package unnamed can create a layout; this class does no
	 * check on width or height, so zero or negative values are passed to ShapeGeometry as given.
	 */
	PieceLayout(float width, float height) {
		super(width, height);
	}
	
	// Builds the cell layout for the given pattern id; any other id gives an empty list.
	public ArrayList<ImageTransform> getVariants(int listId)	{
		
		// A fresh list on every call means a caller may add to, remove from or reorder its result
		// without touching the result of any other call. Only ids 1 to 16 fill it, so a caller
		// that reads entries by index should check the size first.
		ArrayList<ImageTransform> transformList = new ArrayList<ImageTransform>();
		
		// The ids are tested in ascending order and at most one branch runs. Every branch adds
		// exactly thirteen entries, and in every branch only the first entry uses the two-argument
		// Builder; the other twelve pass an offset, and none of those offsets is 0, 0. The result
		// carries no ids, so a cell is known only by its index, and adding, removing or reordering
		// a line shifts every later index in that pattern.
		if (listId == 1) {
			// Pattern 1 keeps the two outer columns as four quarterHeight cells each, at offsets
			// 0, quarterHeight, halfHeight and threeQuartersHeight. The two middle columns are cut
			// at thirdHeight and twoThirdsHeight instead: two quarterWidth cells on top, one
			// halfWidth cell across both in the middle band, and two quarterWidth cells at the
			// bottom. That gives 8 + 5 = 13 entries.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			// The only halfWidth cell in pattern 1; if the fields hold the fractions their names
			// give, its offset thirdHeight plus its height thirdHeight ends it at twoThirdsHeight,
			// where the two cells listed next begin.
			transformList.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());	
		}
		else if (listId == 2)	{
			// Pattern 2 moves the thirds to the left two columns. There are quarterWidth by
			// thirdHeight cells at offsets 0 and quarterWidth on top, one halfWidth cell across
			// both at thirdHeight, and two more at twoThirdsHeight. From halfWidth onward the
			// right two columns are a plain two by four block of quarter cells, for 5 + 8 = 13.
			// Unlike most patterns, its first entry is thirdHeight tall, not quarterHeight.
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(halfWidth, thirdHeight, 0, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, 0, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 3)	{
			// Pattern 3 merges the two middle columns into one halfWidth strip on each of the top
			// three rows, at offsets 0, quarterHeight and halfHeight. The bottom row stays as four
			// separate quarter cells, so the count is 3 + 3 + 3 + 4 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 4)	{
			// Pattern 4 flips pattern 3 top to bottom. The top row is four quarter cells, and the
			// halfWidth strips sit on the lower three rows, at quarterHeight, halfHeight and
			// threeQuartersHeight, for 4 + 3 + 3 + 3 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 5)	{
			// Pattern 5 has full top and bottom rows of four quarter cells each. Between them, the
			// first three columns hold halfHeight tall cells starting at quarterHeight. Only the
			// right column keeps two quarterHeight cells, at quarterHeight and halfHeight, so the
			// count is 4 + 3 + 2 + 4 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 6)	{
			// Pattern 6 shares its outer columns and its bottom band of two quarterWidth thirds
			// with pattern 1. The merged halfWidth cell moves from the middle band to the top
			// band, and the split pair that pattern 1 has on top moves down to thirdHeight.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 7)	{
			// Pattern 7 puts the merged halfWidth cell in the bottom band at twoThirdsHeight, with
			// the split pairs at 0 and thirdHeight. Patterns 1, 6 and 7 list their outer column
			// cells at the same offsets in the same order, and they differ only in which band of
			// thirds holds the halfWidth cell.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, quarterWidth, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, thirdHeight, halfWidth, thirdHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, thirdHeight, quarterWidth, twoThirdsHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 8)	{
			// Pattern 8 splits the area into three bands. The top row has a halfWidth strip across
			// the middle columns between two quarter cells. The rows at quarterHeight and
			// halfHeight keep quarter cells in the outer columns and two tall cells in the middle.
			// The bottom row is four quarter cells, so the count is 3 + 6 + 4 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			// These halfHeight cells span the middle columns from quarterHeight to threeQuartersHeight.
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 9)	{
			// Pattern 9 counts 4 quarter cells on the top row, the same six middle-band cells as
			// pattern 8, and 3 cells on the bottom row, for 4 + 6 + 3 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			// The halfHeight cells are the same as in pattern 8. The halfWidth strip moves from
			// the top row to the bottom row.
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 10)	{
			// Pattern 10 starts the first two columns with halfHeight cells at the top, while the
			// columns at halfWidth and threeQuartersWidth have quarter cells on the first two
			// rows. In the lower half, column 0 has one halfHeight cell from halfHeight, and the
			// other three columns have a quarter cell on each of the two bottom rows. The count is
			// 2 + 4 + 1 + 3 + 3 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			// No cell is listed at offset 0, threeQuartersHeight in this pattern, since this
			// halfHeight cell starting at halfHeight already covers that spot.
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 11)	{
			// Pattern 11 fills the top-left corner with one halfWidth by halfHeight block in place
			// of four quarter cells. Quarter cells fill the top-right corner and both bottom rows,
			// for 1 + 4 + 8 = 13. Because the block covers them, nothing is listed at offset
			// quarterWidth, 0 or at offset 0, quarterHeight.
			transformList.add(new ImageTransform.Builder(halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 12)	{
			// Pattern 12 mirrors pattern 11 across the vertical centre: the halfWidth by
			// halfHeight block sits at offset halfWidth, 0, and four quarter cells fill the
			// top-left corner instead. The block is listed third, after the two quarter cells of
			// the first row, so its index here is 2, not 0.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(halfWidth, halfHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 13)	{
			// Pattern 13 keeps the left half as eight quarter cells. The right half has three
			// halfWidth strips on the top three rows plus two quarter cells on the bottom row, for
			// 8 + 3 + 2 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			// The right half is split into two halfWidth quarterHeight strips on the top rows and
			// one halfWidth quarterHeight strip starting at halfHeight.
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 14)	{
			// Pattern 14 makes the first two rows eight quarter cells. Below them, the left column
			// keeps quarter cells at halfHeight and threeQuartersHeight, and each of the other
			// three columns gets one halfHeight cell starting at halfHeight. The bottom-left
			// quarter cell is listed last, so unlike every other pattern this list does not end
			// with the cell at threeQuartersWidth, threeQuartersHeight.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
		}
		else if (listId == 15)	{
			// Pattern 15 merges the left two columns into one halfWidth strip on each of the lower
			// three rows. The top row and the right two columns stay as quarter cells, so the
			// count is 4 + 3 + 3 + 3 = 13.
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		else if (listId == 16)	{
			// Pattern 16 gives the first three columns halfHeight cells across the top half, while
			// the right column keeps two quarter cells there. The bottom half is two full rows of
			// four quarter cells, for 3 + 2 + 8 = 13. Compared with pattern 10, the tall cells
			// here span three columns and appear only at the top.
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			transformList.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// The list is returned directly, not wrapped read-only, so the caller owns it. Since each
		// call builds its own list, changes one caller makes are never seen in the result of any
		// other call.
		return transformList;
	}
}
