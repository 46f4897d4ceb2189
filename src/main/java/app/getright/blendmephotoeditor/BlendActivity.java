/*
 * Lets the user place a cropped photo over a background image and adjust how the two mix. Photos
 * and custom backgrounds are picked from the gallery and cropped in InitialCropActivity, which
 * hands the bitmap back through the static MainActivity.pixelBitmap; onActivityResult routes each
 * result by its request code. setOverlayBitmap builds the overlay view and publishes it in the
 * static overlayImage, which the seekbar handlers then change in place. The horizontal thumbnail
 * list swaps the background in frameImage, and the done action captures captureLayout and passes
 * the saved result to OverlayActivity.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.getright.blendmephotoeditor.collagebland.ImageUtils;
import app.getright.blendmephotoeditor.collagebland.OverlayActivity;
import app.getright.blendmephotoeditor.collagebland.TouchListener;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Screen that blends a cropped photo over a chosen background.
 */
public class BlendActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Held so the overlay views built in setOverlayBitmap can get the application context.
     */
    private  Activity activity =this;
    /**
     * Public static, so the bars are shared across instances; setupViews reassigns them each time
     * the screen is created.
     */
    public static SeekBar borderSeekBar,opacitySeekBar,alphaSeekBar;

    /**
     * Footer tabs; setFooterColors gives the active one the hover color and the others the plain
     * footer color.
     */
    LinearLayout photoLayout, backgroundLayout, blendLayout;

    /**
     * Two panels shown alternately by setPanelVisibility: the background list or the seekbars.
     */
    LinearLayout backgroundDisplay, seekbarDisplay;

    /**
     * Holds the overlay layouts added by setOverlayBitmap; case 5 of onActivityResult resizes it
     * to the new background.
     */
    RelativeLayout saveLayout;
    /**
     * The view captured by ImageUtils.saveView when the done action is chosen.
     */
    LinearLayout captureLayout;

    /**
     * Current blend amount passed to ImageUtils.applyBlend; starts at half the alpha bar's range
     * and then follows the opacity bar.
     */
    int alphaValue;

    ImageView frameImage;

    /**
     * Newest overlay view, replaced on each setOverlayBitmap call; the border and opacity handlers
     * change it in place.
     */
    public static ImageView overlayImage = null;

    /* source bitmap for the opacity effect */
    public static Bitmap sourceBitmap;

    RecyclerView recyclerView;
    BackgroundAdapter adapter;
    LinearLayoutManager layoutManager;

    /* backgrounds drawables to populate in recycler view */
    int backgroundDrawables[] = {R.drawable.sbg0, R.drawable.bg1, R.drawable.bg2,
            R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
            R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14,
            R.drawable.bg16, R.drawable.bg17, R.drawable.bg18, R.drawable.bg19, R.drawable.bg20, R.drawable.bg21,
            R.drawable.bg22, R.drawable.bg23, R.drawable.bg24};

    /* backgrounds drawables to use as thumbnail of backgrounds in recycler view */
    int thumbnailDrawables[] = {R.drawable.sbg0, R.drawable.sbg1, R.drawable.sbg2,
            R.drawable.sbg3, R.drawable.sbg4, R.drawable.sbg5, R.drawable.sbg6, R.drawable.sbg7, R.drawable.sbg8,
            R.drawable.sbg9, R.drawable.sbg10, R.drawable.sbg11, R.drawable.sbg12, R.drawable.sbg13, R.drawable.sbg14,
            R.drawable.sbg16, R.drawable.sbg17, R.drawable.sbg18, R.drawable.sbg19, R.drawable.sbg20, R.drawable.sbg21,
            R.drawable.sbg22, R.drawable.sbg23, R.drawable.sbg24};

    ArrayList<Filter> filters = new ArrayList<>();

    Toolbar toolbar;

    /**
     * Filled from display metrics in setupViews and used as the bounds when resizing the overlay
     * bitmap.
     */
    int screenWidth, screenHeight;

    /**
     * Position of the highlighted thumbnail, kept as text; "1" matches the default background
     * loaded in setupViews, and an empty string highlights no row.
     */
    String selectedIndex = "1";

    /* result of capturing the layout, passed on to the overlay screen */
    String resultText;

    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_blend);

        InterstitialAdHolderE.getInstance();
        InterstitialAdHolderE.load(this);
        InterstitialAdHolderD.getInstance();
        /* shows the interstitial ad if it has already loaded */
        final com.google.android.gms.ads.InterstitialAd interstitialAd = InterstitialAdHolderD.getInterstitialAd();
        // Only an interstitial that has already finished loading is shown; nothing waits for one
        // that is still loading.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

        setupAds();

        setupToolbar();

        setupViews();

        // Must follow setupViews, which finds the footer layouts these listeners attach to.
        setupListeners();
    }

    /**
     * sets up click listeners for footer
     */
    private void setupListeners() {
        photoLayout.setOnClickListener(new PhotoClickListener());

        backgroundLayout.setOnClickListener(new BackgroundClickListener());

        blendLayout.setOnClickListener(new BlendClickListener());

    }

    /**
     * Sets up views declared in xml file, the seekbars, the footer and the background list.
     */
    private void setupViews() {
        borderSeekBar = (SeekBar) findViewById(R.id.borderSeekbar);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekbar);
        alphaSeekBar = (SeekBar) findViewById(R.id.alphaSeekbar);

        // Only the border and opacity bars report to this activity; the alpha bar is configured in
        // setOverlayBitmap.
        borderSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);

        frameImage = (ImageView) findViewById(R.id.frameImage);
        saveLayout = (RelativeLayout) findViewById(R.id.relSave);

        photoLayout = (LinearLayout) findViewById(R.id.photoLayout);
        backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);
        blendLayout = (LinearLayout) findViewById(R.id.blendLayout);

        seekbarDisplay = (LinearLayout) findViewById(R.id.seekbarDisplay);
        backgroundDisplay = (LinearLayout) findViewById(R.id.backgroundDisplay);

        captureLayout = (LinearLayout) findViewById(R.id.captureLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts on the background tab: list shown, seekbars hidden, and the next call highlights
        // the background footer to match.
        setPanelVisibility(View.VISIBLE, View.GONE);

        setFooterColors(R.color.Footer_Color, R.color.Button_Hover_Color, R.color.Footer_Color);

        //finds available screen size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Measured before the overlay call below, because setOverlayBitmap resizes to these
        // bounds.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        //gets image selected from crop activity and display them.
        if (MainActivity.pixelBitmap != null) {
            // A crop finished before this screen opened is shown right away as the overlay.
            setOverlayBitmap(MainActivity.pixelBitmap);
        }

        // The list shows thumbnails, while a click loads the entry at the same index from
        // backgroundDrawables, so both arrays must keep the same length and order (24 entries
        // each).
        adapter = new BackgroundAdapter(getApplicationContext(), thumbnailDrawables);
        recyclerView.setAdapter(adapter);

        /* sets first background image as background by default */
        Picasso.with(getApplicationContext())
                .load(backgroundDrawables[1])
                .into(frameImage);

    }

    /**
     * sets customized toolbar
     */
    private void setupToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Home shows this icon and, through onOptionsItemSelected, opens the same exit prompt as
        // the back key.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_unpresed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * sets up ads for effect activity
     */
    private void setupAds() {
        // Adds a smart banner to the adView container and requests an ad; any exception is caught
        // and dropped, so the rest of onCreate still runs.
        try{
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            RelativeLayout mAdView = (RelativeLayout) findViewById(R.id.adView);
            mAdView.addView(adView);

            adRequest = new AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
        }catch(Exception e){}

    }

    /**
     * Shows and hide seekbars and background panel
     *
     * @param backgroundVisibility - background display
     * @param seekbarVisibility    - seekbar display
     */
    private void setPanelVisibility(int backgroundVisibility, int seekbarVisibility) {
        backgroundDisplay.setVisibility(backgroundVisibility);
        seekbarDisplay.setVisibility(seekbarVisibility);
    }

    /**
     * It hover footer according to user selection.
     *
     * @param photoLayoutColor      - if user selects photos
     * @param backgroundLayoutColor - if user selects background
     * @param blendLayoutColor      - if user selects blend
     */
    private void setFooterColors(int photoLayoutColor, int backgroundLayoutColor, int blendLayoutColor) {
        // Takes color resource ids, not color values, and resolves each through the resources.
        photoLayout.setBackgroundColor(getResources().getColor(photoLayoutColor));
        backgroundLayout.setBackgroundColor(getResources().getColor(backgroundLayoutColor));
        blendLayout.setBackgroundColor(getResources().getColor(blendLayoutColor));
    }

    /**
     * Open gallery and gets image
     */
    private void pickImage() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // Request code 1 routes the chosen photo to the overlay crop path in onActivityResult.
        startActivityForResult(pickIntent, 1);
    }

    /**
     * Open gallery and gets Background image
     */
    private void pickBackgroundImage() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // Request code 6 routes the chosen image to the background crop path in onActivityResult.
        startActivityForResult(pickIntent, 6);
    }

    class PhotoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the footer highlight changes here; whichever panel is open stays visible.
            pickImage();
            setFooterColors(R.color.Button_Hover_Color, R.color.Footer_Color, R.color.Footer_Color);
        }
    }

    class BackgroundClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            setPanelVisibility(View.VISIBLE, View.GONE);
            setFooterColors(R.color.Footer_Color, R.color.Button_Hover_Color, R.color.Footer_Color);
        }
    }

    class BlendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Shows the seekbars and hides the background list, the reverse of the background tab.
            setPanelVisibility(View.GONE, View.VISIBLE);
            setFooterColors(R.color.Footer_Color, R.color.Footer_Color, R.color.Button_Hover_Color);
        }
    }

    /**
     * Creates ImageView for overlay and sets image on it.
     *
     * @param croppedBitmap - bitmap to show as overlay
     */
    public void setOverlayBitmap(Bitmap croppedBitmap) {
        // Scales the bitmap to the screen size read in setupViews; every size below comes from the
        // resized bitmap.
        croppedBitmap = ImageUtils.resizeBitmap(croppedBitmap, screenWidth, screenHeight);
        final RelativeLayout mRelativeLayout = new RelativeLayout(activity.getApplicationContext());

        // A hidden copy of the resized bitmap sits beneath the overlay in the same layout.
        final ImageView imageView = new ImageView(activity.getApplicationContext());
        imageView.setImageBitmap(croppedBitmap);
        imageView.setVisibility(View.GONE);

        mRelativeLayout.addView(imageView);

        // Local that shadows the static field of the same name; it is published at the end through
        // BlendActivity.overlayImage.
        final ImageView overlayImage = new ImageView(activity.getApplicationContext());

        /* removes listener in case user changes image and create new overlay */
        alphaSeekBar.setOnSeekBarChangeListener(null);

        int width = croppedBitmap.getWidth();

        int height = croppedBitmap.getHeight();


        // The alpha bar runs to a third of the shorter side and starts halfway. For a 900x600
        // bitmap the max is 200 and progress and alphaValue are 100; a square 600x600 bitmap gets
        // the same numbers through the last branch.
        if (height < width) {

            alphaSeekBar.setMax(height / 3);
            alphaSeekBar.setProgress(height / 3 / 2);
            alphaValue = height / 3 / 2;


        } else if (width < height) {

            alphaSeekBar.setMax(width / 3);
            alphaSeekBar.setProgress(width / 3 / 2);
            alphaValue = width / 3 / 2;

        } else {

            alphaSeekBar.setMax(width / 3);
            alphaSeekBar.setProgress(width / 3 / 2);
            alphaValue = width / 3 / 2;


        }


        // The overlay shows the blended version, not the plain bitmap.
        overlayImage.setImageBitmap(ImageUtils.applyBlend(croppedBitmap, alphaValue));

        // Records the current blend amount as text on the view itself.
        overlayImage.setContentDescription("" + alphaValue);

        // Starts the overlay at 125 of 255, about half transparent; older releases use
        // setAlpha(int), later ones setImageAlpha.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            overlayImage.setAlpha(125);
        } else {
            overlayImage.setImageAlpha(125);
        }

        mRelativeLayout.addView(overlayImage);

        // TouchListener goes on the layout that holds both views, not on either image.
        mRelativeLayout.setOnTouchListener(new TouchListener());

        // Each call adds another layout; earlier overlays stay in saveLayout, and only the newest
        // is reachable through the static field.
        saveLayout.addView(mRelativeLayout);

        BlendActivity.overlayImage = overlayImage;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks and crops are ignored, and super is called only for RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Gallery photo: its content Uri is turned into a file path, which
                    // InitialCropActivity opens as a File, and the crop returns as request 3.
                    Intent i = new Intent(BlendActivity.this, InitialCropActivity.class);
                    i.putExtra(CrazySnapExtras.KEY_IMAGE_PATH, ImageUtils.getRealPath(data.getData(), getApplicationContext()));
                    startActivityForResult(i, 3);
                    break;
                // Overlay crop: InitialCropActivity left the cropped bitmap in
                // MainActivity.pixelBitmap.
                case 3:
                    // falls through to the next case when no bitmap is available
                    if (resultCode == RESULT_OK) {

                        if (MainActivity.pixelBitmap != null) {
                            setOverlayBitmap(MainActivity.pixelBitmap);
                            break;
                        }
                    }

                case 5:
                    // falls through to the next case when no bitmap is available
                    if (resultCode == RESULT_OK) {
                        if (MainActivity.pixelBitmap != null) {
                            // Background crop: clearing the background resource leaves only the
                            // cropped bitmap showing in frameImage.
                            frameImage.setBackgroundResource(0);
                            frameImage.setImageBitmap(MainActivity.pixelBitmap);
                            // Gives the overlay area frameImage's current on-screen size, so it
                            // matches the new background.
                            saveLayout.setLayoutParams(new LinearLayout.LayoutParams(frameImage.getWidth(), frameImage.getHeight()));
                            break;
                        }
                    }

                case 6:
                    // Gallery background: same path conversion, with the crop returning as request
                    // 5.
                    Intent i1 = new Intent(BlendActivity.this, InitialCropActivity.class);
                    i1.putExtra(CrazySnapExtras.KEY_IMAGE_PATH, ImageUtils.getRealPath(data.getData(), getApplicationContext()));
                    startActivityForResult(i1, 5);
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BlendActivity.this);
        builder.setMessage("You have unsaved changes, do you want to exit and return to the previous screen?");
        builder.setPositiveButton("Yes", new ExitClickListener());
        builder.setNegativeButton("No", new DismissClickListener());
        // Not cancelable, so the user has to answer Yes (finish) or No (dismiss).
        builder.setCancelable(false);
        builder.show();
    }

    class ExitClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }

    class DismissClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                // Captures captureLayout and forwards the result as text, with mode "1", to
                // OverlayActivity; this screen is not finished and stays on the back stack.
                resultText = String.valueOf(ImageUtils.saveView(getApplicationContext(), captureLayout));
                Intent intent = new Intent(getApplicationContext(), OverlayActivity.class);
                intent.putExtra(CrazySnapExtras.KEY_MODE, "1");
                intent.putExtra(CrazySnapExtras.KEY_RESULT, resultText);
                startActivity(intent);
                return true;
            case android.R.id.home:
                // Home uses the same confirmation as the back key.
                onBackPressed();
                return true;
        }
        // Other items report false so they can be handled elsewhere.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {

            case R.id.borderSeekbar:

                // Inverts the bar, so dragging right lowers opacity. With a max of 255 and progress
                // of 55, alpha becomes 200.
                int alpha = borderSeekBar.getMax() - progress;
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    overlayImage.setAlpha(alpha);
                } else {
                    overlayImage.setImageAlpha(alpha);
                }
                break;


            case R.id.opacitySeekbar:

                // Progress 0 maps to a blend of 1 rather than 0, so the smallest blend the bar can
                // set is 1.
                if (progress == 0) {
                    overlayImage.setImageBitmap(ImageUtils.applyBlend(sourceBitmap, 1));
                    overlayImage.setContentDescription("1");
                    alphaValue=1;
                } else {
                    // Without a source bitmap the bar disables itself and shows a hint; this class
                    // only reads sourceBitmap.
                    if (sourceBitmap != null) {
                        opacitySeekBar.setEnabled(true);

                        overlayImage.setImageBitmap(ImageUtils.applyBlend(sourceBitmap, progress));
                        overlayImage.setContentDescription("" + progress);
                        alphaValue = progress;

                    } else {
                        opacitySeekBar.setEnabled(false);
                        Toast.makeText(getApplicationContext(), "Please touch on image first.", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }

    }

    /**
     * Nothing to do here; all work happens in onProgressChanged as the bar moves.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Lists background thumbnails and outlines the one at selectedIndex; a click opens the gallery
     * for position 0 or loads the matching full background into frameImage.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter {


        int[] frameIds;
        Context context;

        public BackgroundAdapter(Context context, int[] frameIds) {
            this.frameIds = frameIds;
            this.context = context;

        }

        @Override
        public int getItemCount() {
            // One row per entry in the array passed in, so 24 for thumbnailDrawables.
            return frameIds.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because inflateViewHolder is the only place holders are created.
            bindItem((BackgroundAdapter.BackgroundViewHolder) holder, position);
        }


        public void bindItem(BackgroundAdapter.BackgroundViewHolder holder, final int position) {
            // An empty selectedIndex clears every border; otherwise it is parsed and only the
            // matching row gets the visible stroke, so the default "1" outlines row 1.
            if (selectedIndex.equals("")) {
                holder.borderLayout.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            } else if (position == Integer.parseInt(selectedIndex)) {
                holder.borderLayout.setBackground(getResources().getDrawable(R.drawable.stroke_visible));
            } else if (position != Integer.parseInt(selectedIndex)) {
                holder.borderLayout.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            }

            holder.imageView.setImageResource(frameIds[position]);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Position 0 opens the gallery (request 6) instead of loading a bundled
                    // background; the outline moves to it before a picture is chosen.
                    if (position == 0) {
                        pickBackgroundImage();
                    } else {
                        Picasso.with(getApplicationContext())
                                .load(backgroundDrawables[position])
                                .into(frameImage);
                    }

                    selectedIndex = String.valueOf(position);
                    // Rebinds every row, so the old outline is cleared and the new one drawn.
                    BackgroundAdapter.this.notifyDataSetChanged();
                }
            });

        }


        public BackgroundAdapter.BackgroundViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            BackgroundAdapter.BackgroundViewHolder backgroundViewHolder = new BackgroundAdapter.BackgroundViewHolder(LayoutInflater.from(context).inflate(R.layout.bland_adapter_background, parent, false));


            return backgroundViewHolder;
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            RelativeLayout borderLayout;


            public BackgroundViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.imageView);

                borderLayout = (RelativeLayout) itemView.findViewById(R.id.border);

            }
        }
    }

}
