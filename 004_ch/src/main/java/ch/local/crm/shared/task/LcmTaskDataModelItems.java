package ch.local.crm.shared.task;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the local task search data model; the builder parts of the server are registered for them.
 */
public final class LcmTaskDataModelItems {

  private LcmTaskDataModelItems() {
  }

  /**
   * Empty marker; its class identity is what server builder parts are registered for.
   */
  public static class PersonCompanyTaskEntity extends AbstractCoreDataModelEntity {
  }
}
