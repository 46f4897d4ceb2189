/*
 * Starts MainActivity through the manifest's launcher intent under Robolectric and checks its
 * start-up work and the rate prompt that depends on the launch count. It also checks the link
 * icons, the storage check in front of every tool button, and where each tool button leads. setUp
 * resets the static state shared between screens, and a temporary folder with one 40x30 red photo
 * serves as the media store. Shared preferences last for the whole test, so repeated start() calls
 * add up to real launch counts.
 */
package app.getright.blendmephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.getright.blendmephotoeditor.app.mylib.util.PrefKeys;
import app.getright.blendmephotoeditor.collagebland.ImageSelectionActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.data.Option;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.collage.CollageActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.mirror.MirrorActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.moment.MomentActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;
import app.getright.blendmephotoeditor.imaging.CropActivity;
import app.getright.blendmephotoeditor.imaging.SharedImageHolder;

import host.media.FolderMediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The home screen as the manifest starts it: its start, rate prompt, icons and tool buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File photo;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a single activity, so each test begins with nothing snapped,
        // cropped or picked, and with an empty option list.
        MainActivity.snapBitmap = null;
        MainActivity.pixelBitmap = null;
        MainActivity.photoList = new ArrayList<>();
        SharedImageHolder.selectedUri = null;
        BlendActivity.overlayImage = null;
        // A solid red 40x30 photo lets a single pixel confirm what a screen decoded.
        photo = TestSupport.image(new File(folder.getRoot(), "Camera"), "red.png", 40, 30, Color.RED, 1000);
        TestSupport.mediaStore(folder.getRoot());
    }

    /** Starts the manifest's launcher activity, as the device's launcher would. */
    private static MainActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken and must be MainActivity, so this also checks the manifest's
        // launcher entry.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the tasks posted during start, so the screen is settled before the checks.
        TestSupport.idle();
        return main;
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text is also the failure message, naming the label that matched zero views or
        // several.
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    private static Intent tap(Activity activity, View view) {
        // performClick returns true only when a click listener ran, so a button without one fails
        // here.
        assertTrue(view.performClick());
        TestSupport.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void startShowsButtonsHidesBannerAndReadsOptionListInBackground() throws Exception {
        // The option list is read on AsyncTask's serial executor: hold it until the screen is up.
        CountDownLatch hold = new CountDownLatch(1);
        // The queued task blocks on the latch for up to 20 seconds, so every task behind it on the
        // serial executor, the option read included, waits.
        AsyncTask.SERIAL_EXECUTOR.execute(new FutureTask<>(() -> hold.await(20, TimeUnit.SECONDS)));
        MainActivity main = start();
        // setUp emptied photoList. If it is still empty after start, the read did not run on the
        // main thread.
        assertTrue("read on the main thread", MainActivity.photoList.isEmpty());
        hold.countDown();
        // The serial executor runs tasks in order, so once this later empty task finishes, the
        // option read queued before it has finished too.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(20, TimeUnit.SECONDS);
        // idle then runs anything the background read posted back to the main thread.
        TestSupport.idle();

        // options.txt: six lines, the first "collage=true"; Option has no getters.
        assertEquals(6, MainActivity.photoList.size());
        Field key = Option.class.getDeclaredField("key");
        key.setAccessible(true);
        assertEquals("collage", key.get(MainActivity.photoList.get(0)));
        // The success line is logged at ERROR level under this tag.
        assertTrue(ShadowLog.getLogsForTag("Read Schedule List:-").stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.equals("Read Schedule List Succeeed...")));

        for (String button : new String[]{"Collage", "Mirror", "Moment", "PIP", "Pixel", "Snap"}) {
            assertTrue(button, find(main, button).isShown());
        }
        // The banner view is GONE, not just invisible.
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        assertEquals(main.getColor(R.color.Status_Home), main.getWindow().getStatusBarColor());
        SharedPreferences prefs = main.getSharedPreferences(PrefKeys.prefsName, 0);
        // Start-up stores values under the two ad keys in the app's preferences.
        assertEquals("ads1 ads2", prefs.getString(PrefKeys.ads1Key, null) + " " + prefs.getString(PrefKeys.ads2Key, null));
        // No rate prompt on the first launch, no interstitial or other screen in front.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratePromptOnEveryThirdLaunchUntilRated() {
        start();
        // Launches 1 and 2 show no prompt; the third, a multiple of three, does.
        start();
        assertNull(ShadowDialog.getLatestDialog());
        start();
        Dialog later = ShadowDialog.getLatestDialog();
        assertTrue(later.isShowing());
        // The negative button dismisses the prompt without marking the app rated.
        TestSupport.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(later.isShowing());
        start();
        // Launches 4 and 5 add no dialog, so the latest one is still from launch 3.
        start();
        assertSame(later, ShadowDialog.getLatestDialog());

        // Launch 6 shows a new prompt.
        MainActivity sixth = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate != later && rate.isShowing());
        TestSupport.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the rate_us address with ACTION_VIEW and stores a non-empty
        // value under installCountKey.
        assertView(sixth.getString(R.string.rate_us), shadowOf(sixth).getNextStartedActivity());
        assertFalse(sixth.getSharedPreferences(PrefKeys.prefsName, 0).getString(PrefKeys.installCountKey, "").isEmpty());
        // After rating, launches 7 to 9 show no prompt, even launch 9, a multiple of three.
        start();
        start();
        start();
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void iconsOpenMoreAppsRateUsAndShare() {
        MainActivity main = start();
        // Each icon opens its address string with ACTION_VIEW.
        assertView(main.getString(R.string.more_apps), tap(main, main.findViewById(R.id.imoreapps)));
        assertView(main.getString(R.string.rate_us), tap(main, main.findViewById(R.id.irateus)));
        Intent share = tap(main, main.findViewById(R.id.ishareapp));
        // Share sends plain text, the rate_us address.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.rate_us), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void policyLinkOpensPolicyPage() {
        MainActivity main = start();
        // The policy link is found by its label and opens the privacy_policy address.
        assertView(main.getString(R.string.privacy_policy), tap(main, find(main, "Privacy Policy")));
    }

    @Test
    public void toolButtonsAskForStorageFirst() {
        MainActivity main = start();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.PermissionsRequest before = null;
        for (String button : new String[]{"Collage", "Mirror", "Moment", "PIP", "Pixel", "Snap"}) {
            // Nothing is started but the system's permission prompt (once; it stays up unanswered).
            for (Intent started = tap(main, find(main, button)); started != null; started = shadow.getNextStartedActivity()) {
                // Robolectric records the permission prompt as a started intent with
                // ACTION_REQUEST_PERMISSIONS. The loop drains the queue and fails on any other
                // intent.
                assertEquals(button, PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
            }
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            // Each button makes its own request, a different object from the one before.
            assertTrue(button, asked != null && asked != before);
            before = asked;
            // Every request uses code 23 and asks only for WRITE_EXTERNAL_STORAGE.
            assertEquals(button, 23, asked.requestCode);
            assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"), Arrays.asList(asked.requestedPermissions));
        }
        TestSupport.grantStorage();
        // With storage granted, Snap goes straight to the gallery picker.
        assertEquals(Intent.ACTION_PICK, tap(main, find(main, "Snap")).getAction());
    }

    @Test
    public void collageMirrorAndMomentOpenTheirScreens() {
        TestSupport.grantStorage();
        MainActivity main = start();
        ArrayList<String> opened = new ArrayList<>();
        for (String button : new String[]{"Collage", "Mirror", "Moment"}) {
            Intent intent = tap(main, find(main, button));
            opened.add(intent.getComponent().getClassName() + " " + intent.getStringExtra(CrazySnapExtras.EXTRA_MODE));
        }
        // Collage passes 9 under EXTRA_MODE, which gives CollageActivity a 3x3 grid. Mirror passes
        // 1, and Moment passes nothing.
        assertEquals(Arrays.asList(CollageActivity.class.getName() + " 9", MirrorActivity.class.getName() + " 1",
                MomentActivity.class.getName() + " null"), opened);
    }

    @Test
    public void snapDecodesPickedPhoto() {
        TestSupport.grantStorage();
        MainActivity main = start();
        find(main, "Snap").performClick();
        // answerPick returns the red photo as the gallery's answer, and Snap decodes it at full
        // size into MainActivity.snapBitmap.
        TestSupport.answerPick(main, photo);
        Bitmap snap = MainActivity.snapBitmap;
        assertEquals(Arrays.asList(40, 30, Color.RED), Arrays.asList(snap.getWidth(), snap.getHeight(), snap.getPixel(20, 15)));
    }

    @Test
    public void pixelCropsPickedPhotoIntoBlendScreen() throws Exception {
        // Left half blue, right half red; turned right, blue is on top.
        Bitmap halves = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        Canvas canvas = new Canvas(halves);
        canvas.clipRect(0, 0, 30, 40);
        canvas.drawColor(Color.BLUE);
        File file = new File(photo.getParentFile(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.grantStorage();
        MainActivity main = start();
        find(main, "Pixel").performClick();
        // Pixel stores the picked URI in SharedImageHolder and opens the crop screen with
        // isFromMain set.
        TestSupport.answerPick(main, file);
        assertEquals(FolderMediaStore.uriOf(file), SharedImageHolder.selectedUri);
        assertTrue(shadowOf(main).peekNextStartedActivity().getBooleanExtra("isFromMain", false));

        CropActivity crop = TestSupport.next(main, CropActivity.class);
        // A right turn makes the 60x40 image 40x60, with blue in rows 0 to 29.
        crop.findViewById(R.id.rightRotate).performClick();
        assertTrue(shadowOf(crop).clickMenuItem(R.id.menu_done));
        TestSupport.idle();

        // The centre 40x40 square covers rows 10 to 49 of the turned image, so its rows 0 to 19
        // are blue and rows 20 to 39 red. (20,5) and (20,35) sit one in each part.
        Bitmap cropped = MainActivity.pixelBitmap;
        assertEquals(Arrays.asList(40, 40, Color.BLUE, Color.RED), Arrays.asList(cropped.getWidth(),
                cropped.getHeight(), cropped.getPixel(20, 5), cropped.getPixel(20, 35)));
        assertTrue(crop.isFinishing());

        // BlendActivity shows the crop in overlayImage: blue in the top half and red in the bottom
        // half, at any scale.
        TestSupport.next(crop, BlendActivity.class);
        Bitmap shown = ((BitmapDrawable) BlendActivity.overlayImage.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
    }

    @Test
    public void pipOpensSelectionForOnePhoto() {
        TestSupport.grantStorage();
        MainActivity main = start();
        find(main, "PIP").performClick();
        ImageSelectionActivity selection = TestSupport.next(main, ImageSelectionActivity.class);
        assertEquals("0/1", ((TextView) selection.findViewById(R.id.txtTotalImg)).getText().toString());
    }

    @Test
    public void cancelledPicksKeepWhatWasThereAndAnUnreadableSnapIsDropped() throws Exception {
        TestSupport.grantStorage();
        MainActivity main = start();
        find(main, "Snap").performClick();
        TestSupport.answerPick(main, photo);
        // Kept so the checks below can confirm that cancelled picks leave this exact bitmap in
        // place.
        Bitmap first = MainActivity.snapBitmap;
        ShadowActivity shadow = shadowOf(main);
        // The Snap pick intent is still in the started queue and is drained here, so the loop's
        // checks see only new intents.
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());

        // A photo the store listed but can no longer open.
        File gone = TestSupport.image(photo.getParentFile(), "zz.png", 10, 10, Color.BLUE, 1001);
        // The answer URI is built while the file exists; the delete then makes it unreadable.
        Intent goneAnswer = new Intent().setData(FolderMediaStore.uriOf(gone));
        assertTrue(gone.delete());

        // Cancelled galleries (Snap, Pixel) change nothing; the vanished photo drops the snap. None opens anything.
        String[] buttons = {"Snap", "Pixel", "Snap"};
        Intent[] answers = {null, null, goneAnswer};
        for (int i = 0; i < buttons.length; i++) {
            find(main, buttons[i]).performClick();
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            // Each pick appears in both the for-result queue and the plain started queue. Taking
            // it from both leaves the null check below for anything started after the answer.
            assertSame(pick.intent, shadow.getNextStartedActivity());
            // A null answer stands for a cancelled gallery and is sent with RESULT_CANCELED.
            shadow.receiveResult(pick.intent, answers[i] == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answers[i]);
            TestSupport.idle();
            assertNull(buttons[i], shadow.getNextStartedActivity());
            // Only the third answer, the vanished photo, changes snapBitmap, setting it to null.
            assertSame(buttons[i], i < 2 ? first : null, MainActivity.snapBitmap);
        }
        // The only Pixel pick was cancelled, so no URI was stored.
        assertNull(SharedImageHolder.selectedUri);
    }
}
