/*
 * Extends the core document service so that a document also carries a language, a document number
 * and a secondary location column. Stores copy these values into the extended entity, and loads
 * copy them back. When the ordinary location is empty, the name is taken from the secondary
 * location instead. Every list of documents for domain items is built as LcmDocumentData, which
 * other code casts to. The service also answers template-attachment lookups by writing each
 * matching row to a temporary file, and it reads raw content by document key.
 */
package ch.local.crm.server.document;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXDocument;
import ch.local.crm.shared.document.LcmDocumentData;

import com.drasavo.crm.server.core.document.BsiDocument;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.DocumentBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

@Priority(2000)
public class LcmDocumentBaseService extends DocumentBaseService implements ILcmDocumentBaseService {

  /**
   * Reads the extended entity directly by the key in data. If JPA.get yields null, fillAttributes
   * returns early and data stays as it was.
   */
  public void load(DocumentData data, boolean includeContent) throws ProcessingException {
    BsiXDocument document = JPA.get(BsiXDocument.class, data.getDocumentKey());
    fillAttributes(document, data, includeContent);
  }

  @Override
  protected void fillAttributes(BsiDocument document, DocumentData data, boolean includeContent) throws ProcessingException {
    if (document == null) {
      return;
    }

    super.fillAttributes(document, data, includeContent);

    // The extra fields are copied only for extended entities. The language and number are copied
    // only into LcmDocumentData, so any other pairing gets the core attributes alone.
    if (document instanceof BsiXDocument) {
      BsiXDocument lcmDocument = (BsiXDocument) document;
      // This mirrors storeContent, which copies location into locationLob, so a document with an
      // empty location still gets a usable name.
      if (StringUtility.isNullOrEmpty(document.getLocation())) {
        data.setName(lcmDocument.getLocationLob());
      }
      if (data instanceof LcmDocumentData) {
        ((LcmDocumentData) data).setWindreamDocNo(lcmDocument.getWindreamDocNo());
        ((LcmDocumentData) data).setLanguageUid(lcmDocument.getLanguageUid());
      }
    }

  }

  @Override
  protected void storeContent(DocumentData data, BsiDocument document) throws ProcessingException {
    // The core store runs first so that document.getLocation() already holds the stored value
    // before it is mirrored into locationLob.
    super.storeContent(data, document);
    if (document instanceof BsiXDocument) {
      BsiXDocument lcmDocument = (BsiXDocument) document;
      lcmDocument.setLocationLob(document.getLocation());
      if (data instanceof LcmDocumentData) {
        lcmDocument.setLanguageUid(((LcmDocumentData) data).getLanguageUid());
        lcmDocument.setWindreamDocNo(((LcmDocumentData) data).getWindreamDocNo());
      }
    }
  }

  @Override
  public DocumentData[] getDocuments(IDomainKey... itemKeys) throws ProcessingException {
    // Returns an empty array without querying, so an empty IN list never reaches SQL.
    if (itemKeys == null || itemKeys.length == 0) {
      return new DocumentData[0];
    }

    BsiDocument_aliased d = new BsiDocument_aliased("d");

    CoreBinds binds = new CoreBinds();

    List<BsiDocument> result = binds.applyQueryParameters(JPA.createSQL92Query(BsiDocument.class,
        QL
            .select(QL.col(d.ALIAS))
            .from(d.TABLE)
            .where(QL.in(d.itemKey, binds.setList(itemKeys)))
            .orderBy(d.location))).list();

    List<DocumentData> docs = new ArrayList<DocumentData>();
    for (BsiDocument document : result) {
      // Always LcmDocumentData, because getSingleDocumentOnItem casts each result to it. Content
      // is not loaded here because includeContent is false.
      DocumentData data = new LcmDocumentData();
      fillAttributes(document, data, false);
      docs.add(data);
    }
    return docs.toArray(new DocumentData[docs.size()]);
  }

  @Override
  public List<File> getAttachmentsForTemplate(Uid templateUid, Uid languageUid) throws ProcessingException {
    // A null template gives an immutable empty list without querying. A null language selects
    // every attachment of the template, whatever its language.
    if (templateUid == null) {
      return Collections.emptyList();
    }

    List<File> attachments = new ArrayList<File>();

    LcmBinds binds = new LcmBinds();

    List<BsiXDocument> attachmentDocs;
    if (languageUid == null) {
      //@formatter:off
      attachmentDocs = binds.applyQueryParameters(
          JPA.createSQL92Query(
              BsiXDocument.class,
              QL.select("*")
                .from("BsiXDocument")
                .where(QL.eq("itemKey", binds.setUid(templateUid)))
              )).list(); //@formatter:on
    }
    else {
      // attachments without language (languageUid 0) plus those in the requested language
      //@formatter:off
      attachmentDocs = binds.applyQueryParameters(
          JPA.createSQL92Query(
              BsiXDocument.class,
              QL.select("*")
                .from("BsiXDocument")
                .where(QL.eq("itemKey", binds.setUid(templateUid)),
                       QL.eq("languageUid", binds.setInteger(0)))
              .unionSelect("*")
                .from("BsiXDocument")
                .where(QL.eq("itemKey", binds.setUid(templateUid)),
                       QL.eq("languageUid", binds.setUid(languageUid))))).list(); //@formatter:on
    }

    // Each row becomes a temporary file named after its location and filled with its content, in
    // the order the query returns the rows.
    for (BsiXDocument ad : attachmentDocs) {
      attachments.add(IOUtility.createTempFile(ad.getLocation(), ad.getContent()));
    }

    return attachments;
  }

  @Override
  public byte[] getContentForDocumentKey(DocumentKey documentKey) throws ProcessingException {
    // Selects only the content column of the row whose key matches; uniqueResult expects at most
    // one such row.
    LcmBinds binds = new LcmBinds();
    //@formatter:off
    byte[] content = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select("content")
          .from("BsiXDocument")
          .where(QL.eq("key", binds.setDocumentKey(documentKey))))).uniqueResult(); //@formatter:on

    return content;
  }

}
