/*
 * Holds eleven empty nested classes that serve only as class identities for the monitoring data
 * model; none has fields or methods, and the private constructor stops the holder itself from
 * being instantiated.
 */
package ch.local.crm.shared.novis;

/**
 * The entities and attributes of the LcmNovisMonitoring data model that search compositions refer to.
 */
public final class LcmNovisMonitoringDataModelItems {

  private LcmNovisMonitoringDataModelItems() {
  }

  public static class LcmCustomerKeyAttribute {
  }

  public static class LcmNovisActionNrAttribute {
  }

  public static class LcmNovisEntityAttribute {
  }

  public static class LcmNovisEntityValueAttribute {
  }

  public static class LcmNovisErrorAttribute {
  }

  public static class LcmNovisMeasureAttribute {
  }

  public static class LcmNovisMonitoringEntity {
  }

  public static class LcmNovisMonitoringNoAttribute {
  }

  public static class LcmNovisStatusAttribute {
  }

  public static class LcmNovisStatusDateAttribute {
  }

  public static class LcmUserAttribute {
  }
}
