/*
 * Server service contract acting on one receipt by key. One operation sets an overdue block with a
 * reason uid; the other sets the next due date.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmSapBlockInvoiceBaseService extends IServerService {
  public void setOverdueBlockReceipt(LcmReceiptKey receiptKey, Uid overdueblockReason) throws ProcessingException;

  public void setNewDueDate(LcmReceiptKey receiptKey, Date nextDueDate) throws ProcessingException;
}
