// Stand-in (stubs/) for AndEngine GLES2's ScaleAtModifier: a ScaleModifier that first sets the entity's scale centre (which persists).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleAtModifier extends ScaleModifier {
	private final float mScaleCenterX, mScaleCenterY;

	public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale, final float pScaleCenterX, final float pScaleCenterY) {
		super(pDuration, pFromScale, pToScale);
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		pItem.setScaleCenter(this.mScaleCenterX, this.mScaleCenterY);
	}
}
