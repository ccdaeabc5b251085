package com.renretro.model.api.util;

import com.renretro.model.common.members.IModelField;
import com.renretro.model.common.members.IModelMethod;
import com.renretro.model.common.members.IModelType;
import com.renretro.model.common.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.core.search.SearchMatch;
import org.eclipse.jdt.core.search.SearchRequestor;

/**
 * Converts between the model's members and the JDT elements they stand for.
 */
public class ModelElementConverter {

    /** A model type standing for a JDT type. */
    public static class ModelType implements IModelType {

        public final IType type;

        public ModelType(IType type) {
            this.type = type;
        }

        @Override
        public boolean isIDENavigable() {
            return type.exists();
        }

        @Override
        public List<IModelType> getOutwardDependencies() {
            final List<IModelType> result = new ArrayList<IModelType>();
            try {
                new SearchEngine().searchDeclarationsOfReferencedTypes(type, new SearchRequestor() {
                    @Override
                    public void acceptSearchMatch(SearchMatch match) {
                        if (match.getElement() instanceof IType) {
                            result.add(new ModelType((IType) match.getElement()));
                        }
                    }
                }, null);
            } catch (CoreException e) {
                Log.error(e, "dependency search failed: " + type.getFullyQualifiedName(), 0); //$NON-NLS-1$
            }
            return result;
        }
    }

    /** A model method standing for a JDT method. */
    public static class ModelMethod implements IModelMethod {

        public final IMethod method;

        public ModelMethod(IMethod method) {
            this.method = method;
        }
    }

    /** A model field standing for a JDT field. */
    public static class ModelField implements IModelField {

        public final IField field;

        public ModelField(IField field) {
            this.field = field;
        }
    }

    public static IModelType toModelType(IType type) {
        return new ModelType(type);
    }

    public static IType toJdtType(IModelType type) {
        return type instanceof ModelType ? ((ModelType) type).type : null;
    }

    public static IJavaElement toJavaType(IModelType type) {
        return toJdtType(type);
    }

    public static IMethod toJdtMethod(IModelMethod method) {
        return method instanceof ModelMethod ? ((ModelMethod) method).method : null;
    }

    public static IField toJdtField(IModelField field) {
        return field instanceof ModelField ? ((ModelField) field).field : null;
    }
}
