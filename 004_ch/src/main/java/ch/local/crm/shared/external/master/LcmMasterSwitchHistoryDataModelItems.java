package ch.local.crm.shared.external.master;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the MasterSwitchHistory data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmMasterSwitchHistoryDataModelItems {

  /**
   * Holder only; the static nested items need no instance of it.
   */
  private LcmMasterSwitchHistoryDataModelItems() {
  }

  public static class LcmMasterSwitchHistoryEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Like the entity, an empty class identified by its type alone.
   */
  public static class LcmMasterSwitchHistoryKeyAttribute extends AbstractCoreDataModelAttribute {
  }
}
