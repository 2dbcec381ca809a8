// Stand-in (stubs/) for AndEngine GLES2's VertexBufferObjectManager: passed around only, holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
