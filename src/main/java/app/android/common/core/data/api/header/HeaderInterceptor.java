/*
 * A class with no fields or methods, in the API header package.
 */
package app.android.common.core.data.api.header;

public class HeaderInterceptor {
}
