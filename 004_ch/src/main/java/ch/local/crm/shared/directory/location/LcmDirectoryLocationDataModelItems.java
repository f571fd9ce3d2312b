package ch.local.crm.shared.directory.location;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LcmDirectoryLocation data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDirectoryLocationDataModelItems {

  /**
   * The constructor is private because the class only groups the nested item classes and is never
   * instantiated.
   */
  private LcmDirectoryLocationDataModelItems() {
  }

  /**
   * The items carry no members. Each is told apart by its class alone, and that class is what the
   * builder mapping refers to.
   */
  public static class CityLcmDirectoryLocationEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * The Directory1/Directory2 and Language1/Language2 attributes are named after the paired fields
   * of the code row.
   */
  public static class LcmDirectoryLocationDirectory1Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLocationDirectory2Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLocationEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDirectoryLocationKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLocationLanguage1UidAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLocationLanguage2UidAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLocationNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmProductLcmDirectoryLocationEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmServiceOverviewDirectoryLocationsAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class PhysicalAddressLcmDirectoryLocationEntity extends AbstractCoreDataModelEntity {
  }
}
