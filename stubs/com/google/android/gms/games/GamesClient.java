// Stand-in for the Play Games client: plain, no network.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Signs in on connect, keeps what is submitted and unlocked, and names the screen each intent asks for. */
public class GamesClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    public final Map<String, Long> submittedScores = new HashMap<String, Long>();
    public final Set<String> unlockedAchievements = new HashSet<String>();
    private boolean mConnected;

    public GamesClient(Context pContext) { }

    /**
     * Connects at once with no callbacks; the Play client connects asynchronously.
     */
    public void connect() { this.mConnected = true; }
    public boolean isConnected() { return this.mConnected; }
    /**
     * Accepted even when disconnected, which the Play client refuses.
     */
    public void submitScore(String pLeaderboardId, long pScore) { this.submittedScores.put(pLeaderboardId, pScore); }
    public void unlockAchievement(String pAchievementId) { this.unlockedAchievements.add(pAchievementId); }
    public Intent getAchievementsIntent() { return new Intent(ACTION_SHOW_ACHIEVEMENTS); }

    public Intent getLeaderboardIntent(String pLeaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
    }
}
