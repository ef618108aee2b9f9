/*
 * Produces fixed tile layouts for a numbered stage as lists of ImageTransform values, each made by
 * an ImageTransform.Builder and then build(). Every size and offset is one of the fractional width
 * and height fields inherited from FineShapeGeometry, or a sum of two of them, so layouts scale
 * with the dimensions given to the constructor. buildBlocks is the only entry point and holds no
 * state between calls; each call builds and returns a fresh list. Each stage from 1 through 14
 * appends exactly eighteen transforms, so callers get a constant tile count across all known
 * stages.
 */
package unnamed;

import java.util.ArrayList;

import unnamed.ImageTransform.Builder;

/**
 * The fields quarterWidth, eighthHeight, halfWidth, threeQuartersHeight and the rest are not
 * declared here, so they come from FineShapeGeometry; their values depend entirely on what that
 * superclass derives from the width and height. Each four-argument Builder call below passes two
 * size fields first, then a width-side field or 0 as the third argument and a height-side field or
 * 0 as the fourth.
 */
public class StageLayout extends FineShapeGeometry {
	
	/**
	 * The constructor only forwards the two dimensions to the superclass and has package access,
	 * so only code in the unnamed package can create a layout. Every field buildBlocks reads is
	 * set by the superclass, so any change to how width and height are split there changes every
	 * stage at once.
	 */
	StageLayout(float width, float height) {
		super(width, height);
	}

	// Each stage splits the area into its own arrangement of tiles; unknown stages give an empty list.
	public ArrayList<ImageTransform> buildBlocks(int stage) {
		// A new list is built on every call, so a caller may add, remove or reorder entries
		// without affecting later calls. Entries keep the order of the add calls, so code that
		// reads the list by index sees that order, and inserting or moving one add line shifts the
		// index of every entry after it.
		ArrayList<ImageTransform> imageTransforms = new ArrayList<ImageTransform>();
		
		// The stages are tested in an else-if chain with plain int equality, so exactly one branch
		// runs for 1 through 14 and none runs for 0, negative values or anything above 14. Stage 1
		// is built in bands keyed by the fourth argument: 0, quarterHeight, halfHeight and
		// threeQuartersHeight, with eighthHeight entries used as stacked pairs in the corner
		// columns.
		if (stage == 1) {
			// The first entry of a stage often uses the two-argument Builder, which takes sizes
			// only. The rest of this branch places the matching eighthHeight entry at a fourth
			// argument of eighthHeight, directly after it.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			
			// These two quarterHeight entries sit between the stacked eighthHeight pairs at third
			// arguments 0 and threeQuartersWidth. If eighthHeight is half of quarterHeight, each
			// pair spans the same band as one of these taller entries.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
		} else if (stage == 2) {
			// Stage 2 mirrors the corner treatment of stage 1 on the other axis: the corner
			// columns are split into pairs of eighthWidth entries side by side, with third
			// arguments 0 and eighthWidth, instead of stacked pairs of eighthHeight entries.
			imageTransforms.add(new Builder(eighthWidth, quarterHeight).build());
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, eighthWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, threeQuartersWidth, 0).build());
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, threeQuartersWidth + eighthWidth, 0).build());
			
			// The left column keeps plain quarterWidth by quarterHeight entries at fourth
			// arguments quarterHeight and halfHeight. The two middle columns, below, use a single
			// halfHeight-tall entry each instead of two quarterHeight entries.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			
			// These are the only halfHeight-sized entries in any stage. Each starts at fourth
			// argument quarterHeight, so if halfHeight is twice quarterHeight it covers the span
			// that the paired left and right entries cover at quarterHeight and halfHeight.
			imageTransforms.add(new Builder(quarterWidth, halfHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, halfHeight, halfWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			// The bottom band repeats the top band's split at fourth argument threeQuartersHeight:
			// eighthWidth pairs at the outer columns and quarterWidth entries between them, which
			// keeps the count at eighteen.
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, eighthWidth, threeQuartersHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(eighthWidth, quarterHeight, threeQuartersWidth + eighthWidth, threeQuartersHeight).build());
		} else if (stage == 3) {
			// Unlike the other stages, stage 3 starts with the four-argument Builder and passes 0,
			// 0 explicitly. The top band is two rows of three: quarterWidth, halfWidth,
			// quarterWidth.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, 0).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			
			// The fourth argument 0 + eighthHeight has the same float value as eighthHeight. This
			// puts the second three-entry row directly after the first, matching the stacked pairs
			// used elsewhere.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, 0 + eighthHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, 0 + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0 + eighthHeight).build());
			
			// The quarterHeight and halfHeight rows here match stage 1 entry for entry, each row
			// being a quarterWidth, a halfWidth and a quarterWidth entry. Only the top band
			// differs between the two stages.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			// The bottom band is the same six entries as the bottom band of stage 1. A change to
			// one copy does not affect the other, so edit both if the two stages must stay alike.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
		} else if (stage == 4) {
			// The first twelve entries of stage 4 repeat the first twelve of stage 1. The stages
			// differ only in how the band at threeQuartersHeight is split.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			// The bottom band becomes two rows of three entries: the first at threeQuartersHeight,
			// the second at threeQuartersHeight + eighthHeight. Each row is a quarterWidth, a
			// halfWidth and a quarterWidth entry.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
		} else if (stage == 5) {
			// Stage 5 is mostly a grid of quarterWidth by quarterHeight entries: four across at
			// fourth arguments 0, quarterHeight and halfHeight. Only the band at
			// threeQuartersHeight breaks the pattern.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			// In the bottom band the two middle columns each hold a stacked pair of eighthHeight
			// entries, while the outer columns keep a single quarterHeight entry. That gives six
			// entries in this band, for eighteen in all.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 6) {
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			// The three remaining bands are each four quarterWidth by quarterHeight entries. This
			// matches the lower bands of stages 5, 8 and 10, with the shared band differing from
			// stage to stage.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 7) {
			// Stage 7 begins with the same seven entries as stage 9: a full row of four
			// quarterHeight entries, then a quarterWidth, halfWidth, quarterWidth row at
			// quarterHeight.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			// At fourth argument halfHeight the outer columns split into stacked eighthHeight
			// pairs around one halfWidth by quarterHeight entry. That gives five entries in this
			// band.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, halfHeight + eighthHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight + eighthHeight).build());
			
			// The bottom band repeats the bottom band of stage 1 exactly: stacked pairs at the
			// outer columns and two quarterWidth entries between them.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
		} else if (stage == 8) {
			// The first six entries match stage 1. The stacked outer pairs then move down to
			// fourth argument quarterHeight, where quarterHeight + eighthHeight gives the lower
			// entry of each pair.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, quarterHeight + eighthHeight).build());
			// Here one halfWidth entry sits between the split outer columns, so this band holds
			// five entries rather than the six of stage 1's top band.
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight + eighthHeight).build());
			
			// A three-entry halfHeight row and a four-entry threeQuartersHeight row finish the
			// stage, bringing the total to 2 + 4 + 5 + 3 + 4 = 18.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 9) {
			// The first twelve entries of stage 9 are a row of four quarterHeight entries and then
			// two rows of three at quarterHeight and halfHeight. The halfWidth entry is centred in
			// each of those two rows.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			// The bottom band is split into two full rows of four eighthHeight entries, at
			// threeQuartersHeight and at threeQuartersHeight + eighthHeight. The eight smaller
			// entries make up for the wider halfWidth entries above.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, threeQuartersHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, threeQuartersHeight + eighthHeight).build());
		} else if (stage == 10) {
			// Stage 10 starts with two full rows of four eighthHeight entries, at fourth arguments
			// 0 and eighthHeight. This mirrors the bottom band of stage 9.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, quarterWidth, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, halfWidth, eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, eighthHeight).build());
			
			// These six entries repeat the quarterHeight and halfHeight rows of stage 9, and the
			// final four repeat the last band of stages 6 and 8.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 11) {
			// Stage 11 shares its first eight entries and its last four with stage 14. Only the
			// band at halfHeight is split differently.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			// The band at halfHeight becomes two rows of three eighthHeight entries: quarterWidth,
			// halfWidth, quarterWidth, with the second row at halfHeight + eighthHeight.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, halfHeight + eighthHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, halfHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight + eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 12) {
			// Stage 12 uses the same three-entry, two-row split as stage 11, but one band higher,
			// at quarterHeight and quarterHeight + eighthHeight. Its first four entries and its
			// last eight match stage 13.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			
			// Taking quarterHeight as 200 and eighthHeight as 100 gives a fourth argument of 300
			// for this row, between the row above at 200 and the full quarterHeight row at
			// halfHeight.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, quarterHeight + eighthHeight).build());
			imageTransforms.add(new Builder(halfWidth, eighthHeight, quarterWidth, quarterHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight + eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 13) {
			// Stage 13 keeps quarterWidth entries throughout. Its band at quarterHeight has
			// stacked eighthHeight pairs only at the outer columns.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			// The left pair sits at quarterHeight and quarterHeight + eighthHeight. The right
			// pair, at threeQuartersWidth, repeats those two fourth arguments.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, quarterHeight + eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, quarterHeight + eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, halfHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		} else if (stage == 14) {
			// Stage 14 is the same as stage 13, except that its split band is moved down to fourth
			// argument halfHeight.
			imageTransforms.add(new Builder(quarterWidth, quarterHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, 0).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, 0).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, quarterHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, quarterHeight).build());
			
			// As in stage 13, the outer columns hold stacked eighthHeight pairs around two full
			// quarterHeight entries. That gives six entries here and eighteen in total.
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, 0, halfHeight + eighthHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight).build());
			imageTransforms.add(new Builder(quarterWidth, eighthHeight, threeQuartersWidth, halfHeight + eighthHeight).build());
			
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, 0, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, quarterWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, halfWidth, threeQuartersHeight).build());
			imageTransforms.add(new Builder(quarterWidth, quarterHeight, threeQuartersWidth, threeQuartersHeight).build());
		}
		
		// The list is returned as built, with no copy or wrapper, so the caller gets the only
		// reference to it; a stage outside 1 to 14 returns it empty rather than null.
		return imageTransforms;
	}
}
