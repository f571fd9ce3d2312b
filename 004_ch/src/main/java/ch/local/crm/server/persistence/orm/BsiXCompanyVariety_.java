package ch.local.crm.server.persistence.orm;

/**
 * Interface to query entity from JPA data store.
 */
public interface BsiXCompanyVariety_ {
  /** Table name used for JPA querying */
  public static final String TABLE = "BsiXCompanyVariety";
  /**
   * Reference to the company, which is classified.
   */
  public static final String companyKey = "companyKey";
  /**
   * Auto-generated bsi unique numeric key.
   */
  public static final String companyVarietyKey = "companyVarietyKey";
  /**
   * Type of the company.
   */
  public static final String varietyUid = "varietyUid";
  /**
   * Join to the classified company.
   */
  public static final String joinCompany = "joinCompany";
}
