/*
 * Drives the PIP flow end to end under Robolectric: the album and image screens, both crop
 * screens, and BlendActivity's background strip, photos, seek bars and back dialog. It ends with
 * the intent that hands the saved layout to OverlayActivity. Photos are small single-colour PNGs
 * written into a temporary folder through TestSupport.image, whose last argument sets the order
 * the screens sort by. The checks read colours back from the shown bitmaps. Static bitmaps on
 * MainActivity and BlendActivity carry results between screens, so setUp clears them before each
 * test.
 */
package app.getright.blendmephotoeditor;

import static app.getright.blendmephotoeditor.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.getright.blendmephotoeditor.collagebland.ImageSelectionActivity;
import app.getright.blendmephotoeditor.collagebland.ImageUtils;
import app.getright.blendmephotoeditor.collagebland.OverlayActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Issue 4, the PIP path: albums, images, crop, blend, then the overlay screen's intent. */
@RunWith(RobolectricTestRunner.class)
public class BlendFlowTest {

    /**
     * Each photo is one solid colour, so a single pixel shows which photo a view holds.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    /** The PIP crop screen; plain InitialCropActivity is the root one that BlendActivity opens. */
    private static final Class<? extends Activity> PIP_CROP =
            app.getright.blendmephotoeditor.collagebland.InitialCropActivity.class;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File store;

    @Before
    public void setUp() throws Exception {
        // These statics survive from one test to the next in the same process, so they are cleared
        // first.
        MainActivity.pixelBitmap = null;
        BlendActivity.sourceBitmap = null;
        BlendActivity.overlayImage = null;
        store = tmp.newFolder("store");
        mediaStore(store);
        grantStorage();
    }

    @Test
    public void albumsShowOneRowPerBucketOrAnErrorWhenEmpty() throws Exception {
        // With nothing in the store, the album screen shows the sdcard_error dialog, and its
        // positive button closes the screen.
        ImageSelectionActivity empty = albums();
        assertEquals(empty.getString(R.string.sdcard_error), dialogMessage());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(empty.isFinishing());
        // Dates interleave across buckets: rows follow the folder, newest bucket first.
        image(new File(store, "Beach"), "a.png", 10, 10, RED, 100);
        image(new File(store, "Pets"), "b.png", 10, 10, BLUE, 200);
        image(new File(store, "Beach"), "c.png", 10, 10, GREEN, 300);
        AdapterView<?> list = albums().findViewById(R.id.listView);
        // Beach (100, 300) and Pets (200) give two rows. Beach comes first because it holds the
        // newest photo, at 300.
        assertEquals(2, list.getAdapter().getCount());
        String[] names = {"Beach", "Pets"}, counts = {"(2)", "(1)"};
        // Each album's cover is its newest photo: green c.png for Beach, blue b.png for Pets.
        int[] covers = {GREEN, BLUE};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row.findViewById(R.id.album_name)));
            assertEquals(counts[i], text(row.findViewById(R.id.album_total)));
            // (5, 5) lies well inside the 10x10 image.
            assertEquals(covers[i], bitmap(row.findViewById(R.id.album_img)).getPixel(5, 5));
        }
    }

    @Test
    public void imagesNewestFirstPickDeleteAndDoneOpensCrop() throws Exception {
        // b.png at 200 is newer than a.png at 100, so the grid shows green first.
        image(new File(store, "Beach"), "a.png", 10, 10, RED, 100);
        File newer = image(new File(store, "Beach"), "b.png", 10, 10, GREEN, 200);
        ImageSelectionActivity screen = albums();
        AdapterView<?> list = screen.findViewById(R.id.listView);
        list.performItemClick(null, 0, 0);
        AdapterView<?> grid = screen.findViewById(R.id.gridView);
        for (int i = 0; i < 2; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(i == 0 ? GREEN : RED, bitmap(cell.findViewById(R.id.imageView)).getPixel(5, 5));
        }
        TextView counter = screen.findViewById(R.id.txtTotalImg);
        ViewGroup strip = items(screen.findViewById(R.id.recyclerView));
        assertEquals("0/1", text(counter));
        grid.performItemClick(null, 1, 1);         // MainActivity's limit is one image
        assertEquals("Done", text(counter));
        // A second pick past the limit of one is refused with a toast and leaves the strip at one
        // item.
        grid.performItemClick(null, 0, 0);
        assertEquals(1, strip.getChildCount());
        assertEquals("Can't select more than1 image", ShadowToast.getTextOfLatestToast());
        // Deleting the strip's only item frees the slot, so the counter drops back to 0/1.
        strip.getChildAt(0).findViewById(R.id.delete_img).performClick();
        assertEquals(0, strip.getChildCount());
        assertEquals("0/1", text(counter));
        // Position 0 is the newer green photo, so its path is the one the crop screen receives.
        grid.performItemClick(null, 0, 0);
        // Once the counter reads Done, tapping it starts the PIP crop screen with that photo's
        // path under imagePath.
        counter.performClick();
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(PIP_CROP.getName(), crop.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), crop.getStringExtra("imagePath"));
        // Back from the images shows the albums again; Back from the albums leaves.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, list.getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bothCropScreensRotateAndCropASquareIntoBlendOrShowAnErrorForAnUnreadablePath() throws Exception {
        // A 90x60 photo makes every rotation visible as a swap of width and height.
        File photo = image(tmp.getRoot(), "wide.png", 90, 60, RED, 100);
        // Both crop screens go through the same steps, each starting with a path to a file that
        // does not exist.
        for (Class<? extends Activity> type : Arrays.asList(PIP_CROP, InitialCropActivity.class)) {
            Activity broken = Robolectric.buildActivity(type, pathIntent(type, new File(store, "no.png"))).setup().get();
            idle();
            assertEquals(broken.getString(R.string.sdcard_error), dialogMessage());
            tapDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(broken.isFinishing());
            Activity crop = Robolectric.buildActivity(type, pathIntent(type, photo)).setup().get();
            idle();
            View view = crop.findViewById(R.id.cropImageView);
            assertSize(90, 60, bitmap(view));
            crop.findViewById(R.id.leftRotate).performClick();
            // One left turn swaps the photo to 60x90, and a right turn restores 90x60.
            assertSize(60, 90, bitmap(view));
            crop.findViewById(R.id.rightRotate).performClick();
            assertSize(90, 60, bitmap(view));
            // Done crops the centre square of the shorter side, 60x60 for a 90x60 photo, into
            // MainActivity.pixelBitmap and opens BlendActivity.
            shadowOf(crop).clickMenuItem(R.id.menu_done);
            idle();
            assertSize(60, 60, MainActivity.pixelBitmap);
            assertEquals(RED, MainActivity.pixelBitmap.getPixel(30, 30));
            assertEquals(BlendActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
            assertTrue(crop.isFinishing());
            // Cleared so the second pass cannot succeed on the first pass's bitmap.
            MainActivity.pixelBitmap = null;
        }
    }

    @Test
    public void backgroundStripChangesTheBackgroundAndItsFirstItemPicksOne() throws Exception {
        // An 80x50 blue photo is picked to become the background.
        File picked = image(new File(store, "Bg"), "bg.png", 80, 50, BLUE, 100);
        BlendActivity blend = blend();
        ImageView frame = blend.findViewById(R.id.frameImage);
        ViewGroup strip = items(blend.findViewById(R.id.recyclerView));
        // The strip opens with item 1, bg1, highlighted; item 0 is the picker entry.
        assertHighlight(strip, 1);
        strip.getChildAt(3).findViewById(R.id.imageView).performClick();
        assertEquals(R.drawable.bg3, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertHighlight(strip, 3);
        strip.getChildAt(0).findViewById(R.id.imageView).performClick();
        // Item 0 opens the gallery; the picked file then goes through the root crop screen for a
        // result.
        answerPick(blend, picked);
        cropForResult(blend, picked);
        // The 80x50 background crops to its 50x50 centre, while the red overlay photo stays as it
        // was.
        assertSize(50, 50, bitmap(frame));
        assertEquals(BLUE, bitmap(frame).getPixel(25, 25));
        assertEquals(RED, bitmap(BlendActivity.overlayImage).getPixel(30, 30));
    }

    @Test
    public void photoAddsAPickedCropAndTheOpacityBarReblendsTheTouchedOne() throws Exception {
        File picked = image(new File(store, "Pics"), "p.png", 60, 90, GREEN, 100);
        BlendActivity blend = blend();
        blend.findViewById(R.id.blendLayout).performClick();
        SeekBar opacity = blend.findViewById(R.id.opacitySeekbar);
        opacity.setProgress(20);                   // no photo touched yet
        // Moving the opacity bar before any photo is touched disables the bar and shows a toast.
        assertFalse(opacity.isEnabled());
        assertEquals("Please touch on image first.", ShadowToast.getTextOfLatestToast());
        blend.findViewById(R.id.photoLayout).performClick();
        answerPick(blend, picked);
        cropForResult(blend, picked);
        ViewGroup save = blend.findViewById(R.id.relSave);
        // relSave now holds the background, the red photo from the first crop, and the green one
        // just added.
        assertEquals(3, save.getChildCount());
        assertEquals(GREEN, overlayOf(save.getChildAt(2)).getPixel(30, 30));
        drag(save.getChildAt(1), 30, 30, 30, 30);  // touch the red photo
        assertTrue(opacity.isEnabled());
        // Only the touched photo is reblended. At progress 25 its edge fades over 25 pixels, so
        // column 5 gets alpha 255 * 5 / 25 = 51.
        opacity.setProgress(25);
        assertEquals(255 * 5 / 25, Color.alpha(overlayOf(save.getChildAt(1)).getPixel(5, 30)));
        // The untouched green photo keeps a 10-pixel fade, which gives 255 * 5 / 10 = 127 at
        // column 5.
        assertEquals(255 * 5 / 10, Color.alpha(overlayOf(save.getChildAt(2)).getPixel(5, 30)));
    }

    @Test
    public void borderBarChangesTheAlphaAndDraggingMovesThePhoto() throws Exception {
        BlendActivity blend = blend();
        blend.findViewById(R.id.blendLayout).performClick();
        ((SeekBar) blend.findViewById(R.id.borderSeekbar)).setProgress(55);
        assertEquals(200, BlendActivity.overlayImage.getImageAlpha());
        View photo = ((ViewGroup) blend.findViewById(R.id.relSave)).getChildAt(1);
        float x = photo.getX(), y = photo.getY();
        // Dragging from (10,10) to (40,25) moves the photo by the same amounts, 30 and 15.
        drag(photo, 10, 10, 40, 25);
        assertEquals(x + 30, photo.getX(), 0.01);
        assertEquals(y + 15, photo.getY(), 0.01);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        BlendActivity blend = blend();
        // Back shows a dialog: its negative button keeps the screen open, and its positive button
        // finishes it.
        blend.onBackPressed();
        tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(blend.isFinishing());
        blend.onBackPressed();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(blend.isFinishing());
    }

    @Test
    public void blendOpensWithTheCropOverBackgroundOneAndDoneSavesTheLayoutForOverlay() throws Exception {
        BlendActivity blend = blend();
        ViewGroup save = blend.findViewById(R.id.relSave);
        // BlendActivity opens with two layers: bg1 at the back and the cropped red photo above it.
        assertEquals(2, save.getChildCount());
        assertEquals(R.drawable.bg1, shadowOf(((ImageView) save.getChildAt(0)).getDrawable()).getCreatedFromResId());
        shadowOf(blend).clickMenuItem(R.id.menu_done);
        Intent overlay = shadowOf(blend).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), overlay.getComponent().getClassName());
        // The overlay screen gets mode "1" and, under photoPath, the path of the saved layout.
        assertEquals("1", overlay.getStringExtra("mode"));
        Bitmap saved = BitmapFactory.decodeFile(overlay.getStringExtra("photoPath"));
        int bg = BitmapFactory.decodeResource(blend.getResources(), R.drawable.bg1).getPixel(5, 5);
        // Near the bottom-right corner the saved image is pure background.
        assertEquals(bg, saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5));
        assertEquals(bg, saved.getPixel(0, 30));   // the photo's blended edge is transparent
        int mixed = saved.getPixel(30, 30);        // its centre, red at alpha 125 over bg1
        // Source-over at alpha 125 weighs the red by 125/255 and the background by 130/255. The
        // photo has no green, so green comes only from bg1. A tolerance of 2 allows for rounding.
        assertEquals((255 * 125 + Color.red(bg) * 130) / 255, Color.red(mixed), 2);
        assertEquals(Color.green(bg) * 130 / 255, Color.green(mixed), 2);
    }

    @Test
    public void counterCountsUpToTheLimitAndDownOnDelete() throws Exception {
        image(new File(store, "Beach"), "a.png", 10, 10, RED, 100);
        // maxCount raises the limit to three; sourceTag is the key EXTRA_PIP holds.
        Intent intent = new Intent().putExtra("maxCount", "3").putExtra("sourceTag", "1");
        ImageSelectionActivity screen = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        ((AdapterView<?>) screen.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        AdapterView<?> grid = screen.findViewById(R.id.gridView);
        TextView counter = screen.findViewById(R.id.txtTotalImg);
        // The fourth pick is past the limit, so the counter stays at Done.
        for (String shown : new String[]{"1/3", "2/3", "Done", "Done"}) {
            grid.performItemClick(null, 0, 0);     // the same image may be picked again
            assertEquals(shown, text(counter));
        }
        // Deleting one of the three picks drops the counter to 2/3.
        items(screen.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.delete_img).performClick();
        assertEquals("2/3", text(counter));
        counter.performClick();                    // not done: nothing opens
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void applyBlendFadesTheEdgesOverNPixelsAndKeepsTheCentre() {
        Bitmap source = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF336699);
        // The fade width here is 4 pixels, so the alpha at distance d from an edge is 255 * d / 4:
        // 0, 63, 127, 191, then 255 from d = 4.
        Bitmap blended = ImageUtils.applyBlend(source, 4);
        int[] alphas = {0, 63, 127, 191, 255, 255};
        for (int x = 0; x < alphas.length; x++) {
            assertEquals(alphas[x], Color.alpha(blended.getPixel(x, 10)));
            // The same ramp holds going up from the bottom row, at row 19 - x.
            assertEquals(alphas[x], Color.alpha(blended.getPixel(10, 19 - x)));
        }
        // (19, 3) lies on the right edge, at distance 0, so it is fully transparent.
        assertEquals(0, Color.alpha(blended.getPixel(19, 3)));
        // The centre keeps its exact colour, alpha included.
        assertEquals(0xFF336699, blended.getPixel(10, 10));
    }

    /** MainActivity's PIP button, followed to the album screen. */
    private ImageSelectionActivity albums() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its label, so a change to that text breaks this helper.
        main.getWindow().getDecorView().findViewsWithText(found, "PIP", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return next(main, ImageSelectionActivity.class);
    }

    /** A red 90x60 photo cropped on the PIP crop screen, followed to BlendActivity. */
    private BlendActivity blend() throws Exception {
        // The red 90x60 photo crops to 60x60, the image BlendActivity starts with.
        File photo = image(tmp.getRoot(), "photo.png", 90, 60, RED, 100);
        Activity crop = Robolectric.buildActivity(PIP_CROP, pathIntent(PIP_CROP, photo)).setup().get();
        idle();
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        idle();
        return next(crop, BlendActivity.class);
    }

    /** Runs the root crop screen that BlendActivity opened for a result, and hands the result back. */
    private void cropForResult(BlendActivity blend, File picked) {
        ShadowActivity.IntentForResult request = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(InitialCropActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), request.intent.getStringExtra("imagePath"));
        ActivityController<InitialCropActivity> controller = Robolectric.buildActivity(InitialCropActivity.class, request.intent);
        // The crop screen gets BlendActivity as its caller, as when started for a result. Done
        // then finishes with a result instead of starting anything, as the checks below confirm.
        shadowOf(controller.get()).setCallingActivity(blend.getComponentName());
        InitialCropActivity crop = controller.setup().get();
        idle();
        // Anything started during setup is dropped, so the null check below sees only what Done
        // starts.
        shadowOf(crop).clearNextStartedActivities();
        shadowOf(crop).clickMenuItem(R.id.menu_done);
        idle();
        assertTrue(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());   // back to the same BlendActivity
        // The crop's result code and intent go to the same BlendActivity, as the answer to its
        // request.
        shadowOf(blend).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
    }

    private static Intent pathIntent(Class<?> type, File file) {
        // setClassName with the app's package picks the target screen by name. The photo path goes
        // under imagePath, the key that CrazySnapExtras.KEY_IMAGE_PATH holds.
        return new Intent().setClassName("app.getright.blendmephotoeditor", type.getName())
                .putExtra("imagePath", file.getAbsolutePath());
    }

    private static String dialogMessage() {
        // Reads the message of the most recent dialog, which must be an AlertDialog.
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Bitmap bitmap(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    /**
     * A photo's container holds its image as child 1.
     */
    private static Bitmap overlayOf(View container) {
        return bitmap(((ViewGroup) container).getChildAt(1));
    }

    private static ViewGroup items(View recycler) {
        // The recycler's first child, and then that child's first child, is the group that holds
        // the item views.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) recycler).getChildAt(0)).getChildAt(0);
    }

    private static void assertHighlight(ViewGroup strip, int selected) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View border = strip.getChildAt(i).findViewById(R.id.border);
            // The selected item's border uses stroke_visible and every other item's uses
            // stroke_invisible, checked by the drawable's resource id.
            assertEquals(i == selected ? R.drawable.stroke_visible : R.drawable.stroke_invisible,
                    shadowOf(border.getBackground()).getCreatedFromResId());
        }
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Width and height are compared as one string, so a failure shows both.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
