// Stand-in for the host platform's BsiUcTemplate entity: a document template (a code of the template code type) with its settings.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_TEMPLATE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@SuppressWarnings("unused")
public class BsiUcTemplate extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcTemplate {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "TEMPLATE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcTemplate_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcTemplate_.key, key);
  }

  /**
   * The kind of item the template is for (e.g. person or company).
   */
  @Type(type = "com.drasavo.crm.server.core.persistence.htypes.DomainKeyDescriptorType")
  @Column(name = "ITEM_TYPE_ID")
  public IDomainKeyDescriptor getItemKeyDescriptor() {
    return (IDomainKeyDescriptor) getPropertyImpl("itemKeyDescriptor");
  }

  public void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
    setPropertyImpl("itemKeyDescriptor", itemKeyDescriptor);
  }

  @Column(name = "DOCUMENT_TYPE_UID")
  public Uid getDocumentTypeUid() {
    return (Uid) getPropertyImpl("documentTypeUid");
  }

  public void setDocumentTypeUid(Uid documentTypeUid) {
    setPropertyImpl("documentTypeUid", documentTypeUid);
  }

  @Column(name = "SENDER_RECIPIENT_REQUIRED", nullable = false)
  public boolean isSenderRecipientRequired() {
    return Boolean.TRUE.equals(getPropertyImpl("senderRecipientRequired"));
  }

  public void setSenderRecipientRequired(boolean senderRecipientRequired) {
    setPropertyImpl("senderRecipientRequired", senderRecipientRequired);
  }

  @Column(name = "PREFERRED_ADDRESS_USAGE_UID")
  public Uid getPreferredAddressUsageUid() {
    return (Uid) getPropertyImpl("preferredAddressUsageUid");
  }

  public void setPreferredAddressUsageUid(Uid preferredAddressUsageUid) {
    setPropertyImpl("preferredAddressUsageUid", preferredAddressUsageUid);
  }

  @Column(name = "PLACEHOLDER", length = 250)
  public String getPlaceholder() {
    return (String) getPropertyImpl("placeholder");
  }

  public void setPlaceholder(String placeholder) {
    setPropertyImpl("placeholder", placeholder);
  }
}
