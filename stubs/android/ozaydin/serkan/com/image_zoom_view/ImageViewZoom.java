// Stands in for ImageViewZoom (ozaydin.serkan.com.image_zoom_view), which no registry here serves.
// The screens load it and read back its picture; zooming is not needed by them.
package ozaydin.serkan.com.image_zoom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewZoom extends AppCompatImageView {

    public ImageViewZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture shown, or null when there is none. A drawable that holds no bitmap is drawn
     * into a new one at its own size, or at the view's size when it has none.
     */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect shown = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(shown);
        return bitmap;
    }
}
