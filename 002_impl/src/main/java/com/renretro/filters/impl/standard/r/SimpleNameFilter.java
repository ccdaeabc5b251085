/*
 * Matches a type by comparing its simple name with the pattern in the first argument, and exports
 * that simple name as the type's single switch value. includesForExport accepts any member.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;

public class SimpleNameFilter
  extends AbstractTypeFilter
{
  public List<String> getExportedSwitchValues(IType type)
  {
    List<String> values = new ArrayList<String>();
    values.add(type.getElementName());
    return values;
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // Missing or empty arguments reject the type. Only the first argument is used, and the package
    // is not part of the compared name.
    if (arguments == null) {
      return false;
    }
    if (arguments.isEmpty()) {
      return false;
    }
    return Patterns.matchesPattern(arguments
      .get(0), type.getElementName());
  }
  
  public String getDescription()
  {
    return Patterns.decode("");
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
  
  public boolean includesForExport(IMember member)
  {
    return true;
  }
}
