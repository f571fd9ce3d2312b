/*
 * Server service contract with one operation that stores a filled LcmReceiptFormData and may fail
 * with ProcessingException.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.receipt.LcmReceiptFormData;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmAbacusDocumentBaseService extends IServerService {

  public void store(LcmReceiptFormData formData) throws ProcessingException;
}
