/*
 * Turns a sheet size into lists of rectangular source regions, with an integer layout type
 * choosing the list. The constructor passes both sizes to FineShapeGeometry and then copies six of
 * its inherited fractions into final fields named as grid steps. getFrames can then place regions
 * at four offsets per axis: 0, cellWidth, doubleWidth and tripleWidth across, and the matching
 * heights down. It holds sixteen hand-written layouts, each returning a fresh ArrayList in which a
 * region's position is the only thing that tells it apart. No field changes after construction, so
 * repeated getFrames calls with the same type use the same values.
 */
package unnamed;

import java.util.ArrayList;

public class SpriteFrames extends FineShapeGeometry
{
	/**
	 * Package-private, so only classes in the unnamed package can create one; both sizes go to
	 * FineShapeGeometry unchanged.
	 */
	// A cell is a quarter of the sheet; half a cell is an eighth (these hide the inherited halves).
	private final float cellWidth, cellHeight, doubleWidth, doubleHeight, tripleWidth, tripleHeight;
	/**
	 * These two names hide the inherited halfWidth and halfHeight, so every bare halfWidth or
	 * halfHeight below is this class's value, copied from the inherited eighths. The inherited
	 * halves are used only through doubleWidth and doubleHeight.
	 */
	private final float halfWidth, halfHeight;

	/**
	 * All eight fields are blank finals, so Java requires each to be assigned exactly once here.
	 * They are primitive float copies, taken after the superclass constructor has run, so they
	 * hold whatever the inherited fields contain at that moment.
	 */
	SpriteFrames(float width, float height) 
	{
		super(width, height);
		cellWidth = quarterWidth;
		cellHeight = quarterHeight;
		// The super qualifier is required here. A bare halfWidth would name this class's own blank
		// final field, which is not yet assigned at this point, and Java rejects reading it by
		// simple name before assignment.
		doubleWidth = super.halfWidth;
		doubleHeight = super.halfHeight;
		tripleWidth = threeQuartersWidth;
		tripleHeight = threeQuartersHeight;
		halfWidth = eighthWidth;
		halfHeight = eighthHeight;
	}
	// Builds the 16 source regions of the cell grid for the given layout type; unknown types give an empty list.
	public ArrayList<ImageTransform> getFrames(int type) 
	{
		// A new list is built on every call and nothing is cached, so a caller may change the
		// returned list without affecting later calls.
		ArrayList<ImageTransform> frames = new ArrayList<>();
		// Every branch adds its regions in a fixed order, and the list index is how a region is
		// told apart. Reordering, inserting or removing an add shifts every index after it. Type 1
		// is the plain grid. Every other layout has exactly two double-size regions, each taking
		// two grid slots, and exactly two slots split into half-size pairs, so the count still
		// comes to 16.
		if (type == 1) 
		{
			// This is a row-major grid, so index = row * 4 + column, with x taken from 0,
			// cellWidth, doubleWidth, tripleWidth by column and y likewise by row. For example,
			// index 6 is row 1, column 2: a cellWidth by cellHeight region at (doubleWidth,
			// cellHeight), made by the seventh add. In every layout, the two-argument builder is
			// used only for the first region, the one at the origin.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 2) {
			// Rows 0 and 3 are four single cells. Rows 1 and 2 each use a doubleWidth-wide region
			// starting at cellWidth, covering columns 1 and 2, and row 2 splits columns 0 and 3
			// into halfHeight strips. Count: 4 + 3 + 5 + 4 = 16, so index 5 is the wide region of
			// row 1 and indexes 7 and 8 are the left strips.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			// The lower strip of each pair is offset by halfHeight from the upper one. The pair
			// therefore fills the cell only when halfHeight is half of cellHeight, which holds if
			// the inherited eighth is half the inherited quarter.
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, doubleHeight + halfHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, doubleHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 3) {
			// This uses the same pieces as type 2, but with the half-height splits moved up to row
			// 1: row 1 is a strip pair, the wide region and another strip pair, and row 2 is
			// single, wide, single. Count: 4 + 5 + 3 + 4 = 16. Indexes 4 and 5 are the left strips
			// and index 6 is the upper wide region.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, cellHeight + halfHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, cellHeight + halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 4) {
			// Rows 1 and 2 both carry the wide region over columns 1 and 2, and the splits sit in
			// row 3 at columns 0 and 3. Count: 4 + 3 + 3 + 6 = 16. The bottom row fills indexes 10
			// to 15: left strips, two single cells, then right strips.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, tripleHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, tripleHeight + halfHeight).build());	
		} else if (type == 5) {
			// This is type 4 flipped top to bottom, with the split cells in row 0. Even the origin
			// region is a halfHeight strip, built with the two-argument form, and its partner
			// follows at y = halfHeight. Count: 6 + 3 + 3 + 4 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 6) {
			// The wide regions are in rows 1 and 2 again, with the splits in row 3 at the two
			// middle columns instead of the outer ones. Index 10 is the full bottom-left cell,
			// indexes 11 to 14 are the two strip pairs and index 15 is the bottom-right cell.
			// Count: 4 + 3 + 3 + 6 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, cellWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, cellWidth, tripleHeight + halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, doubleWidth, tripleHeight + halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());	
		} else if (type == 7) {
			// This is type 6 flipped top to bottom. The middle-column strip pairs move to row 0 at
			// indexes 1 to 4, and row 3 goes back to four single cells. Count: 6 + 3 + 3 + 4 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, cellWidth, halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, doubleWidth, halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 8) {
			// Each outer row has one split, on opposite sides: row 0 splits column 3 (indexes 3
			// and 4) and row 3 splits column 0 (indexes 11 and 12). The usual wide regions sit in
			// rows 1 and 2. Count: 5 + 3 + 3 + 5 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, tripleHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 9) {
			// This layout merges vertically instead of across. Columns 1 and 2 each get a
			// cellWidth by doubleHeight region spanning rows 1 and 2, and the splits are
			// side-by-side halfWidth pairs at top-left and bottom-right. The middle block is
			// listed column by column: index 5 is (0, cellHeight), index 6 is (0, doubleHeight),
			// the tall regions are 7 and 8, and column 3 gives 9 and 10. Count: 5 + 6 + 5 = 16.
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, halfWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			// This region takes the row-1 and row-2 slots of column 1, which is why column 1 has
			// no separate row-2 entry in this layout.
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, doubleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, tripleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, tripleWidth + halfWidth, tripleHeight).build());
		} else if (type == 10) {
			// This is type 8 with the splits moved to the other corners. The top-left cell is a
			// halfHeight strip pair (indexes 0 and 1), and the bottom-right cell is another
			// (indexes 14 and 15). Count: 5 + 3 + 3 + 5 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, tripleHeight + halfHeight).build());
		} else if (type == 11) {
			// This is the type 9 arrangement with the halfWidth pairs moved to the other corners:
			// top-right at indexes 3 and 4, bottom-left at indexes 11 and 12. The tall regions
			// again sit at indexes 7 and 8, after both left-column cells at 5 and 6.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, tripleWidth + halfWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, cellWidth, cellHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, doubleWidth, cellHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, 0, tripleHeight).build());
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, halfWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 12) {
			// The tall regions are in columns 1 and 2 as in type 9, but the splits are halfHeight
			// strip pairs inside the middle block. Column 0 keeps its row-1 cell whole and splits
			// row 2, while column 3 splits row 1 and keeps row 2 whole. The listing goes down
			// column 0 (indexes 4 to 6), then the tall regions (7, 8), then down column 3 (9 to
			// 11). Count: 4 + 8 + 4 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, doubleHeight).build());	
			// halfHeight + doubleHeight gives the same float sum as doubleHeight + halfHeight,
			// because IEEE addition does not depend on operand order.
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, halfHeight + doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, doubleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, halfHeight + cellHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 13) {
			// This is type 12 with the splits swapped between rows. Column 0 splits row 1 (indexes
			// 4 and 5) and keeps row 2 whole (6). Column 3 keeps row 1 whole (9) and splits row 2
			// (10 and 11).
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, halfHeight + cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, doubleHeight, doubleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, doubleHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());
		} else if (type == 14) {
			// The wide regions are in rows 1 and 2. Side-by-side halfWidth pairs split column 2 of
			// row 0 (indexes 2 and 3) and column 1 of row 3 (indexes 12 and 13). Count: 5 + 3 + 3
			// + 5 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, doubleWidth + halfWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(halfWidth, cellHeight, cellWidth + halfWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());	
		} else if (type == 15) {
			// Row 1 keeps columns 1 and 2 as separate cells and splits the outer columns into
			// halfHeight pairs (indexes 4, 5 and 8, 9). The wide regions move down to rows 2 and
			// 3, at indexes 11 and 14. Count: 4 + 6 + 3 + 3 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, cellHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, cellHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, cellHeight + halfHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());	
		} else if (type == 16) {
			// The wide regions are in rows 0 and 1 (indexes 1 and 4) and the outer-column strip
			// pairs are in row 2 (indexes 6, 7 and 10, 11), so row 0 has only three regions.
			// Count: 3 + 3 + 6 + 4 = 16.
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight).build());					
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, 0).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, cellHeight).build());	
			frames.add(new ImageTransform.Builder(doubleWidth, cellHeight, cellWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, cellHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, doubleHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, 0, doubleHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, doubleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, halfHeight, tripleWidth, doubleHeight + halfHeight).build());
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, 0, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, cellWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, doubleWidth, tripleHeight).build());	
			frames.add(new ImageTransform.Builder(cellWidth, cellHeight, tripleWidth, tripleHeight).build());	
		}
		// The list is handed over without being kept by this object, so the caller owns it.
		return frames;
	}
}
