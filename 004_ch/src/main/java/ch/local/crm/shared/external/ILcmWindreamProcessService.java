/*
 * Service contract that builds links into the document archive from customer, contract, invoice or
 * product numbers; each method returns the link as a String.
 */
package ch.local.crm.shared.external;

import java.util.Date;
import java.util.Map;

import ch.local.crm.shared.invoice.LcmInvoiceKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Links into the document archive (Windream) for the documents of a customer: contracts, invoices,
 * credits and products.
 */
public interface ILcmWindreamProcessService extends IService {

  /**
   * Six of the ten methods pass a directOpen flag through, and the methods for product, customer,
   * invoice key and invoice number alone take none.
   */
  String getWindreamLinkForContract(String customerNo, String billToJoinNo, String contractNo, boolean directOpen) throws ProcessingException;

  String getWindreamLinkForInvoice(String customerNo, String invoiceNo, boolean directOpen) throws ProcessingException;

  String getWindreamLinkForAnnulationCost(String customerNo, String invoiceNo, boolean directOpen) throws ProcessingException;

  /**
   * Identifies a credit by the number of its original invoice together with the creation date, not
   * by a number of its own.
   */
  String getWindreamLinkForDebtorCredit(String customerNo, String originalInvoiceNo, Date evtCreate, boolean directOpen) throws ProcessingException;

  String getWindreamLinkForSearchInvoice(String customerNo, String invoiceNo, boolean directOpen) throws ProcessingException;

  String getWindreamLinkForProduct(String contractCustomerNo, String billToCustomerNo, String contractNo, String manuscriptNo) throws ProcessingException;

  String getWindreamLinkForCustomer(String customerNo) throws ProcessingException;

  String getWindreamLinkForInvoiceKey(LcmInvoiceKey invoiceKey) throws ProcessingException;

  /**
   * Generic form: the caller supplies the link arguments as name-value pairs instead of fixed
   * parameters.
   */
  String getWindreamLinkForArguments(Map<String, String> arguments, boolean isDirectOpen) throws ProcessingException;

  String getWindreamLinkForAbacusInvoice(String invoiceNo) throws ProcessingException;
}
