/*
 * Maps a read-only view entity holding advisory statuses, with one row per company and external
 * join whose advisory status uid is above zero. Each row carries the status text in four languages
 * and the name of the source system. Each getter reads, and each setter writes, a named property
 * slot of the Scout base entity. The JPA column annotations on the getters bind those slots to the
 * view's columns, and BsiXAdvisoryStatus_ holds the same property names as constants for queries.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.advisor.LcmAdvisoryStatusKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * Immutable makes Hibernate treat instances as read-only, so changes made through the setters are
 * not written back. The view's column list is matched to the select expressions by position:
 * ROWNUM becomes ADVISORY_STATUS_NR, the DECODE result becomes SOURCE_SYSTEM, and the four
 * bsiutl_uctext calls become the DE, FR, IT and EN texts in that order, so both lists must be
 * reordered together. The DECODE has no default branch, so an interface uid outside the listed
 * ones yields a null source system.
 */
@Entity
@Immutable
@DatabaseView(columns = {"ADVISORY_STATUS_NR", "JOIN_NO", "SOURCE_SYSTEM", "ADVISORY_STATUS_UID", "ADVISORY_STATUS_DE", "ADVISORY_STATUS_FR", "ADVISORY_STATUS_IT", "ADVISORY_STATUS_EN", "DTYPE"}, sqlSelect=
		"SELECT ROWNUM, "+
		"       ejj.join_no, "+
		"       DECODE(ej.interface_uid, 108187, 'SAMBA', 108205, 'DSMP', 117306, 'LCM',131309, 'KuBa_Firma', 131310, 'KuBa_Person'), "+
		"       c.x_advisory_status_uid, "+
		"       bsiutl_uctext(x_advisory_status_uid, 246), "+
		"       bsiutl_uctext(x_advisory_status_uid, 7770), "+
		"       bsiutl_uctext(x_advisory_status_uid, 7771), "+
		"       bsiutl_uctext(x_advisory_status_uid, 1303), "+
		"       c.dtype "+
		"FROM "+
		"bsi_company c "+
		"JOIN bsi_x_ext_join_join ejj ON ejj.join_nr = c.company_nr "+
		"JOIN bsi_x_ext_join ej on ej.ext_join_nr = ejj.ext_join_nr and ej.ext_join_type_uid = ejj.ext_join_type_uid "+
		"WHERE X_ADVISORY_STATUS_UID > 0") 

@Table(name = "BSI_X_ADVISORY_STATUS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public class BsiXAdvisoryStatus extends AbstractPersistenceEntityWithSingleKey<LcmAdvisoryStatusKey> implements IBsiXAdvisoryStatus {
	private static final long serialVersionUID = 1L;

	public BsiXAdvisoryStatus() {
	}
	
	
	// The key is the row number from the view's select, so it numbers rows in the order that query
	// returns them rather than coming from a stored column.
	@Id
	@Column(name = "ADVISORY_STATUS_NR", nullable = false)
	@Override
	public LcmAdvisoryStatusKey getKey(){
		return (LcmAdvisoryStatusKey) getPropertyImpl("key");
	}
	
	@Override
	public void setKey(LcmAdvisoryStatusKey key){
		setPropertyImpl("key", key);
	}
	@Override
	@Column(name = "ADVISORY_STATUS_DE", length = 250)
	public String getAdvisoryStatusDe(){
		return (String) getPropertyImpl("advisoryStatusDe");
	}
	@Override
	public void setAdvisoryStatusDe(String advisoryStatusDe){
		setPropertyImpl("advisoryStatusDe", advisoryStatusDe);
	}
	@Override
	@Column(name = "ADVISORY_STATUS_EN", length = 250)
	public String getAdvisoryStatusEn(){
		return (String) getPropertyImpl("advisoryStatusEn");
	}
	@Override
	public void setAdvisoryStatusEn(String advisoryStatusEn){
		setPropertyImpl("advisoryStatusEn", advisoryStatusEn);
	}
	@Override
	@Column(name = "ADVISORY_STATUS_FR", length = 250)
	public String getAdvisoryStatusFr(){
		return (String) getPropertyImpl("advisoryStatusFr");
	}
	@Override
	public void setAdvisoryStatusFr(String advisoryStatusFr){
		setPropertyImpl("advisoryStatusFr", advisoryStatusFr);
	}
	@Override
	@Column(name = "ADVISORY_STATUS_IT", length = 250)
	public String getAdvisoryStatusIt(){
		return (String) getPropertyImpl("advisoryStatusIt");
	}
	@Override
	public void setAdvisoryStatusIt(String advisoryStatusIt){
		setPropertyImpl("advisoryStatusIt", advisoryStatusIt);
	}
	@Override
	@Type(type="Uid_117398")
	@Column(name = "ADVISORY_STATUS_UID")
	public Uid getAdvisoryStatusUid(){
		return (Uid) getPropertyImpl("advisoryStatusUid");
	}
	@Override
	public void setAdvisoryStatusUid(Uid advisoryStatusUid){
		setPropertyImpl("advisoryStatusUid", advisoryStatusUid);
	}
	// Holds the company's external join number, taken from ejj.join_no in the view.
	@Override
	@Column(name = "JOIN_NO", length = 60)
	public String getCustomerJoinNo(){
		return (String) getPropertyImpl("customerJoinNo");
	}
	@Override
	public void setCustomerJoinNo(String customerJoinNo){
		setPropertyImpl("customerJoinNo", customerJoinNo);
	}
	@Override
	@Column(name = "SOURCE_SYSTEM", length = 60)
	public String getSourceSystem(){
		return (String) getPropertyImpl("sourceSystem");
	}
	@Override
	public void setSourceSystem(String sourceSystem){
		setPropertyImpl("sourceSystem", sourceSystem);
	}
}
