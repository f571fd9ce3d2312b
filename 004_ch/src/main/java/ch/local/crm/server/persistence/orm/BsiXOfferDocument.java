/*
 * Stores a file attached to an offer in BSI_X_OFFER_DOCUMENT: its bytes, its file name, its
 * creation time and the number of the offer it belongs to. The row key is drawn from a database
 * sequence when the entity is persisted, so callers leave it unset. Values sit in the base class's
 * property map under literal names such as "key" and "content", and each getter and setter pair
 * must use the same string.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferDocumentKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;

import java.util.Date;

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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_OFFER_DOCUMENT")
@SuppressWarnings("all")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXOfferDocument extends AbstractPersistenceEntityWithSingleKey<LcmOfferDocumentKey> implements IBsiXOfferDocument {
  private static final long serialVersionUID = 1L;

  /**
   * On persist, Hibernate fills the key from BSI_SEQ through DomainKeySequenceGenerator,
   * configured with initial value 100000 and increment 1.
   */
  @Override
  @Id
  @Column(name = "OFFER_DOCUMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "100000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmOfferDocumentKey getKey() {
    // Reads under the literal name "key". If setKey used a different string, the value it stored
    // would never be returned here.
    return (LcmOfferDocumentKey) getPropertyImpl("key");
  }

  public void setKey(LcmOfferDocumentKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The bytes are mapped as a LOB marked for lazy fetch, so they may be read only when getContent
   * is called. The length bound is about two billion bytes.
   */
  @Override
  @Column(name = "CONTENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getContent() {
    return (byte[]) getPropertyImpl("content");
  }

  @Override
  public void setContent(byte[] content) {
    setPropertyImpl("content", content);
  }

  /**
   * Nullable, with no default declared, unlike the update stamp of the contract entity, so callers
   * set it themselves.
   */
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Override
  @Column(name = "FILE_NAME", length = 250)
  public String getFileName() {
    return (String) getPropertyImpl("fileName");
  }

  public void setFileName(String fileName) {
    setPropertyImpl("fileName", fileName);
  }

  /**
   * The owning offer number is required. Here it is an ordinary writable column rather than part
   * of the key.
   */
  @Override
  @Column(name = "OFFER_NR", nullable = false)
  public LcmOfferKey getOfferKey() {
    return (LcmOfferKey) getPropertyImpl("offerKey");
  }

  public void setOfferKey(LcmOfferKey offerKey) {
    setPropertyImpl("offerKey", offerKey);
  }
}
