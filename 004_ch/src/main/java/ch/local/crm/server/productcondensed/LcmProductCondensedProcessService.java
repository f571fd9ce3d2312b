/*
 * Server-side lookups that tie product condensed entries to external entry numbers through the
 * interface config mapping table, plus holders for landing-page URL settings. getProductNo goes
 * from an entry key to its external numbers with plain SQL. The two entry-number lookups go the
 * other way: from an entry number to the customer join key, and one join further to the legal
 * entity key. The URL prefixes, suffix and case-number parameter are plain fields that only their
 * setters write.
 */
package ch.local.crm.server.productcondensed;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProductCondensed_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.productcondensed.ILcmProductCondensedProcessService;
import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringArrayHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;

public class LcmProductCondensedProcessService extends AbstractService implements ILcmProductCondensedProcessService {

  /**
   * Runs a fixed SQL statement: the INTO clause fills the StringArrayHolder with one element per
   * matching ext_key row, so the result is empty when no mapping row has the given join_nr.
   */
  public StringArrayHolder getProductNo(LcmProductCondensedKey productConensedKey) throws ProcessingException {

    final StringArrayHolder productCondensedNos = new StringArrayHolder();

    // The type_uid and ss_id filters are literal values in the SQL text, unlike the bound UID used
    // by the QL-based lookups below.
    SQL.selectInto("  SELECT ext_key"
        + "   FROM intf_config_mapping"
        + "   WHERE type_uid = 117734"
        + "        AND ss_id = 117734"
        + "        AND join_nr = :joinnr"
        + "  INTO :productNo",
        new NVPair("joinnr", productConensedKey.unwrap()),
        new NVPair("productNo", productCondensedNos));

    return productCondensedNos;
  }

  /**
   * Landing-page URL prefixes per language and a shared suffix; nothing in this class reads them
   * except their getters.
   */
  private String m_LandingPageUrlPrefixDE;

  private String m_LandingPageUrlPrefixFR;

  private String m_LandingPageUrlPrefixIT;

  private String m_LandingPageUrlPrefixEN;

  private String m_LandingPageUrlSuffix;

  /**
   * Text put in front of a case number by getCaseNoUrlParameter.
   */
  private String m_CaseNoUrlParameter;

  /**
   * @return the landingPageUrlPrefixDE
   */
  @SuppressWarnings("unused")
  public String getLandingPageUrlPrefixDE() {
    return m_LandingPageUrlPrefixDE;
  }

  /**
   * @param landingPageUrlPrefixDE the landingPageUrlPrefixDE to set
   */
  public void setLandingPageUrlPrefixDE(String landingPageUrlPrefixDE) {
    this.m_LandingPageUrlPrefixDE = landingPageUrlPrefixDE;
  }

  /**
   * @return the landingPageUrlPrefixFR
   */
  @SuppressWarnings("unused")
  public String getLandingPageUrlPrefixFR() {
    return m_LandingPageUrlPrefixFR;
  }

  /**
   * @param landingPageUrlPrefixFR the landingPageUrlPrefixFR to set
   */
  public void setLandingPageUrlPrefixFR(String landingPageUrlPrefixFR) {
    this.m_LandingPageUrlPrefixFR = landingPageUrlPrefixFR;
  }

  /**
   * @return the landingPageUrlPrefixEN
   */
  @SuppressWarnings("unused")
  public String getLandingPageUrlPrefixEN() {
    return m_LandingPageUrlPrefixEN;
  }

  /**
   * @param landingPageUrlPrefix the landingPageUrlPrefixEN to set
   */
  public void setLandingPageUrlPrefixEN(String landingPageUrlPrefix) {
    this.m_LandingPageUrlPrefixEN = landingPageUrlPrefix;
  }

  /**
   * @return the m_LandingPageUrlSuffix
   */
  @SuppressWarnings("unused")
  public String getLandingPageUrlSuffix() {
    return m_LandingPageUrlSuffix;
  }

  /**
   * @param landingPageUrlSuffix the m_LandingPageUrlSuffix to set
   */
  public void setLandingPageUrlSuffix(String landingPageUrlSuffix) {
    this.m_LandingPageUrlSuffix = landingPageUrlSuffix;
  }

  /**
   * @return the m_LandingPageUrlPrefixIT
   */
  @SuppressWarnings("unused")
  public String getLandingPageUrlPrefixIT() {
    return m_LandingPageUrlPrefixIT;
  }

  /**
   * @param landingPageUrlPrefixIT the m_LandingPageUrlPrefixIT to set
   */
  public void setLandingPageUrlPrefixIT(String landingPageUrlPrefixIT) {
    this.m_LandingPageUrlPrefixIT = landingPageUrlPrefixIT;
  }

  /**
   * @return the m_CaseNoUrlParameter followed by the given case no
   */
  @SuppressWarnings("unused")
  public String getCaseNoUrlParameter(String caseNo) {
    // String.valueOf turns an unset parameter into the text "null", so the result is never null.
    // Example: parameter "?case=" and caseNo "42" give "?case=42"; a null caseNo is appended as
    // "null".
    return new StringBuilder(
        String.valueOf(m_CaseNoUrlParameter)).append(caseNo).toString();
  }

  /**
   * @param caseNoUrlParameter the m_CaseNoUrlParameter to set
   */
  public void setCaseNoUrlParameter(String caseNoUrlParameter) {
    this.m_CaseNoUrlParameter = caseNoUrlParameter;
  }

  /**
   * Returns the legal entity key for the given entry no
   *
   * @param entryNo
   * @return legal entity key for the given entry no, or null if no legal entity could be found
   * @throws ProcessingException
   */
  @Override
  public ILegalEntityKey getLegalEntityKeyForEntryNo(String entryNo) throws ProcessingException {
    // A null entry number returns null without running a query.
    if (entryNo == null) {
      return null;
    }

    // A fresh LcmBinds per call collects the UID and entry-number values, and applyQueryParameters
    // transfers them to the built query.
    LcmBinds binds = new LcmBinds();

    BsiXIntfConfigMapping_aliased im = new BsiXIntfConfigMapping_aliased("im");
    BsiXExtProductCondensed_aliased pc = new BsiXExtProductCondensed_aliased("pc");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

    // Path: mapping row whose extKey equals the entry number, then the product condensed entry
    // with that key, then the ext join row whose extJoinKey equals the entry's customerJoinKey,
    // and finally that row's joinKey. The mapping join matches both ssId and typeUid against the
    // ProductCondensedCode UID. uniqueResult expects at most one row; with no row the Javadoc
    // promises null.
    return binds.applyQueryParameters(
        JPA.createSQL92Query(
            ILegalEntityKey.class,
            QL.select(ejj.joinKey)

                .from(ejj.TABLE)
                .join(pc.TABLE, QL.eq(ejj.extJoinKey, pc.customerJoinKey))
                .join(im.TABLE,
                    QL.eq(im.ssId, binds.setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)),
                    QL.eq(im.typeUid, binds.setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)),
                    QL.eq(im.mappingKey, pc.key))

                .where(QL.eq(im.extKey, binds.setString(entryNo)))

        )).uniqueResult();

  }

  /**
   * Same lookup as getLegalEntityKeyForEntryNo without the last join, so it returns the entry's
   * customerJoinKey itself; a null entry number returns null.
   */
  public ILcmExtJoinKey getLcmExtJoinKeyForEntryNo(String entryNo) throws ProcessingException {
    if (entryNo == null) {
      return null;
    }

    LcmBinds binds = new LcmBinds();

    BsiXIntfConfigMapping_aliased im = new BsiXIntfConfigMapping_aliased("im");
    BsiXExtProductCondensed_aliased pc = new BsiXExtProductCondensed_aliased("pc");

    return binds.applyQueryParameters(
        JPA.createSQL92Query(
            ILcmExtJoinKey.class,

            QL.select(pc.customerJoinKey)

                .from(pc.TABLE)
                .join(im.TABLE,
                    QL.eq(im.ssId, binds.setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)),
                    QL.eq(im.typeUid, binds.setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)),
                    QL.eq(im.mappingKey, pc.key))

                .where(QL.eq(im.extKey, binds.setString(entryNo)))

        )).uniqueResult();

  }

}
