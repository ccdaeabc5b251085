/*
 * Filter that matches a method when Patterns.matchesPattern accepts the first expression against
 * the simple name of the declaring type. For export, it accepts every member and exports that same
 * simple name.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IMethod;

/**
 * Filter with the declaring type of the methods <br>
 */
public class DeclaringTypeMethodFilter extends AbstractMethodFilter {

  /**
   * Returns a one-element list. For a method of a nested type, only the nested type's own simple
   * name is exported, not the enclosing type's.
   */
  @Override
  public List<String> getExportedSwitchValues(IMethod entry) {
    // export the simple name of the declaring type
    List<String> values = new ArrayList<String>();
    values.add(entry.getDeclaringType().getElementName());
    return values;
  }

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  public String getDescription() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    // no exp input
    if (exps == null) {
      return false;
    }
    if (exps.isEmpty()) {
      return false;
    }

    return Patterns.matchesPattern(exps.get(0),
        member.getDeclaringType().getElementName());
  }

  @Override
  public boolean includesForExport(IMember member) {
    return true;
  }

}
