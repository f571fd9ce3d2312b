/*
 * Maps the read-only database view BSI_X_SERVICE_OVERVIEW, built by the SQL in @DatabaseView. The
 * view reads BSI_X_NOVIS_UPD_ENTRY_OVERVIEW with outer joins to the external join table, the
 * create-offer table, cases, companies and persons. The columns array names the 23 select
 * expressions in order, and each getter reads the column at the same position. Adding or moving a
 * select item therefore means changing both lists together. Hibernate @Immutable and the lack of
 * setters make the entity read-only. The SQL relies on Oracle DECODE, LISTAGG and SUBSTR rules.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmServiceOverviewKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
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
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * DTYPE passes straight through from NO.DTYPE. An offer joins only if an offer contract's
 * CONTRACT_NO equals the text before the first dot of CONTRACT_REF_NO. For "K12.3", INSTR gives 4
 * and SUBSTR (start 0 counts as 1) keeps "K12". With no dot, INSTR is 0, the length -1 yields
 * NULL, and no offer or case joins. The language for the sector and location lists is chosen by
 * DECODE: the company's language when C.PERSON_NR is 0, otherwise the person's.
 */
@Immutable
@Table(name = "BSI_X_SERVICE_OVERVIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@DatabaseView(
                sqlSelect = "" +
                " SELECT NO.DTYPE, "+
                "        NO.UPD_ENTRY_OVERVIEW_NR,  "+
                "        NO.NOVIS_ORDER_NO,  "+
                "        NO.NOVIS_ACTION_NO,  "+
                "        NO.EVT_ACTION_CREATE,  "+
                "        DECODE(EJJ.EXT_JOIN_TYPE_UID, 108224, 318594, 318596), "+
                "        EJJ.JOIN_NR, "+
                "        NO.CUSTOMER_NO, "+
                "        NO.ENTRY_NO,  "+
                "        NO.EVT_CREATE,  "+
                "        NO.PRICE,  "+
                "        NO.USERNAME,  "+
                "        NO.CONTRACT_REF_NO,  "+
                "        NO.PRODUCT, "+
                "        NO.CREDIT_POINTS_SECTOR,  "+
                "        NO.CREDIT_POINTS_DIR_LOC,  "+
                "        NO.ADDRESS,  "+
                "        C.CASE_NR,  "+
                "        NULL,  "+
                "        (SELECT  UC_UID "+
                "         FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC "+
                "         WHERE   NS.ITEM_TYPE_ID =  129221 "+
                "         AND     NS.ITEM_KEY0_NR = NO.UPD_ENTRY_OVERVIEW_NR "+
                "        AND     NS.IS_MAIN_SECTOR = 1 "+
                "        AND     NS.SECTOR_NO =  UC.EXT_KEY "+
                "        AND     UC.CODE_TYPE = 108574), "+
                "        (SELECT  LISTAGG(BSIUTL_UCTEXT(UC.UC_UID,DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ') "+
                " WITHIN GROUP (ORDER BY UC.UC_UID ) "+
                "        FROM    BSI_X_NOVIS_SECTOR NS, BSI_UC UC "+
                "         WHERE   NS.ITEM_TYPE_ID =  129221 "+
                "         AND     NS.ITEM_KEY0_NR = NO.UPD_ENTRY_OVERVIEW_NR "+
                "        AND     NS.IS_MAIN_SECTOR <> 1 "+
                "        AND     NS.SECTOR_NO =  UC.EXT_KEY "+
                "        AND     UC.CODE_TYPE = 108574), "+
                "        NO.URL, "+
                "        (SELECT  LISTAGG(BSIUTL_UCTEXT(UC.UC_UID, DECODE(C.PERSON_NR, 0, CO.LANGUAGE_UID, P.LANGUAGE_UID)),', ') "+
                " WITHIN GROUP (ORDER BY UC.UC_UID ) "+
                "         FROM    BSI_X_SERVICE_OVERV_DIR_LOC DL, BSI_UC UC "+
                "         WHERE   DL.SERVICE_OVERVIEW_NR = NO.UPD_ENTRY_OVERVIEW_NR "+
                "         AND     UC.UC_UID = DL.DIRECTORY_LOCATION_UID)"+
                " FROM   BSI_X_NOVIS_UPD_ENTRY_OVERVIEW NO "+
                " LEFT OUTER JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.JOIN_NO = NO.CUSTOMER_NO "+
                " LEFT OUTER JOIN BSI_X_NOVIS_CREATE_OFFER NO_O ON NO_O.ENTRY_NO=NO.ENTRY_NO" +
                "       AND EXISTS (SELECT 1 FROM BSI_X_OFFER_CONTRACT WHERE OFFER_NR = NO_O.CREATE_OFFER_NR AND CONTRACT_NO=SUBSTR(NO.CONTRACT_REF_NO,0, INSTR(NO.CONTRACT_REF_NO,'.', 1)-1)) "+
                " LEFT OUTER JOIN BSI_CASE C ON C.CASE_NO = NO_O.CASE_NO "+
                " LEFT OUTER JOIN BSI_COMPANY CO ON C.X_COMPANY_NR = CO.COMPANY_NR "+
                " LEFT OUTER JOIN BSI_PERSON P ON P.PERSON_NR = C.PERSON_NR ", 
                columns = {"DTYPE","SERVICE_OVERVIEW_NR","NOVIS_ORDER_NO","NOVIS_ACTION_NO","EVT_ACTION_CREATE",
                "CUSTOMER_TYPE_ID","CUSTOMER_KEY0_NR","CUSTOMER_NO","ENTRY_NO","EVT_CREATE","PRICE","USERNAME","CONTRACT_REF_NO",
                "PRODUCT","CREDIT_POINTS_SECTOR","CREDIT_POINTS_DIR_LOC","ADDRESS","CASE_NR","PUBLICATION_OVERVIEW",
                "MAIN_SECTOR_UID", "OTHER_SECTORS", "URL","DIRECTORY_LOCATIONS"})
@MetaEntity(
        superClass = AbstractPersistenceEntityWithSingleKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = CoreBinds.class
)
public interface IBsiXServiceOverview extends IPersistenceEntity<LcmServiceOverviewKey> {

    // SERVICE_OVERVIEW_NR is NO.UPD_ENTRY_OVERVIEW_NR renamed by the view, and has no generator
    // because rows exist only through the view.
    @Id
    @Column(name = "SERVICE_OVERVIEW_NR", nullable = false)
    LcmServiceOverviewKey getKey();

    @Column(name = "NOVIS_ORDER_NO")
    String getOrderNo();

    @Column(name = "NOVIS_ACTION_NO")
    String getActionNo();

    @Column(name = "EVT_ACTION_CREATE")
    Date getEvtActionCreate();
    
    // The type id comes from DECODE. A row whose EXT_JOIN_TYPE_UID is 108224 gets 318594, and any
    // other value, including NULL when no BSI_X_EXT_JOIN_JOIN row matches CUSTOMER_NO, gets
    // 318596. key0 is EJJ.JOIN_NR.
    @Columns(
            columns = { 
                @Column(name = "CUSTOMER_TYPE_ID", nullable = false),
                @Column(name = "CUSTOMER_KEY0_NR", nullable = false)
            }
    )
    @ColumnPropertyNames(value = {"typeId", "key0"})
    @Type(type = "DynamicDomainRootKey")
    ILegalEntityKey getCustomerKey();
    
    @Column(name = "CUSTOMER_NO")
    String getCustomerNo();
    
    
    @Column(name = "ENTRY_NO")
    String getEntryNo();

    @Column(name = "EVT_CREATE")
    Date getEvtCreate();

    @Column(name = "PRICE")
    BigDecimal getPrice();

    @Column(name = "USERNAME")
    String getUsername();

    @Column(name = "CONTRACT_REF_NO")
    String getContractRefNo();

    @Column(name = "PRODUCT")
    String getProduct();

    // Credit points are read as BigInteger for both the sector and directory-location columns.
    @Column(name = "CREDIT_POINTS_SECTOR")
    BigInteger getCreditPointsSector();

    @Column(name = "CREDIT_POINTS_DIR_LOC")
    BigInteger getCreditPointsDirLoc();

    @Column(name = "ADDRESS")
    String getAddress();

    // CASE_NR is NULL when no create-offer row met the join conditions.
    @Column(name = "CASE_NR")
    CaseKey getCaseKey();

    @Column(name = "PUBLICATION_OVERVIEW")
    String getPublicationOverview();
    
    // Filled by a scalar subquery over sector rows with ITEM_TYPE_ID 129221 and IS_MAIN_SECTOR 1.
    // These are matched to BSI_UC codes of CODE_TYPE 108574, the same number the Hibernate type
    // names. The subquery gives NULL when nothing matches and needs at most one main sector per
    // overview.
    @Type(type = "Uid_108574")
    @Column(name = "MAIN_SECTOR_UID", nullable = false)
    Uid getMainSector();
    
    // Each sector with IS_MAIN_SECTOR other than 1 is passed, with the chosen language, to
    // BSIUTL_UCTEXT. LISTAGG joins the results with ", " in UC_UID order and yields NULL when
    // there are no such rows.
    @Column(name = "OTHER_SECTORS")
    String getOtherSectors();

    @Column(name = "URL")
    String getUrl();

    // Built the same way as the sector list, from this overview's BSI_X_SERVICE_OVERV_DIR_LOC rows
    // matched to codes by DIRECTORY_LOCATION_UID.
    @Column(name = "DIRECTORY_LOCATIONS")
    String getDirectoryLocations();
}
