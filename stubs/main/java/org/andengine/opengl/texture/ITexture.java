// Stand-in (stubs/) for AndEngine GLES2's ITexture: a type only, nothing is uploaded.
package org.andengine.opengl.texture;

public interface ITexture {
}
