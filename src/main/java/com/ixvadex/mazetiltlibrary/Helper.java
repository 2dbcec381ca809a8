/*
 * Keeps the game's persistent state in one private preferences file: the diamond balance, the
 * tutorial count, the all-diamonds flag, the sound settings and per-level int arrays. Those arrays
 * are turned into strings and back through MazeTiltMainActivity's converters. Purchase methods
 * subtract diamonds from the balance and mark array entries as 1. The static ad methods instead
 * read a separate purchase file and wire the ad close button to the diamond store. Instance
 * methods need the Context passed to the constructor.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Helper {
	Context mContext;
	/**
	 * Array value that marks a level as bought; setLevelBuyToPreference compares against it so
	 * that a level is not charged twice.
	 */
	int BUY = 1;

	public Helper(Context context) {
		mContext = context;
	}

	/**
	 * Every getter and setter goes through this, so all of them share the same file that
	 * DigitalAlarmClockReceiver writes.
	 */
	public SharedPreferences getSharePreference() {

		SharedPreferences sharedPref = mContext
				.getSharedPreferences("shareAppRise_preferences",
						Context.MODE_PRIVATE);

		return sharedPref;
	}

	// Diamond Start

	public void setTotalNumberOfDiamondsToPreference(
			int totalNumberOfDiamonds) {
		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("TOTAL_NUMBER_OF_DIAMONDS", totalNumberOfDiamonds);
		editor.commit();
	}

	public int getTotalNumberOfDiamondsToPreference() {
		int totalNumberOfDiamonds = getSharePreference().getInt(
				"TOTAL_NUMBER_OF_DIAMONDS", 0);
		return totalNumberOfDiamonds;
	}

	public void increaseDiamondQuantity(int howManyCall) {
		setTotalNumberOfDiamondsToPreference(getTotalNumberOfDiamondsToPreference()
				+ howManyCall);
	}

	/**
	 * Clamps at zero. A balance of 8 minus 5 gives 3, while 5 minus 8 and 5 minus 5 both store 0.
	 */
	public void decreaseDiamondQuantity(int howManyCall) {

		if (getTotalNumberOfDiamondsToPreference() > howManyCall) {
			setTotalNumberOfDiamondsToPreference(getTotalNumberOfDiamondsToPreference()
					- howManyCall);

		} else {
			setTotalNumberOfDiamondsToPreference(0);

		}

	}

	// Diamond End

	// Loads the ad unless the ads-free item (sku index 4) was purchased
	static public void manageAds(Context context, AdView adView,
			LinearLayout linearLayoutContaını) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"market_library_shared_pref_name", Context.MODE_PRIVATE);
		// The ad is skipped when the boolean stored under the sku at index 4 in the market
		// preference file is true.
		String skuAds = Constants.getSkuArray()[4];
		boolean isPurchasedITEM = sharedPreferences.getBoolean(skuAds, false);

		if (!isPurchasedITEM) {
			adView.loadAd(new AdRequest());
		}
		// The close button is wired whether or not an ad was loaded.
		manageAdsCrossButton(context, linearLayoutContaını);
	}

	private static void manageAdsCrossButton(final Context context,
			LinearLayout linearLayoutContaını) {

		// The container layout must contain imageButtonAdsExit.
		ImageView imageButtonAdsExit = (ImageView) linearLayoutContaını.findViewById(R.id.imageButtonAdsExit);
		imageButtonAdsExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Analytics errors are caught so that the store screen still opens.
				try {
					FlurryAgent.logEvent("clicked_ad_cross");
					Log.d("MazeTilt", "Testing Flurry manageAdsCrossButton");

				} catch (Exception e) {
					e.printStackTrace();
				}

				Intent intent = new Intent(context, BuyDiamondActivity.class);
				intent.putExtra("is_gaming", false);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);

			}
		});

	}

	// MiniTutorialPreview Start
	public void setMiniTutorialPreviewToPreference(
			int preference_mini_tutorial_preview_count) {
		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("preference_mini_tutorial_preview_count",
				preference_mini_tutorial_preview_count);
		editor.commit();
	}

	public int getMiniTutorialPreviewToPreference() {
		int preference_mini_tutorial_preview_count = getSharePreference().getInt(
				"preference_mini_tutorial_preview_count", 0);
		return preference_mini_tutorial_preview_count;
	}

	// MiniTutorialPreview End

	// AllDiamondCollect Start
	public void setAllDiamondCollectToPreference(
			boolean preference_all_diamond_collect) {
		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("preference_all_diamond_collect",
				preference_all_diamond_collect);
		editor.commit();
	}

	public boolean isAllDiamondCollectFromPreferences() {
		boolean preference_all_diamond_collect = getSharePreference().getBoolean(
				"preference_all_diamond_collect", false);

		return preference_all_diamond_collect;
	}

	// AllDiamondCollect End

	// Level Buy Start
	public void setLevelBuyToPreference(
			String preferencesDatabase, int[] whichArray,
			int priceNextLevel, String whereDidYouCome) {

		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();

		// Outside the submenu, the level after the current one is bought. The price is charged
		// only when that entry is not already BUY, and only when its stored value is below 15.
		if (whereDidYouCome != "submenu") { // sonraki leveli alacağımız için bir sonraki levelin diamond price mı almamız gerekyor.
			if (whichArray[LevelContainer.getCurrent() + 1] < 15) {
				
				if(whichArray[LevelContainer.getCurrent() + 1] != BUY){
					setTotalNumberOfDiamondsToPreference(getTotalNumberOfDiamondsToPreference() - priceNextLevel);
				}
				
				whichArray[LevelContainer.getCurrent() + 1] = BUY;

			} else {
				Log.d("MazeTilt", "büyük");

			}
		} else { // secili leveli alacağımız için selecili level price mı almamız gerekiyor....
			// In the submenu, the currently selected level is bought, with the same one-time
			// charge rule.
			if(whichArray[LevelContainer.getCurrent()] != BUY){
				setTotalNumberOfDiamondsToPreference(getTotalNumberOfDiamondsToPreference() - priceNextLevel);
			}
			whichArray[LevelContainer.getCurrent()] = BUY;
		}

		// The caller's array is changed in place and then saved whole under the given key.
		editor.putString(preferencesDatabase, MazeTiltMainActivity.getStringFromIntArray(whichArray));
		editor.commit();

	}

	/**
	 * When nothing is stored under the key, the passed array is serialized as the default and
	 * parsed back, so the result matches the defaults.
	 */
	public int[] getLevelBuyFromPreferences(String preferencesDatabase, int[] levels) {

		SharedPreferences sharedPreferences = getSharePreference();
		String getPreferencesLevelsString = sharedPreferences
				.getString(preferencesDatabase,
						MazeTiltMainActivity.getStringFromIntArray(levels));
		int[] levelsState = MazeTiltMainActivity
				.getIntArrayFromString(getPreferencesLevelsString);
		return levelsState;

	}

	public int[] getMainCategoriesBuyToPreference() {

		SharedPreferences getSharedPreference = getSharePreference();

		SharedPreferences sharedPreferences = getSharePreference();
		// The main menu uses the fixed key MAIN_MENU, defaults to LevelContainer.mainlevelsState
		// and uses the main-level parser.
		String getPreferencesLevelsString = sharedPreferences
				.getString("MAIN_MENU", MazeTiltMainActivity
						.getStringFromIntArray(LevelContainer.mainlevelsState));
		int[] levelsState = MazeTiltMainActivity
				.getIntArrayFromStringMainLevelState(getPreferencesLevelsString);
		return levelsState;

	}

	public void setMainCategoriesBuyToPreference(int priceEndLevelMainMenu, int whichItem) {
		Log.d("MazeTilt", "Helper setMainCategoriesBuyToPreference value=" + priceEndLevelMainMenu);

		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();

		// The price is subtracted without a check; for example, a balance of 50 and a price of 20
		// leaves 30. The chosen item is then marked 1.
		setTotalNumberOfDiamondsToPreference(getTotalNumberOfDiamondsToPreference() - priceEndLevelMainMenu);

		String getPreferencesLevelsString = sharedPref.getString("MAIN_MENU", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.mainlevelsState));
		int[] levelsState = MazeTiltMainActivity.getIntArrayFromStringMainLevelState(getPreferencesLevelsString);
		levelsState[whichItem] = 1;

		editor.putString("MAIN_MENU",
				MazeTiltMainActivity.getStringFromIntArray(levelsState));
		editor.commit();
	}

	// Her levelde kac tane diamond aldık
	public void setHowManyDiamondCollectLevelCalculateToPreference(String preferencesDatabase, int[] levels, int position, String integerSpecific) {

		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();

		// Keeps the best count per level. With levels[2] at 1, "3" raises it to 3, while "0"
		// leaves 1. The string must be numeric or Integer.valueOf throws.
		if (levels[position] < Integer.valueOf(integerSpecific)) {
			levels[position] = Integer.valueOf(integerSpecific);
		}

		editor.putString(preferencesDatabase,
				MazeTiltMainActivity.getStringFromIntArray(levels));
		editor.commit();

	}

	// Her levelde kac tane diamond aldık
	public int[] getHowManyDiamondCollectLevelCalculateFromPreferences(String preferencesDatabase, int[] levels) {

		SharedPreferences sharedPreferences = getSharePreference();
		String getPreferencesLevelsString = sharedPreferences
				.getString(preferencesDatabase,
						MazeTiltMainActivity.getStringFromIntArray(levels));
		int[] levelsState = MazeTiltMainActivity
				.getIntArrayFromString(getPreferencesLevelsString);

		return levelsState;
	}

	// Level Buy End

	// Level Unlock Start
	public void setUnlockLevelToPreference(String preferencesDatabase, int[] levels, int state, int whichItemClicked) {

		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();

		// The guard tests LevelContainer's current level against the array length, but the entry
		// written is whichItemClicked.
		if (LevelContainer.getCurrent() < levels.length) {
			levels[whichItemClicked] = state;

		}

		editor.putString(preferencesDatabase, MazeTiltMainActivity.getStringFromIntArray(levels));
		editor.commit();
	}

	public int[] getUnlockLevelFromPreferences(String preferencesDatabase, int[] levels) {

		SharedPreferences sharedPreferences = getSharePreference();
		String getPreferencesLevelsString = sharedPreferences
				.getString(preferencesDatabase,
						MazeTiltMainActivity.getStringFromIntArray(levels));
		int[] levelsState = MazeTiltMainActivity
				.getIntArrayFromString(getPreferencesLevelsString);

		return levelsState;
	}

	// Level Unlock End

	public void setMusicEnabledToPreference(boolean preference_music_enabled) {
		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("preference_music_enabled", preference_music_enabled);
		editor.commit();

	}

	public void setSoundFxEnabledToPreference(boolean preference_soundfx_enabled) {
		SharedPreferences sharedPref = getSharePreference();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("preference_soundfx_enabled", preference_soundfx_enabled);
		editor.commit();

	}

	/**
	 * Music and sound effects default to on when never set.
	 */
	public boolean isMusicEnabledFromPreferences() {
		boolean preference_music_enabled = getSharePreference().getBoolean(
				"preference_music_enabled", true);

		return preference_music_enabled;
	}

	public boolean isSoundFxEnabledFromPreferences() {
		boolean preference_soundfx_enabled = getSharePreference().getBoolean(
				"preference_soundfx_enabled", true);

		return preference_soundfx_enabled;
	}

}
