/*
 * Shows the category picker as a four-page horizontally scrolling AndEngine scene, with one
 * category button per page width and progress panels under them. onCreateResources loads every
 * texture, the font, the button sound and the overlay scene. onCreateScene then reads the
 * per-colour level arrays from SharedPreferences and lays out the category buttons, progress bars
 * and counts, and a fixed HUD with home, page arrows, page bullets and the diamond counter. A
 * bought category opens SubMenuCategoriesSelectedActivity; a locked one is bought with diamonds or
 * opens the not-enough-diamonds overlay. onResumeGame redraws the diamond total, and analytics and
 * the ad banner are driven from the activity lifecycle and ad callbacks.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.scrollscene.ScrollScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.adt.list.SmartList;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * Acts as its own ScrollScene page listener, so the page bullets follow every page change, and as
 * the ad listener that reveals the banner container once an ad arrives.
 */
public class MainMenuCategoriesSelectedActivity extends LayoutGameActivity 
implements ScrollScene.IOnScrollScenePageListener,AdListener{
    private ZoomCamera mZoomCamera;
    public static float xTarget =0, yTarget =0;
    public static float levelTargetScale;
    public static int active_level=0,current_level=0;
    private Entity categories;

    private BitmapTextureAtlas mFontTexture;

    private Font mFont;
    
  //ADDMOB-BEGIN  
    AdView addBanner;
	LinearLayout linearLayoutBannerContainer;
  //ADDMOB-END
   
    
    protected static int  CAMERA_WIDTH= 480;
    protected static int  CAMERA_HEIGHT= 800;
    protected static int FONT_SIZE = 24;
    
 
    protected static int  PADDINGX= 88;
    protected static int  PADDINGY= 72;
    
    /**
     * Each count below is how many numbered images (0.png, 1.png, …) onCreateResources loads into
     * the matching list, and so the highest index mainLevelCreate or the progress code may ask
     * for.
     */
    protected static int MAINLEVELITEMSLOCK= 4;
    protected static int MAINLEVELITEMSUNLOCK= 4;
    protected static int MAINLEVELPROGRESSITEMS= 4;
    /**
     * Only three progress-line colours exist; mainLevelProgressLineLoad indexes them with colour
     * 0, 1 and 2.
     */
    protected static int MAINLEVELPROGRESSLINEITEMS= 3;
   
    
	protected static int SUBMENUITEMSLOCK= 4;
    protected static int SUBMENUITEMSUNLOCK= 4;
    protected static int SUBMENUBACKGROUNDITEMS= 4;
    protected static int SUBMENUSTARSBLUEITEMS= 4;
    protected static int SUBMENUSTARSYELLOWITEMS= 4;
    protected static int SUBMENUSTARSPINKITEMS= 4;
    protected static int SUBMENUSTARSGREENITEMS= 4;
    
    protected static int SUBMENUITEMSBLUE= 15;
    protected static int SUBMENUITEMSYELLOW= 15;
    protected static int SUBMENUITEMSPINK= 15;
    protected static int SUBMENUITEMSGREEN= 15;
    
    protected static int MAINMENUBACKGROUNDS=4;
    /**
     * Activity opened when a bought category is clicked or a locked one is bought.
     */
    private static final Class<SubMenuCategoriesSelectedActivity> GOTO_ACTIVITY = SubMenuCategoriesSelectedActivity.class;
    Sprite page1,page2,page3,page4;
	private Camera mCamera;
	private ScrollScene mScrollScene;
	private ScrollScene mSubLevelScene;

	private BitmapTextureAtlas mMenuRightTextureAtlas;
    
    private PinchZoomDetector mPinchZoomDetector;
    private SurfaceScrollDetector mScrollDetector;
    private float mPinchZoomStartedCameraZoomFactor;

	private BuildableBitmapTextureAtlas mMenuBackBitmapTextureAtlas;
	private TextureRegion mMenuBackTextureRegion;
	private TextureRegion mMenuBackgroundTextureRegion;
	private TextureRegion mMenuBackgroundTextureRegion1;
	private BitmapTextureAtlas mMenuBackgroundTextureAtlas;
	private BitmapTextureAtlas mMenuBackgroundTextureAtlas1;

	private ITiledTextureRegion tiledTextureRegionGotoHome;
	private ITiledTextureRegion tiledTextureRegionGotoMarket;
	private ClickDetector mClickDetector;
	/**
	 * mMaxX is set at the end of mainLevelCreate to the x of the last category button.
	 */
	private float mMinX = 0.0f, mMaxX = 0.0f, mCurrentX = 0.0f;

	private ButtonSprite sprite;

	private Rectangle scrollBar;

	private Sprite menuleft;

	private Sprite menuright;

    private SpriteBackground spriteBackground;
    private Sprite spriteBackground1;
    private SpriteBackground subLevelBackgroundSprite;
    
    protected BitmapTextureAtlas bitmapmMenuTextureQuit;
    protected BitmapTextureAtlas bitmapmMenuTextureQuit_active;  

	private ButtonSprite subLevelSprite;

	private ButtonSprite subLevelStarsSprite;

	private Sound allButtonSound;
    


    /**
     * Each list is filled in index order from files 0.png, 1.png, …, so position i belongs to
     * category i; mainLevelCreate and the progress code read them by that index.
     */
    private List<TextureRegion> mainLevelColumnsLockList = new ArrayList<TextureRegion>();
    private List<TextureRegion> mainLevelColumnsUnLockList = new ArrayList<TextureRegion>();
    private List<TextureRegion> mainLevelProgressColumnsList = new ArrayList<TextureRegion>();
    private List<TextureRegion> mainLevelProgressLineColumnsList = new ArrayList<TextureRegion>();
    private List<TextureRegion> mainLevelLockColumnsList = new ArrayList<TextureRegion>();
    
    private List<TextureRegion> subLevelcolumnsLockList = new ArrayList<TextureRegion>();
    private List<TextureRegion> subLevelcolumnsUnLockList = new ArrayList<TextureRegion>();
    private List<TextureRegion> subLevelBackgroundList = new ArrayList<TextureRegion>();
    private List<TextureRegion> subLevelStarsBlueList = new ArrayList<TextureRegion>();
    private List<TextureRegion> subLevelStarsYellowList = new ArrayList<TextureRegion>();
    private List<TextureRegion> subLevelStarsPinkList = new ArrayList<TextureRegion>();
    private List<TextureRegion> subLevelStarsGreenList = new ArrayList<TextureRegion>();
	Helper helper = new Helper(this);

    
    private List<TextureRegion> mainMenuBackgroundsList = new ArrayList<TextureRegion>();
    /**
     * Kept after creation so mainLevelCreate can raise their z-index above the background and
     * below the lock overlays.
     */
    private List<Sprite > mainLevelProgressLineSprite = new ArrayList<Sprite >();
    private SmartList <Text> mainLevelProgressTextColumnsSprite = new SmartList<Text>();
    private List<Sprite > columnsSprite = new ArrayList<Sprite >();
    private List<Sprite > mainLevelProgressSprite = new ArrayList<Sprite >();
    private List<Sprite > subLevelcolumnsSprite = new ArrayList<Sprite >();
    /**
     * Stays -1 until a category button is clicked; the click handlers and their analytics read it
     * afterwards.
     */
    private int iItemClicked=-1,subLevelItemClicked=-1;
	private boolean onScrollState;
	LevelContainer levelContainer = new LevelContainer();
	private int unlock_main_level;
	private int lock_main_level;
	private int current_sub_level;
	private int lock_sub_level;
	private boolean isBackButtonPressed=false;
	private boolean isSubLevelShowed=false;
	private boolean isMainClick=false;
	
	/**
	 * Built once in onCreateResources and attached as a child scene of the scroll scene whenever
	 * diamonds are short or the counter is tapped.
	 */
	private SceneNotEnoughDiamondAndMarket sceneNotEnoughDiamondAndMarket;
	
	Text totalDiamondText = null;
	
	/**
	 * Swaps the diamond total on the HUD: the old Text is detached first so only one number is
	 * ever shown, then a new one is built from the current total at (35, 19.5), over the counter
	 * button at (0, 15). It touches the scene graph, so it is posted with runOnUpdateThread and
	 * needs hud and mFont to exist.
	 */
	Runnable runnableTotalDiamondTextRefresh = new Runnable() {

        @Override
        public void run() {
        	if (totalDiamondText != null) {
        		totalDiamondText.detachSelf();
			}
            int totalDiamond = helper.getTotalNumberOfDiamondsToPreference();
            totalDiamondText = new Text(35, 19.5f,mFont, totalDiamond + "", getVertexBufferObjectManager());
			hud.attachChild(totalDiamondText);
        }
    };

	private int UNLOCK_SUB_LEVEL_BLUE;

	private int UNLOCK_SUB_LEVEL_YELLOW;

	private int UNLOCK_SUB_LEVEL_PINK;

	private int UNLOCK_SUB_LEVEL_GREEN;

	private Entity pageIndicator;
	private HUD hud;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TiledTextureRegion mBulletTextureRegion;
	
	/**
	 * Filled by getSharedPrefLevelArray; the progress code counts the entries that are not
	 * LevelContainer.LEVEL_LOCKED in each colour array.
	 */
	private int[] levelsYellowArray;
	private int[] levelsPinkArray;
	private int[] levelsGreenArray;
	private int[] levelsBlueArray;
	private int[] levelsDiamondYellowArray;
	private int[] levelsDiamondPinkArray;
	private int[] levelsDiamondGreenArray;
	private int[] levelsDiamondBlueArray;
	
	/**
	 * Opens the analytics session when the screen becomes visible; onStop closes it, so each
	 * session spans one visible period.
	 */
	@Override
	protected void onStart() {
		FlurryAgent.setReportLocation(false);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		super.onStart();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera and the ratio policy share one size, so the scene keeps that aspect ratio and
        // is letterboxed on screens with another ratio.
        this.mZoomCamera = new ZoomCamera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);

        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), this.mZoomCamera);

        // Sound must be enabled here for SoundFactory to load button.ogg in onCreateResources.
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getRenderOptions().setDithering(true);

        return engineOptions;
    }

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		Log.d("MazeTilt","1907 MainMenuCategoriesSelected onCreateResources");

	    // The base path must be set before the sound is created. If loading fails, the error is
	    // only logged and resource loading carries on.
	    SoundFactory.setAssetBasePath("mfx/");
		try {
			this.allButtonSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "button.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		//LEVEL MAIN ITEMS
		int i;
		// Each image gets its own atlas, loaded straight away, and is added to the list at
		// position i, matching its file name i.png.
		for(i=0;i<MAINLEVELITEMSLOCK;i++){
			 BitmapTextureAtlas mMenuBitmapTextureAtlas=new BitmapTextureAtlas(this.getTextureManager(), 378, 378, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 TextureRegion mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas, this, "level_select/main_level/locks/"+i+ ".png", 0, 0);
			 mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			 mainLevelColumnsLockList.add(mMenuTextureRegion);
		}
		//LEVEL UNLOCK MAIN ITEMS
		for(i=0;i<MAINLEVELITEMSUNLOCK;i++){
			BitmapTextureAtlas mMenuBitmapTextureAtlas=new BitmapTextureAtlas(this.getTextureManager(), 378, 378, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas, this, "level_select/main_level/unlocks/"+i+ ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			mainLevelColumnsUnLockList.add(mMenuTextureRegion);
		}
		//LEVEL PROGRESS MAIN ITEMS
		for(i=0;i<MAINLEVELPROGRESSITEMS;i++){
			// Progress panels, 381×93, one per category page.
			BitmapTextureAtlas mMenuBitmapTextureAtlas=new BitmapTextureAtlas(this.getTextureManager(), 381, 93, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas, this, "level_select/main_level/level_progress/" +i+ ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			mainLevelProgressColumnsList.add(mMenuTextureRegion);
		}
		//LEVEL PROGRESS MAIN ITEMS LINE
		for(i=0;i<MAINLEVELPROGRESSLINEITEMS;i++){
			// Progress-bar segments are 14 px wide, which is the step mainLevelProgressLineLoad
			// uses, so segments sit edge to edge.
			BitmapTextureAtlas mMenuBitmapTextureAtlas=new BitmapTextureAtlas(this.getTextureManager(), 14, 60, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas, this, "level_select/main_level/level_progress/line/" +i+ ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			mainLevelProgressLineColumnsList.add(mMenuTextureRegion);
		}
		//LOCK IMAGES FOR LEVEL PROGRESS
			for(i=0;i<4;i++){
				BitmapTextureAtlas mMenuBitmapTextureAtlas=new BitmapTextureAtlas(this.getTextureManager(), 381, 90, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				TextureRegion mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas, this, "level_select/main_level/level_progress/lock/" +i+ ".png", 0, 0);
				mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
				mainLevelLockColumnsList.add(mMenuTextureRegion);
			}
		//BACKGROUND 1		
		this.mMenuBackgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuBackgroundTextureAtlas, this, "backgrounds/background.jpg", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mMenuBackgroundTextureAtlas);		
		//BACK_TEXTURE
		this.mMenuBackBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuBackBitmapTextureAtlas, this, "menu_back.png");
		
		try {
			this.mMenuBackBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			this.mMenuBackBitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		//HOME BUTTON
		 BitmapTextureAtlas bitmapTextureAtlasGotoHome=new BitmapTextureAtlas(this.getTextureManager(), 167, 84, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 // Two tiles side by side: ButtonSprite shows tile 0 normally and tile 1 while pressed.
		 tiledTextureRegionGotoHome = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlasGotoHome, this,"buttons/back.png", 0, 0, 2, 1);
		 mEngine.getTextureManager().loadTexture(bitmapTextureAtlasGotoHome);	     	 		
		//FONT		
		this.mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Antialiased white font, size 28, shared by the progress counts and the diamond total.
		this.mFont = new Font(this.getFontManager(), this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.getFontManager().loadFont(this.mFont);
		//BULLET 
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 44, 21, TextureOptions.BILINEAR);
		// Two tiles: 0 marks an inactive page bullet and 1 the current page, as set in
		// onMoveToPageStarted.
		this.mBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "bullets.png", 0, 0, 2, 1);
		this.mBitmapTextureAtlas.load();
		//MARKET BUTTON
		 BitmapTextureAtlas bitmapTextureAtlasGotoMarket=new BitmapTextureAtlas(this.getTextureManager(), 270, 40, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 // Tiled image for the diamond counter button shown on the HUD.
		 tiledTextureRegionGotoMarket = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlasGotoMarket, this,"toplam_elmas.png", 0, 0, 2, 1); 
		 mEngine.getTextureManager().loadTexture(bitmapTextureAtlasGotoMarket);
		 
		 
		 //not enoughDiamond scene to chose between market and home
		 sceneNotEnoughDiamondAndMarket = new SceneNotEnoughDiamondAndMarket(this, mZoomCamera, "MainMenu",helper);
		 
		// Signals the engine to go on to onCreateScene, so it must come after all loading.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		Log.d("MazeTilt","1907 MainMenuCategoriesSelected onCreateScene");

		// Logs the frame rate to the debug log every second.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scroll scene snaps to pages of this width; content is attached straight to the scene
		// at x offsets of 480 per category.
		this.mScrollScene = new ScrollScene(CAMERA_WIDTH, CAMERA_HEIGHT);
		this.spriteBackground = new SpriteBackground(new Sprite(0, 0,this.mMenuBackgroundTextureRegion,this.getVertexBufferObjectManager()));
	//back ground -  mScrollScene
		this.mScrollScene.setBackground(this.spriteBackground); 
		this.mScrollScene.setOffset(0.0f); 
		this.hud = new HUD();
		// Must run before mainLevelCreate, because the progress bars and counts are built from
		// these arrays.
		getSharedPrefLevelArray();

		//LEVEL ITEMS
		   mainLevelCreate(hud); 
		
		// The pages are empty zero-size rectangles; they only fix how many scroll stops exist and
		// how many bullets are drawn, so their count must match the four category columns.
		Rectangle page1 = new Rectangle(0,0,0,0,this.getVertexBufferObjectManager());
		Rectangle page2 = new Rectangle(0,0,0,0,this.getVertexBufferObjectManager());
		Rectangle page3 = new Rectangle(0,0,0,0,this.getVertexBufferObjectManager());
		Rectangle page4 = new Rectangle(0,0,0,0,this.getVertexBufferObjectManager());
		//1
		mScrollScene.addPage(page1);
		//2
		mScrollScene.addPage(page2);
		//3
		mScrollScene.addPage(page3);
		//4
		mScrollScene.addPage(page4);				
		pageIndicator = new Entity();
		
		final float bulletWidth = this.mBulletTextureRegion.getWidth();
		final int pageNo = this.mScrollScene.getPagesCount();
		float greaterX = 0;
		// Bullet i sits at i × (10 + bullet width); with 22 px bullets that is 0, 32, 64 and 96.
		for (int i = 0; i < pageNo; i++) {
			final TiledSprite bullet = new TiledSprite(i * (10+bulletWidth), 0, this.mBulletTextureRegion,this.getVertexBufferObjectManager());
			bullet.setScale(1.5f);
			pageIndicator.attachChild(bullet);
			greaterX +=(10+bulletWidth);
		}
		// Centres the bullet row horizontally. The bullet atlas is 44
		// px wide with two tiles, so each bullet is 22 px and each step is 32 px. Four pages give
		// greaterX = 128, so (480 - 128) / 2 = 176, and the row is placed at 186. The 1.5 scale is
		// not part of this sum.
		float pageIndicatorX = (CAMERA_WIDTH - greaterX) * 0.5f;
		
		// Adds 10 px to the centred x and places the row 110 px above the bottom edge, at y 690.
		pageIndicator.setPosition(pageIndicatorX+10, CAMERA_HEIGHT -110);
		
		//HOME BTTON
		 final ButtonSprite spriteButtonGotoHome = new ButtonSprite(380,-5,tiledTextureRegionGotoHome, this.getVertexBufferObjectManager(),
	                new ButtonSprite.OnClickListener() {
	                    
	                    @Override
	                    public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                    	MainMenuCategoriesSelectedActivity.this.runOnUiThread(new Runnable() {
	                            @Override
	                            public void run() {
	                                final Intent playGame = new Intent(MainMenuCategoriesSelectedActivity.this, MainMenu.class);
	                                
	                                MainMenuCategoriesSelectedActivity.this.startActivity(playGame);
	                                finish();
	                                System.gc();
	                            }
	                        });
	                    }
	                });
	
		 spriteButtonGotoHome.setScale(0.75f);	
		 hud.attachChild(spriteButtonGotoHome);	
		 // HUD buttons are registered on mScrollScene, the scene that receives the touches; a
		 // sprite that is only attached never gets onAreaTouched.
		 mScrollScene.registerTouchArea(spriteButtonGotoHome);
		 
		//page INDICATOR
		 hud.attachChild(pageIndicator);
		 //NEXT PAGE
		 Sprite spriteButtonNextPage = new Sprite(335, 675,   this.mMenuBackTextureRegion,this.getVertexBufferObjectManager()){
			    @Override
			        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			            if(pSceneTouchEvent.isActionDown()) { 		
			            	mScrollScene.moveToNextPage();
			            }
			            return  super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY) ;
			        }
			};
			spriteButtonNextPage.setRotation(180);
			hud.attachChild(spriteButtonNextPage);	
		    mScrollScene.registerTouchArea(spriteButtonNextPage);
		    
		    //EARLIER PAGE
			 Sprite spriteButtonPreviousPage = new Sprite(100, 675,   this.mMenuBackTextureRegion,this.getVertexBufferObjectManager()){
				    @Override
				        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				            if(pSceneTouchEvent.isActionDown()) { 
				            	mScrollScene.moveToPreviousPage();
				            }
				            return  super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY) ;
				        }

				    @Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
				
				hud.attachChild(spriteButtonPreviousPage);	
			    mScrollScene.registerTouchArea(spriteButtonPreviousPage);
			    // The HUD is drawn fixed on top of the camera, so these controls stay still while
			    // the pages scroll under them.
			    mZoomCamera.setHUD(hud); 

			    // The scene starts on page 0 and the listener only fires on a move, so the first
			    // bullet is lit by hand here.
			    TiledSprite tsp1 = (TiledSprite) pageIndicator.getChildByIndex(0);
				tsp1.setCurrentTileIndex(1);
		    // EaseBackOut overshoots slightly and settles on the page. Binding on action-down
		    // keeps sending move and up events to the area or listener that took the touch, even
		    // after the finger leaves it.
		    mScrollScene.setEaseFunction(EaseBackOut.getInstance());
		    mScrollScene.registerScrollScenePageListener(this);
		    mScrollScene.setTouchAreaBindingOnActionDownEnabled(true);
		    mScrollScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	
		   
		   // Starts the short scroll hint, which plays once the scene is running.
		   smallPageTutorial();

		    pOnCreateSceneCallback.onCreateSceneFinished(mScrollScene);
		    
	}
	/**
	 * Reads eight int arrays from the app preferences: the four colour level arrays and the four
	 * diamond arrays. Each is stored as a string; when a key is absent, the matching
	 * LevelContainer static array is encoded with getStringFromIntArray and used instead. Each
	 * string is turned back into an int array with getIntArrayFromString.
	 */
	private void getSharedPrefLevelArray() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"shareAppRise_preferences", MODE_PRIVATE);
		
		String getPreferencesLevelsBlueString = sharedPreferences.getString("SUB_LEVEL_BLUE",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsBlueArray));
		Log.v("MazeTilt", "getPreferencesLevelsBlueString: "+ getPreferencesLevelsBlueString);
		levelsBlueArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsBlueString);
		
		String getPreferencesLevelsYellowString = sharedPreferences.getString("SUB_LEVEL_YELLOW",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsYellowArray));
		levelsYellowArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsYellowString);

		String getPreferencesLevelsPinkString = sharedPreferences.getString("SUB_LEVEL_PINK",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsPinkArray));
		levelsPinkArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsPinkString);

		String getPreferencesLevelsGreenString = sharedPreferences.getString("SUB_LEVEL_GREEN",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsGreenArray));
		levelsGreenArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsGreenString);
		
		/*
		 * DIAMON ARRAYS
		 */
		String getPreferencesLevelsDiamondBlueString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_BLUE",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondBlueItems));
		Log.v("MazeTilt", "getPreferencesLevelsBlueString: "+ getPreferencesLevelsBlueString);
		levelsDiamondBlueArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondBlueString);
		
		String getPreferencesLevelsDiamondYellowString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_YELLOW",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondYellowItems));
		levelsDiamondYellowArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondYellowString);

		String getPreferencesLevelsDiamondPinkString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_PINK",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondPinkItems));
		levelsDiamondPinkArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondPinkString);

		String getPreferencesLevelsDiamondGreenString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_GREEN",MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondGreenItems));
		levelsDiamondGreenArray=MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondGreenString);
	
		Log.v("MazeTilt", "levelsBlueArray: "+ levelsBlueArray);	
		Log.v("MazeTilt", "levelsYellowArray: "+ levelsYellowArray);	
		Log.v("MazeTilt", "levelsPinkArray: "+ levelsPinkArray);	
		Log.v("MazeTilt", "levelsGreenArray: "+ levelsGreenArray);	

	}

	/**
	 * Runs when the game resumes, including the first start. The diamond text is rebuilt on the
	 * update thread and the level arrays are read again. Only the fields change here; the progress
	 * sprites built in onCreateScene keep the values they were made with.
	 */
	@Override
    public synchronized void onResumeGame() {
		Log.d("MazeTilt","1907 MainMenuCategoriesSelected onResumeGame");

        this.runOnUpdateThread(runnableTotalDiamondTextRefresh);
        getSharedPrefLevelArray();
        super.onResumeGame();

    }	
	  
	/**
	 * Panels start at 240 − 187 − 8 + 10 = 55 and y 550, then step one page width: 55, 535, 1015,
	 * 1495. After each panel, mainLevelProgressLineCreate adds bars and counts.
	 */
	private void mainLevelProgressCreate() {
		  int spriteX=CAMERA_WIDTH/2-187-8;
		  int spriteY=50;
		  
		  spriteX=spriteX+10;
		  spriteY=spriteY+500;
		  for(int j=0;j<MAINLEVELPROGRESSITEMS;j++){
		  Sprite mainLevelProgressColumnsSprite=new Sprite(spriteX, spriteY, mainLevelProgressColumnsList.get(j), getVertexBufferObjectManager());
		  mainLevelProgressSprite.add(mainLevelProgressColumnsSprite);
		  mScrollScene.attachChild(mainLevelProgressColumnsSprite);
		  spriteX=spriteX+CAMERA_WIDTH;
		  mainLevelProgressLineCreate(j);
		
		  }
		
	}

	/**
	 * Bars for blue, yellow and pink start at x 205, 685 and 1165, y 565; their counts go at 325,
	 * 795 and 1275 on the same row. spriteX4 is computed but never passed on, so the green page
	 * gets its panel only, with no bar or count.
	 */
	private void mainLevelProgressLineCreate(int whichSprite) {
		 
		 getSharedPreferencesLevel(whichSprite);
		  int spriteX1=CAMERA_WIDTH/2-35;	
		  int spriteX2=CAMERA_WIDTH/2-35;	
		  int spriteX3=CAMERA_WIDTH/2-35;	
		  int spriteX4=CAMERA_WIDTH/2-35;	
		  spriteX2=spriteX2+CAMERA_WIDTH;
		  spriteX3=spriteX3+(CAMERA_WIDTH*2);	
		  spriteX4=spriteX4+(CAMERA_WIDTH*3);	
		  int spriteY=60;
		  spriteY=spriteY+505;	  	  
	      mainLevelProgressLineLoad(getLevelsColorProgressSize(levelsBlueArray),0,mainLevelProgressLineSprite,spriteX1, spriteY);
		  mainLevelProgressLineLoad(getLevelsColorProgressSize(levelsYellowArray),1,mainLevelProgressLineSprite,spriteX2,spriteY);
		  mainLevelProgressLineLoad(getLevelsColorProgressSize(levelsPinkArray),2,mainLevelProgressLineSprite,spriteX3,spriteY);		
		  spriteX1=CAMERA_WIDTH/2-25+110;	
		  spriteX2=CAMERA_WIDTH/2-35+110;	
		  spriteX3=CAMERA_WIDTH/2-35+110;	
		  spriteX4=CAMERA_WIDTH/2-35+110;	
		  spriteX2=spriteX2+CAMERA_WIDTH;
		  spriteX3=spriteX3+(CAMERA_WIDTH*2);	
		  spriteX4=spriteX4+(CAMERA_WIDTH*3);	
		  levelProgressText(spriteX1,spriteY,getLevelsColorProgressSize(levelsBlueArray));
		  levelProgressText(spriteX2,spriteY,getLevelsColorProgressSize(levelsYellowArray));
		  levelProgressText(spriteX3,spriteY,getLevelsColorProgressSize(levelsPinkArray));

		  
	}
	
	/**
	 * Counts the entries that are not LEVEL_LOCKED. For example, a 15-entry array with three
	 * unlocked levels gives 3, which draws three segments and the label "3/15". An empty array
	 * gives 0.
	 */
	private int getLevelsColorProgressSize(int[]levelsColorArray) {
		int whichNotMinus1=0;
		for(int s:levelsColorArray){
			if(s!=LevelContainer.LEVEL_LOCKED)
				whichNotMinus1++;
			
		}
		
		return whichNotMinus1;
		
	}

	/**
	 * Adds one segment per unlocked level, 14 px apart; for a count of 3 from x 205 the segments
	 * sit at 205, 219 and 233, and a count of 0 adds nothing. color picks the segment image and
	 * must be 0, 1 or 2.
	 */
	private void mainLevelProgressLineLoad(int UNLOCK_SUB_LEVEL_COLOR,int color,List<Sprite> mainLevelProgressLineSprite, int spriteX, int spriteY) {
		
	  for(int j=0;j<UNLOCK_SUB_LEVEL_COLOR;j++){	 
		  Sprite mainLevelProgressColumnsSprite=new Sprite(spriteX, spriteY, mainLevelProgressLineColumnsList.get(color), getVertexBufferObjectManager());
		  mainLevelProgressLineSprite.add(mainLevelProgressColumnsSprite);
		  mScrollScene.attachChild(mainLevelProgressColumnsSprite);
		  spriteX=spriteX+14;
		  
		  }
	}

	/**
	 * Stores the unlock count for the given colour (default 1) and the lock count (default 14).
	 * lock_sub_level is shared, so it keeps whichever colour was read last; a value outside 0 to 3
	 * reads nothing.
	 */
	private void getSharedPreferencesLevel(int whichSprite) {
	  SharedPreferences sharedPreferences = getSharedPreferences("shareAppRise_preferences", MODE_PRIVATE); 
	  if(whichSprite==0){
	   
		  UNLOCK_SUB_LEVEL_BLUE = sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_BLUE", 1);
	      lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_BLUE", 14);
		  
	  }
	  if(whichSprite==1){
		   
		  UNLOCK_SUB_LEVEL_YELLOW=sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_YELLOW", 1);
		  lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_YELLOW", 14);

		  
	  }
	  if(whichSprite==2){
		   
		  UNLOCK_SUB_LEVEL_PINK=sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_PINK", 1);
		  lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_PINK", 14);

		  
	  }
	  if(whichSprite==3){
		  UNLOCK_SUB_LEVEL_GREEN=sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_GREEN", 1);
		  lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_GREEN", 14); 
		  
	  }

		  
	}
	/**
	 * The denominator is fixed at 15. The Text is also kept in mainLevelProgressTextColumnsSprite
	 * so mainLevelCreate can raise its z-index.
	 */
	private void levelProgressText(int spriteX,int spriteY,int levelnumber) {
		
		Text text = new Text(spriteX,spriteY, this.mFont, String.valueOf(levelnumber)+"/15", this.getVertexBufferObjectManager());
	    mainLevelProgressTextColumnsSprite.add(text);
	    mScrollScene.attachChild(text);
	  
	}

	/**
	 * Lays out one column per entry of the bought-categories array from helper, starting at x 240
	 * − 195 = 45, y 50, one page width apart. An entry of 1 gets the unlocked image and opens the
	 * sub menu on click; any other value gets the locked image with the buy flow, the diamond
	 * counter button and, for indexes 0 to 2, a lock overlay.
	 */
	private void mainLevelCreate(final HUD hud) {
		  onScrollState = false;
		 
		  int spriteX=CAMERA_WIDTH/2-195;
		  int spriteY=50;
		  int iItem = 0;
		  		  
		  int textureRegionIndex=0;
		  Sprite spriteLevelLock = null;
		  getUnlockmainAndLockMainLevelSharedPreferences();
		int[] mainCategoriesBuyToPreference;
		int[] mainCategoriesBuy = mainCategoriesBuyToPreference = helper.getMainCategoriesBuyToPreference();
		int length = mainCategoriesBuyToPreference.length;
		// iItem and textureRegionIndex both advance once per entry, so both equal i, the category
		// index, and index the four-image texture lists.
		for (int i = 0; i < length; i++) {
			     if((mainCategoriesBuy[i])==1){
			    	 final int itemToLoad=iItem;
			    	 Log.d("MazeTilt", "Helper setMainCategoriesBuyToPreference itemToLoad=" + itemToLoad);
			    	  final ButtonSprite sprite=new ButtonSprite(spriteX,spriteY,mainLevelColumnsUnLockList.get(textureRegionIndex),this.getVertexBufferObjectManager(),
					    		 new ButtonSprite.OnClickListener() {
					    			                    
					                    // Records the clicked category, plays the click sound and
					                    // stores the category in LevelContainer for the next
					                    // screen, then starts that screen and finishes this one.
					                    // The analytics event is sent after finish(), mapping 0 to
					                    // blue, 1 to yellow, 2 to pink and anything else to green.
					                    @Override
					                    public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					                    
					                    	isMainClick=true;
					                    	iItemClicked=itemToLoad;
					                    	buttonClick();
					                    	LevelContainer.setMainLevelItemClick(iItemClicked);
										    final Intent subMenuActivityIntent = new Intent(MainMenuCategoriesSelectedActivity.this, GOTO_ACTIVITY);
										    startActivity(subMenuActivityIntent);  
										    finish();
											//FLURRY EVENT
										    try {
												Map<String, String> paramsOpenedGalaxies = new HashMap<String, String>();
												String galaxyName;
												if(iItemClicked==0)
													galaxyName="blue";
												else if(iItemClicked==1)
													galaxyName="yellow";
												else if(iItemClicked==2)
													galaxyName="pink";
												else
													galaxyName="green";
												paramsOpenedGalaxies.put("galaxy",galaxyName );
												FlurryAgent.logEvent("opened_galaxy_click", paramsOpenedGalaxies);
												Log.d("MazeTilt", "Testing Flurry opened_galaxy_click galaxyName=" + galaxyName);
											} catch (Exception e) {
													e.printStackTrace();
											}} }){
					                
					                	 // Enlarges the button to 1.25 while pressed and restores
					                	 // it on release, then hands the event to ButtonSprite so
					                	 // its click logic still runs.
					                	 @Override
							            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							                if(pSceneTouchEvent.isActionDown()) {
							                  
							                    this.setScale(1.25f);
							                }

							                if(pSceneTouchEvent.isActionUp()) {
							                	this.setScale(1);
							                	
							                }
							                return  super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY) ;
							            }
					                	 };
		
					  iItem++;
					  columnsSprite.add(sprite);		 
					  mScrollScene.attachChild(sprite);
					  mScrollScene.registerTouchArea(sprite);
					  spriteX=spriteX+CAMERA_WIDTH;
					  // Called from the bought branch only, so when no category has been bought no
					  // progress panels, bars or counts are drawn at all.
					  mainLevelProgressCreate(); //PROGRESS CHECK SCROLL WITH MAIN LEVELS
			
			  }else{
				  final int itemToLoad=iItem;
				 final ButtonSprite sprite=new ButtonSprite(spriteX,spriteY,mainLevelColumnsLockList.get(textureRegionIndex),this.getVertexBufferObjectManager(),
				    		 new ButtonSprite.OnClickListener() {
				                    
				                    // The click thread sets the category and sends the analytics
				                    // event at once. The price check is posted to the UI thread,
				                    // so the event is logged before the outcome is known.
				                    @Override 
				                    public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				                    	isMainClick=true;
				                    	iItemClicked=itemToLoad;
				                    	runOnUiThread(new Runnable() {
				                    		
				            					@Override
				            					public void run() {
				            						Log.d("MazeTilt","iItemClicked: "+iItemClicked);
				            						// Category 3 only shows "COMING SOON" and never
				            						// reaches the price check.
				            						if(iItemClicked==3){
					            						MainMenuCategoriesSelectedActivity.this.toastOnUIThread("COMING SOON");	
		
				            						}else{
				            							int[] levelPrice = LevelContainer.intArrayMainCategoriesPrice;
				            							// Compares the diamond total with this category's
				            							// price; for example, a price of 100 with 80
				            							// diamonds falls to the overlay branch. With enough
				            							// diamonds, helper is given the price and index to
				            							// record the purchase before the sub menu opens.
				            							if(helper.getTotalNumberOfDiamondsToPreference()>=levelPrice[iItemClicked]){
				            								helper.setMainCategoriesBuyToPreference(levelPrice[iItemClicked], iItemClicked);
			
				            								MainMenuCategoriesSelectedActivity.this.toastOnUIThread("Level Unlocked");	
			
					                                    	buttonClick();
					                                    	LevelContainer.setMainLevelItemClick(iItemClicked);
														    final Intent subMenuActivityIntent = new Intent(MainMenuCategoriesSelectedActivity.this, GOTO_ACTIVITY);
														    startActivity(subMenuActivityIntent);  
														    finish();  
			            								}else{
			            								    // The three flags are modal draw, update and touch.
			            								    // The parent keeps drawing behind the overlay but
			            								    // stops updating and taking touches. The HUD
			            								    // children are hidden next because the HUD is drawn
			            								    // above every scene and would otherwise cover the
			            								    // overlay. The scene and the HUD change on the
			            								    // update thread, between frames.
			            								    runOnUpdateThread(new Runnable() {
			            								    	@Override
			            								    	public void run() {
			            								    		mScrollScene.setChildScene(sceneNotEnoughDiamondAndMarket, false,true,true);
			            								    		for (int i=0;i<mZoomCamera.getHUD().getChildCount();i++) { 
			            								    		     mZoomCamera.getHUD().getChildByIndex(i).setVisible(false); 
			            								    		}
			            								    	}
			            								    });
			            							}
				            					}
				            					}
				            				});
											//****FLURRY EVENT****//
							    try {
									Map<String, String> paramsNotOpenedGalaxies = new HashMap<String, String>();
									String galaxyName;
									if(iItemClicked==0)
										galaxyName="blue";
									else if(iItemClicked==1)
										galaxyName="yellow";
									else if(iItemClicked==2)
										galaxyName="pink";
									else
										galaxyName="green";

									paramsNotOpenedGalaxies.put("galaxy",galaxyName );
									FlurryAgent.logEvent("not_opened_galaxy_click", paramsNotOpenedGalaxies);
									Log.d("MazeTilt", "Testing Flurry not_opened_galaxy_click galaxyName=" + galaxyName);
								} catch (Exception e) {
										e.printStackTrace();
								}
				                    } });
							  iItem++;
							  columnsSprite.add(sprite);				 
							  mScrollScene.attachChild(sprite);
							  mScrollScene.registerTouchArea(sprite);
							  final Camera camera = this.getEngine().getCamera();

								  // Created in the locked branch, so the counter button appears
								  // only when at least one category is still locked. Tapping it
								  // opens the same overlay and hides the HUD children, in the same
								  // way as the shortage path above.
								  final ButtonSprite spriteTotalNumberOfDiamondCount = new ButtonSprite(0,15.0f,tiledTextureRegionGotoMarket, this.getVertexBufferObjectManager(),
							                new ButtonSprite.OnClickListener() {

							                    @Override
							                    public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							                        
							                        	mScrollScene.setChildScene(sceneNotEnoughDiamondAndMarket, false,true,true);
							                            for (int i=0;i<mZoomCamera.getHUD().getChildCount();i++) { 
							                                mZoomCamera.getHUD().getChildByIndex(i).setVisible(false); 
							                           }			 
													
													//FLURRY EVENT
												    if(LevelContainer.getBackground()!=-1){
													    try {
															String galaxyName = null;
															String level_max = null;
															int[] levelCategoryArray = null;
															 
															 if(LevelContainer.getBackground()== 0) {
																 galaxyName="blue";
																 levelCategoryArray = helper.getUnlockLevelFromPreferences("CURRENT_SUB_LEVEL_HOW_MANY_BLUE", LevelContainer.levelsBlueArray);
																		
															 }
															 else if (LevelContainer.getBackground()==1){
																 galaxyName="yellow";
																 levelCategoryArray = helper.getUnlockLevelFromPreferences("CURRENT_SUB_LEVEL_HOW_MANY_YELLOW", LevelContainer.levelsYellowArray);
							
															 }
															 else if(LevelContainer.getBackground()==2){
																 galaxyName="pink";
																 levelCategoryArray = helper.getUnlockLevelFromPreferences("CURRENT_SUB_LEVEL_HOW_MANY_PINK", LevelContainer.levelsPinkArray);
							
															 }
															 else{
																 galaxyName="green";
																 levelCategoryArray = helper.getUnlockLevelFromPreferences("CURRENT_SUB_LEVEL_HOW_MANY_GREEN", LevelContainer.levelsGreenArray);
							
															 }
																// level_max is the 1-based position of the last
																// entry equal to LEVEL_NOT_PASSED: if positions 1
																// and 3 match, it ends as "3". When none match, it
																// stays null and the key is left out.
																int index = 1;
																for (int oneLevel : levelCategoryArray) {
																	if(oneLevel==LevelContainer.LEVEL_NOT_PASSED)
																		level_max = index + "";
																	index++;//last 0 level is max active level.
																}

													    	Map<String, String> paramsBuyDiamonds = new HashMap<String, String>();
													    	if(level_max!=null)
																paramsBuyDiamonds.put("level_max",level_max );
															paramsBuyDiamonds.put("galaxy",galaxyName );
															paramsBuyDiamonds.put("diamond_count",helper.getTotalNumberOfDiamondsToPreference() + "" );

															FlurryAgent.logEvent("buy_diamonds", paramsBuyDiamonds);
															Log.d("MazeTilt", "Testing Flurry buy_diamonds galaxyName=" + galaxyName +
																	" diamond_count=" + helper.getTotalNumberOfDiamondsToPreference() + "" +
																	" level_max=" + level_max
																	);
														} catch (Exception e) {
																e.printStackTrace();
														}
												    }else{
											    		try {
															Map<String, String> paramsBuyDiamonds = new HashMap<String, String>();
															paramsBuyDiamonds.put("galaxy","unknown" );
							
															FlurryAgent.logEvent("buy_diamonds", paramsBuyDiamonds);
															Log.d("MazeTilt", "Testing Flurry buy_diamonds else galaxyName= unknown");
														} catch (Exception e) {
																e.printStackTrace();
														}
												    }
							                    }
							                });
								  hud.attachChild(spriteTotalNumberOfDiamondCount);
								  mScrollScene.registerTouchArea(spriteTotalNumberOfDiamondCount);
		    // Categories 0 to 2 get a lock overlay at the panel's spot, spriteX + 10 and y 550;
		    // for locked category 1, spriteX is 525, so the overlay sits at 535, over its panel.
		    if(textureRegionIndex!=3){
		    TextureRegion textureRegionvalue = mainLevelLockColumnsList.get(textureRegionIndex);
		    spriteLevelLock = new Sprite(spriteX+10, 550, textureRegionvalue, getVertexBufferObjectManager());
		    // Panels, bars and counts get z-index 10 so the overlay, at 40, can sit above them.
		    for(Sprite sprite1 : mainLevelProgressSprite){
		    	sprite1.setZIndex(10);
		    	Log.d("MazeTilt", "zindexler sprite1"+sprite1.getZIndex());
		    }
		    for(Sprite sprite2 : mainLevelProgressLineSprite){
		    	sprite2.setZIndex(10);
		    	Log.d("MazeTilt", "zindexler sprite2"+sprite2.getZIndex());

		    }
		    for(Text sprite3 : mainLevelProgressTextColumnsSprite){
		    	sprite3.setZIndex(10);
		    	Log.d("MazeTilt", "zindexler sprite3"+sprite3.getZIndex());

		    }
		    final Sprite newspriteLevelLock = spriteLevelLock;
		    // Attaching and sorting change the scene graph, so they run on the update thread. The
		    // overlay is attached after the sort, which puts it at the end of the child list, so
		    // it is drawn above the sorted panels.
		    runOnUpdateThread(new Runnable() {
		    	
				@Override
				public void run() {
					newspriteLevelLock.setZIndex(40); 
					Log.d("MazeTilt", "zindexler spriteLevelLock"+newspriteLevelLock.getZIndex());

					
					mScrollScene.sortChildren();
					mScrollScene.attachChild(newspriteLevelLock);
				}
			});
		
		    }
		    // Locked columns also advance one page width, so every category keeps its own page
		    // whatever its state.
		    spriteX=spriteX+CAMERA_WIDTH;
			  }
			  textureRegionIndex++;
		}

	  // With four categories, spriteX ends at 45 + 4 × 480 = 1965, so mMaxX is 1485, the x of the
	  // fourth button.
	  mMaxX=spriteX-CAMERA_WIDTH;
	 

	}
	
	protected void leftRightAndScroolbarSetVisible() {
        
		menuleft.setVisible(false);
		menuright.setVisible(false);
		scrollBar.setVisible(false);
	
	}

	  /**
	   * Plays the shared click sound only when sound effects are enabled in preferences; otherwise
	   * it stops it.
	   */
	  private void buttonClick() {
			if (helper.isSoundFxEnabledFromPreferences()) {
				this.allButtonSound.play();

			}
			else {
				this.allButtonSound.stop();
			}
	  }	
	  /**
	   * Reads the main-level unlock count (default 1) and lock count (default 0) into fields.
	   */
	  private void getUnlockmainAndLockMainLevelSharedPreferences() {
		  SharedPreferences sharedPreferences = getSharedPreferences("shareAppRise_preferences", MODE_PRIVATE);
	      unlock_main_level = sharedPreferences.getInt("UNLOCK_MAIN_LEVEL_HOW_MANY", 1);
	      lock_main_level = sharedPreferences.getInt("LOCK_MAIN_LEVEL_HOW_MANY", 0);	  
		}
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing is added here, but the callback must still be called for the engine to start
		// running the scene.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isComsumed = false;
		// Back on key-down returns to MainMenu and finishes this activity; returning true keeps
		// the system from also handling it. Every other key goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
				final Intent playGame = new Intent(this, MainMenu.class);
				startActivity(playGame);  
				finish();  
			isComsumed = true;
		} else {
			isComsumed = super.onKeyDown(keyCode, event);
		}
		return isComsumed;
	}

	@Override
	public void onMoveToPageStarted(int pPageNumber) {
		  // Dims every bullet, then lights the target page's bullet. pPageNumber must be below the
		  // bullet count, which equals the page count of four.
		  final int count = pageIndicator.getChildCount();
		   for (int i = 0; i < count; i++) {
		    ((TiledSprite) pageIndicator.getChildByIndex(i))
		      .setCurrentTileIndex(0);
		   }
		   ((TiledSprite) pageIndicator.getChildByIndex(pPageNumber))
		     .setCurrentTileIndex(1);
		  
	}

	@Override
	public void onMoveToPageFinished(int pPageNumber) {
		
	}

	  /**
	   * Plays a one-time scroll hint: 0.5 s after start the scene moves to the next page and
	   * registers the second timer, which 0.5 s later moves it back. A TimerHandler built without
	   * autoReset fires only once. timerHandler2 is declared first because the first callback has
	   * to register it.
	   */
	  private void smallPageTutorial(){
			final ITimerCallback timerCallBack = new ITimerCallback() {
		      
		        @Override
		        public void onTimePassed(final TimerHandler pTimerHandler) {
		        	mScrollScene.moveToPreviousPage();
		        	
		        }
		    };
		    
		    
		    final TimerHandler timerHandler2 = new TimerHandler(0.5f,timerCallBack); 
			final ITimerCallback timerCallBack2 = new ITimerCallback() {
			      
		        @Override
		        public void onTimePassed(final TimerHandler pTimerHandler) {
		        	mScrollScene.moveToNextPage();
	        		mScrollScene.registerUpdateHandler(timerHandler2);
		        }
		    };
		    
			   final TimerHandler timerHandler = new TimerHandler(0.5f,timerCallBack2); 

			   mScrollScene.registerUpdateHandler(timerHandler);

		
	  }
		//ADDMOD-BEGIN
		@Override
		protected int getLayoutID() {

			return R.layout.ad_layer;
		}

		@Override
		protected int getRenderSurfaceViewID() {
			linearLayoutBannerContainer=(LinearLayout)findViewById(R.id.linearLayoutBannerContainer);
			linearLayoutBannerContainer.setVisibility(View.GONE);
		
		    addBanner = (AdView)this.findViewById(R.id.addBannerSetAlarm1);
		    addBanner.setAdListener(this);
		    new Helper(this.getApplicationContext());
			Helper.manageAds(this.getApplicationContext(),addBanner,linearLayoutBannerContainer);
			return R.id.xmllayout_rendersurfaceview;
		}
		
		@Override
		public void onDismissScreen(Ad arg0) {}

		@Override
		public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}

		@Override
		public void onLeaveApplication(Ad arg0) {}

		@Override
		public void onPresentScreen(Ad arg0) {}

		/**
		 * Reveals the banner container only once an ad has actually been received.
		 */
		@Override
		public void onReceiveAd(Ad arg0) {
			
			linearLayoutBannerContainer.setVisibility(View.VISIBLE);
		}
		
		 //ADDMOD-END

	
}
