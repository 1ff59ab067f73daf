// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Keeps its text, which may hold no more characters than the capacity it was made with. No glyphs, so no size. */
public class Text extends Shape {
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mCharactersMaximum = pCharactersMaximum;
        this.setText(pText);
    }

    public CharSequence getText() { return this.mText; }

    public void setText(CharSequence pText) {
        // Too long a text throws IllegalArgumentException here; AndEngine's Text throws its own
        // OutOfCharactersException instead.
        if (pText.length() > this.mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' is longer than the " + this.mCharactersMaximum + " characters this Text can hold");
        }
        this.mText = pText;
    }
}
