package ch.local.crm.shared.directory.location;

/**
 * The entities and attributes of the LcmDirectoryLocation data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDirectoryLocationDataModelItems {

  private LcmDirectoryLocationDataModelItems() {
  }

  public static class CityLcmDirectoryLocationEntity {
  }

  public static class LcmDirectoryLocationDirectory1Attribute {
  }

  public static class LcmDirectoryLocationDirectory2Attribute {
  }

  public static class LcmDirectoryLocationEntity {
  }

  public static class LcmDirectoryLocationKeyAttribute {
  }

  public static class LcmDirectoryLocationLanguage1UidAttribute {
  }

  public static class LcmDirectoryLocationLanguage2UidAttribute {
  }

  public static class LcmDirectoryLocationNameAttribute {
  }

  public static class LcmProductLcmDirectoryLocationEntity {
  }

  public static class LcmServiceOverviewDirectoryLocationsAttribute {
  }

  public static class PhysicalAddressLcmDirectoryLocationEntity {
  }
}
