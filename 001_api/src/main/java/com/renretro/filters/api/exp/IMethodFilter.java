/*
 * Filter over JDT methods, which decides inclusion using switch values and reports exported switch
 * values per method.
 */
package com.renretro.filters.api.exp;

import com.renretro.model.common.util.Unobfuscated;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

public interface IMethodFilter extends Unobfuscated, IFilter {

	boolean includes(IMethod method, List<String> requiredSwitches) throws Exception;

	List<String> getExportedSwitchValues(IMethod method);
	
}
