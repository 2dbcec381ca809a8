// Stand-in (stubs/) for AndEngine GLES2's Music: no audio output; isPlaying follows play/pause/stop.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	Music() {
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
	}
}
