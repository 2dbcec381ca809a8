/*
 * Shows the entries of ConstantsOtherApps.ixvaDexApplicationsInfo that match the current store
 * build, sorted by priority, and opens an entry's store page when it is tapped. onCreate filters
 * the static array and writes price text and a market URL back into each kept entry. It gathers
 * the kept entries in a Hashtable keyed by package name, copies them into a list, sorts it, and
 * binds it through ApplicationItemAdapter. The list view and adapter are static, so the static
 * refresh used by the handler and the async task works only after onCreate has set them.
 * deviceBuild is set to 0 inside the loop, so the Google Play filter and the ACTION_VIEW path are
 * the ones taken.
 */
package com.ixvadex.mobilerisecommonlibrary.otherapplications;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvadex.mobilerisecommonlibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class OtherApplicationsActivity extends Activity 
{
	/**
	 * Rebuilt on every onCreate. Keys are package names, so a repeated package keeps only its last
	 * entry.
	 */
	static Hashtable<String, IxvaDexApplicationInformation> hashtableIxvadexApplications;

	LayoutInflater layoutInflater = null;

	/**
	 * Selects the store rules: 2 accepts Nook market ids, 0 Google Play ids, 1 Amazon Kindle ids,
	 * and any other value accepts every entry.
	 */
	int deviceBuild;
	static ListView mList;
	static BaseAdapter adapter;
	ConstantsOtherApps constants;

	boolean isAppNameLoadFinished= false;
	boolean isAppSizeLoadFinished= false;
	boolean isAppSdInfoLoadFinished= false;

	/**
	 * Walks every installed application and logs those whose package name contains "ixvadex". It
	 * returns nothing.
	 */
	public void isPackageExists(String packageName)
	{
		List<ApplicationInfo> applications = getPackageManager().getInstalledApplications(0);

		for (ApplicationInfo packageInfo : applications) 
		{
			if(packageInfo.packageName.contains("ixvadex"))
				Log.d("ixvadex library", "1907 ixvadex paketleri= "+packageInfo.packageName
						+" packageInfo.name="+packageInfo.name
						);				

		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		setContentView(R.layout.grid_other_applications);

		hashtableIxvadexApplications= new Hashtable<String, IxvaDexApplicationInformation>();

		constants = new ConstantsOtherApps();

		for(int index=0; index<ConstantsOtherApps.ixvaDexApplicationsInfo.length; index++)
		{
			int marketId =ConstantsOtherApps.ixvaDexApplicationsInfo[index].marketId;

			// Reset on every iteration, so both the filter here and showAndroidMarket use the
			// Google Play value.
			deviceBuild=0;

			String packageName=ConstantsOtherApps.ixvaDexApplicationsInfo[index].packageName;

			boolean isPackageForThisDevice=false;

			// Barnes & Noble build
			if(deviceBuild==2)
			{
				if(marketId==ConstantsOtherApps.MARKET_ID_NOOK
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_GENERAL
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_AMAZON_GENERAL
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_GENERAL_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_ALL_MARKETS)
					isPackageForThisDevice=true;
			}
			else if(deviceBuild==0)
			{
				// Accepts any market id whose combination includes Google Play, plus the
				// all-markets id.
				if(marketId==ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_AMAZON_GENERAL_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_GENERAL_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE_AND_AMAZON_GENERAL_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_ALL_MARKETS)
					isPackageForThisDevice=true;
			}
			else if(deviceBuild==1)
			{
				if(marketId==ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE
						|| marketId==ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE_AND_AMAZON_GENERAL
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_AMAZON_GENERAL
						|| marketId==ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE_AND_AMAZON_GENERAL_AND_GOOGLE_PLAY
						|| marketId==ConstantsOtherApps.MARKET_ID_ALL_MARKETS)
					isPackageForThisDevice=true;
			}
			else
			{
				// An unrecognised build value lists every entry.
				isPackageForThisDevice=true;
			}

			if(isPackageForThisDevice)
			{
				String marketUrl =ConstantsOtherApps.getMarketUrl(packageName);
				String[] marketUrlAndPrice = ConstantsOtherApps.getMarketUrlAndPrice(packageName);
				String priceInfo=marketUrlAndPrice[1];

				// Writes into the shared static entry, so the price and URL stay in the array
				// after this activity is gone.
				ConstantsOtherApps.ixvaDexApplicationsInfo[index].setApplicationPriceInfo(priceInfo);
				ConstantsOtherApps.ixvaDexApplicationsInfo[index].setMarketUrl(marketUrl);

				hashtableIxvadexApplications.put(packageName, ConstantsOtherApps.ixvaDexApplicationsInfo[index]);
			}

		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mList = (ListView) findViewById(R.id.myList);


		if (layoutInflater == null) 
		{
			layoutInflater = getLayoutInflater();
		}

		// Hashtable enumeration order is unspecified, so the sort below alone fixes the display
		// order.
		arrayListIxvadexApplications= Collections.list(hashtableIxvadexApplications.elements());

		sort("priority",arrayListIxvadexApplications );


		// A resource id of 0 is enough because getView inflates its own row layout.
		adapter = new ApplicationItemAdapter(getApplicationContext(), 0, arrayListIxvadexApplications);


		mList.setVisibility(View.VISIBLE);


		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long arg3) 
					{

				// position indexes the same sorted list the adapter displays, so the tapped row
				// and the opened entry match.
				showAndroidMarket(OtherApplicationsActivity.this, arrayListIxvadexApplications.get(position));
					}
		});


		try
		{
			// The task does no background work; its onPostExecute refreshes the list on the UI
			// thread. Any exception from execute is swallowed.
			new LoadAppWaitAsyncTask().execute(0);
		}
		catch (Exception e) {
		}


	};

	/**
	 * Sorted list shared by the adapter and the click listener.
	 */
	ArrayList<IxvaDexApplicationInformation> arrayListIxvadexApplications;

	/**
	 * Build 2 sends a Barnes & Noble shop intent with marketUrl as the product EAN extra, and
	 * other builds open marketUrl with ACTION_VIEW. If no activity can handle it, the stack trace
	 * is printed and nothing else happens.
	 */
	protected void showAndroidMarket(OtherApplicationsActivity otherApplicationsActivity,
			IxvaDexApplicationInformation ixvaDexApplicationInformation) 
	{

		try {


			if (deviceBuild == 0) {
				Uri mUri = Uri.parse(ixvaDexApplicationInformation.marketUrl);
				Intent mIntent = new Intent(Intent.ACTION_VIEW).setData(mUri);
				startActivity(mIntent);
			} else if (deviceBuild == 2) {
				Intent i = new Intent();
				i.setAction("com.bn.sdk.shop.details");
				i.putExtra("product_details_ean", ixvaDexApplicationInformation.marketUrl);
				startActivity(i);
			} else {
				Uri mUri = Uri.parse(ixvaDexApplicationInformation.marketUrl);
				Intent mIntent = new Intent(Intent.ACTION_VIEW).setData(mUri);
				startActivity(mIntent);
			}
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();

		}

	}


	/**
	 * Fills each row with the entry's name, price text and icon, all drawn in black.
	 */
	public class ApplicationItemAdapter extends ArrayAdapter<IxvaDexApplicationInformation> 
	{

		private ArrayList<IxvaDexApplicationInformation> applications;

		public ApplicationItemAdapter(Context context, int textViewResourceId,
				ArrayList<IxvaDexApplicationInformation> ixvadexApplications) {
			super(context, textViewResourceId, ixvadexApplications);
			this.applications = ixvadexApplications;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			// Reuses a recycled row when one is given and inflates a new one only otherwise.
			if (view == null) 
			{
				LayoutInflater vi = (LayoutInflater) OtherApplicationsActivity.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.mlist_item_for_other_applications, null);
			}

			IxvaDexApplicationInformation ixvadexApplicaitonsInfo = applications
					.get(position);
			if (ixvadexApplicaitonsInfo != null) 
			{

				TextView gridItemTextView = (TextView) view
						.findViewById(R.id.appName);


				TextView gridItemPriceInfo = (TextView) view
						.findViewById(R.id.priceinfo);

				
				ImageView iv = (ImageView) view
						.findViewById(R.id.icon);


				gridItemTextView.setTextColor(Color.BLACK);

				gridItemPriceInfo.setTextColor(Color.BLACK);

				
				

				View view1=view.findViewById(R.id.gridItemLayout);

				// A freshly inflated row has not been laid out yet, so this height is 0 there. It
				// is only logged.
				int rowHeight= view1.getHeight();

				Log.d("Ixvadex Common library", "OtherApplications getView view.getHeight="+rowHeight);

				// Each view is checked on its own, so a row layout without one of these ids still
				// shows the others.
				if (gridItemTextView != null) 
				{
					gridItemTextView.setText(ixvadexApplicaitonsInfo.appName);
				}

				if (gridItemPriceInfo != null) 
				{
					gridItemPriceInfo.setText(ixvadexApplicaitonsInfo.applicationPriceInfo);
				}

				
				if (iv != null) 
				{
					// icon is a drawable resource id supplied by ConstantsOtherApps.
					iv.setImageResource(ixvadexApplicaitonsInfo.icon);
				}
			}
			return view;
		}
	}


	/**
	 * MSG_LAST_ONE_READED refreshes the list, MSG_HTTP_SUCCESS does nothing, and any other value
	 * goes to the default Handler behavior.
	 */
	class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case ConstantsOtherApps.MSG_HTTP_SUCCESS: {
			}
			break;

			case ConstantsOtherApps.MSG_LAST_ONE_READED: {

				// Uses the static adapter and list, so onCreate must have run first.
				refresh();
			}
			break;
			default: {
				super.handleMessage(msg);
			}
			break;
			}
		}
	}


	/**
	 * Returns an empty result at once, so it serves only to trigger a refresh once it completes.
	 */
	private class LoadAppWaitAsyncTask extends AsyncTask<Integer, Integer, String> 
	{

		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(Integer... dummyInt) 
		{
			return "";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {


			// Refreshes on progress only after the size flag has been set.
			if(isAppSizeLoadFinished)
				refresh();
			super.onProgressUpdate(values);
		}


		@Override
		protected void onPostExecute(String result) {

			refresh();

		}

	}

	/**
	 * Redraws whichever list the most recent onCreate stored in the static fields.
	 */
	public static void refresh()
	{
		adapter.notifyDataSetChanged();
		mList.invalidate();

	}

	/**
	 * Sorts in place by ascending applicationPriority. Collections.sort is stable, so for
	 * priorities 3, 1, 3 the order becomes 1, 3, 3, with the two 3s keeping their prior order.
	 */
	public void sort(final String field, ArrayList<IxvaDexApplicationInformation> ixvadexApplications)
	{

		Collections.sort(ixvadexApplications, new Comparator<IxvaDexApplicationInformation>() {

			@Override
			public int compare(IxvaDexApplicationInformation c1, IxvaDexApplicationInformation c2) {

				// Explicit comparisons, rather than subtraction, avoid int overflow for extreme
				// priority values.
				return c1.applicationPriority < c2.applicationPriority ? -1
						: c1.applicationPriority > c2.applicationPriority ? 1
								: 0;

			}
		});
	}

}
