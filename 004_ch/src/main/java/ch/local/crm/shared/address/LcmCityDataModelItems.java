package ch.local.crm.shared.address;

/**
 * The entities and attributes of the LcmCity data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmCityDataModelItems {

  private LcmCityDataModelItems() {
  }

  public static class LcmActiveAttribute {
  }

  public static class LcmCityDistrictAttribute {
  }

  public static class LcmCityEntity {
  }

  public static class LcmCityKeyAttribute {
  }

  public static class LcmCityRegionAttribute {
  }

  public static class LcmCityStructureSalesAttribute {
  }

  public static class LcmCountryAttribute {
  }

  public static class LcmCscOpenAttribute {
  }

  public static class LcmCscOpenFromAttribute {
  }

  public static class LcmCscOpenToAttribute {
  }

  public static class LcmDirectoryAttribute {
  }

  public static class LcmDirectoryLocationAttribute {
  }

  public static class LcmDistributionAttribute {
  }

  public static class LcmLocationSizeAttribute {
  }

  public static class LcmOfficialAttribute {
  }

  public static class LcmPostLocationAttribute {
  }

  public static class LcmStateAttribute {
  }

  public static class LcmZipCode6Attribute {
  }

  public static class LcmZipCodeAttribute {
  }

  public static class LcmZipCodeTypeAttribute {
  }

  public static class LcmZipLanguageAttribute {
  }

  public static class LcmZipValidFromAttribute {
  }

  public static class PhysicalAddressLcmCityEntity {
  }
}
