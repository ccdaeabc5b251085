/*
 * Filter that matches a method carrying any annotation from the SPECIAL_METHODS name patterns,
 * checked with FilterUtils.hasAnyAnnotation.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

public class SpecialMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  /**
   * Expressions are ignored, and the description falls back to the signature from the base class.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    return com.renretro.filters.impl.r.FilterUtils.hasAnyAnnotation(member, com.renretro.filters.impl.r.AnnotationNamePatterns.SPECIAL_METHODS);
  }

}
