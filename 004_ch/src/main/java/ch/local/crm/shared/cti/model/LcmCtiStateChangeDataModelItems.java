package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the CTI state change search data model; the builder parts of the server are registered for them.
 */
public final class LcmCtiStateChangeDataModelItems {

  /**
   * Holder of the nested marker types only; the private constructor prevents instances.
   */
  private LcmCtiStateChangeDataModelItems() {
  }

  /**
   * Has no members; the type alone identifies the entity.
   */
  public static class LcmCtiStateChangeEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCtiStateChangeNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmIsRelevantAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStatusUidAttribute extends AbstractCoreDataModelAttribute {
  }
}
