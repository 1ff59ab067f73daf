// Stand-in for AndEngine: plain, no drawing.
package org.andengine.audio.music;

/** Nothing is heard here: a music keeps only whether it plays. */
public class Music {
    private boolean mPlaying;

    public void play() { this.mPlaying = true; }
    public void pause() { this.mPlaying = false; }
    public void stop() { this.mPlaying = false; }
    public boolean isPlaying() { return this.mPlaying; }
    /**
     * Looping and volume are ignored here, unlike AndEngine's music.
     */
    public void setLooping(boolean pLooping) { }
    public void setVolume(float pVolume) { }
}
