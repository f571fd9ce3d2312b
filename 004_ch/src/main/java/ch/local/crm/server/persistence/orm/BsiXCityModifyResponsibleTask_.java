/*
 * Entity name and property-name constants used by BsiXCityModifyResponsibleTask accessors, its
 * find query, and BsiXCityModifyResponsibleTask_aliased.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCityModifyResponsibleTask_ {
  public String TABLE = "BsiXCityModifyResponsibleTask";

  public String key = "key";

  public String cityKey = "cityKey";

  public String evtTask = "evtTask";

  public String formdataSer = "formdataSer";

  public String structureSalesUid = "structureSalesUid";

  public String userKey = "userKey";
}
