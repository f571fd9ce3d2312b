/*
 * Declares empty marker types for the city data model: two entities and 21 attributes, such as zip
 * codes, directory, sales structure, dates and flags. None has a body, so each is identified only
 * by its class.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LcmCity data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmCityDataModelItems {

  /**
   * The constructor is private, so only the nested types are used, never an instance of the
   * holder.
   */
  private LcmCityDataModelItems() {
  }

  public static class LcmActiveAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCityDistrictAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * One of the two entities here; every other nested type in this holder is an attribute.
   */
  public static class LcmCityEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmCityKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCityRegionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCityStructureSalesAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCountryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCscOpenAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCscOpenFromAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmCscOpenToAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryLocationAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDistributionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmLocationSizeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmOfficialAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPostLocationAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStateAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * LcmZipCode6Attribute and LcmZipCodeAttribute are separate types, as is
   * LcmCityZipCode6Attribute in the address model, so each names its own zip code value.
   */
  public static class LcmZipCode6Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmZipCodeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmZipCodeTypeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmZipLanguageAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmZipValidFromAttribute extends AbstractCoreDataModelAttribute {
  }

  /**
   * The second entity, besides LcmCityEntity. Both extend the core entity type directly, so
   * neither is a subtype of the other.
   */
  public static class PhysicalAddressLcmCityEntity extends AbstractCoreDataModelEntity {
  }
}
