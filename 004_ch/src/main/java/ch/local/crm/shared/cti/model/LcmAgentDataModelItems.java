package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the CTI agent search data model; the builder parts of the server are registered for them.
 */
public final class LcmAgentDataModelItems {

  /**
   * Only a holder of the nested types; the private constructor keeps it from being created.
   */
  private LcmAgentDataModelItems() {
  }

  public static class LcmAgentEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmAgentNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmAgentNrAttribute extends AbstractCoreDataModelAttribute {
  }
}
