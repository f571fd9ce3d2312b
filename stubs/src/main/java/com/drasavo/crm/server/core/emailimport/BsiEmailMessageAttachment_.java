// Stand-in for the host platform's BsiEmailMessageAttachment_: property-name constants of a file attached to a staged e-mail.
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailMessageAttachment_ {
  String TABLE = "BsiEmailMessageAttachment";
  String key = "key";
  String emailMessageKey = "emailMessageKey";
  String fileName = "fileName";
  String fileContent = "fileContent";
  String fileExtension = "fileExtension";
  String fileSize = "fileSize";
}
