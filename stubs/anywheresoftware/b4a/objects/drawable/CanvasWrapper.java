// Stand-in for B4A's CanvasWrapper: here only its BitmapWrapper, a Bitmap loaded from a file.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = Common.File.OpenInput(dir, fileName);
			setObject(BitmapFactory.decodeStream(in));
			in.close();
		}
	}
}
