/*
 * Static factory; each newInstance() call builds a new AccountRequester with every field null.
 */
package app.fit.common.structure.domain.api.account;

public final class AccountRequesterFactory {
    public static AccountRequester newInstance() {
        return new AccountRequester();
    }
}
