// Stand-in for the host platform's DocumentBuilderParts: query builder parts of the document entity (the document table, its name, keywords and full text).
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public final class DocumentBuilderParts {

  private DocumentBuilderParts() {
  }

  public static interface IDocumentEntityPart extends IEntityPart {

    BsiDocument_aliased getDocument();
  }

  public static abstract class AbstractDocumentEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IDocumentEntityPart {
    private final BsiDocument_aliased m_document;

    protected AbstractDocumentEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_document = new BsiDocument_aliased(getBuilder().newAlias("d"));
    }

    @Override
    public BsiDocument_aliased getDocument() {
      return m_document;
    }

    @Override
    protected CharSequence tableClause() {
      return m_document.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_document.key;
    }
  }

  /**
   * The document as root of a query.
   */
  public static class DocumentEntityPart extends AbstractDocumentEntityPart<IEntityPart> {

    protected DocumentEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }
  }

  public static class DocumentNameAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentDataModelItems.DocumentNameAttribute> {

    public DocumentNameAttributePart(IDocumentEntityPart parent, DocumentDataModelItems.DocumentNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().location;
    }
  }

  /**
   * The keywords of the document search: documents whose name contains them.
   */
  public static class DocumentKeywordsFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.Keywords> {

    public DocumentKeywordsFieldPart(IDocumentEntityPart parent, DocumentSearchFormData.Keywords data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().location;
    }
  }

  public static class DocumentFullTextAttributePart extends AbstractFullTextAttributePart<IDocumentEntityPart, DocumentDataModelItems.DocumentFullTextAttribute> {

    public DocumentFullTextAttributePart(IDocumentEntityPart parent, DocumentDataModelItems.DocumentFullTextAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().text;
    }
  }
}
