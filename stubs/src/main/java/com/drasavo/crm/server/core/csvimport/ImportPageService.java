// Stand-in for the host platform's ImportPageService: the queries of the table pages of the CSV imports and of the lines of one import (the project's service runs them).
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.csvimport.IImportPageService;
import com.drasavo.crm.shared.core.csvimport.ImportDataSearchFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ImportTablePageData;
import com.drasavo.crm.shared.core.csvimport.ImportTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public abstract class ImportPageService extends AbstractService implements IImportPageService {

  /**
   * The imports: key, name, type, source system and file.
   */
  protected static class ImportTablePageQuery extends AbstractTablePageQuery<ImportTablePageData> {
    private final ImportTablePageParam m_param;
    private final BsiImportMeta_aliased m_importMeta = new BsiImportMeta_aliased("m");

    public ImportTablePageQuery(ImportTablePageParam param) {
      m_param = param;
    }

    public ImportTablePageParam getParam() {
      return m_param;
    }

    public BsiImportMeta_aliased getImportMeta() {
      return m_importMeta;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      BsiImportMeta_aliased m = getImportMeta();
      // toString: the table of the (possibly extended) import meta under its alias
      return QL.select(QL.col(m.key, "importKey"), QL.col(m.name, "name"), QL.col(m.typeUid, "type"), QL.col(m.systemUid, "sourceSystem"), QL.col(m.fileName, "fileName")).from(m.toString());
    }
  }

  /**
   * The lines of one import: the checked persons or companies (valid) and the lines as read; the
   * project's query selects them into one union.
   */
  protected abstract static class ImportDataTablePageQuery extends AbstractTablePageQuery<ImportDataTablePageData> {
    private final ImportDataTablePageParam m_param;

    public ImportDataTablePageQuery(ImportDataTablePageParam param) {
      m_param = param;
    }

    public ImportDataTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.contribution();
    }

    /**
     * The column starts with the text, in any case; null (no condition) for no text.
     */
    protected QL.ICondition startsWithIgnoreCase(CharSequence column, String text) {
      return text != null ? QL.like(QL.upper(column), getBinds().setString(text.toUpperCase() + "%")) : null;
    }

    protected abstract void selectValidImportData(QL.ISelectStatement statement, ImportDataSearchFormData formData);

    protected abstract void selectFaultyImportData(QL.ISelectStatement statement, ImportDataSearchFormData formData);

    /**
     * The union of the valid and the faulty lines (an empty search form searches all).
     */
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      ImportDataSearchFormData search = formData instanceof ImportDataSearchFormData ? (ImportDataSearchFormData) formData : new ImportDataSearchFormData();
      QL.Statement union = QL.contribution();
      selectValidImportData(union, search);
      selectFaultyImportData(union, search);
      String sql = union.toString().trim().replaceFirst("^UNION ALL ", "");
      HQuery<Object[]> query = getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, sql));
      query.enableRowLevelConstraints(isRowLevelConstraintsEnabled());
      return query;
    }
  }
}
