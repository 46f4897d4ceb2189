/** Host part: lets the framework's MediaStore.Images.Media.getBitmap decode the picked image. */
package host.media;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

/**
 * Robolectric's own shadow of MediaStore.Images.Media answers getBitmap with a blank 100x100
 * bitmap under native graphics, whatever the Uri holds. This one runs the framework's code, which
 * decodes the image the content resolver serves (from FolderMediaStore) and throws on failure.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // reflector with Direct calls the real framework method and skips every shadow, so it does
        // not call back into this method.
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    /**
     * ForType binds the interface to MediaStore.Images.Media; Static and Direct mark a static call
     * that bypasses shadows, and the signature must match the framework's exactly or the reflector
     * fails when called.
     */
    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
