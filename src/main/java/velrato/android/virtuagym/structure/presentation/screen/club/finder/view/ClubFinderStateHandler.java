package velrato.android.virtuagym.structure.presentation.screen.club.finder.view;

/**
 * The state of the club finder screen, shared by its parts. Every change is posted on the
 * {@link ClubFinderBus}. States: {@link #DEFAULT} map with the list footer, {@link #LIST} the club
 * list, {@link #BACK} one step back, {@link #DESELECTED} the selected club dropped,
 * {@link #SELECTED_CLUB} a club's footer, {@link #RESULTS} the outcome of a service search.
 */
public class ClubFinderStateHandler {

    public static final int DEFAULT = 0;
    public static final int LIST = 1;
    public static final int BACK = 2;
    public static final int DESELECTED = 3;
    public static final int SELECTED_CLUB = 4;
    public static final int RESULTS = 7;

    /** Posted after each change of state. */
    public static final class StateChanged {
        public final int state;

        public StateChanged(int state) {
            this.state = state;
        }
    }

    private static final ClubFinderStateHandler INSTANCE = new ClubFinderStateHandler();

    private int state = DEFAULT;

    public static ClubFinderStateHandler getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        new ClubFinderBus().post(new StateChanged(state));
    }
}
