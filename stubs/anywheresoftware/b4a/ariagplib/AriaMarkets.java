// Stand-in for the AriaGP Markets library: each call opens a store's page (developer, rating or app page) with the store's own intent.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
	private static void open(String uri, String storePackage) {
		open(Intent.ACTION_VIEW, uri, storePackage);
	}

	private static void open(String action, String uri, String storePackage) {
		Intent intent = new Intent(action, Uri.parse(uri));
		intent.setPackage(storePackage);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(intent);
	}

	public void Cafebazaar_SafheToseDahande(String developerId) {
		open("bazaar://collection?slug=by_author&aid=" + developerId, "com.farsitel.bazaar");
	}

	public void Cafebazaar_SafheNazar(String packageName) {
		open(Intent.ACTION_EDIT, "bazaar://details?id=" + packageName, "com.farsitel.bazaar");
	}

	public void Cafebazaar_SafheBarname(String packageName) {
		open("bazaar://details?id=" + packageName, "com.farsitel.bazaar");
	}

	public void Myket_SafheToseDahande(String packageName) {
		open("myket://developer/" + packageName, "ir.mservices.market");
	}

	public void Myket_SafheNazarDehi(String packageName) {
		open("myket://comment?id=" + packageName, "ir.mservices.market");
	}

	public void Myket_SafheBarname(String packageName) {
		open("myket://details?id=" + packageName, "ir.mservices.market");
	}

	public void Cando_SafheToseDahande(String developer) {
		open("cando://publisher?id=" + developer, "com.ada.market");
	}

	public void Cando_SafheNazar(String developer) {
		open("cando://leave-review?id=" + developer, "com.ada.market");
	}

	public void Cando_SafheBarname(String packageName) {
		open("cando://details?id=" + packageName, "com.ada.market");
	}

	public void ParsHub_SafheToseDahande(String developer) {
		open("parshub://developer?id=" + developer, "com.parshub.market");
	}

	public void ParsHub_SafheNazarDehi(String packageName) {
		open("parshub://comment?id=" + packageName, "com.parshub.market");
	}

	public void ParsHub_SafheBarname(String packageName) {
		open("parshub://details?id=" + packageName, "com.parshub.market");
	}

	public void IranApps_SafheToseDahande(String packageName) {
		open("iranapps://developer/" + packageName, "ir.tgbs.android.iranapp");
	}

	public void IranApps_SafheNazarDehi(String packageName, int rating) {
		open("iranapps://app/" + packageName + "?rate=" + rating, "ir.tgbs.android.iranapp");
	}

	public void IranApps_SafheBarname(String packageName) {
		open("iranapps://app/" + packageName, "ir.tgbs.android.iranapp");
	}
}
