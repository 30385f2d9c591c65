/*
 * One lazily created instance holds the random source and the last code. createBitmap first picks
 * the code, then draws it on a white 200 x 80 bitmap; getCode returns null until createBitmap has
 * run once.
 */
package cn.ixlalor.wantease.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码: draws a random four-character code with noise lines; getCode returns the code of the
 * last image drawn.
 */
public class CodeImageUtils {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 4;

    private static CodeImageUtils instance;

    private final Random random = new Random();
    private String code;

    public static CodeImageUtils getInstance() {
        if (instance == null) {
            instance = new CodeImageUtils();
        }
        return instance;
    }

    /**
     * 生成新的验证码图片
     */
    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // Stored before drawing, so getCode matches this image; each call replaces the previous
        // code.
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // Each character gets a 40 px slot (200 / 5); character i starts at 40i + 20 plus 0 to 9
        // px, so the last one lands between 140 and 149.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // The baseline is 40 + 16 plus -5 to 4, giving a y between 51 and 60.
            canvas.drawText(String.valueOf(code.charAt(i)), step * i + step / 2 + random.nextInt(10),
                    HEIGHT / 2 + FONT_SIZE / 3 + random.nextInt(10) - 5, paint);
        }
        // Set after the text, so only the noise lines use this stroke width.
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * 当前图片上的验证码
     */
    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 200, so no colour reaches the white background.
        return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }
}
