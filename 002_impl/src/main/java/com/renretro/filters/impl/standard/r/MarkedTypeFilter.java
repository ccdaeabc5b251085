/*
 * Accepts a type when FilterUtils.hasAnyAnnotation returns true for it against the
 * AnnotationNamePatterns.MARKED_TYPES set, and ignores the packages list. Besides the signature
 * and description, this filter also supplies a stereotype, and all three come from
 * Patterns.decode.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.AnnotationNamePatterns;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class MarkedTypeFilter extends AbstractTypeFilter {

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}
	
	@Override
	public String getDescription() {
		return Patterns.decode("");
	}

	@Override
	public String getStereotype() {
		return Patterns.decode("");
	}
	
	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		return FilterUtils.hasAnyAnnotation(targetType, AnnotationNamePatterns.MARKED_TYPES);
		}
		
		
}
