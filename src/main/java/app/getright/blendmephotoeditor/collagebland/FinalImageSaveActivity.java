/*
 * Shows the finished picture whose file path arrives in the intent, and lets the user save it, go
 * home or go back. onCreate decodes the file into a mutable bitmap field. The save button passes
 * that bitmap to saveImage, which writes a PNG into a folder named after the app on external
 * storage and reports the outcome in a custom toast. A banner ad is added at start-up, and an
 * interstitial is shown if one has already loaded.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.getright.blendmephotoeditor.InterstitialAdHolderF;
import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.app.mylib.util.ToastUtils;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FinalImageSaveActivity extends android.support.v7.app.AppCompatActivity{
    public static String TAG = FinalImageSaveActivity.class.getSimpleName();
	ImageView finalImageView;
	String imagePath;
	/**
	 * This stays null if the file could not be read or decoded, and saveImage then reports failure
	 * instead of writing.
	 */
	Bitmap bitmap =null;
	private AdRequest adRequest;

	private LinearLayout backLayout;
	private RelativeLayout homeLayout;
	private String pendingText = "";
	
    private void saveImage(Bitmap bm, String what) {
    	String fname;
    	
		File file=null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File mDirectory = new File(Environment.getExternalStorageDirectory()
					.toString() + File.separator + getResources().getString(R.string.app_name) );
			// have the object build the directory structure, if needed.
			if (!mDirectory.exists()) {
				mDirectory.mkdirs();
			}

			// The save button passes an empty what, so the name is an underscore followed by the
			// 14-digit local timestamp. Two saves within the same second get the same name, and
			// the second overwrites the first.
			String imageName =	what +"_"+ new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			
			fname = "/" +imageName +".png";
			
			String filenameappend = mDirectory.getAbsolutePath() + fname;
			file = new File(filenameappend);
			 
		}
		
		// Nothing is written when storage is not mounted or the image never loaded.
		boolean saved = false;
		if (file != null && bm != null) {
			// The try-with-resources block closes the stream even when compress or flush throws.
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG, as the file name says; it is lossless, so the quality is ignored.
				saved = bm.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} catch (IOException e) {
				e.printStackTrace();
				saved = false;
			}
		}
		ToastUtils.show(this, saved ? "Image Saved Successfully" : "Image could not be saved");
		 	
    }
    
    
    /**
     * Builds a smart banner in code and adds it to the adView container. Any failure, such as that
     * container being absent from the layout, is swallowed so the screen still opens.
     */
    private void setupAds() {
    	
    	try{
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
        layout.addView(mAdView);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
    	}
    	catch(Exception e)
    	{
    		
    	}
    }
    
    /**
     * Takes a View so it can serve as a click handler. Like onBackPressed, it shows a toast, runs
     * the default back handling and finishes.
     */
    public void goBack(View view){
    	Toast.makeText(this, "go back ", Toast.LENGTH_SHORT).show();
    	
    	super.onBackPressed();
    	finish();
    }

    @Override
    public void onBackPressed() {
    	Toast.makeText(this, "on back ", Toast.LENGTH_SHORT).show();
    	super.onBackPressed();
    	finish();
    }

    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// This flag lets the window draw the status bar background, which setStatusBarColor
			// needs in order to take effect. Both exist only from Lollipop on, hence the version
			// check.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}
		

		setContentView(R.layout.bland_activity_final_image_save);
		
		setupAds();
		
		InterstitialAdHolderF.init();
		com.google.android.gms.ads.InterstitialAd interstitial =  InterstitialAdHolderF.getInterstitialAd();
		// An interstitial is shown only if it has already finished loading; otherwise the screen
		// opens without one.
		if (interstitial.isLoaded()) {
			interstitial.show();
			} 


		homeLayout=(RelativeLayout)findViewById(R.id.final_home);
		backLayout=(LinearLayout)findViewById(R.id.final_back);
		
		
		finalImageView = (ImageView) findViewById(R.id.finalimag);
		
		
		ImageView savebtn = (ImageView) findViewById(R.id.btnSave);
		imagePath = getIntent().getStringExtra(IntentKeys.imagePath);

		try {
			File imgFile = new File(imagePath);

		     BitmapFactory.Options options = new BitmapFactory.Options();
		     options.inSampleSize = 10;
			 options.inMutable = true ;
			 InputStream is = new FileInputStream(imgFile);
			 bitmap = BitmapFactory.decodeStream(is);
			 is.close();
			// Copying to ARGB_8888 with mutability on gives a bitmap that can be drawn on. A null
			// path, a missing file or an undecodable file ends in the catch with bitmap left null.
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	        finalImageView.setImageBitmap(bitmap);	
	        } catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
		
		
		savebtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				saveImage(bitmap,"");
				
			}
		});
		
		
		ImageView btnhome = (ImageView) findViewById(R.id.btnhome);
		btnhome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the image selection screen with both flags set to "1" and a left slide
				// animation; this activity is not finished here.
				Intent mainpage = new Intent(FinalImageSaveActivity.this,ImageSelectionActivity.class);
	        	mainpage.putExtra(CrazySnapExtras.startFlagKey,"1");
	        	mainpage.putExtra(CrazySnapExtras.homeFlagKey,"1");
					startActivity(mainpage);
					overridePendingTransition(R.anim.anim_slide_in_left,
							R.anim.anim_slide_out_left);
			}
		});
		
		Button back_btn_home = (Button) findViewById(R.id.btn_back);
		back_btn_home.setOnClickListener(new OnClickListener() { 			
 			@Override
 			public void onClick(View v) { 				
 				onBackPressed();
 			}
 		});
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result=false;
		// Only the action bar home item is handled, as a back press. Returning false for any other
		// item leaves it to other handlers.
		switch (item.getItemId()) {
		
		case android.R.id.home:
			onBackPressed();
			Toast.makeText(this, "back ", Toast.LENGTH_SHORT).show();
			result=true;
			break;
		default:
			break;
		}
		

		return result;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	
}
