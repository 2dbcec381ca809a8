/*
 * Persists MarketInformationClass objects in the market preferences file. Each object is
 * Java-serialized, Base64-encoded and stored under STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS
 * followed by its item id. The set of stored item ids is kept separately as a JSON array under
 * "json_string_item_id_array". The hashtable read and write methods loop over that id list and
 * call the per-item methods for each id. Both sides share the key format, so it must stay the same
 * in the readers and the writers.
 */
package com.ixvadex.marketlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.ixvadex.mobilerisecommonlibrary.HelperFile;
import com.ixvadex.mobilerisecommonlibrary.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class HelperMarketLibrary implements LocationListener {

	public static void main(String[] args) {
	}

	// flag for GPS status
	boolean isGPSEnabled = false;

	// flag for network status
	boolean isNetworkEnabled = false;

	// flag for whether a location can be obtained
	boolean canGetLocation = false;

	Location location; // location
	double latitude; // latitude
	double longitude; // longitude

	// The minimum distance to change Updates in meters
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

	// The minimum time between updates in milliseconds
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

	// Declaring a Location Manager
	protected LocationManager locationManager;

	/**
	 * Returns null when nothing is stored for itemId or when decoding fails; exceptions are
	 * printed and not thrown.
	 */
	public MarketInformationClass readMarketInformationClassFromSharedPreferences(
			Context context, int itemId) {
		MarketInformationClass marketInformationClass = null;


		SharedPreferences sharedPreferences = context.getSharedPreferences(
				ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);

		String stringOfObjectMarketInformationClass = sharedPreferences
				.getString(
						ConstantsMarketLibrary.STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS
								+ itemId, "");
		// A missing key gives the default "", so an empty string is treated as no stored item.
		if (stringOfObjectMarketInformationClass != null
				&& stringOfObjectMarketInformationClass.length() != 0) {
			try {
				marketInformationClass = (MarketInformationClass) ObjectFromString(stringOfObjectMarketInformationClass);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return marketInformationClass;

	}

	/**
	 * Does nothing when context is null. If serialization fails, null is passed to putString;
	 * SharedPreferences treats that as removing the key, so the item later reads back as missing.
	 */
	public void writeMarketInformationClassIntoSharedPreferences(
			Context context,
			MarketInformationClass marketInformationClass, int itemId) {
		if (context != null) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(
							ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

			String stringObjectMarketInformationClass = null;
			try {
				stringObjectMarketInformationClass = HelperMarketLibrary
						.ObjectToString(marketInformationClass);
			} catch (IOException e) {
				e.printStackTrace();
			}
			sharedPreferencesEditor
					.putString(
							ConstantsMarketLibrary.STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS
									+ itemId,
							stringObjectMarketInformationClass);
			// Commits once per item, so the hashtable writer performs one commit per entry plus
			// one for the id list.
			sharedPreferencesEditor.commit();
		}

	}

	/**
	 * Loads the stored id list and then each item. Ids whose entry is missing or cannot be decoded
	 * are left out of the result, so the table may hold fewer entries than the list.
	 */
	public Hashtable<Integer, MarketInformationClass> readMarketInformationHashtableFromSharedPreferences(
			Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);

		String jsonStringArray = sharedPreferences.getString(
				"json_string_item_id_array", "");


		Log.d(ConstantsMarketLibrary.LOG_TAG,
				"HelperMarketLibrary readMarketInformationHashtableFromSharedPreferences jsonStringArray= "
						+ jsonStringArray);

		Integer[] arrayItemId = (Integer[]) HelperFile.jSonToObject(
				jsonStringArray, Integer[].class);

		Hashtable<Integer, MarketInformationClass> hashtableMarketInformationClass = new Hashtable<Integer, MarketInformationClass>();
		
		
		for (int i =0; i<arrayItemId.length; i++){
			
			Log.d(ConstantsMarketLibrary.LOG_TAG,
					"HelperMarketLibrary readMarketInformationHashtableFromSharedPreferences arrayItemId= "
							+ arrayItemId[i]);
			
			MarketInformationClass marketInformationClass = readMarketInformationClassFromSharedPreferences(
					context, arrayItemId[i]);

			if (marketInformationClass != null) {
				hashtableMarketInformationClass.put(
						arrayItemId[i],
						marketInformationClass);
			}
		}

		
		
		return hashtableMarketInformationClass;

	}

	/**
	 * Saves every value and then the id list. Ids come from each value's getItemId, not from the
	 * hashtable key. For example, an entry under key 3 whose getItemId is 7 is stored under the
	 * prefix plus "7", and 7 goes into the list.
	 */
	public void writeMarketInformationHashtableIntoSharedPreferences(
			Context context, 
			Hashtable<Integer, MarketInformationClass> hashtable) {
		
		Log.d(ConstantsMarketLibrary.LOG_TAG,
				"HelperMarketLibrary writeMarketInformationHashtableIntoSharedPreferences");
		if(context == null){
			Log.e(ConstantsMarketLibrary.LOG_TAG,
					"HelperMarketLibrary writeMarketInformationHashtableIntoSharedPreferences context is null");
			
		}
		else{
			
			if(hashtable != null){
				
				// Sized to the hashtable, so the loop fills exactly one slot per entry.
				Integer[] arrayItemId = new Integer[hashtable.size()];
				
				// The order of elements() is not specified, so the JSON array follows whatever
				// order the Hashtable gives.
				Enumeration<MarketInformationClass> enumeration = hashtable.elements();
				int i = 0;
				while (enumeration.hasMoreElements()) {
					MarketInformationClass marketInformationClass = enumeration
							.nextElement();
					arrayItemId[i] = marketInformationClass.getItemId();
					writeMarketInformationClassIntoSharedPreferences(context, marketInformationClass, marketInformationClass.getItemId());
					i++;
					
				}
				
				SharedPreferences sharedPreferences = context.getSharedPreferences(
						ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
						Context.MODE_PRIVATE);

				SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
				
				// If the JSON conversion throws, null is written under the id-list key.
				String jsonStringArray = null;
				try {
					jsonStringArray = HelperFile.objectToJsonString(arrayItemId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				for (int i1 =0; i1<arrayItemId.length; i1++){
					
					Log.d(ConstantsMarketLibrary.LOG_TAG,
							"HelperMarketLibrary writeMarketInformationHashtableIntoSharedPreferences arrayItemId= "
									+ arrayItemId[i1]);
					
				}
				
				
				Log.d(ConstantsMarketLibrary.LOG_TAG,
						"HelperMarketLibrary writeMarketInformationHashtableIntoSharedPreferences jsonStringArray= "
								+ jsonStringArray);
				
				sharedPreferencesEditor
						.putString(
								"json_string_item_id_array",
								jsonStringArray);
				sharedPreferencesEditor.commit();
				
				
				
			}
			else{
				Log.e(ConstantsMarketLibrary.LOG_TAG,
						"HelperMarketLibrary writeMarketInformationHashtableIntoSharedPreferences hashtable is null");
				
			}
			
		}
		
	}

	/** Read the object from Base64 string. */
	public static Object ObjectFromString(String string) throws IOException,
			ClassNotFoundException {
		// Reverses ObjectToString: the Base64 text is decoded back to bytes and read with
		// ObjectInputStream. The stored class must still deserialize, which includes a matching
		// serialVersionUID.
		byte[] data = Base64Coder.decode(string);
		ObjectInputStream ois = new ObjectInputStream(
				new ByteArrayInputStream(data));
		Object o = ois.readObject();
		ois.close();
		return o;
	}

	/** Write the object to a Base64 string. */
	public static String ObjectToString(Serializable o) throws IOException {
		// Serializes into memory, and the resulting bytes are then Base64-encoded into a char
		// array and wrapped as a String.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(o);
		oos.close();
		return new String(Base64Coder.encode(baos.toByteArray()));
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
