// Stand-in for B4A's ScrollViewWrapper: a vertical ScrollView around one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected View create(Context context) {
		return new ScrollView(context);
	}

	public PanelWrapper getPanel() {
		if (getObject().getChildCount() == 0)
			getObject().addView(new BALayout(getObject().getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		PanelWrapper panel = new PanelWrapper();
		// B4A creates this panel in Initialize with a height given there. Here it is added on the
		// first call, with height 0.
		panel.setObject((BALayout) getObject().getChildAt(0));
		return panel;
	}
}
