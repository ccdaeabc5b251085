/*
 * Accepts a type whose modifier flags include protected, as read by Flags.isProtected. Java allows
 * this modifier only on member types, and the arguments list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class ProtectedFilter
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
  
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    return Flags.isProtected(element.getFlags());
  }
}
