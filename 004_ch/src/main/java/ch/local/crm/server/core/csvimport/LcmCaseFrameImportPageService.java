/*
 * Builds the case frame import log table from every log entry, each joined to its communication
 * when one exists. A result transformer fills the table page data from the named columns.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_aliased;
import ch.local.crm.shared.core.csvimport.ILcmCaseFrameImportPageService;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportTablePageData;

import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmCaseFrameImportPageService extends AbstractService implements ILcmCaseFrameImportPageService {

  @Override
  public AbstractTablePageData getLcmCaseFrameImportTablePageData() throws ProcessingException {
    BsiXCaseFrameImportLog_aliased l = new BsiXCaseFrameImportLog_aliased("l");
    BsiCommunication_aliased c = new BsiCommunication_aliased("c");
    AbstractTablePageData tablePageData = DomainRegistry.newPageData(LcmCaseFrameImportTablePageData.class);
    // The left outer join keeps log entries of failed rows, which have no communication; their
    // communicationKey column is null.
    JPA.createSQL92Query(Object[].class, QL.select(
        QL.col(l.key, "lcmCaseFrameImportLogKey"),
        QL.col(l.evtCreate, "date"),
        QL.col(l.name, "name"),
        QL.col(l.entryNo, "entryId"),
        QL.col(l.messageLob, "message"),
        QL.col(c.key, "communicationKey"))
        .from(l.TABLE)
        .leftOuterJoin(c.TABLE, QL.eq(c.key, l.communicationKey)))
        .setResultTransformer(new TableBeanDataResultTransformer(tablePageData)).list();

    return tablePageData;
  }
}
