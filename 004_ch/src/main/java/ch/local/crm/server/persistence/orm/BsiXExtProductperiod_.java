/*
 * Constant property-name strings for BsiXExtProductperiod, used as property keys by that entity's
 * accessors.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("all")
public interface BsiXExtProductperiod_ {

  String TABLE = "BsiXExtProductperiod";

  String directoryEditionUid = "directoryEditionUid";

  String key = "key";

  String productKey = "productKey";

  String productperiodHash = "productperiodHash";

  String statusUid = "statusUid";

  String yearOfIssue = "yearOfIssue";
}
