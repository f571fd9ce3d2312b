/*
 * Property names of the BsiXExtJoinToken entity as constants, used as property-access keys and in
 * queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtJoinToken_ {

  String TABLE = "BsiXExtJoinToken";

  String compositeKey = "compositeKey";

  String itemKey = "itemKey";
  String tokenClean = "tokenClean";

  String tokenPhonetic = "tokenPhonetic";

  String versionId = "versionId";

}
