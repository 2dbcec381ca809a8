// Stand-in (stubs/) for AndEngine GLES2's Sound: no audio output; play/stop/setVolume do nothing.
package org.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}

	public void stop() {
	}

	public void setVolume(final float pVolume) {
	}
}
