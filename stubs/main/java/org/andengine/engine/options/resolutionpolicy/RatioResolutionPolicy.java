// Stand-in (stubs/) for AndEngine GLES2's RatioResolutionPolicy: the ratio is not applied (no drawing).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
