/*
 * Entity and property names of BsiXCollection as plain strings for building QL queries. TABLE is
 * the entity name for from clauses, and each other constant is a property name for where or select
 * parts. BsiXCollection_aliased repeats this list with an optional alias prefix, so a property
 * added here belongs there too.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCollection_ {

  public static final String TABLE = "BsiXCollection";

  public static final String key = "key";

  public static final String agreementUid = "agreementUid";

  public static final String collectionCaseNo = "collectionCaseNo";

  public static final String collectionCompanyUid = "collectionCompanyUid";

  public static final String contactPersonKey = "contactPersonKey";

  public static final String evtConfirmation = "evtConfirmation";

  public static final String evtHandover = "evtHandover";

  public static final String extCompanyKey = "extCompanyKey";

  public static final String externalCaseNo = "externalCaseNo";

  public static final String externalCreditorNo = "externalCreditorNo";

  public static final String notes = "notes";

  public static final String responsibleUserKey = "responsibleUserKey";

  public static final String statusUid = "statusUid";

  public static final String typeUid = "typeUid";

}
