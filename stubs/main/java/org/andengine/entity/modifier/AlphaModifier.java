// Stand-in (stubs/) for AndEngine GLES2's AlphaModifier: alpha from..to over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, null, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setAlpha(this.value(0, pPercentage));
	}
}
