package velrato.android.common.structure.presentation.progress.selector.presenter;

import android.text.TextUtils;

import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.preload.SyveVioDefinitionRepository;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * The metric definitions as rows, and the user's chosen metrics, kept in the preferences as
 * their types joined by commas, in the chosen order.
 */
public class MeltaToInteractor {

    static final String SELECTED_METRICS_KEY = "profile.selected_metrics_array";

    /** A metric row: its definition and whether the user chose it. */
    public static class MeltaToItem implements ListItem {
        public static final int VIEW_TYPE = 1;

        public final SyveVioDefinition definition;
        public boolean selected;

        public MeltaToItem(SyveVioDefinition definition, boolean selected) {
            this.definition = definition;
            this.selected = selected;
        }

        public String getName() {
            return definition.name != null ? definition.name : definition.type;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }

        @Override
        public long getId() {
            return definition.type.hashCode();
        }
    }

    @Inject
    public SyveVioDefinitionRepository syveVioDefinitionRepository;

    @Inject
    public MeltaToInteractor() {
    }

    /** The chosen metrics first in their stored order, then the others by name. */
    public List<ListItem> mapToListItems(List<SyveVioDefinition> definitions) {
        Map<String, SyveVioDefinition> byType = new LinkedHashMap<>();
        for (SyveVioDefinition definition : definitions) {
            byType.put(definition.type, definition);
        }
        List<ListItem> items = new ArrayList<>();
        for (String type : getSelectedTypes()) {
            SyveVioDefinition definition = byType.remove(type);
            if (definition != null) {
                items.add(new MeltaToItem(definition, true));
            }
        }
        List<MeltaToItem> others = new ArrayList<>();
        for (SyveVioDefinition definition : byType.values()) {
            others.add(new MeltaToItem(definition, false));
        }
        Collections.sort(others, (a, b) -> a.getName().toLowerCase(Locale.getDefault())
                .compareTo(b.getName().toLowerCase(Locale.getDefault())));
        items.addAll(others);
        return items;
    }

    /** Stores the selected metrics of the given rows, in the rows' order. */
    public void saveSelectedMetrics(List<ListItem> items) {
        List<String> types = new ArrayList<>();
        for (ListItem item : items) {
            if (item instanceof MeltaToItem && ((MeltaToItem) item).selected) {
                types.add(((MeltaToItem) item).definition.type);
            }
        }
        AppPrefs.preferences.edit().putString(SELECTED_METRICS_KEY, TextUtils.join(",", types)).apply();
    }

    private List<String> getSelectedTypes() {
        String stored = AppPrefs.preferences.getString(SELECTED_METRICS_KEY, "");
        List<String> types = new ArrayList<>();
        for (String type : TextUtils.split(stored == null ? "" : stored, ",")) {
            if (!type.isEmpty() && !types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }
}
