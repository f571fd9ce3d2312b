// Stand-in for the host platform's CSVImportFormData: the CSV import form: the uploaded file and its format, the import type, source system and defaults, and the file's columns with the field each is mapped to.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public class CSVImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ColumnDelimiter getColumnDelimiter() {
    return getFieldByClass(ColumnDelimiter.class);
  }

  public ColumnMapping getColumnMapping() {
    return getFieldByClass(ColumnMapping.class);
  }

  public DateFormat getDateFormat() {
    return getFieldByClass(DateFormat.class);
  }

  public DateTimeFormat getDateTimeFormat() {
    return getFieldByClass(DateTimeFormat.class);
  }

  public DecimalSeparator getDecimalSeparator() {
    return getFieldByClass(DecimalSeparator.class);
  }

  public DefaultAdvisorUserSmart getDefaultAdvisorUserSmart() {
    return getFieldByClass(DefaultAdvisorUserSmart.class);
  }

  public DefaultCompanyTypeSmart getDefaultCompanyTypeSmart() {
    return getFieldByClass(DefaultCompanyTypeSmart.class);
  }

  public DefaultCountrySmart getDefaultCountrySmart() {
    return getFieldByClass(DefaultCountrySmart.class);
  }

  public DefaultFunctionLevelSmart getDefaultFunctionLevelSmart() {
    return getFieldByClass(DefaultFunctionLevelSmart.class);
  }

  public DefaultFunctionTypeSmart getDefaultFunctionTypeSmart() {
    return getFieldByClass(DefaultFunctionTypeSmart.class);
  }

  public DefaultInterestSmart getDefaultInterestSmart() {
    return getFieldByClass(DefaultInterestSmart.class);
  }

  public DefaultLanguageSmart getDefaultLanguageSmart() {
    return getFieldByClass(DefaultLanguageSmart.class);
  }

  public DefaultRatingSmart getDefaultRatingSmart() {
    return getFieldByClass(DefaultRatingSmart.class);
  }

  public DefaultSalutationSmart getDefaultSalutationSmart() {
    return getFieldByClass(DefaultSalutationSmart.class);
  }

  public FileEncoding getFileEncoding() {
    return getFieldByClass(FileEncoding.class);
  }

  public FileName getFileName() {
    return getFieldByClass(FileName.class);
  }

  public HeaderLines getHeaderLines() {
    return getFieldByClass(HeaderLines.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public SourceSystem getSourceSystem() {
    return getFieldByClass(SourceSystem.class);
  }

  public TextDelimiter getTextDelimiter() {
    return getFieldByClass(TextDelimiter.class);
  }

  public ThousandsSeparator getThousandsSeparator() {
    return getFieldByClass(ThousandsSeparator.class);
  }

  public ImportKeyProperty getImportKeyProperty() {
    return getPropertyByClass(ImportKeyProperty.class);
  }

  public ImportMetaKey getImportKey() {
    return getImportKeyProperty().getValue();
  }

  public void setImportKey(ImportMetaKey importKey) {
    getImportKeyProperty().setValue(importKey);
  }

  public RemoteFileProperty getRemoteFileProperty() {
    return getPropertyByClass(RemoteFileProperty.class);
  }

  public RemoteFile getRemoteFile() {
    return getRemoteFileProperty().getValue();
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    getRemoteFileProperty().setValue(remoteFile);
  }
  public ImportColumnTable getImportColumnTable() {
    return getFieldByClass(ImportColumnTable.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * One row per column of the file: its 1-based position and the field it is imported into.
   */
  public static class ImportColumnTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ImportColumnTableRowData[] getRows() {
      return (ImportColumnTableRowData[]) super.getRows();
    }

    @Override
    public ImportColumnTableRowData addRow() {
      return (ImportColumnTableRowData) super.addRow();
    }

    public static class ImportColumnTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Long m_number;
      private Uid m_mapping;

      public Long getNumber() {
        return m_number;
      }

      public void setNumber(Long number) {
        m_number = number;
      }

      public Uid getMapping() {
        return m_mapping;
      }

      public void setMapping(Uid mapping) {
        m_mapping = mapping;
      }
    }
  }

  /**
   * The import type (ImportTypeCodeType).
   */
  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ColumnDelimiter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ColumnMapping extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class DateFormat extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class DateTimeFormat extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class DecimalSeparator extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultAdvisorUserSmart extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultCompanyTypeSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultCountrySmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultFunctionLevelSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultFunctionTypeSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultInterestSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultLanguageSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultRatingSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultSalutationSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class FileEncoding extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class HeaderLines extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The name of the import (the file name if empty).
   */
  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SourceSystem extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class TextDelimiter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ThousandsSeparator extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ImportKeyProperty extends AbstractPropertyData<ImportMetaKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RemoteFileProperty extends AbstractPropertyData<RemoteFile> {
    private static final long serialVersionUID = 1L;
  }
}
