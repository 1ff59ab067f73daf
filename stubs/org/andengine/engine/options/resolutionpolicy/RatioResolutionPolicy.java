// Stand-in for AndEngine: plain, no drawing.
package org.andengine.engine.options.resolutionpolicy;

/** No surface here to fit: the ratio is not used. */
public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
