package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Every photo count and variant: one cell per photo, each on the canvas; plain rectangular layouts
 * tile the canvas (no gap, no overlap). Shaped cells overlap by design (their shapes clip them), and
 * the six-photo pyramids (variants 20 and 21) leave their corners free.
 */
public class LevelPathFactory2Test {

    private static final float W = 2400, H = 1800;

    @Test
    public void cellsStayOnTheCanvasAndPlainLayoutsTileIt() {
        LevelPathFactory2 factory = new LevelPathFactory2(W, H);
        for (int photos = 1; photos <= 20; photos++) {
            for (int variant = 1; variant <= LevelPathFactory2.getLevelSpacing(photos); variant++) {
                String at = photos + " photos, variant " + variant;
                List<ImageTransform> cells = factory.getPathsForLevel(photos, variant);
                assertEquals(at, photos, cells.size());
                boolean plain = true;
                double area = 0;
                for (ImageTransform c : cells) {
                    assertTrue(at, c.getX() > -0.5f && c.getY() > -0.5f
                            && c.getX() + c.getWidth() < W + 0.5f && c.getY() + c.getHeight() < H + 0.5f);
                    plain &= c.getShape() == ShapeType.NONE;
                    area += c.getWidth() * c.getHeight();
                }
                if (!plain) {
                    continue;
                }
                for (int i = 0; i < cells.size(); i++) {
                    for (int j = i + 1; j < cells.size(); j++) {
                        assertTrue(at + ": cells " + i + " and " + j + " overlap", !overlap(cells.get(i), cells.get(j)));
                    }
                }
                boolean pyramid = photos == 6 && variant >= 20;
                if (!pyramid) {
                    assertEquals(at, W * H, area, 1.0);
                }
            }
        }
    }

    @Test
    public void pinwheelPiecesFollowTheCanvasHeightOnAWideCanvas() {
        // five photos, variant 30: the upright pieces are three quarters of the height, not the width
        for (ImageTransform c : new LevelPathFactory2(W, H / 2).getPathsForLevel(5, 30)) {
            assertTrue(c.getY() + c.getHeight() < H / 2 + 0.5f);
        }
    }

    @Test
    public void unknownVariantsGiveNoCells() {
        LevelPathFactory2 factory = new LevelPathFactory2(W, H);
        assertEquals(0, factory.getPathsForLevel(2, 0).size());
        assertEquals(0, factory.getPathsForLevel(13, LevelPathFactory2.getLevelSpacing(13) + 1).size());
        assertEquals(0, factory.getPathsForLevel(21, 1).size());
    }

    private static boolean overlap(ImageTransform a, ImageTransform b) {
        float ox = Math.min(a.getX() + a.getWidth(), b.getX() + b.getWidth()) - Math.max(a.getX(), b.getX());
        float oy = Math.min(a.getY() + a.getHeight(), b.getY() + b.getHeight()) - Math.max(a.getY(), b.getY());
        return ox > 0.5f && oy > 0.5f;
    }
}
