/*
 * Supplies the set of types that a given JDT type depends on.
 */
package com.renretro.filters.api.exp;

import com.renretro.model.common.util.Unobfuscated;

import java.util.Set;

import org.eclipse.jdt.core.IType;

public interface IFilterHelper extends Unobfuscated {
	
	Set<IType> getDependenciesOf(IType type);
	
}
