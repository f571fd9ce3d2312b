/*
 * Holds the entity name and each property name of BsiXCorrespondence as string constants, matching
 * the names its accessors use. BsiXCorrespondence_aliased builds its names from these constants.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCorrespondence_ {

  public static final String TABLE = "BsiXCorrespondence";
  public static final String customerTypeId = "customerTypeId";
  public static final String emailAddressKey = "emailAddressKey";
  public static final String extJoinNr = "extJoinNr";
  public static final String key = "key";
  public static final String legalEntityKey = "legalEntityKey";
  public static final String letterChannelUid = "letterChannelUid";

}
