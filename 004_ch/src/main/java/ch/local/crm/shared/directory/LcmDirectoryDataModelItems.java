package ch.local.crm.shared.directory;

/**
 * The entities and attributes of the LcmDirectory data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDirectoryDataModelItems {

  private LcmDirectoryDataModelItems() {
  }

  public static class CityLcmDirectoryEntity {
  }

  public static class CompanyLcmDirectoryEntity {
  }

  public static class LcmDirectoryActiveAttribute {
  }

  public static class LcmDirectoryEditionLcmDirectoryEntity {
  }

  public static class LcmDirectoryEntity {
  }

  public static class LcmDirectoryKeyAttribute {
  }

  public static class LcmDirectoryLanguageAttribute {
  }

  public static class LcmDirectoryNameAttribute {
  }

  public static class LcmDirectoryNoAttribute {
  }

  public static class LcmDistributionAreaLcmDirectoryEntity {
  }

  public static class LcmOfferLcmDirectoryEntity {
  }

  public static class LcmProductLcmDirectoryEntity {
  }

  public static class LcmServiceOverviewLcmDirectoryEntity {
  }

  public static class PersonLcmDirectoryEntity {
  }

  public static class PhysicalAddressLcmDirectoryEntity {
  }
}
