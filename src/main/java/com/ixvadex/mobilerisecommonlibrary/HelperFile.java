package com.ixvadex.mobilerisecommonlibrary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.gson.Gson;

/** JSON through Gson (keys are the field names) and an HTTP POST of a JSON body. */
public class HelperFile {

	private static final Gson GSON = new Gson();

	/** Returns null for null, empty or unparsable input. */
	public static Object jSonToObject(String json, Class<?> cls) {
		try {
			return GSON.fromJson(json, cls);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String objectToJsonString(Object o) {
		return GSON.toJson(o);
	}

	/** POSTs the JSON as the request body and returns the whole response body. */
	public String postJsonAndFetchResponseString(String url, String json) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
