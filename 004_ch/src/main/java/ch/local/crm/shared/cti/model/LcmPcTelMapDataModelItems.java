package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Entities and attributes of the pc / phone mapping search data model; the builder parts of the server are registered for them.
 */
public final class LcmPcTelMapDataModelItems {

  /**
   * Holder of nested marker types only; the private constructor keeps it from being instantiated.
   */
  private LcmPcTelMapDataModelItems() {
  }

  /**
   * Each nested class has no members; its type alone identifies the entity or attribute.
   */
  public static class LcmPcTelMapEntity extends AbstractCoreDataModelEntity {
  }

  public static class LcmPcTelMapAgentNoAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPcTelMapLastLoginAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPcTelMapNrAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPcTelMapPcNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class LcmPcTelMapPhoneInternalAttribute extends AbstractCoreDataModelAttribute {
  }
}
