/*
 * Maps a read-only database view of monitoring rows onto an entity whose key is an
 * LcmNovisMonitoringKey. The view SQL in the class annotation first gathers action rows from many
 * source tables into one set. Each row carries a customer number, user name, creation time, value
 * string and NOVIS_ID. The SQL then left-joins status, log, user, code and join tables to fill the
 * remaining columns. Each getter reads and each setter writes one named property through the base
 * class's getPropertyImpl/setPropertyImpl, and those names match the constants in
 * BsiXNovisMonitoring_ and BsiXNovisMonitoring_aliased.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisMonitoringKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

@Entity
@DiscriminatorValue("2000")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@Table(name = "BSI_X_NOVIS_MONITORING")
@Immutable
@DatabaseView(columns={"ACTION_NR", "CUSTOMER_NO", "CUSTOMER_TYPE_ID", "CUSTOMER_KEY0_NR", "USERNAME", "EVT_CREATE",
                       "ENTITY_VALUE", "ENTITY_NAME_UID", "NOVIS_ID", "NOVIS_NAME_UID", "STATUS_KEY", "STATUS_UID",
                       "EVT_STATUS", "ERROR_KEY", "ERROR_MESSAGE_UID", "MEASURE_UID", "USER_NR", "MESSAGE","DTYPE" },sqlSelect = ""
               +" WITH NOVIS AS "
               +" ( " 
               +" SELECT WS.SAMBA_CALL_NR ACTION_NR, "
               +"                            WS.CUSTOMER_NO CUSTOMER_NO, "
               +"                                 WS.USERNAME USERNAME, "
               +"                                       NULL EVT_CREATE, "
               +"                                            WS.VALUE ENTITY_VALUE, "
               +"                                      WS.NOVIS_TYPE NOVIS_ID "
               +"                                    FROM BSI_X_NOVIS_WS_DATA WS "
               +"                                UNION ALL "
               +"                                                  SELECT SLC.SAMBA_LOCK_CANDIDATE_NR ACTION_NR, "
               +"                  C.COMPANY_NO CUSTOMER_NO, "
               +"                                   NULL USERNAME, "
               +"                                              SLC.EVT_DATE EVT_CREATE, "
               +"                                    NULL ENTITY_VALUE, "
               +"                                      406 NOVIS_ID "
               +" FROM BSI_X_SAMBA_LOCK_CANDIDATE SLC "
               +"                         JOIN BSI_COMPANY C ON C.COMPANY_NR = SLC.COMPANY_NR "
               +"          WHERE SLC.STATUS_UID in (138431,138423) "
               +"                      UNION ALL "
               +"                                                    SELECT AD_STAR_ACTION_NR ACTION_NR, "
               +"                           JOIN_NO CUSTOMER_NO, "
               +"                                        USERNAME USERNAME, "
               +"                                          EVT_CREATE EVT_CREATE, "
               +"                                      CONNECTION_ADDRESS ENTITY_VALUE, "
               +"                            4 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_AD_STAR_ACTION "
               +"                              UNION ALL "
               +"                                                    SELECT TO_NUMBER(NOVIS_ACTION_NO) ACTION_NR, "
               +"                  CUSTOMER_NO CUSTOMER_NO, "
               +"                                    USERNAME USERNAME, "
               +"                                          EVT_CREATE EVT_CREATE, "
               +"                                        PRODUCT ENTITY_VALUE, "
               +"                                         200 NOVIS_ID "
               +"                                              FROM BSI_X_NOVIS_CREATE_OFFER "
               +"                               UNION ALL "
               +"                                                   SELECT LETTER_CHANNEL_ACTION_NR ACTION_NR, "
               +"                    JOIN_NO CUSTOMER_NO, "
               +"                                         USERNAME USERNAME, "
               +"                                          EVT_CREATE EVT_CREATE, "
               +"                                        LETTERCHANNEL ENTITY_VALUE, "
               +"                                   5 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_LETTER_CHAN_ACTION "
               +"                         UNION ALL "
               +"                                                   SELECT CUST_DATA_ACTION_NR ACTION_NR, "
               +"                                             JOIN_NO CUSTOMER_NO, "
               +"                                                  USERNAME USERNAME, "
               +"                                                   EVT_CREATE EVT_CREATE, "
               +"                                                'IS_VAT_WAIVER ' || nvl(IS_VAT_WAIVER, '-') || ' IS_LOCKED ' || nvl(IS_LOCKED, '-') || ' IS_COLLECTION ' || nvl(IS_COLLECTION, '-') ENTITY_VALUE, "
               +"                                      115 NOVIS_ID "
               +"                                                        FROM BSI_X_NOVIS_CUST_DATA_PAY_FLAG  "
               +"                                  UNION ALL "
               +"                                                   SELECT LISTTYPE_ACTION_NR ACTION_NR, "
               +"                                             JOIN_NO CUSTOMER_NO, "
               +"                                                        USERNAME USERNAME, "
               +"                                                  EVT_CREATE EVT_CREATE, "
               +"                                                   CONNECTION_ADDRESS ENTITY_VALUE, "
               +"                                        104 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_LISTTYPE_ACTION "
               +"                               UNION ALL "
               +"                                                   SELECT MODIFY_ENTRY_NR ACTION_NR, "
               +"                                             CUSTOMER_NO CUSTOMER_NO, "
               +"                                                       USERNAME USERNAME, "
               +"                                                         EVT_CREATE EVT_CREATE, "
               +"                                                       ENTRY_NO ENTITY_VALUE, "
               +"                                            112 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_MODIFY_ENTRY "
               +"                                UNION ALL "
               +"                                                 SELECT NOVIS_OVERDUE_BLOCK_ACTION_NR ACTION_NR, "
               +"                   JOIN_NO CUSTOMER_NO, "
               +"                                                      USERNAME USERNAME, "
               +"                                                 EVT_CREATE EVT_CREATE, "
               +"                                                       INVOICE_NO ENTITY_VALUE, "
               +"                                         108 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_OVERDUE_BLK_ACTION "
               +"                             UNION ALL "
               +"                                                   SELECT REVERSE_INVOICE_ACTION_NR ACTION_NR, "
               +"                      JOIN_NO CUSTOMER_NO, "
               +"                                                      USERNAME USERNAME, "
               +"                                                       EVT_CREATE EVT_CREATE, "
               +"                                                       INVOICE_NO ENTITY_VALUE, "
               +"                                    107 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_REV_INVOICE_ACTION "
               +"                             UNION ALL "
               +"                                                   SELECT SEND_INVOICE_ACTION_NR ACTION_NR, "
               +"                         JOIN_NO CUSTOMER_NO, "
               +"                                                      USERNAME USERNAME, "
               +"                                                      EVT_CREATE EVT_CREATE, "
               +"                                                     INVOICE_NO ENTITY_VALUE, "
               +"                                       106 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_SEND_INVOICE "
               +"                                UNION ALL "
               +"                                                  SELECT SEND_LETTER_ACTION_NR ACTION_NR, "
               +"                          JOIN_NO CUSTOMER_NO, "
               +"                                                     USERNAME USERNAME, "
               +"                                                     EVT_CREATE EVT_CREATE, "
               +"                                                      LETTER_TYPE_KEY ENTITY_VALUE, "
               +"                                       101 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_SEND_LETTER_ACTION "
               +"                          UNION ALL "
               +"                                                   SELECT TO_NUMBER(NOVIS_ACTION_NO) ACTION_NR, "
               +"                  CUSTOMER_NO CUSTOMER_NO, "
               +"                                     USERNAME USERNAME, "
               +"                                     EVT_CREATE EVT_CREATE, "
               +"                                           ENTRY_NO ENTITY_VALUE, "
               +"                                     201 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_UPD_ENTRY_OVERVIEW "
               +"                           UNION ALL "
               +"                                                SELECT PURGE_ENTRY_ACTION_NR ACTION_NR, "
               +"                          JOIN_NO CUSTOMER_NO, "
               +"                                                 USERNAME USERNAME, "
               +"                                                  EVT_CREATE EVT_CREATE, "
               +"                                              "
               +"            (SELECT LISTAGG(P.INITIAL_PRODUCT_NO,', ') WITHIN GROUP ( "
               +"              ORDER BY P.INITIAL_PRODUCT_NO) "
               +"                               FROM BSI_X_NOVIS_PRODUCT_TO_PURGE P "
               +"                           WHERE A.PURGE_ENTRY_ACTION_NR = P.PURGE_ENTRY_ACTION_NR "
               +"       ) ENTITY_VALUE, "
               +"                                               110 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_PURGE_PROD_ACTION A "
               +"                           UNION ALL "
               +"                                                SELECT CONTACT_ACTION_NR ACTION_NR, "
               +"                            JOIN_NO CUSTOMER_NO, "
               +"                                                 USERNAME USERNAME, "
               +"                                                   EVT_CREATE EVT_CREATE, "
               +"                                               CONTACT_TYPE_KEY ENTITY_VALUE, "
               +"                                102 NOVIS_ID "
               +"                                                FROM BSI_X_NOVIS_CONTACT_ACTION A "
               +"                            ) "
               +" SELECT DISTINCT DECODE( LOG.LOG_NR,NULL,N.ACTION_NR,LOG.LOG_NR), "
               +"      N.CUSTOMER_NO, "
               +"    DECODE(EJJ.EXT_JOIN_TYPE_UID, 108224, 318594, 318596), "
               +"   EJJ.JOIN_NR, "
               +"    N.USERNAME, "
               +"    COALESCE( LOG.EVT_OUT, N.EVT_CREATE,LAS.EVT_STATUS), "
               +"    N.ENTITY_VALUE, "
               +"    NOVIS_ENTITY_NAME.UC_UID, "
               +"    N.NOVIS_ID, "
               +"    NOVIS_NAME.UC_UID, "
               +"    S.STATUS_KEY, "
               +"    DECODE(STATUS.UC_UID ,NULL, (SELECT UC_UID FROM BSI_UC WHERE CODE_TYPE = 129962 AND EXT_KEY = DECODE(LAS.STATUS_UID, 129670  /*Ok*/ , '1', 129671  /*Failed*/ ,'2', 'X')),STATUS.UC_UID), "
               +"    COALESCE(S.EVT_STATUS, LAS.EVT_STATUS, N.EVT_CREATE), "
               +"    S.ERROR_KEY, "
               +"    ERROR.UC_UID, "
               +"    MEASURE.UC_UID, "
               +"    U.USER_NR,    LAS.MESSAGE, "
               +"    2000  FROM NOVIS N "
               +" LEFT OUTER JOIN BSI_X_NOVIS_ACTION_STATUS S "
               +" ON N.ACTION_NR = S.ACTION_NR "
               +" AND S.NOVIS_TYPE = N.NOVIS_ID LEFT OUTER JOIN BSI_X_NOVIS_LCM_ACTION_STATUS LAS "
               +" ON N.ACTION_NR = LAS.ACTION_NR "
               +" LEFT OUTER JOIN BSI_X_WEBSERVICE_LOG LOG ON N.ACTION_NR = LOG.SAMBA_CALL_NR "
               +" LEFT OUTER JOIN BSI_USER U "
               +" ON N.USERNAME = U.USERNAME "
               +" LEFT OUTER JOIN BSI_UC ERROR "
               +" ON ERROR.EXT_KEY = S.ERROR_KEY AND ERROR.CODE_TYPE =129946"
               +" LEFT OUTER JOIN BSI_UC STATUS "
               +" ON STATUS.EXT_KEY = COALESCE(S.STATUS_KEY, DECODE(LAS.STATUS_UID, 129670 /*Ok*/, '1', 129671 /*Failed*/,'2', 'X')) AND STATUS.CODE_TYPE =129962"
               +" LEFT OUTER JOIN BSI_UC MEASURE "
               +" ON MEASURE.EXT_KEY = S.ERROR_KEY AND MEASURE.CODE_TYPE =129963 "
               +" LEFT OUTER JOIN BSI_UC NOVIS_NAME "
               +" ON NOVIS_NAME.EXT_KEY = N.NOVIS_ID AND NOVIS_NAME.CODE_TYPE =129973"
               +" LEFT OUTER JOIN BSI_UC NOVIS_ENTITY_NAME"
               +" ON NOVIS_ENTITY_NAME.EXT_KEY = N.NOVIS_ID AND NOVIS_ENTITY_NAME.CODE_TYPE =129974"
               +" LEFT OUTER JOIN BSI_X_EXT_JOIN_JOIN EJJ "
               +" ON EJJ.JOIN_NO = N.CUSTOMER_NO"
)
public class BsiXNovisMonitoring extends AbstractPersistenceEntityWithSingleKey<LcmNovisMonitoringKey> implements IBsiXNovisMonitoring{

	// Serial version for Java serialization of this entity; keep it unchanged while serialized
	// instances must stay readable.
	private static final long serialVersionUID = 1L;

	// ENTITY_NAME_UID is the BSI_UC row of code type 129974 whose EXT_KEY equals the row's
	// NOVIS_ID, and it is null when no such code exists. The same NOVIS_ID also drives
	// getNovisNameUid through a different code type.
	@Override
	@Column(name = "ENTITY_NAME_UID")
	public Uid getEntityNameUid() {
		return (Uid) getPropertyImpl("entityNameUid");
	}
	
	// Mapping annotations sit on the getters, so JPA uses property access and calls these setters
	// when it loads a row; each setter stores into the same named property its getter reads.
	public void setEntityNameUid(Uid uid) {
		setPropertyImpl("entityNameUid", uid);
	}

    // ACTION_NR is the identifier. The view yields LOG.LOG_NR when a BSI_X_WEBSERVICE_LOG row
    // matched the action number through SAMBA_CALL_NR, and the source action number otherwise. For
    // example, action 500 with log row 77 surfaces as 77, while action 501 with no log row stays
    // 501. An action joined to several log rows therefore appears once per log number.
    @Id
    @Column(name = "ACTION_NR", nullable=false)
	@Override
    public LcmNovisMonitoringKey getKey() {
        return (LcmNovisMonitoringKey) getPropertyImpl("key");
    }
    public void setKey(LcmNovisMonitoringKey key) {
        setPropertyImpl("key", key);
    }

   // The customer key spans two columns, which the custom type DynamicDomainRootKey maps to the
   // key's typeId and key0 parts in the listed order. In the view, CUSTOMER_KEY0_NR is EJJ.JOIN_NR
   // from BSI_X_EXT_JOIN_JOIN, matched on JOIN_NO = CUSTOMER_NO. CUSTOMER_TYPE_ID is 318594 when
   // EXT_JOIN_TYPE_UID is 108224 and 318596 for any other value. With no matching join row, key0
   // is null while the DECODE still falls through to 318596.
   @Override
   @Columns(columns = {
    		@Column(name = "CUSTOMER_TYPE_ID"), 
            @Column(name = "CUSTOMER_KEY0_NR"), 
    })
	@ColumnPropertyNames(value = {"typeId", "key0"})
	@Type(type = "DynamicDomainRootKey")
    public ILegalEntityKey getCustomerKey() {
        return (ILegalEntityKey) getPropertyImpl("customerKey");
    }

    public void setCustomerKey(ILegalEntityKey customerKey) {
        setPropertyImpl("customerKey", customerKey);
    }
 
	// CUSTOMER_NO is taken straight from each source branch. The lock-candidate branch looks it up
	// as BSI_COMPANY.COMPANY_NO via COMPANY_NR, and the other branches read their CUSTOMER_NO or
	// JOIN_NO column. The same value is the join key used to find the customer key.
	@Override
 	@Column(name = "CUSTOMER_NO")
	public String getCustomerNo(){
		return (String) getPropertyImpl("customerNo");
	}
	
	public void setCustomerNo(String customerNo){
		setPropertyImpl("customerNo", customerNo);
	}
	
	// ENTITY_VALUE is one string per branch: a raw column such as INVOICE_NO, PRODUCT or
	// CONNECTION_ADDRESS, null for lock candidates, or a built text. The pay-flag branch
	// concatenates three flags and uses '-' for nulls, so flags 'Y', null, 'N' give 'IS_VAT_WAIVER
	// Y IS_LOCKED - IS_COLLECTION N'. The purge branch lists the action's INITIAL_PRODUCT_NO
	// values sorted and joined by ', ', so products 30 and 10 give '10, 30', and the result is
	// null when none exist.
	@Override
	@Column(name = "ENTITY_VALUE")
	public String getEntityValue() {
		return (String) getPropertyImpl("entityValue");
	}
	
	public void setEntityValue(String entityValue) {
		setPropertyImpl("entityValue", entityValue);
	}

	// ERROR_KEY comes only from BSI_X_NOVIS_ACTION_STATUS, matched on both action number and
	// NOVIS_ID. It is null for actions that have only an LCM status row or no status row.
	@Override
	@Column(name = "ERROR_KEY")
	public String getErrorKey() {
		return (String) getPropertyImpl("errorKey");
	}
	
	public void setErrorKey(String key) {
		setPropertyImpl("errorKey", key);
	}

	// The error message code is the BSI_UC row of code type 129946 whose EXT_KEY equals ERROR_KEY;
	// a null ERROR_KEY never matches in SQL, so this stays null.
	@Override
	@Column(name = "ERROR_MESSAGE_UID")
	public Uid getErrorMessageUid() {
		return (Uid) getPropertyImpl("errorMessageUid");
	}
	
	public void setErrorMessageUid(Uid uid) {
		setPropertyImpl("errorMessageUid", uid);
	}
	
	// EVT_CREATE is the first non-null of the web-service log's EVT_OUT, the branch's own
	// EVT_CREATE and the LCM status time. Web-service rows carry no creation time of their own, so
	// they fall back to the log or LCM status time.
	@Override
	@Column(name = "EVT_CREATE")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getEvtCreate() {
		return (Date) getPropertyImpl("evtCreate");
	}
	
	public void setEvtCreate(Date date) {
		setPropertyImpl("evtCreate", date);
	}
	
	// EVT_STATUS prefers the action-status time, then the LCM status time, then the branch's
	// creation time. This reverses the order of the last two compared with getEvtCreate, so an
	// action without any status row reports its branch creation time here.
	@Override
	@Column(name = "EVT_STATUS")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getEvtStatus() {
		return (Date) getPropertyImpl("evtStatus");
	}
	
	public void setEvtStatus(Date date) {
		  setPropertyImpl("evtStatus", date);
	}
	
	// MEASURE_UID is looked up with the same ERROR_KEY as the error message but in code type
	// 129963, so one error key can resolve to both an error code and a measure code.
	@Override
	@Column(name = "MEASURE_UID")
	public Uid getMeasureUid() {
		return (Uid) getPropertyImpl("measureUid");
	}
	
	public void setMeasureUid(Uid uid) {
		setPropertyImpl("measureUid", uid);
	}

	// MESSAGE is copied from BSI_X_NOVIS_LCM_ACTION_STATUS, joined on action number alone, and is
	// null when no such row exists.
	@Override
	@Column(name = "MESSAGE")
	public String getMessage() {
		return (String) getPropertyImpl("message");
	}
	
	public void setMessage(String value) {
		  setPropertyImpl("message", value);
	}

	// NOVIS_ID is the literal each CTE branch assigns to its source table, or the NOVIS_TYPE
	// column for web-service data. It keys both name-code lookups and the match against
	// BSI_X_NOVIS_ACTION_STATUS.NOVIS_TYPE.
	@Override
	@Column(name = "NOVIS_ID")
	public Long getNovisId() {
		return (Long) getPropertyImpl("novisId");
	}
	
	public void setNovisId(Long novisId) {
		  setPropertyImpl("novisId", novisId);
	}

	// The name code is the BSI_UC row of code type 129973 whose EXT_KEY equals NOVIS_ID.
	@Override
	@Column(name = "NOVIS_NAME_UID")
	public Uid getNovisNameUid() {
		return (Uid) getPropertyImpl("novisNameUid");
	}
	
	public void setNovisNameUid(Uid uid) {
		setPropertyImpl("novisNameUid", uid);
	}
	
	// STATUS_KEY holds only the action-status table's key; the LCM status never feeds this column,
	// although it does feed getStatusUid.
	@Override
	@Column(name = "STATUS_KEY")
	public String getStatusKey() {
		return (String) getPropertyImpl("statusKey");
	}
	
	public void setStatusKey(String key) {
		setPropertyImpl("statusKey", key);
	}
	 
	// STATUS_UID is the code of type 129962 whose EXT_KEY is STATUS_KEY. Without a STATUS_KEY, the
	// key is derived from the LCM status: the two commented values map to '1' and '2', and
	// anything else, including a missing LCM row, maps to 'X'. When that join finds no code, the
	// select falls back to a scalar subquery over the same code type keyed only by the LCM-derived
	// value, and that subquery must return at most one row.
	@Override
	@Column(name = "STATUS_UID")
	public Uid getStatusUid() {
		return (Uid) getPropertyImpl("statusUid");
	}
	
	public void setStatusUid(Uid uid) {
		setPropertyImpl("statusUid", uid);
	}

	// USER_NR is found by matching the branch's USERNAME against BSI_USER. Lock-candidate rows
	// carry no user name, so this join yields null for them.
	@Override
	@Column(name = "USER_NR", nullable=false)
	public UserKey getUserKey() {
		return (UserKey) getPropertyImpl("userKey");
	}
	
	public void setUserKey(UserKey key) {
		setPropertyImpl("userKey", key);
	}
	
	// USERNAME is the raw name from the source branch, and it stays available even when no
	// BSI_USER row matches it.
	@Override
	@Column(name = "USERNAME")
	public String getUsername() {
		return (String) getPropertyImpl("username");
	}
	
	public void setUsername(String username) {
		setPropertyImpl("username", username);
	}

}
