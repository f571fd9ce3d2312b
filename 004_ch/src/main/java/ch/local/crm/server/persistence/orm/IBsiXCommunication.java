/*
 * Declares the extra columns that communication rows with discriminator value 2000 carry on top of
 * IBsiCommunication. The MetaEntity annotation names that parent and the JPA wrapper and binds
 * classes used for the entity. Getters carry the mapping annotations, and each setter pairs with
 * the getter above it. Five indexes cover the external join number, channel, status, external key
 * and visit report number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * BSI_COMMUNICATIONXIF14 is unique, so no two rows may share an X_COMMUNICATION_EXT_KEY value, and
 * saving a duplicate fails at the database.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMMUNICATIONXIF6", columnNames = "X_EXT_JOIN_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONXIF12", columnNames = "CHANNEL_UID"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONXIF13", columnNames = "STATUS_UID"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONXIF14", columnNames = "X_COMMUNICATION_EXT_KEY", unique = true),
    @DatabaseIndex(name = "BSI_COMMUNICATIONXIF15", columnNames = "X_VISIT_REPORT_NO"),
})
@DiscriminatorValue(value="2000")
@MetaEntity(superClass=IBsiCommunication.class, jpaWrapperClass=JPA.class, bindsClass=CoreBinds.class)
public interface IBsiXCommunication extends IBsiCommunication {

  // One key object spans two non-null columns. The DynamicDomainRootKey type writes its typeId
  // property to X_EXT_JOIN_TYPE_UID and its key0 property to X_EXT_JOIN_NR, matched by position in
  // the two annotation lists. Only the number column is indexed.
  @Columns(columns={@Column(name="X_EXT_JOIN_TYPE_UID",nullable=false),@Column(name="X_EXT_JOIN_NR",nullable=false)})
    @ColumnPropertyNames({ "typeId", "key0" })
    @Type(type="DynamicDomainRootKey")
  IDomainRootKey getExtJoinKey();
  void setExtJoinKey(IDomainRootKey extJoinKey);

  // A non-null code column read through the Uid_117254 type; the recommendation value and result
  // type below follow the same pattern, each with its own type.
  @Type(type="Uid_117254")
    @Column (name="X_NET_PROMOTER_SCORE_UID",nullable=false)
  Uid getNetPromoterScoreUid();
  void setNetPromoterScoreUid(Uid netPromoterScoreUid);

  @Type(type="Uid_117257")
    @Column (name="X_RECOMMENDATION_VALUE_UID",nullable=false)
  Uid getRecommendationValueUid();
  void setRecommendationValueUid(Uid recommendationValueUid);

  // Stored in a one-digit numeric column with no decimals; the primitive boolean cannot be null,
  // which matches the non-null column.
  @Column (name="X_CONTRACT_SIGNED",nullable=false, precision = 1, scale = 0)
  boolean isContractSigned();
  void setContractSigned(boolean contractSigned);

  @Column (name="X_PAYMENT_DONE",nullable=false, precision = 1, scale = 0)
  boolean isPaymentDone();
  void setPaymentDone(boolean paymentDone);

  // The company, person and contract references are each mapped to one non-null column.
  @Column (name="X_RECOMMENDED_COMPANY_NR",nullable=false)
  CompanyKey getRecommendedCompanyKey();
  void setRecommendedCompanyKey(CompanyKey recommendedCompanyKey);

  @Column (name="X_RECOMMENDED_PERSON_NR",nullable=false)
  PersonKey getRecommendedPersonKey();
  void setRecommendedPersonKey(PersonKey recommendedPersonKey);

  @Column (name="X_RESULTING_CONTRACT",nullable=false)
  ContractKey getResultingContract();
  void setResultingContract(ContractKey resultingContract);

  @Type(type="Uid_133801")
    @Column (name="X_RESULT_TYPE_UID",nullable=false)
  Uid getResultTypeUid();
  void setResultTypeUid(Uid resultTypeUid);

  // Nullable and limited to 30 characters; the homebook column below has the same limits.
  @Column (name="X_PHONE_NUMBER",nullable=true,length=30)
  String getPhoneNumber();
  void setPhoneNumber(String phoneNumber);

  @Column (name="X_HOMEBOOK",nullable=true,length=30)
  String getHomebook();
  void setHomebook(String homebook);

  // Required, at most 60 characters, and unique through BSI_COMMUNICATIONXIF14.
  @Column (name="X_COMMUNICATION_EXT_KEY",nullable=false,length=60)
  String getCommunicationExtKey();
  void setCommunicationExtKey(String communicationExtKey);

  // Nullable and at most 60 characters. It is indexed by BSI_COMMUNICATIONXIF15, but that index is
  // not unique, so several communications may share one report number.
  @Column (name="X_VISIT_REPORT_NO",nullable=true,length=60)
  String getVisitReportNo();
  void setVisitReportNo(String visitReportNo);
}
