// Stand-in (stubs/) for AndEngine GLES2's IEntity: a node of the entity tree (top-left position, y down).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	IEntity getParent();

	void setParent(IEntity pEntity);

	void attachChild(IEntity pEntity) throws IllegalStateException;

	boolean detachChild(IEntity pEntity);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	boolean isVisible();

	void setVisible(boolean pVisible);

	float getY();

	void setPosition(float pX, float pY);

	int getZIndex();

	void setZIndex(int pZIndex);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
