/*
 * Filter that matches a non-constructor method whose simple name starts with a fixed decoded
 * prefix; the expression list is not used.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

/**
 * Matches non-constructor methods whose name starts with a fixed prefix<br>
 */
public class NamePrefixMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  /**
   * Constructors are rejected first, so a constructor never matches even when its name starts with
   * the prefix. The comparison is case-sensitive, as String.startsWith is.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    if (!member.isConstructor()
        && member.getElementName().startsWith(com.renretro.filters.impl.r.FilterUtils.decode(""))) {
      return true;
    }
    return false;
  }

  public String getDescription() {
    return Patterns.decode("");
  }
}
