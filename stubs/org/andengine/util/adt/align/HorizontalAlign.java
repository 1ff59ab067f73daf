// Stand-in for AndEngine: plain, no drawing.
package org.andengine.util.adt.align;

public enum HorizontalAlign { LEFT, CENTER, RIGHT }
