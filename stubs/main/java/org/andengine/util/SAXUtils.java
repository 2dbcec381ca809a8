// Stand-in (stubs/) for AndEngine GLES2's SAXUtils: required attributes (no namespace) of a SAX element.
package org.andengine.util;

import org.xml.sax.Attributes;

public final class SAXUtils {
	/** @throws IllegalArgumentException when the attribute is missing. */
	public static String getAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		final String value = pAttributes.getValue("", pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return value;
	}

	public static int getIntAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pAttributeName));
	}

	public static boolean getBooleanAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		return Boolean.parseBoolean(getAttributeOrThrow(pAttributes, pAttributeName));
	}
}
