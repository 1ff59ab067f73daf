// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.texture;

/** No GL: there are no textures to manage. */
public class TextureManager {
}
