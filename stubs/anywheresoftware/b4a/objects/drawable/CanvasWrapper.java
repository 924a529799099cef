// This project's stand-in for the B4A runtime class CanvasWrapper: draws on a bitmap that is a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;

public class CanvasWrapper {
    private View target;
    private Canvas canvas;

    /** A bitmap of the view's size, holding what the view showed, becomes its background. */
    public void Initialize(View view) {
        target = view;
        int width = Math.max(1, view.getLayoutParams().width), height = Math.max(1, view.getLayoutParams().height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, width, height);
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    /**
     * Every draw method here invalidates the target view itself. This is unlike B4A's Canvas,
     * where drawing shows on a view only after that view's Invalidate is called.
     */
    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect, paint(color, filled, strokeWidth));
        target.invalidate();
    }

    public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path, paint(color, filled, strokeWidth));
        target.invalidate();
    }

    public void DrawBitmap(Bitmap bitmap, Rect source, Rect dest) {
        canvas.drawBitmap(bitmap, source, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
        target.invalidate();
    }

    /** Draws the bitmap turned by degrees about the centre of dest. */
    public void DrawBitmapRotated(Bitmap bitmap, Rect source, Rect dest, float degrees) {
        canvas.save();
        canvas.rotate(degrees, dest.exactCenterX(), dest.exactCenterY());
        canvas.drawBitmap(bitmap, source, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        target.invalidate();
    }

    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws Exception {
            try (InputStream in = Common.File.OpenInput(dir, fileName)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }

    public static class RectWrapper {
        private Rect rect;

        public void Initialize(int left, int top, int right, int bottom) {
            rect = new Rect(left, top, right, bottom);
        }

        public Rect getObject() {
            return rect;
        }
    }

    public static class PathWrapper {
        private Path path;

        public void Initialize(float x, float y) {
            path = new Path();
            path.moveTo(x, y);
        }

        public void LineTo(float x, float y) {
            path.lineTo(x, y);
        }

        public Path getObject() {
            return path;
        }
    }
}
