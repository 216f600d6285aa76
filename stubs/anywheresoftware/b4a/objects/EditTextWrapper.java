// Stand-in for B4A's EditTextWrapper: an EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
