/*
 * Filter that matches methods that JDT reports as main methods through IMethod.isMainMethod,
 * ignoring the expression list.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

/**
 * Including all main methods<br>
 * 
 */
public class MainMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  public String getDescription() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  /**
   * JDT alone decides what counts as a main method; a JavaModelException from that check
   * propagates.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    return member.isMainMethod();
  }
}
