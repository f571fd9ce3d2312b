/*
 * Stores a new account statement for a customer and period, then records the matching receipts as
 * statement items, and loads a stored statement back into form data. create persists the header,
 * writes its key into the form data and calls createItems. createItems first finds the customer's
 * distinct invoices dated within the period. When there are any, it runs two receipt queries, one
 * per billing-system origin, limited to those invoices and to receipts created in the period. Each
 * returned row becomes one persisted item keyed by statement and receipt.
 */
package ch.local.crm.server.receipt.accountstatement;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAccountStatement;
import ch.local.crm.server.persistence.orm.BsiXAccountStatementItem;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementFormData;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementFormParam;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

/**
 *  Default implementation
 *  
 *  <h3>LcmAccountStatementBaseService</h3>
 */

public class LcmAccountStatementBaseService extends AbstractService implements ILcmAccountStatementBaseService {


  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
	  // The cast throws a ClassCastException for any other form data type.
	  LcmAccountStatementFormData formData = (LcmAccountStatementFormData )abstractFormData;
	  // A key that is already present means the statement exists; create only accepts new
	  // statements and vetoes otherwise.
	  if(formData.getAccountStatementKey() != null){
		  throw new VetoException("InvalidValue");
		 }
    	BsiXAccountStatement  accountStatement = ServerDomainRegistry.newJPAEntity(BsiXAccountStatement.class);
    	accountStatement.setEvtEnd(formData.getPeriodEndDate().getValue());
    	accountStatement.setEvtStart(formData.getPeriodStartDate().getValue());
    	accountStatement.setCustomerKey(formData.getCompanyKey());
    	// The creator is the user of the current server session.
    	accountStatement.setCreatorUserKey(AbstractCoreServerSession.get().getUserKey());
    	JPA.persist(accountStatement );
    	// The key is copied back so the caller's form data refers to the stored statement;
    	// createItems also needs it to build the item keys.
    	formData.setAccountStatementKey(accountStatement.getKey());
    	createItems(accountStatement );
    }
    
    /**
     * Row arrays follow the select order of both item queries: index 0 receipt key, 1 invoice
     * number, 2 invoice status, 3 contract number, 4 receipt type.
     */
    private void createItems(BsiXAccountStatement accountStatement){
    	CompanyKey companykey= (CompanyKey) accountStatement.getCustomerKey();
    	List<LcmInvoiceKey> invoiceKeyList = getInvoiceKeyList(accountStatement);
    	// With no invoices in the period, no receipt could pass the IN filters of the item
    	// queries, so nothing is queried or stored.
    	if(invoiceKeyList.isEmpty()) return;
    	List<Object[]> resultList = new ArrayList<Object[]>();
    	List<Object[]> abacusResultList = getAbacusItems(accountStatement,companykey,invoiceKeyList);
    	// The origin filters (not 0 in the other query, equal to 0 here) mean that no receipt is
    	// returned by both queries.
    	List<Object[]> sapResultList = getSapItems(accountStatement,companykey,invoiceKeyList);
    	resultList.addAll(abacusResultList);
    	resultList.addAll(sapResultList);
    	for(Object[] object :resultList){
			BsiXAccountStatementItem item = ServerDomainRegistry.newJPAEntity(BsiXAccountStatementItem.class);
			LcmReceiptKey   receiptkey= (LcmReceiptKey )object[0];
			// The item key is unique per pair of statement and receipt.
			item.setCompositeKey(LcmAccountStatementItemKey.create(accountStatement.getKey().unwrap(), receiptkey.unwrap()));
			item.setInvoiceNo((String)object[1]);
			// Invoice status and contract number come from left outer joins; the contract number,
			// for example, is null when the invoice has no contract.
			item.setInvoiceStatusUid((Uid )object[2]);
			item.setContractNo((String)object[3]);
			item.setReceiptTypeUid((Uid )object[4]);
			JPA.persist(item );
    	}
    }
    
    // receipts with a billing system origin other than 0, linked to the invoice by invoice key
    private List<Object[]> getAbacusItems(BsiXAccountStatement accountStatement,CompanyKey companyKey,List<LcmInvoiceKey> invoiceKeyList){
    	// A fresh binds object per query collects the values set while the query is built, and
    	// applyQueryParameters then attaches them to that query.
    	LcmBinds binds = new LcmBinds();
		BsiXExtReceipt_aliased receipt =new BsiXExtReceipt_aliased("r");
		BsiXExtContract_aliased contract =new BsiXExtContract_aliased("c");
		BsiXExtInvoice_aliased invoice =new BsiXExtInvoice_aliased("i");
		BsiXExtJoinJoin_aliased ejj =new BsiXExtJoinJoin_aliased("ejj");
		// Receipts match the customer through the join row whose joinNr equals the company key.
		// Both period bounds are inclusive, so a receipt created on the end date is kept. The
		// invoice is reached through receipt.invoiceKey.
		return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
				QL.select(receipt.key,receipt.invoiceNo,invoice.statusUid,contract.contractNo,receipt.receiptTypeUid).
					from(receipt.TABLE).
					join(ejj.TABLE,QL.eq(ejj.extJoinKey,receipt.joinKey)).
					leftOuterJoin(invoice.TABLE,QL.eq(invoice.key, receipt.invoiceKey)).
					leftOuterJoin(contract.TABLE,QL.eq(contract.key,invoice.contractKey) ).
					where(QL.eq(ejj.joinNr, binds.setLong(companyKey.unwrap())),
						  QL.ne(receipt.billingSystemOriginUid, binds.setLong(0L)),
						  QL.ge(receipt.evtCreateReceipt, binds.setDate((accountStatement.getEvtStart() ))),
						  QL.le(receipt.evtCreateReceipt, binds.setDate((accountStatement.getEvtEnd() ))),
						  QL.in(receipt.invoiceKey, binds.setList(invoiceKeyList,LcmInvoiceKey.class)))
				
				)
		).list();
    }
    
    
    // receipts with billing system origin 0, linked to the invoice by best matching invoice key
    private List<Object[]> getSapItems(BsiXAccountStatement accountStatement,CompanyKey companykey,List<LcmInvoiceKey> invoiceKeyList){  
		LcmBinds binds = new LcmBinds();
		BsiXExtReceipt_aliased receipt =new BsiXExtReceipt_aliased("r");
		BsiXExtContract_aliased contract =new BsiXExtContract_aliased("c");
		BsiXExtInvoice_aliased invoice =new BsiXExtInvoice_aliased("i");
		BsiXExtJoinJoin_aliased ejj =new BsiXExtJoinJoin_aliased("ejj");
		// Same as getAbacusItems, except that only origin 0 is taken and the invoice is reached
		// through bestMatchingInvoiceKey, in both the join and the IN filter.
		return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
				QL.select(receipt.key,receipt.invoiceNo,invoice.statusUid,contract.contractNo,receipt.receiptTypeUid).
					from(receipt.TABLE).
					join(ejj.TABLE,QL.eq(ejj.extJoinKey,receipt.joinKey)).
					leftOuterJoin(invoice.TABLE,QL.eq(invoice.key, receipt.bestMatchingInvoiceKey)).
					leftOuterJoin(contract.TABLE,QL.eq(contract.key,invoice.contractKey) ).
					where(QL.eq(ejj.joinNr, binds.setLong(companykey.unwrap())),
						  QL.eq(receipt.billingSystemOriginUid, binds.setLong(0L)),
						  QL.ge(receipt.evtCreateReceipt, binds.setDate((accountStatement.getEvtStart() ))),
						  QL.le(receipt.evtCreateReceipt, binds.setDate((accountStatement.getEvtEnd() ))),
						  QL.in(receipt.bestMatchingInvoiceKey, binds.setList(invoiceKeyList,LcmInvoiceKey.class)))
				
				)
		).list();
    }
    
    /**
     * Returns the distinct keys of invoices whose customer join matches the statement's company
     * and whose invoice date lies within the period, bounds included.
     */
    private List<LcmInvoiceKey> getInvoiceKeyList(BsiXAccountStatement account){
    	CompanyKey companykey= (CompanyKey) account.getCustomerKey();
    	LcmBinds binds = new LcmBinds();
		BsiXExtJoinJoin_aliased ejj =new BsiXExtJoinJoin_aliased("ejj");
		BsiXExtInvoice_aliased invoiceSub=new BsiXExtInvoice_aliased("iSub");
		return binds.applyQueryParameters(JPA.createSQL92Query(LcmInvoiceKey.class,
				QL.selectDistinct(invoiceSub.key)
					.from(invoiceSub.TABLE)
					.join(ejj.TABLE,QL.eq(ejj.extJoinKey, invoiceSub.customerJoinKey)).
					where(QL.eq(ejj.joinNr,  binds.setLong(companykey.unwrap())),
						  QL.ge(invoiceSub.evtDate, binds.setDate((account.getEvtStart()))),
						  QL.le(invoiceSub.evtDate, binds.setDate((account.getEvtEnd() )))	) )
				).list();
    }
    

	@Override
    public void load(LcmAccountStatementFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		// Without a key there is nothing to load, so the request is vetoed before the form data is
		// touched.
		if(param.getAccountStatementKey() == null){
			throw new VetoException("InvalidValue");
		}
		LcmAccountStatementFormData formData = (LcmAccountStatementFormData )abstractFormData;
		// The key is set before the lookup, so it is present in the form data even when no
		// statement is found.
		formData.setAccountStatementKey(param.getAccountStatementKey());
	    BsiXAccountStatement receipt = JPA.get(BsiXAccountStatement.class, formData.getAccountStatementKey());
	    // An unknown key is not an error: the method returns and leaves the company and period
	    // fields unchanged.
	    if(receipt == null) return ;
	    formData.setCompanyKey( (CompanyKey)receipt.getCustomerKey());
	    formData.getPeriodStartDate().setValue(receipt.getEvtStart()  );
	    formData.getPeriodEndDate().setValue(receipt.getEvtEnd()  );
    }
}
