// Stand-in (stubs/) for AndEngine GLES2's LevelLoader: reads a level XML asset with SAX, one entity loader per tag.
package org.andengine.util.level;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import android.content.res.AssetManager;
import android.util.Log;

public class LevelLoader {
	private String mAssetBasePath = "";
	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();

	/** @throws IllegalStateException unless the path is empty or ends in '/'. */
	public void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.length() > 0 && !pAssetBasePath.endsWith("/")) {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
		this.mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		this.mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	/**
	 * Each tag's entity is attached to the entity of the enclosing tag when both exist. An unknown tag throws
	 * IllegalArgumentException; a missing asset, IOException; malformed XML is logged and ends the load.
	 */
	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath);
		try {
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(in, new DefaultHandler() {
				private final ArrayList<IEntity> mStack = new ArrayList<IEntity>();

				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final String name = pLocalName.length() > 0 ? pLocalName : pQualifiedName;
					final IEntityLoader entityLoader = LevelLoader.this.mEntityLoaders.get(name);
					if (entityLoader == null) {
						throw new IllegalArgumentException("Unexpected tag: '" + name + "'.");
					}
					final IEntity entity = entityLoader.onLoadEntity(name, pAttributes);
					final IEntity parent = this.mStack.isEmpty() ? null : this.mStack.get(this.mStack.size() - 1);
					if (parent != null && entity != null) {
						parent.attachChild(entity);
					}
					this.mStack.add(entity);
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					this.mStack.remove(this.mStack.size() - 1);
				}
			});
		} catch (final SAXException e) {
			Log.e("AndEngine", "Level " + pAssetPath + " not read", e);
		} catch (final ParserConfigurationException e) {
			Log.e("AndEngine", "Level " + pAssetPath + " not read", e);
		} finally {
			in.close();
		}
	}
}
