package com.renretro.model.api.custom;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaModelException;

public interface ITypeHierarchyCache {

    /** the type's hierarchy with its super- and subtypes */
    ITypeHierarchy getTypeHierarchy(IType type) throws JavaModelException;

    /** the type's hierarchy with its supertypes only */
    ITypeHierarchy getSupertypeHierarchy(IType type) throws JavaModelException;
}
