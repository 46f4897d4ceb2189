/*
 * Lets the user pick images from the device's media store in two steps: first a list of albums,
 * one per bucket, then a grid of one album's images. Tapping a grid cell appends its path to
 * selectedPaths, which a horizontal strip shows with a delete button on each entry. selectedCount
 * and counterView track the count against maxSelectable, which comes from the launching intent.
 * Once the count reaches the maximum, the counter shows the done string, and tapping it opens
 * InitialCropActivity with the first selected path. Back from the grid returns to the album list;
 * Back from the album list closes the screen.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.getright.blendmephotoeditor.InterstitialAdHolderB;
import app.getright.blendmephotoeditor.InterstitialAdHolderC;
import app.getright.blendmephotoeditor.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class ImageSelectionActivity extends android.support.v7.app.AppCompatActivity
{
    ListView albumListView;
    GridView gridView;
    RecyclerView selectedRecyclerView;
    TextView titleView;
    TextView counterView;
    /**
     * Filled by loadAlbums and shared with AlbumAdapter; AlbumClickListener reads it by the tapped
     * position, so list order and adapter order always match.
     */
    ArrayList<AlbumItem>albums=new ArrayList<>();
    AlbumAdapter albumAdapter;
    LinearLayoutManager selectedLayoutManager;
    SelectedImageAdapter selectedAdapter;
    /**
     * Raised by ImageClickListener and lowered by the strip's delete buttons, so in the shown code
     * it moves in step with selectedPaths.size().
     */
    int selectedCount=0;

    /**
     * Images of the open album, newest first; refilled in place by loadImagesFromBucket and read
     * by ImageClickListener by grid position.
     */
    ArrayList<ImageItem>images=new ArrayList<>();

    ImageGridAdapter imageAdapter;

    /**
     * Columns read by every media-store query here, by index: 0 is the bucket id, 1 the bucket
     * display name, 2 the file path.
     */
    private final String[] projection =
            new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA};
    /**
     * The same list object as the strip adapter's paths, so a delete there removes the entry here
     * too; DoneClickListener sends only element 0.
     */
    ArrayList<String>selectedPaths =new ArrayList<>();

    String sourceTag;

    /**
     * Parsed from EXTRA_MAX_COUNT in initViews; the counter shows done once selectedCount reaches
     * it.
     */
    int maxSelectable;

    String maxCountText;


    /**
     * Feeds the horizontal strip of chosen images; paths is the activity's selectedPaths list
     * itself, passed in by ImageClickListener.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder>
    {

        ArrayList<String> paths;
        Context context;

        public SelectedImageAdapter(Context context, ArrayList<String>paths)
        {
            this.paths=paths;
            this.context=context;
        }

        @Override
        public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return createHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(SelectedImageViewHolder holder, int position)
        {
            bindHolder(holder,position);
        }

        /**
         * Loads the thumbnail with Glide from the file path and wires the delete button. A delete
         * also lowers selectedCount and rewrites the counter as count/max, so a screen showing
         * done with maxSelectable 3 goes back to 2/3.
         */
        public void bindHolder(SelectedImageViewHolder holder, final int position)
        {
            final SelectedImageViewHolder selectedImageViewHolder=holder;
            Glide.with(context).load(paths.get(position)).placeholder(R.drawable.placeholder).into(selectedImageViewHolder.thumbnail);
            selectedImageViewHolder.deleteView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v)
                {
                    paths.remove(position);
                    // notifyDataSetChanged rebinds the rows, so the remaining entries are bound
                    // again at their new positions.
                    notifyDataSetChanged();
                    selectedCount--;
                    counterView.setText(selectedCount+"/"+maxSelectable);
                }
            });
        }

        public SelectedImageViewHolder createHolder(ViewGroup parent, int viewType)
        {
            View itemView= LayoutInflater.from(context).inflate(R.layout.bland_adapter_selected_image,parent,false);
            SelectedImageViewHolder selectedImageViewHolder=new SelectedImageViewHolder(itemView);
            return selectedImageViewHolder;
        }

        @Override
        public int getItemCount()
        {
            return paths.size();
        }

        public class SelectedImageViewHolder extends RecyclerView.ViewHolder
        {
            ImageView thumbnail;
            RelativeLayout deleteView;

            public SelectedImageViewHolder(View itemView)
            {
                super(itemView);
                thumbnail=(ImageView)itemView.findViewById(R.id.imageView);
                deleteView=(RelativeLayout) itemView.findViewById(R.id.delete_img);
            }
        }
    }

    /**
     * Grid of the open album's thumbnails; getItem returns only the position, and
     * ImageClickListener looks the image up in the activity's images list by that position.
     */
    public class ImageGridAdapter extends BaseAdapter
    {
        ArrayList<ImageItem>images;
        Context context;

        public ImageGridAdapter(Context context, ArrayList<ImageItem>images)
        {
            this.images=images;
            this.context=context;
        }

        @Override
        public int getCount()
        {
            return images.size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A fresh row is inflated on every call; convertView is not reused.
            View itemView=LayoutInflater.from(context).inflate(R.layout.bland_adapter_image_select,parent,false);
            ImageGridViewHolder imageGridViewHolder=new ImageGridViewHolder();
            imageGridViewHolder.thumbnail=(ImageView)itemView.findViewById(R.id.imageView);
            Glide.with(context).load(images.get(position).path).placeholder(R.drawable.placeholder).into(imageGridViewHolder.thumbnail);
            return itemView;
        }

        public class ImageGridViewHolder
        {
            ImageView thumbnail;
        }
    }

    /**
     * List of albums; each row shows the name, the cover image and the image count in parentheses,
     * e.g. (42).
     */
    public class AlbumAdapter extends BaseAdapter
    {
        ArrayList<AlbumItem>albums;
        Context context;

        public AlbumAdapter(Context context,ArrayList<AlbumItem>albums)
        {
            this.albums=albums;
            this.context=context;
        }

        @Override
        public int getCount()
        {
            return albums.size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View itemView=LayoutInflater.from(context).inflate(R.layout.bland_adapter_album_select,parent,false);
            AlbumViewHolder albumViewHolder=new AlbumViewHolder();
            albumViewHolder.cover=(ImageView) itemView.findViewById(R.id.album_img);
            albumViewHolder.titleView=(TextView)itemView.findViewById(R.id.album_name);
            albumViewHolder.countView=(TextView)itemView.findViewById(R.id.album_total);
            albumViewHolder.titleView.setText(albums.get(position).getName());
            Glide.with(context).load(albums.get(position).getCoverPath()).placeholder(R.drawable.placeholder).into(albumViewHolder.cover);
            albumViewHolder.countView.setText("("+albums.get(position).getImageCount()+")");
            return itemView;
        }

        public class AlbumViewHolder
        {
            ImageView cover;
            TextView titleView;
            TextView countView;
        }
    }

    /**
     * Closes the screen when the media-store query returns no cursor; the dialog can't be
     * cancelled, so this button is the only way out.
     */
    class ExitDismissListener implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            ImageSelectionActivity.this.finish();
            ImageSelectionActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
    }

    /**
     * Acts only while the counter shows the done string, that is after maxSelectable images were
     * picked; otherwise a tap does nothing.
     */
    class DoneClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            if(counterView.getText().equals(getResources().getString(R.string.done)))
            {

                Intent nextIntent=new Intent(getApplicationContext(),InitialCropActivity.class);
                // Only the first selected path goes on, as the crop screen reads a single
                // EXTRA_IMAGE_PATH.
                nextIntent.putExtra(IntentExtras.EXTRA_IMAGE_PATH, selectedPaths.get(0));
                startActivity(nextIntent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }
    }

    /**
     * Closes the screen after the no-albums dialog, which can't be cancelled.
     */
    class ErrorDismissListener implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            ImageSelectionActivity.this.finish();
            ImageSelectionActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
    }

    /**
     * Adds the tapped image unless the counter already shows done; the limit is checked on the
     * counter text, not on selectedCount.
     */
    class ImageClickListener implements AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            if(ImageSelectionActivity.this.counterView.getText().equals(getResources().getString(R.string.done)))
            {
                // Reached once selectedCount equals maxSelectable, e.g. on a fourth tap when the
                // maximum is 3.
                Toast.makeText(getApplicationContext(), "Can't select more than" + ImageSelectionActivity.this.maxSelectable + " image", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // The tap that brings the count to the maximum swaps the number for the done
                // string. With maxSelectable 3, taps give 1/3, 2/3, then done; with maxSelectable
                // 1 the first tap shows done.
                if(selectedCount==maxSelectable-1)
                {
                    ImageSelectionActivity.this.selectedCount++;
                    ImageSelectionActivity.this.counterView.setText(getResources().getString(R.string.done));
                }
                else
                {
                    ImageSelectionActivity.this.selectedCount++;
                    ImageSelectionActivity.this.counterView.setText(selectedCount+"/"+maxSelectable);
                }
                // Nothing checks for duplicates, so tapping the same cell twice adds its path
                // twice and counts twice.
                ImageSelectionActivity.this.selectedPaths.add(images.get(position).path);
                // The strip adapter is created whenever the list goes from empty to one entry,
                // including after every entry was deleted; otherwise the existing adapter is told
                // to rebind.
                if(selectedPaths.size()==1)
                {

                    selectedAdapter=new SelectedImageAdapter(getApplicationContext(),selectedPaths);
                    ImageSelectionActivity.this.selectedRecyclerView.setAdapter(selectedAdapter);
                }
                else
                {
                    ImageSelectionActivity.this.selectedAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * Only the album list's visibility changes; the grid itself is never hidden, and onBackPressed
     * shows the list again.
     */
    class AlbumClickListener implements AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            ImageSelectionActivity.this.albumListView.setVisibility(View.GONE);
            // Images are matched by the album's display name, so buckets sharing a name are listed
            // together.
            loadImagesFromBucket(ImageSelectionActivity.this.albums.get(position).getName());
        }
    }

    /**
     * While the album list shows, Back leaves the screen. From an album's images, the title is
     * reset to the album string and the album list is shown again.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            if(albumListView.getVisibility()==View.VISIBLE)
            {
                // The explicit finish and overridePendingTransition give the slide-out animation
                // on leaving.
                super.onBackPressed();
                finish();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
            else
            {
                titleView.setText(getResources().getString(R.string.album));
                albumListView.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception e)
        {
            Toast.makeText(getApplicationContext(),"Select Image",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: initViews finds albumListView and gridView, which loadAlbums and
     * setupClickListeners then use, and setupToolbar sets titleView for onBackPressed. Holder C's
     * load is called here and the crop screen shows that holder's ad if it has loaded; this screen
     * shows holder B's ad only if it is already loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_image_selection);
        InterstitialAdHolderC.getInstance();
        InterstitialAdHolderC.load(this);
        InterstitialAdHolderB.getInstance();
        com.google.android.gms.ads.InterstitialAd interstitialAd = InterstitialAdHolderB.getInterstitialAd();
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        setupAdView();
        setupToolbar();
        initViews();
        loadAlbums();
        setupClickListeners();
    }

    private void setupClickListeners()
    {
        counterView.setOnClickListener(new DoneClickListener());
        albumListView.setOnItemClickListener(new AlbumClickListener());
        gridView.setOnItemClickListener(new ImageClickListener());
    }

    /**
     * Builds one AlbumItem per bucket from one media-store query, then shows an error dialog when
     * the query fails or no bucket has a file on disk.
     */
    private void loadAlbums()
    {
        // Runs on the UI thread, so its priority is put back once the albums are listed.
        int priority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Cursor albumCursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED);
        // A null cursor means the media store could not be queried; the dialog closes the screen
        // and albums stays empty.
        if (albumCursor == null)
        {
            android.support.v7.app.AlertDialog.Builder sdCardErrorBuilder = new android.support.v7.app.AlertDialog.Builder(ImageSelectionActivity.this);
            sdCardErrorBuilder.setMessage(getResources().getString(R.string.sdcard_error));
            sdCardErrorBuilder.setPositiveButton("Ok", new ExitDismissListener());
            sdCardErrorBuilder.setCancelable(false);
            sdCardErrorBuilder.show();
        }
        else
        {
            ArrayList<AlbumItem> tempAlbums=new ArrayList<>(albumCursor.getCount());
            HashSet<Long> albumIds=new HashSet<>();
            // One entry per bucket, newest images first
            if (albumCursor.moveToLast())
            {
                do
                {
                    Long albumId = albumCursor.getLong(albumCursor.getColumnIndex(projection[0]));
                    String albumTitle = albumCursor.getString(albumCursor.getColumnIndex(projection[1]));
                    String imagePath = albumCursor.getString(albumCursor.getColumnIndex(projection[2]));
                    // The bucket id is recorded only once a row with an existing file is found, so
                    // if a bucket's newest file is missing, an older row can still supply the
                    // cover.
                    if (!albumIds.contains(albumId))
                    {
                        if (new File(imagePath).exists())
                        {
                            // A second query per bucket, matched on display name, supplies the
                            // count: it counts rows, including those whose file no longer exists,
                            // and buckets sharing a name get the same count.
                            Cursor tempImageCursor=getContentResolver().query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                                            + " =?", new String[]{albumTitle}, MediaStore.Images.Media.DATE_ADDED);
                            tempAlbums.add(new AlbumItem(albumTitle,imagePath,tempImageCursor.getCount()+""));
                            albumIds.add(albumId);
                            tempImageCursor.close();
                        }
                    }
                }
                while (albumCursor.moveToPrevious());
            }
            albumCursor.close();
            if(albums==null)
            {
                albums=new ArrayList<>();
            }
            // Cleared and refilled in place, so AlbumClickListener keeps reading the same list
            // object the adapter shows.
            albums.clear();
            albums.addAll(tempAlbums);
            albumAdapter=new AlbumAdapter(getApplicationContext(),albums);
            albumListView.setAdapter(albumAdapter);
            // Every row was skipped, e.g. when no listed file exists on disk; the dialog then
            // closes the screen.
            if (albums.size() == 0)
            {
                android.support.v7.app.AlertDialog.Builder sdCardErrorBuilder = new android.support.v7.app.AlertDialog.Builder(ImageSelectionActivity.this);
                sdCardErrorBuilder.setMessage(getResources().getString(R.string.sdcard_error));
                sdCardErrorBuilder.setPositiveButton("Ok", new ErrorDismissListener());
                sdCardErrorBuilder.setCancelable(false);
                sdCardErrorBuilder.show();
            }
        }
        android.os.Process.setThreadPriority(priority);
    }

    /**
     * Installs the toolbar as action bar with an up arrow, which onOptionsItemSelected routes to
     * onBackPressed.
     */
    private void setupToolbar()
    {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_unpresed);
        titleView=(TextView)mToolbar.findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
    }
    /**
     * Reads the launching intent's extras: EXTRA_MAX_COUNT must be a decimal string, since
     * Integer.parseInt throws NumberFormatException otherwise, and missing extras throw
     * NullPointerException. The counter starts at 0/max, e.g. 0/4.
     */
    private void initViews()
    {
        maxSelectable = Integer.parseInt(getIntent().getExtras().getString(IntentExtras.EXTRA_MAX_COUNT));
        maxCountText= getIntent().getExtras().getString(IntentExtras.EXTRA_MAX_COUNT);
        sourceTag= getIntent().getExtras().getString(IntentExtras.EXTRA_SOURCE_TAG);
        counterView = (TextView) findViewById(R.id.txtTotalImg);
        gridView = (GridView) findViewById(R.id.gridView);
        albumListView = (ListView) findViewById(R.id.listView);
        selectedRecyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        selectedLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        selectedRecyclerView.setLayoutManager(selectedLayoutManager);
        counterView.setText(selectedCount+"/"+maxSelectable);
    }

    /**
     * Adds a smart banner to the adView container and requests an ad; any exception, such as a
     * missing container, is swallowed so the screen still opens.
     */
    private void setupAdView()
    {
        try
        {
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            RelativeLayout container =(RelativeLayout)findViewById(R.id.adView);
            container.addView(mAdView);
            adRequest=new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        catch (Exception e)
        {

        }
    }
    AdRequest
            adRequest;
    /**
     * Lists the bucket's images newest first, skipping rows whose file no longer exists, and
     * installs a new grid adapter over the refilled images list.
     */
    private void loadImagesFromBucket(String bucket)
     {
         // Keep the selection state of images that were already listed
         HashSet<Long>existingIds=new HashSet<>();
         if(images!=null)
         {
             int size=images.size();
             for(int i=0;i<size;i++)
             {
                 ImageItem imageItem=images.get(i);
                 if(new File(imageItem.path).exists())
                 {
                     if(imageItem.selected)
                     {
                         existingIds.add(imageItem.id);
                     }
                 }
             }
         }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                + " =?", new String[]{bucket}, MediaStore.Images.Media.DATE_ADDED);

        ArrayList<ImageItem> tempImages=new ArrayList<>(cursor.getCount());
        // The DATE_ADDED ascending sort read backwards gives newest first, matching the album
        // list's order.
        if(cursor.moveToLast()) 
        {
            do
             {
                 long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                 String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                 String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                 boolean isSelected=existingIds.contains(id);
                 if(new File(path).exists())
                 {
                     ImageItem image = new ImageItem(id, name, path, isSelected);
                     tempImages.add(image);
                 }
             }
             while(cursor.moveToPrevious());
        }
        cursor.close();
        if(images==null)
        {
            images=new ArrayList<>();
        }
        // Cleared and refilled in place because ImageClickListener reads this same list by grid
        // position.
        images.clear();
        images.addAll(tempImages);
        imageAdapter=new ImageGridAdapter(getApplicationContext(),images);
        gridView.setAdapter(imageAdapter);
    }

    /**
     * Only the toolbar's up arrow is handled; it acts like Back, so from a grid it returns to the
     * albums.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result=false;
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                result=true;
                break;
        }
        return result;
    }
}
