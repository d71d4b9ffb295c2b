package app.widget.dialog.limiteddevicelogin;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.structure.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Shown when the account has reached its device limit: the server's message and the installs
 * that may be given up for this one. Picking one tells the listener.
 */
public class LimitedDeviceItemPickerDialog extends AppCompatDialog {

    public interface Listener {
        void onItemClicked(InstallAvailableForSwapJsonModel device);
    }

    public LimitedDeviceItemPickerDialog(Context context, String message, LimitedDeviceListJsonModel model, final Listener listener) {
        super(context, R.style.TitledDialog);
        setTitle(message);
        final List<InstallAvailableForSwapJsonModel> installs = model.getInstalls_available_for_swap() == null
                ? new ArrayList<InstallAvailableForSwapJsonModel>() : model.getInstalls_available_for_swap();
        List<String> names = new ArrayList<>();
        for (InstallAvailableForSwapJsonModel install : installs) {
            names.add(install.getInstall_guid());
        }
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> listener.onItemClicked(installs.get(position)));
        setContentView(list);
    }
}
