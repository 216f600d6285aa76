// Stand-in for B4A's BALayout: a ViewGroup that places each child at its absolute left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	public static float getDeviceScale() {
		return deviceScale;
	}

	private static int size(int spec, int wanted) {
		return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Math.max(wanted, 0) : MeasureSpec.getSize(spec);
	}

	private static int childSpec(int wanted, int parent) {
		if (wanted == ViewGroup.LayoutParams.MATCH_PARENT)
			wanted = parent;
		return wanted < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		int w = size(widthSpec, own == null ? 0 : own.width), h = size(heightSpec, own == null ? 0 : own.height);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(childSpec(lp.width, w), childSpec(lp.height, h));
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	/** Layout files give each view pos="left,top,width,height" (numbers in dip, or with %x / %y of the screen) and may name its event. */
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		String[] pos = attrs.getAttributeValue(null, "pos").split(",");
		LayoutParams lp = new LayoutParams(toPixels(pos[0]), toPixels(pos[1]), toPixels(pos[2]), toPixels(pos[3]));
		lp.event = attrs.getAttributeValue(null, "event");
		return lp;
	}

	private int toPixels(String v) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		if (v.endsWith("%x"))
			return (int) (Float.parseFloat(v.substring(0, v.length() - 2)) * dm.widthPixels / 100);
		if (v.endsWith("%y"))
			return (int) (Float.parseFloat(v.substring(0, v.length() - 2)) * dm.heightPixels / 100);
		return (int) (Float.parseFloat(v) * deviceScale);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;
		public String event;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
