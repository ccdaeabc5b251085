package com.renretro.model.common.members;

import java.util.List;

public interface IModelType extends IModelMember {

    /** whether the type can be opened in the IDE */
    boolean isIDENavigable();

    /** the types this type references */
    List<IModelType> getOutwardDependencies();
}
