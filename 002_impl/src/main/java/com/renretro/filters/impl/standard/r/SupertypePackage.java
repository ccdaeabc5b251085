/*
 * Accepts a type when the package of any of its supertypes, classes or interfaces, matches the
 * pattern in the first argument. The supertypes come from the ITypeHierarchyCache given to the
 * constructor, and getStereotype returns null.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class SupertypePackage
  extends AbstractTypeFilter
{
  private final ITypeHierarchyCache hierarchyCache;
  
  public String getDescription()
  {
    return FilterUtils.decode("");
  }
  
  public String getStereotype()
  {
    return null;
  }
  
  public SupertypePackage(ITypeHierarchyCache hierarchyCache)
  {
    this.hierarchyCache = hierarchyCache;
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // Missing or empty arguments reject the type before the hierarchy is fetched.
    if (arguments == null) {
      return false;
    }
    if (arguments.isEmpty()) {
      return false;
    }
    IType[] superTypes;
    // Only the supertypes' packages are tested, not the type's own. With a pattern that matches
    // java.util, for example, a class implementing java.util.List is accepted.
    int count = (superTypes = this.hierarchyCache.getSupertypeHierarchy(type).getAllSupertypes(type)).length;
    for (int i = 0; i < count; i++)
    {
      IType superType = superTypes[i];
      if (Patterns.matchesPattern(arguments
        .get(0), superType
        .getPackageFragment().getElementName())) {
        return true;
      }
    }
    return false;
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
}
