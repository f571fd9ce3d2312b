package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LegalEntity data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmLegalEntityDataModelItems {

  /**
   * Only a holder of nested entity classes; it is never instantiated.
   */
  private LcmLegalEntityDataModelItems() {
  }

  public static class LcmListingRangeToLegalEntityEntity extends AbstractCoreDataModelEntity {
  }
}
