package u2c9.u2bd.u2bb;

import java.util.Set;

@SuppressWarnings("rawtypes")
public abstract class u2bb extends u2c9.u2bd.u2bb.u674.u2bb {

  public abstract Set<Class<?>> ʾ();

  /**
   * Defaults to null; subclasses may override it.
   */
  public u2c9.u2bd.u2bb.u640.u2ce_2.u2bc ʿ() {
    return null;
  }
}
