// Stand-in (stubs/) for AndEngine GLES2's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private int mIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * An empty modifier list is accepted here (duration 0, finished on the first update);
	 * AndEngine throws IllegalArgumentException instead.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		super(sum(pEntityModifiers), null);
		this.mModifiers = pEntityModifiers;
		this.addModifierListener(pListener);
	}

	private static float sum(final IEntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final IEntityModifier modifier : pEntityModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	/** Time left over when one modifier ends goes on into the next. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.fireStarted(pItem);
		}
		float left = pSecondsElapsed;
		do {
			if (this.mIndex == this.mModifiers.length) {
				this.mFinished = true;
				this.fireFinished(pItem);
				break;
			}
			final IEntityModifier modifier = this.mModifiers[this.mIndex];
			left -= modifier.onUpdate(left, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			this.mIndex++;
		} while (left > 0 || this.mIndex == this.mModifiers.length);
		return pSecondsElapsed - left;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
	}

	@Override
	public void reset() {
		super.reset();
		this.mIndex = 0;
	}
}
