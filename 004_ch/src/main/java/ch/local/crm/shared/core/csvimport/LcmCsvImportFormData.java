package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.CSVImportFormData;

/**
 * The CSV import form of this server; its import type may also be a doublet complex import
 * (LcmImportTypeCodeType).
 */
public class LcmCsvImportFormData extends CSVImportFormData {
  /**
   * No fields of its own; only the type differs from CSVImportFormData.
   */
  private static final long serialVersionUID = 1L;
}
