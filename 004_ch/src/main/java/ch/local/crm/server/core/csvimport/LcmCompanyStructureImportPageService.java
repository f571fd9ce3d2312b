/*
 * Lists all company structure import log entries as table rows and maps each selected column into
 * a typed row field.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.shared.core.csvimport.ILcmCompanyStructureImportPageService;
import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportLogKey;
import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportTablePageData;

import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmCompanyStructureImportPageService extends AbstractService implements ILcmCompanyStructureImportPageService {

  @Override
  public AbstractTablePageData getLcmCompanyStructureImportTablePageData() throws ProcessingException {

    LcmCompanyStructureImportTablePageData tablePageData = new LcmCompanyStructureImportTablePageData();

    // The query reads all rows of the log table with no filter or sort order.
    List<Object[]> logs = JPA.createSQL92Query(Object[].class, QL.select(QL.col("key"), QL.col("evtCreate"), QL.col("name"), QL.col("groupNo"), QL.col("companyNo"), QL.col("messageLob")).
        from("BsiXCompanyStructureImportLog"))
        .list();

    for (Object[] l : logs) {
      // The positions 0 to 5 follow the order of the select list above, so both must change
      // together.
      LcmCompanyStructureImportTablePageData.LcmCompanyStructureImportTableRowData row = tablePageData.addRow();
      row.setLcmCompanyStructureImportLogKey((LcmCompanyStructureImportLogKey) l[0]);
      row.setDate((Date) l[1]);
      row.setName((String) l[2]);
      row.setGroupNo((String) l[3]);
      row.setCompanyNo((String) l[4]);
      row.setMessage((String) l[5]);
    }

    return tablePageData;
  }

}
