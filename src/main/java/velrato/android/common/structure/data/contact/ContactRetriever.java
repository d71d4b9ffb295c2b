package velrato.android.common.structure.data.contact;

import android.content.Context;

/**
 * Reads contacts picked from the phone's contacts (the client list asks for the permission and
 * opens the picker; the picked contact comes back to the activity).
 */
public class ContactRetriever {

    public Context context;
}
