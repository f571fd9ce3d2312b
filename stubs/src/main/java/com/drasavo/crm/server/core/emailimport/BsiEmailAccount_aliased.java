// Stand-in for the host platform's BsiEmailAccount_aliased: property names of a mail account the server fetches e-mails from, qualified with an optional alias.
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailAccount_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String active;
  public final String username;
  public final String password;
  public final String host;
  public final String port;
  public final String imaps;
  public final String sslProtocols;
  public final String inboxFolder;
  public final String errorFolder;
  public final String processedFolder;
  public final String partitionUid;

  public BsiEmailAccount_aliased() {
    this(null);
  }

  public BsiEmailAccount_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiEmailAccount" + tableSuffix;
    key = attributePrefix + "key";
    active = attributePrefix + "active";
    username = attributePrefix + "username";
    password = attributePrefix + "password";
    host = attributePrefix + "host";
    port = attributePrefix + "port";
    imaps = attributePrefix + "imaps";
    sslProtocols = attributePrefix + "sslProtocols";
    inboxFolder = attributePrefix + "inboxFolder";
    errorFolder = attributePrefix + "errorFolder";
    processedFolder = attributePrefix + "processedFolder";
    partitionUid = attributePrefix + "partitionUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
