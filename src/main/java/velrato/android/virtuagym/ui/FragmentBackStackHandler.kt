package velrato.android.virtuagym.ui

import androidx.fragment.app.FragmentManager

/**
 * The back stack of a screen: empty entries that [addEntry] pushes for states the user leaves with
 * the back button. An entry the user pops (or [popBackStack] pops) is posted on
 * [FragmentBackStackHandlerBus]; entries dropped by [clearBackStack] are not.
 */
class FragmentBackStackHandler(private val fragmentManager: FragmentManager) {

    private var entries = names()
    /** Names of the entries added here and not popped yet, including those not committed yet. */
    private val added = ArrayList<String>()
    private val cleared = HashSet<String?>()

    init {
        handlers[fragmentManager] = java.lang.ref.WeakReference(this)
        fragmentManager.addOnBackStackChangedListener {
            val now = names()
            for (name in entries) {
                if (name !in now && !cleared.remove(name)) {
                    FragmentBackStackHandlerBus().post(FragmentBackStackHandlerBus.BackStackPopped())
                }
            }
            added.removeAll { it in entries && it !in now }
            entries = now
        }
    }

    val hasBackStack: Boolean
        get() = fragmentManager.backStackEntryCount > 0

    fun popBackStack() {
        fragmentManager.popBackStack()
    }

    /** Adds an empty entry, so that going back leaves the state the screen is in now. */
    fun addEntry() {
        val name = "entry-" + nextEntry++
        added.add(name)
        fragmentManager.beginTransaction().addToBackStack(name).commit()
    }

    fun clearBackStack() {
        if (added.isNotEmpty()) {
            cleared.addAll(added)
            added.clear()
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun names(): List<String?> =
        (0 until fragmentManager.backStackEntryCount).map { fragmentManager.getBackStackEntryAt(it).name }

    companion object {
        private var nextEntry = 0
        private val handlers = java.util.WeakHashMap<FragmentManager, java.lang.ref.WeakReference<FragmentBackStackHandler>>()

        /** The handler of a screen's fragment manager; null when the screen made none. */
        fun of(fragmentManager: FragmentManager): FragmentBackStackHandler? = handlers[fragmentManager]?.get()
    }
}
