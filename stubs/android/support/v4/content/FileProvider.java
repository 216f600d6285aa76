// Stand-in for the support library's FileProvider: serves the app's internal files as content://<authority>/<path under the files folder>.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
	public static Uri getUriForFile(Context context, String authority, File file) {
		// The support library maps files through the paths named in its XML metadata and puts that
		// name in the URI; this stub maps only the files folder, with the path unchanged.
		String root = context.getFilesDir().getAbsolutePath() + "/", path = file.getAbsolutePath();
		if (!path.startsWith(root))
			throw new IllegalArgumentException("Failed to find configured root that contains " + path);
		return new Uri.Builder().scheme("content").authority(authority).path(path.substring(root.length())).build();
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		if (uri.getPathSegments().contains(".."))
			throw new FileNotFoundException(uri.toString());
		return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public boolean onCreate() { return true; }
	@Override
	public String getType(Uri uri) { return "application/octet-stream"; }
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
	@Override
	public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }
	@Override
	public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException(); }
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException(); }
}
