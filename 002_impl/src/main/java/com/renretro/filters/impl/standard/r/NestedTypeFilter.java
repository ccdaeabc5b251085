package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeRoot;

/**
 * Accepts nested types: those whose parent is not a compilation unit or class
 * file ({@link TopLevelTypeFilter} accepts the top-level ones).
 */
public class NestedTypeFilter
  extends AbstractTypeFilter
{
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    if (!(element.getParent() instanceof ITypeRoot)) {
      return true;
    }
    return false;
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
}
