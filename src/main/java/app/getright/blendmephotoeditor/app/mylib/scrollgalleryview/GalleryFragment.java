/*
 * Shows one gallery page. The fragment inflates an image view, finds the activity's
 * HackyViewPager, and asks the attached ImageLoaderBuilder's loader to fill the view. When the
 * fragment is recreated, it restores the pager's lock flag and the last bitmap from the saved
 * bundle, then starts a new load. onSaveInstanceState writes those two values under "isLocked" and
 * "image". When loading completes, the callback passes the fragment's arguments, which carry the
 * adapter's "zoom" flag, to restoreZoom.
 */
package app.getright.blendmephotoeditor.app.mylib.scrollgalleryview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.R;

public class GalleryFragment extends Fragment {

	/**
	 * This is set only through setImageLoader by whatever creates the fragment. While it is null,
	 * no load starts and the page shows only a restored bitmap.
	 */
	private ImageLoaderBuilder imageLoader;
	private HackyViewPager viewPager;
	private ImageView imageView;

	private boolean hasViewPager() {
		return viewPager != null;
	}

	private void loadImage() {
		if (imageLoader != null) {
			imageLoader.getLoader().loadImage(getActivity(), imageView,
					new LoadCompleteListener());
		}
	}

	private void restoreZoom(Bundle savedInstanceState) {
		if (savedInstanceState.getBoolean("zoom")) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

		View view = inflater.inflate(R.layout.image_fragment, container, false);
		imageView = (ImageView) view.findViewById(R.id.backgroundImage);
		// The pager is looked up in the activity's layout, not in this fragment's view, so it is
		// null when the activity has no view with that id. hasViewPager checks for that case
		// before saving.
		viewPager = (HackyViewPager) getActivity().findViewById(
				R.id.viewPager);

		if (savedInstanceState != null) {
			viewPager.setLocked(savedInstanceState.getBoolean("isLocked",
					false));
			imageView.setImageBitmap((Bitmap) savedInstanceState
					.getParcelable("image"));
			restoreZoom(savedInstanceState);
		}
			loadImage();

		return view;
	}

	public void setImageLoader(ImageLoaderBuilder imageLoader) {
		this.imageLoader = imageLoader;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (hasViewPager()) {
			outState.putBoolean("isLocked", viewPager.isLocked());
		}
		// Storing the bitmap lets a recreated fragment show it at once; a page whose loader has
		// set none yet saves no image.
		if (imageView.getDrawable() instanceof BitmapDrawable) {
			outState.putParcelable("image", ((BitmapDrawable) imageView.getDrawable()).getBitmap());
		}
		super.onSaveInstanceState(outState);
	}

	class LoadCompleteListener implements ImageLoader.LoadCallback {

		@Override
		public void onLoadComplete() {
			restoreZoom(getArguments());
		}

	}

}
