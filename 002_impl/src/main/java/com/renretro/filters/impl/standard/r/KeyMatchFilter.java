/*
 * Type filter that includes a type carrying any annotation from AnnotationNamePatterns.KEY_TYPES,
 * as decided by FilterUtils.hasAnyAnnotation; arguments are ignored and the signature comes from
 * FilterUtils.decode.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.AnnotationNamePatterns;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class KeyMatchFilter extends AbstractTypeFilter {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return FilterUtils.hasAnyAnnotation(type, AnnotationNamePatterns.KEY_TYPES);
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

}
