package ch.local.crm.server.persistence.orm;

/**
 * Interface to query entity from JPA data store.
 */
public interface BsiXCompanyStructureImportLog_ {
  /** Table name used for JPA querying */
  public static final String TABLE = "BsiXCompanyStructureImportLog";
  /**
   * Number of the company in the structure CSV file.
   */
  public static final String companyNo = "companyNo";
  /**
   * Creation event. Equals to the first insert date.
   */
  public static final String evtCreate = "evtCreate";
  /**
   * Number of the group in the structure CSV file.
   */
  public static final String groupNo = "groupNo";
  /**
   * Auto-generated bsi unique numeric key.
   */
  public static final String key = "key";
  /**
   * to log decision details for import
   */
  public static final String messageLob = "messageLob";
  /**
   * File name.
   */
  public static final String name = "name";
}
