/*
 * Shows a "not enough diamonds" panel over the current scene with three buttons: one to the
 * diamond shop, one that closes the panel and runs the mini tutorial check, and an exit. The
 * constructor loads the panel textures and then builds the sprites that read those texture fields.
 * It also disables the menu background so the scene below stays visible. Every panel button routes
 * to this class's onClick, which tells them apart by reference; each branch clears the engine
 * scene's child scene, resets this one and shows all HUD children again. whereDidYouCome decides
 * whether leaving also finishes the current activity. Private market methods can build a separate
 * market page with its own buttons and listener, and toggle its visibility.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Intent;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneNotEnoughDiamondAndMarket extends MenuScene implements ButtonSprite.OnClickListener,IOnAreaTouchListener{

    /**
     * Activity opened when the exit button is pressed during a game.
     */
    private static final Class<SubMenuCategoriesSelectedActivity> GOTO_ACTIVITY = SubMenuCategoriesSelectedActivity.class;
	
	private final BaseGameActivity pBaseGameActivity;
	private final Camera pCamera;
	private Helper helper;
	/**
	 * Origin tag; "Game" makes the shop and exit actions end the current activity.
	 */
	private final String whereDidYouCome;
	
    // ===========================================================
    // display sprite and button and background texture
    // ===========================================================
	private TextureRegion textureRegionBackground;
	/**
	 * Market page textures; createSpriteMarket reads these, so they must be assigned before it
	 * runs.
	 */
	private TextureRegion textureRegionMarketBackground;
	
	private ITiledTextureRegion tiledTextureRegionGotoMarket;
	private ITiledTextureRegion tiledTextureRegionCancel;
	private ITiledTextureRegion tiledTextureRegionExit;
	
	
	private Sprite background;
	
	private ButtonSprite buttonSpriteGotoMarket;
	private ButtonSprite buttonSpriteCancel;
	private ButtonSprite buttonSpriteExit;
	
	
	private Sprite spriteMarketbackground;
	
	private ButtonSprite buttonSpriteMarketExit;
	private ButtonSprite buttonSpriteMarketItem1;
	private ButtonSprite buttonSpriteMarketItem2;
	private ButtonSprite buttonSpriteMarketItem3;
	private ButtonSprite buttonSpriteMarketItem4;
	private ButtonSprite buttonSpriteMarketNoAdvertisement;
	
	private TiledTextureRegion tiledTextureRegionMarketItem1;
	private TiledTextureRegion tiledTextureRegionMarketItem2;
	private TiledTextureRegion tiledTextureRegionMarketItem3;
	private TiledTextureRegion tiledTextureRegionMarketItem4;
	private TiledTextureRegion tiledTextureRegionMarketNoAdvertisement;
	

    // ===========================================================
    // Constructor 
    // ===========================================================
	public SceneNotEnoughDiamondAndMarket(BaseGameActivity pBaseGameActivity, Camera pCamera, String whereDidYouCome,Helper helper){
		super(pCamera);
		this.pBaseGameActivity = pBaseGameActivity;
		this.pCamera = pCamera;
		this.whereDidYouCome=whereDidYouCome;
		this.helper=helper;
		// With the menu background off, the scene under this child scene stays visible around the
		// panel sprites.
		setBackgroundEnabled(false);
		
		// Order matters: createSprites reads the texture region fields that resources assigns.
		resources();
		createSprites();
	}
	
	
	// ===========================================================
    // loading texture and add tile texture
    // ===========================================================
	public void resources(){
		
		// Sets the shared static asset folder for all four loads below; code that later loads from
		// another folder must set its own path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/shop/");	
		final BitmapTextureAtlas bitmapTextureAtlasBackground = new BitmapTextureAtlas(
				pBaseGameActivity.getTextureManager(),512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		textureRegionBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmapTextureAtlasBackground, pBaseGameActivity, "not_enough.png",0, 0);
		
		bitmapTextureAtlasBackground.load();
		
		final BitmapTextureAtlas bitmapTextureAtlasGotoMarket = new BitmapTextureAtlas(
				pBaseGameActivity.getTextureManager(),300, 75, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// buy_more.png is split into 2 columns and 1 row, giving the button its normal and pressed
		// frames.
		tiledTextureRegionGotoMarket = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bitmapTextureAtlasGotoMarket, pBaseGameActivity, "buy_more.png",0, 0,2,1);
		
		bitmapTextureAtlasGotoMarket.load();
		
		final BitmapTextureAtlas bitmapTextureAtlasCancel = new BitmapTextureAtlas(
				pBaseGameActivity.getTextureManager(),300, 75, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		tiledTextureRegionCancel = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bitmapTextureAtlasCancel, pBaseGameActivity, "collect_more.png",0, 0,2,1);
		
		bitmapTextureAtlasCancel.load();
				
		final BitmapTextureAtlas bitmapTextureAtlasExit = new BitmapTextureAtlas(
				pBaseGameActivity.getTextureManager(),96, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Same exit.png and folder as the tutorial's exit button, but loaded into a separate
		// atlas.
		tiledTextureRegionExit = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bitmapTextureAtlasExit, pBaseGameActivity, "exit.png",0, 0,2,1);
		
		bitmapTextureAtlasExit.load();
	}
	
    // ===========================================================
    // add sprite to current scene
    // ===========================================================
	
	private void createSprites(){
		
		background = new Sprite(0, 0, textureRegionBackground,pBaseGameActivity.getVertexBufferObjectManager());
		attachChild(background);
		
		// Passing this as the listener routes the click to onClick below.
		buttonSpriteExit= new ButtonSprite(395,305, tiledTextureRegionExit, pBaseGameActivity.getVertexBufferObjectManager(),this);
		attachChild(buttonSpriteExit);
		// A ButtonSprite gets touches only after its touch area is registered; attaching it only
		// draws it.
		registerTouchArea(buttonSpriteExit);
		
		buttonSpriteGotoMarket= new ButtonSprite(73,415, tiledTextureRegionGotoMarket, pBaseGameActivity.getVertexBufferObjectManager(),this);
		attachChild(buttonSpriteGotoMarket);
		registerTouchArea(buttonSpriteGotoMarket);
		
		buttonSpriteCancel= new ButtonSprite(245,415, tiledTextureRegionCancel, pBaseGameActivity.getVertexBufferObjectManager(),this);
		buttonSpriteCancel.setUserData("buttonSpriteCancel");
		attachChild(buttonSpriteCancel);
		registerTouchArea(buttonSpriteCancel);
	}
	
	/**
	 * Hides the four panel sprites without detaching them or unregistering their touch areas.
	 */
	private void sceneNotEnoughDiamondVisible(){
		background.setVisible(false);
		buttonSpriteCancel.setVisible(false);
		buttonSpriteExit.setVisible(false);
		buttonSpriteGotoMarket.setVisible(false);
	}
	
	/**
	 * Applies one visibility value to the market background and five market buttons; they stay
	 * attached with their touch areas registered.
	 */
	private void sceneNotEnoughDiamondMarketItemDetachild(boolean visibleValue){
		spriteMarketbackground.setVisible(visibleValue);
		buttonSpriteMarketItem1.setVisible(visibleValue);
		buttonSpriteMarketItem2.setVisible(visibleValue);
		buttonSpriteMarketItem3.setVisible(visibleValue);
		buttonSpriteMarketItem4.setVisible(visibleValue);
		buttonSpriteMarketNoAdvertisement.setVisible(visibleValue);
	}

	/**
	 * Lays out the market page: exit near the top right, four items in a 2 by 2 grid at x 40 and
	 * 250 and y 115 and 335, and the no-advertisement button below them at (156, 560).
	 */
	private void createSpriteMarket(){
		spriteMarketbackground = new Sprite(0, 0, textureRegionMarketBackground,pBaseGameActivity.getVertexBufferObjectManager());
		attachChild(spriteMarketbackground);
		
		// Each button gets a new listener object from onClickListenerMarketItem; they all behave
		// the same because the listener compares the clicked sprite with the fields.
		buttonSpriteMarketExit= new ButtonSprite(425,36, tiledTextureRegionExit, pBaseGameActivity.getVertexBufferObjectManager(),onClickListenerMarketItem());
		attachChild(buttonSpriteMarketExit);
		registerTouchArea(buttonSpriteMarketExit);
		
		buttonSpriteMarketItem1= new ButtonSprite(40,115, tiledTextureRegionMarketItem1, pBaseGameActivity.getVertexBufferObjectManager(),onClickListenerMarketItem());
		attachChild(buttonSpriteMarketItem1);
		registerTouchArea(buttonSpriteMarketItem1);
		
		buttonSpriteMarketItem2= new ButtonSprite(250,115, tiledTextureRegionMarketItem2, pBaseGameActivity.getVertexBufferObjectManager(),onClickListenerMarketItem());
		attachChild(buttonSpriteMarketItem2);
		registerTouchArea(buttonSpriteMarketItem2);
		
		buttonSpriteMarketItem3= new ButtonSprite(40,335, tiledTextureRegionMarketItem3, pBaseGameActivity.getVertexBufferObjectManager(),onClickListenerMarketItem());
		attachChild(buttonSpriteMarketItem3);
		registerTouchArea(buttonSpriteMarketItem3);
		
		buttonSpriteMarketItem4= new ButtonSprite(250,335, tiledTextureRegionMarketItem4, pBaseGameActivity.getVertexBufferObjectManager(),onClickListenerMarketItem());
		attachChild(buttonSpriteMarketItem4);
		registerTouchArea(buttonSpriteMarketItem4);
		
		buttonSpriteMarketNoAdvertisement= new ButtonSprite(156,560, tiledTextureRegionMarketNoAdvertisement, pBaseGameActivity.getVertexBufferObjectManager(),onClickListenerMarketItem());
		attachChild(buttonSpriteMarketNoAdvertisement);
		registerTouchArea(buttonSpriteMarketNoAdvertisement);
		
	}
	
	private ButtonSprite.OnClickListener onClickListenerMarketItem(){
		ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Identity comparison against the fields, so it matches only after
				// createSpriteMarket has assigned them.
				if(pButtonSprite == buttonSpriteMarketExit){
					pBaseGameActivity.getEngine().getScene().clearChildScene();
					reset();
					 
					// Hides the market page after leaving; the HUD loop below calls getHUD without
					// a null check, so the camera must have a HUD.
					sceneNotEnoughDiamondMarketItemDetachild(false);
					for (int i = 0; i < pCamera.getHUD().getChildCount(); i++){
						pCamera.getHUD().getChildByIndex(i).setVisible(true);
					}			
					
				}
				else if(pButtonSprite == buttonSpriteMarketItem1  || 
						pButtonSprite == buttonSpriteMarketItem2 ||
						pButtonSprite == buttonSpriteMarketItem3 ||
						pButtonSprite == buttonSpriteMarketItem4 ){
					
				}
				
			}
			
		};
		return onClickListener;
	}

	// ===========================================================
    // handle clicks on the not-enough-diamond buttons
    // ===========================================================
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Shop button: closes the panel, restores the HUD, then launches BuyDiamondActivity
			// with is_gaming true only for a "Game" origin; the literal is compared first, so a
			// null origin gives false.
			if(pButtonSprite == buttonSpriteGotoMarket){
				pBaseGameActivity.getEngine().getScene().clearChildScene();
				reset();
				
				// Every HUD child is made visible again; this loop, like the others here, needs a
				// HUD on the camera.
				for (int i = 0; i < pCamera.getHUD().getChildCount(); i++){
					pCamera.getHUD().getChildByIndex(i).setVisible(true);
				}
				
				Intent intent = new Intent(pBaseGameActivity.getApplicationContext(), BuyDiamondActivity.class);
				if("Game".equals(whereDidYouCome)){
					intent.putExtra("is_gaming", true);
				}else{
					intent.putExtra("is_gaming", false);
				}
				pBaseGameActivity.startActivity(intent);
				// From a level the shop's Back opens the level list, so the level ends here.
				if("Game".equals(whereDidYouCome)){
					pBaseGameActivity.finish();
				}
			}
			else if(pButtonSprite == buttonSpriteCancel){
				
				// Cancel closes the panel and hands off to a new tutorial scene, which either
				// shows itself as the next child overlay or, once it has been shown three times,
				// sends a "Game" origin to the category list.
				pBaseGameActivity.getEngine().getScene().clearChildScene();
				reset();
				
				for (int i = 0; i < pCamera.getHUD().getChildCount(); i++){
					pCamera.getHUD().getChildByIndex(i).setVisible(true);
				}
				
				miniTutorialPreview();
			}
			//exit
			else if(pButtonSprite==buttonSpriteExit){
				// Exit closes the panel; only from a game does it also open the category activity
				// and end the current one, otherwise the player stays on the underlying scene.
				pBaseGameActivity.getEngine().getScene().clearChildScene();
				reset();
				
				for (int i = 0; i < pCamera.getHUD().getChildCount(); i++){
					pCamera.getHUD().getChildByIndex(i).setVisible(true);
				}
				
				if("Game".equals(whereDidYouCome)){
					Intent subMenuActivityIntent = new Intent(pBaseGameActivity, GOTO_ACTIVITY);
					pBaseGameActivity.startActivity(subMenuActivityIntent);
					pBaseGameActivity.finish();
				}
			}
			
	}

	/**
	 * Builds a new SceneMiniLevelTutorial on each call, which loads its two atlases again, then
	 * lets it apply its own show-or-skip rule.
	 */
	private void miniTutorialPreview(){
		SceneMiniLevelTutorial sceneMiniLevelTutorial = new SceneMiniLevelTutorial(pBaseGameActivity, pCamera,helper,whereDidYouCome);
		sceneMiniLevelTutorial.miniTutorialPreview();
	}


}
