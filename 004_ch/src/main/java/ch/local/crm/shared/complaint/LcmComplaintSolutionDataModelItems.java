package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the complaint solution search data model; the builder parts of the server are registered for them.
 */
public final class LcmComplaintSolutionDataModelItems {

  /**
   * Never instantiated; the class only groups the nested item types.
   */
  private LcmComplaintSolutionDataModelItems() {
  }

  /**
   * Empty like the complaint items, so the class alone identifies each entity and attribute.
   */
  public static class LcmComplaintSolutionEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmComplaintSolutionAmountAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintSolutionNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintSolutionTransactionDateAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmComplaintSolutionTypeAttribute extends AbstractCoreDataModelAttribute {
  }
}
