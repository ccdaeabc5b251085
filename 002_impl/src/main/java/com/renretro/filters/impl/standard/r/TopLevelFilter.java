package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeRoot;

public class TopLevelFilter
  extends i_2
{
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    if (!(element.getParent() instanceof ITypeRoot)) {
      return true;
    }
    return false;
  }
  
  public String getSignature()
  {
    return k.d("");
  }
}
