/*
 * Sizes views in pixels from the width of the default display. Most methods read the width from
 * getScreenSize and derive a base width from it: the full width, the width divided by a factor, or
 * the width minus a dp padding and then divided. They take the height as base width times a
 * height-over-width ratio, truncate both to int, and write them into the caller's params. They
 * return that same params object, and the caller must still apply it to a view; setViewSizeByRatio
 * is the one method that calls setLayoutParams itself. If getScreenSize fails, its point stays
 * (0,0), so every size derived from it becomes 0. Several methods share an identical formula under
 * different names, so a change to one leaves the others unchanged.
 */
package cn.ixlalor.wantease.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class ScreenLayoutUtils {

    /**
     * Full width with height at 221/375 of it: a 1080 px wide screen gives 1080 x 636 (636.48
     * truncated). The params object is mutated in place and also returned.
     */
    public static ViewGroup.LayoutParams sizeFullWidthRatio221To375(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        // Width is already a double here, so the ratio is computed in floating point and only the
        // final int cast truncates.
        double height = width * 221 * 1.0 / 375;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Full width, height 107/140 of it: 1080 gives 1080 x 825 (825.43 truncated).
     */
    public static ViewGroup.LayoutParams sizeFullWidthRatio107To140(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 107 * 1.0 / 140;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Full-width square: 1080 gives 1080 x 1080.
     */
    public static ViewGroup.LayoutParams sizeFullWidthSquare(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Full width, height two thirds: 1080 gives 1080 x 720.
     */
    public static ViewGroup.LayoutParams resizeEventPic(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 2 * 1.0 / 3;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Dividing the int width by the double 2.3 keeps the fraction until the cast: 1080 gives a 469
     * x 469 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point3Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.3;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthDiv5Square(Activity activity, ViewGroup.LayoutParams params) {
        // Here x / 5 is int division, so the remainder is dropped before widening to double: a
        // width of 1082 gives 216, not 216.4. The other integer divisors in this class truncate
        // the same way.
        double width = getScreenSize(activity).x / 5;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Same formula as sizeWidthDiv5Square: a fifth-width square, 216 x 216 on a 1080 screen.
     */
    public static ViewGroup.LayoutParams setFavGoodsImageSize(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 5;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Third-width square with integer division: 1080 gives 360 x 360.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv3Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 3;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * 1080 / 1.7 = 635.29, giving a 635 x 635 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv1Point7Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 1.7;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * 1080 / 4.4 = 245.45, giving a 245 x 245 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv4Point4Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 4.4;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Seventh-width square with integer division: 1080 / 7 = 154 (remainder 2 dropped), giving 154
     * x 154.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv7Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 7;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Sixth-width square: 1080 gives 180 x 180.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv6Square2(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 6;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Fifth-width square, identical to sizeWidthDiv5Square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv5SquareThird(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 5;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * 1080 / 4.7 = 229.79, giving a 229 x 229 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv4Point7Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 4.7;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Quarter-width square: 1080 gives 270 x 270.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv4Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 4;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Only params.width is written; params.height keeps whatever value the caller already had.
     */
    public static ViewGroup.LayoutParams setWidthFullOnly(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 1 * 1.0 / 1;
        params.width = (int) width;
        return params;
    }

    /**
     * Quarter-width square, same result as sizeWidthDiv4Square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv4SquareAlt(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 4;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Width 1080 / 3.8 = 284.21 and height 20/27 of that = 210.53, so 1080 gives 284 x 210.
     */
    public static ViewGroup.LayoutParams setGoodsClassTopImageSize(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 3.8;
        double height = width * 20 * 1.0 / 27;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Quarter-width square, identical to sizeWidthDiv4Square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv4SquareThird(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 4;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Full width, height 241/735 of it: 1080 gives 1080 x 354 (354.12 truncated).
     */
    public static ViewGroup.LayoutParams sizeFullWidthRatio241To735(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 241 * 1.0 / 735;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Half width (integer division) with height 117/212 of it: 1080 gives 540 x 298.
     */
    public static ViewGroup.LayoutParams sizeHalfWidthRatio117To212(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2;
        double height = width * 117 * 1.0 / 212;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Full width with half-height: 1080 gives 1080 x 540.
     */
    public static ViewGroup.LayoutParams setGoodsClassImageSize(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 1 * 1.0 / 2;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * 1080 / 2.5 = 432, giving a 432 x 432 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point5Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.5;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Full width, height 320/734 of it: 1080 gives 1080 x 470 (470.84 truncated).
     */
    public static ViewGroup.LayoutParams sizeFullWidthRatio320To734(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 320 * 1.0 / 734;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Height exceeds width here because the ratio is 513/351 (about 1.46): 1080 gives 1080 x 1578.
     */
    public static ViewGroup.LayoutParams sizeFullWidthRatio513To351(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 513 * 1.0 / 351;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Half width, half-height: 1080 gives 540 x 270.
     */
    public static ViewGroup.LayoutParams sizeHalfWidthHalfRatio(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2;
        double height = width * 1 * 1.0 / 2;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Half-width square: 1080 gives 540 x 540.
     */
    public static ViewGroup.LayoutParams sizeHalfWidthSquare(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Same formula as sizeHalfWidthSquare.
     */
    public static ViewGroup.LayoutParams resizeGiftPic(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Same formula as sizeFullWidthSquare.
     */
    public static ViewGroup.LayoutParams sizeFullWidthSquareAlt(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * 1080 / 2.2 = 490.9, giving a 490 x 490 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point2Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Same formula as sizeWidthDiv2Point2Square.
     */
    public static ViewGroup.LayoutParams resizeCommendGoodsPic(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Width 1080 / 2.12 = 509.43 and height 8/13 of that = 313.5, so 1080 gives 509 x 313.
     */
    public static ViewGroup.LayoutParams setGiftCardImageSize(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.12;
        double height = width * 8 * 1.0 / 13;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Takes the ratio from the caller: with 1080 and a 4:3 ratio the result is 540 x 405.
     * widthRatio must not be 0; in double arithmetic that gives Infinity, which the int cast turns
     * into Integer.MAX_VALUE, or NaN and then 0 when heightRatio is also 0.
     */
    public static ViewGroup.LayoutParams sizeHalfWidthByRatio(Activity activity, ViewGroup.LayoutParams params, int widthRatio, int heightRatio) {
        double width = getScreenSize(activity).x / 2;
        double height = width * heightRatio * 1.0 / widthRatio;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Ninth-width square with integer division: 1080 gives 120 x 120.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv9Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 9;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * 1080 / 1.6 = 675, giving a 675 x 675 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv1Point6Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 1.6;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Width 1080 / 1.5 = 720 and height 10/7 of that = 1028.57, so 1080 gives 720 x 1028.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv1Point5Ratio10To7(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 1.5;
        double height = width * 10 * 1.0 / 7;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * The width is given in pixels by the caller and does not depend on the screen. The view must
     * already carry layout params, because they are read, changed, and passed back to
     * setLayoutParams so the new size is applied. Example: width 300 with a 16:9 ratio gives 300 x
     * 168 (168.75 truncated).
     */
    public static void setViewSizeByRatio(View view, int widthRatio, int heightRatio, double width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        double height = width * heightRatio * 1.0 / widthRatio;
        params.height = (int) height;
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    /**
     * 获得屏幕尺寸
     */
    public static Point getScreenSize(Activity activity) {
        // A new Point starts at (0,0) and is returned unchanged if the lookup throws, which is why
        // sizes built on it fall to 0.
        Point point = new Point();
        try {
            // Below SDK level 10 the pixel size comes from DisplayMetrics. Otherwise
            // Display.getSize fills the point directly; both read the default display of the
            // activity's window.
            if (Build.VERSION.SDK_INT < 10) {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                point.x = dm.widthPixels;
                point.y = dm.heightPixels;
            } else {
                activity.getWindowManager().getDefaultDisplay().getSize(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return point;
    }
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        int pxValue = (int) (dpValue * scale + 0.5f);
        return pxValue;
    }

    /**
     * Same formula as sizeWidthDiv2Point2Square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point2SquareThird(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Width 1080 / 1.5 = 720 and height 107/140 of that = 550.29, so 1080 gives 720 x 550.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv1Point5Ratio107To140(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 1.5;
        double height = width * 107 * 1.0 / 140;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeFourColumnsMinus6dp(Activity activity, ViewGroup.LayoutParams params) {
        // applyDimension returns a float that the cast truncates: 6 dp at density 3 is 18 px, and
        // at density 2.625 it is 15.75, which becomes 15.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, activity.getResources().getDisplayMetrics());
        // Because x / 1.5 is already a double, the division by 4 is not integer: (720 - 18) / 4 =
        // 175.5, giving a 175 x 175 square.
        double width = (getScreenSize(activity).x / 1.5 - padding) / 4;
        double height = width;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Two-thirds width, half-height: 1080 gives 720 x 360.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv1Point5Half(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 1.5;
        double height = width * 1 * 1.0 / 2;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Eighth-width square: 1080 gives 135 x 135.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv8Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 8;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Width 469.57 and height 4/3 of that = 626.09, so 1080 gives 469 x 626, taller than wide.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point3Ratio4To3(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.3;
        double height = width * 4 * 1.0 / 3;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams sizeWidthMinus40dpTenOver32(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        // The whole expression is int arithmetic, truncated before widening: with 40 dp = 120 px,
        // (1080 - 120) * 10 / 32 = 300.
        double width = (getScreenSize(activity).x - padding) * 10 / 32;
        // WRAP_CONTENT passes through a double and back to int unchanged, so only the width is
        // fixed and the height wraps the content.
        double height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams sizeWidthMinus40dpTwelveOver32(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        // (1080 - 120) * 12 / 32 = 360 px wide; the height wraps the content.
        double width = (getScreenSize(activity).x - padding) * 12 / 32;
        double height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthMinus40dpSixOver32(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        Point size = getScreenSize(activity);
        // Width and height use the same int expression, giving a square: (1080 - 120) * 6 / 32 =
        // 180.
        double width = (size.x - padding) * 6 / 32;
        double height = (size.x - padding) * 6 / 32;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthMinus40dpFiveOver32(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        Point size = getScreenSize(activity);
        // Integer arithmetic again: (1080 - 120) * 5 / 32 = 150, giving a 150 x 150 square.
        double width = (size.x - padding) * 5 / 32;
        double height = (size.x - padding) * 5 / 32;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Identical formula to sizeWidthMinus40dpFiveOver32.
     */
    public static ViewGroup.LayoutParams sizeWidthMinus40dpFiveOver32Alt(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        Point size = getScreenSize(activity);
        double width = (size.x - padding) * 5 / 32;
        double height = (size.x - padding) * 5 / 32;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthMinus16dpSquare(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        // Dividing by 1 changes nothing. With 16 dp = 48 px the square is 1080 - 48 = 1032 on a
        // side.
        double width = getScreenSize(activity).x / 1 - padding;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthDiv10Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 10;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthMinus20dpHalfSquare(Activity activity, ViewGroup.LayoutParams params) {
        Point size = getScreenSize(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());

        // Int division: with 20 dp = 60 px, (1080 - 60) / 2 = 510. An odd difference loses its
        // half pixel.
        double width = (size.x - padding) / 2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Same formula as sizeWidthDiv2Point3Square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point3SquareAlt(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.3;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Fifth-width square, identical to sizeWidthDiv5Square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv5SquareFourth(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 5;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams resizeReviewTopPic(Activity activity, ViewGroup.LayoutParams params) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());

        // two fifths of the screen width plus 20dp
        double width = getScreenSize(activity).x / 5 * 2.0 + padding;
        // x / 5 is integer division before the multiplication by 2.0. For 1080 at density 3: 216 *
        // 2.0 + 60 = 492 wide and 492 * 1.35 = 664.2 high, so 492 x 664.
        double height = width * 1.35;
        params.width = (int) width;
        params.height = (int) height;
        return params;
    }

    /**
     * Width 469.57 and height 8/13 of that = 288.96, so 1080 gives 469 x 288.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv2Point3Ratio8To13(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 2.3;
        double height = width * 8 * 1.0 / 13;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Sixth-width square: 1080 gives 180 x 180.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv6Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 6;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * Full-width square; dividing by 1 leaves the width unchanged.
     */
    public static ViewGroup.LayoutParams sizeFullWidthSquareThird(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 1;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams sizeWidthMinus10dpHalfSquare(Activity activity, ViewGroup.LayoutParams params) {
        Point size = getScreenSize(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());

        // With 10 dp = 30 px, (1080 - 30) / 2 = 525, giving a 525 x 525 square.
        double width = (size.x - padding) / 2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthMinus16dpQuarterSquare(Activity activity, ViewGroup.LayoutParams params) {
        Point size = getScreenSize(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());

        // With 16 dp = 48 px, (1080 - 48) / 4 = 258 by int division.
        double width = (size.x - padding) / 4;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams sizeWidthMinus12dpHalfSquare(Activity activity, ViewGroup.LayoutParams params) {
        Point size = getScreenSize(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());

        // With 12 dp = 36 px, (1080 - 36) / 2 = 522, giving a 522 x 522 square.
        double width = (size.x - padding) / 2;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;

    }
    /**
     * Tenth-width square: 1080 gives 108 x 108. sizeWidthDiv10Square and the two methods below use
     * the same formula.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv10Square2(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 10;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams sizeWidthDiv10SquareAlt(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 10;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    public static ViewGroup.LayoutParams sizeWidthDiv10SquareThird(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 10;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    public static ViewGroup.LayoutParams sizeWidthMinus25dpThirdSquare(Activity activity, ViewGroup.LayoutParams params) {
        Point size = getScreenSize(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, activity.getResources().getDisplayMetrics());

        // With 25 dp = 75 px, (1080 - 75) / 3 = 335 by int division.
        double width = (size.x - padding) / 3;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }

    /**
     * 1080 / 5.5 = 196.36, giving a 196 x 196 square.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv5Point5Square(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 5.5;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
    /**
     * Same formula as sizeWidthDiv9Square: 1080 gives 120 x 120.
     */
    public static ViewGroup.LayoutParams sizeWidthDiv9SquareAlt(Activity activity, ViewGroup.LayoutParams params) {
        double width = getScreenSize(activity).x / 9;
        double height = width * 1 * 1.0 / 1;
        params.height = (int) height;
        params.width = (int) width;
        return params;
    }
}
