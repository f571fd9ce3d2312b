package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageData;

/**
 * The lines of one CSV import of this server (also the house number and additional line 1 columns, by alias).
 */
public class LcmImportDataTablePageData extends ImportDataTablePageData {
  /**
   * No fields of its own; only the type differs from ImportDataTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
