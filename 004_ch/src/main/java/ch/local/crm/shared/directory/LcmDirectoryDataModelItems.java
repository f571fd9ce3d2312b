/*
 * Empty marker classes for the directory search data model. The entity classes stand for the
 * directory itself and for objects linked to it, such as companies, persons, cities, addresses,
 * offers, products and editions, and the attribute classes stand for fields of a directory.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LcmDirectory data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDirectoryDataModelItems {

  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private LcmDirectoryDataModelItems() {
  }

  public static class CityLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanyLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Attribute classes for the directory's active flag, key, language, name and number, each a
   * subclass of AbstractCoreDataModelAttribute.
   */
  public static class LcmDirectoryActiveAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryEditionLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * The directory entity itself; the other entity classes here pair another object type with a
   * directory.
   */
  public static class LcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDirectoryKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLanguageAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDistributionAreaLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmOfferLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmProductLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmServiceOverviewLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class PersonLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }

  public static class PhysicalAddressLcmDirectoryEntity extends AbstractCoreDataModelEntity {
  }
}
