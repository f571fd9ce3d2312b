// Stand-in for the host platform's BsiEmailMessageAttachment_aliased: property names of a file attached to a staged e-mail, qualified with an optional alias.
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailMessageAttachment_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String emailMessageKey;
  public final String fileName;
  public final String fileContent;
  public final String fileExtension;
  public final String fileSize;

  public BsiEmailMessageAttachment_aliased() {
    this(null);
  }

  public BsiEmailMessageAttachment_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiEmailMessageAttachment" + tableSuffix;
    key = attributePrefix + "key";
    emailMessageKey = attributePrefix + "emailMessageKey";
    fileName = attributePrefix + "fileName";
    fileContent = attributePrefix + "fileContent";
    fileExtension = attributePrefix + "fileExtension";
    fileSize = attributePrefix + "fileSize";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
