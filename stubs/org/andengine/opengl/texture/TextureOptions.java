// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture;

/** No GL: the filtering and wrap modes are names only. */
public enum TextureOptions { BILINEAR, BILINEAR_PREMULTIPLYALPHA, REPEATING_BILINEAR_PREMULTIPLYALPHA }
