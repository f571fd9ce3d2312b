package ch.local.crm.server.persistence.orm;

/**
 * Holds string constants for building queries against BsiXCollectionChange. TABLE is the entity
 * name, not the SQL table name. Each property constant equals the name the entity passes to
 * getPropertyImpl and setPropertyImpl, and the join constants name the private join accessors, so
 * queries can join to the change person, the user or the collection.
 */
public interface BsiXCollectionChange_ {
  public static final String TABLE = "BsiXCollectionChange";

  public static final String agreementUid = "agreementUid";
  public static final String changeUid = "changeUid";
  public static final String changeUserKey = "changeUserKey";
  public static final String completeFormdata = "completeFormdata";
  public static final String evtChange = "evtChange";
  public static final String formdataSer = "formdataSer";
  public static final String itemKey = "itemKey";
  public static final String key = "key";
  public static final String statusUid = "statusUid";
  public static final String typeUid = "typeUid";
  public static final String versionId = "versionId";

  public static final String joinChangePerson = "joinChangePerson";

  public static final String joinChangeUser = "joinChangeUser";

  public static final String joinItem = "joinItem";

}
