/*
 * The game-over panel: a 650x400 sprite with a title, the score, the best score and a play-again
 * button. The constructor lays out the children and starts loading an interstitial through AdMob
 * or MoPub. display() compares the score with the best score stored under "bestscored", saves any
 * new best, submits to the leaderboard and unlocks achievements. It also counts displays under
 * "ads" to decide when showAd() runs.
 */
package com.alrorix.flyingbird.extras;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alrorix.flyingbird.R;
import com.alrorix.flyingbird.manager.ResourcesManager;
import com.alrorix.flyingbird.object.TextSpriteMenuItem;
import com.mopub.mobileads.MoPubInterstitial;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelCompleteWindow extends Sprite
{
    private Text gameScore;
    private Text gameScorePrev;
     
    private Text txtgameover;
    private Text txtgameScore;
    private Text txtgameScorePrev;
     
    private VertexBufferObjectManager vbom;
     
    public TextSpriteMenuItem againButton;
     
    public int totalScore = 0;
     
    private ResourcesManager rm;
    
    private Activity activity;
    
	private MoPubInterstitial mInterstitial;
	private InterstitialAd interstitial;

     
    public LevelCompleteWindow(final VertexBufferObjectManager pSpriteVertexBufferObject, ResourcesManager resourcesManager, Camera camera, Activity activity)
    {
        // The child positions set below are in this sprite's local coordinates, with the title
        // near the top centre of the 650x400 area.
        super(0, 0, 650, 400, resourcesManager.complete_window_region, pSpriteVertexBufferObject);
         
        vbom = pSpriteVertexBufferObject;
        rm = resourcesManager;
        this.activity = activity;
         
        // Each label's capacity equals the length of its string, so it cannot later be set to
        // longer text.
        txtgameover = new Text(0, 0, rm.font, activity.getString(R.string.game_over), activity.getString(R.string.game_over).length(), new TextOptions(HorizontalAlign.CENTER), vbom);
        txtgameScore = new Text(0, 0, rm.fontsmall, activity.getString(R.string.score), activity.getString(R.string.score).length(),  new TextOptions(HorizontalAlign.LEFT), vbom);
        txtgameScorePrev = new Text(0, 0, rm.fontsmall, activity.getString(R.string.best), activity.getString(R.string.best).length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        // Capacity of 15 characters for the current score and 30 for the best score.
        gameScore = new Text(0, 0, rm.fontsmalldark, "", 15, new TextOptions(HorizontalAlign.LEFT), vbom);

        gameScorePrev = new Text(0, 0, rm.fontsmalldark, "", 30, new TextOptions(HorizontalAlign.LEFT), vbom);
         
        againButton = new TextSpriteMenuItem(0, rm.button_region, rm.fontsmall, activity.getString(R.string.playagain), pSpriteVertexBufferObject);
         
        txtgameover.setPosition(330, 335);
        txtgameScore.setPosition(110, 270);  
        gameScore.setPosition(270, 270);
        txtgameScorePrev.setPosition(370, 270);
        gameScorePrev.setPosition(530, 270); 
        againButton.setPosition(330, 90);
         
        againButton.mText.setColor(Color.GRAY);
         
        attachChild(gameScore);
        attachChild(gameScorePrev);
        attachChild(txtgameScore);
        attachChild(txtgameover);
        attachChild(txtgameScorePrev);
        attachChild(againButton);
        
		// Loading starts here so an interstitial may be ready by the time display calls showAd.
		initAd();
    }
    
    /**
     * The value "admob" of admob_or_mopub selects AdMob, and any other value selects MoPub.
     * Loading is posted to the UI thread, so mInterstitial stays null until that runnable has run.
     */
    public void initAd(){
    	try {
    		// set up ads	
    		if(activity.getString(R.string.admob_or_mopub).equals("admob"))
    		{
    			// Create the interstitial
    			interstitial = new InterstitialAd(activity);
	    		interstitial.setAdUnitId(activity.getString(R.string.admob_interstitialAd_id));
	
	    		// Create ad request.
	    		final AdRequest adRequest = new AdRequest.Builder()
	    		.build();
	    		
		    	// Begin loading your interstitial.
	    		activity.runOnUiThread(new Runnable(){
		 			public void run(){		 	
		 				interstitial.loadAd(adRequest);
					}
				});
    		}
    		else
    		{
	        	// get mopub interstitialAd
    			activity.runOnUiThread(new Runnable(){
		 			public void run(){	
		 				mInterstitial = new MoPubInterstitial(activity, activity.getString(R.string.mopub_interstitialAd_id));
		 				
		 				mInterstitial.setListener(new MoPubInterstitial.MoPubInterstitialListener(){
		 					@Override
		 					public void OnInterstitialLoaded(){}
		 					@Override
		 					public void OnInterstitialFailed(){
		 						// A failed load triggers another load at once, with no limit on
		 						// retries.
		 						mInterstitial.load();
		 					}
		 				});

		 				mInterstitial.load();
					}
				});
        	}
    	} catch (Exception e) {
			Log.e("Ads", e.getMessage());		}
    }
    
    /**
     * Shows the ad only if it has finished loading, and otherwise does nothing. It depends on
     * initAd() having created the ad object for the same network.
     */
    public void showAd(){
		try{
		if(activity.getString(R.string.admob_or_mopub).equals("admob")){
			activity.runOnUiThread(new Runnable() {
	             public void run() {
	            	 if (interstitial.isLoaded()) {
	            		 interstitial.show();
	            	 }
	             }
			});
		}else{
		    	activity.runOnUiThread(new Runnable(){
		 			public void run(){
		 				if(mInterstitial.isReady())
		 	                {
		 	                	mInterstitial.show();
		 	                }
		 			}
		 		});
		 	}
        } catch (Exception e) {
        	Log.v("Adview", e.getMessage());
        }
	}
     
    //Display the level complete window
    public void display(Scene scene, int score, Camera camera, Context context)
    {
         
        // Centres the window on the camera each time, so the camera can move between games.
        this.setPosition(camera.getCenterX(), camera.getCenterY());
         
        this.totalScore = score;
         
        //read previous high score    
        int prevScore = rm.sharedpreferences.getInt("bestscored", 0);
         
        gameScore.setText(totalScore+"");
         
        //only display if we have a previous high score
        if(prevScore > 0) gameScorePrev.setText(prevScore+"");
         
        //check if this is a new high score
        if(totalScore > prevScore)
        {
            writeBestScore(totalScore);
 
            gameScorePrev.setText(totalScore+"");

            rm.gh.submitScore(totalScore, context.getString(R.string.leaderboard_id), context );
            handleAchievements(totalScore, context);
            
        }else{
        	rm.gh.submitScore(prevScore, context.getString(R.string.leaderboard_id), context );
        	handleAchievements(prevScore, context);
        	
        }
         
        //make sure the text is at top
        gameScore.setZIndex(999);
        gameScorePrev.setZIndex(999);
        
        //show interstitialAd
        if(activity.getString(R.string.show_interstitialAd).equals("true")){
        	int nr = rm.sharedpreferences.getInt("ads", 0);
        	int settings = Integer.parseInt(activity.getString(R.string.show_interstitialAd_after_nr_of_popups));
        	
        	if(settings <= nr){
        		nr = 0;
        		showAd();
        	}
        	
        	nr++;
        	
        	// Write pref
	    	SharedPreferences.Editor editor = rm.sharedpreferences.edit();
	    	editor.putInt("ads", nr);
	        editor.commit();
        }
         
    }
    
    
    /**
     * The thresholds are strict and nested, so each one is reached only after the lower ones. A
     * score of 60 unlocks 10, 25 and 50, and a score of exactly 10 unlocks none. The unlocks are
     * requested again on every display.
     */
    public void handleAchievements(int totalScore, Context context){
    	
    	if(totalScore>10)
        {

        	//10 points achievement
        	rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_10_points), context );
            
        	if(totalScore>25)
            {
 
            	//25 points achievement
            	rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_25_points), context );

            	if(totalScore>50)
               {
            		
            	//50 points achievement	
            	rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_50_points), context );
            	
	            	if(totalScore>100)
					   {
	            		
			            //100 points achievement	
			            rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_100_points), context );
			            
			            	if(totalScore>200)
							   {
			            		
					            //200 points achievement	
					            rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_200_points), context );
				} 
		    }
		}
	  }   
	
    }
    }
     
    /**
     * commit() writes synchronously, so the new best is stored before display() goes on to submit
     * it.
     */
    public void writeBestScore(int bestScoreToWrite)
    {
    	 // Write highscore
    	SharedPreferences.Editor editor = rm.sharedpreferences.edit();
    	editor.putInt("bestscored", bestScoreToWrite);
        editor.commit();
    }
     
}
