/*
 * Exercises OverlayActivity, the editor opened with a saved blend result, and
 * FinalImageSaveActivity, which its Done action starts. open() clears the static crop and pick
 * lists and writes a solid 40 x 30 PHOTO image. It then starts the editor with the mode and result
 * extras, so every test begins on that photo with the overlay panel showing. The tests drive the
 * real widgets: thumbnails in scrolling lists, seek bars, the sticker pager, dialogs and menu
 * items. They judge the results from the centre pixel of a StickerView screenshot, compared
 * against the relevant drawable rendered alone at 100 x 100 by pixel(...).
 */
package app.getright.blendmephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.getright.blendmephotoeditor.collagebland.FinalImageSaveActivity;
import app.getright.blendmephotoeditor.collagebland.ImageSelectionActivity;
import app.getright.blendmephotoeditor.collagebland.IntentKeys;
import app.getright.blendmephotoeditor.collagebland.OverlayActivity;
import app.getright.blendmephotoeditor.collagebland.StickerView;
import app.getright.blendmephotoeditor.collagebland.TextSticker;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Issue 5: the overlay editor, opened by BlendActivity's Done, and the final save screen. */
@RunWith(RobolectricTestRunner.class)
public class OverlayEditorTest {

    /**
     * An opaque colour whose channels all differ, so a wrong overlay, filter or alpha shows in at
     * least one channel. Its inverse is 0xFFCC9933: each colour channel becomes 0xFF minus its
     * value, for example 0xFF - 0x33 = 0xCC.
     */
    private static final int PHOTO = 0xFF3366CC;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt by open() before every test, with editor taken from its layout.
     */
    private OverlayActivity a;
    private StickerView editor;

    /** Opens the editor as BlendActivity's Done does; the sticker loader's background part runs at once. */
    @Before
    public void open() throws Exception {
        // Only the background half runs inline; the result is still delivered through the main
        // looper, which is why TestSupport.idle follows setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These lists and the count are static, so without clearing them an earlier test's picks
        // would carry into this activity.
        InitialCropActivity.cropItems.clear();
        app.getright.blendmephotoeditor.collagebland.InitialCropActivity.pickedImages.clear();
        app.getright.blendmephotoeditor.collagebland.InitialCropActivity.pickedCount = 0;
        File photo = TestSupport.image(tmp.getRoot(), "blend.png", 40, 30, PHOTO, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverlayActivity.class)
                .putExtra(CrazySnapExtras.KEY_MODE, "1").putExtra(CrazySnapExtras.KEY_RESULT, photo.getPath());
        a = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
        TestSupport.idle();
        editor = a.findViewById(R.id.sticker_view);
    }

    @Test
    public void opensWithTheSavedPhotoAndTheOverlayPanel() {
        // The photo shows unchanged. Of the five tool panels checked, only the overlay panel and
        // its alpha bar are visible.
        assertEquals(PHOTO, centre(editor));
        assertEquals(View.VISIBLE, vis(R.id.rel_overlay));
        assertEquals(View.VISIBLE, vis(R.id.photoseekbar));
        for (int id : new int[] {R.id.rel_filter, R.id.rel_filter1, R.id.rel_text, R.id.stickerFullLayout}) {
            assertEquals(View.GONE, vis(id));
        }
    }

    @Test
    public void overlayThumbnailPutsThatOverlayOverThePhotoAndTheBarSetsItsAlpha() {
        // Thumbnail n pairs with overlay n: row 1 with overlay_01 here, and row 28 with overlay_28
        // below.
        row(R.id.recyclerView_overlay, 1).findViewById(R.id.imageView).performClick();
        SeekBar bar = a.findViewById(R.id.photoseekbar);
        // Tapping the bar's far right gives progress 255, and the centre must match overlay_01
        // drawn opaque over PHOTO. Tapping the far left gives 0 and the overlay vanishes, so
        // progress drives the overlay's alpha from none to full.
        tap(bar, bar.getWidth() - 1, bar.getHeight() / 2f);
        assertEquals(255, bar.getProgress());
        // assertNear allows up to 3 per channel, because blending and scaling round differently
        // from rendering the drawable alone.
        assertNear(pixel(a.getDrawable(R.drawable.overlay_01), PHOTO, 50), centre(editor));
        tap(bar, 0, bar.getHeight() / 2f);
        assertEquals(PHOTO, centre(editor));

        ImageView thumbnail = row(R.id.recyclerView_overlay, 28).findViewById(R.id.imageView);
        // Row 28's thumbnail must be the so28 drawable, checked by one rendered centre pixel over
        // transparent black.
        assertEquals(pixel(a.getDrawable(R.drawable.so28), 0, 50), pixel(thumbnail.getDrawable(), 0, 50));
        thumbnail.performClick();
        tap(bar, bar.getWidth() - 1, bar.getHeight() / 2f);
        assertNear(pixel(a.getDrawable(R.drawable.overlay_28), PHOTO, 50), centre(editor));
    }

    @Test
    public void frameThumbnailDrawsThatFrameOverThePhoto() {
        // The frame tool fills the shared recyclerView_filter list with frames; row 2 is border_2.
        click(a, R.id.btnFrame);
        row(R.id.recyclerView_filter, 2).findViewById(R.id.imageView).performClick();
        Bitmap shot = TestSupport.shot(editor);
        // Pixel (1, 1) lies on the frame's edge and must equal border_2's corner pixel rendered
        // over PHOTO, while the centre stays plain photo.
        assertEquals(pixel(a.getDrawable(R.drawable.border_2), PHOTO, 0), shot.getPixel(1, 1));
        assertEquals(PHOTO, centre(editor));
    }

    @Test
    public void filterListChangesThePhotoPixels() {
        click(a, R.id.filter);
        assertEquals(View.VISIBLE, vis(R.id.rel_filter1));
        // Row 3 of the filter list is Invert, and its label is the view that takes the click.
        TextView invert = label(row(R.id.recyclerView_filter1, 3));
        assertEquals("Invert", invert.getText().toString());
        invert.performClick();
        // The filter is applied later, not on the click itself: right after it the centre is
        // unchanged, and after 100 ms of main-looper time it holds PHOTO's inverse.
        assertEquals(PHOTO, centre(editor));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0xFFCC9933, centre(editor));
    }

    @Test
    public void stickerPickerShowsTenPagesAndAddsTheMarkedStickers() {
        click(a, R.id.btnSticker);
        assertEquals(View.GONE, vis(R.id.mainLayout));
        ViewGroup tabs = a.findViewById(R.id.viewpagertab);
        // The first sticker of each of the ten pages serves as that page's tab icon. Page 9 starts
        // at s234 and holds 26 stickers, s234 to s259, as the two end cells checked below show.
        int[] icons = {1, 31, 68, 92, 131, 151, 192, 214, 233, 250};
        assertEquals(10, tabs.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(sticker(icons[i]), pixel(((ImageView) tabs.getChildAt(i)).getDrawable(), 0, 50));
        }
        // A tab is clicked to switch pages, and page() then takes the pager's newest child as the
        // grid just shown.
        click(tabs.getChildAt(9));
        GridView page = page();
        assertEquals(26, page.getCount());
        for (int i : new int[] {0, 25}) {
            ImageView image = page.getAdapter().getView(i, null, page).findViewById(R.id.imageView);
            assertEquals(sticker(234 + i), pixel(image.getDrawable(), 0, 50));
        }

        click(tabs.getChildAt(3));
        page = page();
        // A tap toggles a cell. Marking cells 2 and 5 gives a count of 2, and a second tap on 5
        // unmarks it.
        tapGrid(page, 2);
        tapGrid(page, 5);
        assertEquals("2", text(R.id.stickerCount));
        tapGrid(page, 5);
        assertEquals("1", text(R.id.stickerCount));
        // The check button adds every marked sticker, brings back the main layout and resets the
        // count to 0.
        click(a, R.id.stickerCheck);
        assertEquals(View.VISIBLE, vis(R.id.mainLayout));
        assertEquals("0", text(R.id.stickerCount));
        // Page 3, place 2 is s80: the picks pair with the sticker list by index.
        assertEquals(1, editor.getStickers().size());
        // The single new sticker is placed over the centre, so the centre pixel equals s80's own
        // rendered centre.
        assertEquals(sticker(80), centre(editor));

        // The next visits start with nothing picked; Cancel and Back leave without adding.
        click(a, R.id.btnSticker);
        assertEquals("0", text(R.id.stickerCount));
        tapGrid(page(), 0);
        click(a, R.id.stickerCross);
        assertEquals(View.VISIBLE, vis(R.id.mainLayout));
        click(a, R.id.btnSticker);
        tapGrid(page(), 1);
        a.onBackPressed();
        TestSupport.idle();
        // Leaving the picker with Back opens no leave-confirmation dialog. Neither Cancel nor Back
        // adds anything, so one sticker remains.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, vis(R.id.mainLayout));
        assertEquals(1, editor.getStickers().size());
    }

    @Test
    public void textToolsAddEditColourShadowAndFont() {
        // fontAdd opens a text dialog. type(...) fills it and presses OK, which adds a TextSticker
        // and makes it the current sticker.
        click(a, R.id.btnText);
        click(a, R.id.fontAdd);
        type("Hello");
        assertEquals(1, editor.getStickers().size());
        TextSticker text = (TextSticker) editor.getCurrentSticker();
        assertEquals("Hello", text.getText().toString());
        // Edit opens the dialog pre-filled with the current sticker's text, and OK changes that
        // same sticker rather than adding a new one.
        click(a, R.id.fontEdit);
        assertEquals("Hello", input().getText().toString());
        type("World");
        assertEquals("World", text.getText().toString());

        click(a, R.id.fontColor);
        // tapColour taps the middle of cell index out of count equal cells across the picker's
        // width. At 370 pixels wide, cell 12 of 37 is at x = 12.5 × 10 = 125.
        tapColour(R.id.picker1, 12, 37);
        assertEquals(Color.GREEN, text.getTextPaint().getColor());
        click(a, R.id.fontShadow);
        tapColour(R.id.picker3, 4, 111);
        // The expected shadow colour comes from the activity's own HSV conversion, so the check
        // does not depend on how HSV rounds to RGB.
        assertEquals(OverlayActivity.toHsvColor(10, 0.5f, 1), text.getTextPaint().getShadowLayerColor());
        ((SeekBar) a.findViewById(R.id.radiusSeekbar)).setProgress(10);
        // Progress maps one to one onto the shadow radius: progress 10 gives a radius of exactly
        // 10.
        assertEquals(10f, text.getTextPaint().getShadowLayerRadius(), 0);
        click(a, R.id.fontType);
        TextView font = label(row(R.id.font_list, 1));
        font.performClick();
        // The sticker must get the very Typeface object that the chosen font row's label is drawn
        // with.
        assertSame(font.getTypeface(), text.getTextPaint().getTypeface());
    }

    @Test
    public void editAndFontWithNoTextSelectedShowTheAlert() {
        click(a, R.id.btnText);
        // With no text sticker current, Edit opens no dialog and shows the alert toast instead.
        // Picking a font does the same, giving two toasts in all.
        click(a, R.id.fontEdit);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(a.getString(R.string.alert), ShadowToast.getTextOfLatestToast());
        click(a, R.id.fontType);
        label(row(R.id.font_list, 0)).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.alert), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneSavesTheEditingAreaAndOpensTheFinalScreen() {
        // The saved image must have this view's width and height and show the photo at its centre.
        View area = a.findViewById(R.id.captureLayout);
        shadowOf(a).clickMenuItem(R.id.menu_done);
        Intent next = shadowOf(a).peekNextStartedActivity();
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra(IntentKeys.imagePath));
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(area.getHeight(), saved.getHeight());
        assertEquals(PHOTO, mid(saved));
        // Done both starts the final screen, with the file path in IntentKeys.imagePath, and
        // finishes the editor.
        assertTrue(a.isFinishing());
        TestSupport.next(a, FinalImageSaveActivity.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The toolbar's home item and the Back key go through the same confirmation: Negative
        // keeps the editor open, and Positive finishes it.
        shadowOf(a).clickMenuItem(android.R.id.home);
        TestSupport.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        TestSupport.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void finalScreenShowsSavesGoesHomeAndBack() throws Exception {
        // With storage mounted and a media store holding one image under a Camera folder, the home
        // screen reached later shows "0/1" and one list entry.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File media = tmp.newFolder("media");
        TestSupport.image(new File(media, "Camera"), "a.png", 10, 10, Color.RED, 50);
        TestSupport.mediaStore(media);
        shadowOf(a).clickMenuItem(R.id.menu_done);
        FinalImageSaveActivity f = TestSupport.next(a, FinalImageSaveActivity.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) f.findViewById(R.id.finalimag)).getDrawable()).getBitmap();
        assertEquals(PHOTO, mid(shown));

        click(f, R.id.btnSave);
        // Save writes exactly one file into the folder named after app_name under external
        // storage. Re-encoding may shift a channel slightly, hence assertNear.
        File[] files = new File(Environment.getExternalStorageDirectory(), f.getString(R.string.app_name)).listFiles();
        assertEquals(1, files.length);
        assertNear(PHOTO, mid(BitmapFactory.decodeFile(files[0].getPath())));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.txtMsg);
        assertEquals("Image Saved Successfully", message.getText().toString());

        click(f, R.id.btnhome);
        ImageSelectionActivity home = TestSupport.next(f, ImageSelectionActivity.class);
        assertEquals("0/1", ((TextView) home.findViewById(R.id.txtTotalImg)).getText().toString());
        assertEquals(1, ((ListView) home.findViewById(R.id.listView)).getAdapter().getCount());
        // Going home must open no dialog on the way, and the back button then finishes the final
        // screen.
        assertNull(ShadowDialog.getLatestDialog());
        click(f, R.id.btn_back);
        assertTrue(f.isFinishing());
    }

    @Test
    public void finalScreenSaysWhenItCannotSave() throws Exception {
        File photo = TestSupport.image(tmp.getRoot(), "final.png", 10, 10, PHOTO, 100);
        File folder = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name));
        // An image that never loaded, storage not mounted, and a file where the app's folder goes.
        File[] images = {new File(tmp.getRoot(), "gone.png"), photo, photo};
        String[] states = {Environment.MEDIA_MOUNTED, Environment.MEDIA_UNMOUNTED, Environment.MEDIA_MOUNTED};
        for (int i = 0; i < images.length; i++) {
            // delete() succeeds here only if the folder exists and is empty. A plain file then
            // takes its name, so the save has no folder it can write into.
            if (i == 2) {
                assertTrue(folder.delete() && folder.createNewFile());
            }
            ShadowEnvironment.setExternalStorageState(states[i]);
            Intent intent = new Intent(a, FinalImageSaveActivity.class).putExtra(IntentKeys.imagePath, images[i].getPath());
            // Each case gets a fresh FinalImageSaveActivity built from its own intent after the
            // storage state is set.
            click(Robolectric.buildActivity(FinalImageSaveActivity.class, intent).setup().get(), R.id.btnSave);
            TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.txtMsg);
            assertEquals("Image could not be saved", message.getText().toString());
        }
    }

    @Test
    public void tapSelectsTheTopmostStickerAndLockedViewIgnoresTouches() {
        // Two text stickers are added: "Hello world" first, then "Hi" added last.
        click(a, R.id.btnText);
        click(a, R.id.fontAdd);
        type("Hello world");
        click(a, R.id.fontAdd);
        type("Hi");
        TextSticker wide = (TextSticker) editor.getStickers().get(0);
        TextSticker small = (TextSticker) editor.getStickers().get(1);
        // A point 2 pixels in from the wide sticker's left edge at half its height, mapped through
        // its matrix into view coordinates. The test relies on only the wide sticker covering it,
        // while the wide sticker's centre is also covered by the small one.
        float[] left = {2, wide.getHeight() / 2f};
        wide.getMatrix().mapPoints(left);
        float[] middle = wide.getMappedCenter();
        tap(editor, left[0], left[1]);
        assertSame(wide, editor.getCurrentSticker());
        // Where both stickers overlap, the tap selects the one added last.
        tap(editor, middle[0], middle[1]);
        assertSame(small, editor.getCurrentSticker());
        tap(editor, left[0], left[1]);
        // The tapped text sticker is the one the Edit tool changes.
        click(a, R.id.fontEdit);
        type("Changed");
        assertEquals("Changed", wide.getText().toString());
        assertEquals("Hi", small.getText().toString());

        // Constrained: a drag far off the view leaves the sticker's centre on its edge.
        TestSupport.drag(editor, left[0], left[1], left[0] + 5000, left[1] + 5000);
        // The drag would carry the centre 5000 pixels right and down. The constrained view stops
        // it at the bottom-right corner, exactly (width, height).
        assertEquals(editor.getWidth(), wide.getMappedCenter()[0], 0.01);
        assertEquals(editor.getHeight(), wide.getMappedCenter()[1], 0.01);

        // Done locks the stickers for the capture; a locked view ignores touches.
        shadowOf(a).clickMenuItem(R.id.menu_done);
        // After Done, a drag over the small sticker moves nothing and leaves the wide one current.
        TestSupport.drag(editor, middle[0], middle[1], middle[0] - 40, middle[1]);
        assertEquals(middle[0], small.getMappedCenter()[0], 0.01);
        assertSame(wide, editor.getCurrentSticker());
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Every click is followed by TestSupport.idle before the test goes on to check anything.
     */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    /**
     * A tap is a drag of zero length: down and up at the same point.
     */
    private static void tap(View view, float x, float y) {
        TestSupport.drag(view, x, y, x, y);
    }

    private static int centre(View view) {
        return mid(TestSupport.shot(view));
    }

    /**
     * The centre uses integer halving, so a 40 x 30 bitmap gives (20, 15).
     */
    private static int mid(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Compares the four 8-bit channels separately, from blue at shift 0 to alpha at shift 24, each
     * within 3. For example, 0xFF3366CC against 0xFF3467CA passes with differences 1, 1 and 2.
     */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 3);
        }
    }

    /** Pixel (at, at) of the drawable drawn at 100 x 100 over a ground colour. */
    private static int pixel(Drawable drawable, int ground, int at) {
        // A fixed 100 x 100 ARGB_8888 canvas renders a drawable and its thumbnail at the same
        // size, whatever their own sizes. at = 50 is the centre and at = 0 the corner.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ground);
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(at, at);
    }

    private int sticker(int n) {
        // Looks up drawable "s" + n by name, so n = 80 gives s80, and renders its centre over
        // transparent black.
        return pixel(a.getDrawable(a.getResources().getIdentifier("s" + n, "drawable", a.getPackageName())), 0, 50);
    }

    private int vis(int id) {
        return a.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Item n of a list (items sit in a scroll view). */
    private View row(int listId, int n) {
        // The list view's first child is a scroll view, whose first child holds the rows, so n
        // indexes that inner group directly.
        ViewGroup scroller = (ViewGroup) ((ViewGroup) a.findViewById(listId)).getChildAt(0);
        return ((ViewGroup) scroller.getChildAt(0)).getChildAt(n);
    }

    private static TextView label(View row) {
        return row.findViewById(R.id.textView);
    }

    /** The sticker page just opened. */
    private GridView page() {
        ViewGroup pager = a.findViewById(R.id.viewpager);
        // The pager's last child is taken as the page opened most recently.
        return (GridView) pager.getChildAt(pager.getChildCount() - 1);
    }

    private static void tapGrid(GridView grid, int position) {
        // Passes position both as the position and as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private void tapColour(int pickerId, int index, int count) {
        View picker = a.findViewById(pickerId);
        float x = (index + 0.5f) * picker.getWidth() / count;
        tap(picker, x, 1);
    }

    private static EditText input() {
        // The dialog's edit field is the first child of its custom panel, and type(...) relies on
        // this too.
        return (EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
    }

    private static void type(String text) {
        // Fills the latest dialog's field, then confirms with the positive button.
        input().setText(text);
        TestSupport.tapDialog(DialogInterface.BUTTON_POSITIVE);
    }
}
