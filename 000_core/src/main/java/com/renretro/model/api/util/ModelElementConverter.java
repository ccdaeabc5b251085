/*
 * Wraps JDT types, methods and fields in model members and unwraps them again. Unwrapping checks
 * the wrapper class and gives null for any member these wrappers did not make. ModelType also
 * finds the types its source refers to, by parsing its compilation unit with bindings.
 */
package com.renretro.model.api.util;

import com.renretro.model.common.members.IModelField;
import com.renretro.model.common.members.IModelMethod;
import com.renretro.model.common.members.IModelType;
import com.renretro.model.common.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.SimpleName;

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
            // A JDT handle can outlive its element, so this asks whether the element still exists.
            return type.exists();
        }

        /** the types named in the type's source, resolved: none for a binary type */
        @Override
        public List<IModelType> getOutwardDependencies() {
            final List<IModelType> result = new ArrayList<IModelType>();
            final Set<IJavaElement> seen = new HashSet<IJavaElement>();
            try {
                final ISourceRange range = type.getSourceRange();
                // A binary type has no compilation unit, and a type without source has no range;
                // in either case the list stays empty.
                if (type.getCompilationUnit() == null || range == null) {
                    return result;
                }
                // The whole compilation unit is parsed with bindings resolved, since only a
                // binding tells which declared type a name means.
                ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
                parser.setSource(type.getCompilationUnit());
                parser.setResolveBindings(true);
                parser.createAST(null).accept(new ASTVisitor() {
                    @Override
                    public boolean visit(SimpleName name) {
                        // Declaring names are skipped, so a type, nested ones included, does not
                        // count merely for being declared here.
                        IBinding binding = name.isDeclaration() ? null : name.resolveBinding();
                        // Only names that start inside the type's source range count: with offset
                        // 100 and length 50, positions 100 to 149 qualify, so other types in the
                        // same file are left out.
                        if (binding instanceof ITypeBinding && name.getStartPosition() >= range.getOffset()
                                && name.getStartPosition() < range.getOffset() + range.getLength()) {
                            // The erasure folds parameterized uses such as List<String> and
                            // List<Integer> into the one generic type element.
                            IJavaElement referenced = ((ITypeBinding) binding).getErasure().getJavaElement();
                            // Elements that are not ITypes are dropped, and the seen set keeps
                            // only the first of repeated references, so each type appears once;
                            // that includes the type itself when its body names it.
                            if (referenced instanceof IType && seen.add(referenced)) {
                                result.add(new ModelType((IType) referenced));
                            }
                        }
                        return true;
                    }
                });
            } catch (JavaModelException e) {
                // Only getSourceRange throws here, and it does so before anything is added, so
                // after logging the result is the empty list.
                Log.error(e, "dependencies not found: " + type.getFullyQualifiedName(), 0); //$NON-NLS-1$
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
        // null, or a member wrapped elsewhere, gives null instead of an exception.
        return type instanceof ModelType ? ((ModelType) type).type : null;
    }

    public static IJavaElement toJavaType(IModelType type) {
        // Returns the same element as toJdtType, typed as IJavaElement.
        return toJdtType(type);
    }

    public static IMethod toJdtMethod(IModelMethod method) {
        return method instanceof ModelMethod ? ((ModelMethod) method).method : null;
    }

    public static IField toJdtField(IModelField field) {
        return field instanceof ModelField ? ((ModelField) field).field : null;
    }
}
