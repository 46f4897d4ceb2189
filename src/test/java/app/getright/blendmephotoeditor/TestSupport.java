/*
 * Drives the app under Robolectric the way the device, the gallery and the user would. image
 * writes real PNG files, and mediaStore serves them through FolderMediaStore's provider under the
 * authority media, so a Uri from answerPick resolves to that file. answerPick and next each take
 * the next entry from the queue of started intents, so each call must come after the tap that
 * started the pick or the screen. Steps that post work end with idle, so the main looper's queued
 * tasks run before the test asserts.
 */
package app.getright.blendmephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import host.media.FolderMediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** What the tests do as the host or the user would: files, the media store, gallery answers, taps. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Writes a PNG of one colour, modified at the given second, into folder. */
    public static File image(File folder, String name, int width, int height, int color, long second) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified takes milliseconds, so second 100 is stored as 100000.
        file.setLastModified(second * 1000);
        return file;
    }

    /** Serves the images under root as the device's media store. */
    public static void mediaStore(File root) {
        // The root is static, so it must be set before the provider answers a query, and the last
        // call made wins for every later test.
        FolderMediaStore.root = root;
        Robolectric.setupContentProvider(FolderMediaStore.class, "media");
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the activity's pending gallery pick with the file, as the gallery would. */
    public static void answerPick(Activity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Fails the test if the next started-for-result intent is not a gallery pick, for example
        // when the screen started something else first.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult pairs the pick intent with its request code and calls onActivityResult
        // with RESULT_OK and the file's media Uri as data.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(FolderMediaStore.uriOf(file)));
        idle();
    }

    /** Starts the activity that from started last, with its intent, as the framework would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the new screen is laid out like one the
        // framework started.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog on screen. */
    public static void tapDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** A finger down at (x1, y1), moved to and lifted at (x2, y2), in the view's coordinates. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        // All three events share one down time, so the view sees one gesture; MOVE and UP come 10
        // and 20 ms later, with no points in between.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** What the view shows, drawn into a bitmap. */
    public static Bitmap shot(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
