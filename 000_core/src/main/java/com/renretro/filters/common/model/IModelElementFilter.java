package com.renretro.filters.common.model;

import com.renretro.model.common.export.ExportedFilterResult;
import com.renretro.model.common.members.IModelMember;

import java.util.List;

/**
 * A filter over the model's members, as scripts and dialogs use it.
 */
public interface IModelElementFilter extends Comparable<IModelElementFilter> {

    String getSignature();

    String getDescription();

    /** the names of the switches the signature requires, one value each */
    List<String> getRequiredSwitches();

    boolean isExportable();

    boolean includes(IModelMember member, List<String> switchValues);

    /** the result to export for the member, or null when the filter doesn't export it */
    ExportedFilterResult getExportedFilterResult(IModelMember member);

    /** a snapshot of the filter, without its code */
    Object toPreparedFilter();
}
