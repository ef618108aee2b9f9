/*
 * Applies a wavy reddish beam effect to a texture with GLES20. A fixed vertex shader passes
 * coordinates through a transform matrix. The fragment shader brightens a band near the horizontal
 * middle; offset sets the band's shape and sliderValue its strength. onInit looks up the uniform
 * locations, and onInitialized pushes the stored field values through the setters, so values set
 * earlier are sent again once the program exists.
 */
package unnamed;

import android.opengl.GLES20;

public class BeamFilter extends BaseFilter {
    private boolean active = true;
    private int isActiveLocation;
    private float offset = 3f;
    private int offsetLocation;
    private float sliderValue = 0.7f;
    private int sliderLocation;

    public BeamFilter() {
        // The beam factor is 4.1·sliderValue·sqrt(|1/(2·sin(0.5 − x + 0.2·sin(y + offset)))|). It
        // peaks where that sine nears zero, at x ≈ 0.5 + 0.2·sin(y + offset), so the band sways
        // sideways as offset changes. With the default 0.7 and a sine of 0.5, red is 2.87 − 1.8 =
        // 1.07 and green 1.435 − 1.8 < 0, before both are multiplied by the texel.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision mediump float;\nuniform sampler2D inputImageTexture;\nuniform float offset;\nuniform lowp float sliderValue;\nuniform lowp int isActive;\nvarying vec2 textureCoordinate;\n#define iMouse vec2(0.0,0.0) \nvoid main()\n{\n    lowp vec2 uv =  textureCoordinate.xy; ///iResolution.xy;\n    lowp vec4 tc = texture2D(inputImageTexture, textureCoordinate);\n    lowp float t = offset;\n    lowp vec3 cl = vec3 ( 1.0, 0.5, 0.5 );// beam !\n    cl *= (4.1 * sliderValue)  *sqrt(abs( 1.0 / (sin(0.5- uv.x + sin(uv.y+t)* 0.20 ) * 2.0)));\n    lowp vec4 fragColor;\n    //if(tc.r>0.2 )\n    {\n        fragColor = vec4(cl-1.8, 1.0 );\n    }\n    fragColor *= vec4(tc) ;\n    lowp vec3 texColor = texture2D(inputImageTexture,uv).rgb;\n    if (textureCoordinate.x < iMouse.x)\n    {\n        fragColor = vec4(texColor, 1.0);\n    }\n    if(isActive==0){\n       gl_FragColor = fragColor;\n    }else{\n       gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n    }\n}");
    }

    @Override
    public void onInit() {
        super.onInit();
        isActiveLocation = GLES20.glGetUniformLocation(getProgram(), "isActive");
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "offset");
        sliderLocation = GLES20.glGetUniformLocation(getProgram(), "sliderValue");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setActive(active);
        setOffset(offset);
        setSliderValue(sliderValue);
    }

    /**
     * The shader draws the beam only when its int isActive is 0, so true (the default) sends 0.
     */
    public void setActive(boolean active) {
        this.active = active;
        setInteger(isActiveLocation, active ? 0 : 1);
    }

    public void setOffset(float offset) {
        this.offset = offset;
        setFloat(offsetLocation, offset);
    }

    public void setSliderValue(float sliderValue) {
        this.sliderValue = sliderValue;
        setFloat(sliderLocation, sliderValue);
    }
}
