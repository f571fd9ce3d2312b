/*
 * Holds the entity name and property names of BsiXComplaintList as constants, from which find and
 * the aliased variant build query text.
 */
package ch.local.crm.server.complaint;

public interface BsiXComplaintList_ {
  static final String TABLE = "BsiXComplaintList";

  //columns
  static final String attributeUid = "attributeUid";
  static final String attributeValueKey = "attributeValueKey";
  static final String compositeKey = "compositeKey";
  static final String itemKey = "itemKey";
  static final String versionId = "versionId";

  //joins
  static final String joinItem = "joinItem";
}
