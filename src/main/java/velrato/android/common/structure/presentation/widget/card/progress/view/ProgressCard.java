/*
 * Shows one body metric as a vertical title and value pair and fills them on demand. setType
 * stores the type, shows it as a provisional title and blanks the value. refresh then looks up the
 * type's definition and the user's latest logged entry, and writes the definition's name and the
 * formatted value. Any public collaborator still null is created on the first refresh, so callers
 * may assign their own before that. A click opens the metric detail for the current type.
 */
package velrato.android.common.structure.presentation.widget.card.progress.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.domain.bodymetric.BodyMetricRepository;
import app.meltato.definition.SyveVioDefinitionStore;
import app.meltato.format.SyveVioValueUnitFormatter;
import app.navigation.Navigator;
import body.metric.mapper.SyveVioDefinitionMapper;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import rx.Single;

/**
 * The card of one body metric on the progress overview: its name and latest value. A tap opens
 * the metric's progress.
 */
public class ProgressCard extends LinearLayout {
    /**
     * Assigned from outside, or created in refresh when still null.
     */
    public SyveVioDefinitionStore definitionStore;
    public BodyMetricRepository syveVioRepository;
    public UserDetails userDetails = new UserDetails();
    public SyveVioValueUnitFormatter formatter = new SyveVioValueUnitFormatter();

    private final TextView title;
    private final TextView value;
    private String type;

    public ProgressCard(Context context) {
        this(context, null);
    }

    public ProgressCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        value = new TextView(context);
        addView(title);
        addView(value);
        // Does nothing before setType or when the context is not an Activity, because the
        // Navigator is given one.
        setOnClickListener(view -> {
            if (type != null && getContext() instanceof Activity) {
                Navigator navigator = new Navigator();
                navigator.activity = (Activity) getContext();
                navigator.openMetricDetail(type);
            }
        });
    }

    public void setType(String type) {
        this.type = type;
        title.setText(type);
        // Clears the previous metric's value so it never shows under the new title before refresh
        // completes.
        value.setText("");
    }

    public String getType() {
        return type;
    }

    public CharSequence getValueText() {
        return value.getText();
    }

    /** Loads the metric's name and latest value; "-" when nothing is logged yet. */
    public void refresh() {
        // The type is captured here so that a result for an earlier type can be recognised after
        // setType is called again.
        final String shownType = type;
        if (shownType == null) {
            return;
        }
        if (definitionStore == null) {
            definitionStore = new SyveVioDefinitionStore();
            definitionStore.definitionMapper = new SyveVioDefinitionMapper();
        }
        if (syveVioRepository == null) {
            syveVioRepository = new BodyMetricRepository();
        }
        // A one-slot array lets the callable hand the definition it reads to the subscriber below.
        final SyveVioDefinition[] definition = new SyveVioDefinition[1];
        Single<SyveVio> latest = Single.fromCallable(() -> {
            definition[0] = definitionStore.findByType(shownType);
            // The callable only fills definition[0]; flatMap ignores its result and chains the
            // latest-entry lookup after it.
            return null;
        }).flatMap(ignored -> syveVioRepository.findLatestByType(shownType, userDetails.getUserId()));
        AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(latest), syveVio -> {
            // Drops a stale answer: if setType chose another metric meanwhile, this result belongs
            // to the old one.
            if (!shownType.equals(type)) {
                return;
            }
            if (definition[0] != null) {
                title.setText(definition[0].name);
            }
            // A missing entry or a missing definition both show "-", since the formatter is given
            // both.
            value.setText(syveVio != null && definition[0] != null ? formatter.format(syveVio, definition[0]) : "-");
        });
    }
}
