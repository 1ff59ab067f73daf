// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.font;

/** No glyphs are rendered here. */
public class Font {
    public void load() { }
    /**
     * Does nothing here, where AndEngine renders the letters into the font's texture.
     */
    public void prepareLetters(char... pCharacters) { }
}
