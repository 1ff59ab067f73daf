/*
 * Holds a single shared instance that loads AndEngine textures, fonts and music from the app's
 * assets and exposes them as public fields for scenes to read. prepareManager must run first,
 * because it stores the engine, activity, camera and other handles that every loader dereferences.
 * Each screen then has its own loader: a splash atlas, a menu atlas with fonts and looping music,
 * a level-select atlas with a button sound, and a game atlas partly chosen by player type, plus a
 * separate repeating ground texture. Images are packed into buildable atlases, which are built and
 * then uploaded. The unload and reload methods reuse atlases already built rather than recreating
 * their regions.
 */
package com.alrorix.flyingbird.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.alrorix.flyingbird.GameActivity;
import com.alrorix.flyingbird.base.GameHelper;
import com.alrorix.flyingbird.object.CustomCamera;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    //---------------------------------------------
    // TEXTURES
    //---------------------------------------------
	public TextureRegion medal_region;
	public TextureRegion settings_region;
	public TextureRegion facebook_region;
	public TextureRegion help_region;
	public TextureRegion options_region;
	public TextureRegion sound_region;
	public TextureRegion nosound_region;
	/**
	 * Three frames side by side (3 columns, 1 row), cut from the player sheet that
	 * loadGameGraphics picks.
	 */
	public ITiledTextureRegion player_region;
	public TextureRegion button_region;
	public TextureRegion cloudRegion;
	public TextureRegion pillarRegion;
	public ITextureRegion menu_background_region;
	public ITextureRegion game_background_region1;
	public ITextureRegion game_background_region2;
	public ITextureRegion game_background_region3;
	public ITextureRegion game_background_region4;
	public ITextureRegion game_background_region5;

    /**
     * Kept in its own atlas with repeating wrap, so it can be drawn wider than the image and tile.
     */
    public ITextureRegion repeatingGroundRegion;

    public ITextureRegion player_background_region;
	public ITextureRegion plane1_region;
	public ITextureRegion lvlnext_region;
	public ITextureRegion lvlprev_region;
	public ITextureRegion plane2_region;
	public ITextureRegion plane3_region;
	public ITextureRegion plane4_region;
	public TextureRegion play_region;
	public ITextureRegion splash_region;
	
	
	//other textures
	public Map<String,ITextureRegion> listOtherTextures = new HashMap<String,ITextureRegion>();

	public ITextureRegion complete_window_region;

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    public String leaderboardID;
   
	
    //---------------------------------------------
    // SOUNDS
    //---------------------------------------------
    
    public Music sndFly;
    public Music sndFail;
    public Music coinSound;
    public Music menuSound;
    public Music buttonSound;
    public Music gameSound;
	public Music explosionSound;
	public Music laserSound;
	public Music gameoverSound;
	public Music goalSound;
	public Music punchSound;
	public Music tickSound;

    
    //---------------------------------------------
    // FONTS
    //---------------------------------------------
    
    public Font font;
    public Font fontsmall;
    public Font fontsmalldark;
	public Font fonttitle;
	

    //---------------------------------------------
    // MISC
    //---------------------------------------------

    public BuildableBitmapTextureAtlas gameTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas levelmenuTextureAtlas;
    public int page; 
    public GameActivity activity;
    public CustomCamera camera;
    public VertexBufferObjectManager vbom;
    public Engine engine;

    public GameHelper gh;

    /**
     * Created eagerly when the class loads. Every caller shares this one object, so each loader
     * below overwrites fields that all scenes see.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * Private store named in prepareManager, kept apart from defaultsharedpreferences, which is
	 * the app's default store.
	 */
	public SharedPreferences sharedpreferences;
	private BitmapTextureAtlas splashTextureAtlas;

	public SharedPreferences defaultsharedpreferences;

	private BitmapTextureAtlas repeatingGroundAtlas;

	public AdView ads;
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    
    public GameHelper getGameHelper() {
		return gh;
	}

	/**
	 * Runs graphics, then music, then fonts. Each step needs prepareManager to have set activity
	 * and engine first, or it throws NullPointerException.
	 */
	public void loadMenuResources()
    {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }


    /**
     * playerType picks the player sprite sheet, and only the values 1 to 4 are handled.
     */
    public void loadGameResources(int playerType)
    {
        loadGameGraphics(playerType);
        loadGameFonts();
        loadGameAudio();
    }

    
    private void loadMenuGraphics()
    {
        // The asset base path is global to the region factory, so it must be set here before the
        // createFromAsset calls. For example, "play.png" resolves to gfx/menu/play.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // A buildable atlas lets the builder choose positions. Regions are therefore created
        // without coordinates and only become valid after build.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
        sound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound.png");
        nosound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "nosound.png");
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
        medal_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "achievements.png");
        facebook_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "facebook.png");
        settings_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "settings.png");
        options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "options.png");
        help_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "help.png");
        
        try
        {
            // Packs all nine images with one pixel between neighbours and no border or padding. If
            // packing fails, the exception skips load() and is only logged, so the menu regions
            // are never uploaded.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.menuTextureAtlas.load();
        } 
        catch (final TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }
    
    private void loadMenuAudio()
    {
        try {
			 
        	// Each clip is streamed through the engine's music manager, which needs the engine
        	// from prepareManager. On failure the exception is only printed, and menuSound keeps
        	// its prior value, which is null on a first load.
        	menuSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/menu.wav");
        	menuSound.setLooping(true);
        	menuSound.setVolume(0.5f);
        	
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private void loadMenuFonts()
    {
        // FontFactory keeps its own base path, separate from the texture factory's path, so
        // "font.ttf" resolves to font/font.ttf.
        FontFactory.setAssetBasePath("font/");
        // Each font needs its own texture. The size-90 title font gets 1024x1024, while the
        // size-50 and size-30 fonts use 256x256.
        ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ITexture title = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ITexture small = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ITexture smalldark = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Arguments are size 50, antialiasing on, white fill, and a stroke of width 2 in black.
        // The small variants differ only in size (30) and stroke colour (white or gray).
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
        font.load();
        // prepareLetters renders the listed characters into the texture ahead of use. Only digits
        // and lowercase letters are listed here, and the small fonts add ".".
        font.prepareLetters("0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
        fontsmall = FontFactory.createStrokeFromAsset(activity.getFontManager(), small, activity.getAssets(), "font.ttf", 30, true, Color.WHITE, 2, Color.WHITE);
        fontsmall.load();
        fontsmall.prepareLetters("0123456789.abcdefghijklmnopqrstuvwxyz".toCharArray());
        fontsmalldark = FontFactory.createStrokeFromAsset(activity.getFontManager(), smalldark, activity.getAssets(), "font.ttf", 30, true, Color.WHITE, 2, Color.GRAY);
        fontsmalldark.load();
        fontsmalldark.prepareLetters("0123456789.abcdefghijklmnopqrstuvwxyz".toCharArray());
        fonttitle = FontFactory.createStrokeFromAsset(activity.getFontManager(), title, activity.getAssets(), "font.ttf", 90, true, Color.WHITE, 2, Color.WHITE);
        fonttitle.load();
        // The title font prepares only the characters of this phrase, including the space.
        fonttitle.prepareLetters("waterpolo ".toCharArray());
    }
   
    private void loadGameGraphics(int playerType)
    {
        // A new map is created on each call, which drops the keys stored by any earlier game load.
        // getGameTexture therefore sees only this load's backgrounds.
        listOtherTextures = new HashMap<String,ITextureRegion>();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        // At 4096x4096 this atlas holds the five backgrounds, the player sheet, and the window,
        // button, cloud and pillar images. The ground is kept out because it needs a different
        // wrap mode.
        gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        game_background_region1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "backgrounds/game_background1.png");
        game_background_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "backgrounds/game_background2.png");
        game_background_region3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "backgrounds/game_background3.png");
        game_background_region4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "backgrounds/game_background4.png");
        game_background_region5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "backgrounds/game_background5.png");

        // Scenes fetch backgrounds through getGameTexture using the keys background1 to
        // background5.
        listOtherTextures.put("background1",game_background_region1);
        listOtherTextures.put("background2",game_background_region2);
        listOtherTextures.put("background3",game_background_region3);
        listOtherTextures.put("background4",game_background_region4);
        listOtherTextures.put("background5",game_background_region5);


        // Texture wrap is a per-texture setting, so the ground gets a dedicated 256x256 atlas. Its
        // image is placed at (0,0) and loaded at once, with no build step.
        repeatingGroundAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
        repeatingGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(repeatingGroundAtlas, activity, "ground.png", 0, 0);
        repeatingGroundAtlas.load();


    	// For any playerType other than 1 to 4, no sheet is packed. player_region then keeps
    	// whatever the previous load left, or null if there was none.
    	switch (playerType) {
		case 1:
			player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player/player.png", 3, 1);
			break;
		case 2:
			player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player/player2.png", 3, 1);
			break;
		case 3:
			player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player/player3.png", 3, 1);
			break;
		case 4:
			player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player/player4.png", 3, 1);
			break;

		default:
			break;

		}
    	complete_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "levelCompleteWindow.png");
    	button_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "sharebutton.png");
    	// This overload takes the AssetManager instead of the Context, and the same gfx/game/ base
    	// path applies.
    	cloudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(), "cloud.png");
    	pillarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity.getAssets(), "pillar.png");

    	try
        {
            // Uses the same packing as the menu atlas. On failure nothing in this atlas is
            // uploaded, although the ground texture loaded above already was.
            this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.gameTextureAtlas.load();
        } 
        catch (final TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }
    
    /**
     * Returns null for an unknown key, and also before any game load because the map starts empty.
     */
    public ITextureRegion getGameTexture(String type){
    	return listOtherTextures.get(type);
    }
    
    private void loadGameFonts()
    {
    }
    
    private void loadGameAudio()
    {
        try {
                // All clips load inside one try. If one asset fails, the clips after it in this
                // block stay unassigned, or keep the previous game's objects.
                this.coinSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/star.ogg");
                this.goalSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/goal.wav");
                this.punchSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/punch.wav");
                this.tickSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/tick.wav");
                this.tickSound.setVolume(1.5f);
                this.goalSound.setVolume(1.2f);
                this.punchSound.setVolume(0.7f);
                this.gameoverSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/gameover.wav");
                this.gameSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/game.wav");
                // Only gameSound loops in this method, as menuSound does for the menu.
                this.gameSound.setLooping(true);
                this.gameSound.setVolume(0.5f);
                this.explosionSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/explosion.wav");
                this.laserSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/laser.wav");
                this.laserSound.setVolume(0.7f);
                this.explosionSound.setVolume(0.7f);
                 this.sndFail = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/fail.wav");
                 this.sndFly = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/fly.wav");
        } catch (IOException e) {
                e.printStackTrace();
        }

    }

    public void unloadGameTextures()
    {
    }
    
    
    
    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/splash/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Uses a plain atlas with the image placed at (0,0), so no build step is needed before
        // load.
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    
    public void unloadSplashScreen()
    {
        // Requires loadSplashScreen to have run first; otherwise splashTextureAtlas is null.
        splashTextureAtlas.unload();
        splash_region = null;
    }
    
    public void unloadMenuTextures()
    {
        // Frees only the uploaded texture. The atlas and its regions remain, so loadMenuTextures
        // can re-upload without rebuilding. Both methods need loadMenuGraphics to have run first.
        menuTextureAtlas.unload();
    }
    
    public void loadMenuTextures()
    {
        menuTextureAtlas.load();
    }

    /**
     * Must be called before any load method, since they all read activity and engine from the
     * instance. A later call replaces these handles for every user of the singleton.
     */
    public static void prepareManager(Engine engine, GameActivity activity, CustomCamera camera, VertexBufferObjectManager vbom, GameHelper gh, String leaderboardID, AdView ads)
    {
    	getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().gh = gh;
        getInstance().leaderboardID = leaderboardID;
      
        // Context.MODE_PRIVATE makes this named store readable only by this app.
        getInstance().sharedpreferences = activity.getSharedPreferences("waterpolo", Context.MODE_PRIVATE);
        getInstance().defaultsharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        
        getInstance().ads = ads;
        
        
    }

    public static ResourcesManager getInstance()
    {
        return INSTANCE;
    }

    public void showAd(boolean b) {
	
}

	public void loadLevelMenuGraphics(int level) {
		// The base path is reset to gfx/game/, so "select/1.png" resolves to gfx/game/select/1.png
		// and the background to gfx/game/menu/menu_background.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// Packs the background, the four selectable player images and the next/prev arrows.
		levelmenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		player_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "menu/menu_background.png");
		plane1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "select/1.png");
		plane2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "select/2.png");
		plane3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "select/3.png");
		plane4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "select/4.png");
		
    	lvlnext_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "next.png");
    	lvlprev_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelmenuTextureAtlas, activity, "prev.png");
        try 
        {
	   
	    	// buttonSound loads here with the level-select graphics, not with the menu. On failure
	    	// it keeps its previous value.
	    	buttonSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/bonus.wav");
	    
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    	 try 
         {
             // Build and load sit in their own try, so a failed sound load above does not stop the
             // atlas from being packed.
             this.levelmenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
             this.levelmenuTextureAtlas.load();
         } 
         catch (final TextureAtlasBuilderException e)
         {
             Debug.e(e);
         }
		
		
	}



    public void loadLevelSelectTextures()
    {
    	// Re-uploads the atlas built by loadLevelMenuGraphics. Calling it before that throws
    	// NullPointerException.
    	levelmenuTextureAtlas.load();
    }


	/**
	 * Maps 1 to 4 onto plane1_region to plane4_region, and any other number returns null. A null
	 * planeNumber throws NullPointerException when the switch unboxes it.
	 */
	public ITextureRegion getPlane(Integer planeNumber, ResourcesManager instanceManager) {
		switch (planeNumber) {
		case 1:
			return plane1_region;

		case 2:
			return plane2_region;
		case 3:
			return plane3_region;
		case 4:
			return plane4_region;
		default:
			break;
		}
		return null;
	}



	
}
