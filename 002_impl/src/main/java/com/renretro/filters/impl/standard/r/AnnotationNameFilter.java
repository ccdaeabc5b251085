/*
 * Matches a type by the name of one of its annotations, and exports the names of all the
 * annotations the type carries. includes checks only the first argument through
 * FilterUtils.hasAnnotation, while getExportedSwitchValues joins the annotation names into a
 * single string. includesForExport accepts any member.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.common.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IAnnotation;
import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;

public class AnnotationNameFilter
  extends AbstractTypeFilter
{
  public boolean includesForExport(IMember member)
  {
    return true;
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // With no arguments there is no name to look for, so the type is rejected.
    if (FilterUtils.isEmptyList(arguments)) {
      return false;
    }
    return FilterUtils.hasAnnotation(type, arguments
      .get(0));
  }
  
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public List<String> getExportedSwitchValues(IType type)
  {
    StringBuilder sb = new StringBuilder();
    try
    {
      IAnnotation[] annotations;
      // Each annotation name is followed by the same decoded separator, so the names run together
      // in declaration order inside one string.
      int count = (annotations = type.getAnnotations()).length;
      for (int i = 0; i < count; i++)
      {
        IAnnotation anno = annotations[i];
        sb.append(anno
          .getElementName())
          .append(FilterUtils.decode(""));
      }
    }
    catch (JavaModelException e)
    {
      // On a model error the failure is logged, and the names gathered so far are still returned.
      // The list always holds exactly one string, possibly empty.
      Log.error(e, Patterns
        .decode(""), 257);
    }
    List<String> values = new ArrayList<String>();
    values.add(sb.toString());
    return values;
  }
}
