// Stand-in for the host platform's ExcelExportActionProcessor: writes the executed recipients of a marketing action to Excel files (one per value combination of the splitting attributes) below the server's file folder.
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.common.file.ICoreRemoteFileService;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService.AbstractActionExecutionProcessor;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService.CoreActionExecutor;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService.DataView;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService.IAllExecutedItemsProcessor;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.service.SERVICES;

/**
 * The files: <file folder>/marketing-exports/action-<action number>[-<group values>].xlsx.
 */
public class ExcelExportActionProcessor extends AbstractActionExecutionProcessor implements IAllExecutedItemsProcessor {
  private final CustomColumnContributor m_customValuesColumnContributor;
  private final Map<String, ExcelDocument> m_documents = new LinkedHashMap<String, ExcelDocument>();
  private IContribution m_query;

  public ExcelExportActionProcessor(CoreActionExecutor parent, String[] groupingAttributeExternalIds) throws ProcessingException {
    super(parent);
    m_customValuesColumnContributor = new CustomColumnContributor(groupingAttributeExternalIds);
  }

  public CustomColumnContributor getCustomValuesColumnContributor() {
    return m_customValuesColumnContributor;
  }

  @Override
  public void contributeToQuery(IContribution contribution) throws ProcessingException {
    m_query = contribution;
    contributeCustomDataColumns();
  }

  /**
   * Adds the columns of the splitting attributes to the execution query.
   */
  protected void contributeCustomDataColumns() throws ProcessingException {
    m_query.addContribution(m_customValuesColumnContributor.createColumns(getParent().getBuilder().getBuildingRoot()));
  }

  /**
   * The document of the row's group (the values of the splitting attributes), made on first use.
   */
  protected ExcelDocument getExcelDocument(DataView view) {
    StringBuilder key = new StringBuilder();
    for (int i = 0; i < m_customValuesColumnContributor.size(); i++) {
      key.append('-').append(m_customValuesColumnContributor.getDisplayValue(view, i));
    }
    ExcelDocument d = m_documents.get(key.toString());
    if (d == null) {
      d = createNewExcelDocument();
      m_documents.put(key.toString(), d);
    }
    return d;
  }

  /**
   * A document with a header row of the attribute names.
   */
  protected ExcelDocument createNewExcelDocument() {
    ExcelDocument document = new ExcelDocument();
    XSSFRow header = document.getNewRow();
    int i = 0;
    for (CustomColumnDescriptor d : m_customValuesColumnContributor.getColumnDescriptors()) {
      header.createCell(i++).setCellValue(d.getName());
    }
    return document;
  }

  @Override
  public void processExecutedItem(BsiActionRecipient recipient, DataView view) throws ProcessingException {
    XSSFRow row = getExcelDocument(view).getNewRow();
    for (int i = 0; i < m_customValuesColumnContributor.size(); i++) {
      row.createCell(i).setCellValue(m_customValuesColumnContributor.getDisplayValue(view, i));
    }
  }

  @Override
  public void afterProcessing() throws ProcessingException {
    File dir = new File(SERVICES.getService(ICoreRemoteFileService.class).getRootPath(), "marketing-exports");
    dir.mkdirs();
    for (Map.Entry<String, ExcelDocument> e : m_documents.entrySet()) {
      String group = e.getKey().replaceAll("[^A-Za-z0-9_.-]", "_");
      try (OutputStream out = new FileOutputStream(new File(dir, "action-" + getAction().getKey().unwrap() + group + ".xlsx"))) {
        e.getValue().getWorkbook().write(out);
      }
      catch (IOException ex) {
        throw new ProcessingException("cannot write the export of action " + getAction().getKey(), ex);
      }
    }
  }

  /**
   * One workbook with one sheet, filled row by row.
   */
  public static class ExcelDocument {
    private final XSSFWorkbook m_workbook = new XSSFWorkbook();
    private final XSSFSheet m_sheet = m_workbook.createSheet();

    public XSSFWorkbook getWorkbook() {
      return m_workbook;
    }

    public XSSFRow getNewRow() {
      return m_sheet.createRow(m_sheet.getPhysicalNumberOfRows());
    }
  }
}
