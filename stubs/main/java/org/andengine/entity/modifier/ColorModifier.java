// Stand-in (stubs/) for AndEngine GLES2's ColorModifier: red, green, blue from..to over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ColorModifier extends EntityModifier {
	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setColor(this.value(0, pPercentage), this.value(1, pPercentage), this.value(2, pPercentage));
	}
}
