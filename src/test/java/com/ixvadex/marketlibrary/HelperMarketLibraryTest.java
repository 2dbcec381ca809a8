/*
 * Checks that a Hashtable of market items written to shared preferences by HelperMarketLibrary
 * reads back with the same keys and matching items. Each pair is compared by the bytes of its Java
 * serialised form rather than by equals, so every serialised field must match.
 */
package com.ixvadex.marketlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class HelperMarketLibraryTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final HelperMarketLibrary helper = new HelperMarketLibrary();

	/**
	 * Id and file name differ per id, so two items swapped between keys would fail the byte
	 * comparison.
	 */
	private static MarketInformationClass item(int id) {
		MarketInformationClass m = new MarketInformationClass();
		m.setItemId(id);
		m.setItemPrice(1.99f);
		m.setItemPurchased(true);
		m.setFileName("pack" + id);
		return m;
	}

	/**
	 * Closing the stream before toByteArray flushes it, so the buffer holds the complete
	 * serialised form.
	 */
	private static byte[] serialised(Object o) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(b);
		out.writeObject(o);
		out.close();
		return b.toByteArray();
	}

	@Test
	public void theTableReadsBackByItemId() throws Exception {
		Hashtable<Integer, MarketInformationClass> table = new Hashtable<Integer, MarketInformationClass>();
		table.put(3, item(3));
		table.put(9, item(9));
		helper.writeMarketInformationHashtableIntoSharedPreferences(context, table);
		Hashtable<Integer, MarketInformationClass> back = helper.readMarketInformationHashtableFromSharedPreferences(context);
		assertEquals(table.keySet(), back.keySet());
		for (Integer id : table.keySet()) assertArrayEquals(serialised(table.get(id)), serialised(back.get(id)));
	}
}
