/*
 * Loads a remote image into an ImageView off the main thread and tints view backgrounds with the
 * SDK primary color. setImage starts a DownloadImageTask, whose doInBackground fetches and decodes
 * the URL. Its onPostExecute then runs on the main thread to hide the view or show the bitmap
 * stretched to the view's current size.
 */
package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.belrelia.sdk.ui.R;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {
    public static void setImage(ImageView imageView, String imgUrl) {
        new DownloadImageTask(imageView).execute(imgUrl);
    }

    public static void applyColorTheme(ImageView imageView, int drawableId, Resources res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setBackground(DrawableUtils.getDrawable(res, drawableId));
        } else {
            imageView.setBackgroundDrawable(res.getDrawable(drawableId));
        }
        // SRC_ATOP paints the primary color only over the background's existing pixels, so the
        // background's shape and transparency remain.
        imageView.getBackground().setColorFilter(ColorUtils.getColor(res, R.color.axsSdkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
    }

    private static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used; any failure in opening or decoding leaves the result
            // null.
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A failed download hides the view with GONE, so it also takes no layout space.
            if (result == null) {
                bmImage.setVisibility(View.GONE);
            } else {
                bmImage.setImageBitmap(result);
                Drawable d = bmImage.getDrawable();
                //resize image
                RectF drawableRect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                RectF viewRect = new RectF(0, 0, bmImage.getWidth(), bmImage.getHeight());
                Matrix m = new Matrix();
                // FILL maps the bitmap's full bounds onto the view's measured width and height, so
                // the aspect ratio is not kept. ImageView applies this matrix only when its scale
                // type is MATRIX.
                m.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);
                bmImage.setImageMatrix(m);
            }
        }
    }
}
