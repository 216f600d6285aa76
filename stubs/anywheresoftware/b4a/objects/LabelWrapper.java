// Stand-in for B4A's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected View create(Context context) {
		return new TextView(context);
	}
}
