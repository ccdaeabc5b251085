/*
 * Filter over JDT types with a stereotype, which decides inclusion using switch values and reports
 * exported switch values.
 */
package com.renretro.filters.api.exp;

import com.renretro.model.common.util.Unobfuscated;

import java.util.List;

import org.eclipse.jdt.core.IType;

public interface ITypeFilter extends Unobfuscated, IFilter {

	String getStereotype();
	
	boolean includes(IType type, List<String> requiredSwitches) throws Exception;
	
	List<String> getExportedSwitchValues(IType type);
	
}
