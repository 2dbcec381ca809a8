// Stand-in (stubs/) for AndEngine GLES2's AssetBitmapTextureAtlasSource: opens the asset and reads its size from the PNG/JPEG header (no decoding).
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		int[] size;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				size = readSize(new DataInputStream(in));
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
		this.mWidth = size[0];
		this.mHeight = size[1];
	}

	private static int[] readSize(final DataInputStream pIn) throws IOException {
		final int magic = pIn.readUnsignedShort();
		if (magic == 0x8950) { // PNG: 8-byte signature, IHDR length and type, then width and height
			pIn.readFully(new byte[14]);
			return new int[] { pIn.readInt(), pIn.readInt() };
		}
		if (magic == 0xFFD8) { // JPEG: walk the segments to a start-of-frame marker
			while (true) {
				int marker = pIn.readUnsignedByte();
				while (marker == 0xFF) {
					marker = pIn.readUnsignedByte();
				}
				final int length = pIn.readUnsignedShort();
				if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
					pIn.readUnsignedByte();
					final int height = pIn.readUnsignedShort();
					return new int[] { pIn.readUnsignedShort(), height };
				}
				pIn.readFully(new byte[length - 2]);
			}
		}
		// Other formats fail here, unlike AndEngine, which reads the size through BitmapFactory
		// and so takes any format Android can decode.
		throw new IOException("Not a PNG or JPEG image");
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	@Override
	public int getTextureWidth() {
		return this.mWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mHeight;
	}
}
