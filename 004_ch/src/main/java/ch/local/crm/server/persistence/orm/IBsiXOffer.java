/*
 * Maps the BSI_X_OFFER view, which Hibernate treats as immutable, to one offer entity keyed by
 * LcmOfferKey. The view unions two sources. NOVIS offers come from BSI_X_NOVIS_CREATE_OFFER,
 * enriched by outer joins to offer data, case, external join, user, company and person tables.
 * Silo offers come from BSI_X_SILOSUB2_CREATE_OFFER, with missing fields filled by placeholders or
 * constants. Select items map to the declared view columns by position, so both SELECT lists must
 * stay in the order of the columns list. UNION, not UNION ALL, is used, so rows identical in every
 * column appear once.
 */
package ch.local.crm.server.persistence.orm;

// view
@org.hibernate.annotations.Immutable
@com.drasavo.crm.db.annotation.DatabaseView(
    columns = {"DTYPE",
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
               "PROCESS_UID"
               },
    sqlSelect = " "
        + "SELECT NO.DTYPE, "
        + "        NO.CREATE_OFFER_NR, "
        + "        NO.CREATE_OFFER_NO, "
        + "        NO.NOVIS_ORDER_NO, "
        + "        NO.NOVIS_ACTION_NO, "
        + "        NO.EVT_ACTION_CREATE, "
        + "        DECODE(EJJ.EXT_JOIN_TYPE_UID, 108224, 318594, 318596),"
        + "        EJJ.JOIN_NR, "
        + "        NO.CUSTOMER_NO, "
        + "        NO.ENTRY_NO, "
        + "        NO.EVT_CREATE, "
        + "        NVL(OD.STATUS_UID, 130386), "
        + "        NO.PRICE, "
        + "        NO.USERNAME, "
        + "        U.USER_NR, "
        + "        NO.IS_OFFER_ACCEPTED, "
        + "        NO.PRODUCT, "
        + "        NO.CREDIT_POINTS_SECTOR, "
        + "        NO.CREDIT_POINTS_DIR_LOC, "
        + "        NO.ADDRESS, "
        + "        C.CASE_NR, "
        + "        NULL, "
        + "        (SELECT "
        + " UC_UID "
        + "         FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC "
        + "         WHERE   NS.ITEM_TYPE_ID =  129220 "
        + "         AND     NS.ITEM_KEY0_NR = NO.CREATE_OFFER_NR"
        + "        AND     NS.IS_MAIN_SECTOR = 1"
        + "        AND     NS.SECTOR_NO = "
        + " UC.EXT_KEY"
        + "        AND     UC.CODE_TYPE = 108574),"
        + "        (SELECT "
        + " LISTAGG(BSIUTL_UCTEXT(UC.UC_UID, DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ')"
        + " WITHIN GROUP (ORDER BY UC.UC_UID )"
        + "        FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC "
        + "        WHERE   NS.ITEM_TYPE_ID =  129220 "
        + "        AND     NS.ITEM_KEY0_NR = NO.CREATE_OFFER_NR "
        + "        AND     NS.IS_MAIN_SECTOR <> 1"
        + "        AND     NS.SECTOR_NO = "
        + " UC.EXT_KEY"
        + "        AND     UC.CODE_TYPE = 108574), "
        + "        NO.URL, "
        + "        (SELECT"
        + " LISTAGG(BSIUTL_UCTEXT(UC.UC_UID, DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ')"
        + " WITHIN GROUP (ORDER BY UC.UC_UID )"
        + "        FROM    BSI_X_OFFER_DIR_LOC DL, BSI_UC UC "
        + "        WHERE   DL.OFFER_NR = NO.CREATE_OFFER_NR " // offer_nr from novis offer
        + "        AND     UC.UC_UID = DL.DIRECTORY_LOCATION_UID), " // join code texts of the directory locations
        + "        155604 "
        + "  FROM   BSI_X_NOVIS_CREATE_OFFER NO "
        + "  LEFT OUTER JOIN BSI_X_OFFER_DATA OD ON NO.CREATE_OFFER_NR = OD.OFFER_DATA_NR "
        + "  LEFT OUTER JOIN BSI_CASE C ON C.CASE_NO = NO.CASE_NO "
        + "  LEFT OUTER JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.JOIN_NO = NO.CUSTOMER_NO "
        + " LEFT OUTER JOIN BSI_USER U ON UPPER(U.USERNAME) = UPPER(NO.USERNAME) "
        + "  LEFT OUTER JOIN BSI_COMPANY CO ON C.X_COMPANY_NR = CO.COMPANY_NR "
        + "  LEFT OUTER JOIN BSI_PERSON P ON P.PERSON_NR = C.PERSON_NR "
        + " UNION "
        + " SELECT SO.DTYPE, "
        + "        SO.CREATE_OFFER_NR, "
        + "        SO.CREATE_OFFER_NO, "
        + "        '(not implemented for SL)', "
        + "        '(not implemented for SL)', "
        + "        SO.EVT_CREATE, "
        + "        318594, "
        + "        SO.COMPANY_NR, "
        + "        '(not implemented for SL)', "
        + "        '(not implemented for SL)', "
        + "        SO.EVT_CREATE, "
        + "        130386, "
        + "        SO.PRICE, "
        + "        '(not implemented for SL)', " // username
        + "        null, " // no userKey in silo offer
        + "        0, " // isOfferAccepted == false
        + "        SO.PRODUCT, "
        + "        0, "
        + "        0, "
        + "        SO.ADDRESS, "
        + "        SO.CASE_NR, "
        + "        '(not implemented for SL)', " // publication overview
        + "        SO.MAIN_SECTOR_UID, "
        + "        SO.OTHER_SECTORS, "
        + "        SO.URL, "
        + "        SO.DIR_LOCATIONS, "
        + "        155605 "
        + " FROM BSI_X_SILOSUB2_CREATE_OFFER SO ")
@javax.persistence.Table(name = "BSI_X_OFFER")
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class, bindsClass = ch.local.crm.server.persistence.LcmBinds.class)
public interface IBsiXOffer extends org.eclipse.scout.rt.persistence.IPersistenceEntity<ch.local.crm.shared.lbc.LcmOfferKey> {

  // OFFER_NR takes CREATE_OFFER_NR from whichever source table the row comes from, and OFFER_NO
  // likewise takes CREATE_OFFER_NO.
  @javax.persistence.Id
  @javax.persistence.Column(name = "OFFER_NR", nullable = false)
  ch.local.crm.shared.lbc.LcmOfferKey getKey();

  void setKey(ch.local.crm.shared.lbc.LcmOfferKey key);

  @javax.persistence.Column(name = "OFFER_NO")
  String getOfferNo();

  // Silo rows hold the literal text '(not implemented for SL)' here rather than null. The same
  // holds for action number, customer number, entry number and user name.
  @javax.persistence.Column(name = "NOVIS_ORDER_NO")
  String getOrderNo();

  void setOrderNo(String orderNo);

  @javax.persistence.Column(name = "NOVIS_ACTION_NO")
  String getActionNo();

  void setActionNo(String actionNo);

  // In silo rows the action time is the offer's EVT_CREATE, so both timestamps are equal there.
  @javax.persistence.Column(name = "EVT_ACTION_CREATE")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  java.util.Date getEvtActionCreate();

  void setEvtActionCreate(java.util.Date evtActionCreate);

  // The customer key spans two columns, read into typeId and key0 through the DynamicDomainRootKey
  // type. For NOVIS rows, DECODE turns external join type 108224 into 318594 and any other value
  // into 318596. That includes null when no BSI_X_EXT_JOIN_JOIN row matches the customer number,
  // and key0 is that row's JOIN_NR. Silo rows always get 318594 with their COMPANY_NR.
  @org.hibernate.annotations.Columns(columns = {@javax.persistence.Column(name = "CUSTOMER_TYPE_ID"), @javax.persistence.Column(name = "CUSTOMER_KEY0_NR")})
  @org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames({"typeId", "key0"})
  @org.hibernate.annotations.Type(type = "DynamicDomainRootKey")
  com.drasavo.crm.shared.core.legalentity.ILegalEntityKey getCustomerKey();

  void setCustomerKey(com.drasavo.crm.shared.core.legalentity.ILegalEntityKey customer);

  @javax.persistence.Column(name = "CUSTOMER_NO")
  String getCustomerNo();

  void setCustomerNo(String customerNo);

  @javax.persistence.Column(name = "ENTRY_NO")
  String getEntryNo();

  void setEntryNo(String entryNo);

  @javax.persistence.Column(name = "EVT_CREATE")
  java.util.Date getEvtCreate();

  void setEvtCreate(java.util.Date evtCreate);

  // Status is never null in the view. NOVIS rows without a matching BSI_X_OFFER_DATA row fall back
  // to 130386 through NVL, and silo rows always carry 130386.
  @org.hibernate.annotations.Type(type = "Uid_130385")
  @javax.persistence.Column(name = "STATUS_UID", nullable = false)
  com.drasavo.crm.shared.core.configuration.code.Uid getStatusUid();

  void setStatusUid(com.drasavo.crm.shared.core.configuration.code.Uid statusUid);

  @javax.persistence.Column(name = "PRICE")
  java.math.BigDecimal getPrice();

  void setPrice(java.math.BigDecimal price);

  @javax.persistence.Column(name = "USERNAME")
  String getUsername();

  void setUsername(String username);

  // NOVIS rows match BSI_USER on upper-cased user names, so 'abc' and 'ABC' resolve to the same
  // USER_NR. Silo rows give null.
  @javax.persistence.Column(name = "USER_NR")
  com.drasavo.crm.shared.core.user.UserKey getUserKey();

  void setUserKey(com.drasavo.crm.shared.core.user.UserKey userKey);

  // Silo rows report 0 here, read as false. NOVIS rows pass IS_OFFER_ACCEPTED through.
  @javax.persistence.Column(name = "IS_OFFER_ACCEPTED")
  Boolean isOfferAccepted();

  void setOfferAccepted(Boolean offerAccepted);

  @javax.persistence.Column(name = "PRODUCT")
  String getProduct();

  void setProduct(String product);

  // Silo rows report 0 for both credit-point columns.
  @javax.persistence.Column(name = "CREDIT_POINTS_SECTOR")
  java.math.BigInteger getCreditPointsSector();

  void setCreditPointsSector(java.math.BigInteger creditPointsSector);

  @javax.persistence.Column(name = "CREDIT_POINTS_DIR_LOC")
  java.math.BigInteger getCreditPointsDirLoc();

  void setCreditPointsDirLoc(java.math.BigInteger creditPointsDirLoc);

  @javax.persistence.Column(name = "ADDRESS")
  String getAddress();

  void setAddress(String address);

  // For NOVIS rows, CASE_NR is looked up in BSI_CASE by CASE_NO, so it is null when no case
  // matches. That case also picks the language of the sector and directory texts. Silo rows supply
  // CASE_NR directly.
  @javax.persistence.Column(name = "CASE_NR")
  com.drasavo.crm.shared.core.process.pcase.CaseKey getCaseKey();

  // NOVIS rows always yield NULL here, and silo rows the placeholder text.
  @javax.persistence.Column(name = "PUBLICATION_OVERVIEW")
  String getPublicationOverview();

  void setPublicationOverview(String publicationOverview);

  // For NOVIS rows this is a scalar subquery. It looks for the BSI_UC code of code type 108574
  // whose EXT_KEY equals the SECTOR_NO of this offer's BSI_X_NOVIS_SECTOR row with item type
  // 129220 and IS_MAIN_SECTOR = 1. Silo rows give MAIN_SECTOR_UID directly.
  @org.hibernate.annotations.Type(type = "Uid_108574")
  @javax.persistence.Column(name = "MAIN_SECTOR_UID", nullable = false)
  com.drasavo.crm.shared.core.configuration.code.Uid getMainSector();

  void setMainSector(com.drasavo.crm.shared.core.configuration.code.Uid mainSector);

  // For NOVIS rows, LISTAGG joins the code texts of every non-main sector with ', ' in UC_UID
  // order; two sectors with texts A and B give 'A, B'. Texts use the case person's language, or
  // the company's when PERSON_NR is 0.
  @javax.persistence.Column(name = "OTHER_SECTORS")
  String getOtherSectors();

  @javax.persistence.Column(name = "URL")
  String getUrl();

  // Built the same way from this offer's BSI_X_OFFER_DIR_LOC rows, each DIRECTORY_LOCATION_UID
  // turned into its code text. Silo rows give DIR_LOCATIONS as stored.
  @javax.persistence.Column(name = "DIRECTORY_LOCATIONS")
  String getDirectoryLocations();

  // The constant here tells the sources apart: NOVIS rows carry 155604 and silo rows 155605.
  @org.hibernate.annotations.Type(type = "Uid_155564")
  @javax.persistence.Column(name = "PROCESS_UID", nullable = false)
  com.drasavo.crm.shared.core.configuration.code.Uid getProcessUid();

  void setProcessUid(com.drasavo.crm.shared.core.configuration.code.Uid processUid);

}
