/*
 * Builds each JDT type hierarchy once per type and keeps it. Full hierarchies and supertype-only
 * hierarchies sit in separate maps, because a supertype hierarchy lacks the subtypes that a full
 * one must answer for.
 */
package com.renretro.model.api.util;

import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Caches the JDT type hierarchies, per type.
 */
public class TypeHierarchyCaches implements ITypeHierarchyCache {

    public static final TypeHierarchyCaches cache = new TypeHierarchyCaches();

    private final Map<IType, ITypeHierarchy> typeHierarchies = new HashMap<IType, ITypeHierarchy>();

    private final Map<IType, ITypeHierarchy> supertypeHierarchies = new HashMap<IType, ITypeHierarchy>();

    /**
     * Both getters lock the whole cache, so while one hierarchy is being built every other caller
     * waits.
     */
    @Override
    public synchronized ITypeHierarchy getTypeHierarchy(IType type) throws JavaModelException {
        ITypeHierarchy hierarchy = typeHierarchies.get(type);
        if (hierarchy == null) {
            // If the build throws, put is skipped and nothing is cached, so the next call tries
            // again; entries are never removed here.
            hierarchy = type.newTypeHierarchy(null);
            typeHierarchies.put(type, hierarchy);
        }
        return hierarchy;
    }

    @Override
    public synchronized ITypeHierarchy getSupertypeHierarchy(IType type) throws JavaModelException {
        ITypeHierarchy hierarchy = supertypeHierarchies.get(type);
        if (hierarchy == null) {
            hierarchy = type.newSupertypeHierarchy(null);
            supertypeHierarchies.put(type, hierarchy);
        }
        return hierarchy;
    }
}
