/*
 * A concrete SyveVioWriter that adds only a constructor, so each item is flagged or removed by the
 * inherited write.
 */
package app.meltato.store;

import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.List;

public class SyveVioListWriter extends SyveVioWriter {

    public SyveVioListWriter(List<SyveVio> syveVioList) {
        super(syveVioList);
    }
}
