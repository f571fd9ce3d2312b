package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.communication.BsiCommunication_;

/**
 * This extends the base communication names, so inherited properties are reachable through this
 * interface too.
 */
public interface BsiXCommunication_ extends BsiCommunication_ {

  /**
   * Query strings use this entity name to select only rows with discriminator 2000.
   */
  public static final String TABLE = "BsiXCommunication";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String communicationExtKey = "communicationExtKey";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String contractSigned = "contractSigned";

  /**
   * additional compound column
   */
  public static final String extJoinKey = "extJoinKey";

  /**
   * additional column, compound part<br>
   * NOT NULL<br>
   * same as extJoinKey.key0
   */
  public static final String extJoinKey_key0 = "extJoinKey.key0";

  /**
   * additional column, compound part<br>
   * NOT NULL<br>
   * same as extJoinKey.typeId
   */
  public static final String extJoinKey_typeId = "extJoinKey.typeId";

  /**
   * additional column<br>
   * NULL
   */
  public static final String homebook = "homebook";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String netPromoterScoreUid = "netPromoterScoreUid";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String paymentDone = "paymentDone";

  /**
   * additional column<br>
   * NULL
   */
  public static final String phoneNumber = "phoneNumber";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String recommendationValueUid = "recommendationValueUid";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String recommendedCompanyKey = "recommendedCompanyKey";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String recommendedPersonKey = "recommendedPersonKey";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String resultTypeUid = "resultTypeUid";

  /**
   * additional column<br>
   * NOT NULL
   */
  public static final String resultingContract = "resultingContract";

  /**
   * additional column<br>
   * NULL
   */
  public static final String visitReportNo = "visitReportNo";

}
