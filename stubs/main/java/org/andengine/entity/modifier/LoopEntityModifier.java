// Stand-in (stubs/) for AndEngine GLES2's LoopEntityModifier: repeats its modifier forever (restarted each loop); never finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		// Here getDuration() gives -1, unlike AndEngine's LoopModifier, which reports
		// Float.POSITIVE_INFINITY for a continuous loop.
		super(-1, null);
		this.mModifiers = new IEntityModifier[] {pEntityModifier};
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!this.mStarted) {
			this.mStarted = true;
			this.fireStarted(pItem);
		}
		final IEntityModifier modifier = this.mModifiers[0];
		float left = pSecondsElapsed;
		do {
			final float used = modifier.onUpdate(left, pItem);
			left -= used;
			if (!modifier.isFinished()) {
				break;
			}
			modifier.reset();
			if (used <= 0) {
				break;
			}
		} while (left > 0);
		return pSecondsElapsed;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
	}
}
