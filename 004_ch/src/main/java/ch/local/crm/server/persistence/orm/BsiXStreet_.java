package ch.local.crm.server.persistence.orm;

/**
 * Property-name constants for building queries against BsiXStreet. Each value must equal the
 * property key the entity passes to getPropertyImpl.
 */
public interface BsiXStreet_ {

  /**
   * This is the entity name used in FROM clauses, not the SQL table name BSI_X_STREET.
   */
  String TABLE = "BsiXStreet";
  /**
   * <td>active Boolean[1:1]</td>
   */
  String active = "active";

  /**
   * <td>cityKey CityKey[1:1]</td>
   */
  String cityKey = "cityKey";

  /**
   * <td>creatorKey UserKey[0:1]</td>
   */
  String creatorKey = "creatorKey";

  /**
   * <td>key LcmStreetKey[1:1]</td>
   */
  String key = "key";

  /**
   * <td>languageUid Uid[1:1]</td>
   */
  String languageUid = "languageUid";

  /**
   * <td>offical boolean[1:1]</td>
   */
  String offical = "offical";

  /**
   * <td>originUid Uid[1:1]</td>
   */
  String originUid = "originUid";

  /**
   * <td>parentStreetKey LcmStreetKey[1:1]</td>
   */
  String parentStreetKey = "parentStreetKey";

  /**
   * <td>streetHash Long[0:1]</td>
   */
  String streetHash = "streetHash";

  /**
   * <td>streetName String[0:1]</td>
   */
  String streetName = "streetName";

  /**
   * <td>streetNo String[1:1]</td>
   */
  String streetNo = "streetNo";

  /**
   * <td>streetTypeUid Uid[1:1]</td>
   */
  String streetTypeUid = "streetTypeUid";

  /**
   * <td>joinCity BsiXCity[1:1]</td>
   */
  String joinCity = "joinCity";
}
