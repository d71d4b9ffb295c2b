package velrato.android.common.structure.data.api.jsonModel;

/**
 * A JSON model whose content cannot be turned into a domain object.
 */
public class InvalidJsonModelException extends Exception {

    public InvalidJsonModelException(Throwable cause) {
        super(cause);
    }
}
