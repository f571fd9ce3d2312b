/*
 * Maps a read-only view that lists the advisory status of each company linked to an external join,
 * with the status text in four language columns. The view SQL joins bsi_company to the external
 * join tables and keeps only companies whose status uid is above zero. It labels each row's source
 * system by mapping the interface uid through DECODE. The entity is marked immutable, so the
 * setters only change objects in memory and Hibernate does not write those changes back.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.advisor.LcmAdvisoryStatusKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * ROWNUM supplies ADVISORY_STATUS_NR, so the key is the row's position in this query's result
 * rather than a stored identifier, and it can differ between reads. The columns array names the
 * view's columns in the same order as the select expressions below, so adding a column means
 * adding it at the same position in both.
 */
@Table(name = "BSI_X_ADVISORY_STATUS")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@DatabaseView(
    columns = {
    		"ADVISORY_STATUS_NR",
    		"JOIN_NO",
    		"SOURCE_SYSTEM",
    		"ADVISORY_STATUS_UID",
    		"ADVISORY_STATUS_DE",
    		"ADVISORY_STATUS_FR",
    		"ADVISORY_STATUS_IT",
    		"ADVISORY_STATUS_EN",
    		"DTYPE"    		
    	},  sqlSelect = 
    	"SELECT ROWNUM, " +
       "       ejj.join_no, " +
       "       DECODE(ej.interface_uid, 108187, 'SAMBA', 108205, 'DSMP', 117306, 'LCM',131309, 'KuBa_Firma', 131310, 'KuBa_Person'), " +
       "       c.x_advisory_status_uid, " +
       "       bsiutl_uctext(x_advisory_status_uid, 246), " +
       "       bsiutl_uctext(x_advisory_status_uid, 7770), " +
       "       bsiutl_uctext(x_advisory_status_uid, 7771), " +
       "       bsiutl_uctext(x_advisory_status_uid, 1303), " +
       "       c.dtype " +
       "FROM bsi_company c " +
       "JOIN bsi_x_ext_join_join ejj ON ejj.join_nr = c.company_nr " +
       "JOIN bsi_x_ext_join ej on ej.ext_join_nr = ejj.ext_join_nr and ej.ext_join_type_uid = ejj.ext_join_type_uid " +
       "WHERE X_ADVISORY_STATUS_UID > 0"
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")

@Immutable
public interface IBsiXAdvisoryStatus extends IPersistenceEntity<LcmAdvisoryStatusKey> {

  // Holds the ROWNUM value, so it only tells apart the rows of one result.
  @Id
	@Column(name = "ADVISORY_STATUS_NR", nullable = false)
	LcmAdvisoryStatusKey getKey();
	void setKey(LcmAdvisoryStatusKey key);
	
  @Column(name = "JOIN_NO", length = 60)
  String getCustomerJoinNo();
  void setCustomerJoinNo(String customerJoinNo);

  @Column(name = "SOURCE_SYSTEM", length = 60)
  String getSourceSystem();
  void setSourceSystem(String sourceSystem);

  // The view's WHERE clause drops rows whose status uid is zero, negative or null, so every value
  // read here is positive.
  @Column(name = "ADVISORY_STATUS_UID")
  @Type(type = "Uid_117398")
  Uid getAdvisoryStatusUid();
  void setAdvisoryStatusUid(Uid advisoryStatusUid);

  // All four language texts come from ADVISORY_STATUS_UID through the same database function,
  // called with a different second argument for each column.
  @Column(name = "ADVISORY_STATUS_DE", length = 250)
  String getAdvisoryStatusDe();
  void setAdvisoryStatusDe(String advisoryStatusDe);

  @Column(name = "ADVISORY_STATUS_FR", length = 250)
  String getAdvisoryStatusFr();
  void setAdvisoryStatusFr(String advisoryStatusFr);

  @Column(name = "ADVISORY_STATUS_IT", length = 250)
  String getAdvisoryStatusIt();
  void setAdvisoryStatusIt(String advisoryStatusIt);

  @Column(name = "ADVISORY_STATUS_EN", length = 250)
  String getAdvisoryStatusEn();
  void setAdvisoryStatusEn(String advisoryStatusEn);
}
