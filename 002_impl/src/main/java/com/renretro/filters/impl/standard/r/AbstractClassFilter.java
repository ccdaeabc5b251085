package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class AbstractClassFilter
  extends i_2
{
  public String getStereotype()
  {
    return k.d("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    if ((type.isClass()) && (Flags.isAbstract(type
      .getFlags()))) {
      return true;
    }
    return false;
  }
  
  public String getSignature()
  {
    return B.d("");
  }
}
