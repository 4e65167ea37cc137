/*
 * Android activity hosting the libGDX game. onCreate gives WreckingBallerApplication its storage,
 * link opener, OpenFeint bridge and quit dialog, starts Tapjoy, and builds a vertical layout with
 * a hidden ad strip above the game view. A Tapjoy display ad is requested first; if that fails, an
 * AdMob banner is requested, and an AdMob failure replaces that banner's children with a bundled
 * image. The back key is handled on the game thread, sending each scene to its parent scene or to
 * a scene-specific handler, with the quit dialog for the rest. Callbacks change views through
 * runOnUiThread or the inherited handler.
 */
package com.torvavik.wrckb;

import com.torvavik.wrckb.constants.Constants;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvavik.wrckb.ad.AdController;
import com.torvavik.wrckb.utils.ApplicationFinishHandler;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyDisplayAdSize;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;
import com.tapjoy.TapjoyLog;

public class WreckingBaller extends AndroidApplication implements AdListener, TapjoyDisplayAdNotifier, AdController, TapjoyFeaturedAppNotifier {
    private View gameView;
    /**
     * The game object whose scenes and camera the back key drives.
     */
    private WreckingBallerApplication app;
    private GameDatabase db;
    private LinearLayout layout;
    /**
     * Ad strip above the game; it stays GONE until an ad view is added, and showAd and hideAd
     * toggle it.
     */
    private FrameLayout adFrameLayout;
    private FrameLayout gameFrameLayout;
    /**
     * Stays null until the Tapjoy display ad fails and the AdMob fallback is created.
     */
    private AdView adView;
    private ApplicationFinishHandler finishHandler;
    private ImageView bannerView;
    /**
     * The ad strip's layout params, kept so getDisplayAdResponse can set the strip's height.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Stays null until Tapjoy returns a display ad; showAd checks it before showing the strip.
     */
    private View tapjoyAdView;
    
    @Override
	public void onBackPressed() {
    	// Posted to the libGDX thread so scene changes run on the same thread as the game's
    	// rendering.
    	Gdx.app.postRunnable(new Runnable() {
		    public void run() {
		    	// The camera is re-centred horizontally before any scene change.
		    	app.camera.position.x = WreckingBallerApplication.CAMERA_WIDTH / 2.0f;
				switch (app.getCurrentSceneId()) {
				case Constants.SCENE_LOGO:
					app.setScene(Constants.SCENE_MAIN_MENU);
					break;
				case Constants.SCENE_CHOOSE_GAME_MODE:
					app.setScene(Constants.SCENE_MAIN_MENU);
					break;
				case Constants.SCENE_GAME:
					app.onBackPressedDuringGame();
					break;
				case Constants.SCENE_GAME_OVER:
					app.stopGameOverMusic();
					app.onBackPressedDuringGameOver();
					break;
				case Constants.SCENE_CAMPAIGN_GLOBAL:
					app.setScene(Constants.SCENE_CHOOSE_GAME_MODE);
					break;
				case Constants.SCENE_CAMPAIGN_LOCAL:
					app.setScene(Constants.SCENE_CAMPAIGN_GLOBAL);
					break;
				case Constants.SCENE_CAMPAIGN_OBJECTIVES:
					app.setScene(Constants.SCENE_CAMPAIGN_LOCAL);
					break;
				case Constants.SCENE_SETTINGS:
					app.onBackPressedDuringSettings();
					break;
				case Constants.SCENE_PAUSE_GAME:
					app.setScene(Constants.SCENE_GAME);
					break;
				case Constants.SCENE_CREDITS:
					app.setScene(Constants.SCENE_MAIN_MENU);
					break;
				case Constants.SCENE_STORY:
					app.onBackPressedDuringStory(); 
					break;
				case Constants.SCENE_HELP:
					app.onBackPressedDuringHelp();
					break;
				default:
					// Scenes not listed above fall through to the quit dialog.
					finishHandler.finish();
				}
		    }
		});
	}
    @Override
    protected void onCreate (android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The game object receives its storage, link opener and OpenFeint bridge before
		// initializeForView hands it to libGDX.
		db = new GameDatabase(this);
		app = new WreckingBallerApplication(this);
		app.setGameDatabase(db);
		app.setLink(new Link(this));
		FeintEnabler feintEnabler = new FeintEnabler(this);
		app.setFeintInterface(feintEnabler);
		
		// Setup Tapjoy
        TapjoyLog.enableLogging(true);
		// Request Tapjoy Connect library
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		// Show a Featured App
		TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(this);
		
		// Create Tapjoy display ads
		TapjoyConnect.getTapjoyConnectInstance().setBannerAdSize(TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_640X100);
		// The result arrives in getDisplayAdResponse or, on failure, in
		// getDisplayAdResponseFailed.
		TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(this);
		
		// Builds the quit dialog on the UI thread: Yes finishes the activity from the game thread,
		// Rate opens the app's store page, and No only closes the dialog. Exceptions thrown while
		// building or showing it are swallowed.
		finishHandler = new ApplicationFinishHandler() {
			@Override
			public void finish() {
				runOnUiThread(new Runnable() {
				    public void run() {
				    	try {
					        new AlertDialog.Builder(WreckingBaller.this)
					        
					            .setIcon(android.R.drawable.ic_dialog_alert)
					            .setTitle(R.string.quit)
					            .setMessage(R.string.really_quit)
					            .setNeutralButton(R.string.Yes, new DialogInterface.OnClickListener() {
					     
					                public void onClick(DialogInterface dialog, int which) {
					                	Gdx.app.postRunnable(new Runnable() {
										    public void run() {
										    	WreckingBaller.this.finish();
										    }
										});
					                }
					     
					            })
					            .setPositiveButton(R.string.Rate, new DialogInterface.OnClickListener() {
		        
				                public void onClick(DialogInterface dialog, int which) {
				                	Gdx.app.postRunnable(new Runnable() {
									    public void run() {
									    	
									    	// STRING IS FOR ANDROID
									    	openLink("https://market.android.com/details?id=com.torvavik.wrckb&feature=search_result");
										    
									    }
									});
				                }
				            })
					            .setNegativeButton(R.string.No, null)
					            .show();
				    	} catch (Exception e) {
				    		
				    	}
				    }
				});
            }
		};
		app.setFinishHandler(finishHandler);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		config.resolutionStrategy = new FillResolutionStrategy();
		// libGDX sleeps 16 ms after handling touch events; useWakelock keeps the screen on while
		// the game runs.
		config.touchSleepTime = 16;
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = true;
		gameView = initializeForView (app, config);
		
		// Android requires window features to be requested before setContentView, which happens at
		// the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    layout = new LinearLayout(this);
	    layout.setOrientation(LinearLayout.VERTICAL);
		
	    bannerView = new ImageView(this);
	    bannerView.setImageResource(R.drawable.banner_fred);
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // Banner height in pixels is its dp height times the screen density; for example, a 50 dp
	    // banner at density 1.5 becomes 75 px.
	    int height = (int)(AdSize.BANNER.getHeight() * metrics.density);
		bannerView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height));
	    
	    adFrameLayout = new FrameLayout(this);
	    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
	    adFrameLayout.setLayoutParams(layoutParams);
	    layout.addView(adFrameLayout);
	    adFrameLayout.setVisibility(View.GONE);
	    
	    gameFrameLayout = new FrameLayout(this);
	    // The game frame fills the space left below the ad strip.
	    gameFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	    gameFrameLayout.addView(gameView);
		
		layout.addView(gameFrameLayout);
		setContentView(layout);
    }

	@Override
	protected void onDestroy() {
		// The database is closed before the activity is torn down.
		db.dispose();
		super.onDestroy();
	}
	
	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		// Clears the AdMob view's children and shows the bundled banner image inside it.
		adView.removeAllViews();
		adView.addView(bannerView);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// The AdMob view joins the ad strip only once an ad has loaded, then the strip is made
		// visible.
		runOnUiThread(new Runnable() {
	        public void run() {
	        	adFrameLayout.addView(adView);
	    	    adFrameLayout.setVisibility(View.VISIBLE);
	    	    adView.bringToFront();
	        }
	    });
	}
	
	/**
	 * Called from the game thread through Link and from the Rate button; it opens the URL with an
	 * ACTION_VIEW intent.
	 */
	public void openLink(String url) {
		  Uri uri=Uri.parse(url);
	      startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
	public void run(Runnable runnable) {
		// Posts to the handler inherited from AndroidApplication; hideAd, showAd and
		// FeintEnabler.initializeWithoutLoggingIn use it.
		handler.post(runnable);
	}

	@Override
	public void hideAd() {
		// Posts only when the strip is currently visible.
		if (adFrameLayout.getVisibility() == View.VISIBLE) {
			run(new Runnable() {
		        public void run() {
		        	adFrameLayout.setVisibility(View.GONE);
		        }
		    });
		}
	}

	@Override
	public void showAd() {
		// The strip is shown only when it is hidden and either a Tapjoy or an AdMob view exists.
		if ((adFrameLayout.getVisibility() != View.VISIBLE) && ((tapjoyAdView != null) || (adView != null))) {
			run(new Runnable() {
		        public void run() {
		        	adFrameLayout.setVisibility(View.VISIBLE);
		        }
		    });
		}
	}
	@Override
	public void getDisplayAdResponse(View view) {
		tapjoyAdView = view;
        int oldwidth = tapjoyAdView.getLayoutParams().width;
        int oldheight = tapjoyAdView.getLayoutParams().height;
        int newWidth = oldwidth;
        // With newWidth equal to oldwidth, a 640 by 100 ad gives 100 * 640 / 640 = 100, so the
        // strip takes the ad's own height.
        int newHeight = oldheight*newWidth/oldwidth; 
        layoutParams.height = newHeight;

		runOnUiThread(new Runnable() {
	        public void run() {
	    	    adFrameLayout.addView(tapjoyAdView);
	    	    adFrameLayout.setVisibility(View.VISIBLE);
	    	    tapjoyAdView.bringToFront();
	        }
	    });
	}

	@Override
	public void getDisplayAdResponseFailed(String error) {
		runOnUiThread(new Runnable() {
	        public void run() {
	    	    // Create an ad request.
	    	    AdRequest adRequest = new AdRequest();

	    	    // Fall back to an AdMob banner.
	    	    adView = new AdView(WreckingBaller.this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	    	    adView.loadAd(adRequest);
	    	    adView.setBackgroundColor(Color.WHITE);
	    	    adView.setAdListener(WreckingBaller.this);
	        }
	    });  
	}
	
	@Override
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredApObject) {
		// A featured app that arrives is shown at once as a full-screen ad.
		TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
	}

	@Override
	public void getFeaturedAppResponseFailed(String error) {
		Log.i("Wrecking Baller", "No Featured App to display: " + error);
	}
}
