/*
 * Supplies query-builder parts that replace core document parts, so searches can reach the
 * extended document columns. Each part reuses the alias of its parent entity, so its column
 * expressions point at the same row the parent already selects. The name part falls back to the
 * secondary location column. The full-text part filters on the document text but never returns a
 * value of its own.
 */
package ch.local.crm.server.document;

import ch.local.crm.server.persistence.orm.BsiXDocument_aliased;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.document.DocumentBuilderParts;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public class LcmDocumentBuilderParts implements DataModelConstants {

  public static abstract class AbstractLcmDocumentAttributePart<A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<DocumentBuilderParts.IDocumentEntityPart, A> {

    private final BsiXDocument_aliased m_document;

    /**
     * Wrapping the parent's alias in the extended aliased type makes locationLob and the other
     * extended columns resolve against the row the parent already selects.
     */
    public AbstractLcmDocumentAttributePart(DocumentBuilderParts.IDocumentEntityPart parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_document = new BsiXDocument_aliased(parent.getDocument().ALIAS);
    }

    public BsiXDocument_aliased getDocument() {
      return m_document;
    }

  }

  public static class DocumentNameAttributePart extends AbstractLcmDocumentAttributePart<DocumentDataModelItems.DocumentNameAttribute> {

    public DocumentNameAttributePart(DocumentBuilderParts.IDocumentEntityPart parent, DocumentDataModelItems.DocumentNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Uses the same fallback as LcmDocumentBaseService.fillAttributes: location when it is set,
      // otherwise locationLob.
      return QL.coalesce(getDocument().location, getDocument().locationLob);
    }

  }

  public static class LcmDocumentFullTextAttributePart extends AbstractFullTextAttributePart<DocumentBuilderParts.IDocumentEntityPart, DocumentDataModelItems.DocumentFullTextAttribute> {

    public LcmDocumentFullTextAttributePart(DocumentBuilderParts.IDocumentEntityPart parent, DocumentDataModelItems.DocumentFullTextAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Returns a null column and no post-fetch column, so this attribute shows no value and acts
      // only through createConstraints.
      return QL.NULL_STRING;
    }

    public PostFetchColumn createPostFetchColumn() {
      return null;
    }

    public IContribution createConstraints() {
      // The constraint is built against the parent's text column, not against this part's own
      // alias.
      return defaultConstraintContribution(defaultConstraintClause(getParent().getDocument().text));
    }
  }

}
