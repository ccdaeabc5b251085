/*
 * Filter that matches methods whose JDT flags carry the deprecated bit, ignoring the expression
 * list.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMethod;

/**
 * Deprecated methods  <br>
 * Including all methods with deprecated flag <br>
 * 
 */
public class DeprecatedMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  public String getDescription() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  /**
   * getFlags may throw a JavaModelException, which reaches the caller. On the includesForExport
   * path, the base class logs it and returns false.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    return Flags.isDeprecated(member.getFlags());
  }

}
