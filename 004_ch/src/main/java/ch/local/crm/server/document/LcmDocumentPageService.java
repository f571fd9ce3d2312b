/*
 * Serves the document table page with the extended columns, and finds the single document attached
 * to a domain item. getDocumentTableData runs a query subclass that drops the parent's select list
 * and replaces it with its own named columns. These columns are read through an extended alias
 * that shares the parent's table alias. getSingleDocumentOnItem goes through the registered
 * document base service and returns a result only when exactly one document matches.
 */
package ch.local.crm.server.document;

import ch.local.crm.server.persistence.orm.BsiXDocument_aliased;
import ch.local.crm.shared.document.ILcmDocumentPageService;
import ch.local.crm.shared.document.LcmDocumentData;

import com.drasavo.crm.server.core.document.DocumentPageService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTablePageParam;
import com.drasavo.crm.shared.core.document.ReadDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmDocumentPageService extends DocumentPageService implements ILcmDocumentPageService {

  protected static class LcmDocumentTablePageQuery extends DocumentTablePageQuery {

    public LcmDocumentTablePageQuery(DocumentTablePageParam param) {
      super(param);
    }

    @Override
    public BsiXDocument_aliased getDocument() {
      // Creates a new wrapper on each call. It holds nothing beyond the shared alias, so repeated
      // calls still refer to the same table reference.
      return new BsiXDocument_aliased(super.getDocument().ALIAS);
    }

    public void checkPermissions() throws ProcessingException {
      // Vetoes the whole page unless the caller holds the read-document-administration permission
      // in the current partition.
      if (!CoreAccess.quickCheck(ReadDocumentAdministrationPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      IContribution contribution = super.createQueryContribution();
      // Only the columns selected below are returned, under these names and in this order.
      // Changing or reordering them changes the result columns of the page.
      contribution.clearSelectParts();

      contribution.select(QL.col(getDocument().key, "documentKey"));
      contribution.select(QL.col(getDocument().itemKey, "domainKey"));
      // No display text is resolved here; this column is always null.
      contribution.select(QL.col(QL.NULL_STRING, "domainDisplayText"));

      contribution.select(QL.col(getDocument().fileExtension, "fileExtension"));

      // Appends /1024 to the SQL text of the size column and casts the quotient, so a file of 2048
      // bytes shows as 2.
      contribution.select(QL.col(QL.castInt(getDocument().fileSize + "/1024"), "sizeInKB"));

      contribution.select(QL.col(getDocument().documentTypeUid, "type"));
      contribution.select(QL.col(getDocument().locationLob, "document"));
      contribution.select(QL.col(getDocument().interfaceUid, "interfaces"));
      contribution.select(QL.col(getDocument().evtLastMod, "evtLastMod"));
      contribution.select(QL.col(getDocument().evtScanned, "evtScanned"));
      contribution.select(QL.col(getDocument().barcode, "barcode"));
      contribution.select(QL.col(getDocument().directionUid, "direction"));
      contribution.select(QL.col(getDocument().phoneNumber, "phoneNumber"));
      contribution.select(QL.col(getDocument().creationModeUid, "creationMode"));

      contribution.select(QL.col(getDocument().languageUid, "language"));
      contribution.select(QL.col(getDocument().shipmentTypeUid, "shipmentType"));
      contribution.select(QL.col(getDocument().printTypeUid, "printType"));
      contribution.select(QL.col(getDocument().deliveryStatusUid, "deliveryState"));
      contribution.select(QL.col(getDocument().mailAddress, "mailAddress"));
      contribution.select(QL.col(getDocument().receiver, "receiver"));
      contribution.select(QL.col(getDocument().divisionUid, "division"));
      contribution.select(QL.col(getDocument().unitUid, "unit"));
      contribution.select(QL.col(getDocument().geostatus, "geostatus"));
      return contribution;
    }
  }

  public AbstractTablePageData getDocumentTableData(DocumentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmDocumentTablePageQuery pageQuery = new LcmDocumentTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public LcmDocumentData getSingleDocumentOnItem(IDomainKey key) throws ProcessingException {
    // Relies on the registered service building LcmDocumentData for each row, as
    // LcmDocumentBaseService does; otherwise the cast below fails.
    DocumentData[] documents = SERVICES.getService(ILcmDocumentBaseService.class).getDocuments(new IDomainKey[]{key});
    // Zero matches and several matches both give null, so a caller cannot tell the two apart.
    if (documents.length == 1) {
      return (LcmDocumentData) documents[0];
    }
    return null;
  }
}
