// Stand-in (stubs/) for AndEngine GLES2's IResolutionPolicy: a type only (the view is not measured by it).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
