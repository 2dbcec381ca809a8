// Stand-in (stubs/) for AndEngine GLES2's IBitmapTextureAtlasSource: an image source of a bitmap atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import org.andengine.opengl.texture.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
