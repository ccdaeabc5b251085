/*
 * Gives type filters common defaults: no stereotype, exportable, an EMPTY_STRING_LIST switch list,
 * and the signature as description. Export is limited to IType members, and the sort order places
 * type filters ahead of method and field filters.
 */
package com.renretro.filters.impl.standard;

import com.renretro.filters.api.exp.IFieldFilter;
import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IMethodFilter;
import com.renretro.filters.api.exp.ITypeFilter;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.model.common.util.Log;

import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;

/**
 * Base class for type filters.
 * 
 */
public abstract class AbstractTypeFilter implements ITypeFilter {

    @Override
    public String getStereotype() {
	// Null means no stereotype for callers that use this default.
	return null; // no stereotype
    }

    @Override
    public boolean isExportable() {
	return true;
    }

    @Override
    public List<String> getExportedSwitchValues(IType type) {
	return EMPTY_STRING_LIST;
    }

    @Override
    public String getDescription() {
	return getSignature();
    }

    @Override
    public boolean includesForExport(IMember member) {
	try {
	    // Null or non-type members return false without logging. An exception from includes is
	    // logged and also ends in false.
	    if (!(member instanceof IType)) {
		return false;
	    }
	    return includes((IType) member, EMPTY_STRING_LIST);
	} catch (Exception e) {
	    // log and exclude the member
	    Log.error(e, FilterUtils.decode("")
		    + member.getElementName() + Patterns.decode("")
		    + getSignature(), 253);
	}
	return false;
    }

    @Override
    public int compareTo(IFilter arg0) {

	// type filters before method filters
	if (arg0 instanceof IMethodFilter) {
	    // Returning -1 matches the field base's 1, so type filters sort first. Filters of the same
	    // kind fall through to a signature comparison.
	    return -1;
	}

	// type filters before field filters
	if (arg0 instanceof IFieldFilter) {
	    return -1;
	}

	// sort types by the signature
	return getSignature().compareTo(arg0.getSignature());
    }

}
