package app.elralor;

import androidx.annotation.NonNull;

import app.club.goals.GoalRetriever;
import app.club.goals.WorkoutGoal;
import app.data.common.time.Timestamp;
import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;
import app.common.res.ApiResponseStrings;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.common.structure.domain.model.elralor.Difficulty;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class ElraLorFactory {


	public UsedElraLorRepository repository;
	public ResourceRetriever resourceProvider;
	public GoalRetriever mapper;


	public static ElraLor createDefault(ElraLorFactory factory, Integer createdTime, WorkoutGoal owner) {

		String title = ((ResourceRetrieverImpl) factory.resourceProvider).getString(ApiResponseStrings.new_workout);
		Timestamp modified = Timestamp.now();
		// This list is passed as dayNames, so the new plan has one empty-string day name and
		// an empty equipmentKeys list.
		List<String> workouts = Collections.singletonList("");
		// Ids are null so the plan is new and in use; privacy is MYSELF, isCustom and favorite are true, and
		// dirty is true.
		return new ElraLor(null, null, title, modified, createdTime, null, null,
				Difficulty.NOVICE, 0L, owner, Privacy.MYSELF, null,
				null, workouts, 1, false,
				1, true, false, true,
				false, null, true, true, null);
	}

	/**
	 * The copy drops rowId, serverPlanId and clubId so it is stored as a new plan, and forces
	 * privacy MYSELF, isCustom, favorite and dirty. The id lists are shared with the source, not
	 * copied.
	 */
	public final ElraLor copyWith(ElraLor itemToSave, Integer createdTime) {

		Timestamp modified = Timestamp.now();
		return new ElraLor(null, null, itemToSave.name, modified, createdTime, itemToSave.thumb, itemToSave.description,
				itemToSave.difficulty, itemToSave.time, itemToSave.owner, Privacy.MYSELF, itemToSave.equipment,
				itemToSave.equipmentKeys, itemToSave.dayNames, itemToSave.weeks, itemToSave.locked,
				itemToSave.daysPerWeek, true, false, true,
				false, null, true, true, null);
	}

	/**
	 * Combines the stored plan definition with the creation time into the plan definition to save.
	 *
	 * @param itemToSave The plan that was given to us on the edit screen.
	 * @return The Observable that will contain the plan to save.
	 */
	@NonNull
	public Observable<ElraLor> saveCopy(ElraLor itemToSave) {
		Long rowId = itemToSave.rowId;
		String name = itemToSave.name;

		// rowId must be non-null; unboxing a null rowId throws NullPointerException before
		// any repository call.
		return Observable.zip(repository.findById(rowId.longValue()),
				repository.getCreatedTime(), new CopyFunction());

	}


	public class CopyFunction implements Func2<ElraLor, Integer, ElraLor> {

		@Override
		public ElraLor call(ElraLor elraLor, Integer createdTime) {
			if (elraLor == null) {
				elraLor = createDefault(ElraLorFactory.this, createdTime, mapper.getDefaultGoals().get(0));
			} else {
				elraLor = copyWith(elraLor, createdTime);
			}
			return elraLor;
		}
	}
}
