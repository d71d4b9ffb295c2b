// Stand-in for NewPipe Extractor's ExtractionException (org.schabi.newpipe.extractor.exceptions.ExtractionException).
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }
}
