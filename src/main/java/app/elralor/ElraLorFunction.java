/*
 * Combines a created time with the goal list into a new default plan owned by the first goal; an
 * empty goal list makes get(0) throw.
 */
package app.elralor;

import app.club.goals.WorkoutGoal;

import java.util.List;

import rx.functions.Func2;

public class ElraLorFunction implements Func2<Integer, List<WorkoutGoal>, ElraLor> {

	public final ElraLorFactory factory;

	public ElraLorFunction(ElraLorFactory factory) {
		this.factory = factory;
	}

	@Override
	public ElraLor call(Integer createdTime, List<WorkoutGoal> workoutGoals) {
		WorkoutGoal owner = workoutGoals.get(0);
		return ElraLorFactory.createDefault(factory, createdTime, owner);
	}

}
