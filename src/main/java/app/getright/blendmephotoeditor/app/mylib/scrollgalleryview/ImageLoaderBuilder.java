/*
 * Holds a single ImageLoader for a gallery page. of() builds one in a single call, and withLoader
 * returns the same instance so calls can chain.
 */
package app.getright.blendmephotoeditor.app.mylib.scrollgalleryview;

public class ImageLoaderBuilder {
	
	public static  ImageLoaderBuilder of(ImageLoader loader) {
		return new ImageLoaderBuilder().withLoader(loader);
	}
	
	private ImageLoader loader;

	public ImageLoader getLoader() {
		return loader;
	}

	public ImageLoaderBuilder withLoader(ImageLoader loader) {
		this.loader = loader;
		return this;
	}
	
	
}
