package velrato.android.virtuagym.structure.presentation.widget.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * The app's bottom bar of tabs, declared in layouts; it behaves as the library's bar.
 */
public class BottomNavigationBar extends AHBottomNavigation {

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
