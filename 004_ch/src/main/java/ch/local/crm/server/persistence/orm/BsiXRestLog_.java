/*
 * Lists the REST log entity's name and property names as string constants. Each constant holds its
 * own identifier as text, so queries can refer to them without typing literals.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXRestLog_ {
  public static final String TABLE = "BsiXRestLog";
  public static final String agent = "agent";
  public static final String callDurationMillis = "callDurationMillis";
  public static final String evtLog = "evtLog";
  public static final String identity = "identity";
  public static final String key = "key";
  public static final String method = "method";
  public static final String path = "path";
  public static final String query = "query";
  public static final String requestHeader = "requestHeader";
  public static final String requestPayload = "requestPayload";
  public static final String responseCode = "responseCode";
  public static final String responsePayload = "responsePayload";
}
