/*
 * Runs a one-screen reader for a paged novel: each page is an HTML string from a string-array
 * resource, shown in a WebView with a stylesheet from the app's assets. Previous/next buttons, a
 * jump-to-page dialog and a saved bookmark each set the shared index actual and then run
 * GetContent, which reads that index on a background thread and posts the page load back to the
 * main thread. The labels awal and akhir are refreshed with each load. onCreate wires the views,
 * the navigation drawer and banner and interstitial ads, and offers to restore a bookmark or to
 * open wireless settings when offline. The counter klik decides when an interstitial is requested.
 */
package com.lornezo.dearaldi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class Main extends Activity implements View.OnClickListener{
	
    WebView screen;
    /**
     * One HTML page per entry, indexed by actual; filled at the end of onCreate.
     */
    String[] pages;
    Button previous, next;
    TextView halaman, awal, akhir, konten;
    /**
     * actual is the zero-based page index, with -1 meaning no page is shown yet. tanda makes the
     * scroll hint show once per instance. Mark is 1 while the bookmark icon shows a saved page.
     * klik counts navigation and bookmark taps.
     */
    int i = 0, actual = -1, hal = 0, tengah=0, tanda=0, Mark=0, klik=0;
    private Menu mOptionsMenu;
    /**
     * Parsed page number from the jump dialog; -1 marks input that is not a whole number.
     */
    Integer ambil = 0;
    /**
     * Page count, used as the last page number shown and as the upper clamp for actual, which
     * stays at most end - 1.
     */
    int end=248;
    /**
     * Prefixed to every page so the relative style.css resolves against the asset base URL passed
     * in GetContent.
     */
    String htmlText="<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />";
    private String m_Text = "";
    private String[] mNavigationDrawerItemTitles;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    /**
     * Store listing link, shared by rate() and bagikan().
     */
    String paket="https://play.google.com/store/apps/details?id=com.lornezo.dearaldi";
    
    private InterstitialAd mInterstitialAd;
    
    /**
     * If an ad is already loaded, only logs. Otherwise it replaces mInterstitialAd with a new ad
     * whose listener shows it as soon as it finishes loading, so any call that reaches the else
     * branch puts an interstitial on screen once loading succeeds.
     */
    public synchronized void loadInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            Log.d("InterstitialAd", "InterstitialAd has been loaded");
        } else {
        	
        	mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            
            

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_DEVICE_HASH")
                    .build();

            mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.d("InterstitialAd", "onAdFailedToLoad with error: " + errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Guards the show call in case the ad is no longer in a loaded state when
                        // the callback runs.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        Log.d("InterstitialAd", "onAdLoaded");
                    }
            });
            mInterstitialAd.loadAd(adRequest);
        }
    }
    
    /**
     * Creates and starts loading an ad only on the first request; the ad it returns may still be
     * loading.
     */
    public synchronized InterstitialAd getInterstitialAd() {
        if (mInterstitialAd == null) {
        	loadInterstitialAd();
        }
        return mInterstitialAd;
    }
    
    /**
     * True only when an active network exists and reports itself connected; with no active network
     * it returns false.
     */
    public boolean isNetworkAvailable(Context context) {
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}

	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Context context = getApplicationContext();
        ActionBar actionBar = getActionBar();      
        // Sets a fixed brown action bar; the transparent drawable hides the app icon while keeping
        // its space.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.rgb(166,104,80))); 
        Drawable d = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        actionBar.setIcon(d);           
        

		
		
        // Requested at startup, so an interstitial can appear as soon as the app opens.
        loadInterstitialAd();
       
        
        // A stored value of 0 means no bookmark, so only pages from index 1 on can be offered. For
        // a stored 11 the dialog names page 12.
        if (load() != 0){
        	int now = load()+1;       	
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("Bookmark Alert");
    		builder.setMessage("Bookmark ditemukan pada halaman : "+now+". Ingin ganti halaman otomatis?")
    		.setCancelable(false)
    		.setPositiveButton("Tidak", new DialogInterface.OnClickListener() {
    					// The positive button, labelled as a refusal, discards the bookmark
    					// without moving.
    					public void onClick(DialogInterface dialog, int id) 
    					{
    						save(0);	
    						dialog.dismiss();
    					}
    		})
    		.setNegativeButton("Iya", new DialogInterface.OnClickListener() {
    					// The negative button, labelled as consent, jumps to the bookmarked page.
    					// It uses awal, akhir and pages, which are assigned further down in
    					// onCreate; this works because dialog clicks are only delivered after
    					// onCreate returns. Both buttons call save(0), so a bookmark is offered
    					// once, at the next launch, and then removed.
    					public void onClick(DialogInterface dialog, int id) 
    					{   
    						actual=load();
    						new GetContent().execute();
    						awal.setText(Integer.toString(actual+1));
    						akhir.setText(Integer.toString(end));
    						save(0);
    					}
    		});
    		AlertDialog alert = builder.create();
    		alert.show();
        }
                
        mNavigationDrawerItemTitles= getResources().getStringArray(R.array.navigation_drawer_items_array);      
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // The array order must match the position cases in selectItem.
        ObjectDrawerItem[] drawerItem = new ObjectDrawerItem[7];
        drawerItem[0] = new ObjectDrawerItem(R.drawable.ic_pindah, "Pindah halaman");
        drawerItem[1] = new ObjectDrawerItem(R.drawable.ic_bagikan, "Bagikan");
        drawerItem[2] = new ObjectDrawerItem(R.drawable.ic_rate, "Rate Novel Ini");
        drawerItem[3] = new ObjectDrawerItem(R.drawable.ic_beli, "Beli Novel Cetak");
        drawerItem[4] = new ObjectDrawerItem(R.drawable.ic_download, "Download Novel Lain");
        drawerItem[5] = new ObjectDrawerItem(R.drawable.ic_hubungi, "Hubungi Kami");        
        drawerItem[6] = new ObjectDrawerItem(R.drawable.ic_bo, "Follow PenerbitNusa");
        
        DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(this, R.layout.listview_item_row, drawerItem);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,R.drawable.ic_drawer,R.string.drawer_open,R.string.drawer_close) {};
        // Registers the toggle so it receives drawer open and close events; the two lines below
        // let the action bar home button open the drawer.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
          
        // Tells the user about the missing connection; the reader itself still opens.
        if(!isNetworkAvailable(context)){
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("PenerbitNusa Alert");
    		builder.setMessage("Maaf, Smartphone Kamu tidak terhubung dengan koneksi internet.\nSilahkan hidupkan Wifi atau Mobile Data Kamu untuk bisa membaca novel ini atau tekan Reload.")
    		.setCancelable(false)
    		.setPositiveButton("OK, Akan Saya Hidupkan", new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int id) 
    					{
    						
    						Intent settingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
    	                    // The launch activity, restarted with CLEAR_TOP, goes under the wireless
    	                    // settings screen and is created only when the user returns, so the
    	                    // connection check runs again then.
    	                    Intent i = getBaseContext().getPackageManager()
    	                    		 .getLaunchIntentForPackage( getBaseContext().getPackageName() );
    	                    		 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	                    		 startActivities(new Intent[]{i, settingsIntent});
    					}
    		})
    		.setNegativeButton("Reload", new DialogInterface.OnClickListener() {
    					// Restarts the launch activity with CLEAR_TOP so onCreate runs again and
    					// repeats the connection check.
    					public void onClick(DialogInterface dialog, int id) 
    					{   
    						Intent i = getBaseContext().getPackageManager()
    	                   		 .getLaunchIntentForPackage( getBaseContext().getPackageName() );
    	                   		 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	                   		 startActivity(i);
    					}
    		});
    		AlertDialog alert = builder.create();
    		alert.show();
        }
        
    	AdView adView = (AdView) this.findViewById(R.id.adView); 
    	// Banner request that treats emulators as test devices.
    	AdRequest adRequest = new AdRequest.Builder() 
    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 
    	// All emulators 
    	.build(); 
    	//Start loading the ad in the background. 
    	adView.loadAd(adRequest); 
        
        next = (Button) findViewById(R.id.button2);
        halaman = (TextView) findViewById(R.id.textView2);
        awal =  (TextView) findViewById(R.id.textView3);
        akhir =  (TextView) findViewById(R.id.textView4);
        previous = (Button) findViewById(R.id.button1);
        screen = (WebView) findViewById(R.id.webView1);
        screen.getSettings().setJavaScriptEnabled(true);
        
        String summary = "<br /><br /><center><b>PenerbitNusa Publisher 2016 </b><br />"
        		+ "Novel : Dear Aldi <br />"
        		+ "Karya : Rina Sari</center>";
              
        // Title card shown while actual is still -1.
        screen.loadData(summary, "text/html", "utf-8");  
        // Queues the promo image on the main thread after the title card load, so whichever load
        // runs last decides what the web view shows.
        new GetPromo().execute("http://www.publisher.example/promobo/promo.jpg");
        
        next.setOnClickListener(this);
        previous.setOnClickListener(this);
        pages = getResources().getStringArray(R.array.country);
       
        // Logs every page string at info level, once per onCreate.
        for(String string : pages) {
        	Log.i("--: VALUE :--","string = " + string);
		}
    }
	               
    
    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
    	// The bookmark item is handled here, but control still falls through to the drawer toggle
    	// and the superclass, so the method's return value comes from those.
    	switch (item.getItemId()) {
        	case R.id.mark:
        		bm();
        		break;	            
        	default:
        		break;
    	}
    	
    	// The toggle claims the home button press and opens or closes the drawer.
    	if (mDrawerToggle.onOptionsItemSelected(item)) {
        	return true;
    	}
    	
    	return super.onOptionsItemSelected(item);
    }

  @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflate the menu; this adds items to the action bar if it is present.
    	getMenuInflater().inflate(R.menu.main, menu);
    	// Kept so bm() can swap the bookmark icon; bm() relies on the menu having been created.
    	mOptionsMenu=menu;
    	return super.onCreateOptionsMenu(menu);
    }  
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
    	super.onPostCreate(savedInstanceState);
    	// Sync the toggle state after onRestoreInstanceState has occurred.
    	mDrawerToggle.syncState();
    }

    /**
     * Closes the drawer after running the chosen action so the page is visible again.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                mDrawerLayout.closeDrawers();
        }
    }
          
    private void selectItem(int position) {    
    	
        // Positions follow drawerItem's order in onCreate; any other position does nothing.
        switch (position){
       case 0: 
           move();
           break;
       case 1: 
           bagikan();
           break;
       case 2: 
           rate();
           break;
       case 3: 
           cetak();
           break;
       case 4: 
           lain();
           break;
       case 5: 
           email(); 
           break;     
       case 6:
           like();
           break;
        default:
        	break;
        }   
    
    }  

    public void rate(){
    Uri uri = Uri.parse(paket);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
    }

    public void email(){
    	// The message/rfc822 type limits the chooser to email apps; if none handles it, a toast is
    	// shown instead.
    	Intent i = new Intent(Intent.ACTION_SEND);
    	i.setType("message/rfc822");
    	i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"info@publisher.example"});
    	i.putExtra(Intent.EXTRA_SUBJECT, "Halo PenerbitNusa!");
    	i.putExtra(Intent.EXTRA_TEXT   , "");
    	try {
    		startActivity(Intent.createChooser(i, "Send mail..."));
    	} catch (android.content.ActivityNotFoundException ex) {
    		Context context = getApplicationContext();
    		CharSequence text = "Aplikasi Email Tidak Ditemukan!";
    		int duration = Toast.LENGTH_SHORT;
    		Toast toast = Toast.makeText(context, text, duration);
    		toast.show();
    	}
    }

    public void like(){
    	Uri uri = Uri.parse("https://m.facebook.com/profile.php?id=100000000000000");
    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	startActivity(intent);
    }
    
    public void cetak(){
    	Uri uri = Uri.parse("https://m.facebook.com/commerce/shop/?page_id=100000000000000");
    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	startActivity(intent);
    }   
    
    public void lain(){
    	Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=PenerbitNusa+Dev");
    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	startActivity(intent);
    }
    
    /**
     * Shares a plain-text message that ends with the store link, sent directly without a chooser.
     */
    public void bagikan(){
    String msg = "Hai, ini ada novel bagus dari PenerbitNusa, judulnya Dear Aldi. Download yuk! "+paket;
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
    sendIntent.setType("text/plain");
    startActivity(sendIntent);
    }

    public void move() {
    	//untuk mencari halaman
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Cari Halaman : ");     
    	//input diberbentuk angka
    	final EditText input = new EditText(this);
    	// The phone keypad allows symbols such as + and #, which is why parsing below catches
    	// NumberFormatException.
    	input.setInputType(InputType.TYPE_CLASS_PHONE);
    	builder.setView(input);
    	//butuh pemberitahuan bahwa box tidak bisa dikosongkan
    	//seolah harus diisi
    	input.setHint("Jangan Kosong ...");     
    	
    	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    		m_Text = input.getText().toString();
    		// Empty input closes the dialog without any action.
    		if(!TextUtils.isEmpty(m_Text)){
    			// Page numbers are one-based and indexes zero-based. An entry of "12" sets actual
    			// to 11 and shows "12".
    			// An entry that is no whole number, such as a keypad symbol or one too long for an
    			// int, is out of range.
    			try {
    				ambil=Integer.valueOf(m_Text);
    			} catch (NumberFormatException e) {
    				ambil=-1;
    			}
    			// An entry of 0 is treated like 1, so it sets actual to 0 and shows page 1.
    			if(ambil==0){
    				actual=ambil;
    				new GetContent().execute();
    				awal.setText(Integer.toString(ambil+1));
    				akhir.setText(Integer.toString(end));
    				}
        		else if (ambil > end || ambil < 0){
        			Context context = getApplicationContext();
    				CharSequence text = "Halaman Tidak Ditemukan!";
    				int duration = Toast.LENGTH_SHORT;
    				Toast toast = Toast.makeText(context, text, duration);
    				toast.show();      				
        		}else{
        			actual=ambil-1;
        			new GetContent().execute();
	    			awal.setText(m_Text);
	    			akhir.setText(Integer.toString(end));  		
        		}     		
    		}
    	}
    	});
    	builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    	dialog.cancel();
    	}
    	});
    	builder.show();
    	}

    /**
     * Shows a blocking progress dialog, loads page actual (or an offline notice) on the main
     * thread, and dismisses the dialog afterwards. The String parameters and result are not used.
     */
    private class GetContent extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			dialog = ProgressDialog.show(Main.this, null, "Memuat Halaman...");
					
		}
		
		@Override  
		protected String doInBackground(String... params) { 
			Context context = getApplicationContext();
			try {
			if (isNetworkAvailable(context)){
				// actual is read when the task runs, not when it is created, so callers set actual
				// before execute(). pages needs at least end entries for the clamped indexes
				// to stay in range.
				final String page = pages[actual];
				// The web view may only be touched on the main thread.
				runOnUiThread(new Runnable() {
					public void run() {
						screen.setScrollY(0);
						screen.loadDataWithBaseURL("file:///android_asset/", htmlText+page, "text/html", "utf-8", null);
					}
				});
			}
			else
			{
				runOnUiThread(new Runnable() {
					public void run() {
						screen.setScrollY(0);
						screen.loadData(htmlText + "<center>Jaringan tidak tersedia, silahkan mencoba kembali...<center>", "text/html", "utf-8");
					}
				});
			}
			
					

			} catch  (Exception e){
				Log.e("Get Content", "Error in loading page: " + e.toString());
			}	
			return null;
			
			
		}
		@Override 
		protected void onPostExecute(String output) {
			super.onPostExecute(output);         
			dialog.dismiss();
		}
		}


	/**
	 * Loads the image at the URL passed to execute into the web view behind a progress dialog.
	 */
	private class GetPromo extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			dialog = ProgressDialog.show(Main.this, null, "Downloading...");
					
		}
		
		 @Override  
		    protected String doInBackground(String... params) { 
		        try {
		        	// The relative src resolves against the URL passed in, so 'promo.jpg' names
		        	// the file in that same directory.
		        	// The web view may only be touched on the main thread.
		        	runOnUiThread(new Runnable() {
		        		public void run() {
		        			screen.loadDataWithBaseURL(params[0], "<img src='promo.jpg' style='width: 100%' />", "text/html", "utf-8", null);
		        		}
		        	});
		        
		        } catch (Exception e) {
		        Log.e("Get Url", "Error in downloading: " + e.toString());
		    }
		    return null;
		}

    	@Override 
    	protected void onPostExecute(String result) {
    		super.onPostExecute(result);         
    		dialog.dismiss();
    	}
    	}

	
	/**
	 * One-time hint that long pages must be scrolled; called from onClick.
	 */
	public void tan(){
		CharSequence text = "Scroll Tulisan Untuk Melihat Keseluruhan Halaman";
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(this, text, duration);
		toast.show();
	}

	/**
	 * Bookmarks need actual of at least 1 because save(0) means no bookmark, so the first page,
	 * and the title card at -1, cannot be marked. For example, on page 5 (actual 4) with Mark 0,
	 * it stores 4 and switches to the marked icon. A second tap stores 0 and restores the unmarked
	 * icon. Mark starts at 0 on each launch and is not read from preferences. Every branch counts
	 * toward klik.
	 */
	public void bm(){
			if (actual<=0){
				Toast.makeText(this, "Halaman tidak bisa ditandai", Toast.LENGTH_SHORT).show();
				klik++;
			}
			else if (Mark==0 && actual>=1){
				mOptionsMenu.findItem(R.id.mark) .setIcon(R.drawable.ic_mark);
				int sekarang = actual+1;
				save(actual);
				Toast.makeText(this, "Menandai halaman "+sekarang, Toast.LENGTH_SHORT).show();
				Mark=1;
				klik++;
				}
			else {
				mOptionsMenu.findItem(R.id.mark).setIcon(R.drawable.ic_unmark);
				save(0);
				Toast.makeText(this, "Penanda halaman dilepas", Toast.LENGTH_SHORT).show();
				Mark=0;
				klik++;
			}
		}

	/**
	 * Writes the bookmark index under "page" in default shared preferences. apply() saves
	 * asynchronously, and 0 clears the bookmark.
	 */
	public void save(int masukan){ 
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Main.this); 
		SharedPreferences.Editor editor = pref.edit(); 
		editor.putInt("page", masukan);
	 	editor.apply(); 
	 	}
	
	/**
	 * Returns the stored index, or 0 when nothing is stored, which callers read as no bookmark.
	 */
	public int load(){ 
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Main.this); 
		return pref.getInt("page", 0);
	 	}
	 	 	
	
		@Override
		public void onClick(View view) {
			int id = view.getId(); 
			// Disable long-press on the page view
			screen.setOnLongClickListener(new View.OnLongClickListener(){
		        public boolean onLongClick(View v) {
		            return true;  } }); 
			screen.setLongClickable(false); 
			screen.setHapticFeedbackEnabled(false);
			
			// The first press from the title card (actual -1) moves to page 1, so the hint appears
			// on the next press from page 1.
			if (actual==0 && tanda==0){
				tan();
				tanda=tanda+1;
			}			
			// Load an interstitial whenever the click counter is a multiple of 30
			if (klik % 30 == 0 && actual>=1){
				loadInterstitialAd();
			}				
			if (id == R.id.button1) {      
				// Clamped at 0: from the title card (-1) or page 1, Previous shows page 1.
				actual = Math.max(0, actual - 1);
				new GetContent().execute();
				awal.setText(Integer.toString(actual+1));
				akhir.setText(Integer.toString(end));
				klik++;
			}
			if (id == R.id.button2) {
				// Clamped at end - 1: from -1 Next moves to index 0 (page 1), and at page 248 it
				// stays there.
				actual = Math.min(actual + 1, end - 1);
				new GetContent().execute();
				awal.setText(Integer.toString(actual+1));
				akhir.setText(Integer.toString(end));
				klik++;      
			}
		}
	
}
