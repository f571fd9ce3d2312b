/*
 * Groups the calls that record changes on listings, invoices, products, companies and customers as
 * actions for the ordering system, beside two read calls; every call may fail with a
 * ProcessingException.
 */
package ch.local.crm.shared.novis;

import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmNovisActionBaseService extends IService {

  void addListTypeAction(Uid newListType, String connectionAddress, UserKey userThatModified) throws ProcessingException;

  /**
   * The flag is a primitive boolean, so callers must pass true or false; null cannot reach the
   * implementation.
   */
  void addAdStarAction(boolean isAdStarSet, String connectionAddress, UserKey userThatModified) throws ProcessingException;

  List<LcmInvoiceKey> addReverseInvoiceAction(List<LcmInvoiceKey> invoiceKeys, UserKey userThatModified) throws ProcessingException;

  void overdueBlockAction(LcmInvoiceKey invoiceKey, UserKey userKey, Uid overdueBlockReasionUid, Date evtExpiration) throws ProcessingException;

  void purgeProductAction(Date evtPurge, List<LcmProductKey> productKeys) throws ProcessingException;

  void sendInvoice(List<LcmInvoiceKey> selectedInvoiceKeys) throws ProcessingException;

  /**
   * This and the next two calls return an int, unlike the void update calls; the signature alone
   * does not fix what the number means.
   */
  int triggerDocument(ILegalEntityKey customerKey, Uid letterTypeUid) throws ProcessingException;

  int updateLetterChannelIfChanged(ILegalEntityKey customerKey, Uid letterChannelTypeUid, String email) throws ProcessingException;

  int updateDsmpCustomerEmailOrFaxAddressIfChanged(ElectronicAddressBean address) throws ProcessingException;

  /**
   * Primitive boolean flags again: no null, only true or false for the company.
   */
  void updateDsmpVatWaiver(CompanyKey companyKey, boolean isVatWaiver) throws ProcessingException;

  void updateDsmpLockFlag(CompanyKey companyKey, boolean isLocked) throws ProcessingException;

  void addContactAction(LcmPhysicalAddressBean addressBean) throws ProcessingException;

  Uid getLetterChannelUid(ILegalEntityKey customerKey) throws ProcessingException;

  /**
   * Takes product keys and answers as a primitive boolean, so the result is never null.
   */
  boolean checkFreeListingsWithAdProduct(List<LcmProductKey> freeListings) throws ProcessingException;
}
