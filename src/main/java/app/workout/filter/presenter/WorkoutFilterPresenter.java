package app.workout.filter.presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;
import app.elralor.ElraLor;
import app.workout.filter.WorkoutFilter;
import app.workout.filter.equipment.FilterView;
import app.workout.filter.equipment.model.EquipmentItem;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import velrato.android.common.structure.domain.model.elralor.Difficulty;

/**
 * The workout filter screen: shows the filter it was opened with, the difficulties and the
 * equipment the stored plans use (ticked when the filter has it), and reads back the filter set.
 */
public final class WorkoutFilterPresenter {
    public FilterView view;
    public List<EquipmentItem> items = new ArrayList<>();
    public UsedElraLorRepository repository;
    private Subscription subscription;

    public void onViewCreated(FilterView view) {
        this.view = view;
        final WorkoutFilter filter = view.getFilter();
        view.setMinDuration(filter.minDuration);
        view.setMaxDuration(filter.maxDuration);
        view.showDifficulties(Arrays.asList(Difficulty.values()));
        view.setDifficulty(filter.difficulty);
        view.showLoading();
        subscription = repository.findAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ElraLor>>() {
                    @Override
                    public void call(List<ElraLor> plans) {
                        items = equipmentOf(plans, filter.equipmentKeys);
                        WorkoutFilterPresenter.this.view.showEquipment(items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        items = new ArrayList<>();
                        for (String key : filter.equipmentKeys) {
                            items.add(new EquipmentItem(key, key, true));
                        }
                        WorkoutFilterPresenter.this.view.showEquipment(items);
                    }
                });
    }

    /** The filter as set on the screen: its durations, difficulty and the ticked equipment. */
    public WorkoutFilter getSelectedFilter() {
        List<String> keys = new ArrayList<>();
        for (EquipmentItem item : items) {
            if (item.checked) {
                keys.add(item.key);
            }
        }
        return new WorkoutFilter(view.getMinDuration(), view.getMaxDuration(), view.getDifficulty(), keys);
    }

    public void onViewDestroyed() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Each equipment key once, in the order the plans name it. A plan keeps its keys in equipmentKeys
     * and their names, comma separated in the same order, in equipment; a key without a name shows
     * the key.
     */
    private static List<EquipmentItem> equipmentOf(List<ElraLor> plans, List<String> checkedKeys) {
        Map<String, String> names = new LinkedHashMap<>();
        for (ElraLor plan : plans) {
            String[] labels = plan.equipment == null || plan.equipment.isEmpty() ? new String[0] : plan.equipment.split(",");
            for (int i = 0; i < plan.equipmentKeys.size(); i++) {
                String key = plan.equipmentKeys.get(i);
                if (key == null || key.isEmpty() || names.containsKey(key)) {
                    continue;
                }
                names.put(key, i < labels.length ? labels[i].trim() : key);
            }
        }
        List<EquipmentItem> equipment = new ArrayList<>();
        for (Map.Entry<String, String> entry : names.entrySet()) {
            equipment.add(new EquipmentItem(entry.getKey(), entry.getValue(), checkedKeys.contains(entry.getKey())));
        }
        return equipment;
    }
}
