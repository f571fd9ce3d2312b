/*
 * Property-name constants for BsiXAgent query text, matching its property store keys.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("javadoc")
public interface BsiXAgent_{
  public final static String TABLE = "BsiXAgent";

  public final static String agentNo = "agentNo";
  public final static String key = "key";
}
