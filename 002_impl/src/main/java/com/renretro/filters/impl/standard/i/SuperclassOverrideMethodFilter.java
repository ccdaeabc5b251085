/*
 * Filter that matches a non-constructor method when one of its declaring type's superclasses,
 * taken from the injected hierarchy cache, declares a similar method. Only superclasses are
 * searched, so implementing an interface method does not count.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

/**
 * To match methods overriding a method of one of the super-classes.<br>
 */
public class SuperclassOverrideMethodFilter extends AbstractMethodFilter {

  private final ITypeHierarchyCache tc;

  @Override
  public String getSignature() {
    return com.renretro.filters.impl.r.FilterUtils.decode("");
  }

  public SuperclassOverrideMethodFilter(ITypeHierarchyCache tc) {
    this.tc = tc;
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    if (member.isConstructor()) {
      return false;    
    }

    // Methods of the type whose fully qualified name equals the decoded constant always give
    // false, and no superclass lookup is made for them.
    if (member.getDeclaringType().getFullyQualifiedName()
        .equals(Patterns.decode(""))) {
      return false;
    }

    // find in super-type
    ITypeHierarchy th = tc.getTypeHierarchy(member.getDeclaringType());
    // Without a cached hierarchy, the filter cannot search and gives false.
    if (th == null) {
      return false;
    }

    for (IType type : th.getAllSuperclasses(member.getDeclaringType())) {
      for (IMethod m : type.getMethods()) {
        if (m.isSimilar(member)) {
          return true;
        }
      }
    }

    return false;
  }

}
