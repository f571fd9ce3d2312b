// Stand-in for the host platform's BsiDocument_: property-name constants of a document filed with a company, person or case.
package com.drasavo.crm.server.core.document;

public interface BsiDocument_ {
  String TABLE = "BsiDocument";
  String key = "key";
  String name = "name";
  String location = "location";
  String fileExtension = "fileExtension";
  String fileSize = "fileSize";
  String documentTypeUid = "documentTypeUid";
  String text = "text";
  String content = "content";
  String itemKey = "itemKey";
}
