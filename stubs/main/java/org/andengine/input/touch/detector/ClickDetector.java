// Stand-in (stubs/) for AndEngine GLES2's ClickDetector: a field type only (the game never creates one).
package org.andengine.input.touch.detector;

public class ClickDetector {
}
