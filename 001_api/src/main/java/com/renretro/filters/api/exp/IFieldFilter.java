/*
 * Filter over JDT fields, which decides inclusion using switch values and reports exported switch
 * values per field.
 */
package com.renretro.filters.api.exp;

import com.renretro.model.common.util.Unobfuscated;

import java.util.List;

import org.eclipse.jdt.core.IField;

public interface IFieldFilter extends Unobfuscated, IFilter {
	
	List<String> getExportedSwitchValues(IField field);

	boolean includes(IField field, List<String> requiredSwitches) throws Exception;
	
}
