/*
 * Runs the home screen's Collage, Mirror and Moment tools end to end. Each test taps a home
 * button, follows the started activity with TestSupport.next, and answers gallery picks with PNGs
 * from a temporary DCIM folder served as the media store. It then taps Done and decodes the file
 * that FinalImageSaveActivity receives. setUp resets the static MainActivity.snapBitmap and builds
 * a fresh home screen, because a Snap photo changes whether Moment asks the gallery. Colours are
 * read at the centres of regions of the saved image, so the checks do not depend on its exact
 * size.
 */
package app.getright.blendmephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toolbar;

import app.getright.blendmephotoeditor.collagebland.FinalImageSaveActivity;
import app.getright.blendmephotoeditor.collagebland.IntentKeys;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.collage.CollageActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.mirror.MirrorActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.moment.MomentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The home screen's Collage, Mirror and Moment tools, from their buttons to the saved image. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * A fresh folder per test, deleted afterwards, so files from one test never appear in
     * another's gallery.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File gallery;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Static, so it outlives the activity; without this reset, a Snap photo from an earlier
        // test would stop Moment from asking the gallery.
        MainActivity.snapBitmap = null;
        gallery = folder.newFolder("DCIM");
        TestSupport.mediaStore(gallery);
        TestSupport.grantStorage();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
    }

    @Test
    public void collageFillsTappedCellsAndSavesTheGrid() throws Exception {
        // Index i is row i / 3, column i % 3 of the 3x3 grid; 0 marks a cell left empty, whose
        // centre must read as transparent (0) in the saved image.
        int[] expected = new int[9];
        expected[1] = Color.RED;
        expected[5] = Color.GREEN;
        expected[6] = Color.BLUE;
        CollageActivity collage = open("Collage", CollageActivity.class);
        for (int i = 0; i < 9; i++) {
            if (expected[i] != 0) {
                cell(collage, i).performClick();
                // Each pick is answered right after its cell tap, because answerPick takes the
                // next started intent; the times 100 + i give each file its own second.
                TestSupport.answerPick(collage, TestSupport.image(gallery, "c" + i + ".png", 30, 30, expected[i], 100 + i));
            }
        }

        Bitmap saved = done(collage);
        for (int i = 0; i < 9; i++) {
            // Centre of cell i: for i = 5, column 2 gives x = 5 * width / 6 and row 1 gives y = 3
            // * height / 6, the middle of the right-hand cell of the middle row.
            int x = (2 * (i % 3) + 1) * saved.getWidth() / 6;
            int y = (2 * (i / 3) + 1) * saved.getHeight() / 6;
            assertEquals("cell " + i, expected[i], saved.getPixel(x, y));
        }
    }

    @Test
    public void mirrorReflectsTheLeftHalfOntoTheRight() throws Exception {
        // Quarters red, green, then a blue right half: mirrored it reads red, green, green, red.
        Bitmap picture = Bitmap.createBitmap(80, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                picture.setPixel(x, y, x < 20 ? Color.RED : Color.GREEN);
            }
        }
        File file = new File(gallery, "halves.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MirrorActivity mirror = open("Mirror", MirrorActivity.class);
        TestSupport.answerPick(mirror, file);

        Bitmap saved = done(mirror);
        int w = saved.getWidth();
        int y = saved.getHeight() / 2;
        int[] quarters = {Color.RED, Color.GREEN, Color.GREEN, Color.RED};
        for (int q = 0; q < 4; q++) {
            // (2q + 1) * w / 8 is the centre of quarter q; with w = 800 that samples x = 100, 300,
            // 500 and 700.
            assertEquals("quarter " + q, quarters[q], saved.getPixel((2 * q + 1) * w / 8, y));
        }
    }

    @Test
    public void momentShowsTheSnapPhoto() throws Exception {
        button(main, "Snap").performClick();
        // The Snap pick is answered on the home screen, so Moment opens with a photo already
        // chosen.
        TestSupport.answerPick(main, TestSupport.image(gallery, "snap.png", 40, 40, Color.YELLOW, 100));

        MomentActivity moment = open("Moment", MomentActivity.class);
        // The latest start is the Moment screen itself, not a gallery pick.
        ShadowActivity.IntentForResult last = shadowOf(moment).peekNextStartedActivityForResult();
        assertNotEquals(Intent.ACTION_PICK, last.intent.getAction());
        Bitmap saved = done(moment);
        assertEquals(Color.YELLOW, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void momentWithoutSnapAsksTheGallery() throws Exception {
        MomentActivity moment = open("Moment", MomentActivity.class);
        TestSupport.answerPick(moment, TestSupport.image(gallery, "m.png", 40, 40, Color.CYAN, 100));

        Bitmap saved = done(moment);
        assertEquals(Color.CYAN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void cancelledPickLeavesTheCellEmptyAndBackClosesTheScreen() throws Exception {
        CollageActivity collage = open("Collage", CollageActivity.class);
        cell(collage, 4).performClick();
        ShadowActivity shadow = shadowOf(collage);
        // A cancelled pick carries no data Intent, as when the user backs out of the gallery.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertNull(((ImageView) cell(collage, 4)).getDrawable());

        Toolbar toolbar = collage.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which includes its navigation (up)
        // button, since that button has no id to find it by.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(collage.isFinishing());
    }

    /** Taps the home screen's button with this text and follows the screen it opens. */
    private <T extends Activity> T open(String text, Class<T> type) {
        button(main, text).performClick();
        return TestSupport.next(main, type);
    }

    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches contained text case-insensitively; the first match wins, and text that is not
        // found makes get(0) throw IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static View cell(CollageActivity collage, int index) {
        ViewGroup grid = collage.findViewById(R.id.collageGrid);
        // The grid holds three row groups of three cells each; index 4 is row 1, column 1, the
        // centre cell.
        return ((ViewGroup) grid.getChildAt(index / 3)).getChildAt(index % 3);
    }

    /** Taps Done on the toolbar, follows FinalImageSaveActivity and reads the image it was given. */
    private static Bitmap done(Activity tool) {
        Toolbar toolbar = tool.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item has that id, so a missing Done item
        // fails here rather than later in next.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_done, 0));
        FinalImageSaveActivity last = TestSupport.next(tool, FinalImageSaveActivity.class);
        // FinalImageSaveActivity is given a file path, not a bitmap, so the image is decoded from
        // disk; a file that cannot be decoded leaves saved null and the next line fails.
        Bitmap saved = BitmapFactory.decodeFile(last.getIntent().getStringExtra(IntentKeys.imagePath));
        // Both sides must exceed 100 pixels, which leaves room for the region sampling done by the
        // callers.
        assertTrue(saved.getWidth() > 100 && saved.getHeight() > 100);
        return saved;
    }
}
