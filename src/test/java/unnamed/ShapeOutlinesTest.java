/*
 * Builds layout cells with LevelPathFactory2 for photo counts 2 to 20 and every variant
 * getLevelSpacing reports, then shapes them through CollageShapeApplier and checks the resulting
 * outline paths. Each shaped cell's outline must lie within its cell. The outlines of a shaped
 * layout together must leave little of the canvas uncovered. Each single-photo shape from
 * ShapeLibrary must lie within the canvas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;

import com.aldaren.photocollagemaker.collage.widget.BorderView;
import com.aldaren.photocollagemaker.collage.widget.CollageLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeOutlinesTest {

    /**
     * Half a pixel of slack on each side allows for float rounding. A path with zero width or zero
     * height fails, so an empty outline does not pass.
     */
    private static void assertInside(String what, Path path, float w, float h) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertTrue(what + " " + bounds, bounds.left >= -0.5f && bounds.top >= -0.5f
                && bounds.right <= w + 0.5f && bounds.bottom <= h + 0.5f && bounds.width() > 0 && bounds.height() > 0);
    }

    /** Every shaped cell of every layout gets an outline that stays inside the cell. */
    @Test
    public void layoutCellOutlinesStayInsideTheirCell() {
        Application app = RuntimeEnvironment.getApplication();
        BorderView border = new BorderView(app);
        border.resize(1000, 800);
        int shaped = 0;
        for (int type = 2; type <= 20; type++) {
            for (int level = 1; level <= LevelPathFactory2.getLevelSpacing(type); level++) {
                for (ImageTransform cell : new LevelPathFactory2(1000, 800).getPathsForLevel(type, level)) {
                    if (cell.getShape() == ShapeType.NONE) continue;
                    CollageLayoutView view = new CollageLayoutView(app);
                    // The view is sized to the cell truncated to whole pixels, and the outline is
                    // checked against that same truncated size.
                    view.initViews((int) cell.getWidth(), (int) cell.getHeight());
                    CollageShapeApplier.applyShapeToView(view, border, cell, 10, 20);
                    assertInside(type + "/" + level + " " + cell.getShape(), view.getBoundPath(),
                            (int) cell.getWidth(), (int) cell.getHeight());
                    shaped++;
                }
            }
        }
        // Makes the test fail rather than pass vacuously if no layout produced a shaped cell.
        assertTrue(shaped > 0);
    }

    /** Apart from the honeycombs (3/27, 7/22), the cell outlines of a shaped layout cover its canvas. */
    @Test
    public void shapedLayoutsCoverTheCanvas() {
        Application app = RuntimeEnvironment.getApplication();
        BorderView border = new BorderView(app);
        border.resize(600, 600);
        Region canvas = new Region(0, 0, 600, 600);
        for (int type = 2; type <= 20; type++) {
            for (int level = 1; level <= LevelPathFactory2.getLevelSpacing(type); level++) {
                ArrayList<ImageTransform> cells = new LevelPathFactory2(600, 600).getPathsForLevel(type, level);
                boolean shaped = false;
                for (ImageTransform cell : cells) {
                    // A layout counts as shaped when any cell's shape name starts with PATH or is
                    // HEXAGON2. Layouts with other shapes are skipped.
                    shaped |= cell.getShape().name().startsWith("PATH") || cell.getShape() == ShapeType.HEXAGON2;
                }
                if (!shaped || (type == 3 && level == 27) || (type == 7 && level == 22)) continue;
                Region covered = new Region();
                for (ImageTransform cell : cells) {
                    CollageLayoutView view = new CollageLayoutView(app);
                    view.initViews((int) cell.getWidth(), (int) cell.getHeight());
                    CollageShapeApplier.applyShapeToView(view, border, cell, 0, 0);
                    // A cell without an outline counts as its full rectangle. The outline is
                    // copied before offset, so the view's own path is not moved into canvas
                    // coordinates.
                    Path outline = view.getBoundPath() != null ? new Path(view.getBoundPath())
                            : ShapePaths.createRectPath(cell.getWidth(), cell.getHeight(), 0, Path.Direction.CW);
                    outline.offset(cell.getX(), cell.getY());
                    Region region = new Region();
                    // setPath clips the outline to the canvas region, so any part outside the
                    // canvas adds nothing.
                    region.setPath(outline, canvas);
                    covered.op(region, Region.Op.UNION);
                }
                Region gap = new Region(canvas);
                gap.op(covered, Region.Op.DIFFERENCE);
                // The allowed gap is under 3600 square pixels, 1% of the 600 by 600 canvas, about
                // a one-pixel seam along six full sides.
                assertTrue(type + "/" + level + " leaves " + gap.getBounds(), area(gap) < 600 * 6);
            }
        }
    }

    /**
     * Sums the rectangles the region is split into. They do not overlap, so their sum is the area,
     * counted in a long.
     */
    private static long area(Region region) {
        long area = 0;
        RegionIterator it = new RegionIterator(region);
        Rect r = new Rect();
        while (it.next(r)) {
            area += (long) r.width() * r.height();
        }
        return area;
    }

    @Test
    public void singlePhotoShapesStayInsideTheCanvasAtAnySize() {
        // A landscape canvas and a portrait canvas.
        for (int[] size : new int[][]{{1000, 800}, {600, 900}}) {
            ArrayList<Path> shapes = ShapeLibrary.getShapes(size[0], size[1]);
            // There is one shape per single-photo variant, so the shape list and
            // getLevelSpacing(1) must agree.
            assertEquals(LevelPathFactory2.getLevelSpacing(1), shapes.size());
            for (int i = 0; i < shapes.size(); i++) {
                assertInside("shape " + i, shapes.get(i), size[0], size[1]);
            }
        }
    }
}
