/*
 * Declares the language subtype with discriminator 2000 and one extra required attribute, the
 * personalized attachment template Uid, mapped to its own column with a custom type.
 * BsiXActionLanguage implements it and repeats the same mapping.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.IBsiActionLanguage;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000")
@MetaEntity(
    superClass = IBsiActionLanguage.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXActionLanguage
    extends IBsiActionLanguage {

  /**
   * Keep this in step with the entity's getter.
   */
  @Column(name = "X_PERS_ATT_TEMPLATE_UID", nullable = false)
  @Type(type = "Uid_103815")
  Uid getPersonalizedAttachmentTemplateUid();

  void setPersonalizedAttachmentTemplateUid(Uid personalizedAttachmentTemplateUid);

}
