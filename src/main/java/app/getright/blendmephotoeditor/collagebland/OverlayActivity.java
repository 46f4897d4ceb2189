/*
 * Runs a photo editing screen. The photo named by the launching intent is shown in an ImageView
 * and in a GPU filter view, under a frame image, a semi-transparent overlay image and a sticker
 * layer that holds image and text stickers. Footer buttons choose which bottom panel is visible.
 * Each panel's list or picker writes into the shared views, or into selectedTextSticker, the text
 * sticker that the colour, font, shadow and edit tools act on. A full-screen sticker picker built
 * from tabbed fragments reads the crop item list, which LoadStickersTask rebuilds when the screen
 * starts and each time the picker closes. Saving locks the sticker layer, renders the capture
 * layout to a file and passes its path to the final save screen.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.getright.blendmephotoeditor.InterstitialAdHolder;
import app.getright.blendmephotoeditor.InterstitialAdLoader;
import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.app.mylib.util.PrefKeys;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import uz.shift.colorpicker.LineColorPicker;

public class OverlayActivity extends android.support.v7.app.AppCompatActivity implements SeekBar.OnSeekBarChangeListener, FilterAdapter.Listener {

    static {
        // Loads the native image-processing library once, when the class is initialised. If the
        // library cannot be found, class loading fails with an UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    RelativeLayout filterPanel;
    RelativeLayout filterPanel1;
    RelativeLayout overlayPanel;
    RelativeLayout textPanel;
    RelativeLayout addTextPanel;
    RelativeLayout colorPanel;
    RelativeLayout typePanel;
    RelativeLayout editPanel;
    RelativeLayout shadowPanel;
    RecyclerView filterList;
    RecyclerView filterList1;
    RecyclerView overlayList;
    LinearLayout stickerLayout;
    LinearLayout mainLayout;
    StickerView stickerView;
    /**
     * The most recently added text sticker. addTextSticker also makes it the selected sticker.
     */
    TextSticker newTextSticker;
    LineColorPicker colorPicker1;
    LineColorPicker colorPicker2;
    LineColorPicker colorPicker3;
    /**
     * The target of every text edit. The colour pickers, the shadow controls, the font list and
     * the edit dialog act on it, and they do nothing or only show an alert while it is null.
     * Tapping a text sticker or adding one sets it; tapping an image sticker leaves it unchanged.
     */
    TextSticker selectedTextSticker = null;
    Toolbar toolbar;
    TextView stickerCountText;
    Activity activity;
    private GPUImageView gpuImageView;
    ImageView photoView, overlayImage, frameView;
    SeekBar photoSeekBar;
    LinearLayout filterButton, frameButton, stickerButton, textButton, overlayButton, confirmButton, cancelButton, captureLayout;
    LinearLayout addTextButton, colorButton, typeButton, editButton, shadowButton, fontPanelContainer;
    LinearLayout fontBackButton, fontView, colorBackButton, colorView, shadowBackButton, shadowView;
    SeekBar radiusSeekBar;
    BackgroundAdapter frameAdapter;
    FontAdapter fontAdapter;
    OverlayAdapter overlayAdapter;
    RecyclerView fontList;
    LinearLayoutManager filterLayoutManager,overlayLayoutManager,fontLayoutManager;
    FontLoader fontLoader;
    /**
     * In mode "1" this holds the bitmap decoded from the intent's path extra. Each filter choice
     * replaces it with the filtered bitmap read back from the GPU view.
     */
    Bitmap photoBitmap;
    /**
     * The mode string read from the launching intent. Only the value "1" loads a photo.
     */
    String mode;
    /**
     * Shared by the shadow colour picker and the radius seek bar, so a change to either one
     * reapplies both values to the sticker together.
     */
    int shadowColor;
    /**
     * The shadow radius used until the radius seek bar moves. After that it holds the bar's
     * progress.
     */
    int shadowRadius = 2;
    /**
     * Filled by setupListeners with 37 fully saturated hues, one for each 10-degree step from 0 to
     * 360.
     */
    ArrayList<Integer> hueColors = new ArrayList<>();
    /**
     * Filled by setupListeners with three tints per hue step (saturation 0.25, 0.5 and 0.75), 111
     * colours in all.
     */
    ArrayList<Integer> shadeColors = new ArrayList<>();

    private AdRequest adRequest;

    /**
     * Cleared and then replaced by the list from FilterUtils.getFilterItems in initViews. It
     * becomes the data of the GPU filter list.
     */
    ArrayList<FilterItem> filterItems = new ArrayList<>();
    /**
     * Found in setupTabs but given an adapter only when the sticker button is pressed.
     */
    ViewPager viewPager;
    SmartTabLayout smartTabLayout;
    float defaultOffset = 0;
    /**
     * Indexed by the tapped position of the overlay thumbnail list, which is built from
     * stickerDrawables. Both arrays hold 29 entries, so a thumbnail and the overlay it applies share
     * an index.
     */
    int[] overlayDrawables = new int[] {R.drawable.o0, R.drawable.overlay_01, R.drawable.overlay_02, R.drawable.overlay_03, R.drawable.overlay_04,
            R.drawable.overlay_05, R.drawable.overlay_06, R.drawable.overlay_07, R.drawable.overlay_08,
            R.drawable.overlay_09, R.drawable.overlay_10, R.drawable.overlay_11, R.drawable.overlay_12,
            R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15, R.drawable.overlay_16,
            R.drawable.overlay_17, R.drawable.overlay_18, R.drawable.overlay_19, R.drawable.overlay_20,
            R.drawable.overlay_21, R.drawable.overlay_22, R.drawable.overlay_23, R.drawable.overlay_24,
            R.drawable.overlay_25, R.drawable.overlay_26, R.drawable.overlay_27, R.drawable.overlay_28};
    /**
     * Indexed by the tapped position in the frame list, which is built from frameDrawables. Both
     * arrays hold 56 entries, indices 0 to 55, so thumbnail i loads border i into frameView.
     */
    int[] borderDrawables = new int[] {R.drawable.border_0, R.drawable.border_1, R.drawable.border_2, R.drawable.border_3, R.drawable.border_4,
            R.drawable.border_5, R.drawable.border_6, R.drawable.border_7, R.drawable.border_8,
            R.drawable.border_9, R.drawable.border_10, R.drawable.border_11, R.drawable.border_12,
            R.drawable.border_13, R.drawable.border_14, R.drawable.border_15, R.drawable.border_16,
            R.drawable.border_17, R.drawable.border_18, R.drawable.border_19, R.drawable.border_20,
            R.drawable.border_21, R.drawable.border_22, R.drawable.border_23, R.drawable.border_24,
            R.drawable.border_25, R.drawable.border_26, R.drawable.border_27, R.drawable.border_28,
            R.drawable.border_29, R.drawable.border_30, R.drawable.border_31, R.drawable.border_32,
            R.drawable.border_33, R.drawable.border_34, R.drawable.border_35, R.drawable.border_36,
            R.drawable.border_37, R.drawable.border_38, R.drawable.border_39, R.drawable.border_40,
            R.drawable.border_41, R.drawable.border_42, R.drawable.border_43, R.drawable.border_44,
            R.drawable.border_45, R.drawable.border_46, R.drawable.border_47, R.drawable.border_48,
            R.drawable.border_49, R.drawable.border_50, R.drawable.border_51, R.drawable.border_52,
            R.drawable.border_53, R.drawable.border_54, R.drawable.border_55};
    /**
     * Passed to OverlayAdapter in initViews as the source of its thumbnails.
     */
    int[] stickerDrawables = new int[] {R.drawable.so0, R.drawable.so1, R.drawable.so2, R.drawable.so3, R.drawable.so4,
            R.drawable.so5, R.drawable.so6, R.drawable.so7, R.drawable.so8,
            R.drawable.so9, R.drawable.so10, R.drawable.so11, R.drawable.so12,
            R.drawable.so13, R.drawable.so14, R.drawable.so15, R.drawable.so16, R.drawable.so17,
            R.drawable.so18, R.drawable.so19, R.drawable.so20, R.drawable.so21,
            R.drawable.so22, R.drawable.so23, R.drawable.so24, R.drawable.so25,
            R.drawable.so26, R.drawable.so27, R.drawable.so28};
    /**
     * The frame list thumbnails set up by setupFilterList. Entry 0 is the empty photo placeholder,
     * paired with border_0.
     */
    int[] frameDrawables = new int[] {R.drawable.empty_photo, R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4,
            R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8,
            R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12,
            R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16,
            R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20,
            R.drawable.f21, R.drawable.f22, R.drawable.f23, R.drawable.f24,
            R.drawable.f25, R.drawable.f26, R.drawable.f27, R.drawable.f28,
            R.drawable.f29, R.drawable.f30, R.drawable.f31, R.drawable.f32,
            R.drawable.f33, R.drawable.f34, R.drawable.f35, R.drawable.f36,
            R.drawable.f37, R.drawable.f38, R.drawable.f39, R.drawable.f40,
            R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44,
            R.drawable.f45, R.drawable.f46, R.drawable.f47, R.drawable.f48,
            R.drawable.f49, R.drawable.f50, R.drawable.f51, R.drawable.f52,
            R.drawable.f53, R.drawable.f54, R.drawable.f55};
    /**
     * The position of the last tapped frame or overlay thumbnail as a decimal string, or empty
     * when none has been tapped. BackgroundAdapter and OverlayAdapter both read and write it, so a
     * tap in one list moves the highlight to that same position in the other list the next time
     * its rows bind.
     */
    String selectedBackground = "";
    /**
     * The position of the last font applied, as a decimal string. Empty means no font row is
     * highlighted. It is written only after a font has been applied to a selected text sticker.
     */
    String selectedFontPosition = "";

    /**
     * Builds an opaque colour with alpha 255 from HSV: hue in degrees from 0 to 360, saturation
     * and value from 0 to 1. For example, toHsvColor(120, 1, 1) gives pure green, and
     * toHsvColor(120, 0.5f, 1) gives a half tint of it.
     */
    public static int toHsvColor(float hue, float saturation, float value) {
        return Color.HSVToColor(255, new float[]{
                hue, saturation, value
        });
    }

    /**
     * Rebuilds the shared crop item list. onPreExecute clears it on the UI thread, then the
     * background step appends one item per sticker resource name, each with its flag false. It
     * runs from onCreate and from returnToMainLayout, so the picker reopens with a fresh list each
     * time.
     */
    public class LoadStickersTask extends AsyncTask<String, String, Void> {


        /**
         * Called from onPostExecute. It only forwards to the base implementation, so no work
         * follows loading.
         */
        protected void onLoadFinished(Void results) {
            super.onPostExecute(results);
        }

        @Override
        protected Void doInBackground(String... params) {
            return loadStickerImages(params);
        }

        @Override
        protected void onPostExecute(Void results) {
            onLoadFinished(results);
        }

        // registers the sticker drawables s0..s259
        protected Void loadStickerImages(String... params) {
            // The loop produces 260 names, "s0" through "s259".
            int i = 0;
            while (i <= 259) {
                try {
                    app.getright.blendmephotoeditor.InitialCropActivity.cropItems.add(new CropItem("s" + i, false));
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // Clearing here, before the background loop runs, stops a rerun from appending a
            // second copy of the names.
            app.getright.blendmephotoeditor.InitialCropActivity.cropItems.clear();
            super.onPreExecute();
        }
    }


    /**
     * Colour resources of the footer buttons. Argument order does not follow button order.
     */
    private void setFooterColors(int frame, int sticker, int text, int overlay, int filter){
        // Each argument is a colour resource id resolved through getResources. Every caller passes
        // Button_Hover_Color for the active tool and Footer_Color for the others.
        filterButton.setBackgroundColor(getResources().getColor(filter));
        frameButton.setBackgroundColor(getResources().getColor(frame));
        stickerButton.setBackgroundColor(getResources().getColor(sticker));
        textButton.setBackgroundColor(getResources().getColor(text));
        overlayButton.setBackgroundColor(getResources().getColor(overlay));
    }

    /**
     * Builds a smart banner in code and adds it to the adView container. Any exception, a missing
     * container included, is swallowed, so the screen still opens without a banner.
     */
    private void setupAds() {
        try {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
            adContainer.addView(adView);

            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            // ad setup failures are ignored
        }
    }

    private void setupFilterList() {
        // Frame thumbnails go into filterList, the list inside the panel that
        // setFilterPanelVisibility toggles as frame. This needs filterList from initViews, so it
        // runs after initViews.
        frameAdapter = new BackgroundAdapter(getApplicationContext(), frameDrawables);
        filterList.setAdapter(frameAdapter);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        // Shows the back-button selector as the home indicator. onOptionsItemSelected routes
        // android.R.id.home to onBackPressed.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn_selector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sets the selected text sticker's fill colour from the hue picker, then redraws. The change
     * is ignored when no text sticker is selected.
     */
    class HueListener implements uz.shift.colorpicker.OnColorChangedListener {
        @Override
        public void onColorChanged(int color) {
            if (selectedTextSticker != null){
                selectedTextSticker.setTextColor(color);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Has the same effect as HueListener but is fed by the tint picker, so the last change on
     * either picker decides the text colour.
     */
    class ShadeListener implements uz.shift.colorpicker.OnColorChangedListener {
        @Override
        public void onColorChanged(int color) {
            if (selectedTextSticker != null){
                selectedTextSticker.setTextColor(color);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Stores a new shadow colour only while a text sticker is selected. It then applies that
     * colour together with the current radius.
     */
    class ShadowColorListener implements uz.shift.colorpicker.OnColorChangedListener {
        @Override
        public void onColorChanged(int color) {
            if (selectedTextSticker != null){
                shadowColor = color;
                selectedTextSticker.setShadow(shadowRadius, shadowColor);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Uses the seek bar's progress directly as the shadow radius, so the bar's range is the radius
     * range; progress 0 gives radius 0. The colour stays whatever shadowColor holds.
     */
    class RadiusListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (selectedTextSticker != null){
                shadowRadius = progress;
                selectedTextSticker.setShadow(shadowRadius, shadowColor);
                stickerView.invalidate();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Adds an image sticker for each selected picked image, then closes the picker. It relies on
     * pickedImages and cropItems sharing indices: picked item i takes the drawable named by crop
     * item i. For example, the name "s5" resolves through getIdentifier to the drawable s5 in this
     * package.
     */
    class ConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < InitialCropActivity.pickedImages.size(); ++i){
                if(InitialCropActivity.pickedImages.get(i).isSelected()){
                    ImageSticker sticker = new ImageSticker(android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(),
                                getResources().getIdentifier(app.getright.blendmephotoeditor.InitialCropActivity.cropItems.get(i).getName(),
                                        "drawable", getPackageName())));
                    stickerView.addSticker(sticker);
                }
            }
            // Closing also resets the count and rebuilds the crop items, so the next visit starts
            // with nothing picked.
            returnToMainLayout();
        }
    }

    class CancelListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            returnToMainLayout();
        }
    }

    /**
     * Shows the GPU filter panel (filterPanel1) and highlights the filter button. The overlay
     * opacity bar is hidden because it affects only the overlay image.
     */
    class FilterButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            photoSeekBar.setVisibility(View.GONE);
            setFooterColors(R.color.Footer_Color, R.color.Footer_Color,
                    R.color.Footer_Color,R.color.Footer_Color, R.color.Button_Hover_Color);
            setFilterPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        }
    }

    /**
     * Replaces the main layout with the full-screen sticker picker and rebuilds its pager each
     * time it opens. The tab icons come from the provider installed in setupTabs.
     */
    class StickerButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            photoSeekBar.setVisibility(View.GONE);
            setFooterColors(R.color.Footer_Color, R.color.Button_Hover_Color,
                    R.color.Footer_Color,R.color.Footer_Color, R.color.Footer_Color);
            stickerLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);

            // Ten StickerFragment pages. The count must stay within the positions 0 to 9 that the
            // custom tab provider handles, or createTabView throws.
            com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems pages = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems(OverlayActivity.this);
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker1", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker2", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker3", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker4", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker5", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker6", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker7", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker8", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker9", StickerFragment.class));
            pages.add(com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.of("Fragment_Sticker10", StickerFragment.class));

            // A new adapter is created on every open, and setViewPager then recreates the tabs
            // from it.
            viewPager.setAdapter(new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(OverlayActivity.this.getSupportFragmentManager(), pages));
            smartTabLayout.setViewPager(viewPager);
        }
    }

    class TextButtonListener implements View.OnClickListener {

        /**
         * Shows the text tools panel, highlights the text button and hides the opacity bar.
         */
        @Override
        public void onClick(View v) {
            photoSeekBar.setVisibility(View.GONE);
            setFooterColors(R.color.Footer_Color, R.color.Footer_Color,
                    R.color.Button_Hover_Color,R.color.Footer_Color, R.color.Footer_Color);
            setFilterPanelVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
        }
    }

    /**
     * Finds every view, sets the starting visibility and adapters, and loads the photo. It must
     * run before setupListeners, setupFilterList and any listener callback, since they all use the
     * fields assigned here. The launching intent must carry extras with the mode key, because both
     * are read without a check.
     */
    private void initViews() {
        //Reference to objects in UI
        filterItems.clear();
        filterItems = FilterUtils.getFilterItems();
        photoView = (ImageView)findViewById(R.id.imageView);

        photoSeekBar = (SeekBar)findViewById(R.id.photoseekbar);
        // A range of 0 to 255 matches ImageView.setAlpha(int), so onProgressChanged can pass
        // progress straight through. The starting value of 150 is set before the listener is
        // attached, so it reaches the overlay only after the user moves the bar.
        photoSeekBar.setMax(255);
        photoSeekBar.setProgress(150);
        photoSeekBar.setOnSeekBarChangeListener(this);

        filterList1 = (RecyclerView)findViewById(R.id.recyclerView_filter1);
        // Uses the activity field, which onCreate sets before it calls initViews.
        filterList1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterList1.setAdapter(new FilterAdapter(activity, filterItems));

        frameView = (ImageView)findViewById(R.id.framelayimg);

        filterButton = (LinearLayout)findViewById(R.id.filter);
        filterPanel1 = (RelativeLayout)findViewById(R.id.rel_filter1);

        frameButton = (LinearLayout)findViewById(R.id.btnFrame);
        gpuImageView = (GPUImageView)findViewById(R.id.gpuImageView);
        overlayImage = (ImageView)findViewById(R.id.imageViewOverlay);
        // The starting overlay opacity is 100 out of 255, about 39 percent. This differs from the
        // seek bar's 150 until the bar is moved.
        overlayImage.setAlpha(100);
        captureLayout = (LinearLayout)findViewById(R.id.captureLayout);
        stickerButton = (LinearLayout)findViewById(R.id.btnSticker);
        textButton = (LinearLayout)findViewById(R.id.btnText);
        overlayButton = (LinearLayout)findViewById(R.id.btnOverlay);
        textPanel = (RelativeLayout)findViewById(R.id.rel_text);
        filterPanel = (RelativeLayout)findViewById(R.id.rel_filter);
        overlayPanel = (RelativeLayout)findViewById(R.id.rel_overlay);
        cancelButton = (LinearLayout)findViewById(R.id.stickerCross);
        confirmButton = (LinearLayout)findViewById(R.id.stickerCheck);
        stickerCountText  = (TextView) findViewById(R.id.stickerCount);
        mainLayout = (LinearLayout)findViewById(R.id.mainLayout);
        mainLayout.setVisibility(View.VISIBLE);
        stickerLayout = (LinearLayout)findViewById(R.id.stickerFullLayout);
        stickerLayout.setVisibility(View.GONE);
        filterList = (RecyclerView) findViewById(R.id.recyclerView_filter);
        filterLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(filterLayoutManager);
        overlayList = (RecyclerView) findViewById(R.id.recyclerView_overlay);
        overlayLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        overlayList.setLayoutManager(overlayLayoutManager);
        stickerView = (StickerView)findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        // Left unlocked so stickers can be moved and edited. The done action locks it before
        // capture, and onResume unlocks it again.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        mode = getIntent().getExtras().getString(ExtraKeys.modeKey);
        // Mode "1" decodes the photo from the path extra. With any other mode, photoBitmap keeps
        // its current value, which is null on first creation, and that value is passed to both
        // views.
        if(mode.equals("1")){
            photoBitmap = MainActivity.pixelBitmap;
            photoBitmap = ImageUtils.loadBitmap(getIntent().getExtras().getString(ExtraKeys.photoPathKey));
        } else if (mode.equals("2")){
        }
        photoView.setImageBitmap(photoBitmap);
        // The same bitmap feeds the GPU view, so filters start from the loaded photo.
        // onFilterSelected copies each filtered result back into photoView.
        gpuImageView.setImage(photoBitmap);

        overlayAdapter = new OverlayAdapter(getApplicationContext(), stickerDrawables);
        overlayList.setAdapter(overlayAdapter);

        // The opening state has the overlay button highlighted and the overlay panel shown, the
        // same state the overlay button's listener sets.
        setFooterColors(R.color.Footer_Color, R.color.Footer_Color,
                R.color.Footer_Color,R.color.Button_Hover_Color, R.color.Footer_Color);
        setFilterPanelVisibility(View.GONE, View.VISIBLE, View.GONE,View.GONE);

        colorPicker1 = (LineColorPicker)findViewById(R.id.picker1);
        colorPicker2 = (LineColorPicker)findViewById(R.id.picker2);
        colorPicker3 = (LineColorPicker)findViewById(R.id.picker3);
        fontList = (RecyclerView) findViewById(R.id.font_list);
        fontLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        fontList.setLayoutManager(fontLayoutManager);

        fontBackButton = (LinearLayout) findViewById(R.id.text_font_view_back);
        fontView = (LinearLayout) findViewById(R.id.text_font_view);
        colorBackButton = (LinearLayout) findViewById(R.id.text_color_view_back);
        colorView = (LinearLayout) findViewById(R.id.text_color_view);
        shadowBackButton = (LinearLayout) findViewById(R.id.text_shadow_view_back);
        shadowView = (LinearLayout) findViewById(R.id.text_shadow_view);

        radiusSeekBar = (SeekBar) findViewById(R.id.radiusSeekbar);
        fontPanelContainer = (LinearLayout) findViewById(R.id.linearFontView);

        addTextButton = (LinearLayout) findViewById(R.id.fontAdd);
        colorButton = (LinearLayout) findViewById(R.id.fontColor);
        typeButton = (LinearLayout) findViewById(R.id.fontType);
        editButton = (LinearLayout) findViewById(R.id.fontEdit);
        shadowButton = (LinearLayout) findViewById(R.id.fontShadow);

        addTextPanel = (RelativeLayout) findViewById(R.id.fontAddRel);
        colorPanel = (RelativeLayout) findViewById(R.id.fontColorRel);
        typePanel = (RelativeLayout) findViewById(R.id.fontTypeRel);
        editPanel = (RelativeLayout) findViewById(R.id.fontEditRel);
        shadowPanel = (RelativeLayout) findViewById(R.id.fontShadowRel);

        fontLoader = new FontLoader(getResources());
        fontAdapter = new FontAdapter(this, fontLoader.getFontNames(), fontLoader);
        fontList.setAdapter(fontAdapter);
        // All five text tool panels start hidden. A text tool button reveals exactly one of them.
        setFontPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

        // Only text stickers become the edit target. The other callbacks do nothing.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    stickerView.selectSticker(sticker);
                    selectedTextSticker = (TextSticker)sticker;
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }
        });
    }

    private void setupListeners() {
        // Hue steps 0, 10, ..., 360 give 37 colours. Hues 0 and 360 both map to red, so red
        // appears at both ends of the picker.
        for (int i = 0; i <= 360;i+=10){
            hueColors.add(toHsvColor(i, 1, 1));
        }
        // The tints are interleaved per hue: entries 3k, 3k+1 and 3k+2 are the 0.25, 0.5 and 0.75
        // tints of hue 10k.
        for (int i = 0; i <= 360;i+=10){
            shadeColors.add(toHsvColor(i, 0.25f, 1));
            shadeColors.add(toHsvColor(i, 0.5f, 1));
            shadeColors.add(toHsvColor(i, 0.75f, 1));
        }

        // LineColorPicker takes int arrays, so the lists are unboxed into arrays of 37 and 111
        // entries.
        int[] hueColorsArray = new int[hueColors.size()];
        int[] shadeColorsArray = new int[shadeColors.size()];
        for (int i = 0; i < hueColorsArray.length;i++){
            hueColorsArray[i] = hueColors.get(i);
        }
        for (int i = 0; i < shadeColorsArray.length;i++){
            shadeColorsArray[i] = shadeColors.get(i);
        }

        // The tint array serves both the text tint picker and the shadow colour picker.
        colorPicker1.setColors(hueColorsArray);
        colorPicker2.setColors(shadeColorsArray);
        colorPicker3.setColors(shadeColorsArray);

        colorPicker1.setOnColorChangedListener(new HueListener());
        colorPicker2.setOnColorChangedListener(new ShadeListener());
        colorPicker3.setOnColorChangedListener(new ShadowColorListener());
        // The shadow colour until the third picker sets one.
        shadowColor = getResources().getColor(R.color.BG_Color);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusListener());

        // Every view these listeners use comes from initViews.
        confirmButton.setOnClickListener(new ConfirmListener());
        cancelButton.setOnClickListener(new CancelListener());
        stickerButton.setOnClickListener(new StickerButtonListener());
        filterButton.setOnClickListener(new FilterButtonListener());
        textButton.setOnClickListener(new TextButtonListener());
        // Shows the frame panel, highlights the frame button and hides the opacity bar.
        frameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoSeekBar.setVisibility(View.GONE);
                setFooterColors(R.color.Button_Hover_Color, R.color.Footer_Color,
                        R.color.Footer_Color,R.color.Footer_Color, R.color.Footer_Color);
                setFilterPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        });
        // Only this tool shows the opacity seek bar, since that bar sets the alpha of
        // overlayImage.
        overlayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoSeekBar.setVisibility(View.VISIBLE);
                setFooterColors(R.color.Footer_Color, R.color.Footer_Color,
                        R.color.Footer_Color,R.color.Button_Hover_Color, R.color.Footer_Color);
                setFilterPanelVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        });

        // Each back button hides its sub-view and brings back the container that holds the text
        // tool buttons. This reverses the matching show method.
        colorBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                colorView.setVisibility(View.GONE);
                fontPanelContainer.setVisibility(View.VISIBLE);
            }
        });

        shadowBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shadowView.setVisibility(View.GONE);
                fontPanelContainer.setVisibility(View.VISIBLE);
            }
        });

        fontBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fontView.setVisibility(View.GONE);
                fontPanelContainer.setVisibility(View.VISIBLE);
            }
        });

        // The dialog returns at once, so the add panel becomes visible immediately, and the
        // sticker is added only when the user confirms.
        addTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAddTextDialog();
                setFontPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
        });

        // The colour, font and shadow buttons each hide fontPanelContainer and show their own
        // sub-view, then reveal the matching tool panel.
        colorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTextColorPanel();
                setFontPanelVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        });

        typeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTextFontPanel();
                setFontPanelVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTextEditDialog();
                setFontPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            }
        });

        shadowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTextShadowPanel();
                setFontPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
        });
    }

    /**
     * Inflates the tab header into R.id.tab and installs a tab view provider. The pager receives
     * its adapter later, when the sticker button is pressed.
     */
    private void setupTabs() {
        ViewGroup layoutIndicator = (ViewGroup)findViewById(R.id.tab);
        LayoutInflater inflaterIndicator = LayoutInflater.from(this);
        View customTabs = inflaterIndicator.inflate(R.layout.bland_demo_custom_tab_icons, layoutIndicator, false);
        layoutIndicator.addView(customTabs);

        viewPager = (ViewPager)findViewById(R.id.viewpager);

        smartTabLayout = (SmartTabLayout)findViewById(R.id.viewpagertab);
        final LayoutInflater inflater = LayoutInflater.from(smartTabLayout.getContext());
        // Each tab icon is a sample sticker from its page. Positions outside 0 to 9 throw, so the
        // page count in StickerButtonListener and these cases must change together.
        smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, android.support.v4.view.PagerAdapter adapter) {
                ImageView icon = (ImageView) inflater.inflate(R.layout.bland_custom_tab_icon, container, false);
                switch (position) {
                    case 0:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s1));
                        break;
                    case 1:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s31));
                        break;
                    case 2:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s68));
                        break;
                    case 3:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s92));
                        break;
                    case 4:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s131));
                        break;
                    case 5:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s151));
                        break;
                    case 6:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s192));
                        break;
                    case 7:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s214));
                        break;
                    case 8:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s233));
                        break;
                    case 9:
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.s250));
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }
                return icon;
            }
        });
    }

    /**
     * Without a selected text sticker, this only shows a Snackbar alert. Otherwise the dialog is
     * prefilled with the sticker's text and accepts 2 to 100 characters. On Set it replaces the
     * text and resizes the sticker before redrawing.
     */
    private void showTextEditDialog() {
        if (selectedTextSticker == null){
            Snackbar.make(captureLayout, getString(R.string.alert), Snackbar.LENGTH_SHORT).show();
        }else{
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title("Set Text").inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    | InputType.TYPE_TEXT_FLAG_CAP_WORDS).inputRange(2, 100).onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                    dialog.dismiss();
                }
            }).negativeText("Cancel").positiveText("Set").input("", selectedTextSticker.getText().toString(), false, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                @Override
                public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                    selectedTextSticker.setText(input.toString());
                    selectedTextSticker.resizeText();
                    stickerView.invalidate();
                }
            }).show();
        }
    }

    /**
     * The input starts empty and has the same 2 to 100 character bounds. The positive action
     * passes the text to addTextSticker, which also selects the new sticker.
     */
    private void showAddTextDialog() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title("Set Text").inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS).inputRange(2, 100)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                }).negativeText("Cancel").positiveText("Set").input("", "", false, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
            @Override
            public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                addTextSticker(input.toString());
            }
        }).show();
    }

    /**
     * Sets the chosen GPU filter. Then, 100 ms later on the thread that created the Handler, it
     * reads back the filtered bitmap into photoBitmap and photoView.
     */
    @Override
    public void onFilterSelected(int i) {
        gpuImageView.setFilter(FilterUtils.getFilter(i, activity));
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                photoBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                photoView.setImageBitmap(photoBitmap);

            }
        }, 100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled items and false otherwise, which leaves unknown items
        // to the framework.
        boolean returnVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_done:
                // The stickers are locked before saving and unlocked in onResume. The capture
                // layout is rendered to a file, whose path goes to the save screen under
                // filePathKey, and then this screen finishes.
                stickerView.setLocked(true);
                File file = ImageUtils.saveView(getApplicationContext(), captureLayout);
                Intent intent = new Intent(getApplicationContext(), FinalImageSaveActivity.class);
                intent.putExtra(ExtraKeys.filePathKey, file.getAbsolutePath());
                intent.putExtra(PrefKeys.storePathKey, getResources().getString(R.string.save_image_name_2));
                startActivity(intent);
                finish();
                break;
            default:
                returnVal = false;
                break;
        }

        return returnVal;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * frame is the frame list panel (filterPanel), filter the GPU filter panel (filterPanel1).
     * Callers pass exactly one VISIBLE.
     */
    public void setFilterPanelVisibility(int frame, int overlay, int text, int filter){
        filterPanel.setVisibility(frame);
        overlayPanel.setVisibility(overlay);
        textPanel.setVisibility(text);
        filterPanel1.setVisibility(filter);
    }

    /**
     * The parameters map in order to the add, colour, type, edit and shadow tool panels. Callers
     * pass either exactly one VISIBLE or all GONE.
     */
    public void setFontPanelVisibility(int add, int color, int type, int edit, int shadow){
        addTextPanel.setVisibility(add);
        colorPanel.setVisibility(color);
        typePanel.setVisibility(type);
        editPanel.setVisibility(edit);
        shadowPanel.setVisibility(shadow);
    }

    public void setStickerCount(String s){
        stickerCountText.setText(s);
    }

    /**
     * Wraps the text in a TextSticker with a transparent drawable behind it and sizes the sticker
     * to the text. It then adds the sticker to the view and makes it the selected sticker, so the
     * next colour, font or shadow change applies to it.
     */
    public void addTextSticker(String text) {
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.transparent_background);
        newTextSticker = new TextSticker(getApplicationContext());
        newTextSticker.setDrawable(drawable);
        newTextSticker.setText(text);
        newTextSticker.resizeText();
        stickerView.addSticker(newTextSticker);
        selectedTextSticker = newTextSticker;
    }

    /**
     * Used by confirm, cancel and the back key while the picker is open. It resets the count label
     * and pickedCount, and restarts LoadStickersTask to rebuild the crop items.
     */
    public void returnToMainLayout(){
        stickerLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        stickerCountText.setText("0");
        InitialCropActivity.pickedCount = 0;
        new LoadStickersTask().execute();
    }

    /**
     * Hides the tool container and shows the shadow sub-view. shadowBackButton reverses this.
     */
    public void showTextShadowPanel(){
        shadowView.setVisibility(View.VISIBLE);
        fontPanelContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the tool container and shows the colour sub-view. colorBackButton reverses this.
     */
    public void showTextColorPanel(){
        colorView.setVisibility(View.VISIBLE);
        fontPanelContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the tool container and shows the font sub-view. fontBackButton reverses this.
     */
    public void showTextFontPanel(){
        fontView.setVisibility(View.VISIBLE);
        fontPanelContainer.setVisibility(View.GONE);
    }

    /**
     * While the sticker picker is open, back only closes the picker. Otherwise a non-cancelable
     * dialog asks for confirmation before finishing without saving.
     */
    @Override
    public void onBackPressed() {
        if(stickerLayout.getVisibility() == View.GONE){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to exit without save?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setCancelable(false);
            builder.show();
        }else{
            returnToMainLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters here. The layout must be set before any findViewById, activity before
        // initViews, and initViews before setupListeners and setupFilterList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_overlay);

        // Requests an interstitial load, then shows the interstitial from InterstitialAdHolder
        // only if it reports that it has loaded.
        InterstitialAdLoader.getInstance();
        InterstitialAdLoader.load(this);

        InterstitialAdHolder.getInstance();
        com.google.android.gms.ads.InterstitialAd interstitialAd = InterstitialAdHolder.getInterstitialAd();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

        setupAds();

        activity = this;

        setupToolbar();
        initViews();
        setupListeners();
        setupFilterList();
        setupTabs();

        // Fills the crop item list in the background before the picker is first opened.
        new LoadStickersTask().execute();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        overlayImage.setAlpha(value);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Unlocks the stickers when the screen returns, reversing the lock applied by the done action.
     */
    @Override protected void onResume() {
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onResume();
    }

    /**
     * Lists the frame thumbnails. A tap loads the border drawable with the same index into
     * frameView, records the position and rebinds every row to move the highlight.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundHolder> {
        Context context;
        int[] drawableIds;
        public BackgroundAdapter(Context context, int[] drawableIds) {
            this.drawableIds = drawableIds;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return drawableIds.length;
        }

        @Override
        public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BackgroundAdapter.BackgroundHolder holder, int position) {
            bindHolder(holder, position);
        }

        public class BackgroundHolder extends RecyclerView.ViewHolder {
            ImageView image;
            RelativeLayout border;
            public BackgroundHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.imageView);
                border = (RelativeLayout) itemView.findViewById(R.id.border);
            }
        }

        public BackgroundHolder createHolder(ViewGroup parent, int viewType) {
            return new BackgroundHolder(LayoutInflater.from(context).inflate(R.layout.bland_adapter_background, parent, false));
        }

        public void bindHolder(final BackgroundHolder holder, final int position) {
            // An empty string means no selection, so parseInt only ever sees a value written by
            // String.valueOf(position).
            if(selectedBackground.equals("")){
                holder.border.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            }else if(position == Integer.parseInt(selectedBackground)){
                holder.border.setBackground(getResources().getDrawable(R.drawable.stroke_visible));
            }else{
                holder.border.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            }

            // Glide loads the thumbnail by resource id asynchronously.
            Glide.with(context).load(drawableIds[position]).into(holder.image);

            holder.image.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // For example, tapping the f3 thumbnail at position 3 loads border_3 into
                    // frameView and stores "3".
                    Glide.with(getApplicationContext()).load(borderDrawables[position]).into(frameView);
                    selectedBackground = String.valueOf(position);
                    BackgroundAdapter.this.notifyDataSetChanged();
                }

            });
        }

    }

    /**
     * Lists the font names, each drawn in its own typeface from FontLoader. A tap applies that
     * typeface to the selected text sticker and highlights the row.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
        LayoutInflater inflater;
        FontLoader fontLoader;
        Context context;
        List<String> fontNames;
        public FontAdapter(Context context, List<String> fontNames, FontLoader fontLoader) {
            this.inflater = LayoutInflater.from(context);
            this.fontLoader = fontLoader;
            this.context = context;
            this.fontNames = fontNames;
        }

        @Override
        public int getItemCount() {
            return fontNames.size();
        }

        @Override
        public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(FontHolder holder, int position) {
            bindHolder(holder, position);
        }

        public class FontHolder extends RecyclerView.ViewHolder {
            TextView label;
            RelativeLayout border;
            public FontHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView.findViewById(R.id.textView);
                border = (RelativeLayout) itemView.findViewById(R.id.border);
            }
        }

        public FontHolder createHolder(ViewGroup parent, int viewType) {
            return new FontHolder(LayoutInflater.from(context).inflate(R.layout.bland_adapter_font, parent, false));
        }

        public void bindHolder(final FontHolder holder, final int position) {
            // The highlight here is the border view's visibility, not a background drawable as in
            // the image lists.
            if(selectedFontPosition.equals("")){
                holder.border.setVisibility(View.GONE);
            }else if(position == Integer.parseInt(selectedFontPosition)){
                holder.border.setVisibility(View.VISIBLE);
            }else{
                holder.border.setVisibility(View.GONE);
            }

            holder.label.setTypeface(fontLoader.getTypeface(fontNames.get(position)));
            holder.label.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Without a selected text sticker, the tap only shows an alert and leaves the
                    // highlight unchanged.
                    if (selectedTextSticker == null){
                        Snackbar.make(captureLayout, getString(R.string.alert), Snackbar.LENGTH_SHORT).show();
                    }else{
                        selectedFontPosition = String.valueOf(position);
                        selectedTextSticker.setTypeface(FontAdapter.this.fontLoader.getTypeface(FontAdapter.this.fontNames.get(position)));
                        stickerView.invalidate();
                        FontAdapter.this.notifyDataSetChanged();
                    }
                }

            });
        }

    }

    /**
     * Lists the overlay thumbnails from stickerDrawables, using the same row layout as the frame
     * list. A tap loads overlayDrawables at that position into overlayImage, whose alpha the photo
     * seek bar controls.
     */
    public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayHolder> {
        Context context;
        int[] drawableIds;
        public OverlayAdapter(Context context, int[] drawableIds) {
            this.drawableIds = drawableIds;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return drawableIds.length;
        }

        @Override
        public OverlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(OverlayHolder holder, int position) {
            bindHolder(holder, position);
        }

        public class OverlayHolder extends RecyclerView.ViewHolder {
            ImageView image;
            RelativeLayout border;
            public OverlayHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.imageView);
                border = (RelativeLayout) itemView.findViewById(R.id.border);
            }
        }

        public OverlayHolder createHolder(ViewGroup parent, int viewType) {
            return new OverlayHolder(LayoutInflater.from(context).inflate(R.layout.bland_adapter_background, parent, false));
        }

        public void bindHolder(final OverlayHolder holder, final int position) {
            // Reads the same selectedBackground as the frame list, so a frame tap at the same
            // position also highlights this row.
            if(selectedBackground.equals("")){
                holder.border.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            }else if(position == Integer.parseInt(selectedBackground)){
                holder.border.setBackground(getResources().getDrawable(R.drawable.stroke_visible));
            }else{
                holder.border.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            }

            Glide.with(context).load(drawableIds[position]).into(holder.image);

            holder.image.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // For example, tapping position 0 loads o0, and tapping position 5 loads
                    // overlay_05.
                    Glide.with(getApplicationContext()).load(overlayDrawables[position]).into(overlayImage);
                    selectedBackground = String.valueOf(position);
                    OverlayAdapter.this.notifyDataSetChanged();
                }

            });
        }

    }
}
