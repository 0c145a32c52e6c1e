/*
 * On each draw the view turns its drawable into a bitmap and fills a circle with it through a
 * scaled and translated shader. It then strokes the border and the outer ring as two concentric
 * circles. Both rings share one stroke paint, whose width and colour are set again before each
 * circle. The ring widths are pixels derived from the display density when the view is built.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws its image center-cropped into a circle, ringed by a 2dp border (white until set) and
 * outside it a 1dp outer ring (transparent until set).
 */
public class CircleImageView extends ImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private float mBorderWidth;
    private float mBorderOutsideWidth;
    private int mBorderColor = Color.WHITE;
    private int mBorderOutsideColor = Color.TRANSPARENT;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mBorderWidth = 2 * density;
        mBorderOutsideWidth = density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderOutsideColor(int borderOutsideColor) {
        mBorderOutsideColor = borderOutsideColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        // The image circle sits inside both rings: a 100px view at density 2 has radius 50, so the
        // image radius is 50 - 4 - 2 = 44.
        float imageRadius = radius - mBorderWidth - mBorderOutsideWidth;

        Bitmap bitmap = toBitmap(getDrawable(), width, height);
        // When the rings take up the whole radius, imageRadius is 0 or less and no image is drawn.
        if (bitmap != null && imageRadius > 0) {
            // Center crop: the shorter side of the image fills the circle's diameter.
            float scale = Math.max(2 * imageRadius / bitmap.getWidth(), 2 * imageRadius / bitmap.getHeight());
            mShaderMatrix.setScale(scale, scale);
            // The translation centres the scaled bitmap on (cx, cy). Because the scale covers the
            // diameter in both directions, the circle stays inside the bitmap and CLAMP never
            // shows.
            mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, imageRadius, mBitmapPaint);
        }

        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
        // A stroke is centred on its path, so a radius of imageRadius plus half the width makes
        // the border cover imageRadius to imageRadius + mBorderWidth.
        canvas.drawCircle(cx, cy, imageRadius + mBorderWidth / 2f, mBorderPaint);

        mBorderPaint.setStrokeWidth(mBorderOutsideWidth);
        mBorderPaint.setColor(mBorderOutsideColor);
        // The outer ring covers radius minus its width up to radius, which is exactly where the
        // border's outer edge ends.
        canvas.drawCircle(cx, cy, radius - mBorderOutsideWidth / 2f, mBorderPaint);
    }

    /**
     * A drawable without its own size, such as a colour placeholder, is drawn at the view's size.
     */
    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A content size of zero or less, or no drawable, returns null, so onDraw skips the image.
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        // Every draw of a drawable that is not a BitmapDrawable allocates a new ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
