/*
 * Maps offers, read-only, onto a database view that unions offers from BSI_X_NOVIS_CREATE_OFFER
 * with offers from BSI_X_SILOSUB2_CREATE_OFFER. The view's SELECT lists its expressions by
 * position, in the same order as the declared column names, so each getter's @Column reads one
 * derived view column, and the two lists must change together. Every getter and setter pair reads
 * and writes one named property through getPropertyImpl and setPropertyImpl, so the property
 * string must match in both. DTYPE is copied from each source table and serves as the single-table
 * discriminator, with 2000 selecting this class.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * View über BSI_X_NOVIS_CREATE_OFFER und BSI_X_SILOSUB2_CREATE_OFFER
 */
@Immutable
@DatabaseView(columns = { "DTYPE",
                         "OFFER_NR",
                         "OFFER_NO",
                         "NOVIS_ORDER_NO",
                         "NOVIS_ACTION_NO",
                         "EVT_ACTION_CREATE",
                         "CUSTOMER_TYPE_ID",
                         "CUSTOMER_KEY0_NR",
                         "CUSTOMER_NO",
                         "ENTRY_NO",
                         "EVT_CREATE",
                         "STATUS_UID",
                         "PRICE",
                         "USERNAME",
                         "USER_NR",
                         "IS_OFFER_ACCEPTED",
                         "PRODUCT",
                         "CREDIT_POINTS_SECTOR",
                         "CREDIT_POINTS_DIR_LOC",
                         "ADDRESS",
                         "CASE_NR",
                         "PUBLICATION_OVERVIEW",
                         "MAIN_SECTOR_UID",
                         "OTHER_SECTORS",
                         "URL",
                         "DIRECTORY_LOCATIONS",
                         "PROCESS_UID" }, sqlSelect = " SELECT NO.DTYPE, "
                             + "        NO.CREATE_OFFER_NR,  "
                             + "        NO.CREATE_OFFER_NO,  "
                             + "        NO.NOVIS_ORDER_NO,  "
                             + "        NO.NOVIS_ACTION_NO,  "
                             + "        NO.EVT_ACTION_CREATE,  "
                             + "        DECODE(EJJ.EXT_JOIN_TYPE_UID, 108224, 318594, 318596), " // LEA_TYPE_CUST_COMPANY, LEA_TYPE_CUST_PERSON
                             + "        EJJ.JOIN_NR, "
                             + "        NO.CUSTOMER_NO, "
                             + "        NO.ENTRY_NO,  "
                             + "        NO.EVT_CREATE,  "
                             + "        NVL(OD.STATUS_UID, 130386), "// OfferStatusCodeType OFFEN
                             + "        NO.PRICE,  "
                             + "        NO.USERNAME, "
                             + "        U.USER_NR, "
                             + "        NO.IS_OFFER_ACCEPTED,  "
                             + "        NO.PRODUCT,  "
                             + "        NO.CREDIT_POINTS_SECTOR,  "
                             + "        NO.CREDIT_POINTS_DIR_LOC,  "
                             + "        NO.ADDRESS,  "
                             + "        C.CASE_NR,  "
                             + "        NULL,  "// publicationOverview
                             + "        (SELECT  UC_UID "
                             + "         FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC "
                             + "         WHERE   NS.ITEM_TYPE_ID =  129220 "// NovisSector NOVIS_CREATE_OFFER
                             + "         AND     NS.ITEM_KEY0_NR = NO.CREATE_OFFER_NR "
                             + "        AND     NS.IS_MAIN_SECTOR = 1 "
                             + "        AND     NS.SECTOR_NO = " + " UC.EXT_KEY "
                             + "        AND     UC.CODE_TYPE = 108574), " // Code type LEA_SECTOR_LKE_PROF
                             + "        (SELECT  LISTAGG(BSIUTL_UCTEXT(UC.UC_UID, DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ')  WITHIN GROUP (ORDER BY UC.UC_UID ) "
                             + "        FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC  "
                             + "        WHERE   NS.ITEM_TYPE_ID =  129220  "// NovisSector NOVIS_CREATE_OFFER
                             + "        AND     NS.ITEM_KEY0_NR = NO.CREATE_OFFER_NR "
                             + "        AND     NS.IS_MAIN_SECTOR <> 1 "
                             + "        AND     NS.SECTOR_NO = " + " UC.EXT_KEY "
                             + "        AND     UC.CODE_TYPE = 108574), " // Code type LEA_SECTOR_LKE_PROF
                             + "        NO.URL, "
                             + "        (SELECT  LISTAGG(BSIUTL_UCTEXT(UC.UC_UID, DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ')  WITHIN GROUP (ORDER BY UC.UC_UID ) "
                             + "        FROM    BSI_X_OFFER_DIR_LOC DL, BSI_UC UC  "
                             + "        WHERE   DL.OFFER_NR = NO.CREATE_OFFER_NR  "
                             + "        AND     UC.UC_UID = DL.DIRECTORY_LOCATION_UID), "
                             + "       155604 "// OfferTypeCodeType CREATE_OFFER
                             + " FROM   BSI_X_NOVIS_CREATE_OFFER NO "
                             + " LEFT OUTER JOIN BSI_X_OFFER_DATA OD ON NO.CREATE_OFFER_NR = OD.OFFER_DATA_NR "
                             + " LEFT OUTER JOIN BSI_CASE C ON C.CASE_NO = NO.CASE_NO "
                             + " LEFT OUTER JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.JOIN_NO = NO.CUSTOMER_NO "
                             + " LEFT OUTER JOIN BSI_USER U ON UPPER(U.USERNAME) = UPPER(NO.USERNAME) "
                             + " LEFT OUTER JOIN BSI_COMPANY CO ON C.X_COMPANY_NR = CO.COMPANY_NR "
                             + " LEFT OUTER JOIN BSI_PERSON P ON P.PERSON_NR = C.PERSON_NR "
                             + " UNION "
                             + " SELECT SO.DTYPE, "
                             + "        SO.CREATE_OFFER_NR, "
                             + "        SO.CREATE_OFFER_NO, "
                             + "        '" + "(not implemented for SL)" + "', "
                             + "        '" + "(not implemented for SL)" + "', "
                             + "        SO.EVT_CREATE, "
                             + "        318594, "// LEA_TYPE_CUST_COMPANY
                             + "        SO.COMPANY_NR, "
                             + "        '" + "(not implemented for SL)" + "', "
                             + "        '" + "(not implemented for SL)" + "', "
                             + "        SO.EVT_CREATE, "
                             + "        130386, "// OfferStatusCodeType OFFEN
                             + "        SO.PRICE, "
                             + "        '" + "(not implemented for SL)" + "', "
                             + "        null, "
                             + "        0, "
                             + "        SO.PRODUCT, "
                             + "        0, "
                             + "        0, "
                             + "        SO.ADDRESS, "
                             + "        SO.CASE_NR, "
                             + "        '" + "(not implemented for SL)" + "', "
                             + "        SO.MAIN_SECTOR_UID, "
                             + "        SO.OTHER_SECTORS, "
                             + "        SO.URL, "
                             + "        SO.DIR_LOCATIONS, "
                             + "        155605 "// OfferTypeCodeType CREATE_OFFER_SILOSUB2
                             + " FROM BSI_X_SILOSUB2_CREATE_OFFER SO "
)
@Table(name = "BSI_X_OFFER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Entity
public class BsiXOffer extends AbstractPersistenceEntityWithSingleKey<LcmOfferKey> implements IBsiXOffer {

  private static final long serialVersionUID = 1L;

  // The id OFFER_NR is the CREATE_OFFER_NR of the source row in either table; UNION also drops any
  // rows that are identical in every column.
  @Override
  @Column(name = "OFFER_NR", nullable = false)
  @Id
  public LcmOfferKey getKey() {
    return (LcmOfferKey) getPropertyImpl("key");
  }

  // The class is @Immutable and backed by a view, so Hibernate does not write changes made through
  // these setters back to the database.
  @Override
  public void setKey(LcmOfferKey offerNr) {
    setPropertyImpl("key", offerNr);
  }

  // Filled from NOVIS_ACTION_NO for Novis rows; second-table rows get a fixed text literal here,
  // as they also do for orderNo, customerNo, entryNo and username.
  @Override
  @Column(name = "NOVIS_ACTION_NO")
  public String getActionNo() {
    return (String) getPropertyImpl("actionNo");
  }

  @Override
  public void setActionNo(String novisActionNo) {
    setPropertyImpl("actionNo", novisActionNo);
  }

  // Both tables supply ADDRESS directly, with no join or conversion.
  @Override
  @Column(name = "ADDRESS")
  public String getAddress() {
    return (String) getPropertyImpl("address");
  }

  @Override
  public void setAddress(String address) {
    setPropertyImpl("address", address);
  }

  // Novis rows reach the case by outer-joining BSI_CASE on CASE_NO, so an unmatched case number
  // yields a null key; second-table rows read CASE_NR as stored.
  @Override
  @Column(name = "CASE_NR")
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  // Second-table rows always report 0 for both credit point columns.
  @Override
  @Column(name = "CREDIT_POINTS_DIR_LOC")
  public BigInteger getCreditPointsDirLoc() {
    return (BigInteger) getPropertyImpl("creditPointsDirLoc");
  }

  @Override
  public void setCreditPointsDirLoc(BigInteger creditPointsDirLoc) {
    setPropertyImpl("creditPointsDirLoc", creditPointsDirLoc);
  }

  @Override
  @Column(name = "CREDIT_POINTS_SECTOR")
  public BigInteger getCreditPointsSector() {
    return (BigInteger) getPropertyImpl("creditPointsSector");
  }

  @Override
  public void setCreditPointsSector(BigInteger creditPointsSector) {
    setPropertyImpl("creditPointsSector", creditPointsSector);
  }

  // Composite key over two view columns, mapped to typeId and key0. For Novis rows the type comes
  // from DECODE on the joined EXT_JOIN_TYPE_UID: 108224 gives 318594, and any other value,
  // including NULL when the outer join finds no row, gives 318596; key0 is the joined JOIN_NR.
  // Second-table rows always get type 318594 with COMPANY_NR as key0.
  @Override
  @Columns(columns = { @Column(name = "CUSTOMER_TYPE_ID"), @Column(name = "CUSTOMER_KEY0_NR") })
  @Type(type = "DynamicDomainRootKey")
  @ColumnPropertyNames({ "typeId", "key0" })
  public ILegalEntityKey getCustomerKey() {
    return (ILegalEntityKey) getPropertyImpl("customerKey");
  }

  @Override
  public void setCustomerKey(ILegalEntityKey customerKey) {
    setPropertyImpl("customerKey", customerKey);
  }

  // For Novis rows this raw number is also the value matched against BSI_X_EXT_JOIN_JOIN.JOIN_NO
  // to derive customerKey.
  @Override
  @Column(name = "CUSTOMER_NO")
  public String getCustomerNo() {
    return (String) getPropertyImpl("customerNo");
  }

  @Override
  public void setCustomerNo(String customerNo) {
    setPropertyImpl("customerNo", customerNo);
  }

  // For Novis rows this is a list of code texts for the offer's BSI_X_OFFER_DIR_LOC entries,
  // ordered by UC_UID and joined with ", ". The text language is the case company's when the
  // case's PERSON_NR is 0, and the person's otherwise. Second-table rows return the stored
  // DIR_LOCATIONS text.
  @Override
  @Column(name = "DIRECTORY_LOCATIONS")
  public String getDirectoryLocations() {
    return (String) getPropertyImpl("directoryLocations");
  }

  public void setDirectoryLocations(String directoryLocations) {
    setPropertyImpl("directoryLocations", directoryLocations);
  }

  @Override
  @Column(name = "ENTRY_NO")
  public String getEntryNo() {
    return (String) getPropertyImpl("entryNo");
  }

  @Override
  public void setEntryNo(String entryNo) {
    setPropertyImpl("entryNo", entryNo);
  }

  // Second-table rows have no separate action timestamp and reuse EVT_CREATE, so both date
  // properties carry the same value for them.
  @Override
  @Column(name = "EVT_ACTION_CREATE")
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtActionCreate() {
    return (Date) getPropertyImpl("evtActionCreate");
  }

  @Override
  public void setEvtActionCreate(Date evtActionCreate) {
    setPropertyImpl("evtActionCreate", evtActionCreate);
  }

  @Override
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  // For Novis rows, a scalar subquery picks the UC_UID of the sector row flagged IS_MAIN_SECTOR =
  // 1 whose SECTOR_NO equals the code's EXT_KEY within code type 108574. No match yields NULL, and
  // the subquery must not match more than one row. Second-table rows return MAIN_SECTOR_UID as
  // stored.
  @Override
  @Type(type = "Uid_108574")
  @Column(name = "MAIN_SECTOR_UID", nullable = false)
  public Uid getMainSector() {
    return (Uid) getPropertyImpl("mainSector");
  }

  @Override
  public void setMainSector(Uid mainSector) {
    setPropertyImpl("mainSector", mainSector);
  }

  // Second-table rows always supply 0 for this column.
  @Override
  @Column(name = "IS_OFFER_ACCEPTED")
  public Boolean isOfferAccepted() {
    return (Boolean) getPropertyImpl("offerAccepted");
  }

  @Override
  public void setOfferAccepted(Boolean offerAccepted) {
    setPropertyImpl("offerAccepted", offerAccepted);
  }

  /**
   * Offernr des Angebotes
   */
  @Override
  @Column(name = "OFFER_NO")
  public String getOfferNo() {
    return (String) getPropertyImpl("offerNo");
  }

  public void setOfferNo(String offerNo) {
    setPropertyImpl("offerNo", offerNo);
  }

  @Override
  @Column(name = "NOVIS_ORDER_NO")
  public String getOrderNo() {
    return (String) getPropertyImpl("orderNo");
  }

  @Override
  public void setOrderNo(String novisOrderNo) {
    setPropertyImpl("orderNo", novisOrderNo);
  }

  // Built like directoryLocations, but from this offer's sector rows with IS_MAIN_SECTOR <> 1, so
  // the main sector never appears in the list for Novis rows; second-table rows return
  // OTHER_SECTORS as stored.
  @Override
  @Column(name = "OTHER_SECTORS")
  public String getOtherSectors() {
    return (String) getPropertyImpl("otherSectors");
  }

  public void setOtherSectors(String otherSectors) {
    setPropertyImpl("otherSectors", otherSectors);
  }

  // Both tables supply PRICE directly.
  @Override
  @Column(name = "PRICE")
  public BigDecimal getPrice() {
    return (BigDecimal) getPropertyImpl("price");
  }

  @Override
  public void setPrice(BigDecimal price) {
    setPropertyImpl("price", price);
  }

  // Neither table stores this value: each branch of the view supplies a constant, 155604 for Novis
  // rows and 155605 for second-table rows, which tells the two origins apart.
  @Override
  @Type(type = "Uid_155564")
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getProcessUid() {
    return (Uid) getPropertyImpl("processUid");
  }

  @Override
  public void setProcessUid(Uid processUid) {
    setPropertyImpl("processUid", processUid);
  }

  // Both tables supply PRODUCT directly.
  @Override
  @Column(name = "PRODUCT")
  public String getProduct() {
    return (String) getPropertyImpl("product");
  }

  @Override
  public void setProduct(String product) {
    setPropertyImpl("product", product);
  }

  // Novis rows always yield NULL here; second-table rows yield a fixed text literal.
  @Override
  @Column(name = "PUBLICATION_OVERVIEW")
  public String getPublicationOverview() {
    return (String) getPropertyImpl("publicationOverview");
  }

  @Override
  public void setPublicationOverview(String publicationOverview) {
    setPropertyImpl("publicationOverview", publicationOverview);
  }

  // Novis rows take STATUS_UID from the outer-joined BSI_X_OFFER_DATA row whose OFFER_DATA_NR
  // equals the offer number. NVL falls back to 130386 when no such row exists or its status is
  // null, and second-table rows always get 130386, which keeps the column non-null as declared.
  @Override
  @Type(type = "Uid_130385")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Column(name = "URL")
  public String getUrl() {
    return (String) getPropertyImpl("url");
  }

  public void setUrl(String url) {
    setPropertyImpl("url", url);
  }

  // Novis rows resolve the user by comparing BSI_USER.USERNAME with the offer's USERNAME in upper
  // case, so "abc" and "ABC" match the same user. No match gives null, and second-table rows
  // always give null.
  @Override
  @Column(name = "USER_NR")
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  // Second-table rows carry a fixed text here instead of a user name, which is why their userKey
  // is null.
  @Override
  @Column(name = "USERNAME")
  public String getUsername() {
    return (String) getPropertyImpl("username");
  }

  @Override
  public void setUsername(String novisUsername) {
    setPropertyImpl("username", novisUsername);
  }

}
