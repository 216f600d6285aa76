// Stand-in for B4A's WebViewWrapper: a WebView raising <event>_PageFinished (Url).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected View create(Context context) {
		return new WebView(context);
	}

	@Override
	public void events(final BA ba, final String eventName) {
		getObject().getSettings().setJavaScriptEnabled(true);
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
