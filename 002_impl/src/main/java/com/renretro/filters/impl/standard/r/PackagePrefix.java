package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;

public class PackagePrefix
  extends i_2
{
  public String getStereotype()
  {
    return k.d("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    IPackageFragment packageFragment = type
      .getPackageFragment();
    if (packageFragment == null) {
      return false;
    }
    return packageFragment.getElementName().startsWith(
      B.d(""));
  }
  
  public String getSignature()
  {
    return k.d("");
  }
}
