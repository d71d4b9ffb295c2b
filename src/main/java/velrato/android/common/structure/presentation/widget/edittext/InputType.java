package velrato.android.common.structure.presentation.widget.edittext;

/**
 * What a {@link TextInputFilter} lets through: EMAIL keeps the characters of an e-mail address,
 * NO_EMOJI drops emoji and other pictographs.
 */
public enum InputType {
    EMAIL,
    NO_EMOJI
}
