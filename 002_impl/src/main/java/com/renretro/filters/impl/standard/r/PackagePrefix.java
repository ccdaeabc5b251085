/*
 * Accepts a type whose package name starts with a fixed, decoded prefix. The arguments list is
 * ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;

public class PackagePrefix
  extends AbstractTypeFilter
{
  public String getStereotype()
  {
    return FilterUtils.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    IPackageFragment packageFragment = type
      .getPackageFragment();
    // A type without a package fragment is rejected rather than matched.
    if (packageFragment == null) {
      return false;
    }
    // startsWith is a plain string test, so the prefix also matches any deeper subpackage whose
    // name begins with it.
    return packageFragment.getElementName().startsWith(
      Patterns.decode(""));
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
}
