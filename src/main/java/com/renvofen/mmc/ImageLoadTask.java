package com.renvofen.mmc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image at the first URL argument and shows the fragment's bitmap in its image view.
 * A toast is shown instead when no bitmap is available.
 */
final class ImageLoadTask extends AsyncTask{

	
	private ImageLoadTask(OrganizerFragment organizerFragment) {
		super();
		this.fragment = organizerFragment;
	}

	ImageLoadTask(OrganizerFragment organizerFragment, byte b2) {
		this(organizerFragment);
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return this.downloadBitmap((String[])objArr);
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;

		if (bitmap != null)
		{	
			this.fragment.imageView.setImageBitmap(this.fragment.bitmap);
		}
		else
		{
			Toast.makeText(this.fragment.getActivity(), "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
		}
	}
	// Download Image Bitmap
	private Bitmap downloadBitmap(String[] url) {

		try (InputStream in = (InputStream)new URL(url[0]).getContent())
		{
			// The decoded bitmap is stored on the fragment. On failure the exception is
			// printed and null is returned, leaving the fragment's current bitmap stored.
			this.fragment.bitmap = BitmapFactory.decodeStream(in); 
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}

		return this.fragment.bitmap;

	}
	final OrganizerFragment fragment;
}
