/*
 * Combines the shared CSV import domain with the server domain contract.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.shared.core.csvimport.ILcmCsvImportDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmCsvImportServerDomain extends ILcmCsvImportDomain, IServerDomain {

}
