/*
 * Bundles the player's context, dialog factory and resource retriever as plain public fields.
 */
package app.player.config;

import android.content.Context;
import app.resources.ResourceRetriever;
import ui.dialog.DialogFactory;

public class PlayerConfig {
    public Context context;
    public DialogFactory dialogFactory;
    public ResourceRetriever resourceRetriever;
}
