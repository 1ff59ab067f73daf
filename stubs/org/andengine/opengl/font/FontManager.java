// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.font;

/** No GL: there are no font textures to manage. */
public class FontManager {
}
