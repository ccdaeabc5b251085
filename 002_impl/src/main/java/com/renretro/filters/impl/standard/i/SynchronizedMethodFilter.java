/*
 * Filter that matches methods whose flags include the synchronized modifier, ignoring expressions.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMethod;

/**
 * Synchronized methods<br>
 * 
 */
public class SynchronizedMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  /**
   * Only the declared modifier is seen; synchronized blocks inside a method body do not make it
   * match.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    return Flags.isSynchronized(member.getFlags());
  }

}
