// Stand-in for the host platform's DocumentDataModelItems: the document attributes of the search data model.
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;

public final class DocumentDataModelItems {

  private DocumentDataModelItems() {
  }

  public static class DocumentNameAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class DocumentFullTextAttribute extends AbstractCoreDataModelAttribute {
  }
}
