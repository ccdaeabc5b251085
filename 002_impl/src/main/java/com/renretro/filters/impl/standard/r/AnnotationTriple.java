/*
 * Accepts a type only when exactly three arguments are given and FilterUtils.hasMemberValue finds
 * a match for them among the type's annotations.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class AnnotationTriple
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    // A null or empty list, or any count other than three, rejects the type before its annotations
    // are read.
    if ((FilterUtils.isEmptyList(arguments)) || (arguments.size() != 3)) {
      return false;
    }
    return FilterUtils.hasMemberValue(element.getAnnotations(),
      arguments.get(0), arguments.get(1), arguments.get(2));
  }
}
