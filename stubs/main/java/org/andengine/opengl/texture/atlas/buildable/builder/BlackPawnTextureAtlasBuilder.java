// Stand-in (stubs/) for AndEngine GLES2's BlackPawnTextureAtlasBuilder: our own packing by recursive splitting of free rectangles, largest source first; only checks that all fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.source.ITextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<T extends ITextureAtlasSource, A> implements ITextureAtlasBuilder<T, A> {
	private final int mBorder;
	private final int mSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mBorder = pTextureAtlasBorderSpacing;
		this.mSpacing = pTextureAtlasSourceSpacing;
		this.mPadding = pTextureAtlasSourcePadding;
	}

	/**
	 * The places found are dropped, so this only checks that all sources fit; AndEngine's builder
	 * also sets each source's position in the atlas.
	 */
	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<T> pSources) throws TextureAtlasBuilderException {
		final List<T> sources = new ArrayList<T>(pSources);
		Collections.sort(sources, new Comparator<T>() {
			@Override
			public int compare(final T pA, final T pB) {
				return pB.getTextureWidth() * pB.getTextureHeight() - pA.getTextureWidth() * pA.getTextureHeight();
			}
		});
		// Free rectangles {x, y, w, h}; each source takes a corner of one and leaves two.
		final List<int[]> free = new ArrayList<int[]>();
		free.add(new int[] { this.mBorder, this.mBorder, pAtlasWidth - 2 * this.mBorder + this.mSpacing, pAtlasHeight - 2 * this.mBorder + this.mSpacing });
		for (final T source : sources) {
			final int w = source.getTextureWidth() + 2 * this.mPadding + this.mSpacing;
			final int h = source.getTextureHeight() + 2 * this.mPadding + this.mSpacing;
			int[] slot = null;
			for (final int[] f : free) {
				if (w <= f[2] && h <= f[3]) {
					slot = f;
					break;
				}
			}
			if (slot == null) {
				throw new TextureAtlasBuilderException("Could not build: not enough space for a " + source.getTextureWidth() + "x" + source.getTextureHeight() + " source.");
			}
			free.remove(slot);
			final int dw = slot[2] - w;
			final int dh = slot[3] - h;
			if (dw > dh) {
				free.add(new int[] { slot[0] + w, slot[1], dw, slot[3] });
				free.add(new int[] { slot[0], slot[1] + h, w, dh });
			} else {
				free.add(new int[] { slot[0], slot[1] + h, slot[2], dh });
				free.add(new int[] { slot[0] + w, slot[1], dw, h });
			}
		}
	}
}
