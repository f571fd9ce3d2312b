// Stand-in for the host platform's BsiEmailAccount_: property-name constants of a mail account the server fetches e-mails from.
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailAccount_ {
  String TABLE = "BsiEmailAccount";
  String key = "key";
  String active = "active";
  String username = "username";
  String password = "password";
  String host = "host";
  String port = "port";
  String imaps = "imaps";
  String sslProtocols = "sslProtocols";
  String inboxFolder = "inboxFolder";
  String errorFolder = "errorFolder";
  String processedFolder = "processedFolder";
  String partitionUid = "partitionUid";
}
