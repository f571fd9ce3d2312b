// Stand-in for the host platform's ColumnContentType: what a (large) column holds.
package com.drasavo.crm.db.annotation;

public enum ColumnContentType {
  PLAIN_TEXT, FULL_TEXT_SEARCH, XML_DOCUMENT, SERIALIZED_DATA, OTHER
}
