package ch.local.crm.shared.live.correction.report;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the DuplicateReport data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDuplicateReportDataModelItems {

  /**
   * Private: the class only groups its nested types and is never instantiated.
   */
  private LcmDuplicateReportDataModelItems() {
  }

  public static class LcmDuplicateReportEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDuplicateReportKeyAttribute extends AbstractCoreDataModelAttribute {
  }
}
