package unnamed;

/**
 * 图片变换数据，包括图片特效操作的相关属性功能
 */
public class ImageTransform {
    /**
     * The no-arg constructor leaves visible false. The five-argument one and every Builder set it
     * true.
     */
    private boolean visible;
    private boolean interactive;
    private ShapeType shape;
    private float width;
    private float height;
    private float x;
    private float y;
    private float scaleX;
    private float scaleY;
    private float stretchX;
    private float stretchY;

    public ImageTransform() {
        // Scale and stretch start at 1.0 so an untouched transform does not resize. Transforms are
        // interactive by default.
        this.scaleX = this.scaleY = this.stretchX = this.stretchY = 1.0f;
        this.interactive = true;
    }

    /**
     * 构造
     *
     * @param width
     * @param height
     * @param x
     * @param y
     */
    public ImageTransform(float width, float height, float x, float y, ShapeType shapeType) {
        // this() runs first so the scale, stretch and interactive defaults are set before the
        // arguments.
        this();
        this.setWidth(width);
        this.setHeight(height);
        this.setX(x);
        this.setY(y);
        this.setShape(shapeType);
        this.setVisible(true);
    }

    /**
     * 设置是否可触摸操作
     *
     * @param interactive
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * 是否显示
     *
     * @return
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 设置是否显示
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 是否可触摸操作
     *
     * @return
     */
    public boolean isInteractive() {
        return interactive;
    }

    /**
     * 设置形状类型
     *
     * @param shapeType
     */
    public void setShape(ShapeType shapeType) {
        this.shape = shapeType;
    }

    /**
     * 获取形状类型
     *
     * @return
     */
    public ShapeType getShape() {
        return shape;
    }

    /**
     * 获取尺寸
     *
     * @return
     */
    public float getWidth() {
        return width;
    }

    /**
     * 设置尺寸
     *
     * @param width
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * 获取尺寸
     *
     * @return
     */
    public float getHeight() {
        return height;
    }

    /**
     * 设置尺寸
     *
     * @param height
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * 获取 X 的原始位置
     *
     * @return
     */
    public float getX() {
        return x;
    }

    /**
     * 设置 X 的原始位置
     *
     * @param x
     */
    public void setX(float x) {
        this.x = x;
    }

    /**
     * 获取 Y 的原始位置
     *
     * @return
     */
    public float getY() {
        return y;
    }

    /**
     * 设置 Y 的原始位置
     *
     * @param y
     */
    public void setY(float y) {
        this.y = y;
    }

    /**
     * 获取 X 轴缩放
     *
     * @return
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * 设置 X 轴缩放
     *
     * @param scaleX
     */
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    /**
     * 获取 Y 轴缩放
     *
     * @return
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * 设置 Y 轴缩放
     *
     * @param scaleY
     */
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * 获取 X 轴伸缩
     *
     * @return
     */
    public float getStretchX() {
        return stretchX;
    }

    /**
     * 设置 X 轴拉伸
     *
     * @param stretchX
     */
    public void setStretchX(float stretchX) {
        this.stretchX = stretchX;
    }

    /**
     * 获取 Y 轴的伸缩
     *
     * @return
     */
    public float getStretchY() {
        return stretchY;
    }

    /**
     * 设置 Y 轴的伸缩
     *
     * @param stretchY
     */
    public void setStretchY(float stretchY) {
        this.stretchY = stretchY;
    }

    /**
     * 针对图片特效操作形状的创建器
     */
    public static class Builder {
        /**
         * Each Builder wraps one instance, and build returns that same object. Later with* calls
         * change a transform already handed out.
         */
        private ImageTransform transform;

        public Builder() {
            // Defaults are origin 0,0, size 0x0 and shape NONE. The transform starts visible, so
            // withVisible(false) is needed to hide it.
            this(0, 0);
        }

        public Builder(float width, float height) {
            this(width, height, 0, 0);
        }

        public Builder(float width, float height, float x, float y) {
            this(width, height, x, y, ShapeType.NONE);
        }

        public Builder(float width, float height, float x, float y, ShapeType type) {
            this.transform = new ImageTransform(width, height, x, y, type);
        }

        public Builder withVisible(boolean visible) {
            this.transform.setVisible(visible);
            return this;
        }

        public Builder withShape(ShapeType shape) {
            this.transform.setShape(shape);
            return this;
        }

        public Builder withPosition(float x, float y) {
            this.transform.setX(x);
            this.transform.setY(y);
            return this;
        }

        public Builder withInteractive(boolean interactive) {
            this.transform.setInteractive(interactive);
            return this;
        }

        public ImageTransform build() {
            return this.transform;
        }
    }
}
