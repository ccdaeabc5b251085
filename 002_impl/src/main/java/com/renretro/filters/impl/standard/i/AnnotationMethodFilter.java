/*
 * Filter that matches a method when FilterUtils.hasAnnotation accepts it against the first
 * expression, and that describes a method for export by the names of its annotations. Unlike the
 * base class, it accepts every member for export.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.model.common.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IAnnotation;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Matches methods against the annotation expression given as the first exp<br>
 * 
 */
public class AnnotationMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  @Override
  public boolean includesForExport(IMember member) {
    return true;
  }

  /**
   * Builds one string by appending each annotation's simple name followed by a fixed decoded
   * suffix, and returns that string as the only list element. A method with no annotations yields
   * one element holding an empty string. A JavaModelException is logged, and whatever was appended
   * so far is still returned.
   */
  @Override
  public List<String> getExportedSwitchValues(IMethod entry) {
    // when export this filter, export the names of all annotations on the method
    StringBuilder sb = new StringBuilder();
    try {
      for (IAnnotation a : entry.getAnnotations()) {
        sb.append(a.getElementName() + com.renretro.filters.impl.r.FilterUtils.decode(""));
      }
    } catch (JavaModelException e) {
      Log.error(e, Patterns.decode(""),
          257);
    }
    List<String> rs = new ArrayList<String>();
    rs.add(sb.toString());
    return rs;
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    // Only the first expression is used; any extra ones are ignored.
    if (com.renretro.filters.impl.r.FilterUtils.isEmptyList(exps)) {
      return false;
    }
    return com.renretro.filters.impl.r.FilterUtils.hasAnnotation(member, exps.get(0));
  }

}
