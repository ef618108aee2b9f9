package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** Mirrored copies of a path about a centre point; the given path is left as it is. */
public class PathTransforms {

    /** Mirrors top to bottom about the line y = cy. */
    public static Path flipVertical(Path path, float cx, float cy) {
        return transform(path, 1, -1, cx, cy);
    }

    /** Mirrors left to right about the line x = cx. */
    public static Path flipHorizontal(Path path, float cx, float cy) {
        return transform(path, -1, 1, cx, cy);
    }

    private static Path transform(Path path, float sx, float sy, float cx, float cy) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, cx, cy);
        Path result = new Path(path);
        result.transform(matrix);
        return result;
    }
}
