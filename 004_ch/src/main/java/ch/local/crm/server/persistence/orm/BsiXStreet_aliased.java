/*
 * Holds table and property names for BsiXStreet, each prefixed with an optional alias, for
 * building query text. The constructor fixes every string once: an alias of "s" yields TABLE
 * "BsiXStreet AS s" and active "s.active", while no alias leaves all names bare.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXStreet_aliased {
  public final String ALIAS;
  public final String TABLE;
  
  /**
   * <td>active Boolean[1:1]</td>
   */
  public final String active;
  
  /**
   * <td>cityKey CityKey[1:1]</td>
   */
  public final String cityKey;
  
  /**
   * <td>creatorKey UserKey[0:1]</td>
   */
  public final String creatorKey;
  
  /**
   * <td>key LcmStreetKey[1:1]</td>
   */
  public final String key;
  
  /**
   * <td>languageUid Uid[1:1]</td>
   */
  public final String languageUid;
  
  /**
   * <td>offical boolean[1:1]</td>
   */
  public final String offical;
  
  /**
   * <td>originUid Uid[1:1]</td>
   */
  public final String originUid;
  
  /**
   * <td>parentStreetKey LcmStreetKey[1:1]</td>
   */
  public final String parentStreetKey;
  
  /**
   * <td>streetHash Long[0:1]</td>
   */
  public final String streetHash;
  
  /**
   * <td>streetName String[0:1]</td>
   */
  public final String streetName;
  
  /**
   * <td>streetNo String[1:1]</td>
   */
  public final String streetNo;
  
  /**
   * <td>streetTypeUid Uid[1:1]</td>
   */
  public final String streetTypeUid;
  
  /**
   * <td>joinCity BsiXCity[1:1]</td>
   */
  public final String joinCity;

  public BsiXStreet_aliased() {
    this(null);
  }

  public BsiXStreet_aliased(String alias) {
    // Both prefixes collapse to empty strings for a null alias, so the no-argument constructor
    // reproduces the plain names of BsiXStreet_.
    String as = alias!=null ? " AS "+alias : "";
    String a = alias!=null ? alias+"." : "";

    ALIAS = alias;
    TABLE = "BsiXStreet" + as;
    active = a + "active";
    cityKey = a + "cityKey";
    creatorKey = a + "creatorKey";
    key = a + "key";
    languageUid = a + "languageUid";
    offical = a + "offical";
    originUid = a + "originUid";
    parentStreetKey = a + "parentStreetKey";
    streetHash = a + "streetHash";
    streetName = a + "streetName";
    streetNo = a + "streetNo";
    streetTypeUid = a + "streetTypeUid";
    joinCity = a + "joinCity";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a FROM clause, alias included.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
