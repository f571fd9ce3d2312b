/*
 * Declares the CSV import data service, adding a place lookup that takes the address parts and an
 * address bean and returns an address bean.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.shared.address.LcmPhysicalAddressBean;

import com.drasavo.crm.server.core.csvimport.ICSVImportDataBaseService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmCsvImportDataBaseService extends ICSVImportDataBaseService  {
  LcmPhysicalAddressBean checkLookupPlace(String street, String houseNo, String zip, String city, String country, String state, LcmPhysicalAddressBean address) throws ProcessingException;
}
