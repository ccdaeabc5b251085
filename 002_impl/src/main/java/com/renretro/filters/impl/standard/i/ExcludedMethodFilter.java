/*
 * Filter that matches a method carrying any annotation from the EXCLUDED_METHODS name patterns,
 * via FilterUtils.hasAnyAnnotation.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

public class ExcludedMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  /**
   * The expression list is ignored. The description falls back to the base class, which returns
   * the signature.
   */
  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    return com.renretro.filters.impl.r.FilterUtils.hasAnyAnnotation(member, com.renretro.filters.impl.r.AnnotationNamePatterns.EXCLUDED_METHODS);
  }

}
