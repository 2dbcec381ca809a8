// Stand-in (stubs/) for AndEngine GLES2's OutOfCharactersException: a Text got more characters than its capacity.
package org.andengine.entity.text.exception;

public class OutOfCharactersException extends RuntimeException {
	public OutOfCharactersException(final String pMessage) {
		super(pMessage);
	}
}
