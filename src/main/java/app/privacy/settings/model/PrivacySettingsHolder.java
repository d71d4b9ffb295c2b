/*
 * Holds the requester the presenter uses to fetch and save privacy settings.
 */
package app.privacy.settings.model;

import velrato.android.common.structure.domain.api.userprivacy.requester.UserPrivacyRequester;

public final class PrivacySettingsHolder {
    public UserPrivacyRequester settings;
}
