// Stand-in (stubs/) for AndEngine GLES2's LayoutGameActivity: the content is the game's layout, holding a RenderSurfaceView.
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	/** The layout is set first, so getRenderSurfaceViewID may look up the layout's other views. */
	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
		this.mRenderSurfaceView.setEngine(this.mEngine);
	}
}
