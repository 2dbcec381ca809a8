/*
 * Keeps the game's level progress and per-level settings in static fields that any code in the
 * program can read and change. Four colour groups (blue, yellow, pink, green) each have parallel
 * 15-entry arrays for level state, price, maximum coin count, diamond counts and buy flags, so one
 * index means the same level across a group's arrays. Static getters and setters hold the values
 * for the level being played, such as timing limits, enemy path coordinates and flags. The one
 * instance field is levelSelect, and getFloatArrayFromString turns a comma-separated string into a
 * float array.
 */
package com.ixvadex.mazetiltlibrary;

import java.util.StringTokenizer;

public class LevelContainer {

	/**
	 * Four entries, one per main category and parallel to intArrayMainCategoriesPrice; only the
	 * first starts at 1, matching its price of 0.
	 */
	public static int[] mainlevelsState = new int[] { 1, 0, 0, 0 };

	/**
	 * Starting state: index 0 holds 0 (LEVEL_NOT_PASSED) and the other fourteen hold -1
	 * (LEVEL_LOCKED), so only the first level begins open; the star constants 1 to 3 are the other
	 * values this class defines for these slots.
	 */
	public static int[] levelsBlueArray = new int[] { 0, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static int[] levelsYellowArray = new int[] { 0, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static int[] levelsPinkArray = new int[] { 0, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static int[] levelsGreenArray = new int[] { 0, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/**
	 * Java fills these with zeros, so every level starts with a count of 0 until other code writes
	 * to them.
	 */
	public static int[] intArrayDiamondBlueItems = new int[15];
	public static int[] intArrayDiamondYellowItems = new int[15];
	public static int[] intArrayDiamondPinkItems = new int[15];
	public static int[] intArrayDiamondGreenItems = new int[15];
	/**
	 * Index 0 costs 0, which agrees with intArrayLevelBuyBlue starting with 1 at index 0.
	 */
	public static int[] intArrayLevelPriceBlueItems = new int[] { 0, 8, 10, 13,
			15, 18, 20, 28, 25, 23, 38, 33, 35, 30, 40 };
	public static int[] intArrayLevelPriceYellowItems = new int[] { 0, 24, 30, 36,
			45, 54, 60, 66, 75, 84, 90, 99, 105, 114, 120 };
	public static int[] intArrayLevelPricePinkItems = new int[] { 0, 40, 50, 65,
			75, 90, 100, 115, 125, 140, 150, 165, 200, 190, 175 };
	public static int[] intArrayLevelPriceGreenItems = new int[] { 0, 40, 50, 65,
			75, 90, 100, 115, 125, 140, 150, 165, 175, 190, 200 };
	/**
	 * Unlike the price arrays, index 0 here is non-zero (10), so even the first level has a coin
	 * maximum.
	 */
	public static int[] intArrayLevelMaximumCoinsCountBlueItems = new int[] {
			10, 12, 15, 17, 20, 22, 25, 32, 30, 27, 42, 37, 40, 35, 45 };
	public static int[] intArrayLevelMaximumCoinsCountYellowItems = new int[] {
			10, 12, 15, 17, 20, 22, 25, 27, 30, 32, 35, 37, 40, 42, 45 };
	public static int[] intArrayLevelMaximumCoinsCountPinkItems = new int[] {
			10, 12, 15, 17, 20, 22, 25, 27, 30, 32, 35, 37, 45, 42, 40 };
	public static int[] intArrayLevelMaximumCoinsCountGreenItems = new int[] {
			10, 12, 15, 17, 20, 22, 25, 27, 30, 32, 35, 37, 40, 42, 45 };
	/**
	 * Zero-filled by Java, so no level starts marked in these arrays.
	 */
	public static int[] intArrayLevelAllDiamondCollectBlueItems = new int[15];
	public static int[] intArrayLevelAllDiamondCollectYellowItems = new int[15];
	public static int[] intArrayLevelAllDiamondCollectPinkItems = new int[15];
	public static int[] intArrayLevelAllDiamondCollectGreenItems = new int[15];
	/**
	 * 1 at index 0 and 0 elsewhere, so out of the start only the first level of each colour has
	 * this flag set.
	 */
	public static int[] intArrayLevelBuyBlue = new int[] { 1, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static int[] intArrayLevelBuyYellow = new int[] { 1, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static int[] intArrayLevelBuyPink = new int[] { 1, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0 };
	public static int[] intArrayLevelBuyGreen = new int[] { 1, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Parallel to mainlevelsState; the first category costs 0.
	 */
	public static int[] intArrayMainCategoriesPrice = new int[] { 0, 73, 219,
			365 };

	/**
	 * Same value as the locked entries written into the four level state arrays.
	 */
	public static final int LEVEL_LOCKED = -1;
	public static final int LEVEL_STAR1 = 1;

	/**
	 * Stays null until the setter is called, so callers must not read it first; the setter stores
	 * the caller's array reference and the getter hands back that same array, so changes through
	 * either side are shared.
	 */
	private static float[] levelEnemeyPathPositionX = null;

	public static float[] getLevelEnemeyPathPositionX() {
		return levelEnemeyPathPositionX;
	}

	public static void setLevelEnemeyPathPositionX(
			float[] newLevelEnemeyPathPositionX) {
		levelEnemeyPathPositionX = newLevelEnemeyPathPositionX;
	}

	private static float[] levelEnemeyPathPositionY = null;

	public static float[] getLevelEnemeyPathPositionY() {
		return levelEnemeyPathPositionY;
	}

	public static void setLevelEnemeyPathPositionY(
			float[] newLevelEnemeyPathPositionY) {
		levelEnemeyPathPositionY = newLevelEnemeyPathPositionY;
	}

	private static float[] levelEnemeyPathPositionX2 = null;

	public static float[] getLevelEnemeyPathPositionX2() {
		return levelEnemeyPathPositionX2;
	}

	public static void setLevelEnemeyPathPositionX2(
			float[] newLevelEnemeyPathPositionX2) {
		levelEnemeyPathPositionX2 = newLevelEnemeyPathPositionX2;
	}

	private static float[] levelEnemeyPathPositionY2 = null;

	public static float[] getLevelEnemeyPathPositionY2() {
		return levelEnemeyPathPositionY2;
	}

	public static void setLevelEnemeyPathPositionY2(
			float[] newLevelEnemeyPathPositionY2) {
		levelEnemeyPathPositionY2 = newLevelEnemeyPathPositionY2;
	}

	/**
	 * False by default and changed only through the setter below.
	 */
	private static boolean isFromDigitalAlarmClock = false;

	public static boolean isFromDigitalAlarmClock() {
		return isFromDigitalAlarmClock;
	}

	public static void setFromDigitalAlarmClock(
			boolean fromDigitalAlarmClock) {
		isFromDigitalAlarmClock = fromDigitalAlarmClock;
	}

	private static int increaseNumber;

	public static int getIncreaseNumber() {
		return increaseNumber;
	}

	public static void setIncreaseNumber(int setIncreaseNumber) {
		increaseNumber = setIncreaseNumber;
	}

	/**
	 * These per-level values start at 0 or false and are each changed only through their own
	 * setter.
	 */
	private static boolean timeEnabled;
	private static int currentTime;
	private static int levelCountOf;
	private static int levelEnemyPathCountOf;
	private static int startTime;
	private static int gameTime;
	private static int threeStarLimit;
	private static int twoStarLimit;
	private static int endTime;
	private static int current;

	//levels final
	public static final int LEVEL_NOT_PASSED = 0;
	public static final int LEVEL_STAR2 = 2;
	public static final int LEVEL_STAR3 = 3;

	/**
	 * Starts at -1 rather than 0, so a value of -1 means setBackground has not been called yet.
	 */
	private static int background = -1;

	public static boolean isTimeEnabled() {
		return timeEnabled;
	}

	public static void setTimeEnabled(boolean newTimeEnabled) {
		timeEnabled = newTimeEnabled;
	}

	public static int getCurrentTime() {
		return currentTime;
	}

	public static void setCurrentTime(int newCurrentTime) {
		currentTime = newCurrentTime;
	}

	public static int getLevelCountOf() {
		return levelCountOf;
	}

	public static void setLevelCountOf(int newLevelCountOf) {
		levelCountOf = newLevelCountOf;
	}

	/**
	 * The int field is widened to float on return, while the setter takes an int.
	 */
	public static float getLevelEnemyPathCountOf() {
		return levelEnemyPathCountOf;
	}

	public static void setLevelEnemyPathCountOf(
			int newLevelEnemyPathCountOf) {
		levelEnemyPathCountOf = newLevelEnemyPathCountOf;
	}

	public static int getStartTime() {
		return startTime;
	}

	public static void setStartTime(int newStartTime) {
		startTime = newStartTime;
	}

	public static int getThreeStarLimit() {
		return threeStarLimit;
	}

	public static void setThreeStarLimit(int newThreeStarLimit) {
		threeStarLimit = newThreeStarLimit;
	}

	public static int getTwoStarLimit() {
		return twoStarLimit;
	}

	public static void setTwoStarLimit(int newTwoStarLimit) {
		twoStarLimit = newTwoStarLimit;
	}

	public static int getEndTime() {
		return endTime;
	}

	public static void setEndTime(int newEndTime) {
		endTime = newEndTime;
	}

	public static int getGameTime() {
		return gameTime;
	}

	public static void setGameTime(int newGameTime) {
		gameTime = newGameTime;
	}

	public static int getCurrent() {
		return current;
	}

	public static void setCurrent(int newCurrent) {
		current = newCurrent;
	}

	public static int getBackground() {
		return background;
	}

	public static void setBackground(int newBackground) {
		background = newBackground;
	}

	/**
	 * The only non-static field, so each LevelContainer object keeps its own value, unlike the
	 * rest of the class.
	 */
	private int levelSelect;

	public int getLevelSelect() {
		return levelSelect;
	}

	public void setLevelSelect(int newLevelSelect) {
		levelSelect = newLevelSelect;
	}

	private static int mainLevelItemClick;

	public static int getMainLevelItemClick() {
		return mainLevelItemClick;
	}

	public static void setMainLevelItemClick(int newlevelItemClick) {
		mainLevelItemClick = newlevelItemClick;
	}

	/**
	 * Splits on commas and parses each piece in order; for example "1.5,2,3" gives 3 tokens and
	 * the array {1.5, 2.0, 3.0}.
	 */
	public static float[] getFloatArrayFromString(String floatArrayString) {
		StringTokenizer strTokFloatArray = new StringTokenizer(
				floatArrayString, ",");
		// countTokens sizes the array before any parsing; StringTokenizer skips empty pieces, so
		// "1,,2" has 2 tokens and an empty string gives an empty array.
		float[] savedList = new float[strTokFloatArray.countTokens()];
		int i = 0;
		while (strTokFloatArray.hasMoreElements()) {
			// Float.parseFloat trims surrounding whitespace, so " 2" parses, but a piece that is
			// not a number throws NumberFormatException and no array is returned.
			savedList[i] = Float.parseFloat(strTokFloatArray.nextToken());
			i++;
		}
		return savedList;
	}

	private static boolean isCoinsActive;

	public static boolean isCoinsActive() {
		return isCoinsActive;
	}

	public static void setCoinsActive(boolean coinsActive) {
		isCoinsActive = coinsActive;
	}

	/**
	 * Both flags start false and keep whatever the last setter call stored until another call
	 * changes them.
	 */
	private static boolean nextLevelUnlock = false;

	public static boolean isNextLevelUnlock() {
		return nextLevelUnlock;
	}

	public static void setNextLevelUnlock(boolean isUnlock) {
		nextLevelUnlock = isUnlock;
	}

	private static boolean priceThisLevel = false;

	public static boolean isPriceThisLevel() {
		return priceThisLevel;
	}

	public static void setPriceThisLevel(boolean isPriceThisLevel) {
		priceThisLevel = isPriceThisLevel;
	}

}
