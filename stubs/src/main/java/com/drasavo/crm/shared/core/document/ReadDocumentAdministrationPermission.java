// Stand-in for the host platform's ReadDocumentAdministrationPermission: reading all documents (document administration).
package com.drasavo.crm.shared.core.document;

import java.security.BasicPermission;

public class ReadDocumentAdministrationPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadDocumentAdministrationPermission() {
    super("ReadDocumentAdministrationPermission");
  }
}
