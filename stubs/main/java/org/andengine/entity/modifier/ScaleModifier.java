// Stand-in (stubs/) for AndEngine GLES2's ScaleModifier: uniform scale from..to over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null, pFromScale, pToScale);
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		pItem.setScale(this.value(0, pPercentage));
	}
}
