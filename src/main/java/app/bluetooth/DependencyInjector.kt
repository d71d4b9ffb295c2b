/*
 * Holds application-wide injection components in static lateinit fields and hands out presenters
 * and view holder components from them. Each getter reads a component field directly, so
 * appComponent and viewComponent must be assigned before the first call. Otherwise Kotlin throws
 * UninitializedPropertyAccessException. The remaining helpers fill plain objects: one attaches an
 * activity to a HabitNavigator, and another resolves the Bluetooth adapter from the system
 * service.
 */
package app.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.component.ActivityPresenter
import app.core.ui.common.injection.AppComponentAccessor
import app.core.ui.common.injection.ViewModelComponentAccessor
import velrato.android.features.app.presentation.component.ViewHolderComponent
import velrato.android.features.devices.domain.bluetooth.BluetoothParams
import velrato.android.features.habits.injection.BaseAppComponent
import velrato.android.features.habits.injection.BaseViewComponent
import app.core.ui.common.injection.presenter.ViewPresenter
import habits.navigation.HabitNavigator

/**
 * Static helpers for dependency injection.
 */
class DependencyInjector {

    companion object {
        /**
         * Component that creates the activity and view presenters.
         */
        lateinit var appComponent: BaseAppComponent

        /**
         * Component that creates the view holder components.
         */
        lateinit var viewComponent: BaseViewComponent

        /**
         * Builds the activity and view graphs; installed by the Application in onCreate.
         */
        lateinit var appComponentAccessor: AppComponentAccessor

        /**
         * Builds the view-model graphs; installed by the Application in onCreate.
         */
        lateinit var viewModelComponentAccessor: ViewModelComponentAccessor

        /**
         * Sets the [HabitNavigator.activity] property.
         */
        @JvmStatic
        fun setActivity(instance: HabitNavigator, value: Activity) {
            instance.activity = value
        }

        @JvmStatic
        fun createActivityHolder(): HabitNavigator {
            return HabitNavigator()
        }

        /**
         * Writes into params instead of returning a value, so the caller must keep the same
         * BluetoothParams object to see the adapter.
         */
        @JvmStatic
        fun setBluetoothAdapter(params: BluetoothParams) {
            // The non-null cast throws if getSystemService returns null because the Bluetooth
            // service is unavailable.
            val bluetoothManager = params.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            params.bluetoothAdapter = bluetoothManager.adapter
        }

        /**
         * Nothing is cached here; whether presenter instances are reused depends on the component.
         */
        @JvmStatic
        fun getActivityPresenter(activity: FragmentActivity): ActivityPresenter {
            return appComponent.createActivityPresenter(activity)
        }

        @JvmStatic
        fun getViewPresenter(view: View): ViewPresenter {
            return appComponent.createViewPresenter(view)
        }

        @JvmStatic
        fun getViewHolder(view: View): ViewHolderComponent {
            return viewComponent.createViewHolderComponent(view)
        }
    }
}
