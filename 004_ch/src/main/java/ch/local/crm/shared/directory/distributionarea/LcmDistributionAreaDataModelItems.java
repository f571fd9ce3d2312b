package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * The entities and attributes of the LcmDistributionArea data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmDistributionAreaDataModelItems {

  /**
   * The constructor is private because the class only groups the nested item classes and is never
   * instantiated.
   */
  private LcmDistributionAreaDataModelItems() {
  }

  /**
   * The items carry no members. Each is told apart by its class alone, and that class is what the
   * builder mapping refers to.
   */
  public static class LcmDirectoryAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDirectoryToDistributionAreaEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDistributionAreaAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmDistributionAreaEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDistributionAreaKeyAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesAttribute extends AbstractCoreDataModelAttribute {
  }
}
