package ch.local.crm.shared.directory.distributionarea;

/**
 * The entities and attributes of the LcmDistributionArea data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDistributionAreaDataModelItems {

  private LcmDistributionAreaDataModelItems() {
  }

  public static class LcmDirectoryAttribute {
  }

  public static class LcmDirectoryToDistributionAreaEntity {
  }

  public static class LcmDistributionAreaAttribute {
  }

  public static class LcmDistributionAreaEntity {
  }

  public static class LcmDistributionAreaKeyAttribute {
  }

  public static class LcmStructureSalesAttribute {
  }
}
