/*
 * Filter that matches a non-constructor method whose name starts with a prefix chosen by the
 * simple name of its return type. One decoded return type name selects a second prefix; any other
 * return type keeps the default prefix.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.Signature;

/**
 * Matches non-constructor methods whose name starts with a prefix chosen by the return type.<br>
 */
public class ReturnTypeNameMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }
  

  @Override
  public boolean includes(IMethod method, List<String> exps) throws Exception {
    // getSignatureSimpleName turns the JDT type signature into a simple name without a package,
    // and the comparison below uses that form.
    String returnType = Signature.getSignatureSimpleName(method.getReturnType());

    String prefix = com.renretro.filters.impl.r.FilterUtils.decode("");

    if (Patterns.decode("").equals(returnType)) {
      prefix = com.renretro.filters.impl.r.FilterUtils.decode("");
    }

    // Constructors never match, whatever their names.
    if (!method.isConstructor()
        && method.getElementName().startsWith(prefix)) {
      return true;
    }
    return false;
  }

  public String getDescription() {
    return Patterns.decode("");
  }

}
