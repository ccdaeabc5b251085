package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class AnnotationTriple
  extends i_2
{
  public String getSignature()
  {
    return B.d("");
  }
  
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    if ((k.D(arguments)) || (arguments.size() != 3)) {
      return false;
    }
    return k.D(element.getAnnotations(),
      (String)arguments.get(0), (String)arguments.get(1), (String)arguments.get(2));
  }
}
