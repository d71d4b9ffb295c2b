package app.braredex.neohealth.presenter;

import app.braredex.neohealth.model.NeoHealthConnectionListItem;
import app.braredex.presenter.BrareDexPresenter;
import app.dialog.model.DialogModel;
import app.device.Device;
import app.navigation.Navigator;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Handles the device rows: the card and the left button show what the device does (the left
 * button of a linked heart-rate wearable opens its settings), the right button and the switch link
 * or unlink it (linking needs Bluetooth Low Energy).
 */
public class NeoHealthBrareDexPresenter {
    public BrareDexPresenter.BrareDexView view;
    public Navigator navigator;

    public void onCardClicked(NeoHealthConnectionListItem item) {
        showInfo(item.device);
    }

    public void onLeftButtonClicked(NeoHealthConnectionListItem item) {
        if ("pulse".equals(item.device.key) && item.device.isConnected()) {
            navigator.goToNeoHealthPulseSettings();
            return;
        }
        showInfo(item.device);
    }

    public void onRightButtonClicked(NeoHealthConnectionListItem item) {
        link(item.device, !item.device.isConnected());
    }

    public void onSwitchChanged(NeoHealthConnectionListItem item, boolean checked) {
        link(item.device, checked);
    }

    private void link(Device device, boolean connect) {
        if (connect && !device.hasBleSupport()) {
            view.showErrorDialog(R.string.unable_to_connect, R.string.error_need_ble_support_to_connect);
            return;
        }
        device.setConnected(connect);
    }

    private void showInfo(Device device) {
        view.showDialog(new DialogModel(device.titleResId, device.descriptionResId));
    }
}
