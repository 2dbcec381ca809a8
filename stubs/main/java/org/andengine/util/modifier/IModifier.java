// Stand-in (stubs/) for AndEngine GLES2's IModifier: a change applied to an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by pSecondsElapsed; returns the seconds it used (less than given once it ends). */
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();

	boolean isFinished();

	/** The length in seconds, -1 when endless. */
	float getDuration();

	void addModifierListener(IModifierListener<T> pModifierListener);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}

	class DeepCopyNotSupportedException extends RuntimeException {
	}
}
