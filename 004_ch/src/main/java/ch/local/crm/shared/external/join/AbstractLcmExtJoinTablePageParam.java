package ch.local.crm.shared.external.join;

import java.io.Serializable;

/**
 * Base of the filters of the external customer pages.
 */
public abstract class AbstractLcmExtJoinTablePageParam implements Serializable {
  /**
   * Subclasses inherit Serializable and declare their own serialVersionUID.
   */
  private static final long serialVersionUID = 1L;
}
