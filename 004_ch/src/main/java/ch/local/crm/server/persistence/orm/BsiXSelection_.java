/*
 * Names the selection entity and its four properties as constants that match the property store
 * slots.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXSelection_ {
  public static final String TABLE = "BsiXSelection";
  public static final String active = "active";
  public static final String codeName = "codeName";
  public static final String evtCreated = "evtCreated";
  public static final String key = "key";
}
