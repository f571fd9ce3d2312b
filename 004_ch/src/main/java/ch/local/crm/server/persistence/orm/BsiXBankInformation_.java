/*
 * Holds constant names for the BsiXBankInformation entity and its properties. Each value matches
 * the string the entity passes to its property store.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXBankInformation_ {
  public static final String TABLE = "BsiXBankInformation";

  public static final String accountOwner = "accountOwner";

  public static final String bankCity = "bankCity";

  public static final String bankZip = "bankZip";

  public static final String companyKey = "companyKey";

  public static final String createDate = "createDate";

  public static final String key = "key";

  public static final String postKonto = "postKonto";
}
