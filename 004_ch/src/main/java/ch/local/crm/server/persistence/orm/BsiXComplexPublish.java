/*
 * Maps one row of BSI_X_COMPLEX_PUBLISH to a persistence entity whose values live in the base
 * class's property store. Each getter reads, and each setter writes, through getPropertyImpl or
 * setPropertyImpl under a fixed property name, and the annotations on the getters tell the ORM
 * which column each name maps to. A row holds a publish timestamp, a job run key, an external join
 * key, a join number and a processed flag. EXT_JOIN_TYPE_UID and JOIN_NR are each used by two
 * mappings, so the read-only joinKey follows what extJoinKey and joinNr write.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator, and rows of this class carry the
 * value 2000. Index X1 covers the processed flag together with the two columns behind joinKey, X2
 * covers the publish time and X3 covers the job run.
 */
@Table(name="BSI_X_COMPLEX_PUBLISH")
@DatabaseIndexes(
indexes = {
				@DatabaseIndex(name="BSI_X_COMPLEX_PUBLISHX1", columnNames={"IS_PROCESSED","EXT_JOIN_TYPE_UID","JOIN_NR"}),
				@DatabaseIndex(name="BSI_X_COMPLEX_PUBLISHX2", columnNames={"EVT_PUBLISH"}),
				@DatabaseIndex(name="BSI_X_COMPLEX_PUBLISHX3", columnNames={"JOB_RUN_NR"})
				}
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)

      
    @DiscriminatorColumn(name="DTYPE",
                         discriminatorType=DiscriminatorType.INTEGER)
    @DiscriminatorValue(value="2000")
@Entity
public class BsiXComplexPublish extends AbstractPersistenceEntityWithPrimitiveKey  implements IBsiXComplexPublish{
	private static final long serialVersionUID = 1L; 

 



		// The ORM assigns the key on persist from the sequence BSI_X_COMPLEX_PUBLISH_SEQ, which
		// starts at 1 and steps by 1.
		@Override
		@Id
		@Column(name = "COMPLEX_PUBLISH_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		@GenericGenerator(
			name = "PrimitiveKeySequence",
			strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator",
			parameters = {@Parameter(name = "sequence_name", value = "BSI_X_COMPLEX_PUBLISH_SEQ"),
			@Parameter(name = "initial_value", value = "1"),
			@Parameter(name = "increment_size", value = "1")})
		@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PrimitiveKeySequence")
		public long getKey() {
			// An entity that is not yet persisted has no stored key, so the getter returns 0
			// instead of failing to unbox null.
			Long val = (Long) getPropertyImpl("key");
			return val==null ? 0 : val;
		}
		@Override
		public void setKey(long key) {
			setPropertyImpl("key",key);
		}

	 






		@Override
		@Column(name = "EVT_PUBLISH", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		@Temporal(TemporalType.TIMESTAMP)
		public Date getEvtPublish() {
			return (Date) getPropertyImpl("evtPublish");
		}
		@Override
		public void setEvtPublish(Date evtPublish) {
			setPropertyImpl("evtPublish", evtPublish);
		}

		
		// Composite key over two columns: typeId is stored in EXT_JOIN_TYPE_UID and key0 in
		// EXT_JOIN_NR, converted by the DynamicDomainRootKey type. This is the writable mapping of
		// EXT_JOIN_TYPE_UID.
		@Override
		@Columns(columns = {@Column(name="EXT_JOIN_TYPE_UID", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false), @Column(name="EXT_JOIN_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)})
		@ColumnPropertyNames({"typeId","key0"})
		@Type(type="DynamicDomainRootKey")
		public ILcmExtJoinJoinKey getExtJoinKey() {
			return (ILcmExtJoinJoinKey) getPropertyImpl("extJoinKey");
		}
		@Override
		public void setExtJoinKey(ILcmExtJoinJoinKey extJoinKey) {
			setPropertyImpl("extJoinKey",extJoinKey);
		}

		
		@Override
		@Column(name = "JOB_RUN_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public JobRunKey getJobRunKey() {
			return (JobRunKey) getPropertyImpl("jobRunKey");
		}
		@Override
		public void setJobRunKey(JobRunKey jobRunKey) {
			setPropertyImpl("jobRunKey", jobRunKey);
		}

		
		// Read-only view over EXT_JOIN_TYPE_UID and JOIN_NR, because insertable and updatable are
		// false. These are the same columns that extJoinKey and joinNr write, so change those
		// properties to change this key.
		@Override
		@Columns(columns = {@Column(name="EXT_JOIN_TYPE_UID", unique = false, updatable = false, insertable = false, scale = 0, precision = 0, nullable = false), @Column(name="JOIN_NR", unique = false, updatable = false, insertable = false, scale = 0, precision = 0, nullable = false)})
		@ColumnPropertyNames({"extTypeId","joinNr"})
		@Type(type="DynamicExtLegalKey")
		public ILegalEntityKey getJoinKey() {
			return (ILegalEntityKey) getPropertyImpl("joinKey");
		}
		// Private, so code outside the class cannot set joinKey; its value follows the shared
		// columns.
		private void setJoinKey(ILegalEntityKey joinKey) {
			setPropertyImpl("joinKey",joinKey);
		}

		
		@Override
		@Column(name = "JOIN_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public long getJoinNr() {
			// Returns 0 while unset. JOIN_NR is also the second column of joinKey, so this setter
			// is what changes joinKey's number when the row is saved.
			Long val = (Long) getPropertyImpl("joinNr");
			return val==null ? 0 : val;
		}
		@Override
		public void setJoinNr(long joinNr) {
			setPropertyImpl("joinNr",joinNr);
		}

	 


		@Override
		@Column(name = "IS_PROCESSED", unique = false, updatable = true, insertable = true, scale = 0, precision = 1, nullable = false)
		public boolean isProcessed() {
			// Returns false while the flag has never been set, which matches a new row that has
			// not been processed.
			Boolean val = (Boolean) getPropertyImpl("processed");
			return val==null ? false : val;
		}
		@Override
		public void setProcessed(boolean processed) {
			setPropertyImpl("processed", processed);
		}

}
