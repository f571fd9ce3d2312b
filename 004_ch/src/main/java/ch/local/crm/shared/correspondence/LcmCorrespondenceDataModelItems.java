package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the correspondence search data model; the builder parts of the server are registered for them.
 */
public final class LcmCorrespondenceDataModelItems {

  /**
   * Holder only. The nested classes are used as types, so renaming one changes what the server
   * builder parts are registered for.
   */
  private LcmCorrespondenceDataModelItems() {
  }

  public static class CompanyLcmCorrespondenceEntity extends AbstractCoreDataModelEntity {
  }

  public static class PersonLcmCorrespondenceEntity extends AbstractCoreDataModelEntity {
  }

  public static class LetterChannelAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LetterChannelEmailAttribute extends AbstractCoreDataModelAttribute {
  }
}
