package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.i;
import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class ConstantFilter
  extends i_2
{
  public String getSignature()
  {
    return B.d("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    return k.D(type, i.A);
  }
  
  public String getStereotype()
  {
    return k.d("");
  }
}
