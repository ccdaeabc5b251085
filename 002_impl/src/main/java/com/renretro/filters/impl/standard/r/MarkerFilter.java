/*
 * Accepts a type that carries one fixed annotation, whose name is a decoded constant passed to
 * FilterUtils.hasAnnotation. The arguments list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class MarkerFilter
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    return FilterUtils.hasAnnotation(type, Patterns.decode(""));
  }
}
