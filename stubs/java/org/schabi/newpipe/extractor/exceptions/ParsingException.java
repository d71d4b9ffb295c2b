// Stand-in for NewPipe Extractor's ParsingException (org.schabi.newpipe.extractor.exceptions.ParsingException): a page or link could not be read.
package org.schabi.newpipe.extractor.exceptions;

public class ParsingException extends ExtractionException {
    public ParsingException(String message) {
        super(message);
    }
}
