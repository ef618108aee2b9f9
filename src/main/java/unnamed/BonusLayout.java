/*
 * Builds a one-tile layout whatever level is passed: one ImageTransform sized to the inherited
 * width and height.
 */
package unnamed;

import java.util.ArrayList;

public class BonusLayout extends ShapeGeometry {

    public BonusLayout(float width, float height) {
        super(width, height);

    }

    public ArrayList<ImageTransform> buildLevel(int level) {
        ArrayList<ImageTransform> shapes = new ArrayList<>();

        shapes.add(new ImageTransform.Builder(width, height).build());

        return shapes;
    }
}
