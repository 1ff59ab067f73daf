/*
 * Holds a static field that scenes share without passing it around.
 */
package com.alrorix.flyingbird.extras;

public class Utils {
    /** The multiplayer room joined; the main menu clears it before a single-player game. */
    public static String roomID;
}
