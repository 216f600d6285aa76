// Replaces the TouchImageView library's wrapper: an ImageView whose image two fingers zoom around the point between them and one finger moves once zoomed.
package com.salvadorjhai.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class TouchImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected View create(Context context) {
		return new TouchView(context);
	}

	public void Initialize(BA ba) {
		Initialize(ba, "");
	}

	public void setImageBitmap(Bitmap bitmap) {
		((TouchView) getObject()).unzoom();
		getObject().setImageBitmap(bitmap);
	}

	public void setScaleType(int scaleType) {
		((TouchView) getObject()).shown = ImageView.ScaleType.values()[scaleType];
		((TouchView) getObject()).unzoom();
	}

	/** Shows the image with the scale type the app set; the fingers change it through a matrix. */
	private static class TouchView extends ImageView {
		private static final float MAX_ZOOM = 5;
		ImageView.ScaleType shown = ImageView.ScaleType.FIT_CENTER;
		private final Matrix matrix = new Matrix();
		private float zoom = 1;
		private final ScaleGestureDetector scaler;
		private final GestureDetector mover;

		TouchView(Context context) {
			super(context);
			scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector d) {
					float z = Math.max(1, Math.min(MAX_ZOOM, zoom * d.getScaleFactor()));
					if (zoom == 1)
						matrix.set(getImageMatrix());
					matrix.postScale(z / zoom, z / zoom, d.getFocusX(), d.getFocusY());
					zoom = z;
					show();
					return true;
				}
			});
			mover = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
					if (zoom == 1)
						return false;
					matrix.postTranslate(-dx, -dy);
					show();
					return true;
				}
			});
		}

		private void show() {
			setScaleType(zoom == 1 ? shown : ImageView.ScaleType.MATRIX);
			setImageMatrix(matrix);
		}

		void unzoom() {
			zoom = 1;
			setScaleType(shown);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			scaler.onTouchEvent(event);
			if (!scaler.isInProgress())
				mover.onTouchEvent(event);
			return true;
		}
	}
}
