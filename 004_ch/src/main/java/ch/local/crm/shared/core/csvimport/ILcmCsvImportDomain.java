package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;

/**
 * The CSV imports of this CRM.
 */
public interface ILcmCsvImportDomain extends ICsvImportDomain {
}
