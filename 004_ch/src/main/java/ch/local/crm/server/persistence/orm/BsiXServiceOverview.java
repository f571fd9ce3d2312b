/*
 * Maps a read-only database view over BSI_X_NOVIS_UPD_ENTRY_OVERVIEW as a JPA entity, with one row
 * per overview entry. Each row is enriched with the joined external customer, the case of a
 * matching offer, and sector and directory-location lists rendered as text. Each getter returns
 * the value the persistence base class stores under a property name, and those names are the
 * strings BsiXServiceOverview_ lists for queries. The directory-location text reads
 * BSI_X_SERVICE_OVERV_DIR_LOC, the view mapped by BsiXServiceOverviewDirectoryLocation. Because of
 * @Immutable, Hibernate does not write changes made through the setters back.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmServiceOverviewKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * The select items line up by position with the columns list, which must keep the same count (23)
 * and order; the unaliased DECODE, NULL and subquery items get their names only from that list.
 * Every join is outer, so an overview row stays even when no external join, offer or case matches,
 * and those columns are then null. CUSTOMER_TYPE_ID is 318594 when the join type is 108224 and
 * 318596 for any other value, including a missing join row, since a null never matches the search
 * value and DECODE returns its default.
 */
@DatabaseView(sqlSelect = " SELECT NO.DTYPE, " + //
    "        NO.UPD_ENTRY_OVERVIEW_NR, " + //
    "         NO.NOVIS_ORDER_NO, " + //
    "         NO.NOVIS_ACTION_NO, " + //
    "         NO.EVT_ACTION_CREATE, " + //
    // customer type depends on the join type
    "         DECODE(EJJ.EXT_JOIN_TYPE_UID, 108224, 318594, 318596), " + //
    "        EJJ.JOIN_NR, " + //
    "        NO.CUSTOMER_NO, " + //
    "        NO.ENTRY_NO, " + //
    "         NO.EVT_CREATE, " + //
    "         NO.PRICE, " + //
    "         NO.USERNAME, " + //
    "         NO.CONTRACT_REF_NO, " + //
    "         NO.PRODUCT, " + //
    "         NO.CREDIT_POINTS_SECTOR, " + //
    "         NO.CREDIT_POINTS_DIR_LOC, " + //
    "         NO.ADDRESS, " + //
    "         C.CASE_NR, " + //
    "         NULL, " + //
    "         (SELECT  UC_UID " + //
    "         FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC " + //
    "         WHERE   NS.ITEM_TYPE_ID =  129221 " + //
    "         AND     NS.ITEM_KEY0_NR = NO.UPD_ENTRY_OVERVIEW_NR " + //
    "        AND     NS.IS_MAIN_SECTOR = 1 " + //
    "        AND     NS.SECTOR_NO =  UC.EXT_KEY " + //
    "        AND     UC.CODE_TYPE = 108574), " + //
    "        (SELECT  LISTAGG(BSIUTL_UCTEXT(UC.UC_UID,DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ')  WITHIN GROUP (ORDER BY UC.UC_UID ) " + //
    "        FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC " + //
    "         WHERE   NS.ITEM_TYPE_ID =  129221 " + //
    "         AND     NS.ITEM_KEY0_NR = NO.UPD_ENTRY_OVERVIEW_NR " + //
    "        AND     NS.IS_MAIN_SECTOR <> 1 " + //
    "        AND     NS.SECTOR_NO =  UC.EXT_KEY " + //
    "        AND     UC.CODE_TYPE = 108574), " + //
    "        NO.URL, " + //
    "        (SELECT  LISTAGG(BSIUTL_UCTEXT(UC.UC_UID, DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ')  WITHIN GROUP (ORDER BY UC.UC_UID ) " + //
    "         FROM    BSI_X_SERVICE_OVERV_DIR_LOC DL, BSI_UC UC " + //
    "         WHERE   DL.SERVICE_OVERVIEW_NR = NO.UPD_ENTRY_OVERVIEW_NR " + //
    "         AND     UC.UC_UID = DL.DIRECTORY_LOCATION_UID) " + //
    "FROM   BSI_X_NOVIS_UPD_ENTRY_OVERVIEW NO "+
    // external customer join
    " LEFT OUTER JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.JOIN_NO = NO.CUSTOMER_NO " +
    // match to create offer entry
    " LEFT OUTER JOIN BSI_X_NOVIS_CREATE_OFFER NO_O ON NO_O.ENTRY_NO=NO.ENTRY_NO" + 
    "       AND EXISTS (SELECT 1 FROM BSI_X_OFFER_CONTRACT WHERE OFFER_NR = NO_O.CREATE_OFFER_NR AND CONTRACT_NO=SUBSTR(NO.CONTRACT_REF_NO,0, INSTR(NO.CONTRACT_REF_NO,'.', 1)-1)) " + 
    // get offer data
    " LEFT OUTER JOIN BSI_CASE C ON C.CASE_NO = NO_O.CASE_NO " + 
    " LEFT OUTER JOIN BSI_COMPANY CO ON C.X_COMPANY_NR = CO.COMPANY_NR " + 
    " LEFT OUTER JOIN BSI_PERSON P ON P.PERSON_NR = C.PERSON_NR ",   
    columns = {"DTYPE", "SERVICE_OVERVIEW_NR", "NOVIS_ORDER_NO", "NOVIS_ACTION_NO", "EVT_ACTION_CREATE", "CUSTOMER_TYPE_ID", "CUSTOMER_KEY0_NR", "CUSTOMER_NO",
               "ENTRY_NO", "EVT_CREATE", "PRICE", "USERNAME", "CONTRACT_REF_NO", "PRODUCT", "CREDIT_POINTS_SECTOR",
               "CREDIT_POINTS_DIR_LOC", "ADDRESS", "CASE_NR", "PUBLICATION_OVERVIEW", "MAIN_SECTOR_UID", "OTHER_SECTORS", "URL", "DIRECTORY_LOCATIONS"})
@Immutable
@Table(name = "BSI_X_SERVICE_OVERVIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXServiceOverview extends AbstractPersistenceEntityWithSingleKey<LcmServiceOverviewKey> implements IBsiXServiceOverview {

  private static final long serialVersionUID = 1L;

  // SERVICE_OVERVIEW_NR is this view's name for NO.UPD_ENTRY_OVERVIEW_NR, the number that the
  // sector and directory-location subqueries correlate on.
  @Id
  @Column(name = "SERVICE_OVERVIEW_NR", nullable = false)
  @Override
  public LcmServiceOverviewKey getKey() {
    return (LcmServiceOverviewKey) getPropertyImpl("key");
  }

  public void setKey(LcmServiceOverviewKey key) {
    setPropertyImpl("key", key); 
  }

  @Column(name = "NOVIS_ACTION_NO")
  @Override
  public String getActionNo() {
    return (String) getPropertyImpl("actionNo");
  }

  public void setActionNo(String actionNo) {
    setPropertyImpl("actionNo", actionNo); 
  }

  @Column(name = "ADDRESS")
  @Override
  public String getAddress() {
    return (String) getPropertyImpl("address");
  }

  public void setAddress(String address) {
    setPropertyImpl("address", address); 
  }

  // CASE_NR comes from an offer joined on ENTRY_NO, and the offer counts only if one of its
  // contracts has a CONTRACT_NO equal to the part of CONTRACT_REF_NO before the first dot. For
  // "4711.3", INSTR gives 5 and SUBSTR(ref, 0, 4) reads from the first character, giving "4711". A
  // reference without a dot gives INSTR 0 and a length of -1, so SUBSTR yields null, the EXISTS
  // fails and the case key is null.
  @Column(name = "CASE_NR")
  @Override
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey); 
  }

  @Column(name = "CONTRACT_REF_NO")
  @Override
  public String getContractRefNo() {
    return (String) getPropertyImpl("contractRefNo");
  }

  public void setContractRefNo(String contractRefNo) {
    setPropertyImpl("contractRefNo", contractRefNo); 
  }

  @Column(name = "CREDIT_POINTS_DIR_LOC")
  @Override
  public BigInteger getCreditPointsDirLoc() {
    return (BigInteger) getPropertyImpl("creditPointsDirLoc");
  }

  public void setCreditPointsDirLoc(BigInteger creditPointsDirLoc) {
    setPropertyImpl("creditPointsDirLoc", creditPointsDirLoc); 
  }

  @Column(name = "CREDIT_POINTS_SECTOR")
  @Override
  public BigInteger getCreditPointsSector() {
    return (BigInteger) getPropertyImpl("creditPointsSector");
  }

  public void setCreditPointsSector(BigInteger creditPointsSector) {
    setPropertyImpl("creditPointsSector", creditPointsSector); 
  }

  // Two view columns build the key: typeId from the DECODE result and key0 from EJJ.JOIN_NR,
  // paired with the key's properties in the order @ColumnPropertyNames gives. The
  // DynamicDomainRootKey type then turns the pair into an ILegalEntityKey, and queries reach the
  // parts as customerKey.typeId and customerKey.key0.
  @Columns(columns = {@Column(name = "CUSTOMER_TYPE_ID", nullable = false), @Column(name = "CUSTOMER_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Override
  public ILegalEntityKey getCustomerKey() {
    return (ILegalEntityKey) getPropertyImpl("customerKey");
  }

  public void setCustomerKey(ILegalEntityKey customerKey) {
    setPropertyImpl("customerKey", customerKey); 
  }

  @Column(name = "CUSTOMER_NO")
  @Override
  public String getCustomerNo() {
    return (String) getPropertyImpl("customerNo");
  }

  public void setCustomerNo(String customerNo) {
    setPropertyImpl("customerNo", customerNo); 
  }

  // Holds the texts of the overview's directory-location codes, joined with ", " in ascending uid
  // order. The language is the company's when the case's PERSON_NR is 0 and the person's
  // otherwise. It is null when the overview has no locations, because LISTAGG over no rows yields
  // null.
  @Column(name = "DIRECTORY_LOCATIONS")
  @Override
  public String getDirectoryLocations() {
    return (String) getPropertyImpl("directoryLocations");
  }

  public void setDirectoryLocations(String directoryLocations) {
    setPropertyImpl("directoryLocations", directoryLocations); 
  }

  @Column(name = "ENTRY_NO")
  @Override
  public String getEntryNo() {
    return (String) getPropertyImpl("entryNo");
  }

  public void setEntryNo(String entryNo) {
    setPropertyImpl("entryNo", entryNo); 
  }

  @Column(name = "EVT_ACTION_CREATE")
  @Override
  public Date getEvtActionCreate() {
    return (Date) getPropertyImpl("evtActionCreate");
  }

  public void setEvtActionCreate(Date evtActionCreate) {
    setPropertyImpl("evtActionCreate", evtActionCreate); 
  }

  @Column(name = "EVT_CREATE")
  @Override
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate); 
  }

  // Comes from a scalar subquery over sector rows of item type 129221 that are flagged
  // IS_MAIN_SECTOR = 1, matched to codes of type 108574 by EXT_KEY. The subquery must find at most
  // one such row per overview, because Oracle raises an error when a scalar subquery returns
  // several.
  @Type(type = "Uid_108574")
  @Column(name = "MAIN_SECTOR_UID", nullable = false)
  @Override
  public Uid getMainSector() {
    return (Uid) getPropertyImpl("mainSector");
  }

  public void setMainSector(Uid mainSector) {
    setPropertyImpl("mainSector", mainSector); 
  }

  @Column(name = "NOVIS_ORDER_NO")
  @Override
  public String getOrderNo() {
    return (String) getPropertyImpl("orderNo");
  }

  public void setOrderNo(String orderNo) {
    setPropertyImpl("orderNo", orderNo); 
  }

  // Uses the same sector lookup as the main sector but with IS_MAIN_SECTOR <> 1, and joins the
  // code texts with ", " by uid. Rows whose flag is null are left out as well, since <> 1 is not
  // true for null; with no rows left the value is null.
  @Column(name = "OTHER_SECTORS")
  @Override
  public String getOtherSectors() {
    return (String) getPropertyImpl("otherSectors");
  }

  public void setOtherSectors(String otherSectors) {
    setPropertyImpl("otherSectors", otherSectors); 
  }

  @Column(name = "PRICE")
  @Override
  public BigDecimal getPrice() {
    return (BigDecimal) getPropertyImpl("price");
  }

  public void setPrice(BigDecimal price) {
    setPropertyImpl("price", price); 
  }

  @Column(name = "PRODUCT")
  @Override
  public String getProduct() {
    return (String) getPropertyImpl("product");
  }

  public void setProduct(String product) {
    setPropertyImpl("product", product); 
  }

  // The view selects a literal NULL for this column, so every row loaded through it has null here.
  @Column(name = "PUBLICATION_OVERVIEW")
  @Override
  public String getPublicationOverview() {
    return (String) getPropertyImpl("publicationOverview");
  }

  public void setPublicationOverview(String publicationOverview) {
    setPropertyImpl("publicationOverview", publicationOverview); 
  }

  @Column(name = "URL")
  @Override
  public String getUrl() {
    return (String) getPropertyImpl("url");
  }

  public void setUrl(String url) {
    setPropertyImpl("url", url); 
  }

  @Column(name = "USERNAME")
  @Override
  public String getUsername() {
    return (String) getPropertyImpl("username");
  }

  public void setUsername(String username) {
    setPropertyImpl("username", username); 
  }
}
