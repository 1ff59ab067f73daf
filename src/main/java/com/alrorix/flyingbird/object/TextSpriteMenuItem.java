/*
 * Attaches a Text child to a sprite menu item so each button carries its own label, and exposes it
 * as mText so the label can be read back.
 */
package com.alrorix.flyingbird.object;

import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * A sprite menu item with its label centred on it.
 */
public class TextSpriteMenuItem extends SpriteMenuItem {
    public Text mText;

    public TextSpriteMenuItem(int pID, ITextureRegion pTextureRegion, Font pFont, String pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pID, pTextureRegion, pVertexBufferObjectManager);
        // The child is placed in the sprite's own space at half its width and height, centring the
        // label; the capacity is the label's length, so longer text cannot be set later.
        mText = new Text(getWidth() / 2, getHeight() / 2, pFont, pText, pText.length(), new TextOptions(HorizontalAlign.CENTER), pVertexBufferObjectManager);
        attachChild(mText);
    }
}
