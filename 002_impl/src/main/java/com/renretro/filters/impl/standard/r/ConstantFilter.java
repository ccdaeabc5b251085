/*
 * Accepts a type that carries any annotation listed in AnnotationNamePatterns.CONSTANT_TYPES,
 * checked by FilterUtils.hasAnyAnnotation. The arguments list is ignored, and the signature and
 * stereotype text come from decoded strings.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.AnnotationNamePatterns;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class ConstantFilter
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    return FilterUtils.hasAnyAnnotation(type, AnnotationNamePatterns.CONSTANT_TYPES);
  }
  
  public String getStereotype()
  {
    return FilterUtils.decode("");
  }
}
