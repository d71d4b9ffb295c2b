/*
 * An empty class held by NetworkScanner in its scanState field.
 */
package app.fit.member.feature.network.scanner;

public class ScanState {
}
