/*
 * Groups empty marker classes that name the entities and attributes of the sales structure data
 * model. Each marker is identified by its class alone.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the sales structure search data model; the builder parts of the server are registered for them.
 */
public final class LcmStructureSalesDataModelItems {

  /**
   * Private constructor: the class only groups the nested types and is never instantiated.
   */
  private LcmStructureSalesDataModelItems() {
  }

  /**
   * Entity classes have empty bodies; code refers to them by class, so renaming or moving one
   * changes how it is matched.
   */
  public static class CompanyToLcmStructureSalesEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmDistributionAreaLcmStructureSalesEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmStructureSalesEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmStructureSalesUserEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmTourLcmStructureSalesEntity extends AbstractCoreDataModelEntity {
  }

  /**
   * Attribute classes are likewise empty markers, one for each sales structure property in the
   * data model.
   */
  public static class LcmStructureSalesDistrictAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesFunctionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesRegionAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesRegionDirectorAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesRegionLeaderAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesResponsibleAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmStructureSalesTypeAttribute extends AbstractCoreDataModelAttribute {
  }
}
