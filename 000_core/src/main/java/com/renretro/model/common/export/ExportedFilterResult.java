package com.renretro.model.common.export;

import java.util.List;

/**
 * A filter that includes a member, with the switch values exported for it.
 */
public class ExportedFilterResult {

    public final String signature;
    public final List<String> switchValues;

    public ExportedFilterResult(String signature, List<String> switchValues) {
        this.signature = signature;
        this.switchValues = switchValues;
    }
}
