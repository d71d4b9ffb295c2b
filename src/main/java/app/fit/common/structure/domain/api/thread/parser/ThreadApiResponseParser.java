/*
 * An empty class that declares no fields or methods of its own.
 */
package app.fit.common.structure.domain.api.thread.parser;

public class ThreadApiResponseParser {
}
