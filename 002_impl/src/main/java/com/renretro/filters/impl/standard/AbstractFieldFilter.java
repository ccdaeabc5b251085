/*
 * Gives field filters shared defaults: export covers only IField members with no switch values,
 * the description is the signature, and sorting places field filters after type and method
 * filters.
 */
package com.renretro.filters.impl.standard;

import com.renretro.filters.api.exp.IFieldFilter;
import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IMethodFilter;
import com.renretro.filters.api.exp.ITypeFilter;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.model.common.util.Log;

import java.util.List;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMember;

/**
 * Abstract class for field filters.
 * 
 */
public abstract class AbstractFieldFilter implements IFieldFilter {

    @Override
    public int compareTo(IFilter arg0) {

	// fields after type filters
	if (arg0 instanceof ITypeFilter) {
	    // Returning 1 against type and method filters puts field filters after them in a sort. Any
	    // other filter is compared by signature.
	    return 1;
	}

	// fields after method filters
	if (arg0 instanceof IMethodFilter) {
	    return 1;
	}

	// sort fields by the signature
	return getSignature().compareTo(arg0.getSignature());
    }

    @Override
    public boolean includesForExport(IMember member) {
	try {
	    // A null or non-field member returns false here without being logged.
	    if (!(member instanceof IField)) {
		return false;
	    }
	    // Any exception from includes is logged with the member name and this filter's signature,
	    // and the member is then excluded by the final return false.
	    return includes((IField) member, EMPTY_STRING_LIST);
	} catch (Exception e) {
	    // log and exclude the member
	    Log.error(e, FilterUtils.decode("")
		    + member.getElementName() + FilterUtils.decode("")
		    + getSignature(), 251);
	}
	return false;
    }

    @Override
    public List<String> getExportedSwitchValues(IField field) {
	return EMPTY_STRING_LIST;
    }

    @Override
    public boolean isExportable() {
	return true;
    }

    @Override
    public String getDescription() {
	return getSignature();
    }

}
