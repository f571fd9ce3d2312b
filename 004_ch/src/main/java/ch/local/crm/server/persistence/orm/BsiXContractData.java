/*
 * Maps one row of BSI_X_CONTRACT_DATA. A row holds a contract key and ten address keys: customer
 * and bill-to postal, PO box, phone, fax and mail. It also holds a bill-to join key and join
 * number, a web service call timestamp, a termination reason and a large text. Each getter and
 * setter goes through the base class's property store under a fixed name, and the getter
 * annotations define the column mapping. The static find reads one row by contract key with a QL
 * query, and a private association without state exposes the CONTRACT_NR join to BsiXExtContract.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractDataKey;
import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The indexes cover the contract column, each of the ten address columns, the bill-to join number
 * and the bill-to join text. There is also a full-text index on TEXT_LOB. Rows of this class use
 * discriminator value 2000 in the integer DTYPE column.
 */
@Table(name="BSI_X_CONTRACT_DATA")
@DatabaseIndexes(
	indexes = {
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX100", columnNames={"CONTRACT_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX101", columnNames={"CUSTOMER_POSTAL_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX102", columnNames={"CUSTOMER_POBOX_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX103", columnNames={"CUSTOMER_PHONE_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX104", columnNames={"CUSTOMER_FAX_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX105", columnNames={"CUSTOMER_MAIL_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX107", columnNames={"BILLTO_POSTAL_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX108", columnNames={"BILLTO_POBOX_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX109", columnNames={"BILLTO_PHONE_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX110", columnNames={"BILLTO_FAX_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX111", columnNames={"BILLTO_MAIL_ADDRESS_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX112", columnNames={"BILLTO_JOIN_NR"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAX114", columnNames={"BILLTO_JOIN_NO"}),
				@DatabaseIndex(name="BSI_X_CONTRACT_DATAXF115", columnNames={"TEXT_LOB"}, fullText=true)
	}
)
      
@MetaFinders({
		// Declares a finder named find on contractKey with a unique result, the same lookup that
		// the static find method builds by hand.
		@MetaFinder(name="find", propertyNames={"contractKey"}, uniqueResult=true) 
	})

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)

      
    @DiscriminatorColumn(name="DTYPE",
                         discriminatorType=DiscriminatorType.INTEGER)
    @DiscriminatorValue(value="2000")
@Entity
public class BsiXContractData extends AbstractPersistenceEntityWithSingleKey<ContractDataKey> implements IBsiXContractData{
	private static final long serialVersionUID = 1L; 

 



		// Key values come from the sequence BSI_SEQ through DomainKeySequenceGenerator, starting
		// at 1000000000 and stepping by 1. The key is an object rather than a primitive, so getKey
		// returns null until the ORM assigns one on persist.
		@Override
		@Id
		@Column(name = "CONTRACT_DATA_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		@GenericGenerator(
			name = "DomainKeySequence",
			strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
			parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
			@Parameter(name = "initial_value", value = "1000000000"),
			@Parameter(name = "increment_size", value = "1")})
		@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
		public ContractDataKey getKey() {
			return (ContractDataKey) getPropertyImpl("key");
		}
		@Override
		public void setKey(ContractDataKey key) {
			setPropertyImpl("key",key);
		}

	 


		// All ten address-key columns are mapped as NOT NULL, so a stored row is expected to carry
		// every customer and bill-to address key.
		@Override
		@Column(name = "BILLTO_MAIL_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getBilltoEmailAddressKey() {
			return (AddressKey) getPropertyImpl("billtoEmailAddressKey");
		}
		@Override
		public void setBilltoEmailAddressKey(AddressKey billtoEmailAddressKey) {
			setPropertyImpl("billtoEmailAddressKey", billtoEmailAddressKey);
		}

	 


		@Override
		@Column(name = "BILLTO_FAX_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getBilltoFaxAddressKey() {
			return (AddressKey) getPropertyImpl("billtoFaxAddressKey");
		}
		@Override
		public void setBilltoFaxAddressKey(AddressKey billtoFaxAddressKey) {
			setPropertyImpl("billtoFaxAddressKey", billtoFaxAddressKey);
		}

		
		// Composite key over BILLTO_JOIN_TYPE_UID (typeId) and BILLTO_JOIN_NR (key0), converted by
		// DynamicDomainRootKey. The declared type is the general IDomainRootKey, and its type
		// column is stored next to the number.
		@Override
		@Columns(columns = {@Column(name="BILLTO_JOIN_TYPE_UID", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false), @Column(name="BILLTO_JOIN_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)})
		@ColumnPropertyNames({"typeId","key0"})
		@Type(type="DynamicDomainRootKey")
		public IDomainRootKey getBilltoJoinKey() {
			return (IDomainRootKey) getPropertyImpl("billtoJoinKey");
		}
		@Override
		public void setBilltoJoinKey(IDomainRootKey billtoJoinKey) {
			setPropertyImpl("billtoJoinKey",billtoJoinKey);
		}

	 


		// Unlike the numeric join key, this text column is optional and holds at most 60
		// characters.
		@Override
		@Column(name = "BILLTO_JOIN_NO", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, length = 60, nullable = true)
		public String getBilltoJoinNo() {
			return (String) getPropertyImpl("billtoJoinNo");
		}
		@Override
		public void setBilltoJoinNo(String billtoJoinNo) {
			setPropertyImpl("billtoJoinNo", billtoJoinNo);
		}

	 


		@Override
		@Column(name = "BILLTO_PHONE_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getBilltoPhoneAddressKey() {
			return (AddressKey) getPropertyImpl("billtoPhoneAddressKey");
		}
		@Override
		public void setBilltoPhoneAddressKey(AddressKey billtoPhoneAddressKey) {
			setPropertyImpl("billtoPhoneAddressKey", billtoPhoneAddressKey);
		}

	 


		@Override
		@Column(name = "BILLTO_POBOX_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getBilltoPoBoxAddressKey() {
			return (AddressKey) getPropertyImpl("billtoPoBoxAddressKey");
		}
		@Override
		public void setBilltoPoBoxAddressKey(AddressKey billtoPoBoxAddressKey) {
			setPropertyImpl("billtoPoBoxAddressKey", billtoPoBoxAddressKey);
		}

	 


		@Override
		@Column(name = "BILLTO_POSTAL_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getBilltoPostalAddressKey() {
			return (AddressKey) getPropertyImpl("billtoPostalAddressKey");
		}
		@Override
		public void setBilltoPostalAddressKey(AddressKey billtoPostalAddressKey) {
			setPropertyImpl("billtoPostalAddressKey", billtoPostalAddressKey);
		}

		
		// CONTRACT_NR is both the lookup column of find and the join column of the contract
		// association.
		@Override
		@Column(name = "CONTRACT_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public ContractKey getContractKey() {
			return (ContractKey) getPropertyImpl("contractKey");
		}
		@Override
		public void setContractKey(ContractKey contractKey) {
			setPropertyImpl("contractKey",contractKey);
		}

	 


		@Override
		@Column(name = "CUSTOMER_MAIL_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getCustomerEmailAddressKey() {
			return (AddressKey) getPropertyImpl("customerEmailAddressKey");
		}
		@Override
		public void setCustomerEmailAddressKey(AddressKey customerEmailAddressKey) {
			setPropertyImpl("customerEmailAddressKey", customerEmailAddressKey);
		}

	 


		@Override
		@Column(name = "CUSTOMER_FAX_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getCustomerFaxAddressKey() {
			return (AddressKey) getPropertyImpl("customerFaxAddressKey");
		}
		@Override
		public void setCustomerFaxAddressKey(AddressKey customerFaxAddressKey) {
			setPropertyImpl("customerFaxAddressKey", customerFaxAddressKey);
		}

	 


		@Override
		@Column(name = "CUSTOMER_PHONE_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getCustomerPhoneAddressKey() {
			return (AddressKey) getPropertyImpl("customerPhoneAddressKey");
		}
		@Override
		public void setCustomerPhoneAddressKey(AddressKey customerPhoneAddressKey) {
			setPropertyImpl("customerPhoneAddressKey", customerPhoneAddressKey);
		}

	 


		@Override
		@Column(name = "CUSTOMER_POBOX_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getCustomerPoBoxAddressKey() {
			return (AddressKey) getPropertyImpl("customerPoBoxAddressKey");
		}
		@Override
		public void setCustomerPoBoxAddressKey(AddressKey customerPoBoxAddressKey) {
			setPropertyImpl("customerPoBoxAddressKey", customerPoBoxAddressKey);
		}

	 


		@Override
		@Column(name = "CUSTOMER_POSTAL_ADDRESS_NR", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public AddressKey getCustomerPostalAddressKey() {
			return (AddressKey) getPropertyImpl("customerPostalAddressKey");
		}
		@Override
		public void setCustomerPostalAddressKey(AddressKey customerPostalAddressKey) {
			setPropertyImpl("customerPostalAddressKey", customerPostalAddressKey);
		}

	 


		// Stored as a full timestamp in a nullable column, unlike the address keys.
		@Override
		@Column(name = "EVT_WEBSERVICE_CALL", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = true)
		@Temporal(TemporalType.TIMESTAMP)
		public Date getEvtWebserviceCall() {
			return (Date) getPropertyImpl("evtWebserviceCall");
		}
		@Override
		public void setEvtWebserviceCall(Date evtWebserviceCall) {
			setPropertyImpl("evtWebserviceCall", evtWebserviceCall);
		}

	 


		// The custom Hibernate type named in @Type converts the NOT NULL column to and from a Uid.
		@Override
		@Type(type = "Uid_131430")
		@Column(name = "TERMINATION_REASON_UID", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, nullable = false)
		public Uid getTerminationReasonUid() {
			return (Uid) getPropertyImpl("terminationReasonUid");
		}
		@Override
		public void setTerminationReasonUid(Uid terminationReasonUid) {
			setPropertyImpl("terminationReasonUid", terminationReasonUid);
		}

	 


		// Large object column marked for lazy fetch, so loading the entity need not read the text.
		// Its full-text content type and the full-text index BSI_X_CONTRACT_DATAXF115 make it
		// searchable.
		@Override
		@Column(name = "TEXT_LOB", unique = false, updatable = true, insertable = true, scale = 0, precision = 0, length = 2000000000, nullable = true)
		@Lob
		@Basic(fetch = FetchType.LAZY)
		@ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
		public String getTextLob() {
			return (String) getPropertyImpl("textLob");
		}
		@Override
		public void setTextLob(String textLob) {
			setPropertyImpl("textLob", textLob);
		}

	 



    		// One-to-many link to the BsiXExtContract rows that share this row's CONTRACT_NR.
    		// Setting insertable and updatable to false stops the link from writing that column,
    		// and the foreign key name none tells Hibernate not to generate a constraint for it.
    		@OneToMany(fetch = FetchType.LAZY)
    		@ForeignKey(name = "none")
   		@JoinColumn(	name="CONTRACT_NR",
   					referencedColumnName="CONTRACT_NR",
   					insertable=false, 
   					updatable=false)
		private List<BsiXExtContract> getContract() {
			// The getter returns null and the setter below discards its argument, so no list is
			// held in Java. The mapping is available to queries under the property name contract.
			return null;
		}

		private void setContract(List<BsiXExtContract> contract) {
		}

	    	

		// Returns the single BsiXContractData whose contractKey equals the filter, or null when
		// the filter is null.
		public static BsiXContractData find(ContractKey contractKeyFilter) {
			// binds collects the parameter values that the where clause refers to, and
			// applyQueryParameters later attaches them to the query.
			CoreBinds binds = new CoreBinds();
			// Starts from select * over the entity name, with no condition yet.
			IContribution con = QL.select(QL.col("*")).from("BsiXContractData").toContribution();
			if (contractKeyFilter != null) {
				// setObject registers the key together with its runtime class and returns the bind
				// reference used in the equality.
				con.where(QL.eq("contractKey", binds.setObject(contractKeyFilter, contractKeyFilter.getClass())));}
			// Without a filter there is no where part, and returning null here avoids an
			// unfiltered select over the whole table. For example, find(null) returns null without
			// running a query, while find(k) runs a query with the single condition contractKey =
			// k.
			if (con.getWhereParts().isEmpty()){
				return null;
			}
			else {
				// The QL text runs as an SQL92 query typed to this entity, and uniqueResult
				// expects at most one matching row.
				return binds.applyQueryParameters(
					JPA.createSQL92Query(BsiXContractData.class, con.toString()))
					.uniqueResult();
			}	
		}


}
