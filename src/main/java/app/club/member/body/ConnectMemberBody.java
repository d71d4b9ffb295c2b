package app.club.member.body;

import app.api2.OptionalJsonObject;
import app.club.member.ClubMemberIdentifier;
import app.util.CollectionUtils;
import app.security.crypto.Encryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectMemberBody extends OptionalJsonObject {

    /**
     * @param clubId club id, used to derive the encryption key
     * @param encrypter the user {@link Encryptor}
     * @param email user email address
     * @param password user password
     * @param memberIdentifier club member identifiers
     * @param connectToExisting shall this member be connected to an existing user
     * @throws JSONException if the JSONObject could not be properly created
     */
    public ConnectMemberBody(final long clubId,
                             final Encryptor encrypter,
                             final String email,
                             final String password,
                             final List<ClubMemberIdentifier> memberIdentifier,
                             final boolean connectToExisting) {
        super();
        // Any JSONException from put is rethrown unchecked, so callers need no try block.
        try {
            OptionalJsonObject payload = new OptionalJsonObject();
            ArrayList<JSONObject> identifiers =
                    new ArrayList<>(CollectionUtils.collectionSizeOrDefault(memberIdentifier, 10));
            // A null memberIdentifier list throws here, before "data" is written.
            for (ClubMemberIdentifier identifier : memberIdentifier) {
                JSONObject identifierObj = new OptionalJsonObject();
                identifierObj.put("type", identifier.type.toString());
                identifierObj.put("value", identifier.value);
                identifiers.add(identifierObj);
            }
            payload.put("email", email);
            payload.put("password", password);
            payload.put("member_identifier", new JSONArray(identifiers));
            payload.put("connect_to_existing", connectToExisting);
            // The origin is fixed to "android" for every body.
            payload.put("origin", "android");
            String encryptKey = encrypter.deriveCode(clubId);
            // Only the encrypted payload is sent, under "data". The key is derived from clubId, so
            // the body belongs to that club only.
            put("data", encrypter.transform(payload.toString(), encryptKey));
        } catch (final JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
