/*
 * Checks who closes cursors in BaseCursorLoader, using a minimal subclass and handing it cursors
 * directly through deliverResult. Delivering a new cursor closes the previous one, while
 * delivering the same cursor again leaves it open. reset() closes the cursor the loader holds, and
 * a cursor delivered after reset is closed immediately.
 */
package app.data.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseCursorLoaderTest {

    /**
     * loadInBackground is only implemented to satisfy the base class; the test never runs a
     * background load.
     */
    static class Loader extends BaseCursorLoader {
        Loader() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Cursor loadInBackground() {
            return new MatrixCursor(new String[] {"_id"});
        }
    }

    @Test
    public void newCursorClosesTheOldOneAndResetClosesTheLast() {
        Loader loader = new Loader();
        loader.startLoading();
        Cursor first = new MatrixCursor(new String[] {"_id"});
        Cursor second = new MatrixCursor(new String[] {"_id"});
        loader.deliverResult(first);
        // Delivering the same object a second time must not close it, because the loader still
        // holds it.
        loader.deliverResult(first);
        assertFalse("redelivering the same cursor keeps it open", first.isClosed());
        loader.deliverResult(second);
        assertTrue(first.isClosed());
        assertSame(second, loader.cursor);
        loader.reset();
        assertTrue(second.isClosed());
        Cursor late = new MatrixCursor(new String[] {"_id"});
        loader.deliverResult(late);
        assertTrue("a result that comes in after reset is closed", late.isClosed());
    }
}
