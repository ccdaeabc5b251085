/*
 * Accepts a type whose modifier flags carry the deprecated bit, as read by Flags.isDeprecated. The
 * arguments list is ignored, and the signature and stereotype come from decoded strings.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class DeprecatedFilter
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public String getStereotype()
  {
    return Patterns.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    return Flags.isDeprecated(type.getFlags());
  }
}
