package components;

/** Hilt's GeneratedComponentManager under the name Hilt_LoadingDialog implements. */
public interface ComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
