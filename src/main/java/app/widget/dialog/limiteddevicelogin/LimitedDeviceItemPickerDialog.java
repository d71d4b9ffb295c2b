package app.widget.dialog.limiteddevicelogin;

import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.structure.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Shown when the account has reached its device limit: the server's whole message and, below
 * it, the installs that may be given up for this one. Picking one tells the listener.
 */
public class LimitedDeviceItemPickerDialog extends AppCompatDialog {

    public interface Listener {
        void onItemClicked(InstallAvailableForSwapJsonModel device);
    }

    public LimitedDeviceItemPickerDialog(Context context, String message, LimitedDeviceListJsonModel model, final Listener listener) {
        super(context, R.style.TitledDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // The server's whole explanation, over as many lines as it needs, before the list.
        TextView explanation = new TextView(context);
        explanation.setId(android.R.id.message);
        TextViewCompat.setTextAppearance(explanation, R.style.TextAppearance_AppCompat_Subhead);
        // the rows' own side padding, so the text lines up with them
        float dp = context.getResources().getDisplayMetrics().density;
        explanation.setPadding(Math.round(16 * dp), Math.round(24 * dp), Math.round(16 * dp), Math.round(8 * dp));
        explanation.setText(message);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(explanation);
        content.addView(list);
        setContentView(content);
    }
}
