/*
 * Shows a full-screen tutorial image with an exit button as a child overlay on the engine's
 * current scene. miniTutorialPreview decides whether to show it. From "main_menu" it always shows;
 * from elsewhere it shows only while a counter read through helper is below 3, and otherwise a
 * "Game" origin goes straight to SubMenuCategoriesSelectedActivity. Showing attaches this scene as
 * a child scene and hides every HUD child. The exit button clears the child scene, shows the HUD
 * children again and, for a "Game" origin, opens the same sub menu activity and finishes the
 * current one. Textures load in the constructor, so each new instance loads its own atlases.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Intent;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneMiniLevelTutorial extends CameraScene{
	
	private Scene scene;
	
	private final BaseGameActivity baseGameActivity;
	private final Camera camera;
	private Helper helper;
	/**
	 * Origin tag compared with "Game" and "main_menu"; it must be non-null wherever equals is
	 * called on it, as in the exit handler.
	 */
	private String whereDidYouCome;
	
	private final static  int MENU_ITEM_BACKGROUND = 0;
	private final static  int MENU_ITEM_OKAY = 1;
	
	private ButtonSprite buttonSpriteExit;
	
	public SceneMiniLevelTutorial(BaseGameActivity baseGameActivity, Camera camera,Helper helper, String whereDidYouCome){
		super(camera);
		this.baseGameActivity = baseGameActivity;
		this.camera=camera;
		this.helper=helper;
		this.whereDidYouCome=whereDidYouCome;
		// createSprites loads both textures through the texture methods below, so every
		// construction creates and loads two new atlases.
		createSprites();
	}
	
	private void createSprites(){
		Sprite background = new Sprite(0, 0, textureRegionBackground(), getVertexBufferObjectManager());
		attachChild(background);
		

		// The exit button's region has two tiles, which ButtonSprite uses as its normal and
		// pressed frames.
		buttonSpriteExit = new ButtonSprite(400, 0, tiledTextureRegionExitButton(), getVertexBufferObjectManager());
		buttonSpriteExit.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Closes the overlay by clearing the child of whatever scene the engine currently
				// shows, which is the scene getMiniTutorial attached this one to.
				baseGameActivity.getEngine().getScene().clearChildScene();
				reset();
				
				// The HUD restore and the jump to the category list both sit inside this check, so
				// with no HUD the button only closes the overlay.
				if(camera.getHUD() != null){
					for (int i = 0; i < camera.getHUD().getChildCount(); i++){
						camera.getHUD().getChildByIndex(i).setVisible(true);
					}
					
					// Leaving a level through the tutorial returns to the category screen and ends
					// the game activity; other origins just resume under the removed overlay.
					if(whereDidYouCome.equals("Game")){
						Intent subMenuActivityIntent = new Intent(baseGameActivity, SubMenuCategoriesSelectedActivity.class);
						baseGameActivity.startActivity(subMenuActivityIntent);
						baseGameActivity.finish();
					}
				}
			}
			
		});
		registerTouchArea(buttonSpriteExit);
		attachChild(buttonSpriteExit);
		
	}
	
	private TextureRegion textureRegionBackground()   {
	    // The asset base path is static factory state shared by every loader, so each texture
	    // method sets its own folder right before creating a region; without this the asset would
	    // be looked up in whichever folder was set last.
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/miniTutorial/");
	    final BitmapTextureAtlas bitmapTextureAtlasBackground = new BitmapTextureAtlas(
	    		baseGameActivity.getTextureManager(),512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    
	    final TextureRegion textureRegionBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
	    		bitmapTextureAtlasBackground, baseGameActivity, "tutorial.jpg",0, 0);
	    		
	    // load hands the atlas to the texture manager; the region can be drawn only after this.
	    bitmapTextureAtlasBackground.load();
	    return textureRegionBackground;
	}
	
	private ITiledTextureRegion tiledTextureRegionExitButton()   {
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/shop/");
	    final BitmapTextureAtlas bitmapTextureAtlasOkayButton = new BitmapTextureAtlas(
	    		baseGameActivity.getTextureManager(),96, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    
	    // exit.png is cut into 2 columns and 1 row, so a 96-pixel-wide image gives two
	    // 48-pixel-wide tiles.
	    final ITiledTextureRegion tiledTextureRegionOkayButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
	    		bitmapTextureAtlasOkayButton, baseGameActivity, "exit.png",0, 0,2,1);
	    		
	    bitmapTextureAtlasOkayButton.load();
	    return tiledTextureRegionOkayButton;
	}
	
	private VertexBufferObjectManager getVertexBufferObjectManager(){
		return baseGameActivity.getVertexBufferObjectManager();
	}
	
	
	public void miniTutorialPreview(){
		
		if(!"main_menu".equals(whereDidYouCome)){
			// outside the main menu the tutorial is shown only the first few times
			if(helper.getMiniTutorialPreviewToPreference() < 3){
				getMiniTutorial();
				// The counter is raised only when the overlay is shown, so it stops growing once
				// it reaches 3.
				helper.setMiniTutorialPreviewToPreference(helper.getMiniTutorialPreviewToPreference()+1);
			}else{
				if(whereDidYouCome.equals("Game")){
					Intent subMenuActivityIntent = new Intent(baseGameActivity, SubMenuCategoriesSelectedActivity.class);
					baseGameActivity.startActivity(subMenuActivityIntent);
					baseGameActivity.finish();
				}
			}
		}else{
			// From the main menu the overlay always shows and the counter is left unchanged.
			getMiniTutorial();
		}
		 
	}
	
	private void getMiniTutorial(){
		
		// Modal draw is off and modal update and touch are on, so the parent scene is still drawn
		// underneath but stops updating and receiving touches while the tutorial is up.
		baseGameActivity.getEngine().getScene().setChildScene(SceneMiniLevelTutorial.this, false, true, true);
		
		if(camera.getHUD() != null){
			if(camera.getHUD().getChildCount() > -1){
				// Hides each HUD child rather than the HUD itself; the exit handler later makes
				// every child visible, including any that were hidden before.
				for (int i = 0; i < camera.getHUD().getChildCount(); i++){
					camera.getHUD().getChildByIndex(i).setVisible(false);
				}
			}
		}
	}
}
