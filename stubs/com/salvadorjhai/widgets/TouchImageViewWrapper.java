// Stand-in for the TouchImageView library's wrapper: an ImageView that shows the image over the page.
package com.salvadorjhai.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class TouchImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected View create(Context context) {
		return new ImageView(context);
	}

	public void Initialize(BA ba) {
		Initialize(ba, "");
	}

	public void setImageBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public void setScaleType(int scaleType) {
		getObject().setScaleType(ImageView.ScaleType.values()[scaleType]);
	}
}
