package unnamed;

/**
 * Adds eighth fractions of the width and height.
 */
abstract class FineShapeGeometry extends ShapeGeometry {

    float eighthWidth, eighthHeight;

    FineShapeGeometry(float width, float height) {
        super(width, height);

        // For example, width 160 gives an eighth of 20.
        eighthWidth = width / 8.f;
        eighthHeight = height / 8.f;
    }
}
