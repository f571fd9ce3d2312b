/*
 * Entity name and property-name constants of BsiXCityChange. The entity passes them to
 * getPropertyImpl and setPropertyImpl, and BsiXCityChange_aliased prefixes them with an alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCityChange_ {
  public String TABLE = "BsiXCityChange";

  public String key = "key";

  public String changeUid = "changeUid";

  public String changeUserKey = "changeUserKey";

  public String completeFormdata = "completeFormdata";

  public String evtChange = "evtChange";

  public String formdataSer = "formdataSer";

  public String itemKey = "itemKey";

  public String structureSalesUid = "structureSalesUid";

  public String versionId = "versionId";

  /**
   * These three name the private join mappings, which hold no values of their own.
   */
  public String joinChangePerson = "joinChangePerson";

  public String joinChangeUser = "joinChangeUser";

  public String joinItem = "joinItem";
}
