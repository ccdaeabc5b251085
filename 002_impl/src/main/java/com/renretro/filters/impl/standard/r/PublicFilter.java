package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class PublicFilter
  extends i_2
{
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    return Flags.isPublic(element.getFlags());
  }
  
  public String getSignature()
  {
    return k.d("");
  }
}
