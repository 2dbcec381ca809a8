// Stand-in (stubs/) for AndEngine GLES2's ParallelEntityModifier: runs its modifiers together; ends with the longest.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	/**
	 * An empty modifier list is accepted here (duration 0, finished on the first update);
	 * AndEngine throws IllegalArgumentException instead.
	 */
	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(longest(pEntityModifiers), null);
		this.mModifiers = pEntityModifiers;
	}

	private static float longest(final IEntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final IEntityModifier modifier : pEntityModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.fireStarted(pItem);
		}
		float used = 0;
		boolean finished = true;
		for (final IEntityModifier modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			finished &= modifier.isFinished();
		}
		if (finished) {
			this.mFinished = true;
			this.fireFinished(pItem);
		}
		return used;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
	}
}
