// Stand-in (stubs/) for AndEngine GLES2's TextOptions: layout options (nothing is laid out here).
package org.andengine.entity.text;

public class TextOptions {
}
