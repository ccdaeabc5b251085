/*
 * Accepts a type only when JDT reports it as a class and its modifier flags include abstract. Any
 * other type is rejected, and the arguments list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class AbstractClassFilter
  extends AbstractTypeFilter
{
  public String getStereotype()
  {
    return FilterUtils.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // isClass is tested first, so a type that is not a class is rejected before its flags are
    // read.
    if ((type.isClass()) && (Flags.isAbstract(type
      .getFlags()))) {
      return true;
    }
    return false;
  }
  
  public String getSignature()
  {
    return Patterns.decode("");
  }
}
