/*
 * Runs a coupon-sharing screen. It takes the coupon stored as JSON in shared preferences, or
 * builds a new one from device data, and posts it to a server in a RegisterTask; a successful
 * reply replaces the stored coupon and fills in the personal code and the credit shown. An entered
 * code is attached to the coupon and registered again. Static helpers read the stored coupon to
 * count the credit gained, or to hand out credit not yet consumed.
 */
package com.ixvadex.mobilerisecommonlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class ShareCouponActivity extends SherlockActivity
{

	/**
	 * Name of the preferences file; the coupon is kept as JSON under the key "coupon" inside it.
	 */
	static final String SHARED_PREFERENCE_SHARE_COUPON = "SHARE_COUPON";

	/**
	 * Stays -1 when the starting intent has no couponShareRate extra; it is only used to scale the
	 * credit text in compareCouponsAndUpdate.
	 */
	int couponShareRate = -1;
	String accountName = null;
	/**
	 * Text handed to the share button and compared with any entered code; it stays empty until the
	 * server replies or one of the selectable views is tapped.
	 */
	String shareString = "";

	@SuppressLint({ "NewApi", "Recycle" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sharecouponactivity);

		Intent intent = getIntent();
		if (intent != null)
		{

			couponShareRate = intent.getIntExtra("couponShareRate", -1);
			accountName = intent.getStringExtra("accountName");

		}

		// The stored coupon is reused so the server receives the same data again; a new one is
		// built only when nothing is stored or the stored JSON fails to parse.
		Coupon coupon = readCouponClassFromSharedPreferences(this);

		if (coupon == null)
		{
			coupon = createNewCoupon();
		}

		try
		{
			// Registration runs off the UI thread; its onPostExecute shows the code and credit
			// once the server answers.
			new RegisterTask().execute(coupon);
		}
		catch (Exception e)
		{

		}

		final CommonLibrary commonLibrary = new CommonLibrary();

		final Button buttonShareCoupon = (Button) findViewById(R.id.buttonShareCoupon);
		buttonShareCoupon.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				commonLibrary.share(getApplicationContext(), buttonShareCoupon, shareString);

			}
		});

		// An accepted code in the stored coupon means no further code can be entered, so the input
		// row is hidden at once.
		if (coupon.isCodeAccepted())
		{
			((LinearLayout) findViewById(R.id.linearLayoutEnterCodeEdittextContainer)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.textViewCodeEntered)).setVisibility(View.VISIBLE);
		}

		final Button buttonEnterCodeConfirm = (Button) findViewById(R.id.buttonEnterCodeConfirm);
		buttonEnterCodeConfirm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				final EditText editTextEnterCode = (EditText) findViewById(R.id.editTextEnterCode);
				String codeEntered = editTextEnterCode.getText().toString();
				// Codes shorter than 3 characters are refused with the shake animation instead of
				// being sent.
				if (codeEntered == null || codeEntered.length() < 3)
				{
					shakeView(ShareCouponActivity.this, editTextEnterCode);
				}
				else
				{

					// A user entering their own share string or account name is refused the same
					// way.
					if (shareString != null && codeEntered.equals(shareString))
					{
						shakeView(ShareCouponActivity.this, editTextEnterCode);
					}
					else if (accountName != null && codeEntered.equals(accountName))
					{
						shakeView(ShareCouponActivity.this, editTextEnterCode);
					}

					else
					{

						// Re-read here rather than reusing the onCreate coupon, so the entered
						// code goes onto whatever the last server reply stored.
						Coupon coupon = readCouponClassFromSharedPreferences(ShareCouponActivity.this);

						if (coupon == null)
						{
							coupon = createNewCoupon();

						}
						coupon.setCodeEntered(codeEntered);
						try
						{
							new RegisterTask().execute(coupon);
						}
						catch (Exception e)
						{

						}
					}
				}

			}
		});

		final TextView textViewPersonalCouponCode = (TextView) findViewById(R.id.textViewPersonalCouponCode);
		textViewPersonalCouponCode.setBackgroundResource(R.drawable.bottom_border);

		final TextView textVieweMail = (TextView) findViewById(R.id.textVieweMail);

		// Both selectable views get listeners only when an account name was passed; otherwise
		// shareString is set only by the server reply.
		if (accountName != null)
		{
			textVieweMail.setText(accountName);
			textVieweMail.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{

					shareString = accountName;
					textVieweMail.setBackgroundResource(R.drawable.bottom_border);
					// The tapped view is underlined and the other cleared; padding is then
					// reapplied to both, since a background change can replace a view's padding.
					textViewPersonalCouponCode.setBackgroundDrawable(null);
					textVieweMail.setPadding(5, 5, 5, 5);
					textViewPersonalCouponCode.setPadding(5, 5, 5, 5);
				}
			});

			textViewPersonalCouponCode.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{

					// Shares the text currently shown, which compareCouponsAndUpdate sets to the
					// server's coupon id.
					shareString = (String) textViewPersonalCouponCode.getText();

					textViewPersonalCouponCode.setBackgroundResource(R.drawable.bottom_border);
					textVieweMail.setBackgroundDrawable(null);

					textVieweMail.setPadding(5, 5, 5, 5);
					textViewPersonalCouponCode.setPadding(5, 5, 5, 5);
				}
			});

		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		// Only the Up/Home item is consumed, and it closes the screen; any other item returns
		// false.
		boolean onOptionsItemSelectedIsConsumed = false;
		switch (item.getItemId())
		{
		// Respond to the action bar's Up/Home button
			case android.R.id.home:

				onOptionsItemSelectedIsConsumed = true;

				finish();
				break;

		}
		return onOptionsItemSelectedIsConsumed;

	}

	/**
	 * Fills model, device name, app version, creation time and zeroed counters; the account name
	 * is set only when one was passed in.
	 */
	public Coupon createNewCoupon()
	{
		final CommonLibrary commonLibrary = new CommonLibrary();
		Coupon coupon = new Coupon();
		coupon.setDeviceModel(Build.MODEL + "");
		coupon.setVersionDevice(Build.DEVICE + "");
		coupon.setVersionApp(commonLibrary.getVersionName(this));
		coupon.setTimeInitial(System.currentTimeMillis());
		coupon.setCountShared(0);
		coupon.setCountCouponUsed(0);

		if (accountName != null)
		{
			coupon.setAccountName(accountName);
		}
		coupon.setPackageName(this.getPackageName());
		Log.d("COMMONLIBRARY", "-*-*-*-*-*-*-*-* responseString  getPackageName=" + coupon.getPackageName());
		return coupon;
	}

	/**
	 * Credit is 1 for an accepted code plus the times the coupon was used, e.g. accepted and used
	 * 3 times gives 4; a null coupon gives 0.
	 */
	private static int getTotalGainedCredit(Coupon coupon)
	{

		if (coupon != null)
		{
			int totalGainedCredit = 0;
			if (coupon.isCodeAccepted())
			{
				totalGainedCredit++;
			}
			totalGainedCredit += coupon.getCountCouponUsed();
			return totalGainedCredit;
		}
		else
		{
			return 0;

		}

	}

	public static int getGainedTotal(Context context)
	{
		Coupon coupon = readCouponClassFromSharedPreferences(context);

		if (coupon != null)
		{
			return getTotalGainedCredit(coupon);
		}
		else
		{
			return 0;

		}

	}
	
	/**
	 * Returns credit gained since the last call and records it as consumed, e.g. gained 4 and
	 * consumed 1 stores 4 and returns 3, and an immediate second call returns 0.
	 */
	public static int getCreditAndConsume(Context context)
	{
		Coupon coupon = readCouponClassFromSharedPreferences(context);

		if (coupon != null)
		{
			int couponcreditConsumed = coupon.getCountCreditConsumed();
			int totalGainedCredit =  getTotalGainedCredit(coupon);
			coupon.setCountCreditConsumed(totalGainedCredit);
			// Written before returning so each unit of credit is handed out once.
			writeCouponClassIntoSharedPreferences(context, coupon);
			
			int totalNewCredit = totalGainedCredit - couponcreditConsumed;
			
			// Consumed can exceed gained if a later server reply lowers the counts; the result is
			// then held at 0.
			if(totalNewCredit<0){
				totalNewCredit =0;
			}
			return totalNewCredit;
			
		}
		else
		{
			return 0;

		}

	}

	/**
	 * The two layout fields are looked up when the task is constructed, so it must be created
	 * after setContentView.
	 */
	class RegisterTask extends AsyncTask<Coupon, Integer, String>
	{
		LinearLayout linearLayoutBeforeLoadingComplete = (LinearLayout) findViewById(R.id.linearLayoutBeforeLoadingComplete);
		LinearLayout linearLayoutAfterLoadingComplete = (LinearLayout) findViewById(R.id.linearLayoutAfterLoadingComplete);

		@Override
		protected void onPreExecute()
		{
			linearLayoutBeforeLoadingComplete.setVisibility(View.VISIBLE);
			linearLayoutAfterLoadingComplete.setVisibility(View.GONE);
		}

		protected String doInBackground(Coupon... coupons)
		{

			String responseString = "";

			// Only the first coupon passed to execute is sent.
			if (coupons[0] != null)
			{
				Coupon coupon = coupons[0];
				try
				{
					// The system property sharecoupon.url, when set, replaces the built-in
					// endpoint.
					String urlString = System.getProperty("sharecoupon.url", "https://www.coupon-service.example/sharecoupon/register.php");

					HelperFile helperFile = new HelperFile();
					String jsonStringToSend = HelperFile.objectToJsonString(coupon);
					responseString = helperFile.postJsonAndFetchResponseString(urlString, jsonStringToSend);

					Log.d("COMMONLIBRARY", "-*-*-*-*-*-*-*-* responseString=" + responseString);

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			// Stays empty on any failure, which isResponseSuccessful rejects.
			return responseString;
		}

		protected void onProgressUpdate(Integer... progress)
		{
		}

		@SuppressWarnings("deprecation")
		protected void onPostExecute(final String responseString)
		{

			linearLayoutBeforeLoadingComplete.setVisibility(View.GONE);
			linearLayoutAfterLoadingComplete.setVisibility(View.VISIBLE);

			boolean isSuccessful = isResponseSuccessful(responseString);

			if (isSuccessful)
			{
				// The coupon JSON sits between the "success" marker and "couponEND"
				int indexOfSuccess = responseString.indexOf("success");
				int indexOfCouponEND = responseString.indexOf("couponEND");

				// The 7 skips the word "success" itself, so a reply like "success{...}couponEND"
				// yields only the JSON between the two markers.
				String jsonString = responseString.substring(indexOfSuccess + 7, indexOfCouponEND);
				Coupon couponFromServer = (Coupon) HelperFile.jSonToObject(jsonString, Coupon.class);

				if (couponFromServer != null)
				{
					Log.d("COMMONLIBRARY", "-*-*-*-*-*-*-*-* responseString coupon=" + couponFromServer.getCouponId());
					compareCouponsAndUpdate(couponFromServer);

				}
			}

		}
	
		 
		private void compareCouponsAndUpdate(Coupon couponServer)
		{
			// The result is not used; the server coupon overwrites the stored one as a whole.
			readCouponClassFromSharedPreferences(ShareCouponActivity.this);

			writeCouponClassIntoSharedPreferences(ShareCouponActivity.this, couponServer);

			TextView textViewPersonalCouponCode = (TextView) findViewById(R.id.textViewPersonalCouponCode);
			textViewPersonalCouponCode.setText(couponServer.getCouponId());
			// From now on the share button and the own-code check both use the server's coupon id.
			shareString = couponServer.getCouponId();

			if (couponServer.isCodeAccepted())
			{
				((LinearLayout) findViewById(R.id.linearLayoutEnterCodeEdittextContainer)).setVisibility(View.GONE);
			}

			int totalGainedCredit = getTotalGainedCredit(couponServer);

			TextView textViewTotalGainedCouponInfo = (TextView) findViewById(R.id.textViewTotalGainedCouponInfo);

			// Shows rate times credit, e.g. rate 10 and credit 4 display "40" followed by the gold
			// coins string.
			textViewTotalGainedCouponInfo.setText(couponShareRate * totalGainedCredit + " "
					+ getString(R.string.gold_coins));
		}
	}
	/**
	 * Checks only that both markers are present and the reply is at least 7 characters long, not
	 * the order of the markers.
	 */
	public boolean isResponseSuccessful(String responseString)
	{
		boolean isResponseSuccessful = false;

		if (responseString != null && responseString.length() >= 7 && responseString.contains("success")
				&& responseString.contains("couponEND"))
		{
			isResponseSuccessful = true;
		}

		return isResponseSuccessful;

	}
	/**
	 * A null context writes nothing; commit saves synchronously before returning.
	 */
	public static void writeCouponClassIntoSharedPreferences(Context context, Coupon coupon)
	{
		if (context != null)
		{
			SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_SHARE_COUPON, Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
			String jsonStringToSend = HelperFile.objectToJsonString(coupon);
			sharedPreferencesEditor.putString("coupon", jsonStringToSend);
			sharedPreferencesEditor.commit();
		}

	}

	public static Coupon readCouponClassFromSharedPreferences(Context context)
	{

		// Unlike the write method, the context must not be null here.
		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_SHARE_COUPON, Context.MODE_PRIVATE);
		String stringObjectCoupon = sharedPreferences.getString("coupon", "");

		Coupon coupon = null;

		// A missing key reads as an empty string, so null is returned; parse errors are printed
		// and also give null.
		if (stringObjectCoupon != null && stringObjectCoupon.length() != 0)
		{
			try
			{
				coupon = (Coupon) HelperFile.jSonToObject(stringObjectCoupon, Coupon.class);
			}
			catch (Exception e)
			{

				e.printStackTrace();
			}

		}

		return coupon;
	}
	
	 /**
	  * Plays the shake animation from resources, used as the rejection signal for entered codes.
	  */
	 public void shakeView(final Context pContext, final View pView) {

		   final Animation shake = AnimationUtils.loadAnimation(pContext, R.anim.shake);

		   pView.startAnimation(shake);
		}
}
