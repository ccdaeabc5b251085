/*
 * Filter that matches protected methods declared outside interfaces. The expression list is
 * ignored, and the description falls back to the signature.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMethod;

/**
 * Including all methods with protected flag beside:<br>
 * All interface methods<br>
 * 
 */
public class ProtectedMethodFilter extends AbstractMethodFilter {

  /**
   * The interface test runs first on the declaring type, so interface methods give false without
   * their own flags being read.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    if (Flags.isInterface(member.getDeclaringType().getFlags())) {
      return false;
    }
    return Flags.isProtected(member.getFlags());
  }

  @Override
  public String getSignature() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

}
