/*
 * Filter that matches a method by its annotations using exactly three expressions, passed in order
 * to FilterUtils.hasMemberValue.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

/**
 * Matches methods whose annotations match the three given exps <br>
 * 
 */
public class AnnotationArgsMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    // An empty list, or any count other than three, gives false before the annotations are read.
    // So through includesForExport, which passes an empty list, this filter never matches.
    if (com.renretro.filters.impl.r.FilterUtils.isEmptyList(exps)) {
      return false;
    }
    if (exps.size() != 3) {
      return false;
    }

    return com.renretro.filters.impl.r.FilterUtils.hasMemberValue(member.getAnnotations(),
        exps.get(0), exps.get(1), exps.get(2));
  }

}
