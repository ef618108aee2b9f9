/*
 * Works out, once and from the size given to the constructor, the halves, thirds, two-thirds,
 * quarters and three-quarters that subclasses read as protected fields.
 */
package unnamed;

/**
 * Holds a width and height together with their common fractions.
 */
public abstract class ShapeGeometry {

    protected float width;
    protected float height;
    protected float halfWidth, halfHeight;
    protected float thirdWidth, thirdHeight;
    protected float twoThirdsWidth, twoThirdsHeight;
    protected float quarterWidth, quarterHeight;
    protected float threeQuartersWidth, threeQuartersHeight;

    public ShapeGeometry(float width, float height) {
        this.width = width;
        this.height = height;

        halfWidth = width / 2.f;
        halfHeight = height / 2.f;

        thirdWidth = width / 3.f;
        thirdHeight = height / 3.f;

        // Two-thirds is built by subtracting a third from the whole, and three-quarters by adding
        // a half and a quarter, rather than by a new division.
        twoThirdsWidth = width - thirdWidth;
        twoThirdsHeight = height - thirdHeight;

        quarterWidth = width / 4.f;
        quarterHeight = height / 4.f;

        threeQuartersWidth = halfWidth + quarterWidth;
        threeQuartersHeight = halfHeight + quarterHeight;
    }
}
