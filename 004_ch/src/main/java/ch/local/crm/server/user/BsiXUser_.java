/*
 * Plain string constants naming the entity and its added properties, which BsiXUser uses as
 * property keys and BsiXUser_aliased qualifies.
 */
package ch.local.crm.server.user;

import com.drasavo.crm.server.core.user.BsiUser_;

public interface BsiXUser_ extends BsiUser_ {

  public static final String TABLE = "BsiXUser";

  public static final String addressChangeNotified = "addressChangeNotified";
  public static final String empKey = "empKey";
  public static final String empNumber = "empNumber";
  public static final String itemSummarySchemaUid = "itemSummarySchemaUid";
}
