/*
 * Entity subclass of BsiCommunication that adds extension columns, all prefixed X_, to the
 * inherited communication mapping. Rows of this type carry the discriminator value 2000. Each
 * property is kept in the inherited property store under its own name. The primitive boolean
 * getters turn an unset value into false. One compound property, extJoinKey, spans two columns
 * through the DynamicDomainRootKey type. Extra indexes are declared on the join number, the
 * channel and status columns, the external key (unique) and the visit report number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Type;

/**
 * The discriminator column itself is inherited; 2000 marks rows of this subclass.
 */
@Entity
@DiscriminatorValue("2000")
@DatabaseIndexes({
  // The index on X_EXT_JOIN_NR covers only the key part, not X_EXT_JOIN_TYPE_UID.
  // BSI_COMMUNICATIONXIF14 is unique, so no two rows can share an X_COMMUNICATION_EXT_KEY where
  // the index exists.
  @DatabaseIndex(name = "BSI_COMMUNICATIONXIF6", columnNames = {"X_EXT_JOIN_NR"}),
  @DatabaseIndex(name = "BSI_COMMUNICATIONXIF12", columnNames = {"CHANNEL_UID"}),
  @DatabaseIndex(name = "BSI_COMMUNICATIONXIF13", columnNames = {"STATUS_UID"}),
  @DatabaseIndex(name = "BSI_COMMUNICATIONXIF14", columnNames = {"X_COMMUNICATION_EXT_KEY"}, unique = true),
  @DatabaseIndex(name = "BSI_COMMUNICATIONXIF15", columnNames = {"X_VISIT_REPORT_NO"})
})
public class BsiXCommunication extends BsiCommunication
        implements
        IBsiXCommunication {
    private static final long serialVersionUID = 1L;

    public BsiXCommunication() {
    }

    // Not null, at most 60 characters, and unique through the index above. A duplicate value is
    // rejected by the database on insert or update.
    @Override
    @Column(name = "X_COMMUNICATION_EXT_KEY", length = 60, nullable = false)
    public String getCommunicationExtKey() {
        return (String) getPropertyImpl("communicationExtKey");
    }

    @Override
    public void setCommunicationExtKey(String communicationExtKey) {
        setPropertyImpl("communicationExtKey", communicationExtKey);
    }

    // The stored value may be unset (null), for example on a fresh entity, and then reads as
    // false. The setter autoboxes, so it always stores a non-null Boolean.
    @Override
    @Column(name = "X_CONTRACT_SIGNED", precision = 1, scale = 0, nullable = false)
    public boolean isContractSigned() {
        Boolean v = (Boolean) getPropertyImpl("contractSigned");
        return v != null ? v : false;
    }

    @Override
    public void setContractSigned(boolean contractSigned) {
        setPropertyImpl("contractSigned", contractSigned);
    }

    // The two columns map by position to the key's typeId and key0 parts, as ColumnPropertyNames
    // lists them. The stored pair therefore records which domain type the key belongs to, so keys
    // of different domain types fit the same columns.
    @Override
    @org.hibernate.annotations.Columns(columns = { @javax.persistence.Column(name = "X_EXT_JOIN_TYPE_UID", nullable = false),
                                                   @javax.persistence.Column(name = "X_EXT_JOIN_NR", nullable = false) })
    @ColumnPropertyNames({ "typeId", "key0"}) @Type(type = "DynamicDomainRootKey")
    public IDomainRootKey getExtJoinKey() {
        return (IDomainRootKey) getPropertyImpl("extJoinKey");
    }

    @Override
    public void setExtJoinKey(IDomainRootKey extJoinKey) {
        setPropertyImpl("extJoinKey", extJoinKey);
    }

    // Optional text of up to 30 characters, and null is allowed.
    @Override
    @Column(name = "X_HOMEBOOK", length = 30, nullable = true)
    public String getHomebook() {
        return (String) getPropertyImpl("homebook");
    }

    @Override
    public void setHomebook(String homebook) {
        setPropertyImpl("homebook", homebook);
    }

    // Each Uid property names its own Hibernate type in @Type. A new Uid column needs its own
    // matching type name rather than a copy of this one.
    @Override
    @Type(type = "Uid_117254") @Column(name = "X_NET_PROMOTER_SCORE_UID", nullable = false)
    public Uid getNetPromoterScoreUid() {
        return (Uid) getPropertyImpl("netPromoterScoreUid");
    }

    @Override
    public void setNetPromoterScoreUid(Uid netPromoterScoreUid) {
        setPropertyImpl("netPromoterScoreUid", netPromoterScoreUid);
    }

    // Same null-to-false rule as isContractSigned.
    @Override
    @Column(name = "X_PAYMENT_DONE", precision = 1, scale = 0, nullable = false)
    public boolean isPaymentDone() {
        Boolean v = (Boolean) getPropertyImpl("paymentDone");
        return v != null ? v : false;
    }

    @Override
    public void setPaymentDone(boolean paymentDone) {
        setPropertyImpl("paymentDone", paymentDone);
    }

    // Optional, at most 30 characters.
    @Override
    @Column(name = "X_PHONE_NUMBER", length = 30, nullable = true)
    public String getPhoneNumber() {
        return (String) getPropertyImpl("phoneNumber");
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        setPropertyImpl("phoneNumber", phoneNumber);
    }

    @Override
    @Type(type = "Uid_117257") @Column(name = "X_RECOMMENDATION_VALUE_UID", nullable = false)
    public Uid getRecommendationValueUid() {
        return (Uid) getPropertyImpl("recommendationValueUid");
    }

    @Override
    public void setRecommendationValueUid(Uid recommendationValueUid) {
        setPropertyImpl("recommendationValueUid", recommendationValueUid);
    }

    // Not null, so a company key must be set before the row is written, and likewise the person
    // key below.
    @Override
    @Column(name = "X_RECOMMENDED_COMPANY_NR", nullable = false)
    public CompanyKey getRecommendedCompanyKey() {
        return (CompanyKey) getPropertyImpl("recommendedCompanyKey");
    }

    @Override
    public void setRecommendedCompanyKey(CompanyKey recommendedCompanyKey) {
        setPropertyImpl("recommendedCompanyKey", recommendedCompanyKey);
    }

    @Override
    @Column(name = "X_RECOMMENDED_PERSON_NR", nullable = false)
    public PersonKey getRecommendedPersonKey() {
        return (PersonKey) getPropertyImpl("recommendedPersonKey");
    }

    @Override
    public void setRecommendedPersonKey(PersonKey recommendedPersonKey) {
        setPropertyImpl("recommendedPersonKey", recommendedPersonKey);
    }

    @Override
    @Type(type = "Uid_133801") @Column(name = "X_RESULT_TYPE_UID", nullable = false)
    public Uid getResultTypeUid() {
        return (Uid) getPropertyImpl("resultTypeUid");
    }

    @Override
    public void setResultTypeUid(Uid resultTypeUid) {
        setPropertyImpl("resultTypeUid", resultTypeUid);
    }

    // Stores a ContractKey in one not-null column.
    @Override
    @Column(name = "X_RESULTING_CONTRACT", nullable = false)
    public ContractKey getResultingContract() {
        return (ContractKey) getPropertyImpl("resultingContract");
    }

    @Override
    public void setResultingContract(ContractKey resultingContract) {
        setPropertyImpl("resultingContract", resultingContract);
    }

    // Nullable, up to 60 characters, and indexed by BSI_COMMUNICATIONXIF15 for lookups by report
    // number.
    @Override
    @Column(name = "X_VISIT_REPORT_NO", length = 60, nullable = true)
    public String getVisitReportNo() {
        return (String) getPropertyImpl("visitReportNo");
    }

    @Override
    public void setVisitReportNo(String visitReportNo) {
        setPropertyImpl("visitReportNo", visitReportNo);
    }

}
