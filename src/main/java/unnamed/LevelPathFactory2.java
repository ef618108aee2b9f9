/*
 * Maps a numeric layout type and a level to a list of ImageTransform entries by constructing one
 * of twenty builder classes with the stored width and height, then copying that builder's result
 * for the level into a new list. A separate static table gives an integer spacing for each level
 * from 1 to 20. The only state is the two dimensions, so calls are independent and can come in any
 * order.
 */
package unnamed;

import java.util.ArrayList;

public class LevelPathFactory2 {

    /**
     * Assigned only in the constructor and passed unchanged to every builder, so all results from
     * one factory share the same area size.
     */
    private float width;
    private float height;

    public LevelPathFactory2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Each call creates a new builder, so nothing carries over between calls. A type from 1 to 20
     * picks the builder, and the level is passed through with no range check here. Any other type,
     * including 0 or a negative, matches no branch and gives an empty list.
     */
    public ArrayList<ImageTransform> getPathsForLevel(int type, int level) {
        ArrayList<ImageTransform> list = new ArrayList<ImageTransform>();

        if (type == 1) {
            list.addAll(new BonusLayout(width, height).buildLevel(level));
        } else if (type == 2) {
            list.addAll(new LayoutTemplates(width, height).buildLayouts(level));
        } else if (type == 3) {
            list.addAll(new LevelPathsGroup3(width, height).buildPaths(level));
        } else if (type == 4) {
            list.addAll(new PathFactory(width, height).buildPaths(level));
        } else if (type == 5) {
            list.addAll(new LevelShapeFactory(width, height).getLevelShapes(level));
        } else if (type == 6) {
            list.addAll(new PathLayout(width, height).createPaths(level));
        } else if (type == 7) {
            list.addAll(new HexBrickLayout(width, height).buildLayout(level));
        } else if (type == 8) {
            list.addAll(new PatternGenerator(width, height).createPattern(level));
        } else if (type == 9) {
            list.addAll(new LockPattern(width, height).buildPaths(level));
        } else if (type == 10) {
            list.addAll(new LevelPathFactory(width, height).buildLevelPaths(level));
        } else if (type == 11) {
            list.addAll(new WavePattern(width, height).createPattern(level));
        } else if (type == 12) {
            list.addAll(new HitboxPattern(width, height).buildPattern(level));
        } else if (type == 13) {
            list.addAll(new PieceLayout(width, height).getVariants(level));
        } else if (type == 14) {
            list.addAll(new HitboxSprite(width, height).getHitboxes(level));
        } else if (type == 15) {
            list.addAll(new BlockLayouts(width, height).layoutsForLevel(level));
        } else if (type == 16) {
            list.addAll(new SpriteFrames(width, height).getFrames(level));
        } else if (type == 17) {
            list.addAll(new StageLayout2(width, height).buildColliders(level));
        } else if (type == 18) {
            list.addAll(new StageLayout(width, height).buildBlocks(level));
        } else if (type == 19) {
            list.addAll(new LevelLayouts(width, height).buildLevel(level));
        } else if (type == 20) {
            list.addAll(new PieceTemplate(width, height).buildShapes(level));
        }

        // The list is new on each call, so the caller may change it freely.
        return list;
    }

    /**
     * Levels outside 1 to 20 fall through every branch and return 0. The values do not fall
     * steadily: levels 3 and 4 jump to 42, and level 11 gives 20 while level 10 gives 18. A higher
     * level therefore does not always mean smaller spacing.
     */
    public static int getLevelSpacing(int level) {
        int result = 0;

        if (level == 1) {
            result = 24;
        } else if (level == 2) {
            result = 22;
        } else if (level == 3 || level == 4) {
            result = 42;
        } else if (level == 5) {
            result = 32;
        } else if (level == 6) {
            result = 26;
        } else if (level == 7) {
            result = 22;
        } else if (level == 8) {
            result = 18;
        } else if (level == 9 || level == 11) {
            result = 20;
        } else if (level == 10) {
            result = 18;
        } else if (level == 12 || level == 13 || level == 14) {
            result = 16;
        } else if (level == 15) {
            result = 14;
        } else if (level == 16) {
            result = 16;
        } else if (level == 17) {
            result = 18;
        } else if (level == 18 || level == 19) {
            result = 14;
        } else if (level == 20) {
            result = 18;
        }

        return result;
    }
}
