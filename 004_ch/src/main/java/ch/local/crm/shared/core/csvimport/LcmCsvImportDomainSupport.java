/*
 * Binds the local CSV import domain interface to the inherited CsvImportDomainSupport
 * implementation, adding nothing of its own.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.CsvImportDomainSupport;

public class LcmCsvImportDomainSupport extends CsvImportDomainSupport implements ILcmCsvImportDomain {
  private static final long serialVersionUID = 1L;
}
