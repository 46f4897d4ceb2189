/*
 * Home screen that sends taps to the collage, mirror, moment, picture-in-picture and two
 * gallery-pick flows, each gated by a storage-write permission check. Each button method checks
 * hasPermissions and only requests the permission when it is missing; otherwise it starts a screen
 * or a picker. Picker results return to onActivityResult by request code: 121 passes the URI to
 * CropActivity through SharedImageHolder, and 41 decodes straight into the static snapBitmap.
 * onCreate loads the banner and interstitial ads, colors the status bar, starts ListLoader on a
 * background thread, and may show the rate prompt. ListLoader replaces the static photoList and
 * reports to ScheduleHandler on the main thread.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.InterstitialAdHolderA;
import app.getright.blendmephotoeditor.InterstitialAdHolderB;
import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.collagebland.ImageSelectionActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.data.Option;
import app.getright.blendmephotoeditor.app.mylib.util.PrefKeys;
import app.getright.blendmephotoeditor.app.mylib.util.ToastUtils;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.collage.CollageActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.mirror.MirrorActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.moment.MomentActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CountManager;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.OptionListReader;
import app.getright.blendmephotoeditor.imaging.CropActivity;
import app.getright.blendmephotoeditor.imaging.SharedImageHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the decoded image outlives this activity and is shared by every instance. A
     * failed later decode clears it.
     */
    public static Bitmap snapBitmap;
    public static Bitmap pixelBitmap;
    /**
     * Static and seeded with an empty list, so it is never null. ListLoader swaps in a new list
     * from a background thread when its read succeeds, so a reader can see either the old list or
     * the new one.
     */
    public static ArrayList<Option> photoList;
    public static int mode;
    /**
     * Passed with the permission request; the grant result comes back tagged with this same code.
     */
    public int permissionRequestCode;
    /**
     * Set to this in the constructor, so it is the activity itself, used as the Context for
     * permission checks, intents and the option reader.
     */
    Activity context;
    SharedPreferences prefs;
    Animation slideInAnim;
    Animation slideOutAnim;
    private android.support.design.widget.c.b listener =
            new SelectionListener();
    /**
     * The Handler is made while Android constructs the activity on the main thread, so it binds to
     * the main looper. handleMessage therefore runs there even though ListLoader sends from a
     * background thread.
     */
    private Handler handler = new ScheduleHandler();
    private ImageView moreAppsButton;
    private ImageView rateButton;
    private ImageView shareButton;
    String[] permissions;
    /**
     * Assigned in onCreate before showRateDialog can run; the Rate button handler writes through
     * it and would fail on null if the order changed.
     */
    SharedPreferences.Editor prefsEditor;

    private AdView adView;

    public MainActivity() {
        permissionRequestCode = 23;
        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        context = this;
    }

    static {
        // Runs once per class load, so photoList is an empty list, not null, before any load
        // finishes.
        photoList = new ArrayList();
        mode = 0;
    }

    /**
     * Returns true below API 23, when context or permissions is null, or when permissions is
     * empty. Otherwise it returns true only if every permission is PERMISSION_GRANTED.
     */
    public static boolean hasPermissions(final Context context, final String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gallery picker with no MIME type set; its result returns under request code 121 and goes to
     * cropping.
     */
    private void pickPixelImage() {
        this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 121);
    }

    private void pickSnapImage() {
        final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        this.startActivityForResult(intent, 41);
    }

    /**
     * Asks only when something is missing, and the answer arrives later. The button that called
     * this does not go on, so the user must tap again after granting.
     */
    private void requestPermissions() {
        if (!hasPermissions(this, this.permissions)) {
            ActivityCompat.requestPermissions(this, this.permissions, this.permissionRequestCode);
        }
    }

    /**
     * Later only dismisses and stores nothing, so onCreate can show this prompt again on a later
     * launch whenever CountManager.isDue() returns true.
     */
    private void showRateDialog() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("If you enjoy using " + this.getString(R.string.app_name) + ", please take a moment to rate it.");
        builder.setPositiveButton("Rate", new android.content.DialogInterface.OnClickListener() {
            public void onClick(final android.content.DialogInterface dialog, final int which) {
                // Stored, so the prompt is not asked again.
                MainActivity.this.prefsEditor.putString(PrefKeys.installCountKey, "rated").commit();
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MainActivity.this.getString(R.string.rate_us))));
            }
        });
        builder.setNegativeButton("Later", new android.content.DialogInterface.OnClickListener() {
            public void onClick(final android.content.DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Public and taking a View, the shape an android:onClick layout attribute calls. With
     * permission it opens CollageActivity with EXTRA_MODE "9" and a slide-left transition; without
     * it, it only requests permission.
     */
    public void btnCollage(final View view) {
        if (hasPermissions(this.context, this.permissions)) {
            final Intent intent = new Intent(this.context, CollageActivity.class);
            intent.putExtra(CrazySnapExtras.EXTRA_MODE, "9");
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else {
            requestPermissions();
        }
    }

    /**
     * Same pattern as btnCollage, but it opens MirrorActivity with EXTRA_MODE "1".
     */
    public void btnMirror(final View view) {
        if (hasPermissions(this.context, this.permissions)) {
            final Intent intent = new Intent(this.context, MirrorActivity.class);
            intent.putExtra(CrazySnapExtras.EXTRA_MODE, "1");
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else {
            this.requestPermissions();
        }
    }

    /**
     * Opens MomentActivity with no extras once the permission is held.
     */
    public void btnMoment(final View view) {
        if (hasPermissions(this.context, this.permissions)) {
            this.startActivity(new Intent(this.context, MomentActivity.class));
            this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else {
            this.requestPermissions();
        }
    }

    /**
     * Sets both EXTRA_MODE and EXTRA_PIP to "1"; this is the only launch here that adds EXTRA_PIP.
     */
    public void btnPIP(final View view) {
        if (hasPermissions(this.context, this.permissions)) {
            final Intent intent = new Intent(this.context, ImageSelectionActivity.class);
            intent.putExtra(CrazySnapExtras.EXTRA_MODE, "1");
            intent.putExtra(CrazySnapExtras.EXTRA_PIP, "1");
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else {
            requestPermissions();
        }
    }

    /**
     * Leads through request code 121 to CropActivity.
     */
    public void btnPixel(final View view) {
        if (hasPermissions(this.context, this.permissions)) {
            this.pickPixelImage();
        } else {
            this.requestPermissions();
        }
    }

    /**
     * Leads through request code 41 to snapBitmap; no screen is started after the decode.
     */
    public void btnSnap(final View view) {
        if (hasPermissions(this.context, this.permissions)) {
            this.pickSnapImage();
        } else {
            this.requestPermissions();
        }
    }

    /**
     * Opens the privacy_policy string resource as a URI with a VIEW intent and needs no permission
     * check.
     */
    public void menuPolicy(final View view) {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.getString(R.string.privacy_policy))));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result other than RESULT_OK, including a cancelled picker, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        Intent cropIntent = null;
        // The default case and case 41 return early, so cropIntent is always non-null when the crop
        // intent is launched.
        switch (requestCode) {
            default:
                return;
            case 121:
                // The URI reaches CropActivity through the static SharedImageHolder field, not
                // through the intent.
                SharedImageHolder.selectedUri = data.getData();
                cropIntent = new Intent(this, CropActivity.class);
                break;
            case 41:
                try {
                    // Decodes on the main thread into the static field. On IOException the
                    // previous bitmap is dropped and the user told.
                    snapBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                } catch (IOException ex) {
                    ex.printStackTrace();
                    snapBitmap = null;
                    ToastUtils.show(this, "Image could not be opened");
                }
                return;
        }
        // Boolean extra isFromMain set to true on every crop launch from this screen.
        cropIntent.putExtra("isFromMain", true);
        this.startActivity(cropIntent);
    }

    @Override
    @SuppressLint({"ResourceType"})
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        this.moreAppsButton = (ImageView) this.findViewById(R.id.imoreapps);
        this.rateButton = (ImageView) this.findViewById(R.id.irateus);
        this.shareButton = (ImageView) this.findViewById(R.id.ishareapp);

        this.adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Shows the banner once it loads and sets it to GONE on failure, so a failed banner takes
        // no layout space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
            }
        });

        // getInstance is called before load; its return value is not used.
        InterstitialAdHolderB.getInstance();
        InterstitialAdHolderB.load(this);

        InterstitialAdHolderA.getInstance();
        // Interstitial A is shown only if it has already finished loading; otherwise it is skipped
        // without waiting.
        InterstitialAd myAd = InterstitialAdHolderA.getInterstitialAd();
        if (myAd.isLoaded())
            myAd.show();

        Window window = context.getWindow();
        // Android applies setStatusBarColor only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, and the method itself exists only from API 21, hence
        // the version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.Status_Home));
        }

        this.slideInAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_slide_in_right);
        this.slideOutAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_slide_out_left);
        // Runs the option read on AsyncTask's background executor, keeping it off the main thread;
        // the outcome reaches ScheduleHandler as message 0 or 1.
        AsyncTask.execute(new ListLoader());
        // Private preferences file; the editor is kept in a field so the rate dialog can write
        // through it later.
        this.prefs = this.getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // Each ad key is stored with its own name as the value, and commit writes both
        // synchronously before the rate check below.
        this.prefsEditor.putString(PrefKeys.ads1Key, PrefKeys.ads1Key);
        this.prefsEditor.putString(PrefKeys.ads2Key, PrefKeys.ads2Key);
        this.prefsEditor.commit();
        // An absent or empty installCountKey means the app has not been rated; once "rated" is
        // stored, CountManager is never consulted.
        if (prefs.getString(PrefKeys.installCountKey, "").equals("")) {
            final CountManager countManager = new CountManager(this);
            if (countManager.isDue()) {
                showRateDialog();
            }
        }
        this.moreAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Opens the more_apps string resource as a URI in whatever app handles VIEW.
                final Uri parse = Uri.parse(MainActivity.this.getString(R.string.more_apps));
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(parse);
                MainActivity.this.startActivity(intent);
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final Uri parse = Uri.parse(MainActivity.this.getString(R.string.rate_us));
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(parse);
                MainActivity.this.startActivity(intent);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Shares the rate_us string as plain text through any app that accepts
                // ACTION_SEND.
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", MainActivity.this.getString(R.string.rate_us));
                MainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Consumes the home item without acting on it; every other item returns false without calling
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs on a background thread and writes the static photoList directly; the handler only
     * learns whether the read worked.
     */
    class ListLoader implements Runnable {
        public void run() {
            final ArrayList<Option> list = OptionListReader.read(MainActivity.this.context);
            // A failed read keeps the current list, so photoList is never null.
            if (list != null) {
                photoList = list;
            }
            // Sends 0 when the read returned a list and 1 when it returned null, the two codes
            // ScheduleHandler matches.
            MainActivity.this.handler.sendEmptyMessage(list != null ? 0 : 1);
        }
    }

    class SelectionListener implements android.support.design.widget.c.b {
    }

    /**
     * Only logs both outcomes, each at error level; nothing in the UI reacts to the load.
     */
    class ScheduleHandler extends Handler {
        public void handleMessage(final Message message) {
            switch (message.what) {
                default:
                    break;
                case 1:
                    Log.e("Read Schedule List:-", "Read Schedule List Failed...");
                    break;
                case 0:
                    Log.e("Read Schedule List:-", "Read Schedule List Succeeed...");
                    break;
            }
        }
    }
}
