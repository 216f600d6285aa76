// Stand-in for B4A's Msgbox bookkeeping: dialogs are plain AlertDialogs here, closed with their activity.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyMsgbox) {
	}
}
