/*
 * Shared base for the adapters that expose an IFilter as a model element filter. Description,
 * signature and exportability are taken directly from the wrapped filter, and adapters are ordered
 * by signature. The required switches are parsed once from the signature and then cached.
 */
package com.renretro.filters.api.adapters;

import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.ui.TextPositions;
import com.renretro.filters.common.model.IModelElementFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

abstract class AbstractFilterAdapter implements IModelElementFilter {
	
	/**
	 * Package-visible so subclasses can cast it to their specific filter interface.
	 */
	final IFilter filter;
	
	/**
	 * Null until getRequiredSwitches first parses the signature.
	 */
	private List<String> requiredSwitches;

	/** collects the switch names found between the two markers of the signature */
	private static  Set<String> parseRequiredSwitches(String sig) {
		HashSet<String> res = new HashSet<String>();
		
		int cursor = 0;
		// Each pass searches from the cursor for a start marker and a separator. It adds the text
		// after the start marker up to the separator, then moves past the separator. It stops as
		// soon as either search fails.
		while(cursor < sig.length()) {
			int begin = sig.indexOf(TextPositions.decodeLiteral(""), cursor);
			if (begin < 0) {
				break;
			}
			int sep = sig.indexOf(TextPositions.decodeLiteral(""), cursor);
			if (sep < 0) {
				break;
			}
			res.add(sig.substring(begin + 1, sep));
			cursor = sep+1;
		}
		
		return res;
	}
	
	AbstractFilterAdapter(IFilter filter) {
		this.filter = filter;
	}

	/**
	 * Ordering is purely by signature string, so two adapters with equal signatures compare as
	 * equal.
	 */
	@Override
	public int compareTo(IModelElementFilter o) {
		return this.getSignature().compareTo(o.getSignature());
	}
	
	@Override
	public String getDescription() {
		return this.filter.getDescription();
	}
	
	@Override
	public String getSignature() {
		return this.filter.getSignature();
	}
	
	/**
	 * The list is built once and the same instance is returned on every call. Duplicates are
	 * removed by the set, and its order follows set iteration.
	 */
	public List<String> getRequiredSwitches() {
		if(requiredSwitches != null) { 
			return requiredSwitches;
		}
		
		requiredSwitches = new ArrayList<String>();
		Set<String> switches = parseRequiredSwitches(this.filter.getSignature());
		if(switches == null) {
			return requiredSwitches;
		}
		
		requiredSwitches.addAll(switches);
		return requiredSwitches;
	}
	
	public boolean isExportable() {
		return this.filter.isExportable();
	}
}
