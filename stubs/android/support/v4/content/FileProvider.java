// Stand-in for the support library's FileProvider: the content URI under which a file of the app is shared.
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
	public static Uri getUriForFile(Context context, String authority, File file) {
		return new Uri.Builder().scheme("content").authority(authority).appendPath(file.getParentFile().getName()).appendPath(file.getName()).build();
	}
}
