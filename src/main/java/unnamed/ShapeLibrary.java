/*
 * Builds a list of closed outlines for a w x h canvas: rounded rectangles, a circle, an ellipse, a
 * heart, fixed polygons from ShapePaths, and the stars or regular polygons made by star. Adding,
 * removing or reordering entries changes which shape each list index gives.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * The single-photo outlines (layout type 1), each filling a w x h canvas. The list always holds
 * LevelPathFactory2.getLevelSpacing(1) shapes in the same order, whatever the size.
 */
public class ShapeLibrary {

    public static ArrayList<Path> getShapes(int w, int h) {
        ArrayList<Path> shapes = new ArrayList<>();
        // Corner radii follow the shorter side: 400 x 300 gives 37 here (37.5 truncated) and 150
        // for the last entry.
        float min = Math.min(w, h);
        shapes.add(ShapePaths.createRectPath(w, h, 0, Path.Direction.CW));
        shapes.add(ShapePaths.createRectPath(w, h, (int) (min / 8), Path.Direction.CW));
        shapes.add(ShapePaths.createCirclePath(w, h, Path.Direction.CW));
        Path oval = new Path();
        oval.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
        shapes.add(oval);
        shapes.add(ShapePaths.createHeartPath(w, h));
        shapes.add(ShapePaths.createPolygonShape(ShapePaths.listPointPathHexagon2(w, h)));
        shapes.add(ShapePaths.createPolygonShape(ShapePaths.listPointPath510(w, h)));
        shapes.add(ShapePaths.createPolygonShape(ShapePaths.listPointPath910(w, h)));
        // Fraction pairs are x, y with y growing downward: this triangle has its apex at top
        // centre, and the next one has it at bottom centre.
        shapes.add(polygon(w, h, 0.5f, 0, 1, 1, 0, 1));
        shapes.add(polygon(w, h, 0, 0, 1, 0, 0.5f, 1));
        // An inner value of 1 gives a regular pentagon, hexagon and heptagon; the four calls after
        // these make stars.
        shapes.add(star(w, h, 5, 1));
        shapes.add(star(w, h, 6, 1));
        shapes.add(star(w, h, 7, 1));
        shapes.add(star(w, h, 4, 0.45f));
        shapes.add(star(w, h, 5, 0.45f));
        shapes.add(star(w, h, 6, 0.55f));
        shapes.add(star(w, h, 8, 0.6f));
        shapes.add(polygon(w, h, 0.25f, 0, 1, 0, 0.75f, 1, 0, 1));
        shapes.add(polygon(w, h, 0.25f, 0, 0.75f, 0, 1, 1, 0, 1));
        // Twelve vertices on a 3 x 3 grid trace a plus sign.
        shapes.add(polygon(w, h, 1 / 3f, 0, 2 / 3f, 0, 2 / 3f, 1 / 3f, 1, 1 / 3f, 1, 2 / 3f, 2 / 3f, 2 / 3f,
                2 / 3f, 1, 1 / 3f, 1, 1 / 3f, 2 / 3f, 0, 2 / 3f, 0, 1 / 3f, 1 / 3f, 1 / 3f));
        // An arrow pointing right, whose head runs from x 0.6 to the tip at mid height.
        shapes.add(polygon(w, h, 0, 0.25f, 0.6f, 0.25f, 0.6f, 0, 1, 0.5f, 0.6f, 1, 0.6f, 0.75f, 0, 0.75f));
        shapes.add(polygon(w, h, 0.5f, 0, 1, 0.4f, 1, 1, 0, 1, 0, 0.4f));
        shapes.add(polygon(w, h, 0, 0, 1, 0, 1, 0.6f, 0.5f, 1, 0, 0.6f));
        // A radius of min/2 rounds the short sides fully: a pill, or a circle on a square canvas.
        shapes.add(ShapePaths.createRectPath(w, h, (int) (min / 2), Path.Direction.CW));
        return shapes;
    }

    private static Path polygon(float w, float h, float... fractions) {
        return ShapePaths.createPolygonShape(ShapePaths.points(w, h, fractions));
    }

    /**
     * A regular polygon (inner = 1) or a star with the inner points at inner times the radius,
     * inscribed in the w x h ellipse with the first point at the top.
     */
    private static Path star(float w, float h, int points, float inner) {
        ArrayList<PointF> list = new ArrayList<>();
        // A star alternates outer and inner vertices, so it needs two for each point.
        int steps = inner < 1 ? points * 2 : points;
        for (int i = 0; i < steps; i++) {
            // -π/2 puts vertex 0 at the top. 5 points with inner 0.45 give 10 steps of 36°, with
            // the odd ones at 0.45 of the radius.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / steps;
            float r = (inner < 1 && i % 2 == 1) ? inner : 1;
            list.add(new PointF((float) (w / 2 + r * w / 2 * Math.cos(angle)),
                    (float) (h / 2 + r * h / 2 * Math.sin(angle))));
        }
        return ShapePaths.createPolygonShape(list);
    }
}
