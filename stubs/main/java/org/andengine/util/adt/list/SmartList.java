// Stand-in (stubs/) for AndEngine GLES2's SmartList: a plain ArrayList.
package org.andengine.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
}
