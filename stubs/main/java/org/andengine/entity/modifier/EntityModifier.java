// Stand-in (stubs/) for AndEngine GLES2's entity modifier base: timing, easing, listeners and deep copy of the stand-in modifiers.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier, Cloneable {
	protected final float mDuration;
	private final IEaseFunction mEaseFunction;
	/** Pairs of from and to values. */
	private final float[] mFromTo;
	/** Nested modifiers of Sequence, Parallel and Loop. */
	protected IEntityModifier[] mModifiers = new IEntityModifier[0];
	private ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<IModifierListener<IEntity>>();
	protected float mSecondsElapsed;
	protected boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction, final float... pFromTo) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
		this.mFromTo = pFromTo;
	}

	/** The first update applies the from values and fires started; the last applies exactly the to values and fires finished. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onStarted(pItem);
			this.onSetValues(pItem, 0);
			this.fireStarted(pItem);
		}
		final float used;
		if (this.mSecondsElapsed + pSecondsElapsed >= this.mDuration) {
			used = this.mDuration - this.mSecondsElapsed;
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onSetValues(pItem, this.mFinished ? 1 : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if (this.mFinished) {
			this.fireFinished(pItem);
		}
		return used;
	}

	protected void onStarted(final IEntity pItem) {
	}

	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	/** The i-th value at the given progress; exactly the to value once finished. */
	protected float value(final int pIndex, final float pPercentage) {
		final float from = this.mFromTo[2 * pIndex], to = this.mFromTo[2 * pIndex + 1];
		return this.mFinished ? to : from + (to - from) * pPercentage;
	}

	protected void fireStarted(final IEntity pItem) {
		for (int i = 0; i < this.mListeners.size(); i++) {
			this.mListeners.get(i).onModifierStarted(this, pItem);
		}
	}

	protected void fireFinished(final IEntity pItem) {
		for (int i = 0; i < this.mListeners.size(); i++) {
			this.mListeners.get(i).onModifierFinished(this, pItem);
		}
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		if (pModifierListener != null) {
			this.mListeners.add(pModifierListener);
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	/** A fresh copy (nested modifiers copied too), without listeners. */
	@Override
	public IEntityModifier deepCopy() throws DeepCopyNotSupportedException {
		final EntityModifier copy;
		try {
			copy = (EntityModifier) this.clone();
		} catch (final CloneNotSupportedException e) {
			throw new DeepCopyNotSupportedException();
		}
		copy.mListeners = new ArrayList<IModifierListener<IEntity>>();
		copy.mModifiers = new IEntityModifier[this.mModifiers.length];
		for (int i = 0; i < this.mModifiers.length; i++) {
			copy.mModifiers[i] = this.mModifiers[i].deepCopy();
		}
		copy.reset();
		return copy;
	}
}
