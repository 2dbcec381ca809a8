package com.ixvadex.connectionframework;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URLDecoder;

import com.ixvadex.marketlibrary.Base64Coder;

/** Reads an object sent as URL-encoded Base64 of its Java serialised form. */
public class ObjectTransfer {

	public static Object ObjectFromUrlEncodedString(String string) throws IOException, ClassNotFoundException {
		byte[] data = Base64Coder.decode(URLDecoder.decode(string, "UTF-8"));
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
		try {
			return ois.readObject();
		} finally {
			ois.close();
		}
	}
}
