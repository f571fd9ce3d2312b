/*
 * Persists the subtype of the action language entity that is selected by discriminator 2000. It
 * adds one required column for the personalized attachment template Uid.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.hibernate.annotations.Type;

@Entity
@DiscriminatorValue("2000")
public class BsiXActionLanguage
    extends BsiActionLanguage
    implements IBsiXActionLanguage {

  private static final long serialVersionUID = 1L;

  public BsiXActionLanguage() {
  }

  @Override
  @Column(name = "X_PERS_ATT_TEMPLATE_UID", nullable = false)
  @Type(type = "Uid_103815")
  public Uid getPersonalizedAttachmentTemplateUid() {
    // Reads the value stored under the same key the setter writes. That key equals the property
    // name and the metamodel path constant.
    return (Uid) getPropertyImpl("personalizedAttachmentTemplateUid");
  }

  @Override
  public void setPersonalizedAttachmentTemplateUid(final Uid personalizedAttachmentTemplateUid) {
    setPropertyImpl("personalizedAttachmentTemplateUid", personalizedAttachmentTemplateUid);
  }

}
