// Stand-in (stubs/) for AndEngine GLES2's SoundManager: a type only.
package org.andengine.audio.sound;

public class SoundManager {
}
