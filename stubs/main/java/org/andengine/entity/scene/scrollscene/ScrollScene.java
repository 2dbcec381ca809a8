// Stand-in (stubs/) for the ScrollScene add-on (not part of AndEngine): a Scene of side-by-side pages, moved by sliding its own X.
package org.andengine.entity.scene.scrollscene;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScrollScene extends Scene implements IOnSceneTouchListener {
	private static final float MOVE_SECONDS = 0.3f;
	private static final float SLIDE_DISTANCE = 30;
	private static final float PAGE_CHANGE_DISTANCE = 100;

	private final float mPageWidth;
	private float mOffset;
	private final ArrayList<IAreaShape> mPages = new ArrayList<IAreaShape>();
	private final ArrayList<IOnScrollScenePageListener> mPageListeners = new ArrayList<IOnScrollScenePageListener>();
	private int mCurrentPage;
	private IEaseFunction mEaseFunction = EaseLinear.getInstance();
	private IEntityModifier mMoveModifier;
	private float mDownX, mDownSceneX;
	private boolean mSliding;

	public ScrollScene() {
		this(0, 0);
	}

	public ScrollScene(final float pPageWidth, final float pPageHeight) {
		this.mPageWidth = pPageWidth;
		this.setOnSceneTouchListener(this);
	}

	public void setOffset(final float pOffset) {
		this.mOffset = pOffset;
		this.layoutPages();
	}

	public void setEaseFunction(final IEaseFunction pEaseFunction) {
		this.mEaseFunction = pEaseFunction;
	}

	public void registerScrollScenePageListener(final IOnScrollScenePageListener pListener) {
		this.mPageListeners.add(pListener);
	}

	/** Attached as a child and laid out at x = index * (page width - offset). */
	public void addPage(final IAreaShape pPage) {
		this.mPages.add(pPage);
		this.attachChild(pPage);
		this.layoutPages();
	}

	private void layoutPages() {
		for (int i = 0; i < this.mPages.size(); i++) {
			this.mPages.get(i).setPosition(i * (this.mPageWidth - this.mOffset), this.mPages.get(i).getY());
		}
	}

	public int getPagesCount() {
		return this.mPages.size();
	}

	public void moveToNextPage() {
		if (this.mCurrentPage + 1 < this.mPages.size()) {
			this.moveToPage(this.mCurrentPage + 1);
		}
	}

	public void moveToPreviousPage() {
		if (this.mCurrentPage > 0) {
			this.moveToPage(this.mCurrentPage - 1);
		}
	}

	/** Slides the scene's own X to -page * (page width - offset); the listeners hear when the move starts and ends. */
	private void moveToPage(final int pPage) {
		this.mCurrentPage = pPage;
		if (this.mMoveModifier != null) {
			this.unregisterEntityModifier(this.mMoveModifier);
		}
		this.mMoveModifier = new MoveModifier(MOVE_SECONDS, this.getX(), -pPage * (this.mPageWidth - this.mOffset), this.getY(), this.getY(), this.mEaseFunction);
		this.mMoveModifier.addModifierListener(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
				for (final IOnScrollScenePageListener listener : ScrollScene.this.mPageListeners) {
					listener.onMoveToPageStarted(pPage);
				}
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				for (final IOnScrollScenePageListener listener : ScrollScene.this.mPageListeners) {
					listener.onMoveToPageFinished(pPage);
				}
			}
		});
		this.registerEntityModifier(this.mMoveModifier);
	}

	/** With two pages or more: a drag of 30 px or more slides the scene; a release 100 px or more from the start changes the page. */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if (this.mPages.size() < 2) {
			return false;
		}
		if (pSceneTouchEvent.isActionDown()) {
			this.mDownX = pSceneTouchEvent.getX();
			this.mDownSceneX = this.getX();
			this.mSliding = false;
			return true;
		}
		final float distance = pSceneTouchEvent.getX() - this.mDownX;
		if (pSceneTouchEvent.isActionMove()) {
			this.mSliding |= Math.abs(distance) >= SLIDE_DISTANCE;
			if (this.mSliding) {
				this.setX(this.mDownSceneX + distance);
			}
			return true;
		}
		int page = this.mCurrentPage;
		if (distance <= -PAGE_CHANGE_DISTANCE && page + 1 < this.mPages.size()) {
			page++;
		} else if (distance >= PAGE_CHANGE_DISTANCE && page > 0) {
			page--;
		}
		if (page != this.mCurrentPage || this.mSliding) {
			this.moveToPage(page);
		}
		return true;
	}

	public interface IOnScrollScenePageListener {
		void onMoveToPageStarted(int pPageNumber);

		void onMoveToPageFinished(int pPageNumber);
	}
}
