package com.renretro.model.common.members;

/**
 * A member of the model: a type, a field or a method.
 */
public interface IModelMember {
}
