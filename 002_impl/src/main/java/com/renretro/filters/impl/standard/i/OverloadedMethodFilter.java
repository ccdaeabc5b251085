/*
 * Filter that matches a method when another method with the same simple name, but not similar in
 * JDT's sense, exists in its declaring type. For non-constructors, the search extends to that
 * type's subtypes and supertypes. Hierarchies come from the injected cache, and the search stops
 * at the first hit.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

public class OverloadedMethodFilter extends AbstractMethodFilter {

  /**
   * Supplies the type hierarchy for the declaring type; a null hierarchy ends the search with
   * false.
   */
  private final ITypeHierarchyCache tc;

  public OverloadedMethodFilter(ITypeHierarchyCache tc) {
    this.tc = tc;
  }

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    // find in current type
    for (IMethod m : member.getDeclaringType().getMethods()) {
      // isSimilar skips the method itself and any method with the same name and matching parameter
      // types, so only a differing parameter list counts as an overload.
      if (member.isSimilar(m)) {
        continue;
      }
      if (member.getElementName().equals(m.getElementName())) {
        return true;
      }
    }

    // Constructors are compared only within their own type, because constructors are not
    // inherited.
    if (member.isConstructor()) {
      return false;
    }

    // Methods declared in the one type whose fully qualified name equals the decoded constant
    // count as overloaded without any hierarchy lookup.
    if (member.getDeclaringType().getFullyQualifiedName()
        .equals(com.renretro.filters.impl.r.FilterUtils.decode(""))) {
      return true;
    }

    // find in sub-types
    ITypeHierarchy th = tc.getTypeHierarchy(member.getDeclaringType());
    if (th == null) {
      return false;
    }

    // Subtypes are searched before supertypes, and both loops apply the same similarity rule as
    // the first loop.
    for (IType type : th.getAllSubtypes(member.getDeclaringType())) {
      for (IMethod m : type.getMethods()) {
        if (member.isSimilar(m)) {
          continue;
        }
        if (member.getElementName().equals(m.getElementName())) {
          return true;
        }
      }
    }

    // find in super-types
    for (IType type : th.getAllSupertypes(member.getDeclaringType())) {
      for (IMethod m : type.getMethods()) {
        if (member.isSimilar(m)) {
          continue;
        }
        if (member.getElementName().equals(m.getElementName())) {
          return true;
        }
      }
    }

    return false;
  }
}
