/*
 * Answers IFilterHelper's dependency query for a JDT type. It converts the type to its model type,
 * collects that model type's outward dependencies, and casts each one, converted back to a Java
 * type, to IType.
 */
package com.renretro.filters.api.helpers;

import com.renretro.filters.api.exp.IFilterHelper;
import com.renretro.model.api.util.ModelElementConverter;
import com.renretro.model.common.members.IModelType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jdt.core.IType;

public class DependencyHelper implements IFilterHelper {

    @Override
    public Set<IType> getDependenciesOf(IType type) {
        // A set, so dependencies that convert to the same IType appear once.
        Set<IType> result = new HashSet<>();
        for (IModelType t : ModelElementConverter.toModelType(type)
                .getOutwardDependencies()) {
            result.add((IType) ModelElementConverter.toJavaType(t));
        }
        return result;
    }

}
