/*
 * Sets up the AndEngine activity in the order the engine calls it: engine options with a fixed
 * portrait camera, then resources, then the splash scene, then a timer that swaps the splash for
 * the menu. The banner view is created only when the show_banner string is "true", and it reaches
 * ResourcesManager through AdviewManager.adview together with the engine, camera, vertex buffer
 * manager and a new GameHelper. After startup the activity only routes the back key to whichever
 * scene SceneManager holds as current.
 */
package com.alrorix.flyingbird;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alrorix.flyingbird.base.GameHelper;
import com.alrorix.flyingbird.manager.AdviewManager;
import com.alrorix.flyingbird.manager.ResourcesManager;
import com.alrorix.flyingbird.manager.SceneManager;
import com.alrorix.flyingbird.object.CustomCamera;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: a 480 x 800 portrait camera, the banner ad, then the splash scene and,
 * after two seconds of engine time, the main menu.
 */
public class GameActivity extends BaseGameActivity {
    /**
     * Set in onCreateEngineOptions, which the engine calls first, so onCreateResources can hand
     * the same camera to ResourcesManager.
     */
    private CustomCamera camera;

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new CustomCamera(0, 0, 480, 800);
        // RatioResolutionPolicy scales the 480 by 800 view to the device while keeping that aspect
        // ratio.
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480, 800), camera);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // The flag is a string resource compared with "true", so any other value, including other
        // letter case, leaves the banner off.
        if (getString(R.string.show_banner).equals("true")) {
            AdviewManager.adview = new AdView(this);
            AdviewManager.adview.setAdSize(AdSize.BANNER);
            AdviewManager.adview.setAdUnitId(getString(R.string.admob_banner_id));
            // Added over the engine's view, anchored bottom centre and sized to the banner itself.
            addContentView(AdviewManager.adview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            AdviewManager.adview.loadAd(new AdRequest.Builder().build());
        }
        // Must run before onCreateResourcesFinished, because the splash scene built next reads its
        // region from ResourcesManager.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager(), new GameHelper(this),
                getString(R.string.leaderboard_id), AdviewManager.adview);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        // The timer counts engine update time, not wall time, so the menu appears once the engine
        // has advanced two seconds in total.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Removed from the engine inside its own callback so the menu scene is created
                // only once.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so Android never handles it; each scene decides what back
        // does, and the splash scene ignores it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
