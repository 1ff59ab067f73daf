/*
 * Wraps one GamesClient made for the activity and uses its connection state as the signed-in test,
 * so score and achievement calls do nothing while it is not connected.
 */
package com.alrorix.flyingbird.base;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.games.GamesClient;

/**
 * Signs the player in to Play Games and sends scores and achievements there. Nothing is sent
 * while signed out.
 */
public class GameHelper {
    /**
     * Created once per GameHelper; every method here goes through this one client.
     */
    private final GamesClient mGamesClient;

    public GameHelper(Activity activity) {
        mGamesClient = new GamesClient(activity);
    }

    public boolean isSignedIn() {
        return mGamesClient.isConnected();
    }

    public GamesClient getGamesClient() {
        return mGamesClient;
    }

    public void beginUserInitiatedSignIn(Activity activity) {
        // Only starts connecting; isSignedIn turns true once the client reports it is connected.
        mGamesClient.connect();
    }

    public void submitScore(int score, String leaderboardId, Context context) {
        // While signed out the score is dropped, not kept for later.
        if (isSignedIn()) {
            mGamesClient.submitScore(leaderboardId, score);
        }
    }

    public void unlockAchievement(String achievementId, Context context) {
        if (isSignedIn()) {
            mGamesClient.unlockAchievement(achievementId);
        }
    }
}
