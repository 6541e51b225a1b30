/*
 * A read-only content provider. Every query, whatever its URI, projection or selection, returns a
 * cursor that reports one row, and any column of that row reads as the device's external storage
 * directory path. Delete and update report zero rows changed, and insert and getType return null.
 */
package org.drarino.myanmartts.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

// Exposes the external storage path through a single-value cursor
public class SettingsProvider extends ContentProvider
{
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder)
	{
		File path = Environment.getExternalStorageDirectory();

		// The two blank column names only size the MatrixCursor. PathCursor overrides getCount and
		// getString, so no row is ever added.
		String[] columns = { "", "" };
		PathCursor cursor = new PathCursor(columns);
		cursor.setPath(path.getPath());
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs)
	{
		return 0;
	}

	private class PathCursor extends MatrixCursor
	{
		private String path;

		public PathCursor(String[] columnNames)
		{
			super(columnNames);
		}

		public void setPath(String path)
		{
			this.path = path;
		}

		@Override
		public int getCount()
		{
			return 1;
		}

		@Override
		public String getString(int columnIndex)
		{
			return path;
		}

	}
}
