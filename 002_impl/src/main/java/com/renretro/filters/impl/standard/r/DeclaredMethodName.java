/*
 * Accepts a type when the name of any method it declares matches the pattern in the first
 * argument. isExportable returns false for this filter.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class DeclaredMethodName
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public String getDescription()
  {
    return FilterUtils.decode("");
  }
  
  public boolean isExportable()
  {
    return false;
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // Missing or empty arguments reject the type. Arguments beyond the first are ignored.
    if (arguments == null) {
      return false;
    }
    if (arguments.isEmpty()) {
      return false;
    }
    IMethod[] methods;
    int count = (methods = type.getMethods()).length;
    // getMethods lists only the methods declared in this type, so inherited methods never match
    // here, unlike in MethodNameFilter.
    for (int i = 0; i < count; i++)
    {
      IMethod method = methods[i];
      if (Patterns.matchesPattern(arguments.get(0), method.getElementName())) {
        return true;
      }
    }
    return false;
  }
}
