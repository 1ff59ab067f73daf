// Stand-in for AndEngine: plain, no drawing.
package org.andengine.audio.music;

/** Nothing is mixed here: the manager only hands music out. */
public class MusicManager {
}
