// Stand-in for the host platform's CsvImportDomainSupport: the default shared support of the CSV import domain.
package com.drasavo.crm.shared.core.csvimport;

public class CsvImportDomainSupport implements ICsvImportDomain {
}
