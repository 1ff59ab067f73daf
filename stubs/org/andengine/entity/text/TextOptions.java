// Stand-in for AndEngine: plain, no drawing.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    /**
     * The alignment is dropped here, where AndEngine keeps it to lay out lines.
     */
    public TextOptions(HorizontalAlign pHorizontalAlign) { }
}
