// Stand-in for B4A's Audio library MediaPlayerStream: an android MediaPlayer on a URL, raising <event>_StreamReady and _Complete.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.IOException;

public class MediaPlayerStreamWrapper {
	private MediaPlayer mp;
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		if (mp != null)
			mp.release();
		this.ba = ba;
		this.eventName = eventName;
		mp = new MediaPlayer();
		// Only the prepared and completion listeners are set, so a failed load raises no
		// StreamError event here, unlike B4A's MediaPlayerStream.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer player) {
				MediaPlayerStreamWrapper.this.ba.raiseEvent(MediaPlayerStreamWrapper.this, MediaPlayerStreamWrapper.this.eventName + "_streamready");
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				MediaPlayerStreamWrapper.this.ba.raiseEvent(MediaPlayerStreamWrapper.this, MediaPlayerStreamWrapper.this.eventName + "_complete");
			}
		});
	}

	public boolean IsInitialized() {
		return mp != null;
	}

	public void Load(BA ba, String url) throws IOException {
		mp.reset();
		mp.setDataSource(url);
		mp.prepareAsync();
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		if (mp.isPlaying())
			mp.pause();
	}

	public void Stop() {
		if (mp.isPlaying())
			mp.stop();
	}

	public int getDuration() {
		return mp.getDuration();
	}

	public int getPosition() {
		return mp.getCurrentPosition();
	}

	public void setPosition(int position) {
		mp.seekTo(position);
	}
}
