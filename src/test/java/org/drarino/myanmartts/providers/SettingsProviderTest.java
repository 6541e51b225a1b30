/*
 * Queries the settings content provider through the application's ContentResolver and checks that
 * any path under its authority gets one row whose two columns both hold the external storage path.
 */
package org.drarino.myanmartts.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest
{
	@Test
	public void hostQueryReadsExternalStoragePathInEveryColumn()
	{
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri uri = Uri.parse("content://org.drarino.myanmartts.settings/anything");
		Cursor cursor = resolver.query(uri, null, null, null, null);
		String path = Environment.getExternalStorageDirectory().getPath();

		assertEquals(1, cursor.getCount());
		// A fresh cursor sits before the first row, so it must move there before any read.
		cursor.moveToFirst();
		assertEquals(2, cursor.getColumnCount());
		assertEquals(path, cursor.getString(0));
		assertEquals(path, cursor.getString(1));
		// Every write call reports zero rows, and insert and getType return null, so only query
		// yields data.
		assertEquals(0, resolver.delete(uri, null, null));
		assertEquals(0, resolver.update(uri, null, null, null));
		assertNull(resolver.insert(uri, null));
		assertNull(resolver.getType(uri));
	}
}
