// Stand-in for B4A's VideoView: an android VideoView playing a file.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	@Override
	protected View create(Context context) {
		return new VideoView(context);
	}

	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoPath(new java.io.File(dir, fileName).toString());
	}

	public void Play() {
		getObject().start();
	}

	public void Stop() {
		getObject().stopPlayback();
	}
}
