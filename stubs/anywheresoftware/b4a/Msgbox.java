// Stand-in for B4A's Msgbox bookkeeping: dialogs are plain AlertDialogs here; the progress dialog closes when its activity pauses.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyMsgbox) {
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
	}
}
