/*
 * Type filter that includes a type exactly when JDT reports it as binary, that is, read from
 * compiled class files rather than source.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the inspected type is binary.
 * 
 * 
 */
public class BinaryTypeFilter extends AbstractTypeFilter {

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	@Override
	public String getStereotype() {
		return Patterns.decode("");
	}

	/**
	 * The argument list is ignored, so a null list is accepted.
	 */
	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return type.isBinary();
	}

}
