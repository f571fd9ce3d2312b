/*
 * Read-only entity over a database view that gathers action rows from many source tables into one
 * monitoring row per action, or per web-service log entry when one exists. The view's WITH block
 * unions each source into the same six columns with its own NOVIS_ID. The main query then
 * left-joins status, log, user, code and customer-join tables onto that union. Each getter maps
 * one output column of that query, and Hibernate treats the entity as immutable, so it serves
 * reading. Changing a select item means changing the columns list and the matching getter
 * together.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisMonitoringKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * Each branch of the NOVIS union must yield ACTION_NR, CUSTOMER_NO, USERNAME, EVT_CREATE,
 * ENTITY_VALUE and NOVIS_ID in that order, since UNION ALL matches by position. The web-service
 * branch takes NOVIS_ID from its NOVIS_TYPE column, while every other branch uses a literal. The
 * main query's select items carry no aliases, so the columns array names them by position and the
 * two lists must stay in step, ending with the constant 2000 that equals the discriminator value.
 * SELECT DISTINCT collapses identical rows. The lock-candidate branch inner-joins BSI_COMPANY and
 * keeps only two status uids, so a candidate without a company row does not appear.
 */
@Immutable
@DatabaseView(sqlSelect =
    " WITH NOVIS AS " +
    " ( "+

    /*Web service data*/
    " SELECT WS.SAMBA_CALL_NR ACTION_NR," +                              // ACTION_NR
      " WS.CUSTOMER_NO CUSTOMER_NO," +                                   // CUSTOMER_NO
      " WS.USERNAME USERNAME," +                                         // USERNAME
      " NULL EVT_CREATE," +                                              // EVT_CREATE
      " WS.VALUE ENTITY_VALUE," +                                        // ENTITY_VALUE
      " WS.NOVIS_TYPE NOVIS_ID" +                                        // NOVIS_ID
      " FROM BSI_X_NOVIS_WS_DATA WS" +
    " UNION ALL " +

    /*Lock Candidate*/
    " SELECT SLC.SAMBA_LOCK_CANDIDATE_NR ACTION_NR," +                    // ACTION_NR
      " C.COMPANY_NO CUSTOMER_NO," +                                      // CUSTOMER_NO
      " NULL USERNAME," +                                                 // USERNAME
      " SLC.EVT_DATE EVT_CREATE," +                                       // EVT_CREATE
      " NULL ENTITY_VALUE," +                                         // ENTITY_VALUE
      " 406 NOVIS_ID" +                                                   // NOVIS_ID
    " FROM BSI_X_SAMBA_LOCK_CANDIDATE SLC" +
    " JOIN BSI_COMPANY C ON C.COMPANY_NR = SLC.COMPANY_NR" +
    " WHERE SLC.STATUS_UID in (138431,138423)" +
    " UNION ALL " +

    /*AD Star*/
    " SELECT AD_STAR_ACTION_NR ACTION_NR," +                            // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " CONNECTION_ADDRESS ENTITY_VALUE," +                              // ENTITY_VALUE
      " 4 NOVIS_ID" +                                                    // NOVIS_ID
      " FROM BSI_X_NOVIS_AD_STAR_ACTION" +
    " UNION ALL " +

    /*Create Offer*/
    " SELECT TO_NUMBER(NOVIS_ACTION_NO) ACTION_NR," +                    // ACTION_NR
      " CUSTOMER_NO CUSTOMER_NO," +                                      // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " PRODUCT ENTITY_VALUE," +                                         // ENTITY_VALUE
      " 200 NOVIS_ID" +                                                  // NOVIS_ID
      " FROM BSI_X_NOVIS_CREATE_OFFER" +
    " UNION ALL " +

    /*Letter Channel*/
    " SELECT LETTER_CHANNEL_ACTION_NR ACTION_NR," +                      // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " LETTERCHANNEL ENTITY_VALUE," +                                   // ENTITY_VALUE
      " 5 NOVIS_ID" +                                                    // NOVIS_ID
      " FROM BSI_X_NOVIS_LETTER_CHAN_ACTION" +
    " UNION ALL " +

    /*Customer Data Payment Flag*/
    " SELECT CUST_DATA_ACTION_NR ACTION_NR," +                           // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " 'IS_VAT_WAIVER ' || nvl(IS_VAT_WAIVER, \'-\') || \' IS_LOCKED \' || nvl(IS_LOCKED, \'-\') || \' IS_COLLECTION \' || " +
      " nvl(IS_COLLECTION, \'-\') ENTITY_VALUE," +                                   // ENTITY_VALUE
      " 115 NOVIS_ID" +                                                 // NOVIS_ID
      " FROM BSI_X_NOVIS_CUST_DATA_PAY_FLAG" +
    " UNION ALL " +

    /*List Type*/
    " SELECT LISTTYPE_ACTION_NR ACTION_NR," +                            // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " CONNECTION_ADDRESS ENTITY_VALUE," +                              // ENTITY_VALUE
      " 104 NOVIS_ID" +                                                  // NOVIS_ID
    " FROM BSI_X_NOVIS_LISTTYPE_ACTION" +
    " UNION ALL " +

    /*Modify Entry no*/
    " SELECT MODIFY_ENTRY_NR ACTION_NR," +                               // ACTION_NR
      " CUSTOMER_NO CUSTOMER_NO," +                                      // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " ENTRY_NO ENTITY_VALUE," +                                        // ENTITY_VALUE
      " 112 NOVIS_ID" +                                                  // NOVIS_ID
      " FROM BSI_X_NOVIS_MODIFY_ENTRY" +
    " UNION ALL " +

    /*Overdue Block*/
    " SELECT NOVIS_OVERDUE_BLOCK_ACTION_NR ACTION_NR," +                 // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " INVOICE_NO ENTITY_VALUE," +                                      // ENTITY_VALUE
      " 108 NOVIS_ID" +                                                  // NOVIS_ID
      " FROM BSI_X_NOVIS_OVERDUE_BLK_ACTION" +
    " UNION ALL " +

    /*Reverse Invoice*/
    " SELECT REVERSE_INVOICE_ACTION_NR ACTION_NR," +                    // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                         // CUSTOMER_NO
      " USERNAME USERNAME," +                                           // USERNAME
      " EVT_CREATE EVT_CREATE," +                                       // EVT_CREATE
      " INVOICE_NO ENTITY_VALUE," +                                     // ENTITY_VALUE
      " 107 NOVIS_ID" +                                                 // NOVIS_ID
      " FROM BSI_X_NOVIS_REV_INVOICE_ACTION" +
    " UNION ALL " +

    /*Send Invoice*/
    " SELECT SEND_INVOICE_ACTION_NR ACTION_NR," +                        // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " INVOICE_NO ENTITY_VALUE," +                                      // ENTITY_VALUE
      " 106 NOVIS_ID" +                                                  // NOVIS_ID
      " FROM BSI_X_NOVIS_SEND_INVOICE" +
    " UNION ALL " +

    /*Send Letter*/
    " SELECT SEND_LETTER_ACTION_NR ACTION_NR," +                         // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                          // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " LETTER_TYPE_KEY ENTITY_VALUE," +                                 // ENTITY_VALUE
      " 101 NOVIS_ID" +                                                  // NOVIS_ID
      " FROM BSI_X_NOVIS_SEND_LETTER_ACTION" +
    " UNION ALL " +

    /*Update entry overview*/
    " SELECT TO_NUMBER(NOVIS_ACTION_NO) ACTION_NR," +                    // ACTION_NR
      " CUSTOMER_NO CUSTOMER_NO," +                                       // CUSTOMER_NO
      " USERNAME USERNAME," +                                            // USERNAME
      " EVT_CREATE EVT_CREATE," +                                        // EVT_CREATE
      " ENTRY_NO ENTITY_VALUE," +                                        // ENTITY_VALUE
      " 201 NOVIS_ID" +                                                  // NOVIS_ID
      " FROM BSI_X_NOVIS_UPD_ENTRY_OVERVIEW" +
    " UNION ALL " +

    /*Purge Product Action*/

    " SELECT PURGE_ENTRY_ACTION_NR ACTION_NR," +                        // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                         // CUSTOMER_NO
      " USERNAME USERNAME," +                                           // USERNAME
      " EVT_CREATE EVT_CREATE," +                                       // EVT_CREATE
      "(SELECT LISTAGG(P.INITIAL_PRODUCT_NO,', ') WITHIN GROUP ( " +
    "    ORDER BY P.INITIAL_PRODUCT_NO) " +
      " FROM BSI_X_NOVIS_PRODUCT_TO_PURGE P " +
    " WHERE A.PURGE_ENTRY_ACTION_NR = P.PURGE_ENTRY_ACTION_NR " +
    " ) ENTITY_VALUE," +                                                // ENTITY_VALUE
      " 110 NOVIS_ID" +                                                 // NOVIS_ID
    " FROM BSI_X_NOVIS_PURGE_PROD_ACTION A" +
    " UNION ALL " +

    /*Contact Action*/
    " SELECT CONTACT_ACTION_NR ACTION_NR," +                        // ACTION_NR
      " JOIN_NO CUSTOMER_NO," +                                     // CUSTOMER_NO
      " USERNAME USERNAME," +                                       // USERNAME
      " EVT_CREATE EVT_CREATE," +                                   // EVT_CREATE
      " CONTACT_TYPE_KEY ENTITY_VALUE," +                                         // ENTITY_VALUE
      " 102 NOVIS_ID" +                                             // NOVIS_ID
      " FROM BSI_X_NOVIS_CONTACT_ACTION A" +
    " )" +

    /*MAIN QUERY*/
    " SELECT DISTINCT DECODE( LOG.LOG_NR,NULL,N.ACTION_NR,LOG.LOG_NR), " +    // KEY
        " N.CUSTOMER_NO," +                                                   // CUSTOMER_NO
        " DECODE(EJJ.EXT_JOIN_TYPE_UID, 108224, 318594, 318596)," +                                               // CUSTOMER_TYPE_ID
        " EJJ.JOIN_NR," +                                                                                         // CUSTOMER_KEY0_NR
        " N.USERNAME," +                                                     // USERNAME
        " COALESCE( LOG.EVT_OUT, N.EVT_CREATE,LAS.EVT_STATUS)," +                            // EVT_CREATE
        " N.ENTITY_VALUE," +                                                 // ENTITY_VALUE
        " NOVIS_ENTITY_NAME.UC_UID," +                                       // ENTITY_NAME_UID
        " N.NOVIS_ID," +                                                     // NOVIS_ID
        " NOVIS_NAME.UC_UID," +                                              // NOVIS_NAME_UID
        " S.STATUS_KEY," +                                                   // STATUS_KEY
        " DECODE(STATUS.UC_UID ,NULL, " +
        " (SELECT UC_UID FROM BSI_UC WHERE CODE_TYPE = 129962 AND EXT_KEY = DECODE(LAS.STATUS_UID, 129670 " +
        " /*Ok*/ , \'1\'," +
        " 129671 " +
        " /*Failed*/ ,\'2\', \'X\')),STATUS.UC_UID)," +                                  // STATUS_UID
        " COALESCE(S.EVT_STATUS, LAS.EVT_STATUS, N.EVT_CREATE)," +           // EVT_STATUS value can be null
        " S.ERROR_KEY," +                                                    // ERROR_KEY
        " ERROR.UC_UID," +                                                   // ERROR_MESSAGE_UID
        " MEASURE.UC_UID," +                                                 // MEASURE_UID
        " U.USER_NR," +                                                      // USER_NR
        " LAS.MESSAGE," +                                                    // MESSAGE
        " 2000" +                                                            // DTYPE
    " FROM NOVIS N" +
    " LEFT OUTER JOIN BSI_X_NOVIS_ACTION_STATUS S " +
        " ON N.ACTION_NR = S.ACTION_NR" +
        " AND S.NOVIS_TYPE = N.NOVIS_ID" +
    " LEFT OUTER JOIN BSI_X_NOVIS_LCM_ACTION_STATUS LAS " +
        " ON N.ACTION_NR = LAS.ACTION_NR" +
    " LEFT OUTER JOIN BSI_X_WEBSERVICE_LOG LOG ON N.ACTION_NR = LOG.SAMBA_CALL_NR" +
    " LEFT OUTER JOIN BSI_USER U " +
        " ON N.USERNAME = U.USERNAME" +
    " LEFT OUTER JOIN BSI_UC ERROR " +
        " ON ERROR.EXT_KEY = S.ERROR_KEY AND ERROR.CODE_TYPE =129946" +
    " LEFT OUTER JOIN BSI_UC STATUS " +
        " ON STATUS.EXT_KEY = COALESCE(S.STATUS_KEY, DECODE(LAS.STATUS_UID, 129670 /*Ok*/, \'1\'," +
        " 129671 /*Failed*/,\'2\', \'X\')) AND STATUS.CODE_TYPE =129962" +
    " LEFT OUTER JOIN BSI_UC MEASURE " +
        " ON MEASURE.EXT_KEY = S.ERROR_KEY AND MEASURE.CODE_TYPE =129963" +
    " LEFT OUTER JOIN BSI_UC NOVIS_NAME " +
        " ON NOVIS_NAME.EXT_KEY = N.NOVIS_ID AND NOVIS_NAME.CODE_TYPE =129973" +
    " LEFT OUTER JOIN BSI_UC NOVIS_ENTITY_NAME " +
        " ON NOVIS_ENTITY_NAME.EXT_KEY = N.NOVIS_ID AND NOVIS_ENTITY_NAME.CODE_TYPE =129974" +
        " LEFT OUTER JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.JOIN_NO = N.CUSTOMER_NO"
    ,
    columns = {
        "ACTION_NR",
        "CUSTOMER_NO",
        "CUSTOMER_TYPE_ID",
        "CUSTOMER_KEY0_NR",
        "USERNAME",
        "EVT_CREATE",
        "ENTITY_VALUE",
        "ENTITY_NAME_UID",
        "NOVIS_ID",
        "NOVIS_NAME_UID",
        "STATUS_KEY",
        "STATUS_UID",
        "EVT_STATUS",
        "ERROR_KEY",
        "ERROR_MESSAGE_UID",
        "MEASURE_UID",
        "USER_NR",
        "MESSAGE",
        "DTYPE"
    })
@Table(name = "BSI_X_NOVIS_MONITORING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXNovisMonitoring extends IPersistenceEntity<LcmNovisMonitoringKey> {

    // ACTION_NR holds DECODE(LOG.LOG_NR, NULL, N.ACTION_NR, LOG.LOG_NR). That is the log number
    // when BSI_X_WEBSERVICE_LOG has a row whose SAMBA_CALL_NR equals the action number, and the
    // action number itself otherwise. An action with two log rows therefore appears twice under
    // two keys, and an action with no log row appears once, keyed by its action number.
    @Override
  @Id
  @Column(name = "ACTION_NR", nullable = false)
    public LcmNovisMonitoringKey getKey();

  // Taken straight from the source row: C.COMPANY_NO for lock candidates, JOIN_NO or CUSTOMER_NO
  // for the others. It also drives the join to BSI_X_EXT_JOIN_JOIN that yields the customer key.
  @Column(name = "CUSTOMER_NO")
    public String getCustomerNo();

  // Built from two view columns mapped onto the key's typeId and key0 properties. CUSTOMER_TYPE_ID
  // is 318594 when the matched EXT_JOIN_TYPE_UID is 108224 and 318596 otherwise. That includes the
  // case where no BSI_X_EXT_JOIN_JOIN row matches, because DECODE falls to its default on NULL;
  // CUSTOMER_KEY0_NR is then null while the type id is still set.
  @Columns(columns = {@Column(name = "CUSTOMER_TYPE_ID"), @Column(name = "CUSTOMER_KEY0_NR") })
  @ColumnPropertyNames({"typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
    public ILegalEntityKey getCustomerKey();

  // Comes from the source row and is NULL for lock candidates; it is also the value joined to
  // BSI_USER for the user number.
  @Column(name = "USERNAME")
    public String getUsername();

  // COALESCE picks the web-service log's EVT_OUT first, then the source row's EVT_CREATE, then
  // LAS.EVT_STATUS. Lock candidates supply EVT_DATE here, and web-service data supplies NULL, so
  // those rows rely on the log or status time.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
    public Date getEvtCreate();

  // Content depends on the branch: an address, product, invoice, entry, letter or contact key, or
  // a built string. The payment-flag branch writes each flag after its name, with '-' for NULL, so
  // IS_VAT_WAIVER 'Y' and two NULL flags give 'IS_VAT_WAIVER Y IS_LOCKED - IS_COLLECTION -'. The
  // purge branch joins the action's INITIAL_PRODUCT_NO values, sorted, with ', ', so 'B' and 'A'
  // become 'A, B'; it is NULL when the action has no products. Lock candidates always give NULL.
  @Column(name = "ENTITY_VALUE")
    public String getEntityValue();

  // Code uid whose EXT_KEY equals NOVIS_ID under code type 129974, or null when no such code
  // exists.
  @Column(name = "ENTITY_NAME_UID")
    public Uid getEntityNameUid();

  // Identifies the source branch of the row. It also restricts the BSI_X_NOVIS_ACTION_STATUS join,
  // so a status row attaches only when both its action number and its NOVIS_TYPE equal this row's
  // values.
  @Column(name = "NOVIS_ID")
    public Long getNovisId();

  // Same lookup by NOVIS_ID as the entity name uid, but under code type 129973.
  @Column(name = "NOVIS_NAME_UID")
    public Uid getNovisNameUid();

  // Raw S.STATUS_KEY, null whenever no BSI_X_NOVIS_ACTION_STATUS row matched, even when STATUS_UID
  // was derived from the LCM action status.
  @Column(name = "STATUS_KEY")
    public String getStatusKey();

  // Resolved under code type 129962 from COALESCE(S.STATUS_KEY, mapped LAS.STATUS_UID). The
  // mapping turns 129670 (Ok) into '1', 129671 (Failed) into '2', and anything else, NULL
  // included, into 'X'. Example: with no S row and LAS.STATUS_UID 129671, the EXT_KEY looked up is
  // '2'. When that join finds no code, for instance because S.STATUS_KEY has no matching code, the
  // scalar subquery looks up the mapped LAS key alone. If that also finds nothing, the value is
  // null.
  @Column(name = "STATUS_UID")
    public Uid getStatusUid();

  // Falls back from S.EVT_STATUS to LAS.EVT_STATUS to the source row's EVT_CREATE, so it is set
  // whenever any of the three is; the last fallback ignores the log time used for EVT_CREATE.
  @Column(name = "EVT_STATUS")
  @Temporal(TemporalType.TIMESTAMP)
    public Date getEvtStatus();

  // Raw S.ERROR_KEY, null without a matching status row.
  @Column(name = "ERROR_KEY")
    public String getErrorKey();

  // Code uid matching ERROR_KEY under code type 129946.
  @Column(name = "ERROR_MESSAGE_UID")
    public Uid getErrorMessageUid();

  // Looked up from the same ERROR_KEY but under code type 129963, so the message and the measure
  // resolve independently.
  @Column(name = "MEASURE_UID")
    public Uid getMeasureUid();

  // USER_NR comes from a left join on USERNAME against BSI_USER. It is null when no user has that
  // name, as for every lock-candidate row, whose USERNAME is NULL.
  @Column(name = "USER_NR", nullable = false)
    public UserKey getUserKey();

  // LAS.MESSAGE, null when no LCM action status row shares the action number.
  @Column(name = "MESSAGE")
        public String getMessage();

}
