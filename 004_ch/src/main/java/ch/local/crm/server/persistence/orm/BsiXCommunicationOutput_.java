package ch.local.crm.server.persistence.orm;

/**
 * These are the query property names of BsiXCommunicationOutput. The compound parts use dotted
 * paths into outputItemKey.
 */
public interface BsiXCommunicationOutput_ {

  public static final String TABLE = "BsiXCommunicationOutput";

  /**
   * primary key
   */
  public static final String key = "key";

  /**
   * compound part<br>
   * same as outputItemKey.key0
   */
  public static final String outputItemKey_key0 = "outputItemKey.key0";

  /**
   * compound part<br>
   * same as outputItemKey.typeId
   */
  public static final String outputItemKey_typeId = "outputItemKey.typeId";

  /**
   * The whole compound key is bound as one value, while the _key0 and _typeId constants address
   * its separate columns.
   */
  public static final String outputItemKey = "outputItemKey";

  public static final String joinCommunication = "joinCommunication";

}
