// Stand-in for the host platform's DocumentTypeCodeType: the kinds of stored documents (e.g. content kept in the database).
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DocumentTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991030L;

  public static class DocumentInDatabaseCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991031L;
    public static final Uid UID = Uid.create(ID, DocumentTypeCodeType.class);
  }
}
