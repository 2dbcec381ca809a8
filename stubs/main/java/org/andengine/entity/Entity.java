// Stand-in (stubs/) for AndEngine GLES2's Entity: the entity tree with transforms, modifiers and update handlers; no drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_ORDER = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pA, final IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private boolean mVisible = true;
	private int mZIndex;
	private Object mUserData;
	protected float mX, mY;
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mAlpha = 1;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public void attachChild(final IEntity pEntity) throws IllegalStateException {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		for (int i = 0; i < this.mChildren.size(); i++) {
			if (this.mChildren.get(i) == pEntity) {
				this.mChildren.remove(i);
				pEntity.setParent(null);
				return true;
			}
		}
		return false;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void sortChildren() {
		Collections.sort(this.mChildren, Z_ORDER);
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	/**
	 * All three components are ignored here, so the entity keeps no colour, unlike AndEngine,
	 * which stores the new red, green and blue.
	 */
	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	/**
	 * Only the alpha is kept from the Color, so getAlpha reflects it while red, green and blue are
	 * lost. AndEngine copies all four components.
	 */
	public void setColor(final Color pColor) {
		this.mAlpha = pColor.getAlpha();
	}

	/** Local to parent: scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, translate. */
	private void toParent(final float[] pPoint) {
		float x = this.mScaleCenterX + (pPoint[0] - this.mScaleCenterX) * this.mScaleX;
		float y = this.mScaleCenterY + (pPoint[1] - this.mScaleCenterY) * this.mScaleY;
		if (this.mRotation != 0) {
			final double r = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
			final float dx = x - this.mRotationCenterX, dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		pPoint[0] = x + this.mX;
		pPoint[1] = y + this.mY;
	}

	private void toLocal(final float[] pPoint) {
		float x = pPoint[0] - this.mX, y = pPoint[1] - this.mY;
		if (this.mRotation != 0) {
			final double r = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
			final float dx = x - this.mRotationCenterX, dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos + dy * sin;
			y = this.mRotationCenterY - dx * sin + dy * cos;
		}
		pPoint[0] = this.mScaleCenterX + (x - this.mScaleCenterX) / this.mScaleX;
		pPoint[1] = this.mScaleCenterY + (y - this.mScaleCenterY) / this.mScaleY;
	}

	/** Through the whole parent chain, the root's own transform included. */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] p = new float[] {pX, pY};
		this.toParent(p);
		return this.mParent == null ? p : this.mParent.convertLocalToSceneCoordinates(p[0], p[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = this.mParent == null ? new float[] {pX, pY} : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		this.toLocal(p);
		return p;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	/** A null handler is ignored. */
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		if (pUpdateHandler != null) {
			this.mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Modifiers (finished ones removed), then update handlers, then children; each over a snapshot. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Visible, rotation 0, scale 1, opaque, modifiers restarted, children reset; the position stays. */
	@Override
	public void reset() {
		this.mVisible = true;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mAlpha = 1;
		for (final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.reset();
		}
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			child.reset();
		}
	}
}
