package u2c9.u2bd.u2bb;

import java.util.Set;

@SuppressWarnings("rawtypes")
public abstract class u2bb extends com.bumptech.glide.module.AppGlideModule {

  public abstract Set<Class<?>> getExcludedModuleClasses();

  /**
   * Defaults to null; subclasses may override it.
   */
  public com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return null;
  }
}
