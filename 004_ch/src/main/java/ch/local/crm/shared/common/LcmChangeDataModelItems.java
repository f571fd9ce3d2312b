package ch.local.crm.shared.common;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The change history entities and attributes of receipts and complaints that search compositions
 * refer to; the query builder maps each of them to a builder part.
 */
public final class LcmChangeDataModelItems {

  /**
   * No instances; the class only groups the nested item classes.
   */
  private LcmChangeDataModelItems() {
  }

  /**
   * The item classes have no members; only the class itself tells one item from another.
   */
  public static class LcmComplaintChangesEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmReceiptChangeEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmReceiptLastChangeEntity extends AbstractCoreDataModelEntity {
  }

  public static class OverdueBlockReceiptAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class ReceiptDueDateAttribute extends AbstractCoreDataModelAttribute {
  }
}
