/*
 * Fetches a URL over HTTP and reads the response line by line, keeping the last line that contains
 * each of the tags "ArrayStreetMobile=", "ArrayCategoryMobile=" and "ArrayCommentMobile=". The
 * text after each tag is decoded into an ArrayList through
 * ObjectTransfer.ObjectFromUrlEncodedString. Connection errors, a non-200 status and caught decode
 * failures all yield null. A 200 response with no usable tagged line yields an empty list. When
 * several tags carry data, the decodes run in the order category, street, comment, so the last
 * non-empty one is the list returned.
 */
package com.ixvadex.connectionframework;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ListGetterXml {

	Context context;
	String urlList;

	public ListGetterXml(Context context, String urlList) {
		this.context = context;
		this.urlList = urlList;
	}

	/**
	 * Returns a raw ArrayList, so callers must know the element type the server serialized.
	 */
	public ArrayList fetchList() {

		HttpURLConnection conn = null;
		ArrayList genericArrayList = new ArrayList();

		try {
			URL url = new URL(urlList);
			// openConnection only prepares the connection; the network connection is opened by
			// connect() below.
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();
		} catch (MalformedURLException ex) {
			Log.e("ListGetter", "error: " + ex.getMessage(), ex);
			return null;
		} catch (IOException ioe) {
			Log.e("ListGetter", "error: " + ioe.getMessage(), ioe);
			return null;
		}

		try {
			Log.e("ListGetter", "getResponseCode" + conn.getResponseCode());
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				DataInputStream inStream = new DataInputStream(
						conn.getInputStream());
				String str;
				String SimpleStreetString = "";
				String CategoryArrayString = "";
				String CommentArrayString = "";

				// keep the last line carrying each kind of encoded list
				while ((str = inStream.readLine()) != null) {
					if (str.indexOf("ArrayStreetMobile=") != -1) {
						SimpleStreetString = str;
					}

					if (str.indexOf("ArrayCategoryMobile=") != -1) {
						CategoryArrayString = str;
					}

					if (str.indexOf("ArrayCommentMobile=") != -1) {
						CommentArrayString = str;
					}
				}
				inStream.close();

				// A decode happens only when something follows the tag, so a line that is exactly
				// "ArrayCategoryMobile=" is skipped.
				if (CategoryArrayString.length() > "ArrayCategoryMobile="
						.length()) {
					String encodedCategoryString = CategoryArrayString
							.substring("ArrayCategoryMobile="
									.length());
					try {
						genericArrayList = (ArrayList) ObjectTransfer
								.ObjectFromUrlEncodedString(encodedCategoryString);
					} catch (ClassNotFoundException e1) {
						e1.printStackTrace();
						return null;
					} catch (Exception e1) {
						e1.printStackTrace();
						return null;
					}

				}

				if (SimpleStreetString.length() > "ArrayStreetMobile="
						.length()) {
					String encodedStreetString = SimpleStreetString
							.substring("ArrayStreetMobile="
									.length());

					try {
						genericArrayList = (ArrayList) ObjectTransfer
								.ObjectFromUrlEncodedString(encodedStreetString);
					} catch (ClassNotFoundException e1) {
						e1.printStackTrace();
						return null;
					}
				}

				if (CommentArrayString.length() > "ArrayCommentMobile="
						.length()) {
					String encodedCommentString = CommentArrayString
							.substring("ArrayCommentMobile="
									.length());
					try {
						genericArrayList = (ArrayList) ObjectTransfer
								.ObjectFromUrlEncodedString(encodedCommentString);
					} catch (ClassNotFoundException e1) {
						e1.printStackTrace();
						return null;
					}
				}

			} else {

				Log.e("FileUpload", "Server ResponseCode"
						+ conn.getResponseCode());
				return null;
			}

		} catch (IOException ioex) {
			Log.e("ListGetter", "error: " + ioex.getMessage(), ioex);
			return null;
		} finally {
			// Runs on every exit from the second try, including the early null returns.
			conn.disconnect();
		}
		return genericArrayList;
	}

}
