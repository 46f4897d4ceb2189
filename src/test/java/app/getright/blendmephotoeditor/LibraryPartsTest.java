/*
 * Drives the scroll-gallery pager, the text widgets' font, the custom toast and RecentItem's
 * Parcel round trip under Robolectric. A small GalleryActivity reads image file paths from its
 * Intent and wraps each one in a FileImageLoader. It hands the resulting builders to a
 * GalleryPagerAdapter inside a HackyViewPager. gallery() starts that activity over two
 * solid-colour files, and the tests judge each page by its current item index and the colour at
 * the centre of a screenshot. The font and toast tests launch MainActivity and compare typefaces
 * by identity against the instance TypefaceCache returns.
 */
package app.getright.blendmephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.getright.blendmephotoeditor.app.mylib.scrollgalleryview.GalleryPagerAdapter;
import app.getright.blendmephotoeditor.app.mylib.scrollgalleryview.HackyViewPager;
import app.getright.blendmephotoeditor.app.mylib.scrollgalleryview.ImageLoader;
import app.getright.blendmephotoeditor.app.mylib.scrollgalleryview.ImageLoaderBuilder;
import app.getright.blendmephotoeditor.app.mylib.util.ToastUtils;
import app.getright.blendmephotoeditor.app.mylib.util.TypefaceCache;
import app.getright.blendmephotoeditor.collagebland.CustomTextView;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.data.RecentItem;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.collage.CollageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library parts as a caller uses them: gallery pager, text widgets, toast, RecentItem. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Each test gets a fresh directory for its image files, removed afterwards, so a file one test
     * deletes or never creates cannot affect another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The README's caller's ImageLoader: shows the image file at path. */
    public static class FileImageLoader implements ImageLoader {

        /**
         * Decoded again on every load call rather than once, which is why deleting the file later
         * stops any reload from showing it.
         */
        private final String path;

        public FileImageLoader(String path) {
            this.path = path;
        }

        /**
         * A thumbnail is the same full decode as the page image, so both calls draw and report
         * alike.
         */
        @Override
        public void loadThumbnail(Context context, ImageView container, LoadCallback callback) {
            loadImage(context, container, callback);
        }

        @Override
        public void loadImage(Context context, ImageView container, LoadCallback callback) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // BitmapFactory.decodeFile returns null for a missing or undecodable file; the view is
            // then left as it was, but the callback below still fires, so a caller waiting on it
            // is never left hanging.
            if (bitmap != null) {
                container.setImageBitmap(bitmap);
            }
            callback.onLoadComplete();
        }
    }

    /** The README's GalleryActivity: pages through the image files named by the "paths" extra. */
    public static class GalleryActivity extends AppCompatActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            HackyViewPager viewPager = new HackyViewPager(this);
            // The id is how pager(...) finds the view again, including in a recreated activity;
            // Android saves and restores view state only for views that have an id.
            viewPager.setId(R.id.viewPager);
            setContentView(viewPager);

            List<ImageLoaderBuilder> images = new ArrayList<>();
            // getStringArrayExtra gives null when "paths" is absent, so every caller must supply
            // it; each path becomes one page, in the array's order.
            for (String path : getIntent().getStringArrayExtra("paths")) {
                images.add(ImageLoaderBuilder.of(new FileImageLoader(path)));
            }
            viewPager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager(), images, false));
        }
    }

    /**
     * Set by gallery(); the recreation test deletes red so that a reload from disk cannot be what
     * puts red back on screen.
     */
    private File red;
    private File green;

    /**
     * Page 0 shows a 40 x 40 red image and page 1 a 40 x 40 green one; setup() runs the activity
     * through to resumed, and TestSupport.idle runs before the controller is returned.
     */
    private ActivityController<GalleryActivity> gallery() throws Exception {
        red = TestSupport.image(folder.getRoot(), "red.png", 40, 40, Color.RED, 100);
        green = TestSupport.image(folder.getRoot(), "green.png", 40, 40, Color.GREEN, 101);
        Intent intent = new Intent().putExtra("paths", new String[]{red.getPath(), green.getPath()});
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        TestSupport.idle();
        return controller;
    }

    private static HackyViewPager pager(Activity activity) {
        return activity.findViewById(R.id.viewPager);
    }

    /** The colour in the middle of what the pager shows. */
    private static int shown(HackyViewPager pager) {
        // Only the centre pixel is read, so scaling or padding around the image does not matter;
        // for a solid image the centre is the image's colour.
        Bitmap shot = TestSupport.shot(pager);
        return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
    }

    /**
     * Drags across three fifths of the width at mid-height. To reach the next page the finger
     * moves right to left, so a 400-pixel-wide pager is dragged from x 320 to x 80, and the
     * reverse to go back.
     */
    private static void swipe(HackyViewPager pager, boolean toNext) {
        float y = pager.getHeight() / 2f;
        float left = pager.getWidth() / 5f;
        float right = pager.getWidth() * 4 / 5f;
        TestSupport.drag(pager, toNext ? right : left, y, toNext ? left : right, y);
        TestSupport.idle();
    }

    @Test
    public void eachPageShowsItsLoadersImage() throws Exception {
        // Page 0 is already drawn before any swipe, and swiping back from page 1 must show page
        // 0's image again.
        HackyViewPager pager = pager(gallery().get());
        assertEquals(Color.RED, shown(pager));

        swipe(pager, true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.GREEN, shown(pager));

        swipe(pager, false);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.RED, shown(pager));
    }

    @Test
    public void lockedPagerIgnoresSwipes() throws Exception {
        HackyViewPager pager = pager(gallery().get());
        // This is the same drag that moves an unlocked pager to page 1, so staying on page 0 shows
        // the lock alone stopped it.
        pager.setLocked(true);

        swipe(pager, true);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.RED, shown(pager));
    }

    @Test
    public void recreatedPageRestoresItsImageAndLock() throws Exception {
        ActivityController<GalleryActivity> controller = gallery();
        pager(controller.get()).setLocked(true);
        // The loader can't load the image again: what the page shows comes from its saved state.
        assertTrue(red.delete());

        // recreate() tears the activity down and builds it again from saved instance state. The
        // lock flag and the red bitmap must both come back from that state, since the file is
        // gone.
        HackyViewPager pager = pager(controller.recreate().get());
        TestSupport.idle();
        assertTrue(pager.isLocked());
        assertEquals(Color.RED, shown(pager));
    }

    @Test
    public void pageWithNoImageYetSurvivesRecreation() throws Exception {
        // The only path names a file that is never created, so the page never receives a bitmap.
        // Recreation must still succeed, and the centre pixel stays 0, fully transparent.
        Intent intent = new Intent().putExtra("paths", new String[]{new File(folder.getRoot(), "gone.png").getPath()});
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        TestSupport.idle();
        HackyViewPager pager = pager(controller.recreate().get());
        TestSupport.idle();
        assertEquals(0, shown(pager));
    }

    @Test
    public void textWidgetsShowRobotoLight() throws Exception {
        TestSupport.grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The assertions below use assertSame: each widget must hold this very Typeface object
        // from the cache, not just an equal font.
        Typeface robotoLight = TypefaceCache.get("fonts/RobotoLight.ttf", main);
        assertNotNull(robotoLight);
        assertSame(robotoLight, find(main.getWindow().getDecorView(), FontText.class).getTypeface());

        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches on visible text, and the first match is clicked.
        // TestSupport.next then returns the CollageActivity that the click starts.
        main.getWindow().getDecorView().findViewsWithText(buttons, "Collage", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        CollageActivity collage = TestSupport.next(main, CollageActivity.class);
        assertSame(robotoLight, find(collage.findViewById(R.id.toolbar), CustomTextView.class).getTypeface());

        ToastUtils.show(main, "Saved");
        // ToastUtils inflates its own toast view, and the txtMsg text inside it must use the same
        // cached typeface.
        assertSame(robotoLight, ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtMsg)).getTypeface());
    }

    @Test
    public void toastShowsItsMessageInTheCustomLayout() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToastUtils.show(activity, "Image saved");

        Toast toast = ShadowToast.getLatestToast();
        // ToastUtils.show must use the short duration, and its message must appear in the custom
        // layout's txtMsg view rather than a default toast view.
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        TextView message = toast.getView().findViewById(R.id.txtMsg);
        assertEquals("Image saved", message.getText().toString());
    }

    @Test
    public void recentItemsPassThroughAParcel() {
        // A large millisecond value and a small one, with both values of the boolean argument.
        List<RecentItem> items = Arrays.asList(
                new RecentItem(1700000000123L, "beach.png", "/sdcard/Pictures/beach.png", true),
                new RecentItem(42L, "cat.png", "/sdcard/DCIM/cat.png", false));
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(items);
        // Rewinds to the start; without this, reading would begin after the written data and find
        // nothing.
        parcel.setDataPosition(0);
        List<RecentItem> read = parcel.createTypedArrayList(RecentItem.CREATOR);
        // Recycled only after createTypedArrayList has built new RecentItem objects from the data.
        parcel.recycle();

        assertEquals(2, read.size());
        for (int i = 0; i < 2; i++) {
            // Fields are compared one by one, so the test does not rely on RecentItem defining
            // equals.
            assertEquals(items.get(i).timestamp, read.get(i).timestamp);
            assertEquals(items.get(i).name, read.get(i).name);
            assertEquals(items.get(i).filePath, read.get(i).filePath);
        }
    }

    /** The first view of the type in the tree under root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first, with children in index order, and root itself can match. It
        // returns null when nothing in the tree is of the type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
