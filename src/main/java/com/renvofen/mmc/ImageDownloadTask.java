/*
 * Downloads one image on a background thread for DayView's ad. doInBackground decodes the first
 * URL given to execute into DayView's shared bitmap field. onPostExecute then sets that field on
 * the ad image, or shows an error toast when the result is null.
 */
package com.renvofen.mmc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

final class ImageDownloadTask extends AsyncTask {
    private ImageDownloadTask(DayView dayview) {
        this.dayView = dayview;
    }

    /**
     * The byte argument is ignored; this constructor only opens the private one to code in this
     * package.
     */
    ImageDownloadTask(DayView dayview, byte b) {
        this(dayview);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return downloadBitmap((String[])params);
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (o != null) {
            // Uses the shared field, not o; both hold the same bitmap unless the field was changed
            // in between.
            this.dayView.addImage.setImageBitmap(this.dayView.unusedBitmap);
        }
        else {
            Toast.makeText(this.dayView, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private Bitmap downloadBitmap(String... array) {
        try (InputStream in = (InputStream)new URL(array[0]).getContent()) {
            // A stream that fails to decode stores null; an exception returns null and leaves the
            // earlier bitmap stored.
            this.dayView.unusedBitmap = BitmapFactory.decodeStream(in);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this.dayView.unusedBitmap;
    }

    private final DayView dayView;
}
