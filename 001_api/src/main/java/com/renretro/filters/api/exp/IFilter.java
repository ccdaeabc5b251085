package com.renretro.filters.api.exp;

import com.renretro.model.common.util.Unobfuscated;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMember;

public interface IFilter extends Unobfuscated, Comparable<IFilter> {

	boolean isExportable();
	public boolean includesForExport(IMember member);

	/** a one-liner descripton of what the filter does */
	String getDescription();
	
	/** user-friendly expression of the filter.
	 * the switches it names are required to run the filter
	 */
	String getSignature();
	
	List<String> EMPTY_STRING_LIST = new ArrayList<String>();
	
}
