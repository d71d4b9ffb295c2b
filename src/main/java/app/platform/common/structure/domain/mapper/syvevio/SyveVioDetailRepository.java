/*
 * Holds a clock, a context module, date and time formatters and a definition store in five public
 * fields, with no methods. The clock and time formatter types are the empty classes of the time
 * package.
 */
package app.platform.common.structure.domain.mapper.syvevio;

import app.meltato.definition.SyveVioDefinitionStore;
import app.di.module.ContextModule;
import app.platform.common.structure.domain.time.SystemClockImpl;
import app.platform.common.structure.domain.time.TimeFormatter;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public class SyveVioDetailRepository {
    public SystemClockImpl clock;
    public ContextModule contextModule;
    public DateFormatter dateFormatter;
    public SyveVioDefinitionStore syveVioDefinitionStore;
    public TimeFormatter timeFormatter;
}
