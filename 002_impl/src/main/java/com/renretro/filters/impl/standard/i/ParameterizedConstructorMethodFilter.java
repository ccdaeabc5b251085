/*
 * Filter that matches constructors declaring at least one parameter; ordinary methods and
 * no-argument constructors never match.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

/**
 * Including all parameterized constructor<br>
 * 
 */
public class ParameterizedConstructorMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  @Override
  public String getDescription() {
    return Patterns.decode("");
  }

  /**
   * The parameter count comes from getParameterNames. A constructor with one parameter has length
   * 1 and matches; one with none has length 0 and does not.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    if (member.isConstructor()
        && member.getParameterNames().length > 0) {
      return true;
    }
    return false;
  }

}
