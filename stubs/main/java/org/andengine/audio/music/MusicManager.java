// Stand-in (stubs/) for AndEngine GLES2's MusicManager: a type only.
package org.andengine.audio.music;

public class MusicManager {
}
