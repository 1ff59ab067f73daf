/*
 * Builds the main menu: a dithered background sprite, a centred title and a child menu scene of
 * four sprite-and-text items, then sends item clicks to game screens. createScene loads the shared
 * preference handles on the resources manager on first use, stops the game sound and starts the
 * menu music when the "sound" preference allows it. onMenuItemClicked dispatches on the item ID.
 * Play, leaderboard and achievement actions are posted to the activity's UI thread. Leaderboard
 * and achievement views need a Games sign-in; without one, a user-initiated sign-in starts
 * instead.
 */
package com.alrorix.flyingbird.scene;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.alrorix.flyingbird.PreferencesActivity;
import com.alrorix.flyingbird.R;
import com.alrorix.flyingbird.base.BaseScene;
import com.alrorix.flyingbird.extras.Utils;
import com.alrorix.flyingbird.manager.SceneManager;
import com.alrorix.flyingbird.object.TextSpriteMenuItem;
import com.shephertz.app42.gaming.multiplayer.client.WarpClient;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    private MenuScene menuChildScene;
    /**
     * These IDs are passed to the menu items and matched in the click switch by value, so gaps
     * between them have no effect.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_LEADERBOARD = 1;
    private final int MENU_MEDALS = 3;
    private final int MENU_FACEBOOK = 4;
    private final int MENU_SETTINGS = 7;
	private IMenuItem facebookMenuItem;

	final int RC_RESOLVE = 5000;
	final int RC_UNUSED = 5001;
	private Text gameTitle;
	private WarpClient theClient;
	private boolean isConnected = false;
	private ProgressDialog progressDialog;

    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();

		// Both handles are set together, so checking one for null guards both, and a re-created
		// menu reuses the existing handles.
		if (resourcesManager.sharedpreferences == null){
			resourcesManager.sharedpreferences = activity.getSharedPreferences("flyingbird",Context.MODE_PRIVATE);

			resourcesManager.defaultsharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		}

		// The Text's character capacity is the title's length, so this Text cannot later show a
		// longer string.
		gameTitle = new Text(0,0, resourcesManager.font, activity.getString(R.string.app_name), activity.getString(R.string.app_name).length(), new TextOptions(HorizontalAlign.CENTER), vbom);
		// The title is centred horizontally and sits 140 units above the camera centre.
		gameTitle.setPosition(camera.getCenterX(), camera.getCenterY() + 140);
		attachChild(gameTitle);


		// Any exception from stopping the game sound is swallowed, so scene creation goes on to
		// the music step.
		try{
			resourcesManager.gameSound.stop();
		}catch(Exception e){

		}


        // If the "sound" key was never saved, the default true plays the menu music.
        if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true)){
            resourcesManager.menuSound.play();
        }

	}

	@Override
    public void onBackKeyPressed() {
        // Back ends the whole process rather than moving to another scene.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Returning true marks a click as handled; IDs with no case here, such as MENU_FACEBOOK,
        // fall to default and return false.
        switch (pMenuItem.getID()) {
            case MENU_PLAY:
            	Utils.roomID = "";
            	// The level select scene is loaded from a Runnable posted to the UI thread, not
            	// directly on the calling thread.
            	activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						SceneManager.getInstance().loadLevelSelectScene(engine);
						
					}
				});

                return true;
            case MENU_MEDALS:
				resourcesManager.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The else-if is the exact negation of the check above, so each click
						// either opens the view or starts sign-in.
						if (resourcesManager.getGameHelper().isSignedIn()) {
							// Achievements use request code 159 and the leaderboard uses
							// RC_UNUSED, so the activity's result handler can tell them apart.
							resourcesManager.activity.startActivityForResult(resourcesManager.getGameHelper().getGamesClient().getAchievementsIntent(), 159);
						}
						else if (!resourcesManager.getGameHelper().isSignedIn()) {
							resourcesManager.getGameHelper().beginUserInitiatedSignIn(activity);
						}
					}
				});
                return true;
            case MENU_LEADERBOARD:
				resourcesManager.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (resourcesManager.getGameHelper().isSignedIn()) {
							String leaderboardId = activity.getString(R.string.leaderboard_id);

							resourcesManager.activity.startActivityForResult(resourcesManager.getGameHelper().getGamesClient().getLeaderboardIntent(leaderboardId), RC_UNUSED);
						}
						else if (!resourcesManager.getGameHelper().isSignedIn()) {
							resourcesManager.getGameHelper().beginUserInitiatedSignIn(activity);
						}
					}
				});

                return true;
            case MENU_SETTINGS:
                // Settings opens a separate activity started directly, without posting to the UI
                // thread.
                Intent intentpreferences = new Intent(activity, PreferencesActivity.class);
                activity.startActivity(intentpreferences);

                return true;
            default:
                return false;
        }
    }

    private void createBackground() {
        attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom)
        {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) {
                    super.preDraw(pGLState, pCamera);
                    // Dithering is turned on after the parent's preDraw on every draw of the
                    // background.
                    pGLState.enableDither();
                }
            });
    }

	@Override
	public void createMultiplayerGame(){


	}

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);

		final TextSpriteMenuItem playMenuItem = new TextSpriteMenuItem(MENU_PLAY, resourcesManager.play_region,resourcesManager.fontsmall, activity.getString(R.string.menu_single), vbom);
		final TextSpriteMenuItem leaderboardMenuItem = new TextSpriteMenuItem(MENU_LEADERBOARD, resourcesManager.options_region,resourcesManager.fontsmall, activity.getString(R.string.menu_leaderboard), vbom);
		final TextSpriteMenuItem medalMenuItem = new TextSpriteMenuItem(MENU_MEDALS, resourcesManager.medal_region,resourcesManager.fontsmall, activity.getString(R.string.menu_achievements), vbom);
		final TextSpriteMenuItem settingsMenuItem = new TextSpriteMenuItem(MENU_SETTINGS, resourcesManager.settings_region,resourcesManager.fontsmall,activity.getString(R.string.menu_settings), vbom);

		facebookMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_FACEBOOK, resourcesManager.facebook_region, vbom),1.2f,1);

        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(leaderboardMenuItem);
        menuChildScene.addMenuItem(medalMenuItem);
        menuChildScene.addMenuItem(settingsMenuItem);


        // buildAnimations lets the menu animator lay out the items, so the play item's coordinates
        // read below come from that layout.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);

        float x = playMenuItem.getX();
        float y = playMenuItem.getY();

		// Items are placed relative to the play item's laid-out spot: at (x, y) the play item
		// moves to y-10, then medals, leaderboard and settings follow 70 units apart at y-80,
		// y-150 and y-220.
		playMenuItem.setPosition(x, y-10);
		medalMenuItem.setPosition(x, y - 80);
		leaderboardMenuItem.setPosition(x, y - 150);
		settingsMenuItem.setPosition(x, y - 220);

        // The Facebook item is offset 120 units left and 40 below the play item's laid-out
        // position.
        facebookMenuItem.setPosition(x - 120, y - 40);

        menuChildScene.setOnMenuItemClickListener(this);

        // The menu is attached as a child scene so it draws over this scene and receives the
        // touches.
        setChildScene(menuChildScene);
    }

}
