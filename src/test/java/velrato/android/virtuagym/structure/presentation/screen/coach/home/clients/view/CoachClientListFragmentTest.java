/*
 * Exercises the coach home's client-list tab against the stub server as a logged-in coach whose
 * clubs, primary club and member id are written into the preferences by hand. One test sets a free
 * plan limited to one client: adding a client then shows the upgrade dialog, which leads to the
 * membership screen, and that screen shows the upgraded plan once the stored plan changes. The
 * same test then checks that a reload finishing after the home is destroyed raises no error. The
 * other test adds a client by hand and from the contacts, covering a denied permission, a granted
 * one and a cancelled picker. The nested Contacts provider serves one contact to those lookups.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.AppBase;
import app.club.members.MemberAction;
import app.coach.home.view.CoachHomeActivity;
import app.ids.ViewIds;
import app.navigation.Navigator;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.structure.presentation.screen.coach.membership.view.CoachMembershipActivity;

/** The client-list tab: the free plan's client limit and its upgrade, the coach's member permissions, and adding a client by hand or from contacts. */
@RunWith(RobolectricTestRunner.class)
public class CoachClientListFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("coach@example.com", "coach-pass-2");
        // the coach's clubs and membership as the profile has them (the login does not store them yet)
        AppBase.prefs.preferences.edit().putString("profile.coach_clubs", "10").putLong("primary_club.id", 10L)
                .putLong("member.member_id", 502L).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CoachClientListFragment clientsOf(CoachHomeActivity home) throws Exception {
        // Page 0 of the home pager is taken as the client list. The wait needs both one row in the
        // adapter and the presenter reporting clients. The count is asserted again afterwards, so
        // a missing client fails here rather than at a later step.
        CoachClientListFragment clients = (CoachClientListFragment) home.homeAdapter.getItem(0);
        waitFor(() -> clients.coachClientAdapter.getItemCount() == 1 && clients.presenter.hasClients());
        assertEquals(1, clients.coachClientAdapter.getItemCount());
        return clients;
    }

    @Test
    public void aFreePlanAtItsLimitOffersTheUpgradeAndTheMembershipScreenConfirmsIt() throws Exception {
        // the club's coaching plan as its settings give it: free, one client at most
        AppBase.prefs.preferences.edit().putBoolean("primary_club.is_freemium_coaching", true)
                .putString("primary_club.zalnenex_app_membership_tier", "free")
                .putInt("primary_club.zalnenex_app_max_clients", 1).commit();
        ActivityController<CoachHomeActivity> homeController = Robolectric.buildActivity(CoachHomeActivity.class).setup();
        CoachHomeActivity home = homeController.get();
        CoachClientListFragment clients = clientsOf(home);
        // The upgrade button field is expected to be non-null, meaning the fragment created it for
        // a free coach with a client.
        assertNotNull("a free coach with clients sees the upgrade button", clients.freemiumUpgradeButton);

        // adding a second client is refused with the upgrade prompt
        clients.requireView().findViewById(ViewIds.fab_item_add).performClick();
        // idle() runs what the click posted so the upgrade dialog fragment gets added, and no
        // activity may start while the limit holds.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clients.dialogUpgradeMembership.isAdded());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button of the latest dialog must lead to the membership screen, and that
        // intent is then used to build the screen.
        Intent membership = shadowOf(home).getNextStartedActivity();
        assertEquals(CoachMembershipActivity.class.getName(), membership.getComponent().getClassName());

        ActivityController<CoachMembershipActivity> controller = Robolectric.buildActivity(CoachMembershipActivity.class, membership).setup();
        CoachMembershipActivity screen = controller.get();
        assertEquals("Free coaching plan", ((TextView) screen.findViewById(ViewIds.membership_screen_title)).getText().toString());
        // The client counts in the texts follow the max-clients preference: 1 here and 50 after
        // the change.
        assertEquals("Up to 1 clients", ((TextView) screen.findViewById(ViewIds.description)).getText().toString());
        screen.findViewById(ViewIds.membership_button).performClick();
        // The membership button must start an intent whose data ends in the upgrade path.
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().endsWith("/coach/membership/upgrade"));

        // back from the platform with the plan upgraded (the club's settings now say diamond)
        AppBase.prefs.preferences.edit().putString("primary_club.zalnenex_app_membership_tier", "diamond")
                .putInt("primary_club.zalnenex_app_max_clients", 50).commit();
        // Only the preferences change here, yet after pause and resume the screen must show the
        // new title and confirmation and hide the membership button, so the screen has to read the
        // plan again on resume.
        controller.pause().resume();
        assertEquals("Diamond coaching plan", ((TextView) screen.findViewById(ViewIds.membership_screen_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(ViewIds.membership_button).getVisibility());
        View confirmation = screen.findViewById(ViewIds.membership_confirmation_holder);
        assertEquals("Up to 50 clients", ((TextView) confirmation.findViewById(ViewIds.text)).getText().toString());
        // Confirming must finish the membership screen.
        confirmation.findViewById(ViewIds.confirm_button).performClick();
        assertTrue(screen.isFinishing());

        // a reload that answers after the coach home is closed touches no view
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach the test thread's uncaught-exception handler are collected into
        // crashes. The reload starts, the home is destroyed at once, one second of real time lets
        // the answer arrive, and idle() delivers it. The old handler is restored before the check,
        // so a failing check leaves no swapped handler behind.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        clients.presenter.loadClientsList();
        homeController.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void aClientIsAddedByHandOrFromAPickedContact() throws Exception {
        // Registers the nested provider under the contacts authority, so the app's contact queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        CoachClientListFragment clients = clientsOf(home);
        // the platform lets this coach create members: the add menu is offered
        assertTrue(clients.presenter.memberPermissionsRepository.hasPermission(MemberAction.CREATE_MEMBER));
        // Because the coach holds the create-member permission, the collapsed add menu must be
        // visible.
        assertEquals(View.VISIBLE, clients.requireView().findViewById(ViewIds.fab_collapsed).getVisibility());

        clients.requireView().findViewById(ViewIds.fab_item_add).performClick();
        // Adding by hand must open the add-client page directly.
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().endsWith("/coach/client/add"));

        // without the contacts permission the coach gets the add-client page instead of the picker
        clients.requireView().findViewById(ViewIds.fab_item_add_from_contacts).performClick();
        // The permission result is delivered by hand as denied, as the system dialog would deliver
        // it, and the fallback must be the same add-client page.
        home.onRequestPermissionsResult(PermissionRequester.REQUEST_CODE, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().endsWith("/coach/client/add"));

        // Once the permission is granted, the same menu item must start the picker for a result
        // instead.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        clients.requireView().findViewById(ViewIds.fab_item_add_from_contacts).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        // Answering the picker with contact 7's URI makes the screen query that contact's name and
        // e-mail, then open the add-client page with both as query parameters.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Uri page = shadowOf(home).getNextStartedActivity().getData();
        assertTrue(page.getPath().endsWith("/coach/client/add"));
        assertEquals("Bo Visser", page.getQueryParameter("name"));
        assertEquals("bo@example.com", page.getQueryParameter("email"));

        // Empties the started-activity queue, so the next check sees only what the cancelled
        // result starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop the picker itself
        }
        // a picker closed without a pick adds no one
        shadowOf(home).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data must start nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** The phone's contacts: contact 7, Bo Visser, with one e-mail address. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection, and each row is positional: the e-mail row
            // has one value, and the contact row has two, id then name. A query asking for a
            // different number of columns makes MatrixCursor reject the row. An e-mail lookup
            // matches only when its first selection argument is "7", and a contact lookup only
            // when the URI ends in 7; any other query gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/data/emails")) {
                if ("7".equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{"bo@example.com"});
                }
            } else if (uri.getLastPathSegment().equals("7")) {
                cursor.addRow(new Object[]{"7", "Bo Visser"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider serves reads only: type, insert, delete and update answer null or zero
            // and store nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
