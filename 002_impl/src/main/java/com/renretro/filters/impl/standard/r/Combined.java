/*
 * Accepts a type that is both public, by PublicFilter, and a class, by ClassFilter. The arguments
 * list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class Combined
  extends AbstractTypeFilter
{
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // Both filters run before the results are combined, so ClassFilter is consulted even when the
    // type is not public.
    boolean first = new PublicFilter().includes(type, null);
    boolean second = new ClassFilter().includes(type, null);
    if ((first) && (second)) {
      return true;
    }
    return false;
  }
  
  public String getDescription()
  {
    return FilterUtils.decode("");
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
}
