// Stand-in for AndEngine: plain, no drawing.
package org.andengine.engine.options;

/**
 * Only one orientation exists here; AndEngine also has landscape and sensor variants.
 */
public enum ScreenOrientation { PORTRAIT_FIXED }
