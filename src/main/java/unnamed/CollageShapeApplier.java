/*
 * Turns the shape chosen for one collage cell into clip geometry on that cell's view and a border
 * style on its border view. The single static method reads the target size from the view's layout
 * params and then switches on the shape. Rounded-rect, circle and heart get a padding, an outer
 * bound path and an inner corner path built from that size. The polygon shapes get a point list
 * from ShapePaths, which is joined into a bound path, and some of them also set a border type that
 * carries the transform's visibility flag. Each call ends by handing the point list, or null, to
 * the view.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.ViewGroup;

import com.aldaren.photocollagemaker.collage.widget.BorderView;
import com.aldaren.photocollagemaker.collage.widget.CollageLayoutView;

import java.util.ArrayList;

/**
 * Stateless holder for the shape-applying routine. It keeps no fields, so every result depends
 * only on the arguments of one call.
 */
public class CollageShapeApplier {

    /**
     * Must run once the view has layout params holding its final size, because every path is sized
     * from params.width and params.height rather than from a measured size. shapePadding and
     * shapeRadius are in the same units as those sizes. They affect only the RECT, CIRCLE and
     * HEART branches, and shapeRadius affects only RECT. Both views are changed in place and
     * nothing is returned. The outlines follow the w and h read at call time, so a resized cell
     * needs another call to follow its new size.
     */
    public static void applyShapeToView(
            CollageLayoutView imageView,
            BorderView borderView,
            ImageTransform imgTrans,
            int shapePadding,
            int shapeRadius
    ) {
        // A null shape makes the enum switch below throw a NullPointerException, as any Java
        // switch on an enum does, so the transform must carry a shape before this runs.
        ShapeType typeShape = imgTrans.getShape();
        // If the view has no layout params yet, params is null and reading params.width throws.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The int width and height widen to float for the path builders. If the params hold
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead of a pixel size, those negative values
        // are passed on unchanged as the shape size.
        float w = params.width;
        float h = params.height;
        // Only the polygon branches assign this list. It stays null for RECT, CIRCLE, HEART, the
        // no-op group and the default branch, and its final value always reaches setPointPathList
        // after the switch.
        ArrayList<PointF> pointFArrayList = null;
        switch (typeShape) {
            // Take a 300 by 200 view with shapePadding 10 and shapeRadius 12. The padding becomes
            // 20, the bound path is a 300 by 200 rectangle with radius 12, and the corner path is
            // a 280 by 180 rectangle with the same radius. The two paths are one shape at two
            // sizes, with the inner one smaller by twice shapePadding in each dimension.
            case RECT:
                // The int padding is doubled as a float, so shapePadding 10 gives 20.0f. The same
                // doubled value is subtracted from w and h below, which keeps the padding and the
                // inner path shrink in step.
                imageView.setPadding(shapePadding * 2.0f);
                // The bound path covers the full layout size and carries the corner radius. The
                // padding set just above does not enter its size.
                imageView.setBoundPath(
                        ShapePaths.createRectPath(w, h, shapeRadius, Path.Direction.CW));
                // If shapePadding exceeds half of w or h, the inner width or height drops to zero
                // or below. For example, w 30 with shapePadding 20 gives an inner width of -10.
                imageView.setCornerPath(
                        ShapePaths.createRectPath(
                                w - shapePadding * 2.0f,
                                h - shapePadding * 2.0f,
                                shapeRadius,
                                Path.Direction.CW
                        )
                );
                // The rounded, circular and heart outlines take no separate border style, so the
                // border view is set to NONE. It still receives the visibility flag so it can show
                // or hide with the cell.
                borderView.setTypeBorder(BorderType.NONE, imgTrans.isVisible());
                break;
           // Built like RECT but with no radius. For a 200 by 200 view and shapePadding 5, the
           // bound path is sized 200 by 200 and the corner path 190 by 190. How a circle is fitted
           // into a non-square w by h is left to createCirclePath.
           case CIRCLE:
                imageView.setPadding(shapePadding * 2.0f);
                imageView.setBoundPath(
                        ShapePaths.createCirclePath(w, h, Path.Direction.CW));
                imageView.setCornerPath(
                        ShapePaths.createCirclePath(
                                w - shapePadding * 2.0f,
                                h - shapePadding * 2.0f,
                                Path.Direction.CW
                        )
                );
                borderView.setTypeBorder(BorderType.NONE, imgTrans.isVisible());
                break;
            // Heart paths take only a width and a height, so shapeRadius plays no part here.
            // shapePadding still shrinks the inner heart by twice its value in each dimension,
            // exactly as in the two cases above.
            case HEART:
                imageView.setPadding(shapePadding * 2.0f);
                imageView.setBoundPath(ShapePaths
                        .createHeartPath(w, h));
                imageView.setCornerPath(ShapePaths
                        .createHeartPath(w - shapePadding * 2.0f, h - shapePadding * 2.0f)
                );
                borderView.setTypeBorder(BorderType.NONE, imgTrans.isVisible());
                break;
            // Every polygon branch follows the same pattern. ShapePaths returns the outline as a
            // list of points for w by h, createPolygonShape joins them into the bound path, and
            // the list is kept for setPointPathList at the end. Unlike the three curved shapes,
            // these branches call neither setPadding nor setCornerPath, so both keep whatever
            // values an earlier call left on the view.
            case HEXAGON2:
                pointFArrayList = ShapePaths.listPointPathHexagon2(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                // A branch that names a BorderType gives the border view a style matching the
                // shape, together with the transform's visibility. Here that style is HEXAGON2.
                borderView.setTypeBorder(BorderType.HEXAGON2, imgTrans.isVisible());
                break;
            // In the PATH_200 to PATH_213 range, only 200, 202, 204, 206, 208, 210, 212 and 213
            // set a border type. The others set only the bound path.
            case PATH_200:
                pointFArrayList = ShapePaths.listPointPath200(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_200, imgTrans.isVisible());
                break;
            // PATH_201, and every other branch with no setTypeBorder call, leaves the border
            // view's type as an earlier call set it. Switching from a bordered shape to one of
            // these therefore keeps the previous border type in place.
            case PATH_201:
                pointFArrayList = ShapePaths.listPointPath201(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_202:
                pointFArrayList = ShapePaths.listPointPath202(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_202, imgTrans.isVisible());
                break;
            case PATH_203:
                pointFArrayList = ShapePaths.listPointPath203(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_204:
                pointFArrayList = ShapePaths.listPointPath204(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_204, imgTrans.isVisible());
                break;
            case PATH_205:
                pointFArrayList = ShapePaths.listPointPath205(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_206:
                pointFArrayList = ShapePaths.listPointPath206(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_206, imgTrans.isVisible());
                break;
            case PATH_207:
                pointFArrayList = ShapePaths.listPointPath207(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_208:
                pointFArrayList = ShapePaths.listPointPath208(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_208, imgTrans.isVisible());
                break;
            case PATH_209:
                pointFArrayList = ShapePaths.listPointPath209(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_210:
                pointFArrayList = ShapePaths.listPointPath210(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_210, imgTrans.isVisible());
                break;
            case PATH_211:
                pointFArrayList = ShapePaths.listPointPath211(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_212:
                pointFArrayList = ShapePaths.listPointPath212(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_212, imgTrans.isVisible());
                break;
            case PATH_213:
                pointFArrayList = ShapePaths.listPointPath213(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_213, imgTrans.isVisible());
                break;
            // Each branch from here on asks for its own point list by number unless noted
            // otherwise. Several later shapes reuse an earlier shape's list and differ only in the
            // border they set.
            case PATH_300:
                pointFArrayList = ShapePaths.listPointPath300(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_300, imgTrans.isVisible());
                break;
            case PATH_301:
                pointFArrayList = ShapePaths.listPointPath301(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_302:
                pointFArrayList = ShapePaths.listPointPath302(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_303:
                pointFArrayList = ShapePaths.listPointPath303(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_303, imgTrans.isVisible());
                break;
            case PATH_304:
                pointFArrayList = ShapePaths.listPointPath304(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_305:
                pointFArrayList = ShapePaths.listPointPath305(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_306:
                pointFArrayList = ShapePaths.listPointPath306(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_306, imgTrans.isVisible());
                break;
            case PATH_307:
                pointFArrayList = ShapePaths.listPointPath307(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_308:
                pointFArrayList = ShapePaths.listPointPath308(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_309:
                pointFArrayList = ShapePaths.listPointPath309(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_309, imgTrans.isVisible());
                break;
            case PATH_310:
                pointFArrayList = ShapePaths.listPointPath310(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_311:
                pointFArrayList = ShapePaths.listPointPath311(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_312:
                pointFArrayList = ShapePaths.listPointPath312(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_312, imgTrans.isVisible());
                break;
            case PATH_313:
                pointFArrayList = ShapePaths.listPointPath313(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_314:
                pointFArrayList = ShapePaths.listPointPath314(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_314, imgTrans.isVisible());
                break;
            case PATH_315:
                pointFArrayList = ShapePaths.listPointPath315(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_315, imgTrans.isVisible());
                break;
            // PATH_316 builds its outline from the PATH_212 point list, so both shapes give the
            // same bound path for the same size. It still sets its own PATH_316 border type.
            case PATH_316:
                pointFArrayList = ShapePaths.listPointPath212(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_316, imgTrans.isVisible());
                break;
            // PATH_317 likewise reuses the PATH_213 points and sets its own border type.
            case PATH_317:
                pointFArrayList = ShapePaths.listPointPath213(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_317, imgTrans.isVisible());
                break;
            case PATH_318:
                pointFArrayList = ShapePaths.listPointPath318(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_318, imgTrans.isVisible());
                break;
            // PATH_319 shares the PATH_318 point list. The same list also backs PATH_413,
            // PATH_504, PATH_606 and PATH_900, which differ only in the border type they set, or,
            // for PATH_413, in setting none.
            case PATH_319:
                pointFArrayList = ShapePaths.listPointPath318(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_319, imgTrans.isVisible());
                break;
            // PATH_320 uses the same hexagon points as HEXAGON2 but sets the PATH_320 border type
            // instead.
            case PATH_320:
                pointFArrayList = ShapePaths.listPointPathHexagon2(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_320, imgTrans.isVisible());
                break;
            case PATH_321:
                pointFArrayList = ShapePaths.listPointPath321(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_321, imgTrans.isVisible());
                break;
            case PATH_322:
                pointFArrayList = ShapePaths.listPointPath322(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_323:
                pointFArrayList = ShapePaths.listPointPath323(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_324:
                pointFArrayList = ShapePaths.listPointPath324(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_324, imgTrans.isVisible());
                break;
            case PATH_325:
                pointFArrayList = ShapePaths.listPointPath325(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_326:
                pointFArrayList = ShapePaths.listPointPath326(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_327:
                pointFArrayList = ShapePaths.listPointPath327(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_327, imgTrans.isVisible());
                break;
            case PATH_328:
                pointFArrayList = ShapePaths.listPointPath328(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_328, imgTrans.isVisible());
                break;
            // PATH_329 takes its outline from the PATH_303 points, and PATH_330 below takes its
            // outline from the PATH_309 points. Each sets its own border type.
            case PATH_329:
                pointFArrayList = ShapePaths.listPointPath303(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_329, imgTrans.isVisible());
                break;
            case PATH_330:
                pointFArrayList = ShapePaths.listPointPath309(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_330, imgTrans.isVisible());
                break;
            case PATH_331:
                pointFArrayList = ShapePaths.listPointPath331(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_331, imgTrans.isVisible());
                break;
            case PATH_332:
                pointFArrayList = ShapePaths.listPointPath332(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_333:
                pointFArrayList = ShapePaths.listPointPath333(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_334:
                pointFArrayList = ShapePaths.listPointPath334(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_334, imgTrans.isVisible());
                break;
            case PATH_335:
                pointFArrayList = ShapePaths.listPointPath335(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_335, imgTrans.isVisible());
                break;
            // In the PATH_400 to PATH_415 range, only 400, 404, 405, 411 and 414 set a border
            // type.
            case PATH_400:
                pointFArrayList = ShapePaths.listPointPath400(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_400, imgTrans.isVisible());
                break;
            case PATH_401:
                pointFArrayList = ShapePaths.listPointPath401(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_402:
                pointFArrayList = ShapePaths.listPointPath402(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_403:
                pointFArrayList = ShapePaths.listPointPath403(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // PATH_404 draws the PATH_302 outline. PATH_302 itself sets no border type, while this
            // case sets PATH_404.
            case PATH_404:
                pointFArrayList = ShapePaths.listPointPath302(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_404, imgTrans.isVisible());
                break;
            case PATH_405:
                pointFArrayList = ShapePaths.listPointPath405(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_405, imgTrans.isVisible());
                break;
            case PATH_406:
                pointFArrayList = ShapePaths.listPointPath406(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_407:
                pointFArrayList = ShapePaths.listPointPath407(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_408:
                pointFArrayList = ShapePaths.listPointPath408(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_409:
                pointFArrayList = ShapePaths.listPointPath409(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_410:
                pointFArrayList = ShapePaths.listPointPath410(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_411:
                pointFArrayList = ShapePaths.listPointPath411(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_411, imgTrans.isVisible());
                break;
            case PATH_412:
                pointFArrayList = ShapePaths.listPointPath412(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // PATH_413 has the PATH_318 outline but makes no setTypeBorder call, so its border
            // type stays as it was before.
            case PATH_413:
                pointFArrayList = ShapePaths.listPointPath318(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_414:
                pointFArrayList = ShapePaths.listPointPath414(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_414, imgTrans.isVisible());
                break;
            case PATH_415:
                pointFArrayList = ShapePaths.listPointPath415(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // In the PATH_500 to PATH_519 range, only 500, 504, 505, 510, 511, 515 and 516 set a
            // border type.
            case PATH_500:
                pointFArrayList = ShapePaths.listPointPath500(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_500, imgTrans.isVisible());
                break;
            case PATH_501:
                pointFArrayList = ShapePaths.listPointPath501(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_502:
                pointFArrayList = ShapePaths.listPointPath502(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_503:
                pointFArrayList = ShapePaths.listPointPath503(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_504:
                pointFArrayList = ShapePaths.listPointPath318(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_504, imgTrans.isVisible());
                break;
            case PATH_505:
                pointFArrayList = ShapePaths.listPointPath505(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_505, imgTrans.isVisible());
                break;
            case PATH_506:
                pointFArrayList = ShapePaths.listPointPath506(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_507:
                pointFArrayList = ShapePaths.listPointPath507(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_508:
                pointFArrayList = ShapePaths.listPointPath508(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_509:
                pointFArrayList = ShapePaths.listPointPath509(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_510:
                pointFArrayList = ShapePaths.listPointPath510(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_510, imgTrans.isVisible());
                break;
            case PATH_511:
                pointFArrayList = ShapePaths.listPointPath511(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_511, imgTrans.isVisible());
                break;
            case PATH_512:
                pointFArrayList = ShapePaths.listPointPath512(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_513:
                pointFArrayList = ShapePaths.listPointPath513(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_514:
                pointFArrayList = ShapePaths.listPointPath514(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // PATH_515 shares the PATH_510 point list and sets its own PATH_515 border.
            case PATH_515:
                pointFArrayList = ShapePaths.listPointPath510(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_515, imgTrans.isVisible());
                break;
            case PATH_516:
                pointFArrayList = ShapePaths.listPointPath516(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_516, imgTrans.isVisible());
                break;
            case PATH_517:
                pointFArrayList = ShapePaths.listPointPath517(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_518:
                pointFArrayList = ShapePaths.listPointPath518(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_519:
                pointFArrayList = ShapePaths.listPointPath519(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // In the PATH_600 to PATH_611 range, only 600, 604, 606, 607 and 611 set a border
            // type.
            case PATH_600:
                pointFArrayList = ShapePaths.listPointPath600(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_600, imgTrans.isVisible());
                break;
            case PATH_601:
                pointFArrayList = ShapePaths.listPointPath601(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_602:
                pointFArrayList = ShapePaths.listPointPath602(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_603:
                pointFArrayList = ShapePaths.listPointPath603(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_604:
                pointFArrayList = ShapePaths.listPointPath604(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_604, imgTrans.isVisible());
                break;
            case PATH_605:
                pointFArrayList = ShapePaths.listPointPath605(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_606:
                pointFArrayList = ShapePaths.listPointPath318(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_606, imgTrans.isVisible());
                break;
            case PATH_607:
                pointFArrayList = ShapePaths.listPointPath607(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_607, imgTrans.isVisible());
                break;
            case PATH_608:
                pointFArrayList = ShapePaths.listPointPath608(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_609:
                pointFArrayList = ShapePaths.listPointPath609(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_610:
                pointFArrayList = ShapePaths.listPointPath610(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // PATH_611 reuses the PATH_308 outline and adds a PATH_611 border, which PATH_308
            // itself does not set.
            case PATH_611:
                pointFArrayList = ShapePaths.listPointPath308(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_611, imgTrans.isVisible());
                break;
            // PATH_800 reuses the PATH_212 outline and PATH_801 reuses the PATH_314 outline. Each
            // sets its own border type.
            case PATH_800:
                pointFArrayList = ShapePaths.listPointPath212(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_800, imgTrans.isVisible());
                break;
            case PATH_801:
                pointFArrayList = ShapePaths.listPointPath314(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_801, imgTrans.isVisible());
                break;
            // PATH_900 is one more shape on the PATH_318 point list, here with the PATH_900
            // border.
            case PATH_900:
                pointFArrayList = ShapePaths.listPointPath318(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_900, imgTrans.isVisible());
                break;
            case PATH_901:
                pointFArrayList = ShapePaths.listPointPath901(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_901, imgTrans.isVisible());
                break;
            // From PATH_901 to PATH_914, only PATH_901 and PATH_910 set a border type. The rest
            // set only the bound path.
            case PATH_902:
                pointFArrayList = ShapePaths.listPointPath902(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_903:
                pointFArrayList = ShapePaths.listPointPath903(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_904:
                pointFArrayList = ShapePaths.listPointPath904(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_905:
                pointFArrayList = ShapePaths.listPointPath905(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_906:
                pointFArrayList = ShapePaths.listPointPath906(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_907:
                pointFArrayList = ShapePaths.listPointPath907(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_908:
                pointFArrayList = ShapePaths.listPointPath908(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_909:
                pointFArrayList = ShapePaths.listPointPath909(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // PATH_910 is the last explicit branch that sets a border type.
            case PATH_910:
                pointFArrayList = ShapePaths.listPointPath910(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                borderView.setTypeBorder(BorderType.PATH_910, imgTrans.isVisible());
                break;
            case PATH_911:
                pointFArrayList = ShapePaths.listPointPath911(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_912:
                pointFArrayList = ShapePaths.listPointPath912(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_913:
                pointFArrayList = ShapePaths.listPointPath913(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            case PATH_914:
                pointFArrayList = ShapePaths.listPointPath914(w, h);
                imageView.setBoundPath(ShapePaths.createPolygonShape(pointFArrayList));
                break;
            // These shapes leave the bound path and border unchanged
            case PATH_916:
            case PATH_917:
            case PATH_918:
            case PATH_919:
            case PATH_416:
            case PATH_915:
            case PATH_417:
                // No branch in this group assigns pointFArrayList, so the call after the switch
                // passes null to setPointPathList. Padding and corner path are not touched either.
                break;
            // Reached by any ShapeType not named above. It clears the bound paths of both views
            // and sets the border to NONE through the one-argument setTypeBorder overload, which
            // takes no visibility flag. Padding and corner path are not reset here, and
            // pointFArrayList stays null.
            default:
                imageView.setBoundPath(null);
                borderView.setBoundPath(null);
                borderView.setTypeBorder(BorderType.NONE);
                break;
        }

        // Runs after every branch, including the default and the no-op group. The view therefore
        // receives the polygon points for polygon shapes and null for all other shapes.
        imageView.setPointPathList(pointFArrayList);
    }
}
