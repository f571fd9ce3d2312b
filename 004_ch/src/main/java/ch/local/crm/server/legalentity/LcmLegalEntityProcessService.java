/*
 * Resolves a join number to a company or person key, reads advisory status and language for a key,
 * and computes customer classifications as of a date. It also forwards customer-number,
 * letter-channel, document-trigger and bulk channel-update requests to other services. Company and
 * person keys each query their own table, and other key types yield null. Each query method
 * creates its own LcmBinds; values are bound while the query is built, and applyQueryParameters
 * attaches them afterwards. Document triggering and bulk channel updates check a permission first
 * and throw a VetoException when it fails.
 */
package ch.local.crm.server.legalentity;

import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.marketing.channel.ILcmMarketingChannelBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.company.LcmCompanyStatusCodeType;
import ch.local.crm.shared.external.company.LcmExtCompanyKeyDescriptor;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;
import ch.local.crm.shared.legalentity.LcmCustomerClassificationBean;
import ch.local.crm.shared.marketing.channel.LcmBulkUpdateLegalEntityChannelFormData;
import ch.local.crm.shared.marketing.channel.UpdateLcmLegalEntityChannelPermission;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;
import ch.local.crm.shared.novis.TriggerLcmNovisDocumentPermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmLegalEntityProcessService extends AbstractService implements ILcmLegalEntityProcessService {

  @Override
  public IDomainRootKey getLegalEntityByJoinNo(String joinNo) throws ProcessingException {
    // An unknown join number returns null instead of throwing.
    BsiXExtJoinJoin ejj = BsiXExtJoinJoin.findByJoinNo(joinNo);
    if (null == ejj) {
      return null;
    }
    // The external join's key descriptor decides the key type, and any descriptor other than the
    // company one yields a PersonKey.
    if (ejj.getExtJoinKey().getDescriptor() instanceof LcmExtCompanyKeyDescriptor) {
      return CompanyKey.create(ejj.getJoinNr());
    }
    return PersonKey.create(ejj.getJoinNr());
  }

  public String getCustomerNoForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid) throws ProcessingException {
    return SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNoForLegalEntity(legalEntityKey, interfaceUid);
  }

  public Uid getLetterChannelUid(ILegalEntityKey legalEntityKey) throws ProcessingException {
    return SERVICES.getService(ILcmNovisActionBaseService.class).getLetterChannelUid(legalEntityKey);
  }

  public int triggerDocument(ILegalEntityKey legalEntityKey, Uid templateTypeUid) throws ProcessingException {
    // A null key is rejected with the same authorization message as a missing permission, so
    // callers cannot tell the two apart.
    if (!CoreAccess.check(new TriggerLcmNovisDocumentPermission()) || legalEntityKey == null) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    return SERVICES.getService(ILcmNovisActionBaseService.class).triggerDocument(legalEntityKey, templateTypeUid);
  }

  @Override
  public Uid getAdvisoryStatusUid(ILegalEntityKey legalEntityKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    // Advisory status is read from the BsiX tables, unlike getLanguageUid, which reads the Bsi
    // tables; uniqueResult expects at most one row per key.
    if (legalEntityKey instanceof CompanyKey) {
      // @formatter:off
      Uid advisoryStatusUid = binds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class,
              QL
                  .select("advisoryStatusUid")
                  .from("BsiXCompany")
                  .where(
                      QL.eq("key",
                          binds.setCompanyKey((CompanyKey)legalEntityKey))))
      ).uniqueResult();
      // @formatter:on
      return advisoryStatusUid;
    }
    else if (legalEntityKey instanceof PersonKey) {
      // @formatter:off
      Uid advisoryStatusUid = binds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class,
              QL
                  .select("advisoryStatusUid")
                  .from("BsiXPerson")
                  .where(
                      QL.eq("key",
                          binds.setPersonKey((PersonKey)legalEntityKey)))))
          .uniqueResult();
      // @formatter:on
      return advisoryStatusUid;
    }

    // Keys that are neither CompanyKey nor PersonKey, including null, fall through to null.
    return null;
  }

  @Override
  public Map<ILegalEntityKey, LcmCustomerClassificationBean> getCustomerClassificationHistory(Date requestDate, Collection<ILegalEntityKey> customerKeys)
      throws ProcessingException {

    // A null date or a null or empty key collection returns an empty map without running any
    // query.
    if (requestDate == null || customerKeys == null || customerKeys.isEmpty()) {
      return Collections.emptyMap();
    }
    Map<ILegalEntityKey, LcmCustomerClassificationBean> customerQuadrantStatus = new HashMap<>();
    // One binds object serves the whole query, so every bound value, including the four date binds
    // below, belongs to the same statement.
    LcmBinds binds = new LcmBinds();

    // @formatter:off
    BsiXExtContract_aliased contract = new BsiXExtContract_aliased("c");
    BsiXExtProduct_aliased product= new BsiXExtProduct_aliased("p");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased iej = new BsiXExtJoin_aliased("iej");
    BsiXExtJoinJoin_aliased iejj = new BsiXExtJoinJoin_aliased("iejj");

    // The inner query takes the master external-join rows for the given keys and computes four
    // flags as of requestDate. The outer CASE picks the first true flag in order: local, search,
    // churning, churning online. For example, with local and search false and both churning flags
    // true, the row becomes ChurningCustomer. With all four false, it becomes NoCustomer.
    Iterator<Object[]> it = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL
              .select(
                  "temp.joinkey", /* joinKey */
                  LcmLegalEntityBuilderParts.getCustomerQuadrantColumn(binds, "temp.islocal", "temp.issearch"), /* customerQuadrants */
                  QL.caseWhen()
                    .when(QL.eq("temp.islocal",QL.TRUE),binds.setUid(LcmCompanyStatusCodeType.ActiveCustomerCode.UID)) /* is local -> ActiveCustomer */
                    .when(QL.eq("temp.issearch",QL.TRUE),binds.setUid(LcmCompanyStatusCodeType.ActiveCustomerCode.UID)) /* is search -> ActiveCustomer*/
                    .when(QL.eq("temp.ischurning",QL.TRUE),binds.setUid(LcmCompanyStatusCodeType.ChurningCustomerCode.UID)) /* is churning -> ChurningCustomer */
                    .when(QL.eq("temp.ischurningonline",QL.TRUE),binds.setUid(LcmCompanyStatusCodeType.ChurningOnlineCustomerCode.UID)) /* is churning online -> ChurningOnlineCustomer */
                    .otherwise(binds.setUid(LcmCompanyStatusCodeType.NoCustomerCode.UID))) /* no action -> no Customer */
              .from(QL.as(QL
                  .select(
                      QL.col(ejj.joinKey, "joinkey"),
                      QL.col(LcmLegalEntityBuilderParts.getIsLocalColumnExpression(binds, contract, product, iejj, iej, ejj.joinNr, ejj.extJoinKey_typeId, binds.setDate(requestDate)), "islocal"),
                      QL.col(LcmLegalEntityBuilderParts.getIsSearchColumnExpression(binds, contract, product, iejj, iej, ejj.joinNr, ejj.extJoinKey_typeId, binds.setDate(requestDate)), "issearch"),
                      QL.col(LcmLegalEntityBuilderParts.getIsChurningColumnExpression(binds, contract, product, iejj, iej, ejj.joinNr, ejj.extJoinKey_typeId, binds.setDate(requestDate)), "ischurning"),
                      QL.col(LcmLegalEntityBuilderParts.getIsChurningOnlineColumnExpression(binds, contract, product, iejj, iej, ejj.joinNr, ejj.extJoinKey_typeId, binds.setDate(requestDate)), "ischurningonline"))
                  .from(ejj.TABLE)
                  .where(QL.in(ejj.joinKey, binds.setList(customerKeys)), QL.eq(ejj.master, QL.TRUE)), "temp"))
            )
    ).iterate();

    // Each row holds the key, quadrant and status in positions 0, 1 and 2. Keys without a master
    // row are missing from the map, and a repeated key keeps the last row.
    while(it.hasNext()){
      Object[] o = it.next();
      customerQuadrantStatus.put(
          TypeCastUtility.castValue(o[0], ILegalEntityKey.class),
          new LcmCustomerClassificationBean(TypeCastUtility.castValue(o[1],Uid.class),TypeCastUtility.castValue(o[2],Uid.class)));

    }

    // @formatter:on

    return customerQuadrantStatus;
  }

  @Override
  public Uid getLanguageUid(ILegalEntityKey legalEntityKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    // The company and person branches differ only in the table they read.
    if (legalEntityKey instanceof CompanyKey) {
      // @formatter:off
      return binds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class,
              QL.select("languageUid")
                  .from("BsiCompany")
                  .where(
                      QL.eq("key",
                          binds.setCompanyKey((CompanyKey)legalEntityKey))))).uniqueResult();
    }
    else if (legalEntityKey instanceof PersonKey) {
      return binds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class,
              QL
              .select("languageUid")
              .from("BsiPerson")
              .where(
                  QL.eq("key",
                      binds.setPersonKey((PersonKey)legalEntityKey)))))
          .uniqueResult();
    }
    return null;
  }

  public void storeBulkUpdateLegalEntityChannel(final AbstractFormData abstractFormData) throws ProcessingException {
    // The cast fails with a ClassCastException for any other form data type.
    LcmBulkUpdateLegalEntityChannelFormData formData = (LcmBulkUpdateLegalEntityChannelFormData) abstractFormData;
    if (CoreAccess.check(new UpdateLcmLegalEntityChannelPermission())) {
      // The permission is checked before any update, and the selected keys, channel and allowed
      // flag are passed on unchanged.
      SERVICES.getService(ILcmMarketingChannelBaseService.class).updateMarketingChannel(formData.getLegalEntityKeys(), formData.getLegalEntityChannel().getValue(), formData.getIsChannelAllowed().getValue());
    }
    else {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
  }
}
