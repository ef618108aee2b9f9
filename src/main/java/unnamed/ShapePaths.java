/*
 * Builds closed android.graphics.Path outlines in a cell's own coordinates, 0..w by 0..h: a
 * rounded rectangle, a circle, a heart, and polygons from vertex lists. Each listPointPath method
 * gives its vertices as fractions of w and h through points, so one list fits any cell size.
 * createPolygonShape walks a list in order and closes it, and several lists repeat the same
 * vertices under different numbers.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Cell outlines for CollageShapeApplier, in cell coordinates 0..w by 0..h. Each listPointPathNNN
 * is the region its ShapeType's cells take in their layouts (LayoutTemplates, LevelPathsGroup3,
 * PathFactory, LevelShapeFactory, PathLayout, PatternGenerator, LockPattern), bounded by the cell
 * and by the separator lines ShapePathFactory draws for the layout's BorderType. Where two cells
 * share one rectangle (the diagonal halves 212/314 and 213/315), each half is the one that also
 * fits the layouts where the type stands alone; a cell drawn later covers an earlier one.
 */
public class ShapePaths {

    /**
     * The radius applies to both axes, and 0 gives sharp corners; direction matters only when
     * paths are combined or filled by winding.
     */
    public static Path createRectPath(float w, float h, int radius, Path.Direction direction) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, direction);
        return path;
    }

    public static Path createCirclePath(float w, float h, Path.Direction direction) {
        Path path = new Path();
        // The radius is half the shorter side, so 200 x 100 gives radius 50 centred at (100, 50)
        // and leaves the ends of the long sides uncovered.
        path.addCircle(w / 2, h / 2, Math.min(w, h) / 2, direction);
        return path;
    }

    /** Two lobes meeting at the top centre, the point at the bottom centre. */
    public static Path createHeartPath(float w, float h) {
        Path path = new Path();
        // Starts at the notch (w/2, h/4), curves over the left lobe to (0, h/3) and down to the
        // tip (w/2, h), then mirrors back up the right side. Every control point lies inside the
        // cell, so the curve does too.
        path.moveTo(w / 2, h / 4);
        path.cubicTo(w / 2, 0, 0, 0, 0, h / 3);
        path.cubicTo(0, h * 0.6f, w / 2, h * 0.8f, w / 2, h);
        path.cubicTo(w / 2, h * 0.8f, w, h * 0.6f, w, h / 3);
        path.cubicTo(w, 0, w / 2, 0, w / 2, h / 4);
        path.close();
        return path;
    }

    /**
     * The first point starts the contour, each later one adds a straight edge, and close joins
     * back to the first; an empty list adds no vertices.
     */
    public static Path createPolygonShape(ArrayList<PointF> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        return path;
    }

    /** Vertices given as fractions of w and h, in pairs. */
    static ArrayList<PointF> points(float w, float h, float... fractions) {
        ArrayList<PointF> list = new ArrayList<>();
        // Stops at the last full pair, so an odd trailing value is ignored: w 100 and h 50 with
        // (0.5, 1) give (50, 50).
        for (int i = 0; i + 1 < fractions.length; i += 2) {
            list.add(new PointF(w * fractions[i], h * fractions[i + 1]));
        }
        return list;
    }

    public static ArrayList<PointF> listPointPath200(float w, float h) {
        // Full top edge; the bottom is a zigzag that touches y 1 at x 0, 1/3, 2/3 and 1 and rises
        // to y 1/2 between them.
        return points(w, h, 0, 0, 1, 0, 1, 1, 5 / 6f, 1 / 2f, 2 / 3f, 1, 1 / 2f, 1 / 2f, 1 / 3f, 1, 1 / 6f, 1 / 2f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath201(float w, float h) {
        // Full bottom edge; the top zigzags, reaching y 0 at x 1/6, 1/2 and 5/6 and dropping to y
        // 1/2 at x 0, 1/3, 2/3 and 1.
        return points(w, h, 1 / 6f, 0, 1 / 3f, 1 / 2f, 1 / 2f, 0, 2 / 3f, 1 / 2f, 5 / 6f, 0, 1, 1 / 2f, 1, 1, 0, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath202(float w, float h) {
        // The right edge stops at mid height, and the bottom slopes from there to the bottom-left
        // corner.
        return points(w, h, 0, 0, 1, 0, 1, 1 / 2f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath203(float w, float h) {
        // The left edge starts at mid height, and the top slopes from there up to the top-right
        // corner.
        return points(w, h, 1, 0, 1, 1, 0, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath204(float w, float h) {
        // The left edge stops at mid height, and the bottom slopes down from there to the
        // bottom-right corner.
        return points(w, h, 0, 0, 1, 0, 1, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath205(float w, float h) {
        // The right edge starts at mid height, and the top slopes down to it from the top-left
        // corner.
        return points(w, h, 0, 0, 1, 1 / 2f, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath206(float w, float h) {
        // The top edge ends at x 1/2, and the right side slants out to the bottom-right corner.
        return points(w, h, 0, 0, 1 / 2f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath207(float w, float h) {
        // The bottom edge starts at x 1/2, and the left side slants to it from the top-left
        // corner.
        return points(w, h, 0, 0, 1, 0, 1, 1, 1 / 2f, 1);
    }

    public static ArrayList<PointF> listPointPath208(float w, float h) {
        // The bottom edge ends at x 1/2, and the right side slants in to it from the top-right
        // corner.
        return points(w, h, 0, 0, 1, 0, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath209(float w, float h) {
        // The top edge starts at x 1/2, and the left side slants out to the bottom-left corner.
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath210(float w, float h) {
        // Full left edge; the right side zigzags, touching x 1 at y 0, 1/3, 2/3 and 1 and x 1/2
        // between them.
        return points(w, h, 0, 0, 1, 0, 1 / 2f, 1 / 6f, 1, 1 / 3f, 1 / 2f, 1 / 2f, 1, 2 / 3f, 1 / 2f, 5 / 6f, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath211(float w, float h) {
        // Full right edge; the left side zigzags between x 1/2 at y 0, 1/3, 2/3 and 1 and x 0 at y
        // 1/6, 1/2 and 5/6.
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 1 / 2f, 1, 0, 5 / 6f, 1 / 2f, 2 / 3f, 0, 1 / 2f, 1 / 2f, 1 / 3f, 0, 1 / 6f);
    }

    public static ArrayList<PointF> listPointPath212(float w, float h) {
        // The triangle above the diagonal from top-right to bottom-left; listPointPath314 is the
        // other half.
        return points(w, h, 0, 0, 1, 0, 0, 1);
    }

    public static ArrayList<PointF> listPointPath213(float w, float h) {
        // The triangle above the diagonal from top-left to bottom-right; listPointPath315 is the
        // other half.
        return points(w, h, 0, 0, 1, 0, 1, 1);
    }

    public static ArrayList<PointF> listPointPath300(float w, float h) {
        // Same vertices as listPointPath202.
        return points(w, h, 0, 0, 1, 0, 1, 1 / 2f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath301(float w, float h) {
        // Same vertices as listPointPath204.
        return points(w, h, 0, 0, 1, 0, 1, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath302(float w, float h) {
        // A triangle with its apex at top centre and the full bottom edge as its base.
        return points(w, h, 1 / 2f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath303(float w, float h) {
        // A triangle with the full top edge as its base and its apex at bottom centre.
        return points(w, h, 0, 0, 1, 0, 1 / 2f, 1);
    }

    public static ArrayList<PointF> listPointPath304(float w, float h) {
        // Same vertices as listPointPath205.
        return points(w, h, 0, 0, 1, 1 / 2f, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath305(float w, float h) {
        // Same vertices as listPointPath203.
        return points(w, h, 1, 0, 1, 1, 0, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath306(float w, float h) {
        // Same vertices as listPointPath208.
        return points(w, h, 0, 0, 1, 0, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath307(float w, float h) {
        // Same vertices as listPointPath206.
        return points(w, h, 0, 0, 1 / 2f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath308(float w, float h) {
        // A triangle on the full right edge, pointing left to mid height.
        return points(w, h, 1, 0, 1, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath309(float w, float h) {
        // A triangle on the full left edge, pointing right to mid height.
        return points(w, h, 0, 0, 1, 1 / 2f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath310(float w, float h) {
        // Same vertices as listPointPath207.
        return points(w, h, 0, 0, 1, 0, 1, 1, 1 / 2f, 1);
    }

    public static ArrayList<PointF> listPointPath311(float w, float h) {
        // Same vertices as listPointPath209.
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath312(float w, float h) {
        // Full bottom edge; the top-left corner is cut from (0, 1/3) to (3/4, 0), and the right
        // side slants from there to the bottom-right corner.
        return points(w, h, 3 / 4f, 0, 1, 1, 0, 1, 0, 1 / 3f);
    }

    public static ArrayList<PointF> listPointPath313(float w, float h) {
        // Full right edge; the bottom ends at x 1/3 and rises to (0, 1/4), and the top slopes from
        // there to the top-right corner.
        return points(w, h, 1, 0, 1, 1, 1 / 3f, 1, 0, 1 / 4f);
    }

    public static ArrayList<PointF> listPointPath314(float w, float h) {
        // The triangle below the diagonal from top-right to bottom-left, the other half of
        // listPointPath212.
        return points(w, h, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath315(float w, float h) {
        // The triangle below the diagonal from top-left to bottom-right, the other half of
        // listPointPath213.
        return points(w, h, 0, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath318(float w, float h) {
        // The whole cell as a four-point polygon.
        return points(w, h, 0, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath321(float w, float h) {
        // Same vertices as listPointPath212.
        return points(w, h, 0, 0, 1, 0, 0, 1);
    }

    public static ArrayList<PointF> listPointPath322(float w, float h) {
        // A parallelogram rising to the right: the left edge covers y 1/2..1 and the right edge
        // covers y 0..1/2.
        return points(w, h, 1, 0, 1, 1 / 2f, 0, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath323(float w, float h) {
        // Same vertices as listPointPath314.
        return points(w, h, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath324(float w, float h) {
        // Same vertices as listPointPath213.
        return points(w, h, 0, 0, 1, 0, 1, 1);
    }

    public static ArrayList<PointF> listPointPath325(float w, float h) {
        // A parallelogram falling to the right: the left edge covers y 0..1/2 and the right edge
        // covers y 1/2..1.
        return points(w, h, 0, 0, 1, 1 / 2f, 1, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath326(float w, float h) {
        // Same vertices as listPointPath315.
        return points(w, h, 0, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath327(float w, float h) {
        // A parallelogram leaning left: the top edge spans x 1/2..1 and the bottom edge x 0..1/2.
        return points(w, h, 1 / 2f, 0, 1, 0, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath328(float w, float h) {
        // A parallelogram leaning right: the top edge spans x 0..1/2 and the bottom edge x 1/2..1.
        return points(w, h, 0, 0, 1 / 2f, 0, 1, 1, 1 / 2f, 1);
    }

    public static ArrayList<PointF> listPointPath331(float w, float h) {
        // The top edge ends at x 2/3; the right side slants to (1, 4/5), and the bottom runs to
        // the bottom-left corner.
        return points(w, h, 0, 0, 2 / 3f, 0, 1, 4 / 5f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath332(float w, float h) {
        // Full top edge; the right side stops at y 9/10, the bottom goes to (1/3, 4/5), and the
        // left side slants back to the top-left corner.
        return points(w, h, 0, 0, 1, 0, 1, 9 / 10f, 1 / 3f, 4 / 5f);
    }

    public static ArrayList<PointF> listPointPath333(float w, float h) {
        // Full bottom edge with both top corners cut, along (0, 1/2) to (3/5, 0) to (1, 1/4).
        return points(w, h, 3 / 5f, 0, 1, 1 / 4f, 1, 1, 0, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath334(float w, float h) {
        // A trapezoid narrowing to the right, where the right edge spans y 1/4..3/4.
        return points(w, h, 0, 0, 1, 1 / 4f, 1, 3 / 4f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath335(float w, float h) {
        // A trapezoid narrowing downward to a bottom edge spanning x 1/4..3/4.
        return points(w, h, 0, 0, 1, 0, 3 / 4f, 1, 1 / 4f, 1);
    }

    public static ArrayList<PointF> listPointPath400(float w, float h) {
        // Full top edge; the right side is notched in at (3/4, 2/5), and the bottom comes to a
        // point at bottom centre from (0, 4/5) and (1, 4/5).
        return points(w, h, 0, 0, 1, 0, 3 / 4f, 2 / 5f, 1, 4 / 5f, 1 / 2f, 1, 0, 4 / 5f);
    }

    public static ArrayList<PointF> listPointPath401(float w, float h) {
        // The top runs from x 1/5 and the right edge is full; the bottom is notched up at (3/5,
        // 3/4), and the left side comes to a point at mid height.
        return points(w, h, 1 / 5f, 0, 1, 0, 1, 1, 3 / 5f, 3 / 4f, 1 / 5f, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath402(float w, float h) {
        // Full right and bottom edges; the top comes to a point at (1/2, 0), and the left side is
        // notched in at (1/4, 3/5).
        return points(w, h, 1 / 2f, 0, 1, 1 / 5f, 1, 1, 0, 1, 1 / 4f, 3 / 5f, 0, 1 / 5f);
    }

    public static ArrayList<PointF> listPointPath403(float w, float h) {
        // Full left and bottom edges; the top is notched down at (2/5, 1/4), and the right side
        // comes to a point at (1, 1/2).
        return points(w, h, 0, 0, 2 / 5f, 1 / 4f, 4 / 5f, 0, 1, 1 / 2f, 4 / 5f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath405(float w, float h) {
        // Full top edge; the right side slants to (3/4, 1), and the bottom rises to (0, 2/3).
        return points(w, h, 0, 0, 1, 0, 3 / 4f, 1, 0, 2 / 3f);
    }

    public static ArrayList<PointF> listPointPath406(float w, float h) {
        // Full right edge; the top starts at x 1/3, and the left side runs from there to (0, 3/4).
        return points(w, h, 1 / 3f, 0, 1, 0, 1, 1, 0, 3 / 4f);
    }

    public static ArrayList<PointF> listPointPath407(float w, float h) {
        // Full bottom edge; the top runs from (1/4, 0) to (1, 1/3).
        return points(w, h, 1 / 4f, 0, 1, 1 / 3f, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath408(float w, float h) {
        // Full left edge; the right side runs from (1, 1/4) to (2/3, 1).
        return points(w, h, 0, 0, 1, 1 / 4f, 2 / 3f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath409(float w, float h) {
        // An L shape: the cell minus its bottom-right square of one third by one third.
        return points(w, h, 0, 0, 1, 0, 1, 2 / 3f, 2 / 3f, 2 / 3f, 2 / 3f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath410(float w, float h) {
        // Same vertices as listPointPath318.
        return points(w, h, 0, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath411(float w, float h) {
        // Full left edge; the top slopes from the top-left corner to (1, 2/3) and then in to (1/2,
        // 1).
        return points(w, h, 0, 0, 1, 2 / 3f, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath412(float w, float h) {
        // Full right edge; the top starts at x 1/2 and slopes down to (0, 1/3).
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 0, 1 / 3f);
    }

    public static ArrayList<PointF> listPointPath414(float w, float h) {
        // A pentagon pointing right, with its tip at (1, 1/2) and straight sides up to x 1/2.
        return points(w, h, 0, 0, 1 / 2f, 0, 1, 1 / 2f, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath415(float w, float h) {
        // A pentagon pointing left, with its tip at (0, 1/2) and straight sides from x 1/2.
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 1 / 2f, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath500(float w, float h) {
        // A trapezoid narrowing downward to the middle third of the bottom edge.
        return points(w, h, 0, 0, 1, 0, 2 / 3f, 1, 1 / 3f, 1);
    }

    public static ArrayList<PointF> listPointPath501(float w, float h) {
        // A trapezoid narrowing leftward to the middle third of the left edge.
        return points(w, h, 1, 0, 1, 1, 0, 2 / 3f, 0, 1 / 3f);
    }

    public static ArrayList<PointF> listPointPath502(float w, float h) {
        // A trapezoid narrowing upward to the middle third of the top edge.
        return points(w, h, 1 / 3f, 0, 2 / 3f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath503(float w, float h) {
        // A trapezoid narrowing rightward to the middle third of the right edge.
        return points(w, h, 0, 0, 1, 1 / 3f, 1, 2 / 3f, 0, 1);
    }

    public static ArrayList<PointF> listPointPath505(float w, float h) {
        // The right side slants in from the top-right corner to x 6/7 at the bottom.
        return points(w, h, 0, 0, 1, 0, 6 / 7f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath506(float w, float h) {
        // The top edge starts at x 1/6, and the left side slants out to the bottom-left corner.
        return points(w, h, 1 / 6f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath507(float w, float h) {
        // As listPointPath506, but the top starts at x 1/4.
        return points(w, h, 1 / 4f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath508(float w, float h) {
        // A symmetric trapezoid whose bottom edge spans x 1/6..5/6.
        return points(w, h, 0, 0, 1, 0, 5 / 6f, 1, 1 / 6f, 1);
    }

    public static ArrayList<PointF> listPointPath509(float w, float h) {
        // The top edge ends at x 3/4, and the right side slants out to the bottom-right corner.
        return points(w, h, 0, 0, 3 / 4f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath510(float w, float h) {
        // A diamond joining the four edge midpoints.
        return points(w, h, 1 / 2f, 0, 1, 1 / 2f, 1 / 2f, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath511(float w, float h) {
        // Full top edge; the right side slants to (1/3, 1), and the lower left rises to (0, 1/2).
        return points(w, h, 0, 0, 1, 0, 1 / 3f, 1, 0, 1 / 2f);
    }

    public static ArrayList<PointF> listPointPath512(float w, float h) {
        // Same vertices as listPointPath412.
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 0, 1 / 3f);
    }

    public static ArrayList<PointF> listPointPath513(float w, float h) {
        // Full bottom edge; the left side slants from the bottom-left corner to (2/3, 0), then the
        // top runs on to (1, 1/2).
        return points(w, h, 2 / 3f, 0, 1, 1 / 2f, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath514(float w, float h) {
        // Same vertices as listPointPath411.
        return points(w, h, 0, 0, 1, 2 / 3f, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath516(float w, float h) {
        // The top edge ends at x 4/5, and the right side slants out to the bottom-right corner.
        return points(w, h, 0, 0, 4 / 5f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath517(float w, float h) {
        // The bottom edge starts at x 1/8, and the left side slants in to it from the top-left
        // corner.
        return points(w, h, 0, 0, 1, 0, 1, 1, 1 / 8f, 1);
    }

    public static ArrayList<PointF> listPointPath518(float w, float h) {
        // As listPointPath517, but with x 1/5.
        return points(w, h, 0, 0, 1, 0, 1, 1, 1 / 5f, 1);
    }

    public static ArrayList<PointF> listPointPath519(float w, float h) {
        // As listPointPath516, but with x 7/8.
        return points(w, h, 0, 0, 7 / 8f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath600(float w, float h) {
        // A quadrilateral: the top edge spans x 1/4..1, then the outline goes to (3/8, 1) and (0,
        // 2/5).
        return points(w, h, 1 / 4f, 0, 1, 0, 3 / 8f, 1, 0, 2 / 5f);
    }

    public static ArrayList<PointF> listPointPath601(float w, float h) {
        // A quadrilateral: the right edge spans y 0..3/5, then the outline goes to (3/7, 1) and
        // (0, 7/10).
        return points(w, h, 1, 0, 1, 3 / 5f, 3 / 7f, 1, 0, 7 / 10f);
    }

    public static ArrayList<PointF> listPointPath602(float w, float h) {
        // A quadrilateral from (5/8, 0) to (1, 3/5) to (3/4, 1), then to the bottom-left corner.
        return points(w, h, 5 / 8f, 0, 1, 3 / 5f, 3 / 4f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath603(float w, float h) {
        // A quadrilateral from (4/7, 0) to (1, 3/10) to the bottom-left corner, then up to (0,
        // 2/5).
        return points(w, h, 4 / 7f, 0, 1, 3 / 10f, 0, 1, 0, 2 / 5f);
    }

    public static ArrayList<PointF> listPointPath604(float w, float h) {
        // A staircase: the full top third, the left two thirds of the middle third, and the left
        // third of the bottom third.
        return points(w, h, 0, 0, 1, 0, 1, 1 / 3f, 2 / 3f, 1 / 3f, 2 / 3f, 2 / 3f, 1 / 3f, 2 / 3f, 1 / 3f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath605(float w, float h) {
        // A staircase: the right third of the top third, the right two thirds of the middle third,
        // and the full bottom third.
        return points(w, h, 2 / 3f, 0, 1, 0, 1, 1, 0, 1, 0, 2 / 3f, 1 / 3f, 2 / 3f, 1 / 3f, 1 / 3f, 2 / 3f, 1 / 3f);
    }

    public static ArrayList<PointF> listPointPath607(float w, float h) {
        // Same vertices as listPointPath206.
        return points(w, h, 0, 0, 1 / 2f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath608(float w, float h) {
        // Same vertices as listPointPath208.
        return points(w, h, 0, 0, 1, 0, 1 / 2f, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath609(float w, float h) {
        // Same vertices as listPointPath209.
        return points(w, h, 1 / 2f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath610(float w, float h) {
        // Same vertices as listPointPath207.
        return points(w, h, 0, 0, 1, 0, 1, 1, 1 / 2f, 1);
    }

    public static ArrayList<PointF> listPointPath901(float w, float h) {
        // The top edge ends at x 2/3, and the right side slants out to the bottom-right corner.
        return points(w, h, 0, 0, 2 / 3f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath902(float w, float h) {
        // A symmetric trapezoid whose bottom edge spans x 1/8..7/8.
        return points(w, h, 0, 0, 1, 0, 7 / 8f, 1, 1 / 8f, 1);
    }

    public static ArrayList<PointF> listPointPath903(float w, float h) {
        // The top edge starts at x 1/3, and the left side slants out to the bottom-left corner.
        return points(w, h, 1 / 3f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath904(float w, float h) {
        // Same vertices as listPointPath509.
        return points(w, h, 0, 0, 3 / 4f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath905(float w, float h) {
        // Same vertices as listPointPath508.
        return points(w, h, 0, 0, 1, 0, 5 / 6f, 1, 1 / 6f, 1);
    }

    public static ArrayList<PointF> listPointPath906(float w, float h) {
        // Same vertices as listPointPath507.
        return points(w, h, 1 / 4f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath907(float w, float h) {
        // Same vertices as listPointPath516.
        return points(w, h, 0, 0, 4 / 5f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath908(float w, float h) {
        // A symmetric trapezoid whose bottom edge spans x 1/4..3/4.
        return points(w, h, 0, 0, 1, 0, 3 / 4f, 1, 1 / 4f, 1);
    }

    public static ArrayList<PointF> listPointPath909(float w, float h) {
        // The top edge starts at x 1/5, and the left side slants out to the bottom-left corner.
        return points(w, h, 1 / 5f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath910(float w, float h) {
        // An octagon with every corner cut, so each edge keeps only its 3/10..7/10 span.
        return points(w, h, 3 / 10f, 0, 7 / 10f, 0, 1, 3 / 10f, 1, 7 / 10f, 7 / 10f, 1, 3 / 10f, 1, 0, 7 / 10f, 0, 3 / 10f);
    }

    public static ArrayList<PointF> listPointPath911(float w, float h) {
        // A trapezoid narrowing downward to x 3/10..7/10.
        return points(w, h, 0, 0, 1, 0, 7 / 10f, 1, 3 / 10f, 1);
    }

    public static ArrayList<PointF> listPointPath912(float w, float h) {
        // A trapezoid narrowing leftward to y 3/10..7/10.
        return points(w, h, 1, 0, 1, 1, 0, 7 / 10f, 0, 3 / 10f);
    }

    public static ArrayList<PointF> listPointPath913(float w, float h) {
        // A trapezoid narrowing upward to x 3/10..7/10.
        return points(w, h, 3 / 10f, 0, 7 / 10f, 0, 1, 1, 0, 1);
    }

    public static ArrayList<PointF> listPointPath914(float w, float h) {
        // A trapezoid narrowing rightward to y 3/10..7/10.
        return points(w, h, 0, 0, 1, 3 / 10f, 1, 7 / 10f, 0, 1);
    }

    public static ArrayList<PointF> listPointPathHexagon2(float w, float h) {
        // A hexagon with flat top and bottom edges spanning x 1/4..3/4 and its side points at mid
        // height.
        return points(w, h, 1 / 4f, 0, 3 / 4f, 0, 1, 1 / 2f, 3 / 4f, 1, 1 / 4f, 1, 0, 1 / 2f);
    }
}
