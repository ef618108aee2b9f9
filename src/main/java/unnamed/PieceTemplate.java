/*
 * Splits a width-by-height area into pieces and returns them as ImageTransform objects, with the
 * split chosen by a numbered layout type. The constructor passes width and height to
 * FineShapeGeometry, and buildShapes then reads only inherited fraction fields such as
 * quarterWidth and eighthHeight. Because of that, one instance can be asked for any layout, any
 * number of times, and the calls have no required order. Each call builds a fresh ArrayList and
 * adds one Builder-made transform per piece, grouped into horizontal bands from the top offset
 * down. Types 1 through 18 each add exactly 20 entries, and any other type value returns an empty
 * list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Adds no fields of its own, so every size and offset buildShapes uses comes from
 * FineShapeGeometry's fields for the width and height given at construction.
 */
public class PieceTemplate extends FineShapeGeometry {
	
	/**
	 * Package-private, so only code in this package can create layouts. The fraction fields
	 * buildShapes reads are not assigned here, so whatever the superclass derives from width and
	 * height fixes every piece size and offset below.
	 */
	PieceTemplate(float width, float height) {
		super(width, height);
	}
	
	/**
	 * Returns one piece list per layout number, built by a chain of independent if blocks instead
	 * of a switch or table. Every Builder call passes a width field, then a height field, then, in
	 * the four-argument form, a horizontal offset field and a vertical offset field. Types 1 to 18
	 * each add 20 entries in a fixed order, so callers can pair list indexes across types. Zero,
	 * negative or larger type values match no block and fall through to an empty list.
	 */
	public ArrayList<ImageTransform> buildShapes(int type) {
		// A new list on every call means the caller owns the result and no state carries over
		// between calls. Two calls with the same type return separate lists with the same layout.
		ArrayList<ImageTransform> shapes = new ArrayList<ImageTransform>();

		// Each block uses a plain if, not else-if. Because type is tested for equality, at most
		// one block adds entries. The type 1 layout has four quarter-height bands. The top and
		// bottom bands split their corner columns into two stacked eighthHeight strips around two
		// quarter cells, and the two middle bands hold four quarter cells each: 6+4+4+6 = 20
		// pieces.
		if (type==1) {
			// The two-argument Builder gives no offset pair, unlike every other call in this
			// block. This piece is the upper of the two stacked strips in the left corner column,
			// and its partner at offset eighthHeight follows next.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			
			// The middle two cells of the top band come after both left strips but before the
			// right strips, so list order within a band is not purely by vertical offset.
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			// The two middle bands are plain rows of four quarterWidth by quarterHeight cells at
			// horizontal offsets 0, quarterWidth, halfWidth and threeQuartersWidth.
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			// Adding eighthHeight to threeQuartersHeight places the lower strip directly under the
			// upper one. For example, with threeQuartersHeight 300 and eighthHeight 50, the strips
			// start at 300 and 350 in the left corner column.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 2 mirrors type 1 across the diagonal. The top and bottom bands split each corner
		// cell into two side-by-side eighthWidth strips instead of stacked ones, and the two
		// middle bands hold four quarter cells each, giving 20 pieces.
		if (type==2) {
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			// The second right-corner strip starts at threeQuartersWidth+eighthWidth. For example,
			// with threeQuartersWidth 300 and eighthWidth 50 it starts at 350, beside the strip at
			// 300.
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, threeQuartersHeight).build());
		}
		
		// Type 3 keeps type 1's top band and plain middle bands but splits the bottom band into
		// two eighthHeight sub-rows. Each sub-row has a quarterWidth piece, a halfWidth piece and
		// another quarterWidth piece: 6+4+4+3+3 = 20.
		if (type==3) {
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			// This halfWidth piece starts at quarterWidth, so it spans both middle columns and
			// sits between the left and right quarterWidth pieces of the same sub-row.
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			
			// The second bottom sub-row repeats the first at offset
			// threeQuartersHeight+eighthHeight, keeping the same left, middle, right order.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 4 has type 2's top and bottom bands. In the left column, the two middle bands are
		// replaced by two eighthWidth strips of halfHeight each, added before the remaining three
		// cells of each middle band: 6+2+3+3+6 = 20.
		if (type==4) {
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, 0).build());
			
			// Each of these two strips is halfHeight tall and starts at quarterHeight, so it
			// covers the left column of both middle bands. That is why the rows that follow start
			// at quarterWidth and have only three cells.
			shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight, eighthWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, threeQuartersHeight).build());
		}
		// Type 5 turns type 3 upside down. The top band is split into two eighthHeight sub-rows of
		// quarter, half and quarter widths, the two middle bands are plain, and the bottom band
		// has stacked corner strips around two quarter cells, giving 20 pieces.
		if (type==5) {
			// This is the only opening piece in the method given an explicit 0, 0 offset rather
			// than the two-argument Builder form.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, 0).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			
			// Adding 0 leaves the offset equal to eighthHeight, so this sub-row sits one
			// eighthHeight below the first and copies its three widths.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight+0).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, eighthHeight+0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight+0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 6 mirrors type 4 horizontally. The tall halfHeight eighthWidth strips fill the
		// right column of the two middle bands, and each middle band keeps three quarter cells on
		// the left, giving 6+3+2+3+6 = 20.
		if (type==6) {
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			
			// These strips are added after the first middle band's three cells and before the
			// second band's, so index order interleaves them between the middle rows.
			shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight, threeQuartersWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, halfHeight, threeQuartersWidth+eighthWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, threeQuartersHeight).build());
		}
		// Type 7 has two plain top bands of four cells. The third band is split into two
		// eighthHeight sub-rows of quarter, half and quarter widths, and the bottom band has
		// stacked corner strips around two quarter cells: 4+4+3+3+6 = 20.
		if (type==7) {
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			
			// The lower sub-row of the third band starts at halfHeight+eighthHeight. For example,
			// with halfHeight 200 and eighthHeight 50 it starts at 250, directly under the sub-row
			// at 200.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, halfHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 8 has a top band with stacked corner strips. The second band is split into two
		// eighthHeight sub-rows of quarter, half and quarter widths, and the last two bands are
		// plain rows of four cells: 6+3+3+4+4 = 20.
		if (type==8) {
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, eighthHeight, quarterWidth, quarterHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// Type 9 has three plain bands of four quarter cells, then a bottom band split into two
		// sub-rows of four eighthHeight pieces each: 12+8 = 20.
		if (type==9) {
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			// The bottom band's cells are split in half by height only. All four columns stay
			// quarterWidth wide, unlike the corner-only splits of types 1, 5 and 7.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 10 turns type 9 upside down. The top band is two sub-rows of four eighthHeight
		// pieces, followed by three plain bands of four quarter cells, giving 20 pieces.
		if (type==10) {
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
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
		// Type 11 has two plain bands, then the third band split into two sub-rows of four
		// eighthHeight pieces, then one plain bottom band: 4+4+4+4+4 = 20.
		if (type==11) {
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			
			// Offset halfHeight+eighthHeight puts this sub-row directly below the one at
			// halfHeight. For example, with halfHeight 200 and eighthHeight 50 that is 250.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, halfHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, halfHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, halfHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// Type 12 matches type 11 except the split band is the second one. Its two eighthHeight
		// sub-rows start at quarterHeight and quarterHeight+eighthHeight, and the other bands are
		// plain rows of four.
		if (type==12) {
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, quarterHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, quarterHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight+eighthHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// Type 13 repeats one five-piece row in all four bands: two eighthWidth strips, a
		// halfWidth piece starting at quarterWidth, then two eighthWidth strips. For example, with
		// eighthWidth 50, quarterWidth 100, halfWidth 200 and threeQuartersWidth 300, the pieces
		// span 0–50, 50–100, 100–300, 300–350 and 350–400.
		if (type==13) {
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			// The wide middle piece is added between the two left strips and the two right strips,
			// so in every band it is the third entry.
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, threeQuartersHeight).build());
		}
		// Type 14 has a top band of two sub-rows of four eighthHeight pieces and a matching bottom
		// band. Between them, four quarterWidth pieces of halfHeight each start at quarterHeight
		// and cover both middle bands: 8+4+8 = 20.
		if (type==14) {
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			// Each of these pieces is halfHeight tall from quarterHeight, so one entry per column
			// stands in for two quarter cells. That keeps the total at 20 despite the split outer
			// bands.
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 15 frames two pairs of tall middle pieces with eighthWidth strips. Every band has
		// two strips on each side. The two middle columns are covered by quarterWidth by
		// halfHeight pieces starting at offsets 0 and halfHeight, which are listed only in the
		// bands where they start: 6+4+6+4 = 20.
		if (type==15) {
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			// These two halfHeight pieces start at 0 and reach down through the second band, so
			// that band lists only its four side strips.
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, 0).build());
			
			// The second band has no middle entries because the tall pieces added for the first
			// band already span it.
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, halfHeight).build());
			// The second pair of tall middle pieces starts at halfHeight and covers the third and
			// fourth bands, so the last band again lists only side strips.
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, halfHeight, halfWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth+eighthWidth, threeQuartersHeight).build());
		}
		// Type 16 is like type 14 but splits the middle the other way. Between split top and
		// bottom bands of eight eighthHeight pieces each, the two middle bands each hold two
		// halfWidth pieces at offsets 0 and halfWidth: 8+2+2+8 = 20.
		if (type==16) {
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			// Each halfWidth piece covers two quarter columns. The left one starts at 0 and the
			// right one at halfWidth, so these two bands have two entries each instead of four.
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(halfWidth, quarterHeight, halfWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight+eighthHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight+eighthHeight).build());
		}
		// Type 17 stacks five rows of four quarterWidth pieces with heights quarterHeight,
		// eighthHeight, quarterHeight, eighthHeight and quarterHeight. For example, with
		// quarterHeight 100, eighthHeight 50, halfHeight 200 and threeQuartersHeight 300, the rows
		// start at 0, 100, 150, 250 and 300 and end at 400.
		if (type==17) {
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			
			// This full-height row is shifted down by eighthHeight, starting at
			// eighthHeight+quarterHeight rather than a band boundary. The thin rows around it
			// absorb the shift.
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, eighthHeight+quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, eighthHeight+quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, eighthHeight+quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, eighthHeight+quarterHeight).build());
			
			// Offset eighthHeight+halfHeight is where the shifted middle row ends, so this thin
			// row fills the space up to threeQuartersHeight.
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, 0, eighthHeight+halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight+halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight+halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight+halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// Type 18 repeats one five-piece row in four plain quarterHeight bands: quarterWidth,
		// eighthWidth, quarterWidth, eighthWidth, quarterWidth. The offsets are 0, quarterWidth,
		// quarterWidth+eighthWidth, threeQuartersWidth-eighthWidth and threeQuartersWidth. For
		// example, with quarterWidth 100, eighthWidth 50 and threeQuartersWidth 300, the pieces
		// span 0–100, 100–150, 150–250, 250–300 and 300–400.
		if (type==18) {
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, quarterWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth+eighthWidth, 0).build());
			// Subtracting eighthWidth from threeQuartersWidth places this narrow piece just left
			// of the last quarterWidth piece. That offset only meets the middle piece's right edge
			// when quarterWidth+eighthWidth+quarterWidth equals threeQuartersWidth-eighthWidth.
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth-eighthWidth, 0).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, quarterWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth+eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth-eighthWidth, quarterHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, quarterWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth+eighthWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth-eighthWidth, halfHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, quarterWidth+eighthWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(eighthWidth, quarterHeight, threeQuartersWidth-eighthWidth, threeQuartersHeight).build());
			shapes.add(new ImageTransform.Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		// Returned even when no block matched, so an unknown type gives an empty, non-null list
		// rather than an exception. Callers that index into the result expecting 20 entries must
		// check the type first.
		return shapes;
	}
}
