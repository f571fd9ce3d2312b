/*
 * Implements the offer operations on the offer JPA entities, building SQL92 queries with QL and
 * binding their parameters through LcmBinds. Status changes go through updateOfferStatus. It
 * creates the offer data row if needed and writes a timemachine change entry only when the status
 * really changes. updateOfferContract and resetOffers reuse it, and a current contract also
 * cancels the offer's sibling sent offers through cancelSentOffers. The read methods load an offer
 * into form data, return a document as an attachment or find the single customer number of a
 * contract.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCase;
import ch.local.crm.server.persistence.orm.BsiXNovisCreateOffer;
import ch.local.crm.server.persistence.orm.BsiXNovisLcmActionStatus_aliased;
import ch.local.crm.server.persistence.orm.BsiXOffer;
import ch.local.crm.server.persistence.orm.BsiXOfferContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXOfferData;
import ch.local.crm.server.persistence.orm.BsiXOfferData_aliased;
import ch.local.crm.server.persistence.orm.BsiXOfferDocument;
import ch.local.crm.server.persistence.orm.BsiXOffer_aliased;
import ch.local.crm.shared.contract.LcmContractStatusCodeType;
import ch.local.crm.shared.lbc.LcmOfferContractKey;
import ch.local.crm.shared.lbc.LcmOfferDataKey;
import ch.local.crm.shared.lbc.LcmOfferDocumentKey;
import ch.local.crm.shared.lbc.LcmOfferFormData;
import ch.local.crm.shared.lbc.LcmOfferFormParam;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.LcmOfferStatusCodeType;
import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;
import ch.local.crm.shared.process.report.LcmWrittenCorrespondenceAttachment;

import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmOfferBaseService extends AbstractService implements ILcmOfferBaseService {

  @Override
  public void updateOfferContract(String contractNo, LcmOfferKey offerKey, Uid contractStatusUid, String sambaCustomerNo, String message) throws ProcessingException {
    // Without a contract number or a status there is nothing to record, so the call returns
    // silently instead of failing.
    if (contractNo == null || contractStatusUid == null) {
      return;
    }

    LcmBinds binds = new LcmBinds();

    // A caller that knows only the contract number gets the offer key from an existing contract
    // row, read as a single result.
    if (offerKey == null) {
      offerKey = binds.applyQueryParameters(
          JPA.createSQL92Query(LcmOfferKey.class,
              QL.select("offerKey").from("BsiXOfferContract").
                  where(
                      QL.eq("contractNo", binds.setString(contractNo))
                      )
              )
          ).uniqueResult();
    }

    // If no offer is found, for example for an unknown contract number, nothing changes.
    if (offerKey == null) {
      return;
    }

    // The bind set is reused for the insert, so the lookup's contract number parameter is dropped
    // before the insert's parameters are added.
    binds.clear();

    // The composite key combines offer, contract number and status, so each new status of a
    // contract becomes its own row. A repeated call with the same three values is skipped by the
    // not-exists guard below, and the first message and customer number stay.
    LcmOfferContractKey offerContractKey = LcmOfferContractKey.createEx(offerKey, contractNo, contractStatusUid);
    BsiXOfferContract_aliased offerContract = new BsiXOfferContract_aliased("oc");

    // insert into BsiXOfferContract (compositeKey, message, sambaCustomerNo)
    // select :compositeKey, :message, :sambaCustomerNo
    // from BsiDual du
    //  where not exists (select 0 from BsiXOfferContract oc where oc.compositeKey = :compositeKey)
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.insertInto("BsiXOfferContract").columns("compositeKey", "message", "sambaCustomerNo").
                select(binds.setLcmOfferContractKey(offerContractKey), binds.setString(message), binds.setString(sambaCustomerNo)).
                from(new BsiDual_aliased("du").TABLE).
                where(
                    QL.not(
                        QL.exists(
                            QL.select("0").from(offerContract.TABLE).
                                where(
                                    QL.eq(offerContract.compositeKey, binds.setLcmOfferContractKey(offerContractKey))
                                    )
                            )
                        )
                    )
            )
        ).executeUpdate();

    // A provisional contract marks the offer as accepted.
    if (contractStatusUid == LcmContractStatusCodeType.ProvisionalCode.UID) {
      updateOfferStatus(offerKey, LcmOfferStatusCodeType.AcceptedCode.UID);
    }

    // A current contract marks the offer as contract and then cancels the other sent offers of the
    // same entry.
    if (contractStatusUid == LcmContractStatusCodeType.CurrentCode.UID) {
      updateOfferStatus(offerKey, LcmOfferStatusCodeType.ContractCode.UID);
      // Canceling runs after the status update, and its query excludes this offer's key, so the
      // offer just set to contract is not canceled itself.
      cancelSentOffers(offerKey);
    }
  }

  @Override
  public String getSambaCustomerNoForContractNo(String contractNo) throws ProcessingException {
    LcmBinds binds = new LcmBinds();

        //select distinct offCon.sambaCustomerNo
        //from BsiXOfferContract offCon
        //where  offCon.contractNo = :contractNo
        //and offCon.sambaCustomerNo is not null

    BsiXOfferContract_aliased offerContract = new BsiXOfferContract_aliased("offCon");
    // Reads the distinct non-null customer numbers over all rows of the contract. Rows for several
    // statuses of one contract that carry the same number collapse to one value.
    List<String> sambaCustomerNos = binds.applyQueryParameters(
        JPA.createSQL92Query(String.class,
            QL.selectDistinct(offerContract.sambaCustomerNo).
                from(offerContract.TABLE).
                where(
                    QL.eq(offerContract.contractNo, binds.setString(contractNo)),
                    QL.isNotNull(offerContract.sambaCustomerNo))
            )).list();

    // Only an unambiguous number is returned. No number at all, or two different numbers on rows
    // of the same contract, both give null.
    if (sambaCustomerNos != null && sambaCustomerNos.size() == 1) {
      return sambaCustomerNos.get(0);
    }
    return null;
  }

  @Override
  public void updateOfferStatus(LcmOfferKey offerKey, Uid newStatusUid) throws ProcessingException {
    // offerKey must be non-null, because it is dereferenced at once.
    LcmOfferDataKey offerDataKey = offerKey.toOfferDataKey();
    BsiXOfferData offerData = JPA.get(BsiXOfferData.class, offerDataKey);
    // A missing data row is first created and persisted with only its key, so a status can be set
    // for an offer that has no data row yet.
    if (offerData == null) {
      offerData = ServerDomainRegistry.newJPAEntity(BsiXOfferData.class);

      offerData.setKey(offerDataKey);
      JPA.persist(offerData);
    }

    // Setting the same status again writes nothing and adds no timemachine entry. For example, a
    // second updateOfferContract with the same current contract changes nothing here.
    if (CompareUtility.notEquals(offerData.getStatusUid(), newStatusUid)) {
      offerData.setStatusUid(newStatusUid);
      JPA.persistOrOverwrite(offerData);
      // The change entry is keyed by the offer, not by the offer data row whose status changed.
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(null, null, offerKey);
    }
  }

  @Override
  public void loadFlat(LcmOfferFormParam param, AbstractFormData formData) throws ProcessingException {
    // The cast throws ClassCastException if the caller passes form data of another type.
    LcmOfferFormData offerFormData = (LcmOfferFormData) formData;
    // A missing key and a missing offer both raise a VetoException with a translated text, so the
    // caller gets a user-level message instead of an empty form.
    if (param.getOfferKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    BsiXOffer offer = JPA.get(BsiXOffer.class, param.getOfferKey());
    if (offer == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Offer")));
    }

    fromEntityBeanToFormData(offer, offerFormData);
  }

  /**
   * Reads from the offer entity, so the status shown is the offer's own statusUid.
   * updateOfferStatus, by contrast, writes the status of the separate offer data entity.
   */
  private void fromEntityBeanToFormData(BsiXOffer offer, LcmOfferFormData formData) {
    formData.setOfferKey(offer.getKey());
    formData.getOfferNo().setValue(offer.getOfferNo());
    formData.getCustomer().setValue(offer.getCustomerKey());
    formData.getCreateDate().setValue(offer.getEvtCreate());
    formData.getStatus().setValue(offer.getStatusUid());
    formData.getPrice().setValue(offer.getPrice());
    formData.getMainSector().setValue(offer.getMainSector());
    formData.getCase().setValue(offer.getCaseKey());
  }

  @Override
  public void cancelSentOffers(LcmOfferKey offerKey) throws ProcessingException {
    // cancel all other sent offers with the same entry nr as offerKey
     LcmBinds binds = new LcmBinds();

     // Two aliases of the same table are needed. The subquery reads the entry number of the given
     // offer, while the outer query scans its siblings.
     BsiXOffer_aliased offer = new BsiXOffer_aliased("o");
     BsiXOffer_aliased offer2 = new BsiXOffer_aliased("o2");

        // select o.key
        //from BsiXOffer o
        //where o.statusUid = :sentUid
        //and not (o.key = :offerKey)
        //and o.entryNo in (select o2.entryNo from BsiXOffer o2 where o2.key = :offerKey)

     List<LcmOfferKey> offerKeys = binds.applyQueryParameters(
         JPA.createSQL92Query(LcmOfferKey.class,
            QL.select(offer.key).from(offer.TABLE).
                where(
                    QL.eq(offer.statusUid, binds.setUid(LcmOfferStatusCodeType.SentCode.UID)),
                    QL.not(QL.eq(offer.key, binds.setLcmOfferKey(offerKey))),
                    QL.in(offer.entryNo,
                        QL.select(offer2.entryNo).from(offer2.TABLE).
                            where(
                                QL.eq(offer2.key, binds.setLcmOfferKey(offerKey))
                                )
                        )
                    )
            )).list();

         // With no other sent offer on the same entry, nothing is updated and no change entry is
         // written.
         if (offerKeys == null || offerKeys.size() <= 0) {
           return;
         }

         // set status of the other offers to canceled
         binds.clear();

//         update BsiXOfferData od
//         set od.statusUid = :canceledUid
//         where od.key in (:offerKeyList)
         BsiXOfferData_aliased offerData = new BsiXOfferData_aliased("od");
               // All found keys go into one in-list, so the update runs once however many siblings
               // there are.
               binds.applyQueryParameters(
                   JPA.createSQL92Query(
                       QL.update(offerData.TABLE).
                        set(offerData.statusUid, binds.setUid(LcmOfferStatusCodeType.CanceledCode.UID)).
                        where(
                            QL.in(offerData.key, binds.setList(offerKeys))
                            )
                       )
                   ).executeUpdate();

               // One change entry is written per canceled offer, after the bulk update, because
               // that update does not go through updateOfferStatus.
               for (LcmOfferKey o : offerKeys) {
                 SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(null, null, o);
               }
  }

  @Override
  public LcmWrittenCorrespondenceAttachment getWrittenCorrespondenceAttachment(LcmOfferDocumentKey key) throws ProcessingException {
    // A missing document yields null instead of an exception, so callers must check the result.
    BsiXOfferDocument document = JPA.get(BsiXOfferDocument.class, key);

    if (document != null) {
      return new LcmWrittenCorrespondenceAttachment(document.getContent(), document.getFileName());
    }

    return null;
  }

  @Override
  public void resetOffers(LcmOfferKey offerKey) throws ProcessingException {
    // With a null key there is nothing to reset.
    if (offerKey == null) {
      return;
    }

    BsiXOfferData offerData = JPA.get(BsiXOfferData.class, LcmOfferDataKey.create(offerKey.unwrap()));
    // Only offers whose data row exists and is canceled or already new are reset. Any other
    // status, such as sent or accepted, leaves both the status and the action status rows
    // untouched.
    if (offerData == null || (offerData.getStatusUid() != LcmOfferStatusCodeType.CanceledCode.UID && offerData.getStatusUid() != LcmOfferStatusCodeType.NewCode.UID)) {
      return;
    }

    // set offerdata to new
    updateOfferStatus(offerKey, LcmOfferStatusCodeType.NewCode.UID);

    // The status is set before the delete. For an offer that is already new, updateOfferStatus
    // changes nothing, but the action status rows are still deleted.
    LcmBinds binds = new LcmBinds();
    BsiXOffer_aliased offer = new BsiXOffer_aliased("o");
    BsiXNovisLcmActionStatus_aliased novisOfferStatus = new BsiXNovisLcmActionStatus_aliased("as");
//    delete from BsiXNovisLcmActionStatus as
//    where as.actionNr =
//      (select o.actionNo from BsiXOffer o where o.key = :offerKey)
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(novisOfferStatus.TABLE).
                where(
                    QL.eq(novisOfferStatus.actionNr,
                        QL.select(offer.actionNo).from(offer.TABLE).
                            where(
                                QL.eq(offer.key, binds.setLcmOfferKey(offerKey))
                                )
                        )
                   )
               )
        ).executeUpdate();
  }

  @Override
  public void updateCase(LcmOfferKey offerKey, CaseKey caseKey) throws ProcessingException {

    // caseKey and offerKey must refer to existing rows, because the loaded case and Novis offer
    // are dereferenced without a null check.
    BsiXCase bsiCase = JPA.get(BsiXCase.class, caseKey);
    LcmNovisCreateOfferKey offerDataKey = offerKey.toNovisOfferKey();
    BsiXNovisCreateOffer novisOffer = JPA.get(BsiXNovisCreateOffer.class, offerDataKey);

    // The case number is copied only when it differs, so an unchanged link writes nothing and
    // creates no timemachine entry.
    if (CompareUtility.notEquals(novisOffer.getCaseNo(), bsiCase.getCaseNo())) {
      novisOffer.setCaseNo(bsiCase.getCaseNo());
      JPA.persistOrOverwrite(novisOffer);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(null, null, offerKey);
    }
  }
}
