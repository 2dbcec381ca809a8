package com.ixvadex.connectionframework;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import com.ixvadex.marketlibrary.Base64Coder;

/** Reads an object sent as URL-encoded Base64 of its Java serialised form. */
public class ObjectTransfer {

	/** The classes a sent list may hold besides this app's own: the list and plain values. */
	private static final List<String> LIST_CLASSES = Arrays.asList("java.util.ArrayList", "java.lang.String", "java.lang.Number",
			"java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.Boolean");

	public static Object ObjectFromUrlEncodedString(String string) throws IOException, ClassNotFoundException {
		byte[] data = Base64Coder.decode(URLDecoder.decode(string, "UTF-8"));
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!LIST_CLASSES.contains(desc.getName()) && !desc.getName().startsWith("com.ixvadex.")) {
					throw new InvalidClassException(desc.getName(), "not a list class");
				}
				return super.resolveClass(desc);
			}
		};
		try {
			return ois.readObject();
		} finally {
			ois.close();
		}
	}
}
