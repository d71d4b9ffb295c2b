package velrato.android.common.structure.data.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads contacts picked from the phone's contacts (the client list asks for the permission and
 * opens the picker; the picked contact comes back to the activity).
 */
public class ContactRetriever {

    public Context context;

    /** A picked contact's display name and first e-mail address (each null when the contact has none). */
    public static final class Contact {
        public final String name;
        public final String email;

        public Contact(String name, String email) {
            this.name = name;
            this.email = email;
        }
    }

    public Contact retrieve(Uri contactUri) {
        String id = null;
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(contactUri,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getString(0);
                name = cursor.getString(1);
            }
        }
        String email = null;
        if (id != null) {
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    email = cursor.getString(0);
                }
            }
        }
        return new Contact(name, email);
    }
}
