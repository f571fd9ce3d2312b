/*
 * Builds query-ready names for the REST log entity. Each field joins the alias prefix to the
 * matching constant of BsiXRestLog_, and toString yields the table expression, so an instance can
 * be concatenated straight into query text.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXRestLog_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String agent;
  public final String callDurationMillis;
  public final String evtLog;
  public final String identity;
  public final String key;
  public final String method;
  public final String path;
  public final String query;
  public final String requestHeader;
  public final String requestPayload;
  public final String responseCode;
  public final String responsePayload;

  public BsiXRestLog_aliased() {
    this(null);
  }

  /**
   * With alias "l", TABLE becomes "BsiXRestLog AS l" and agent becomes "l.agent". A null alias,
   * which the no-argument constructor passes, leaves both prefix and postfix empty and gives the
   * bare names.
   */
  public BsiXRestLog_aliased(final String alias) {
    final String strPostfix = (alias != null) ? " AS " + alias : "";
    final String strPrefix = (alias != null) ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXRestLog_.TABLE + strPostfix;
    this.agent = strPrefix + BsiXRestLog_.agent;
    this.callDurationMillis = strPrefix + BsiXRestLog_.callDurationMillis;
    this.evtLog = strPrefix + BsiXRestLog_.evtLog;
    this.identity = strPrefix + BsiXRestLog_.identity;
    this.key = strPrefix + BsiXRestLog_.key;
    this.method = strPrefix + BsiXRestLog_.method;
    this.path = strPrefix + BsiXRestLog_.path;
    this.query = strPrefix + BsiXRestLog_.query;
    this.requestHeader = strPrefix + BsiXRestLog_.requestHeader;
    this.requestPayload = strPrefix + BsiXRestLog_.requestPayload;
    this.responseCode = strPrefix + BsiXRestLog_.responseCode;
    this.responsePayload = strPrefix + BsiXRestLog_.responsePayload;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
