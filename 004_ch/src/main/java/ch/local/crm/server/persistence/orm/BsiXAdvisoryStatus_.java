/*
 * Property-name constants for BsiXAdvisoryStatus, each equal to the string its getter and setter
 * pass to the property store, so queries can name properties without literals; TABLE is the entity
 * name used in query text.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("javadoc")
public interface BsiXAdvisoryStatus_ {
  public final static String TABLE = "BsiXAdvisoryStatus";

  public final static String key = "key";
  public final static String advisoryStatusDe = "advisoryStatusDe";
  public final static String advisoryStatusEn = "advisoryStatusEn";
  public final static String advisoryStatusFr = "advisoryStatusFr";
  public final static String advisoryStatusIt = "advisoryStatusIt";
  public final static String advisoryStatusUid = "advisoryStatusUid";
  public final static String customerJoinNo = "customerJoinNo";
  public final static String sourceSystem = "sourceSystem";
}
