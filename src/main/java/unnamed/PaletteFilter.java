/*
 * Reduces an image to a blocky four-color look. The fragment shader snaps each coordinate down to
 * a grid of 1/200 by 1/320 of the texture and samples there. It then outputs whichever of black,
 * white, cyan or magenta is nearest by RGBA distance.
 */
package unnamed;

public class PaletteFilter extends BaseFilter {

    public PaletteFilter() {
        // Ties go to black, then white, then cyan, then magenta, in the order of the checks. Pure
        // red (1,0,0,1) is 1 from black, about 1.03 from magenta (1, 65/255, 1), 1.41 from white
        // and 1.60 from cyan, so it becomes black.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nvoid main() {\n\thighp vec2 sampleDivisor = vec2(1.0 / 200.0, 1.0 / 320.0);\n\t//highp vec4 colorDivisor = vec4(colorDepth);\n\n\thighp vec2 samplePos = textureCoordinate - mod(textureCoordinate, sampleDivisor);\n\thighp vec4 color = texture2D(inputImageTexture, samplePos );\n\n\t//gl_FragColor = texture2D(inputImageTexture, samplePos );\n\tmediump vec4 colorCyan = vec4(65.0 / 255.0, 1.0, 1.0, 1.0);\n\tmediump vec4 colorMagenta = vec4(1.0, 65.0 / 255.0, 1.0, 1.0);\n\tmediump vec4 colorWhite = vec4(1.0, 1.0, 1.0, 1.0);\n\tmediump vec4 colorBlack = vec4(0.0, 0.0, 0.0, 1.0);\n\n\tmediump vec4 endColor;\n\thighp float blackDistance = distance(color, colorBlack);\n\thighp float whiteDistance = distance(color, colorWhite);\n\thighp float magentaDistance = distance(color, colorMagenta);\n\thighp float cyanDistance = distance(color, colorCyan);\n\n\tmediump vec4 finalColor;\n\n\thighp float colorDistance = min(magentaDistance, cyanDistance);\n\tcolorDistance = min(colorDistance, whiteDistance);\n\tcolorDistance = min(colorDistance, blackDistance); \n\n\tif (colorDistance == blackDistance) {\n\t\tfinalColor = colorBlack;\n\t} else if (colorDistance == whiteDistance) {\n\t\tfinalColor = colorWhite;\n\t} else if (colorDistance == cyanDistance) {\n\t\tfinalColor = colorCyan;\n\t} else {\n\t\tfinalColor = colorMagenta;\n\t}\n\n\tgl_FragColor = finalColor;\n}");
    }
}
